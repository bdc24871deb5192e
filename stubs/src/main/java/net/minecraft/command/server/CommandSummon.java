// Stand-in of Minecraft 1.7.10.
package net.minecraft.command.server;

import cpw.mods.fml.common.registry.EntityRegistry;
import net.minecraft.command.*;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class CommandSummon implements ICommand {
	public void processCommand(ICommandSender sender, String[] args) {
		Class<? extends Entity> type = EntityRegistry.byName.get(args[0]);
		if (type == null) throw new IllegalArgumentException("no entity " + args[0]);
		World world = sender.getEntityWorld();
		try {
			Entity entity = type.getConstructor(World.class).newInstance(world);
			if (args.length > 3) {
				// Coordinates must be plain numbers here; Minecraft also takes ~ relative ones.
				entity.func_70107_b(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]));
			} else if (sender instanceof Entity at) {
				entity.func_70107_b(at.field_70165_t, at.field_70163_u, at.field_70161_v);
			} else {
				entity.func_70107_b(world.func_72912_H().spawnX, world.func_72912_H().spawnY, world.func_72912_H().spawnZ);
			}
			world.spawnEntityInWorld(entity);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
