// Stand-in of Forge 1.7.10 (FML).
package cpw.mods.fml.common;

import java.lang.reflect.Field;
import java.util.Arrays;

public class ObfuscationReflectionHelper {
	@SuppressWarnings("unchecked")
	public static <T, E> T getPrivateValue(Class<? super E> owner, E instance, String... names) {
		try {
			return (T) field(owner, names).get(instance);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public static <T, E> void setPrivateValue(Class<? super T> owner, T instance, E value, String... names) {
		try {
			field(owner, names).set(instance, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Names are tried as given, with no remapping as in FML, and failures are plain
	 * RuntimeExceptions.
	 */
	private static Field field(Class<?> owner, String... names) {
		for (String name : names) {
			try {
				Field field = owner.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// the next name
			}
		}
		throw new RuntimeException("no field " + Arrays.toString(names) + " in " + owner.getName());
	}
}
