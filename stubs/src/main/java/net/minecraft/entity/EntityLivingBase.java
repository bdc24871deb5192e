// Stand-in of Minecraft 1.7.10.
package net.minecraft.entity;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class EntityLivingBase extends Entity {
	private float health = 20;
	private final Map<Integer, PotionEffect> effects = new ConcurrentHashMap<>();

	public EntityLivingBase(World world) { super(world); }
	public void func_70606_j(float health) { this.health = health; }
	public float func_110143_aJ() { return health; }
	public Collection<PotionEffect> func_70651_bq() { return effects.values(); }
	public void addPotionEffect(PotionEffect effect) { effects.put(effect.func_76456_a(), effect); }
	public void func_82170_o(int id) { effects.remove(id); }
	public void func_70674_bp() { effects.clear(); }

	public void onUpdate() {
		super.onUpdate();
		effects.values().removeIf(effect -> --effect.duration <= 0);
	}

	/** Damage, unless the attack is cancelled; with no health left it dies, unless the death is cancelled. */
	public boolean attackEntityFrom(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source))) return false;
		// Takes the full amount at once, with no armor or hurt cooldown, unlike Minecraft.
		health -= amount;
		// Dies at once here, where Minecraft marks the entity dead only after its death animation.
		if (health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) func_70106_y();
		return true;
	}
}
