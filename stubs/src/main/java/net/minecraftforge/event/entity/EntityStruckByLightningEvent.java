// Stand-in of Forge 1.7.10.
package net.minecraftforge.event.entity;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.Entity;

/**
 * Forge's version is cancelable; this stub's isn't.
 */
public class EntityStruckByLightningEvent extends Event {
	public final Entity entity;

	public EntityStruckByLightningEvent(Entity entity) { this.entity = entity; }
}
