// Stand-in of Minecraft 1.7.10.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.*;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.util.ResourceLocation;

public class RenderManager {
	public static RenderManager field_78727_a = new RenderManager();
	@SuppressWarnings("rawtypes")
	public Map<Class, Render> field_78729_o = new HashMap<>();
	/** The one plain renderer of the vanilla entity classes; it records what it drew. */
	public final Render plain = new Render() {
		public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) { drawn.add(entity); }
		protected ResourceLocation func_110775_a(Entity entity) { return new ResourceLocation(entity.getClass().getSimpleName()); }
	};
	public final Set<Entity> drawn = new HashSet<>();

	private RenderManager() {
		plain.func_76976_a(this);
		for (Class<?> c : List.of(EntityGhast.class, EntityDragon.class, EntityEnderPearl.class, EntityItem.class,
				EntityLightningBolt.class, EntityClientPlayerMP.class)) {
			field_78729_o.put(c, plain);
		}
	}

	/** The renderer of the class, or of its nearest superclass that has one (then kept for the class too); null if none has. */
	public Render func_78715_a(Class<?> entityClass) {
		Render render = field_78729_o.get(entityClass);
		if (render == null && entityClass != Entity.class) {
			render = func_78715_a(entityClass.getSuperclass());
			field_78729_o.put(entityClass, render);
		}
		return render;
	}

	public void renderEntity(Entity entity) {
		Render render = func_78715_a(entity.getClass());
		if (render != null) render.func_76986_a(entity, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, 0);
	}
}
