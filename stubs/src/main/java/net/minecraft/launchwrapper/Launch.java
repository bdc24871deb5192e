// Stand-in of LaunchWrapper (Minecraft 1.7.10's launcher): FML publishes here whether the game
// runs with readable names. The stand-in uses SRG names, so it does not.
package net.minecraft.launchwrapper;

import java.util.*;

public class Launch {
	public static Map<String, Object> blackboard = new HashMap<>(Map.of("fml.deobfuscatedEnvironment", false));
}
