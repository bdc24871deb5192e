/*
 * Checks the mod's guards on a running game: refreshing a targeted player, refusing entity joins
 * off the game threads or while the server lags, undoing large moves and harmful changes,
 * restoring the client player, telling typed commands from console ones, and canceling explosions
 * during lag. Tests run in name order on one shared game, so positions carry over: x is 10 after
 * j13, 100 after j16 and 130 after j17.
 */
package ixtevo.kakikusword7;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.common.*;
import java.util.*;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.init.Blocks;
import net.minecraft.item.*;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.storage.WorldInfo;
import org.junit.jupiter.api.*;
import othermod.OtherMod;
import secondmod.SecondMod;

@TestMethodOrder(MethodOrderer.MethodName.class)
class GuardTest extends GameTest {
	/**
	 * Reads through player() on each call, so it sees whichever server player object is current.
	 */
	static double x() { return player().field_70165_t; }

	@Test
	void j09_targetedPlayerIsRefreshed() {
		assertTrue(mc.typeChat("/summon Ghast"));
		tick(1);
		// One tick after a Ghast is summoned, the server player must read 1 in field_70173_aa and
		// 5 in field_70172_ad.
		assertTrue(player().field_70173_aa == 1 && player().field_70172_ad == 5);
	}

	@Test
	void j11_joinsAreCancelledWhileTheServerLagsOrOffTheGameThreads() throws Exception {
		onServer(() -> { // the guard as it is before the first server tick
			// Zeroing both timing fields of the mod's PlayerHelper puts it back to its state
			// before the first tick; a join on the server thread must then still pass.
			for (String field : new String[] {"mServerTickTime", "mServerTickSpan"})
				ObfuscationReflectionHelper.setPrivateValue(PlayerHelper.class, IxtevoSword7.gPlayerHelper, 0L, field);
			assertTrue(overworld().spawnEntityInWorld(new EntityGhast(overworld())));
		});
		tick(1);
		// After one tick a join on the server thread passes and one from this test thread is
		// refused; after 250 ms with no tick the server counts as lagging and refuses a join even
		// on its own thread.
		onServer(() -> assertTrue(overworld().spawnEntityInWorld(new EntityGhast(overworld()))));
		assertFalse(overworld().spawnEntityInWorld(new EntityGhast(overworld())));
		Thread.sleep(250);
		onServer(() -> assertFalse(overworld().spawnEntityInWorld(new EntityGhast(overworld()))));
		// A typed summon afterwards must still reach the client world, found there at x 3.
		assertTrue(mc.typeChat("/summon Ghast 3 64 3"));
		onClient(() -> assertTrue(mc.field_71441_e.field_72996_f.stream().anyMatch(entity -> entity.field_70165_t == 3)));
	}

	@Test
	void j13_serverGuardUndoesBigMovesAndRemovesHarm() {
		tick(6);
		assertTrue(console("tp Player 10 64 0"));
		tick(3);
		// A teleport to x 10 is kept, but the 25-block jump to 35 is undone back to 10.
		assertEquals(10, x());
		console("tp Player 35 64 0");
		tick(3);
		assertEquals(10, x());
		// A drop to y 0, the effects 2, 19 and 1, a crate at 50,64,50 and field_76111_s set true
		// must all be undone within three ticks: x still 10, spawn chunk and world spawn at 10,
		// only effect 1 left, field_147482_g empty and func_76093_s false.
		console("tp Player 12 0 0");
		for (int effect : new int[] {2, 19, 1}) console("effect Player " + effect);
		onServer(() -> {
			OtherMod.place(overworld(), 50, 64, 50);
			ObfuscationReflectionHelper.setPrivateValue(WorldInfo.class, overworld().func_72912_H(), true, "field_76111_s");
		});
		tick(3);
		onServer(() -> {
			assertEquals(10, x());
			assertTrue(player().field_71075_bZ.field_75101_c && player().field_71075_bZ.field_75100_b);
			assertEquals(10, player().spawnChunk.posX);
			assertEquals(10, overworld().func_72912_H().spawnX);
			assertEquals(List.of(1), player().func_70651_bq().stream().map(PotionEffect::func_76456_a).toList());
			assertTrue(overworld().field_147482_g.isEmpty());
			assertFalse(overworld().func_72912_H().func_76093_s());
		});
	}

