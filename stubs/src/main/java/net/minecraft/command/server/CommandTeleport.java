// Stand-in of Minecraft 1.7.10.
package net.minecraft.command.server;

import net.minecraft.command.*;
import net.minecraft.entity.player.EntityPlayerMP;

public class CommandTeleport implements ICommand {
	public void processCommand(ICommandSender sender, String[] args) {
		// Has no player-to-player form and no ~ coordinates, unlike Minecraft's tp.
		EntityPlayerMP player = args.length > 3 ? CommandHandler.player(args[0]) : (EntityPlayerMP) sender;
		int at = args.length - 3;
		player.field_71135_a.func_147364_a(Double.parseDouble(args[at]), Double.parseDouble(args[at + 1]),
				Double.parseDouble(args[at + 2]), player.field_70177_z, player.field_70125_A);
	}
}
