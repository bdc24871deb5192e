// Stand-in of Forge 1.7.10 (FML): calls one handler method. Each method gets a class of its own, a
// hidden class made from EventHandlerTemplate, kept in the cache.
package cpw.mods.fml.common.eventhandler;

import java.io.*;
import java.lang.invoke.*;
import java.lang.reflect.*;
import java.util.HashMap;

public class ASMEventHandler implements IEventListener {
	private static final HashMap<Method, Class<?>> cache = new HashMap<>();
	private final IEventListener handler;
	private final String readable;

	public ASMEventHandler(Object target, Method method) {
		try {
			Class<?> made;
			synchronized (cache) {
				made = cache.get(method);
				if (made == null) {
					made = MethodHandles.lookup().defineHiddenClass(template(), true).lookupClass();
					cache.put(method, made);
				}
			}
			method.setAccessible(true);
			handler = (IEventListener) made.getConstructor(Object.class, Method.class).newInstance(target, method);
		} catch (ReflectiveOperationException | IOException e) {
			throw new RuntimeException(e);
		}
		readable = "ASM: " + target + " " + method.getName()
				+ MethodType.methodType(method.getReturnType(), method.getParameterTypes()).toMethodDescriptorString();
	}

	private static byte[] template() throws IOException {
		try (InputStream in = ASMEventHandler.class.getResourceAsStream("EventHandlerTemplate.class")) {
			return in.readAllBytes();
		}
	}

	/**
	 * Calls the handler even for a canceled event; FML's ASMEventHandler skips canceled events
	 * unless the subscription sets receiveCanceled.
	 */
	public void invoke(Event event) { handler.invoke(event); }
	public String toString() { return readable; }
}

final class EventHandlerTemplate implements IEventListener {
	private final Object target;
	private final Method method;

	public EventHandlerTemplate(Object target, Method method) {
		this.target = target;
		this.method = method;
	}

	public void invoke(Event event) {
		try {
			method.invoke(target, event);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
