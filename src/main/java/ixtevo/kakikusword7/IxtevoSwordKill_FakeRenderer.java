/*
 * Supplies a client-only entity renderer that draws nothing. IxtevoSwordKill installs it for
 * chosen entity classes.
 */
package ixtevo.kakikusword7;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class IxtevoSwordKill_FakeRenderer extends Render{
	public IxtevoSwordKill_FakeRenderer() {
		super();
		// Binds to RenderManager.field_78727_a, the same manager whose map the sword writes this
		// renderer into.
		this.func_76976_a(RenderManager.field_78727_a);
	}

	@Override
	public boolean func_147905_a()
	{
		return true;
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks){}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return new ResourceLocation("");
	}

	@Override
	public void func_76979_b(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
	}

}
