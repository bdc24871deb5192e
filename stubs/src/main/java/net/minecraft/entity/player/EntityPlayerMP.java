// Stand-in of Minecraft 1.7.10.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.*;

public class EntityPlayerMP extends EntityPlayer {
	public NetHandlerPlayServer field_71135_a;

	public EntityPlayerMP(World world, String name) { super(world, name); }
	public WorldServer func_71121_q() { return MinecraftServer.func_71276_C().worldServerForDimension(field_71093_bK); }

	/** The message goes to the client's player. */
	public void func_145747_a(IChatComponent message) {
		Minecraft mc = Minecraft.func_71410_x();
		mc.thread.execute(() -> {
			if (mc.field_71439_g != null) mc.field_71439_g.func_145747_a(message);
		});
	}
}
