// Stand-in of Minecraft 1.7.10.
package net.minecraft.entity;

import java.util.ArrayList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;

public abstract class EntityLiving extends EntityLivingBase {
	public EntityLivingBase target;

	public EntityLiving(World world) { super(world); }
	protected String func_70639_aQ() { return null; }

	public void onUpdate() {
		super.onUpdate();
		if (field_70170_p.isRemote) return;
		String sound = func_70639_aQ();
		// Plays every 80 ticks, where Minecraft plays at random times based on the talk interval.
		if (field_70173_aa % 80 == 0 && sound != null) field_70170_p.playSoundAtEntity(this, sound);
		if (target != null) return;
		for (EntityPlayer player : new ArrayList<>(field_70170_p.field_73010_i)) {
			if (player.getDistance(field_70165_t, field_70163_u, field_70161_v) <= 16) {
				target = player;
				MinecraftForge.EVENT_BUS.post(new LivingSetAttackTargetEvent(this, player));
				return;
			}
		}
	}
}
