// Stand-in of Minecraft 1.7.10.
package net.minecraft.client.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class I18n {
	public static final Map<String, String> table = new ConcurrentHashMap<>();

	public static String func_135052_a(String key, Object... args) {
		String format = table.get(key);
		// A bad format throws here, while the game returns "Format error: " followed by the
		// format.
		return format == null ? key : String.format(format, args);
	}
}
