// Stand-in of Minecraft 1.7.10: the client, on the "Client thread": its world and player,
// the screen, the HUD, sounds and particles, and the integrated server it runs beside.
package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.TickEvent;
import java.util.*;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.GameThread;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.input.Keyboard;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public final GameThread thread = new GameThread("Client thread");
	public volatile EntityClientPlayerMP field_71439_g;
	public volatile WorldClient field_71441_e;
	public volatile GuiScreen field_71462_r;
	public final GameSettings field_71474_y = new GameSettings();
	public final EffectRenderer field_71452_i = new EffectRenderer();
	private final SoundHandler soundHandler = new SoundHandler();
	private final NetHandlerPlayClient netHandler = new NetHandlerPlayClient();
	private volatile IntegratedServer server;
	/** Chat received since the last frame; the lines the chat overlay showed. */
	public final List<String> chatReceived = new ArrayList<>();
	public final List<String> chatShown = new ArrayList<>();
	public boolean bossBarShown;

	public static Minecraft func_71410_x() { return instance; }
	public SoundHandler func_147118_V() { return soundHandler; }
	public NetHandlerPlayClient func_147114_u() { return netHandler; }
	public IntegratedServer func_71401_C() { return server; }

	public void func_147108_a(GuiScreen gui) {
		GuiOpenEvent event = new GuiOpenEvent(gui);
		if (MinecraftForge.EVENT_BUS.post(event)) return;
		field_71462_r = event.gui;
		System.out.println("[screen] " + (event.gui == null ? "closed" : event.gui.getClass().getSimpleName() + " opened"));
	}

	/** Starts the integrated server on the saved world (the same one again, if it ran before). */
	public void launchIntegratedServer(String folderName, String worldName) {
		if (server == null) server = new IntegratedServer(folderName, worldName);
		server.startServer("Player");
	}

	/** The client's player (new, or after a respawn) in the world of the server's player. */
	public void joinWorld(EntityPlayerMP serverPlayer) {
		if (field_71441_e == null || field_71441_e.dimension != serverPlayer.field_71093_bK) {
			field_71441_e = new WorldClient(serverPlayer.field_71093_bK);
		}
		if (field_71439_g != null) field_71441_e.func_72900_e(field_71439_g);
		EntityClientPlayerMP player = new EntityClientPlayerMP(field_71441_e, serverPlayer.name);
		player.entityId = serverPlayer.entityId;
		player.func_70107_b(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v);
		field_71439_g = player;
		field_71441_e.spawnEntityInWorld(player);
		if (field_71462_r != null) func_147108_a(null);
	}

	public void setPlayerHealth(float health) {
		if (field_71439_g == null) return;
		field_71439_g.func_70606_j(health);
		if (health <= 0 && !(field_71462_r instanceof GuiGameOver)) func_147108_a(new GuiGameOver());
	}

	/** One game tick: the server's, then the client's and a frame; waits for both. */
	public void runTick() {
		IntegratedServer running = server;
		if (running != null && running.func_71278_l()) running.thread.run(running::tick);
		thread.run(() -> {
			EventBus bus = FMLCommonHandler.instance().bus();
			bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
			if (field_71441_e != null) field_71441_e.update();
			bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			frame(bus);
		});
	}

	private void frame(EventBus bus) {
		bus.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
		RenderManager.field_78727_a.drawn.clear();
		WorldClient world = field_71441_e;
		if (world != null) {
			for (Entity entity : new ArrayList<>(world.field_72996_f)) RenderManager.field_78727_a.renderEntity(entity);
			boolean dragon = world.field_72996_f.stream().anyMatch(entity -> entity instanceof EntityDragon);
			bossBarShown = dragon && !MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType.BOSSHEALTH));
		}
		if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Chat())) {
			for (String line : chatReceived) System.out.println("[chat] " + line);
			chatShown.addAll(chatReceived);
		}
		chatReceived.clear();
		GuiScreen gui = field_71462_r;
		if (gui != null && !MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Pre(gui)) && !gui.drawn) {
			gui.drawn = true;
			System.out.println("[screen] " + gui.getClass().getSimpleName() + " drawn");
		}
		bus.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
	}

	/** The server's end of the player's connection; on the server thread. */
	private NetHandlerPlayServer connection() { return server.func_71203_ab().player().field_71135_a; }

	/** The player swings the held item: on the client, then on the server. */
	public void swingItem() {
		field_71439_g.swingItem();
		server.thread.execute(() -> connection().player.swingItem());
	}

	public void dropItem() { server.thread.execute(() -> connection().processDrop()); }

	/** The player types a line, holding Enter down until the server has handled it; false when cancelled. */
	public boolean typeChat(String line) {
		Keyboard.setKeyDown(Keyboard.KEY_RETURN, true);
		try {
			return server.thread.call(() -> connection().processChatMessage(line));
		} finally {
			Keyboard.setKeyDown(Keyboard.KEY_RETURN, false);
		}
	}
}
