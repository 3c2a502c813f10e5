// Stand-in for the game's ItemStack.
package unnamed;

public class iz {
	public final int id;
	
	/**
	 * Drops count and damage, unlike ItemStack, which keeps them.
	 */
	public iz(int id, int count, int damage) {
		this.id = id;
	}
}
