// Stand-in for the game's FurnaceRecipes as Furnace Hacks patches it: inputs keyed by id and damage.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class sk {
	private static final sk instance = new sk();
	private final boolean furnaceHacks = true;
	public final Map<Integer, iz> b = new HashMap<>();
	
	public static sk a() {
		return instance;
	}
	
	public void a(int input, iz result) {
		b.put(input, result);
	}
}
