// Stand-in of Minecraft 1.7.10: a server world: its entities reach the client as
// spawn packets; it spawns ghasts and strikes lightning.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.*;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.play.server.*;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.world.WorldEvent;

public class WorldServer extends World {
	private int ticks;

	public WorldServer(int dimension) { super(dimension, false); }

	/** Hands a task to the client, if it shows this world. */
	private void toClient(Consumer<WorldClient> task) {
		Minecraft mc = Minecraft.func_71410_x();
		mc.thread.execute(() -> {
			WorldClient world = mc.field_71441_e;
			if (world != null && world.dimension == dimension) task.accept(world);
		});
	}

	public void sendSpawnPacket(Entity entity) {
		Minecraft mc = Minecraft.func_71410_x();
		if (entity instanceof EntityLivingBase) {
			S0FPacketSpawnMob packet = new S0FPacketSpawnMob(entity);
			toClient(world -> packet.processPacket(mc.func_147114_u()));
		} else {
			S0EPacketSpawnObject packet = new S0EPacketSpawnObject(entity);
			toClient(world -> packet.processPacket(mc.func_147114_u()));
		}
	}

	protected void onEntityAdded(Entity entity) { if (!(entity instanceof EntityPlayer)) sendSpawnPacket(entity); }

	protected void onEntityRemoved(Entity entity) {
		if (entity instanceof EntityPlayer) return;
		toClient(world -> {
			Entity copy = world.func_73045_a(entity.func_145782_y());
			if (copy != null) world.func_72900_e(copy);
		});
	}

	public void update() {
		super.update();
		ticks++;
		if (field_73010_i.isEmpty()) return;
		EntityPlayer player = field_73010_i.get(0);
		// Ghasts spawn in the overworld here, next to the first player; Minecraft spawns them only
		// in the Nether.
		if (dimension == 0 && ticks % 20 == 0 && field_72996_f.size() - field_73010_i.size() < 4
				&& !MinecraftForge.EVENT_BUS.post(new WorldEvent.PotentialSpawns())) {
			EntityGhast ghast = new EntityGhast(this);
			ghast.func_70107_b(player.field_70165_t + 8, player.field_70163_u, player.field_70161_v);
			spawnEntityInWorld(ghast);
		}
		// Lightning strikes the first player every 100 ticks of thunder; Minecraft picks random
		// spots near players by chance.
		if (func_72912_H().func_76061_m() && ticks % 100 == 0) {
			EntityLightningBolt bolt = new EntityLightningBolt(this);
			bolt.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
			field_73007_j.add(bolt);
			for (Entity entity : new ArrayList<>(field_72996_f)) {
				if (entity.getDistance(bolt.field_70165_t, bolt.field_70163_u, bolt.field_70161_v) <= 3
						&& !MinecraftForge.EVENT_BUS.post(new EntityStruckByLightningEvent(entity))
						&& entity instanceof EntityLivingBase living) {
					living.attackEntityFrom(new DamageSource("lightningBolt", bolt), 5);
				}
			}
		}
	}
}
