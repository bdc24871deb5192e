// Stand-in of Forge 1.7.10 (FML).
package cpw.mods.fml.common.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.item.Item;

public class GameRegistry {
	public static final Map<String, Item> items = new ConcurrentHashMap<>();

	/**
	 * Keys items by the bare name; FML puts the active mod id in front.
	 */
	public static void registerItem(Item item, String name) { items.put(name, item); }
}
