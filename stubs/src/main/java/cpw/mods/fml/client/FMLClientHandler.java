// Stand-in of Forge 1.7.10 (FML).
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiSelectWorld;

public class FMLClientHandler {
	private static final FMLClientHandler instance = new FMLClientHandler();

	public static FMLClientHandler instance() { return instance; }

	/**
	 * The gui argument is ignored and the world starts at once; FML's version first reads the save
	 * and can open a confirmation screen.
	 */
	public void tryLoadExistingWorld(GuiSelectWorld gui, String folderName, String worldName) {
		Minecraft.func_71410_x().launchIntegratedServer(folderName, worldName);
	}
}
