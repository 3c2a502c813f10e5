// Stand-in for the game's RenderBlocks: each face adds its texture to the Tessellator.
package unnamed;

public class cv {
	public int d = -1;
	
	public boolean l(uu block, int x, int y, int z) {
		a(block, x, y, z, block.a(0, 0));
		b(block, x, y, z, block.a(1, 0));
		c(block, x, y, z, block.a(2, 0));
		d(block, x, y, z, block.a(3, 0));
		e(block, x, y, z, block.a(4, 0));
		f(block, x, y, z, block.a(5, 0));
		return true;
	}
	
	/**
	 * Records only the texture, ignoring block and position; the game's method draws the face's
	 * vertices.
	 */
	public void a(uu block, double x, double y, double z, int texture) {
		nw.a.addFace(texture);
	}
	
	public void b(uu block, double x, double y, double z, int texture) {
		nw.a.addFace(texture);
	}
	
	public void c(uu block, double x, double y, double z, int texture) {
		nw.a.addFace(texture);
	}
	
	public void d(uu block, double x, double y, double z, int texture) {
		nw.a.addFace(texture);
	}
	
	public void e(uu block, double x, double y, double z, int texture) {
		nw.a.addFace(texture);
	}
	
	public void f(uu block, double x, double y, double z, int texture) {
		nw.a.addFace(texture);
	}
}
