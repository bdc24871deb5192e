// Stand-in of Minecraft 1.7.10.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
	public WorldClient(int dimension) { super(dimension, true); }
}
