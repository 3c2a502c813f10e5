// Stand-in for the game's Block.
package unnamed;

public class uu {
	private final int texture;
	
	public uu(int texture) {
		this.texture = texture;
	}
	
	public void g() {
	}
	
	public int a(int side, int meta) {
		return texture;
	}
}
