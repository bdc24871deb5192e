// Stand-in of Forge 1.7.10 (FML).
package cpw.mods.fml.relauncher;

public enum Side { CLIENT, SERVER }
