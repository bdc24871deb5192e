package secondmod;

import cpw.mods.fml.common.Mod;
import net.minecraft.item.Item;

/** A second other mod, loaded after the first one, with an item of its own. */
@Mod(modid = "secondmod", version = "1")
public class SecondMod {
	public static class Gadget extends Item {}
}
