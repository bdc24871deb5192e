// Stand-in of Forge 1.7.10.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;

public class WorldEvent extends Event {
	/** A world is about to spawn mobs naturally. */
	public static class PotentialSpawns extends WorldEvent {}
}
