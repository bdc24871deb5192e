// Stand-in of Forge 1.7.10 (FML).
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Mod;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.monster.EntityGhast;

public class EntityRegistry {
	public static final Map<String, Class<? extends Entity>> byName =
			new ConcurrentHashMap<>(Map.of("Ghast", EntityGhast.class, "EnderDragon", EntityDragon.class));

	public static void registerModEntity(Class<? extends Entity> entityClass, String name, int id, Object mod,
			int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		// The id and tracking arguments are ignored here, though FML uses them.
		byName.put(mod.getClass().getAnnotation(Mod.class).modid() + "." + name, entityClass);
	}
}
