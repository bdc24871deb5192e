// Stand-in of Minecraft 1.7.10.
package net.minecraft.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiDisconnected;
import net.minecraft.entity.Entity;
import net.minecraft.network.play.server.*;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class NetHandlerPlayClient {
	public void handleSpawnMob(S0FPacketSpawnMob packet) { spawnCopy(packet.entity); }
	public void handleSpawnObject(S0EPacketSpawnObject packet) { spawnCopy(packet.entity); }

	/** The same class, id and place in the client's world. */
	private void spawnCopy(Entity entity) {
		World world = Minecraft.func_71410_x().field_71441_e;
		try {
			// Needs a public constructor that takes only a World and copies the server's entity
			// object directly, where Minecraft builds the entity from the packet's type id and
			// fields.
			Entity copy = entity.getClass().getConstructor(World.class).newInstance(world);
			copy.entityId = entity.func_145782_y();
			copy.func_70080_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
			world.spawnEntityInWorld(copy);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** The integrated server stops; the client drops its world and player. */
	public void func_147231_a(IChatComponent reason) {
		Minecraft mc = Minecraft.func_71410_x();
		mc.func_71401_C().stopServer();
		mc.field_71439_g = null;
		mc.field_71441_e = null;
		mc.func_147108_a(new GuiDisconnected());
	}
}
