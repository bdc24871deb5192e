// Stand-in of Minecraft 1.7.10.
package net.minecraft.util;

import net.minecraft.client.resources.I18n;

public class ChatComponentTranslation implements IChatComponent {
	private final String key;
	private final Object[] args;

	public ChatComponentTranslation(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	/**
	 * Looks the key up in the client's I18n table, while the game translates through
	 * StatCollector.
	 */
	public String getUnformattedText() { return I18n.func_135052_a(key, args); }
}
