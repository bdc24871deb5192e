// Stand-in of Minecraft 1.7.10.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityGhast extends EntityLiving {
	public EntityGhast(World world) { super(world); }
	protected String func_70639_aQ() { return "mob.ghast.moan"; }
}
