// Stand-in of Forge 1.7.10.
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

/**
 * Forge's version is cancelable; this stub's isn't.
 */
public class LivingDeathEvent extends Event {
	public final Entity entity;
	public final DamageSource source;

	public LivingDeathEvent(Entity entity, DamageSource source) {
		this.entity = entity;
		this.source = source;
	}
}
