// Stand-in of Forge 1.7.10.
package net.minecraftforge.event.entity.item;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.item.EntityItem;

/**
 * Forge's version is cancelable; this stub's isn't.
 */
public class ItemTossEvent extends Event {
	public final EntityItem entityItem;

	public ItemTossEvent(EntityItem entityItem) { this.entityItem = entityItem; }
}
