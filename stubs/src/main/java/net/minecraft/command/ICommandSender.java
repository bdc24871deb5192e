// Stand-in of Minecraft 1.7.10.
package net.minecraft.command;

import net.minecraft.world.World;

public interface ICommandSender {
	String func_70005_c_();

	World getEntityWorld();
}
