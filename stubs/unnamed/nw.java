// Stand-in for the game's Tessellator: keeps what each draw drew, and with what texture bound.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class nw {
	public static final nw a = new nw();
	public final List<int[]> draws = new ArrayList<>();
	private final List<Integer> faces = new ArrayList<>();
	private boolean drawing;
	
	public void a() {
		if (!drawing)
			throw new IllegalStateException("Not tesselating!");
		drawing = false;
		if (!faces.isEmpty()) {
			faces.add(0, GL11.boundTexture);
			draws.add(faces.stream().mapToInt(Integer::intValue).toArray());
			faces.clear();
		}
	}
	
	public void b() {
		drawing = true;
	}
	
	public void b(float x, float y, float z) {
	}
	
	void addFace(int texture) {
		faces.add(texture);
	}
}
