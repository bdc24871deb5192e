// Stand-in of Forge 1.7.10 (FML).
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.world.World;

public class TickEvent extends Event {
	public enum Phase { START, END }

	public final Side side;
	public final Phase phase;

	public TickEvent(Side side, Phase phase) {
		this.side = side;
		this.phase = phase;
	}

	public static class WorldTickEvent extends TickEvent {
		public final World world;

		public WorldTickEvent(Side side, Phase phase, World world) {
			super(side, phase);
			this.world = world;
		}
	}

	public static class ServerTickEvent extends TickEvent {
		public ServerTickEvent(Phase phase) { super(Side.SERVER, phase); }
	}

	public static class ClientTickEvent extends TickEvent {
		public ClientTickEvent(Phase phase) { super(Side.CLIENT, phase); }
	}

	/**
	 * Carries no partial-tick time, unlike FML's RenderTickEvent, which has a renderTickTime
	 * field.
	 */
	public static class RenderTickEvent extends TickEvent {
		public RenderTickEvent(Phase phase) { super(Side.CLIENT, phase); }
	}
}
