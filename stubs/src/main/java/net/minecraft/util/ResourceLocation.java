// Stand-in of Minecraft 1.7.10.
package net.minecraft.util;

/**
 * Does no domain split and has no equals or hashCode, unlike the game's class.
 */
public class ResourceLocation {
	public final String path;

	public ResourceLocation(String path) { this.path = path; }
}
