// Stand-in of Forge 1.7.10.
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.*;

public class LivingSetAttackTargetEvent extends Event {
	public final Entity entity;
	public final EntityLivingBase target;

	public LivingSetAttackTargetEvent(Entity entity, EntityLivingBase target) {
		this.entity = entity;
		this.target = target;
	}
}
