// Stand-in of Forge 1.7.10 (FML).
package cpw.mods.fml.common;

public interface ModContainer {
	Object getMod();
}