	@Test
	void j14_clientGuardKeepsThePlayerInvulnerableVisibleAndPumpkinFree() {
		onClient(() -> {
			mc.field_71439_g.field_71075_bZ.field_75102_a = false;
			mc.field_71439_g.func_82142_c(true);
			mc.field_71439_g.field_71071_by.field_70460_b[3] = new ItemStack(new ItemBlock(Blocks.field_150423_aK));
		});
		tick(8);
		onClient(() -> {
			// Eight ticks later all three client changes are undone; the ItemBlock has left
			// field_70460_b[3] but must turn up in field_70462_a, so it was moved, not deleted.
			assertTrue(mc.field_71439_g.field_71075_bZ.field_75102_a && !mc.field_71439_g.invisible);
			assertNull(mc.field_71439_g.field_71071_by.field_70460_b[3]);
			assertTrue(Arrays.stream(mc.field_71439_g.field_71071_by.field_70462_a).anyMatch(s -> s != null && s.func_77973_b() instanceof ItemBlock));
		});
	}

	@Test
	void j16_playerCommandsNeedEnterTypedTpStaysAndConsolePortalsAreCancelled() {
		// A command handed to the player's handler without being typed is refused, while the typed
		// /tp to x 100 is kept despite its size.
		onServer(() -> assertFalse(player().field_71135_a.processChatMessage("/time set 5")));
		assertTrue(mc.typeChat("/tp 100 64 0"));
		tick(6);
		assertEquals(100, x());
		// Console placement of a portal is refused, with or without the trailing 0.
		assertFalse(console("setblock 0 70 0 portal 0"));
		assertFalse(console("setblock 0 71 0 portal"));
	}

	@Test
	void j17_enderPearlMoveStays() {
		// OtherMod's pearl moves the player from 100 to 130, and unlike the console teleport in
		// j13 this move is kept.
		onServer(() -> OtherMod.throwPearl(player()));
		tick(6);
		assertEquals(130, x());
	}

	@Test
	void j18_explosionsAreCancelledWhileTheServerLags() throws Exception {
		onServer(() -> overworld().func_147449_b(20, 64, 20, Blocks.stone));
		// With no tick for 250 ms the server lags, so the explosion leaves the stone; after two
		// ticks the same explosion turns it into Blocks.field_150350_a.
		Thread.sleep(250);
		onServer(() -> OtherMod.explode(overworld(), 20, 64, 20));
		assertEquals(Blocks.stone, overworld().func_147439_a(20, 64, 20));
		tick(2);
		onServer(() -> OtherMod.explode(overworld(), 20, 64, 20));
		assertEquals(Blocks.field_150350_a, overworld().func_147439_a(20, 64, 20));
	}

	@Test
	void j20_gameOverNamesTheOnlyOtherModOrTheOneWhoseItemThePlayerHoldsBad() {
		for (Item item : new Item[] {new OtherMod.Thing(), new SecondMod.Gadget()}) {
			// The first pass leaves OtherMod as the only other mod; before the second, SecondMod
			// joins the mod list, so the Gadget in slot 9 must decide which mod is meant.
			if (item instanceof SecondMod.Gadget) Loader.instance().getModList().add(new FMLModContainer(new SecondMod()));
			onServer(() -> player().field_71071_by.field_70462_a[9] = new ItemStack(item));
			onClient(() -> {
				mc.field_71439_g.field_71071_by.field_70462_a[9] = new ItemStack(item);
				mc.func_147108_a(new net.minecraft.client.gui.GuiGameOver());
			});
			tick(15);
			// After the game over screen and 15 ticks, the foreign item in the server player's
			// slot 9 must be gone.
			assertNull(player().field_71071_by.field_70462_a[9]);
		}
	}
}
