// Stand-in of Forge 1.7.10 (FML).
package cpw.mods.fml.common;

public class FMLModContainer implements ModContainer {
	private final Object mod;

	/**
	 * Takes a ready mod object; FML's container is built from a class name and constructs the mod
	 * itself.
	 */
	public FMLModContainer(Object mod) { this.mod = mod; }
	public Object getMod() { return mod; }
}
