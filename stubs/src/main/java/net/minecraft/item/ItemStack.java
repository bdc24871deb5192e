// Stand-in of Minecraft 1.7.10.
package net.minecraft.item;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
	private final Item item;
	private NBTTagCompound tag;

	public ItemStack(Item item) { this.item = item; }
	public Item func_77973_b() { return item; }
	public boolean func_77948_v() { return tag != null && tag.map.containsKey("ench"); }

	public void func_77966_a(Enchantment enchantment, int level) {
		if (tag == null) tag = new NBTTagCompound();
		// Enchantments are stored as "id:level" text, where Minecraft stores a list of compounds.
		tag.map.merge("ench", enchantment.effectId + ":" + level, (old, added) -> old + "," + added);
	}

	public NBTTagCompound func_77978_p() { return tag; }
}
