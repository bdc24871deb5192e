// Stand-in of Minecraft 1.7.10.
package net.minecraft.item;

import net.minecraft.entity.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Item {
	public enum ToolMaterial { WOOD, STONE, IRON, EMERALD, GOLD }

	private String field_77774_bZ;
	private String field_111218_cA;

	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {}

	/** Forge: a swing with the item; true stops the swing. */
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) { return false; }
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) { return false; }
}
