// Stand-in of Minecraft 1.7.10.
package net.minecraft.world.storage;

import net.minecraft.world.GameRules;

public class WorldInfo {
	public long time;
	private boolean raining;
	private boolean thundering;
	private boolean field_76111_s;
	private final GameRules rules = new GameRules();
	public int spawnX;
	public int spawnY = 64;
	public int spawnZ;

	public boolean func_76059_o() { return raining; }
	public void func_76084_b(boolean raining) { this.raining = raining; }
	public boolean func_76061_m() { return thundering; }
	public void func_76069_a(boolean thundering) { this.thundering = thundering; }
	public GameRules func_82574_x() { return rules; }
	/**
	 * Hardcore mode is always off here, as nothing sets the flag.
	 */
	public boolean func_76093_s() { return field_76111_s; }
}
