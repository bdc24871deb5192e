// Stand-in of Forge 1.7.10.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.gui.GuiScreen;

public class GuiScreenEvent extends Event {
	public final GuiScreen gui;

	public GuiScreenEvent(GuiScreen gui) { this.gui = gui; }

	public static class DrawScreenEvent extends GuiScreenEvent {
		public DrawScreenEvent(GuiScreen gui) { super(gui); }

		/** A screen is about to be drawn. */
		public static class Pre extends DrawScreenEvent {
			/**
			 * Unlike Forge, takes no mouse position or partial ticks.
			 */
			public Pre(GuiScreen gui) { super(gui); }
		}
	}
}
