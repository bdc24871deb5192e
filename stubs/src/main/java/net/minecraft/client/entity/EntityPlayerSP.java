// Stand-in of Minecraft 1.7.10.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayerSP extends EntityPlayer {
	public EntityPlayerSP(World world, String name) { super(world, name); }

	public void func_145747_a(IChatComponent message) {
		Minecraft.func_71410_x().chatReceived.add(message.getUnformattedText());
	}
}
