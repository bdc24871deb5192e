// Stand-in of Minecraft 1.7.10.
package net.minecraft.nbt;

import java.util.*;

public class NBTTagCompound {
	public final Map<String, Object> map = new HashMap<>();

	public void func_82580_o(String key) { map.remove(key); }
}
