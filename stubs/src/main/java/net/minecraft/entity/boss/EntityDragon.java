// Stand-in of Minecraft 1.7.10.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityDragon extends EntityLiving {
	public int field_70995_bG;

	public EntityDragon(World world) { super(world); }
	protected String func_70639_aQ() { return "mob.enderdragon.growl"; }

	public void onUpdate() {
		super.onUpdate();
		// Only the body is removed at the 200th tick; Minecraft also drops experience and builds
		// the exit portal.
		if (func_110143_aJ() <= 0 && ++field_70995_bG >= 200) func_70106_y();
	}
}
