// Stand-in of Minecraft 1.7.10.
package net.minecraft.client.entity;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayerSP {
	public EntityClientPlayerMP(World world, String name) { super(world, name); }

	/** Asks the server for a new life. */
	public void func_71004_bE() {
		MinecraftServer server = MinecraftServer.func_71276_C();
		server.thread.execute(() -> server.func_71203_ab().respawnPlayer());
	}
}
