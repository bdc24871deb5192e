// Stand-in of Minecraft 1.7.10.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderEntity extends Render {
    public final Set<Entity> drawn = new HashSet<>();

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        drawn.add(entity);
        func_76979_b(entity, x, y, z, yaw, partialTicks);
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        return new ResourceLocation("textures/entity/" + entity.getClass().getSimpleName() + ".png");
    }
}
