// Stand-in of Minecraft 1.7.10.
package net.minecraft.command;

public interface ICommand {
	void processCommand(ICommandSender sender, String[] args);
}
