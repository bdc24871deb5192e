// Stand-in of Minecraft 1.7.10.
package net.minecraft.client.particle;

import java.util.*;
import net.minecraft.world.World;

public class EffectRenderer {
	public final List<String> particles = new ArrayList<>();

	public void addEffect(String name) { particles.add(name); }
	/**
	 * The world argument is ignored here, while the game also switches its effect renderer to that
	 * world.
	 */
	public void func_78870_a(World world) { particles.clear(); }
}
