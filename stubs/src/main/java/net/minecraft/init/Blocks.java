// Stand-in of Minecraft 1.7.10.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
	public static final Block field_150350_a = new Block("air");
	public static final Block field_150423_aK = new Block("pumpkin");
	public static final Block stone = new Block("stone");
	public static final Block portal = new Block("portal");
	public static final Block end_portal = new Block("end_portal");

	/** A block by its name, for /setblock. */
	public static Block byName(String name) {
		Block block = Block.byName.get(name);
		if (block == null) throw new IllegalArgumentException("no block " + name);
		return block;
	}
}
