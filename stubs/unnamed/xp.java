// Stand-in for the game's IBlockAccess.
package unnamed;

public interface xp {
}
