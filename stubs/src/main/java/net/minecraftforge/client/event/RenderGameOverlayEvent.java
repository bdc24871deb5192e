// Stand-in of Forge 1.7.10.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
	public final ElementType type;

	public RenderGameOverlayEvent(ElementType type) { this.type = type; }
	/**
	 * Forge defines many more element types.
	 */
	public enum ElementType { BOSSHEALTH, CHAT }

	public static class Chat extends RenderGameOverlayEvent {
		public Chat() { super(ElementType.CHAT); }
	}
}
