// Stand-in of Forge 1.7.10 (FML).
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.*;
import net.minecraft.client.resources.I18n;

public class Loader {
    private static final Loader instance = new Loader();
    private final List<ModContainer> mods = new CopyOnWriteArrayList<>();

    public static Loader instance() { return instance; }
    public List<ModContainer> getModList() { return mods; }

    /** Loads the @Mod classes found in the jars of a mods folder. */
    public void loadMods(File folder) throws Exception {
        List<Class<?>> found = new ArrayList<>();
        File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Loader.class.getClassLoader());
            try (JarFile file = new JarFile(jar)) {
                for (JarEntry entry : Collections.list(file.entries())) {
                    String name = entry.getName();
                    if (!name.endsWith(".class")) continue;
                    Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
                    if (c.isAnnotationPresent(Mod.class)) found.add(c);
                }
            }
        }
        loadMods(found.toArray(new Class<?>[0]));
    }

    public void loadMods(Class<?>... classes) throws Exception {
        List<ModContainer> made = new ArrayList<>();
        for (Class<?> c : classes) made.add(new FMLModContainer(c.getConstructor().newInstance()));
        mods.addAll(made);
        for (ModContainer container : made) {
            Object mod = container.getMod();
            String modid = mod.getClass().getAnnotation(Mod.class).modid();
            System.out.println("[loader] " + modid + " " + mod.getClass().getAnnotation(Mod.class).version());
            readLang(mod.getClass().getResourceAsStream("/assets/" + modid + "/lang/en_US.lang"));
            for (Method handler : mod.getClass().getMethods()) {
                if (handler.isAnnotationPresent(Mod.EventHandler.class)
                        && handler.getParameterTypes()[0] == FMLPreInitializationEvent.class) {
                    handler.invoke(mod, new FMLPreInitializationEvent());
                }
            }
        }
    }

    private static void readLang(InputStream in) throws Exception {
        if (in == null) return;
        try (BufferedReader lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = lines.readLine()) != null; ) {
                int equals = line.indexOf('=');
                if (equals > 0) I18n.table.put(line.substring(0, equals), line.substring(equals + 1));
            }
        }
    }
}
