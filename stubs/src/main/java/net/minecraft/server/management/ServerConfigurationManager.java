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
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;

public class ServerConfigurationManager {
    private final MinecraftServer server;
    public final List<EntityPlayerMP> playerEntityList = new CopyOnWriteArrayList<>();

    public ServerConfigurationManager(MinecraftServer server) { this.server = server; }

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : playerEntityList) if (player.func_70005_c_().equals(name)) return player;
        return null;
    }

    public void login(String name) {
        WorldServer world = server.field_71305_c[0];
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        player.field_71135_a = new NetHandlerPlayServer(player);
        WorldInfo info = world.func_72912_H();
        player.func_70107_b(info.spawnX, info.spawnY, info.spawnZ);
        playerEntityList.add(player);
        world.spawnEntityInWorld(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        Minecraft mc = Minecraft.func_71410_x();
        mc.thread.execute(() -> mc.joinWorld(player));
        for (Entity entity : world.field_72996_f) if (!(entity instanceof EntityPlayer)) world.sendSpawnPacket(entity);
    }

    /** A new player at the spawn point, keeping the inventory when keepInventory is "true". */
    public void respawnPlayer() {
        if (playerEntityList.isEmpty()) return;
        EntityPlayerMP old = playerEntityList.get(0);
        WorldServer world = server.field_71305_c[0];
        EntityPlayerMP player = new EntityPlayerMP(world, old.name);
        player.entityId = old.entityId;
        player.field_71135_a = old.field_71135_a;
        player.field_71135_a.player = player;
        WorldInfo info = world.func_72912_H();
        ChunkCoordinates spawn = old.spawnChunk != null ? old.spawnChunk : new ChunkCoordinates(info.spawnX, info.spawnY, info.spawnZ);
        player.func_70107_b(spawn.posX, spawn.posY, spawn.posZ);
        player.spawnChunk = old.spawnChunk;
        if ("true".equals(info.func_82574_x().getGameRuleStringValue("keepInventory"))) player.field_71071_by = old.field_71071_by;
        old.field_70170_p.func_72900_e(old);
        playerEntityList.set(0, player);
        world.spawnEntityInWorld(player);
        Minecraft mc = Minecraft.func_71410_x();
        mc.thread.execute(() -> mc.joinWorld(player));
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
