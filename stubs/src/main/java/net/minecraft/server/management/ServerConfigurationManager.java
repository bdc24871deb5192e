// Stand-in of Minecraft 1.7.10.
package net.minecraft.server.management;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.*;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;

public class ServerConfigurationManager {
	private final MinecraftServer server;
	public final List<EntityPlayerMP> playerEntityList = new CopyOnWriteArrayList<>();

	public ServerConfigurationManager(MinecraftServer server) { this.server = server; }

	public EntityPlayerMP func_152612_a(String name) {
		// Names match case-sensitively here, unlike Minecraft, which ignores case.
		for (EntityPlayerMP player : playerEntityList) if (player.func_70005_c_().equals(name)) return player;
		return null;
	}

	/** The one player of single player, or null. */
	public EntityPlayerMP player() { return playerEntityList.isEmpty() ? null : playerEntityList.get(0); }

	public void login(String name) {
		EntityPlayerMP player = join(new EntityPlayerMP(server.field_71305_c[0], name), null);
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
		for (Entity entity : player.field_70170_p.field_72996_f) if (!(entity instanceof EntityPlayer)) server.field_71305_c[0].sendSpawnPacket(entity);
	}

	public void respawnPlayer() {
		EntityPlayerMP old = player();
		if (old == null) return;
		old.field_70170_p.func_72900_e(old);
		playerEntityList.remove(old);
		join(new EntityPlayerMP(server.field_71305_c[0], old.name), old);
	}

	/**
	 * The player joins the overworld at its spawn point, and the client's player follows. One that
	 * respawns keeps the id, the connection, the spawn point and, when keepInventory is "true", the inventory.
	 */
	private EntityPlayerMP join(EntityPlayerMP player, EntityPlayerMP old) {
		WorldInfo info = player.field_70170_p.func_72912_H();
		player.func_70107_b(info.spawnX, info.spawnY, info.spawnZ);
		player.field_71135_a = old == null ? new NetHandlerPlayServer(player) : old.field_71135_a;
		player.field_71135_a.player = player;
		if (old != null) {
			player.entityId = old.entityId;
			player.spawnChunk = old.spawnChunk;
			// The bed is not checked here; Minecraft falls back to the world spawn when the bed is
			// gone.
			if (old.spawnChunk != null) player.func_70107_b(old.spawnChunk.posX, old.spawnChunk.posY, old.spawnChunk.posZ);
			if ("true".equals(info.func_82574_x().getGameRuleStringValue("keepInventory"))) player.field_71071_by = old.field_71071_by;
		}
		playerEntityList.add(player);
		player.field_70170_p.spawnEntityInWorld(player);
		Minecraft mc = Minecraft.func_71410_x();
		mc.thread.execute(() -> mc.joinWorld(player));
		return player;
	}

	public void logout() {
		for (EntityPlayerMP player : playerEntityList) player.field_70170_p.func_72900_e(player);
		playerEntityList.clear();
	}

	/** After each tick the client's player shows the server player's health. */
	public void sendHealth() {
		Minecraft mc = Minecraft.func_71410_x();
		for (EntityPlayerMP player : playerEntityList) {
			float health = player.func_110143_aJ();
			mc.thread.execute(() -> mc.setPlayerHealth(health));
		}
	}
}
