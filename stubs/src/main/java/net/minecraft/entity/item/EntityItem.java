// Stand-in of Minecraft 1.7.10.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
	private ItemStack stack;

	public EntityItem(World world) { super(world); }

	public EntityItem(World world, double x, double y, double z, ItemStack stack) {
		this(world);
		func_70107_b(x, y, z);
		this.stack = stack;
	}

	/**
	 * Gives null for an item made without a stack, while the game returns a stone stack then.
	 */
	public ItemStack func_92059_d() { return stack; }
}
