// Stand-in for ModLoader's BaseMod, the base class of every mod.
package unnamed;

public abstract class BaseMod {
}
