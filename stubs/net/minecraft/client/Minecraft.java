// Stand-in for the Minecraft game client.
package net.minecraft.client;

import java.io.File;
import java.io.InputStream;

import unnamed.ji;

public class Minecraft {
	public final TexturePackList D = new TexturePackList();
	public final ji p = new ji();
	
	public static File b() {
		File dir = new File(System.getProperty("minecraft.dir", new File(System.getProperty("user.home"), ".minecraft").getPath()));
		dir.mkdirs();
		return dir;
	}
	
	public static class TexturePackList {
		public final TexturePack a = new TexturePack();
	}
	
	public static class TexturePack {
		public InputStream a(String path) {
			return Minecraft.class.getResourceAsStream(path);
		}
	}
}
