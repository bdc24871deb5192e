// Stand-in of Minecraft 1.7.10.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
	public final String damageType;
	private final Entity source;

	public DamageSource(String damageType, Entity source) {
		this.damageType = damageType;
		this.source = source;
	}

	public Entity func_76364_f() { return source; }
}
