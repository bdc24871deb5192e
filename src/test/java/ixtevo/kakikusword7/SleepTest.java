package ixtevo.kakikusword7;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.net.*;
import net.minecraft.entity.player.EntityPlayerMP;
import org.junit.jupiter.api.Test;
import othermod.OtherMod;

class SleepTest extends GameTest {
	/**
	 * The other mod's sleep, from a class loader of its own as the game's mod loader is: on Java 9+ a
	 * frame of the application class loader prints as "app//othermod...", which no mod package starts.
	 */
	static Method sleepOfOtherMod() throws Exception {
		URL[] classes = {OtherMod.class.getProtectionDomain().getCodeSource().getLocation()};
		ClassLoader loader = new URLClassLoader(classes, GameTest.class.getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (!name.startsWith("othermod.")) return super.loadClass(name, resolve);
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					return loaded != null ? loaded : findClass(name);
				}
			}
		};
		return loader.loadClass(OtherMod.class.getName()).getMethod("sleep", long.class);
	}

	@Test
	void j19_sleepInAnotherModOnAMainThreadIsWokenAndThatModBecomesBad() throws Exception {
		Method sleep = sleepOfOtherMod();
		EntityPlayerMP before = player();
		assertTrue((long) server.thread.call(() -> sleep.invoke(null, 3000)) < 1000);
		assertTrue((long) mc.thread.call(() -> sleep.invoke(null, 3000)) < 1000);
		tick(15);
		assertNotSame(before, player());
	}
}
