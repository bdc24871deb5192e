// Stand-in of Minecraft 1.7.10's launcher: loads the mods of a folder, starts the integrated server
// and the client, logs the player in, ticks 20 times a second and takes the player's actions as lines.
package net.minecraft.client.main;

import cpw.mods.fml.common.Loader;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class Main {
	public static void main(String[] args) throws Exception {
		// Takes a mods folder as the first argument, defaulting to mods, where the real launcher
		// takes named options such as --username.
		Loader.instance().loadMods(new File(args.length > 0 ? args[0] : "mods"));
		Minecraft mc = Minecraft.func_71410_x();
		mc.launchIntegratedServer("world", "New World");
		// One fixed 50 ms schedule drives the server tick, the client tick and one frame together,
		// where Minecraft times the integrated server on its own and draws frames apart from
		// ticks; a failing tick is printed and ticking goes on, where Minecraft would stop with a
		// crash report.
		Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(() -> {
			try {
				mc.runTick();
			} catch (RuntimeException | Error e) {
				e.printStackTrace();
			}
		}, 0, 50, TimeUnit.MILLISECONDS);
		String help = "commands: swing, drop, say TEXT, console COMMAND, status, quit";
		System.out.println(help);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
			String rest = line.substring(line.indexOf(' ') + 1);
			MinecraftServer server = mc.func_71401_C();
			try {
				switch (line.split(" ")[0]) {
					case "swing" -> mc.thread.run(mc::swingItem);
					case "drop" -> mc.thread.run(mc::dropItem);
					case "say" -> System.out.println("[say] " + (mc.typeChat(rest) ? "done" : "cancelled"));
					case "console" -> System.out.println("[console] "
							+ (server.thread.call(() -> server.commands.executeCommand(server, rest)) ? "done" : "cancelled"));
					case "status" -> {
						server.thread.run(() -> Arrays.stream(server.field_71305_c).forEach(world -> print("server", world)));
						mc.thread.run(() -> {
							if (mc.field_71441_e != null) print("client", mc.field_71441_e);
							System.out.println("screen " + (mc.field_71462_r == null ? "none" : mc.field_71462_r.getClass().getSimpleName())
									+ ", boss bar " + mc.bossBarShown + ", particles " + mc.field_71452_i.particles
									+ " (setting " + mc.field_71474_y.field_74362_aa + ")");
						});
					}
					default -> System.out.println(help);
				}
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
		System.exit(0);
	}

	/** Time, weather, blocks and tile entities; each entity, also those gone since the last status. */
	private static void print(String side, World world) {
		List<Entity> entities = new ArrayList<>(world.field_72996_f);
		entities.addAll(world.left);
		world.left.clear();
		if (entities.isEmpty()) return;
		System.out.printf("%s world %d: time %d, rain %b, thunder %b, blocks %s, tile entities %s%n", side, world.dimension,
				world.func_72820_D(), world.func_72912_H().func_76059_o(), world.func_72912_H().func_76061_m(),
				world.blocks.entrySet().stream().map(block -> block.getKey() + " " + block.getValue().name).toList(), world.tiles);
		for (Entity entity : entities) {
			String line = String.format("  %s #%d at %.1f %.1f %.1f, dead %b", entity.getClass().getSimpleName(), entity.func_145782_y(),
					entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70128_L);
			if (entity instanceof EntityLivingBase living) line += ", health " + living.func_110143_aJ() + ", effects "
					+ living.func_70651_bq().stream().map(PotionEffect::func_76456_a).toList();
			if (world.isRemote) line += ", drawn " + RenderManager.field_78727_a.drawn.contains(entity);
			if (entity instanceof EntityPlayer player) line += String.format(", dimension %d, slot 0 %s, held %s, invulnerable %b,"
					+ " flying %b, may fly %b", player.field_71093_bK, stack(player.field_71071_by.func_70301_a(0)), stack(player.getHeldItem()),
					player.field_71075_bZ.field_75102_a, player.field_71075_bZ.field_75100_b, player.field_71075_bZ.field_75101_c);
			System.out.println(line);
		}
	}

	private static String stack(ItemStack stack) {
		return stack == null ? "empty" : stack.func_77973_b().getClass().getSimpleName() + (stack.func_77948_v() ? " (glint)" : "");
	}
}
