/*
 * Follows the kill sword through one session in name order: it returns to slot 0, a swing clears
 * other entities and OtherMod's things at once, the killing state that follows cleans the world
 * each tick and cancels most events, tossing the sword ends it, and an entity class with no
 * renderer gets a fake one. Each test depends on what the one before left: j4 and j5 need killing
 * still on after j3's swing, and j6 ends it.
 */
package ixtevo.kakikusword7;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.world.*;
import org.junit.jupiter.api.*;
import othermod.OtherMod;

@TestMethodOrder(MethodOrderer.MethodName.class)
class SwordTest extends GameTest {
	static boolean swordInSlot0(EntityPlayer player) {
		// Called for both the server and the client player.
		return player.field_71071_by.func_70301_a(0).func_77973_b() instanceof IxtevoSwordKill;
	}

	@Test
	void j2_swordGoesBackToSlotZero() {
		onServer(() -> player().field_71071_by.func_70299_a(0, new ItemStack(new Item())));
		onClient(() -> mc.field_71439_g.field_71071_by.func_70299_a(0, new ItemStack(new Item())));
		// Both sides get a plain Item in slot 0, and eight ticks later each must have the sword
		// back.
		tick(8);
		assertTrue(swordInSlot0(player()) && swordInSlot0(mc.field_71439_g));
	}

	@Test
	void j3_swingKillsEntitiesAndOtherModsThings() {
		assertTrue(mc.typeChat("/summon Ghast") && mc.typeChat("/summon EnderDragon"));
		// Captured before the swing, in summon order, so the dragon is last, which the cast below
		// relies on.
		Entity[] mobs = overworld().field_72996_f.stream().filter(entity -> !(entity instanceof EntityPlayer)).toArray(Entity[]::new);
		onServer(() -> {
			player().field_71071_by.func_70299_a(5, new ItemStack(new OtherMod.Thing()));
			player().field_71071_by.func_70299_a(6, new ItemStack(new ItemBlock(OtherMod.crate)));
			player().field_71071_by.field_70460_b[1] = new ItemStack(new OtherMod.Thing());
			OtherMod.place(overworld(), 10, 64, 10);
		});
		// No tick separates the swing from the checks, so its effects must be immediate.
		onClient(mc::swingItem);
		onServer(() -> {
			// Every mob must sit at field_70163_u -10000, be marked field_70128_L and be gone from
			// the list; the dragon also reads 199 in field_70995_bG and 0 from func_110143_aJ,
			// leaving only the player.
			for (Entity mob : mobs) assertTrue(mob.field_70163_u == -10000 && mob.field_70128_L && !overworld().field_72996_f.contains(mob));
			EntityDragon dragon = (EntityDragon) mobs[mobs.length - 1];
			assertTrue(dragon.field_70995_bG == 199 && dragon.func_110143_aJ() == 0);
			assertEquals(1, overworld().field_72996_f.size());
			InventoryPlayer inventory = player().field_71071_by;
			assertTrue(inventory.func_70301_a(5) == null && inventory.func_70301_a(6) == null && inventory.field_70460_b[1] == null);
			assertTrue(overworld().tiles.isEmpty() && overworld().blocks.isEmpty());
		});
		onClient(() -> assertEquals(1, mc.field_71441_e.field_72996_f.size()));
	}

	@Test
	void j4_killingGoesOnAndKeepsTheWorldFine() {
		onServer(() -> {
			// Both WorldInfo flags set, time 12000, and a lightning bolt and a Ghast added
			// straight to the lists instead of spawned.
			overworld().func_72912_H().func_76084_b(true);
			overworld().func_72912_H().func_76069_a(true);
			overworld().func_72877_b(12000);
			overworld().field_73007_j.add(new EntityLightningBolt(overworld()));
			overworld().field_72996_f.add(new EntityGhast(overworld()));
		});
		onClient(() -> {
			mc.func_147118_V().playing.add("mob.ghast.moan");
			mc.field_71452_i.addEffect("explode");
		});
		// Ten ticks later the flags are false, the time is under 100, the bolt, Ghast, sound and
		// particle are gone, field_74362_aa is 2, and both sides' held items give func_77948_v
		// true.
		tick(10);
		onServer(() -> {
			assertFalse(overworld().func_72912_H().func_76059_o() || overworld().func_72912_H().func_76061_m());
			assertTrue(overworld().func_72820_D() < 100 && overworld().field_73007_j.isEmpty());
			assertEquals(1, overworld().field_72996_f.size());
			assertTrue(player().getHeldItem().func_77948_v());
		});
		onClient(() -> {
			assertTrue(mc.func_147118_V().playing.isEmpty() && mc.field_71452_i.particles.isEmpty());
			assertEquals(2, mc.field_71474_y.field_74362_aa);
			assertTrue(mc.field_71439_g.getHeldItem().func_77948_v());
		});
	}

	@Test
	void j5_killingCancelsSpawnsSoundsExplosionsLightningChatOverlaysAndConsoleCommands() {
		// While killing, typed chat and console commands are refused.
		assertFalse(mc.typeChat("hello"));
		assertFalse(console("time set 5"));
		EntityGhast ghast = new EntityGhast(overworld());
		onServer(() -> assertTrue(MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(ghast, overworld()))));
		for (var event : new cpw.mods.fml.common.eventhandler.Event[] {new WorldEvent.PotentialSpawns(), new PlaySoundAtEntityEvent(ghast),
				new ExplosionEvent.Start(), new EntityStruckByLightningEvent(ghast), new RenderGameOverlayEvent.Chat(),
				new RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType.BOSSHEALTH)}) {
			// Each event must end canceled; a failure names its class.
			assertTrue(MinecraftForge.EVENT_BUS.post(event), event.getClass().getName());
		}
		// A sound at the player itself is not canceled.
		assertFalse(MinecraftForge.EVENT_BUS.post(new PlaySoundAtEntityEvent(player())));
	}

	@Test
	void j6_tossKeepsTheSwordAndEndsKilling() {
		// Dropping keeps the sword in slot 0 but ends killing: func_77948_v turns false and chat
		// works again.
		onClient(mc::dropItem);
		tick(10);
		assertTrue(swordInSlot0(player()) && !player().getHeldItem().func_77948_v());
		assertTrue(mc.typeChat("hello"));
		tick(1);
		assertTrue(mc.chatShown.contains("<Player> hello"));
	}

	@Test
	void j7_unrenderedClassGetsTheFakeRendererAndItsFirstJoinIsCancelled() {
		// Of two Critter spawns a tick apart, the first join is canceled and the class gets
		// IxtevoSwordKill_FakeRenderer; the client then holds one Critter, which RenderManager
		// never draws.
		for (int i = 0; i < 2; i++) {
			onServer(() -> overworld().spawnEntityInWorld(new OtherMod.Critter(overworld())));
			tick(1);
		}
		assertInstanceOf(IxtevoSwordKill_FakeRenderer.class, RenderManager.field_78727_a.field_78729_o.get(OtherMod.Critter.class));
		onClient(() -> {
			assertEquals(1, mc.field_71441_e.field_72996_f.stream().filter(entity -> entity instanceof OtherMod.Critter).count());
			assertTrue(RenderManager.field_78727_a.drawn.stream().noneMatch(entity -> entity instanceof OtherMod.Critter));
		});
	}
}
