// Stand-in of Minecraft 1.7.10.
package net.minecraft.potion;

public class PotionEffect {
	private final int id;
	public int duration;

	public PotionEffect(int id, int duration) {
		this.id = id;
		this.duration = duration;
	}

	public int func_76456_a() { return id; }
}
