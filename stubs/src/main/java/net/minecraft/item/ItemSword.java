// Stand-in of Minecraft 1.7.10.
package net.minecraft.item;

public class ItemSword extends Item {
	public final Item.ToolMaterial material;

	public ItemSword(Item.ToolMaterial material) { this.material = material; }
}
