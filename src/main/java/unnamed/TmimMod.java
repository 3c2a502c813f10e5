/*
 * Gives mods a shared base. The constructor reads a per-mod config file of name:value lines into a
 * map, then runs the subclass's handleConfig, whose getFromConfig calls return stored values and
 * append defaults for missing keys to the same file. Block rendering wraps the renderer call in
 * bindTexture and unbindTexture, which push GL enable, color and texture state, bind the mod's own
 * terrain.png and count nesting in bound. registerItemTexture copies 16x16 tiles from the mod's
 * items.png into a static list, and bindIconFromIndex writes one into a reserved sprite slot of
 * /gui/items.png. Static helpers detect a damaged-input smelting mechanism and call methods by
 * reflection.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public abstract class TmimMod extends BaseMod {
	TmimMod() {
		try {
			
			// Parsing must come before the writer opens, so existing keys are already in the map
			// when handleConfig asks for them.
			file = new File(Minecraft.b(), "config/"+getModName()+".conf");
			parseFile();
			// Append mode keeps existing lines, and only keys absent from the map are added. Any
			// exception in the constructor is swallowed, so a failed file leaves the map empty and
			// writeOut silently fails.
			configWriter = new BufferedWriter(new FileWriter(file, true));
			handleConfig();
			// The writer is closed here, so a getFromConfig call after construction that hits a
			// missing key cannot write and just returns the default.
			configWriter.close();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Name used for the config file and the texture paths
	 */
	protected abstract String getModName();
	
	/**
	 * Where you will gather the information you need from the config. This is an example:
	 * <pre>
	 *  public void handleConfig() {
	 *    giveTimeToFire = getFromConfig(false, "displayFireTime");
	 *    giveDurabilities = getFromConfig(false, "displayDurabilities");
	 *    giveUnburyedOres = getFromConfig(true, "showUnburiedOres");
	 *  }
	 * </pre>
	 */
	abstract void handleConfig();
	
	/**
	 * Each primitive overload boxes the default so the Object version picks the parser by the box
	 * type, and the cast back matches that type.
	 */
	public boolean getFromConfig(boolean value, String name) {
		return (Boolean)getFromConfig(Boolean.valueOf(value), name);
	}
	public int getFromConfig(int value, String name) {
		return (Integer)getFromConfig(Integer.valueOf(value), name);
	}
	public float getFromConfig(float value, String name) {
		return (Float)getFromConfig(Float.valueOf(value), name);
	}
	public double getFromConfig(double value, String name) {
		return (Double)getFromConfig(Double.valueOf(value), name);
	}
	/**
	 * Parses the stored text in the given radix; with radix 16, stored "ff" gives 255. A missing
	 * key writes the default in that radix, and text that fails to parse returns the default
	 * without rewriting.
	 */
	public int getFromConfig(int value, String name, int radix) {
		try {
			String val = map.get(name);
			if (val != null)
				return Integer.parseInt(val, radix);
			writeOut(name, Integer.toString(value, radix));
		} catch (Exception e) {}
		return value;
	}
	/**
	 * A parse failure returns the default, but Boolean.valueOf never throws, so bad text for a
	 * boolean gives false. A default of an unhandled type gives null when the key exists, while a
	 * missing key writes value.toString() and returns value.
	 */
	public Object getFromConfig(Object value, String name) {
		String val = map.get(name);
		if (val != null) {
			try {
			if (value instanceof Boolean)
				return Boolean.valueOf(val);
			if (value instanceof Integer) {
				return Integer.valueOf(val);
			}
			if (value instanceof Float)
				return Float.valueOf(val);
			if (value instanceof Double)
				return Double.valueOf(val);
			if (value instanceof String)
				return val;
			return null;
			} catch (Exception e) {
				return value;
			}
		}
		writeOut(name, value.toString());
		return value;
	}
	
	/**
	 * Writes one name:value line in the format parseFile splits; errors are ignored.
	 */
	private void writeOut(String name, String value) {
		try {
			configWriter.write(name);
			configWriter.write(":");
			configWriter.write(value);
			configWriter.newLine();
		} catch (Exception e) {}
	}
	
	/**
	 * Creates an empty file if none exists so the reader can open it. Lines split on the first
	 * colon only, so "a:b:c" stores key a with value b:c; lines without a colon are skipped and a
	 * repeated key keeps its last value.
	 */
	private void parseFile() {
		try {
			file.createNewFile();
			BufferedReader configReader = new BufferedReader(new FileReader(file));
			String currentLine = configReader.readLine();
			for (; currentLine != null; currentLine = configReader.readLine()) {
				String[] vals = currentLine.split(":", 2);
				if (vals.length != 2 || vals[0] == null || vals[1] == null)
					continue;
				map.put(vals[0], vals[1]);
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	private Map<String, String> map = new HashMap<>();
	private File file;
	private BufferedWriter configWriter;
	
	protected static File baseDir;
	static {
		try {
			// Runs once for all subclasses; a failure here silently leaves mc, textureManager,
			// byteBuffer and iconIndex at null or 0.
			baseDir = new File(Minecraft.b(), "/config");
			baseDir.mkdir();
			
			mc = ModLoader.getMinecraftInstance();
			textureManager = TmimMod.mc.p;
			byteBuffer = ge.c(16384);
			// One sprite slot is reserved for the whole class, and bindIconFromIndex overwrites it
			// with whichever registered image was last requested.
			iconIndex = ModLoader.getUniqueSpriteIndex("/gui/items.png");
		} catch (Exception e) {}
	}
	
	 /**
	  * Gets what the block renderer has set to override the texture.
	  * @param rb the block renderer
	  * @return override texture index. -1 if there is none
	  */
	public static int getOverride(cv rb) {
		// Reads the field d by reflection, falling back to overrideBlockTexture; an unreadable or
		// non-numeric value yields -1.
		Object texture = Integer.valueOf(-1);
		
		try {
			texture = ModLoader.getPrivateValue(cv.class, rb, "d");
		} catch (Exception e) {
			try {
				texture = ModLoader.getPrivateValue(cv.class, rb, "overrideBlockTexture");
			} catch (Exception e1) {
			}
		}
		
		if (texture instanceof Number) {
			return ((Number)texture).intValue();
		}
		return -1;
	}
	
	protected void bindTexture() {
		bindTexture(true);
	}
	
	protected void bindTexture(cv rb) {
		// The calls on nw.a around the bind are made only when the renderer reports no override (a
		// negative index).
		bindTexture(getOverride(rb) < 0);
	}
	
	protected void bindTexture(boolean reset) {
		if (reset)
			nw.a.a();
		GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_TEXTURE_BIT);
		
		// The texture id is loaded lazily once per instance; 0 means not loaded, so a failed load
		// leaves 0, binds 0, and retries on the next bind.
		if (myterrainIndex == 0) {
			try {
				String terrainFile = "/" + getModName() + "/terrain.png";
				myterrainIndex = textureManager.b(terrainFile);
			} catch (Exception e) {
				System.out.println("Error binding texture");
			}
		}
		
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, myterrainIndex);
		if (reset)
			nw.a.b();
		// bound counts pushes so that unbind pops at most once per earlier bind.
		this.bound++;
	}
	
	protected void unbindTexture() {
		unbindTexture(true);
	}
	
	protected void unbindTexture(boolean reset) {
		// An unbind with no outstanding bind is ignored rather than popping attribute state.
		if (this.bound > 0) {
			if (reset)
				nw.a.a();
			GL11.glPopAttrib();
			if (reset)
				nw.a.b();
			bound--;
		}
	}
	
	static int itemsTex = -1;
	/**
	 * index must be a value from registerItemTexture; an out-of-range index throws from the list
	 * lookup rather than returning 0.
	 */
	public static int bindIconFromIndex(int index) {
		byte[] img = registeredImages.get(index);
		if (img == null)
			return 0;
		if (itemsTex < 0)
			itemsTex = textureManager.b("/gui/items.png");
		textureManager.b(itemsTex);
		int size = GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
		// The slot position scales with the sheet width read back from GL: iconIndex 35 on a
		// 256-pixel sheet gives x = 3*256>>4 = 48 and y = 32*256>>8 = 32.
		int x = (iconIndex & 15) * size >> 4;
		int y = (iconIndex & 0xf0) * size >> 8;
		
		// 1024 bytes make one 16x16 RGBA tile; put advances the position, so rewind returns it to
		// 0 for the upload.
		byteBuffer.put(img, 0, 1024);
		byteBuffer.rewind();
		GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, x, y, 16, 16,	GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, byteBuffer);
		return iconIndex;
	}
	
	private static ArrayList<byte[]> registeredImages = new ArrayList<>();
	private static ByteBuffer byteBuffer;
	
	private int myterrainIndex;
	private int bound;
	
	private BufferedImage img = null;
	private static Minecraft mc;
	private static ji textureManager;
	
	protected int registerItemTexture(int index) {
		if (img == null) {
			// The sheet is read once per instance and cached in img; a load failure throws
			// RuntimeException.
			InputStream is = mc.D.a.a("/" + getModName() + "/items.png");
			try {
				img = ImageIO.read(is);
			} catch (Exception e) {
				throw new RuntimeException("Error loading image");
			}
		}
		byte[] bytes = new byte[1024];
		int[] pixels = new int[256];
		// index picks a cell in a 16-wide grid of 16-pixel tiles: index 35 gives x = (35&15)<<4 =
		// 48 and y = 35&0xf0 = 32.
		pixels = img.getRGB((index & 15) << 4, index & 0xf0, 16, 16, pixels, 0, 16);
		for (int j = 0; j < 256; j++)
		{
			// Each ARGB int becomes bytes in R, G, B, A order to match the GL_RGBA upload;
			// 0x80FF2010 stores FF, 20, 10, 80.
			int offset = j << 2;
			bytes[offset + 2] = (byte)pixels[j];
			bytes[offset + 1] = (byte)(pixels[j] >> 8);
			bytes[offset] = (byte)(pixels[j] >> 16);
			bytes[offset + 3] = (byte)(pixels[j] >> 24);
		}
		registeredImages.add(bytes);
		// The list position is the index bindIconFromIndex expects; registering the same tile
		// twice adds a duplicate.
		return registeredImages.size() - 1;
	}
	
	public boolean renderStandardBlock(cv renderblocks, uu block, int x, int y, int z) {
		bindTexture(renderblocks);
		boolean ret = renderblocks.l(block, x, y, z);
		unbindTexture();
		return ret;
	}
	
	public boolean RenderWorldBlock(cv renderblocks, xp iblockaccess, int x, int y, int z, uu block, int renderType) {
		// The block access and render type are ignored; every call renders as a standard block.
		return renderStandardBlock(renderblocks, block, x, y, z);
	}
	
	/**
	 * Draws the six sides 0 to 5 at the origin, each textured by block.a(side, meta); the -0.5 and
	 * +0.5 translations centre the unit block and then undo the shift.
	 */
	public void doInvRender(cv rb, uu block, int meta) {
		nw tessellator = nw.a;
		block.g();
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		tessellator.b();
		tessellator.b(0.0F, -1F, 0.0F);
		rb.a(block, 0.0D, 0.0D, 0.0D, block.a(0, meta));
		tessellator.b(0.0F, 1.0F, 0.0F);
		rb.b(block, 0.0D, 0.0D, 0.0D, block.a(1, meta));
		tessellator.b(0.0F, 0.0F, -1F);
		rb.c(block, 0.0D, 0.0D, 0.0D, block.a(2, meta));
		tessellator.b(0.0F, 0.0F, 1.0F);
		rb.d(block, 0.0D, 0.0D, 0.0D, block.a(3, meta));
		tessellator.b(-1F, 0.0F, 0.0F);
		rb.e(block, 0.0D, 0.0D, 0.0D, block.a(4, meta));
		tessellator.b(1.0F, 0.0F, 0.0F);
		rb.f(block, 0.0D, 0.0D, 0.0D, block.a(5, meta));
		tessellator.a();
		GL11.glTranslatef(0.5F, 0.5F, 0.5F);
	}
	
	public void RenderInvBlock(cv rb, uu block, int meta, int type) {
		bindTexture(false);
		// Blend settings fall inside the pushed enable and color state, so unbindTexture restores
		// the earlier blending.
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		
		doInvRender(rb, block, meta);
		
		unbindTexture(false);
	}
	
	private static int iconIndex;
	
	public final int getIconIndex() {
		return iconIndex;
	}
	private static int damagedSmeltType = 0;
	/**
	 * Whether the code to add smelting with a damaged item exists
	 */
	public static boolean canAddDamagedSmelting() {
		// Sets damagedSmeltType, which addSmelting reads, so this must run first: 1 when sk has
		// furnaceHacks, 2 when FurnaceStack loads, otherwise 0 and addSmelting does nothing.
		System.out.print("Furnace hacks is ");
		try {
			ModLoader.getPrivateValue(sk.class, new sk(), "furnaceHacks");
			System.out.println("enabled");
			damagedSmeltType = 1;
			return true;
		} catch (Exception e) {
			System.out.println("not enabled");
			try {
			Class.forName("FurnaceStack");
			damagedSmeltType = 2;
			return true;
			} catch (Exception e1) {
				return false;
			}
		}
	}
	/**
	 * Adds a smelting recipe for a damaged input, using whichever furnace hack was detected
	 */
	public static void addSmelting(int id, int damage, iz result) {
		// Type 1 packs damage into the high 16 bits: id 5 with damage 2 gives 5 + 131072 = 131077.
		if (damagedSmeltType == 1)
			ModLoader.AddSmelting(id + (damage << 16), result);
		else if (damagedSmeltType == 2) {
			try {
				// Passes an iz built from id, count 1 and damage, plus the result, with a null
				// target object; failures are dropped.
				callPrivate(Class.forName("FurnaceStack"), "", null, new Object[] { new iz(id, 1, damage), result });
			} catch (Exception e) {}
		}
	}
	/**
	 * Returns null when the class is null, no method matches, or the call throws (the trace is
	 * printed); otherwise the method's return value.
	 */
	public static Object callPrivate(Class<?> targetClass, String methodName,
			Object obj, Object[] args) {
		try {
			if (targetClass == null)
				return null;
			Method method = getMethod(targetClass, methodName, args);
			if (method == null) {
				return null;
			}
			method.setAccessible(true);
			return method.invoke(obj, args);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Matches public methods, inherited ones included, by name and parameter count only and
	 * returns the first hit, so overloads with equal counts are not told apart.
	 */
	static Method getMethod(Class<?> targetClass, String methodName, Object[] args) {
		Method[] methods = targetClass.getMethods();
		for (int i = 0; i < methods.length; i++) {
			Method method = methods[i];
			if (!method.getName().equals(methodName)
					|| method.getParameterTypes().length != args.length) {
				continue;
			}
			return method;
		}

		System.err.println("No method found for: " + targetClass.getName() + "." + methodName);
		return null;
	}
}
