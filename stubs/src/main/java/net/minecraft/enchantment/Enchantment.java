// Stand-in of Minecraft 1.7.10.
package net.minecraft.enchantment;

public class Enchantment {
	public static final Enchantment field_77342_w = new Enchantment(51);
	public final int effectId;

	/**
	 * Only the id is kept here, while the game's constructor also registers the enchantment under
	 * its id and throws on a duplicate.
	 */
	public Enchantment(int effectId) { this.effectId = effectId; }
}
