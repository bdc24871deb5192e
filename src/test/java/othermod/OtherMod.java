/*
 * Gives the tests another mod to act against: a Critter entity with no renderer registered here, a
 * Thing item, the crate block with its CrateTile, a Hidden listener whose text leaves out its
 * package, and static helpers that attack, place the crate, throw a pearl, explode or sleep.
 * Loader makes the instance and calls preInit, which registers it on the Forge and FML buses; from
 * then on onClientTick counts ticks until the instance is unregistered, and LoadTest watches that
 * count.
 */
package othermod;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityEnderPearl;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

/** Another mod, as the tests need one: an entity, an item, a block with a tile entity, a listener. */
@Mod(modid = "othermod", version = "1")
public class OtherMod {
	public static class Critter extends Entity {
		public Critter(World world) { super(world); }
	}
	public static class Thing extends Item {}
	/**
	 * An anonymous subclass, so its runtime class is OtherMod$1 in package othermod rather than
	 * Block.
	 */
	public static final Block crate = new Block("othermod_crate") {};
	public static class CrateTile extends TileEntity {
		public int updates;
		public void updateEntity() { updates++; }
	}
	/** A listener whose text hides its package. */
	public static class Hidden {
		@SubscribeEvent
		public void onTick(TickEvent.ClientTickEvent event) {}
		/**
		 * Makes an ASMEventHandler for this listener print as "ASM: hidden onTick..." with no
		 * package in it.
		 */
		public String toString() { return "hidden"; }
	}

	/**
	 * Stops rising once this instance leaves the buses.
	 */
	public int ticks;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		MinecraftForge.EVENT_BUS.register(this);
		FMLCommonHandler.instance().bus().register(this);
	}

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) { ticks++; }

	/**
	 * The damage source is named after the mod id, and the amount is 4.
	 */
	public static void attack(EntityLivingBase target) { target.attackEntityFrom(new DamageSource("othermod", null), 4); }

	public static void place(World world, int x, int y, int z) {
		world.func_147449_b(x, y, z, crate);
		// A fresh CrateTile at the crate's own coordinates, so a test sees both a foreign block
		// and a foreign tile entity.
		world.setTileEntity(x, y, z, new CrateTile());
	}

	public static void throwPearl(EntityLivingBase thrower) {
		// The pearl goes into the thrower's field_70170_p with the thrower as its owner.
		thrower.field_70170_p.spawnEntityInWorld(new EntityEnderPearl(thrower.field_70170_p, thrower));
	}

	/**
	 * No exploding entity, strength 3.
	 */
	public static void explode(World world, double x, double y, double z) { world.createExplosion(null, x, y, z, 3); }

	/** Sleeps on the calling thread; the milliseconds it slept. */
	public static long sleep(long millis) {
		long start = System.currentTimeMillis();
		try {
			// An interrupt ends the sleep early; catching it leaves the thread's interrupt status
			// cleared.
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// woken
		}
		// Wall time is measured even after an interrupt, so a 3000 ms sleep woken at about 200 ms
		// returns about 200, which SleepTest expects to be under 1000.
		return System.currentTimeMillis() - start;
	}
}
