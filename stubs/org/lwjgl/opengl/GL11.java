// Stand-in for LWJGL's OpenGL 1.1: keeps the bound texture and each texture's pixels.
package org.lwjgl.opengl;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class GL11 {
	public static final int GL_TEXTURE_2D = 0x0DE1, GL_TEXTURE_WIDTH = 0x1000, GL_RGBA = 0x1908, GL_UNSIGNED_BYTE = 0x1401;
	public static final int GL_BLEND = 0x0BE2, GL_SRC_ALPHA = 0x0302, GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	public static final int GL_ENABLE_BIT = 0x2000, GL_COLOR_BUFFER_BIT = 0x4000, GL_TEXTURE_BIT = 0x40000;
	public static int boundTexture;
	public static Map<Integer, BufferedImage> textures = new HashMap<>();
	private static Deque<Integer> attribs = new ArrayDeque<>();
	
	public static void glPushAttrib(int mask) {
		// Saves only the bound texture for any mask; OpenGL saves every group the mask names.
		attribs.push(boundTexture);
	}
	
	public static void glPopAttrib() {
		boundTexture = attribs.pop();
	}
	
	public static void glBindTexture(int target, int texture) {
		boundTexture = texture;
	}
	
	public static int glGetTexLevelParameteri(int target, int level, int pname) {
		// Gives the width whatever pname asks for; OpenGL returns the requested parameter.
		BufferedImage image = textures.get(boundTexture);
		return image == null ? 0 : image.getWidth();
	}
	
	public static void glTexSubImage2D(int target, int level, int x, int y, int width, int height, int format, int type, ByteBuffer pixels) {
		ByteBuffer rgba = pixels.duplicate().order(ByteOrder.BIG_ENDIAN);
		for (int i = 0; i < width * height; i++)
			textures.get(boundTexture).setRGB(x + i % width, y + i / width, Integer.rotateRight(rgba.getInt(), 8));
	}
	
	public static void glTranslatef(float x, float y, float z) {
	}
	
	public static void glEnable(int cap) {
	}
	
	public static void glBlendFunc(int sfactor, int dfactor) {
	}
}
