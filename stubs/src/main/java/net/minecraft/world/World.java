// Stand-in of Minecraft 1.7.10: a world: entities, blocks, tile entities, time and weather.
// Only its own side's thread touches it.
package net.minecraft.world;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.world.ExplosionEvent;

public abstract class World {
	public final int dimension;
	public final boolean isRemote;
	public final List<Entity> field_72996_f = new ArrayList<>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();
	public final List<TileEntity> field_147482_g = new ArrayList<>();
	public final List<Entity> field_73007_j = new ArrayList<>();
	/** Entities that left the lists, until the launcher's next status. */
	public final List<Entity> left = new ArrayList<>();
	public final Map<List<Integer>, Block> blocks = new HashMap<>();
	public final Map<List<Integer>, TileEntity> tiles = new HashMap<>();
	private final List<TileEntity> stopped = new ArrayList<>();
	private final WorldInfo info = new WorldInfo();

	protected World(int dimension, boolean isRemote) {
		this.dimension = dimension;
		this.isRemote = isRemote;
	}

	public boolean spawnEntityInWorld(Entity entity) {
		entity.field_70170_p = this;
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
		field_72996_f.add(entity);
		if (entity instanceof EntityPlayer player) field_73010_i.add(player);
		onEntityAdded(entity);
		return true;
	}

	protected void onEntityAdded(Entity entity) {}
	protected void onEntityRemoved(Entity entity) {}
	public List<Entity> func_72910_y() { return field_72996_f; }

	public void func_72900_e(Entity entity) {
		entity.func_70106_y();
		leave(entity);
	}

	private void leave(Entity entity) {
		if (!field_72996_f.remove(entity)) return;
		field_73010_i.remove(entity);
		left.add(entity);
		onEntityRemoved(entity);
	}

	/** One tick: the time, each entity, then each ticking tile entity. */
	public void update() {
		info.time++;
		for (Entity entity : new ArrayList<>(field_72996_f)) {
			if (!entity.field_70128_L) entity.onUpdate();
			if (entity.field_70128_L) leave(entity);
		}
		for (TileEntity tile : new ArrayList<>(field_147482_g)) tile.updateEntity();
		field_147482_g.removeAll(stopped);
		stopped.clear();
	}

	public WorldInfo func_72912_H() { return info; }
	public long func_72820_D() { return info.time; }
	public void func_72877_b(long time) { info.time = time; }

	public void func_72950_A(int x, int y, int z) {
		info.spawnX = x;
		info.spawnY = y;
		info.spawnZ = z;
	}

	public Entity func_73045_a(int id) {
		for (Entity entity : field_72996_f) if (entity.func_145782_y() == id) return entity;
		return null;
	}

	public Block func_147439_a(int x, int y, int z) {
		return blocks.getOrDefault(List.of(x, y, z), Blocks.field_150350_a);
	}

	public boolean func_147449_b(int x, int y, int z, Block block) {
		if (block == Blocks.field_150350_a) blocks.remove(List.of(x, y, z));
		else blocks.put(List.of(x, y, z), block);
		// This is always true here; Minecraft gives false for a y outside 0 to 255 or for an
		// unchanged block.
		return true;
	}

	public void setTileEntity(int x, int y, int z, TileEntity tile) {
		tile.field_145851_c = x;
		tile.field_145848_d = y;
		tile.field_145849_e = z;
		tiles.put(List.of(x, y, z), tile);
		field_147482_g.add(tile);
	}

	public void func_147475_p(int x, int y, int z) { field_147482_g.remove(tiles.remove(List.of(x, y, z))); }

	/** The tile entity stops ticking at the end of this tick. */
	public void func_147457_a(TileEntity tile) { stopped.add(tile); }

	public void playSoundAtEntity(Entity entity, String name) {
		// The event gets no sound name here, so a handler cannot change the sound as Forge allows.
		if (!MinecraftForge.EVENT_BUS.post(new PlaySoundAtEntityEvent(entity))) {
			Minecraft.func_71410_x().func_147118_V().playSound(name, entity);
		}
	}

	/** Unless cancelled: blocks within the size become air, living entities within it are hurt. */
	public void createExplosion(Entity exploder, double x, double y, double z, float size) {
		if (MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start())) return;
		// Every block within the radius goes, whatever it is made of, unlike Minecraft, whose rays
		// stop at resistant blocks.
		blocks.keySet().removeIf(p -> Math.sqrt(Math.pow(p.get(0) - x, 2) + Math.pow(p.get(1) - y, 2) + Math.pow(p.get(2) - z, 2)) <= size);
		for (Entity entity : new ArrayList<>(field_72996_f)) {
			if (entity instanceof EntityLivingBase living && entity.getDistance(x, y, z) <= size) {
				// The size is dealt as flat damage; Minecraft lowers the damage with distance and
				// exposure.
				living.attackEntityFrom(new DamageSource("explosion", exploder), size);
			}
		}
		Minecraft mc = Minecraft.func_71410_x();
		mc.thread.execute(() -> mc.field_71452_i.addEffect("explode"));
	}
}
