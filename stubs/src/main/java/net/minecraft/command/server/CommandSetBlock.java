// Stand-in of Minecraft 1.7.10.
package net.minecraft.command.server;

import net.minecraft.command.*;
import net.minecraft.init.Blocks;

public class CommandSetBlock implements ICommand {
	public void processCommand(ICommandSender sender, String[] args) {
		// Takes plain numbers only, with no ~ relative coordinates, unlike Minecraft.
		sender.getEntityWorld().func_147449_b(Integer.parseInt(args[0]), Integer.parseInt(args[1]),
				Integer.parseInt(args[2]), Blocks.byName(args[3]));
	}
}
