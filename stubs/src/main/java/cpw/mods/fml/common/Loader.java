// Stand-in of Forge 1.7.10 (FML).
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.*;
import net.minecraft.client.resources.I18n;

public class Loader {
	private static final Loader instance = new Loader();
	private final List<ModContainer> mods = new CopyOnWriteArrayList<>();

	public static Loader instance() { return instance; }
	public List<ModContainer> getModList() { return mods; }

	/** Loads the @Mod classes of the jars in a mods folder. */
	public void loadMods(File folder) throws Exception {
		List<Class<?>> found = new ArrayList<>();
		for (File jar : Objects.requireNonNull(folder.listFiles((dir, name) -> name.endsWith(".jar")), "no folder " + folder)) {
			ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Loader.class.getClassLoader());
			try (JarFile file = new JarFile(jar)) {
				for (String name : file.stream().map(JarEntry::getName).filter(name -> name.endsWith(".class")).toList()) {
					Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
					if (c.isAnnotationPresent(Mod.class)) found.add(c);
				}
			}
		}
		loadMods(found.toArray(new Class<?>[0]));
	}

	/** Makes each mod, then reads its lang file and calls its pre-initialization. */
	public void loadMods(Class<?>... classes) throws Exception {
		// Unlike FML, which discovers, sorts and steps mods through load states, this takes
		// classes in the given order and calls pre-init handlers directly.
		for (Class<?> c : classes) mods.add(new FMLModContainer(c.getConstructor().newInstance()));
		for (ModContainer container : mods) {
			Object mod = container.getMod();
			Mod about = mod.getClass().getAnnotation(Mod.class);
			System.out.println("[loader] " + about.modid() + " " + about.version());
			try (InputStream lang = mod.getClass().getResourceAsStream("/assets/" + about.modid() + "/lang/en_US.lang")) {
				for (String line : lang == null ? new String[0] : new String(lang.readAllBytes(), "UTF-8").split("\\R")) {
					String[] pair = line.split("=", 2);
					// FML does not fill I18n from mod jars; the game reads lang files through
					// resource packs.
					if (pair.length == 2) I18n.table.put(pair[0], pair[1]);
				}
			}
			for (Method handler : mod.getClass().getMethods()) {
				if (handler.isAnnotationPresent(Mod.EventHandler.class) && handler.getParameterTypes()[0] == FMLPreInitializationEvent.class) {
					handler.invoke(mod, new FMLPreInitializationEvent());
				}
			}
		}
	}
}
