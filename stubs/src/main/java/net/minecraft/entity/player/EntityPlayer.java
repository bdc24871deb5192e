// Stand-in of Minecraft 1.7.10.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.*;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
	public final String name;
	public InventoryPlayer field_71071_by = new InventoryPlayer();
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public int field_71093_bK;
	public ChunkCoordinates spawnChunk;

	public EntityPlayer(World world, String name) {
		super(world);
		this.name = name;
		field_71093_bK = world.dimension;
	}

	public String func_70005_c_() { return name; }
	/**
	 * The forced flag is dropped here; Minecraft keeps it beside the spawn point.
	 */
	public void func_71063_a(ChunkCoordinates spawn, boolean forced) { spawnChunk = spawn; }

	public abstract void func_145747_a(IChatComponent message);

	/** A swing: the held item hears of it. */
	public void swingItem() {
		ItemStack stack = getHeldItem();
		if (stack != null) stack.func_77973_b().onEntitySwing(this, stack);
	}

	public ItemStack getHeldItem() { return field_71071_by.func_70301_a(field_71071_by.field_70461_c); }

	public void onUpdate() {
		super.onUpdate();
		ItemStack[] main = field_71071_by.field_70462_a;
		for (int slot = 0; slot < main.length; slot++) {
			ItemStack stack = main[slot];
			if (stack != null) stack.func_77973_b().func_77663_a(stack, field_70170_p, this, slot, slot == field_71071_by.field_70461_c);
		}
	}
}
