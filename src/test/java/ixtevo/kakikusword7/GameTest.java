package ixtevo.kakikusword7;

import cpw.mods.fml.common.Loader;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import org.junit.jupiter.api.BeforeAll;
import othermod.OtherMod;

/** The game with this mod and another one, loaded by the host's Loader; each test class runs in a JVM of its own. */
abstract class GameTest {
	static final Minecraft mc = Minecraft.func_71410_x();
	static MinecraftServer server;

	@BeforeAll
	static void startGame() throws Exception {
		Loader.instance().loadMods(IxtevoSword7.class, OtherMod.class);
		mc.launchIntegratedServer("world", "New World");
		server = mc.func_71401_C();
		tick(3);
	}

	static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) mc.runTick();
	}

	/** Ticks, 20 ms apart so that the server does not lag, for the given time. */
	static void tickFor(long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) mc.runTick();
	}

	static void onServer(Runnable task) { server.thread.run(task); }

	static void onClient(Runnable task) { mc.thread.run(task); }

	static boolean console(String command) { return server.thread.call(() -> server.commands.executeCommand(server, command)); }

	static EntityPlayerMP player() { return server.thread.call(server.func_71203_ab()::player); }

	static WorldServer overworld() { return server.field_71305_c[0]; }
}
