// Stand-in of Minecraft 1.7.10.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {
	protected RenderManager renderManager;

	public void func_76976_a(RenderManager manager) { renderManager = manager; }
	public boolean func_147905_a() { return false; }

	public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

	protected abstract ResourceLocation func_110775_a(Entity entity);

	/**
	 * Empty here, where Minecraft's version draws the entity's shadow and fire.
	 */
	public void func_76979_b(Entity entity, double x, double y, double z, float yaw, float partialTicks) {}
}
