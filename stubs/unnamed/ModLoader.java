// Stand-in for ModLoader, the host's mod loader.
package unnamed;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

public class ModLoader {
	private static Minecraft minecraft;
	private static Map<String, Integer> nextSprite = new HashMap<>();
	
	public static Minecraft getMinecraftInstance() {
		if (minecraft == null)
			minecraft = new Minecraft();
		return minecraft;
	}
	
	public static int getUniqueSpriteIndex(String path) {
		// Counts down from 255 per path without limit, unlike ModLoader's free-slot table.
		int index = nextSprite.getOrDefault(path, 255);
		nextSprite.put(path, index - 1);
		return index;
	}
	
	public static Object getPrivateValue(Class<?> targetClass, Object obj, String name) throws ReflectiveOperationException {
		Field field = targetClass.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(obj);
	}
	
	public static void AddSmelting(int input, iz result) {
		sk.a().a(input, result);
	}
}
