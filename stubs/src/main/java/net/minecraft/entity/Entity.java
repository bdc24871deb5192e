// Stand-in of Minecraft 1.7.10.
package net.minecraft.entity;

import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.command.ICommandSender;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender {
	private static final AtomicInteger nextId = new AtomicInteger(1);
	public int entityId = nextId.getAndIncrement();
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public float field_70177_z;
	public float field_70125_A;
	public boolean field_70128_L;
	public World field_70170_p;
	public int field_70173_aa;
	public int field_70172_ad;
	public boolean invisible;

	public Entity(World world) { field_70170_p = world; }
	public boolean func_70089_S() { return !field_70128_L; }
	public void func_82142_c(boolean invisible) { this.invisible = invisible; }
	public void func_70106_y() { field_70128_L = true; }

	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
		func_70107_b(x, y, z);
		field_70177_z = yaw;
		field_70125_A = pitch;
	}

	public int func_145782_y() { return entityId; }

	/**
	 * Here it only counts ticks, where Minecraft's version also handles fire, water and portals.
	 */
	public void func_70030_z() {
		field_70173_aa++;
		if (field_70172_ad > 0) field_70172_ad--;
	}

	/** The entity's update in each world tick. */
	public void onUpdate() { func_70030_z(); }

	public double getDistance(double x, double y, double z) {
		return Math.sqrt(Math.pow(field_70165_t - x, 2) + Math.pow(field_70163_u - y, 2) + Math.pow(field_70161_v - z, 2));
	}

	/**
	 * Gives the simple class name, where Minecraft gives the translated entity name.
	 */
	public String func_70005_c_() { return getClass().getSimpleName(); }
	public World getEntityWorld() { return field_70170_p; }
}
