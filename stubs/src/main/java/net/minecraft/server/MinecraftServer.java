// Stand-in of Minecraft 1.7.10: the server: its worlds, players and commands, on the
// "Server thread". It stops on a disconnect and may start again on the same worlds.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.command.*;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.GameThread;
import net.minecraft.world.*;

public abstract class MinecraftServer implements ICommandSender {
	private static MinecraftServer server;
	public final GameThread thread = new GameThread("Server thread");
	public final WorldServer[] field_71305_c;
	public final CommandHandler commands = new CommandHandler();
	private final ServerConfigurationManager players = new ServerConfigurationManager(this);
	private final String folderName;
	private final String worldName;
	private volatile boolean running;
	private volatile boolean stopped;

	protected MinecraftServer(String folderName, String worldName) {
		server = this;
		this.folderName = folderName;
		this.worldName = worldName;
		field_71305_c = new WorldServer[] {new WorldServer(0), new WorldServer(-1), new WorldServer(1)};
	}

	public static MinecraftServer func_71276_C() { return server; }
	public boolean func_71241_aa() { return stopped; }
	public boolean func_71278_l() { return running; }
	public String func_71270_I() { return folderName; }
	public String func_71221_J() { return worldName; }
	public ServerConfigurationManager func_71203_ab() { return players; }

	public WorldServer worldServerForDimension(int dimension) {
		for (WorldServer world : field_71305_c) if (world.dimension == dimension) return world;
		// An unknown dimension gives the overworld here; Forge's server loads that dimension
		// instead.
		return field_71305_c[0];
	}

	public String func_70005_c_() { return "Server"; }
	public World getEntityWorld() { return field_71305_c[0]; }

	/** Starts the server (again) and logs the player in. */
	public void startServer(String playerName) {
		stopped = false;
		running = true;
		thread.execute(() -> players.login(playerName));
	}

	/** Stops the server with its player out of it. */
	public void stopServer() {
		// Nothing is saved here, unlike Minecraft's stopServer, which saves the players and the
		// worlds.
		running = false;
		stopped = true;
		thread.execute(players::logout);
	}

	public void tick() {
		EventBus bus = FMLCommonHandler.instance().bus();
		bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (WorldServer world : field_71305_c) {
			bus.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
			world.update();
			bus.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
		}
		bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		// Health goes to the client after every tick; Minecraft's player sends it only when it
		// changed.
		players.sendHealth();
	}
}
