// Stand-in of Minecraft 1.7.10.
package net.minecraft.client.gui;

public class GuiScreen {
	public boolean drawn;
}
