/*
 * Supplies a client-only entity renderer whose overrides ignore their arguments: one predicate
 * answers false for every entity and camera position, two void methods do nothing, and the
 * resource lookup builds a new location on each call.
 */
package ixtevo.kakikusword12;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// 何も描画しないレンダラー
@SideOnly(Side.CLIENT)
public class IxtevoSwordKill_FakeRenderer extends Render<Entity> {
    public IxtevoSwordKill_FakeRenderer() {
        // The render manager is taken from the running client instance, so this can only be built
        // once that instance exists.
        super(Minecraft.func_71410_x().func_175598_ae());
    }

    public boolean func_177071_a(Entity entity, ICamera camera, double camX, double camY, double camZ) {
        return false;
    }

    public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        return new ResourceLocation("");
    }

    public void func_76979_b(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

}
