// Stand-in of Forge 1.7.10 (FML): an event bus. Timer threads register and unregister while game
// threads post, so registering is synchronized and the listener lists are copy-on-write.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.*;

public class EventBus {
	private static int nextBusID = 0;
	private final int busID;
	private final Map<Object, List<IEventListener>> listeners = new IdentityHashMap<>();

	public EventBus() {
		synchronized (EventBus.class) { busID = nextBusID++; }
	}

	/** Each public @SubscribeEvent method of the target listens for its event's class; once per target. */
	public synchronized void register(Object target) {
		if (listeners.containsKey(target)) return;
		List<IEventListener> made = new ArrayList<>();
		for (Method method : target.getClass().getMethods()) {
			Class<?>[] parameters = method.getParameterTypes();
			if (method.isAnnotationPresent(SubscribeEvent.class) && parameters.length == 1
					&& Event.class.isAssignableFrom(parameters[0])) {
				IEventListener listener = new ASMEventHandler(target, method);
				ListenerList.of(parameters[0]).add(busID, listener);
				made.add(listener);
			}
		}
		listeners.put(target, made);
	}

	public synchronized void unregister(Object target) {
		List<IEventListener> gone = listeners.remove(target);
		if (gone == null) return;
		for (IEventListener listener : gone) ListenerList.unregisterAll(busID, listener);
	}

	/** Calls the listeners of the event's class, then of its superclasses, until one cancels it. */
	public boolean post(Event event) {
		for (Class<?> c = event.getClass(); c != Object.class; c = c.getSuperclass()) {
			ListenerList list = ListenerList.find(c);
			if (list == null) continue;
			for (IEventListener listener : list.getListeners(busID)) {
				if (event.isCanceled()) return true;
				listener.invoke(event);
			}
		}
		return event.isCanceled();
	}
}
