// Stand-in of Minecraft 1.7.10.
package net.minecraft.client.audio;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.entity.Entity;

public class SoundHandler {
	public final List<String> playing = new CopyOnWriteArrayList<>();

	public void playSound(String name, Entity at) {
		playing.add(name);
		System.out.println("[sound] " + name + " (" + at.getClass().getSimpleName() + ")");
	}

	public void func_147689_b() { playing.clear(); }
}
