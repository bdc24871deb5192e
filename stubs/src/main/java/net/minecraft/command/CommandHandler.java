// Stand-in of Minecraft 1.7.10.
package net.minecraft.command;

import java.util.*;
import net.minecraft.command.server.*;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

public class CommandHandler {
	private final Map<String, ICommand> commands = Map.of(
			"tp", new CommandTeleport(),
			"setblock", new CommandSetBlock(),
			"summon", new CommandSummon(),
			"kill", (sender, args) -> (args.length > 0 ? player(args[0]) : (EntityLivingBase) sender)
					.attackEntityFrom(new DamageSource("outOfWorld", null), 1000),
			"effect", (sender, args) -> player(args[0]).addPotionEffect(
					new PotionEffect(Integer.parseInt(args[1]), 20 * (args.length > 2 ? Integer.parseInt(args[2]) : 30))),
			"time", (sender, args) -> {
				// Sets each world's time to args[1] whatever args[0] says, so time add also sets
				// it, unlike Minecraft.
				for (WorldServer world : MinecraftServer.func_71276_C().field_71305_c) world.func_72877_b(Long.parseLong(args[1]));
			},
			"weather", (sender, args) -> {
				World world = sender.getEntityWorld();
				world.func_72912_H().func_76084_b(!args[0].equals("clear"));
				world.func_72912_H().func_76069_a(args[0].equals("thunder"));
			});

	public static EntityPlayerMP player(String name) {
		EntityPlayerMP player = MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name);
		if (player == null) throw new IllegalArgumentException("no player " + name);
		return player;
	}

	/** Runs "name args..." for the sender; false when unknown or cancelled. */
	public boolean executeCommand(ICommandSender sender, String line) {
		// Gives false for an unknown name, where Minecraft's version returns an int and tells the
		// sender the command was not found.
		String[] words = line.trim().split(" +");
		ICommand command = commands.get(words[0]);
		if (command == null) return false;
		CommandEvent event = new CommandEvent(command, sender, Arrays.copyOfRange(words, 1, words.length));
		if (MinecraftForge.EVENT_BUS.post(event)) return false;
		command.processCommand(sender, event.parameters);
		return true;
	}
}
