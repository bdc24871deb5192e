// Stand-in of Forge 1.7.10.
package net.minecraftforge.event;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.command.*;

/**
 * Unlike Forge, not cancelable and has no exception field.
 */
public class CommandEvent extends Event {
	public final ICommand command;
	public final ICommandSender sender;
	public String[] parameters;

	public CommandEvent(ICommand command, ICommandSender sender, String[] parameters) {
		this.command = command;
		this.sender = sender;
		this.parameters = parameters;
	}
}
