// Stand-in of Minecraft 1.7.10.
package net.minecraft.tileentity;

public class TileEntity {
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;

	/** Called each world tick while the tile entity ticks. */
	public void updateEntity() {}
}
