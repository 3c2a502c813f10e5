/*
 * Sample mod that reads two settings from its config, then in main draws a block in the world and
 * in the inventory, prints every recorded draw, binds a registered item icon and, if damaged
 * smelting is allowed, adds a recipe and reads it back.
 */
package unnamed;

import java.util.Arrays;

public class mod_Example extends TmimMod {
	boolean glow;
	int speed;
	
	protected String getModName() {
		return "Example";
	}
	
	void handleConfig() {
		glow = getFromConfig(true, "glow");
		speed = getFromConfig(4, "speed");
	}
	
	public static void main(String[] args) {
		mod_Example mod = new mod_Example();
		System.out.println("settings: glow " + mod.glow + ", speed " + mod.speed);
		cv renderBlocks = new cv();
		uu block = new uu(3);
		nw.a.b();
		System.out.println("world block drawn: " + mod.RenderWorldBlock(renderBlocks, null, 0, 64, 0, block, 0));
		nw.a.a();
		mod.RenderInvBlock(renderBlocks, block, 0, 0);
		for (int[] draw : nw.a.draws)
			System.out.println("drew faces " + Arrays.toString(Arrays.copyOfRange(draw, 1, draw.length)) + " with texture " + draw[0]);
		System.out.println("item icon bound at sprite " + bindIconFromIndex(mod.registerItemTexture(0)));
		if (canAddDamagedSmelting()) {
			addSmelting(256, 3, new iz(257, 1, 0));
			// Recipes are keyed by id plus damage shifted left 16 bits, so 256 + (3 << 16) =
			// 196864.
			System.out.println("item 256 with damage 3 smelts to item " + sk.a().b.get(256 + (3 << 16)).id);
		}
	}
}
