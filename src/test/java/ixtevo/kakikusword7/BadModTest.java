/*
 * Drives the shared game through harm to the player, a wrong-looking client and another mod's
 * things, and checks that each ends in a respawn, a kick with the world loaded again, or removal
 * with a chat message. Tests run in name order on the one game GameTest starts, so each begins
 * from the state the one before left. Each test reads the server player through player() afresh,
 * and a different object from the one kept in before is how it sees that a respawn happened.
 */
package ixtevo.kakikusword7;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.*;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import org.junit.jupiter.api.*;
import othermod.OtherMod;

@TestMethodOrder(MethodOrderer.MethodName.class)
class BadModTest extends GameTest {
	@Test
	void j08_playerIsInvulnerableAndItsAttackerBecomesBad() {
		EntityPlayerMP before = player();
		// The typed kill is accepted, yet func_110143_aJ must still give 20 when checked next on
		// the server thread.
		assertTrue(mc.typeChat("/kill Player"));
		onServer(() -> {
			assertEquals(20, before.func_110143_aJ());
			// EventBus.post returns whether the event ended canceled, so both the death and the
			// lightning strike of the player must have been canceled by a listener.
			assertTrue(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(before, new DamageSource("test", null))));
			assertTrue(MinecraftForge.EVENT_BUS.post(new EntityStruckByLightningEvent(before)));
			// OtherMod.attack deals 4, but the value must stay 20 afterwards.
			OtherMod.attack(player());
			assertEquals(20, player().func_110143_aJ());
		});
		// Fifteen ticks give the game time to replace the player, and a new object from player()
		// shows it did.
		tick(15);
		assertNotSame(before, player());
	}

	@Test
	void j10_respawnKeepsSlotCapabilitiesAndPlaceAndRevives() {
		// Slot index 2 and field_75100_b on the client, and a field_70177_z of 45 on the server,
		// are set so the checks after the respawn can see them kept on both sides.
		onClient(() -> {
			mc.field_71439_g.field_71071_by.field_70461_c = 2;
			mc.field_71439_g.field_71075_bZ.field_75100_b = true;
		});
		onServer(() -> player().field_70177_z = 45);
		tick(3);
		// func_70606_j(0) on the server forces the respawn path without a command; afterwards no
		// screen may stay open on the client.
		onServer(() -> player().func_70606_j(0));
		tick(15);
		onClient(() -> {
			assertNull(mc.field_71462_r);
			EntityClientPlayerMP client = mc.field_71439_g;
			assertTrue(client.field_71071_by.field_70461_c == 2 && client.field_71075_bZ.field_75100_b && client.field_70177_z == 45);
		});
		assertTrue(player().func_110143_aJ() == 20 && player().field_70177_z == 45);
		// The overworld's keepInventory rule must read "true" after the respawn.
		assertEquals("true", overworld().func_72912_H().func_82574_x().getGameRuleStringValue("keepInventory"));
		onClient(() -> {
			// A client-only player set to 0 and marked with field_70128_L must come back from
			// spawning with 19.9F and field_70128_L false; it is removed again so later tests see
			// an unchanged client world.
			EntityClientPlayerMP dead = new EntityClientPlayerMP(mc.field_71441_e, "Dead");
			dead.func_70606_j(0);
			dead.field_70128_L = true;
			mc.field_71441_e.spawnEntityInWorld(dead);
			assertTrue(dead.func_110143_aJ() == 19.9F && !dead.field_70128_L);
			mc.field_71441_e.func_72900_e(dead);
		});
	}

	@Test
	void j12_gameOverIsNeverDrawn() {
		// Seven GuiGameOver screens are opened in turn, and each must stay undrawn through the one
		// tick that would render it.
		for (int i = 0; i < 7; i++) {
			GuiGameOver gameOver = new GuiGameOver();
			onClient(() -> mc.func_147108_a(gameOver));
			tick(1);
			assertFalse(gameOver.drawn);
		}
		tick(15);
	}

	@Test
	void j13_aClientThatLooksWrongForHalfASecondIsRespawned() throws Exception {
		EntityPlayerMP before = player();
		// Dropping the client player from field_73010_i makes the client look wrong; tickFor runs
		// 2000 ms of real time, well past the half second in the name, and a new server player
		// must result.
		onClient(() -> mc.field_71441_e.field_73010_i.remove(mc.field_71439_g));
		tickFor(2000);
		assertNotSame(before, player());
	}

	@Test
	void j15_gameOverInAnotherDimensionKicksAndTheSameWorldLoadsAgain() {
		WorldServer[] worlds = server.field_71305_c;
		onClient(() -> {
			mc.field_71439_g.field_71093_bK = -1;
			mc.func_147108_a(new GuiGameOver());
		});
		// The |= keeps a true once seen, so GuiDisconnected and func_71241_aa need to be true
		// together on just one of the 30 ticks.
		boolean disconnected = false;
		for (int i = 0; i < 30; i++) {
			tick(1);
			disconnected |= mc.field_71462_r instanceof GuiDisconnected && server.func_71241_aa();
		}
		assertTrue(disconnected && server.func_71278_l());
		// After the kick the integrated server holds the same WorldServer array, the client is
		// back in dimension 0 and the overworld lists the player.
		assertSame(worlds, mc.func_71401_C().field_71305_c);
		assertEquals(0, mc.field_71439_g.field_71093_bK);
		assertTrue(overworld().field_72996_f.contains(player()));
	}

	@Test
	void j20_badModsItemsTileEntitiesAndBlocksAreRemovedWithAMessage() {
		onServer(() -> {
			// Two ticks after one Thing goes into field_70462_a, one into field_70460_b and a
			// crate is placed, all must be gone and chat must show one item message and one block
			// message.
			player().field_71071_by.field_70462_a[4] = new ItemStack(new OtherMod.Thing());
			player().field_71071_by.field_70460_b[0] = new ItemStack(new OtherMod.Thing());
			OtherMod.place(overworld(), 5, 60, 5);
		});
		tick(2);
		assertTrue(player().field_71071_by.field_70462_a[4] == null && player().field_71071_by.field_70460_b[0] == null);
		assertTrue(overworld().tiles.isEmpty() && overworld().blocks.isEmpty());
		assertTrue(mc.chatShown.containsAll(List.of("An item of a harmful mod was removed.", "A block of a harmful mod was removed.")));
	}
}
