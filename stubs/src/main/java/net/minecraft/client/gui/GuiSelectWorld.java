// Stand-in of Minecraft 1.7.10.
package net.minecraft.client.gui;

public class GuiSelectWorld extends GuiScreen {
	public final GuiScreen parent;

	public GuiSelectWorld(GuiScreen parent) { this.parent = parent; }
}
