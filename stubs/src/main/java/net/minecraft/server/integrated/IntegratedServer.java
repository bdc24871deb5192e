// Stand-in of Minecraft 1.7.10.
package net.minecraft.server.integrated;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
	public IntegratedServer(String folderName, String worldName) { super(folderName, worldName); }
}
