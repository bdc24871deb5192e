// Stand-in of Minecraft 1.7.10.
package net.minecraft.util;

/**
 * Has no equals or hashCode, so two objects with the same position are different map keys, while
 * the game's class compares positions.
 */
public class ChunkCoordinates {
	public final int posX;
	public final int posY;
	public final int posZ;

	public ChunkCoordinates(int x, int y, int z) {
		posX = x;
		posY = y;
		posZ = z;
	}
}
