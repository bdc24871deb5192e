// Stand-in of Minecraft 1.7.10.
package net.minecraft.entity.item;

import net.minecraft.entity.*;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class EntityEnderPearl extends Entity {
	private EntityLivingBase thrower;

	public EntityEnderPearl(World world) { super(world); }

	public EntityEnderPearl(World world, EntityLivingBase thrower) {
		this(world);
		this.thrower = thrower;
		func_70107_b(thrower.field_70165_t, thrower.field_70163_u, thrower.field_70161_v);
	}

	public void onUpdate() {
		super.onUpdate();
		if (thrower == null || field_70128_L) return;
		// The pearl lands 30 blocks along x on its first tick, unlike Minecraft, where it flies
		// until it hits something.
		func_70107_b(thrower.field_70165_t + 30, thrower.field_70163_u, thrower.field_70161_v);
		if (!MinecraftForge.EVENT_BUS.post(new EnderTeleportEvent(thrower))) {
			if (thrower instanceof EntityPlayerMP player) {
				player.field_71135_a.func_147364_a(field_70165_t, field_70163_u, field_70161_v, player.field_70177_z, player.field_70125_A);
			} else {
				thrower.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
			}
			thrower.attackEntityFrom(new DamageSource("fall", this), 5);
		}
		func_70106_y();
	}
}
