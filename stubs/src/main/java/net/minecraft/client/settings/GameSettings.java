// Stand-in of Minecraft 1.7.10.
package net.minecraft.client.settings;

public class GameSettings {
	public int field_74362_aa;
}
