// Stand-in of Minecraft 1.7.10.
package net.minecraft.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;

public class NetHandlerPlayServer {
	public EntityPlayerMP player;

	public NetHandlerPlayServer(EntityPlayerMP player) { this.player = player; }

	/** Moves the player on the server and on the client. */
	public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
		player.func_70080_a(x, y, z, yaw, pitch);
		Minecraft mc = Minecraft.func_71410_x();
		mc.thread.execute(() -> {
			if (mc.field_71439_g != null) mc.field_71439_g.func_70080_a(x, y, z, yaw, pitch);
		});
	}

	/** A typed line: a command when it starts with "/", else chat for every player. False when cancelled. */
	public boolean processChatMessage(String line) {
		MinecraftServer server = MinecraftServer.func_71276_C();
		if (line.startsWith("/")) return server.commands.executeCommand(player, line.substring(1));
		// The chat event here carries no player or line, unlike Forge's, so a handler cannot read
		// or change the message.
		if (MinecraftForge.EVENT_BUS.post(new ServerChatEvent())) return false;
		for (EntityPlayerMP other : server.func_71203_ab().playerEntityList) {
			other.func_145747_a(new ChatComponentText("<" + player.name + "> " + line));
		}
		return true;
	}

	public void processDrop() {
		ItemStack stack = player.getHeldItem();
		if (stack == null) return;
		EntityItem item = new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, stack);
		if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(item))) return;
		// The whole held slot is emptied here; Minecraft drops a single item unless the whole
		// stack is thrown.
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
		player.field_70170_p.spawnEntityInWorld(item);
	}
}
