// Stand-in of Forge 1.7.10.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;

public class ExplosionEvent extends Event {
	/** An explosion is about to happen. */
	public static class Start extends ExplosionEvent {}
}
