// Stand-in for the game's RenderEngine, its texture manager.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public class ji {
	private final Map<String, Integer> ids = new HashMap<>();
	
	public int b(String path) {
		Integer id = ids.get(path);
		if (id == null) {
			try {
				BufferedImage image = ImageIO.read(ModLoader.getMinecraftInstance().D.a.a(path));
				int width = image.getWidth(), height = image.getHeight();
				BufferedImage copy = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
				copy.setRGB(0, 0, width, height, image.getRGB(0, 0, width, height, null, 0, width), 0, width);
				// Numbers textures by count plus one instead of asking OpenGL for names, and keeps
				// pixels in memory.
				id = GL11.textures.size() + 1;
				GL11.textures.put(id, copy);
				ids.put(path, id);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return id;
	}
	
	public void b(int id) {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
	}
}
