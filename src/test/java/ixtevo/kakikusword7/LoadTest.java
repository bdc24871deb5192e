/*
 * Checks what loading leaves behind and the MyLib helpers: the sword and its name fields, the
 * handlers on both buses, the IxtevoPig2 entity, the removal of OtherMod's listeners, and how
 * another mod's code is recognized. Listener text is gathered from every ListenerList for one bus,
 * so a handler is found by a class or package name inside its ASMEventHandler text.
 */
package ixtevo.kakikusword7;

import static org.junit.jupiter.api.Assertions.*;

import cpw.mods.fml.common.*;
import cpw.mods.fml.common.eventhandler.*;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.registry.*;
import java.util.*;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;
import othermod.OtherMod;

class LoadTest extends GameTest {
	/**
	 * Mods register on both buses, so each check runs over both.
	 */
	static final EventBus[] buses = {MinecraftForge.EVENT_BUS, FMLCommonHandler.instance().bus()};

	/** The text of every listener on the bus, read as PlayerHelper reads it. */
	static String listeners(EventBus bus) {
		// busID is private in EventBus and selects this bus's listeners in each ListenerList.
		int busID = ObfuscationReflectionHelper.getPrivateValue(EventBus.class, bus, "busID");
		StringBuilder text = new StringBuilder();
		// Each ASMEventHandler prints as "ASM: " plus its target and method descriptor, so the
		// target's class or package name appears here.
		for (ListenerList list : allLists()) text.append(Arrays.toString(list.getListeners(busID)));
		return text.toString();
	}

	/**
	 * allLists is a static private field, hence the null instance.
	 */
	static List<ListenerList> allLists() { return ObfuscationReflectionHelper.getPrivateValue(ListenerList.class, null, "allLists"); }

	@Test
	void j1_loadRegistersTheSwordTheHandlersAndPig2() {
		Item sword = GameRegistry.items.get("ixtevo_sword_kill");
		assertEquals("ixtevo_sword_kill", ObfuscationReflectionHelper.getPrivateValue(Item.class, sword, "field_77774_bZ"));
		assertEquals("kakikusword7:ixtevo_sword_kill", ObfuscationReflectionHelper.getPrivateValue(Item.class, sword, "field_111218_cA"));
		for (EventBus bus : buses) assertTrue(listeners(bus).contains("PlayerHelper") && listeners(bus).contains("IxtevoSwordKill"));
		assertEquals(IxtevoPig2Entity.class, EntityRegistry.byName.get("kakikusword7.IxtevoPig2"));
		// The text comes from the mod's lang file, which Loader copied into I18n.table.
		assertEquals("Ixtevo Sword Kill", I18n.func_135052_a("item.ixtevo_sword_kill.name"));
	}

	@Test
	void j21_otherModsListenersLeaveBothBuses() throws Exception {
		// The checks follow one second of real-time ticking rather than a fixed count of ticks.
		tickFor(1000);
		// Index 1 is OtherMod because GameTest loads this mod first and OtherMod second.
		OtherMod other = (OtherMod) Loader.instance().getModList().get(1).getMod();
		int ticks = other.ticks;
		tick(5);
		// Were OtherMod's onClientTick still listening, its counter would rise over these 5 ticks.
		assertEquals(ticks, other.ticks);
		for (EventBus bus : buses) assertTrue(!listeners(bus).contains("othermod") && listeners(bus).contains("PlayerHelper"));
		// The number of ListenerLists must not grow over 300 ms.
		int lists = allLists().size();
		Thread.sleep(300);
		assertEquals(lists, allLists().size());
	}

	@Test
	void j22_pig2IsAGhastThatOinksUntilItIsRemoved() {
		assertTrue(mc.typeChat("/summon kakikusword7.IxtevoPig2"));
		// Eighty-one ticks after the summon the pig must exist on both sides with a pig sound
		// playing; once the server removes it and a tick passes, no listener text on either bus
		// may name IxtevoPig2Entity.
		tick(81);
		Entity pig = overworld().field_72996_f.stream().filter(entity -> entity instanceof IxtevoPig2Entity).findAny().orElseThrow();
		onClient(() -> assertTrue(mc.field_71441_e.field_72996_f.stream().anyMatch(entity -> entity instanceof IxtevoPig2Entity)));
		assertTrue(mc.func_147118_V().playing.contains("mob.pig.say"));
		onServer(() -> overworld().func_72900_e(pig));
		tick(1);
		for (EventBus bus : buses) assertFalse(listeners(bus).contains("IxtevoPig2Entity"));
	}

	@Test
	void otherModdedByTextClassPackageOrHandlerCacheButNeverOwn() throws Exception {
		// Another mod is recognized by text naming its package, by an object's class, and for
		// Hidden, whose handler text lacks the package, through its handler; the mod's own sword
		// and PlayerHelper handler must not count.
		assertTrue(MyLib.isThisOtherModded("made by othermod.OtherMod"));
		assertTrue(MyLib.isThisOtherModded(new OtherMod.Hidden()));
		assertFalse(MyLib.isThisOtherModded(IxtevoSword7.gIxtevoSwordKill));
		assertFalse(MyLib.isThisOtherModded(new ASMEventHandler(IxtevoSword7.gPlayerHelper,
				PlayerHelper.class.getMethod("onClientTick", TickEvent.ClientTickEvent.class))));
		ASMEventHandler hidden = new ASMEventHandler(new OtherMod.Hidden(), OtherMod.Hidden.class.getMethod("onTick", TickEvent.ClientTickEvent.class));
		assertFalse(hidden.toString().contains("othermod"));
		assertTrue(MyLib.isThisOtherModded(hidden));
		// Only othermod is listed, since SecondMod is not loaded in this class's game.
		assertEquals(List.of("othermod"), MyLib.getOtherModPackageNames());
	}

	@Test
	void getPlayerBySide() {
		// The test thread finds no player; each game thread gets its own side's player.
		assertNull(MyLib.getPlayer());
		onClient(() -> assertSame(mc.field_71439_g, MyLib.getPlayer()));
		onServer(() -> assertSame(player(), MyLib.getPlayer()));
	}
}
