// Stand-in of Minecraft 1.7.10.
package net.minecraft.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Block {
	public static final Map<String, Block> byName = new ConcurrentHashMap<>();
	public final String name;

	public Block(String name) {
		this.name = name;
		// Registers itself when constructed, which Minecraft's Block does not.
		byName.put(name, this);
	}
}
