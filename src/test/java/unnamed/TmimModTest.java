/*
 * Tests TmimMod through TestMod: config parsing and default writing, block drawing in the world
 * and inventory with the mod's terrain, icons copied into the item atlas, damaged-item smelting
 * and calling a method by name. Drawing tests read nw.a.draws, each entry starting with the
 * texture bound during that draw, and expect texture 99 to be bound again afterwards.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.lwjgl.opengl.GL11;

public class TmimModTest {
	static {
		// Set in a static block so every test's config path resolves under target/minecraft rather
		// than the home folder.
		System.setProperty("minecraft.dir", "target/minecraft");
	}
	
	private final ji textures = ModLoader.getMinecraftInstance().p;
	private final uu block = new uu(7) {
		public int a(int side, int meta) {
			// Side plus meta times 16: meta 0 gives faces 0 to 5, and meta 2 gives 32 to 37.
			return side + meta * 16;
		}
	};
	
	@Test
	public void readsSettingsAndAppendsTheMissingDefaults() throws Exception {
		File file = new File("target/minecraft/config/Test.conf");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), Arrays.asList("flag:true", "count:x", "hex:1f", "no separator", "ratio:1.5", "text:x:y"));
		TestMod mod = new TestMod();
		assertTrue(mod.flag);
		assertEquals(31, mod.hex);
		assertEquals(1.5F, mod.ratio, 0);
		assertEquals("x:y", mod.text);
		// count:x is not an int, so the default 3 stays; "no separator" is ignored.
		assertEquals(3, mod.count);
		assertEquals(2.5D, mod.scale, 0);
		// Bad lines stay as written, and only the absent scale key is appended.
		assertEquals(Arrays.asList("flag:true", "count:x", "hex:1f", "no separator", "ratio:1.5", "text:x:y", "scale:2.5"), Files.readAllLines(file.toPath()));
		assertEquals(file.getParentFile(), TmimMod.baseDir);
		
		file.delete();
		// With no file, each getFromConfig call writes its default in call order, with the
		// radix-16 int written as ff.
		new TestMod();
		List<String> defaults = Files.readAllLines(file.toPath());
		assertEquals(Arrays.asList("flag:false", "count:3", "hex:ff", "ratio:0.5", "scale:2.5", "text:a:b"), defaults);
		mod = new TestMod();
		assertEquals(defaults, Files.readAllLines(file.toPath()));
		assertEquals(255, mod.hex);
		assertEquals("a:b", mod.text);
	}
	
	@Test
	public void drawsAWorldBlockWithTheModTerrain() {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 99);
		nw.a.draws.clear();
		nw.a.b();
		assertTrue(new TestMod().RenderWorldBlock(new cv(), null, 1, 2, 3, block, 0));
		nw.a.a();
		assertArrayEquals(new int[] { textures.b("/Test/terrain.png"), 0, 1, 2, 3, 4, 5 }, nw.a.draws.get(0));
		assertEquals(1, nw.a.draws.size());
		assertEquals(99, GL11.boundTexture);
	}
	
	@Test
	public void drawsAnInventoryBlockWithTheModTerrain() {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 99);
		nw.a.draws.clear();
		new TestMod().RenderInvBlock(new cv(), block, 2, 0);
		assertArrayEquals(new int[] { textures.b("/Test/terrain.png"), 32, 33, 34, 35, 36, 37 }, nw.a.draws.get(0));
		assertEquals(1, nw.a.draws.size());
		assertEquals(99, GL11.boundTexture);
	}
	
	@Test
	public void anOverrideTextureKeepsTheQueuedFacesInOneDraw() {
		cv rb = new cv();
		assertEquals(-1, TmimMod.getOverride(rb));
		rb.d = 5;
		assertEquals(5, TmimMod.getOverride(rb));
		nw.a.draws.clear();
		nw.a.b();
		// A face queued with texture 9 before the render must land in the same draw as the mod's
		// six faces.
		rb.a(block, 0, 0, 0, 9);
		new TestMod().RenderWorldBlock(rb, null, 0, 0, 0, block, 0);
		nw.a.a();
		assertArrayEquals(new int[] { textures.b("/Test/terrain.png"), 9, 0, 1, 2, 3, 4, 5 }, nw.a.draws.get(0));
		assertEquals(1, nw.a.draws.size());
	}
	
	@Test
	public void bindsRegisteredItemIconsIntoTheAtlas() throws Exception {
		TestMod mod = new TestMod();
		int first = mod.registerItemTexture(0), second = mod.registerItemTexture(1);
		// Binds another texture first, so the atlas only gets the icon if bindIconFromIndex binds
		// the item atlas itself.
		textures.b(textures.b("/Test/terrain.png"));
		BufferedImage items = ImageIO.read(getClass().getResource("/Test/items.png"));
		BufferedImage atlas = GL11.textures.get(textures.b("/gui/items.png"));
		// 16 slots of 16 pixels per row, so index 37 gives x 80, y 32.
		int x = (mod.getIconIndex() & 15) * 16, y = (mod.getIconIndex() >> 4) * 16;
		assertEquals(mod.getIconIndex(), TmimMod.bindIconFromIndex(first));
		assertArrayEquals(items.getRGB(0, 0, 16, 16, null, 0, 16), atlas.getRGB(x, y, 16, 16, null, 0, 16));
		assertEquals(mod.getIconIndex(), TmimMod.bindIconFromIndex(second));
		assertArrayEquals(items.getRGB(16, 0, 16, 16, null, 0, 16), atlas.getRGB(x, y, 16, 16, null, 0, 16));
	}
	
	@Test
	public void addsSmeltingForADamagedItem() {
		assertTrue(TmimMod.canAddDamagedSmelting());
		iz result = new iz(266, 1, 0);
		TmimMod.addSmelting(256, 3, result);
		// The key packs damage above bit 16: 256 + (3 << 16) = 196864.
		assertSame(result, sk.a().b.get(256 + (3 << 16)));
	}
	
	@Test
	public void callsAMethodByName() {
		assertEquals(255, TmimMod.callPrivate(Integer.class, "parseInt", null, new Object[] { "ff", 16 }));
		assertNull(TmimMod.callPrivate(Integer.class, "noSuchMethod", null, new Object[0]));
	}
}
