// Stand-in of Minecraft 1.7.10.
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;

public class S0FPacketSpawnMob {
	/**
	 * Carries the entity object itself, while the game's packet carries only data read from it,
	 * such as its id and position.
	 */
	public final Entity entity;

	public S0FPacketSpawnMob(Entity entity) { this.entity = entity; }
	public void processPacket(NetHandlerPlayClient handler) { handler.handleSpawnMob(this); }
}
