// Stand-in of Minecraft 1.7.10.
package net.minecraft.world;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameRules {
	/**
	 * Only keepInventory exists here; Minecraft also defines doFireTick, mobGriefing and other
	 * rules.
	 */
	private final Map<String, String> rules = new ConcurrentHashMap<>(Map.of("keepInventory", "false"));

	public void func_82764_b(String name, String value) { rules.put(name, value); }
	public String getGameRuleStringValue(String name) { return rules.get(name); }
}
