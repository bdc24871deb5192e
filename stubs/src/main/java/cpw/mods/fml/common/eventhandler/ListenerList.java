// Stand-in of Forge 1.7.10 (FML).
package cpw.mods.fml.common.eventhandler;

import java.util.*;
import java.util.concurrent.*;

public class ListenerList {
	private static List<ListenerList> allLists = new CopyOnWriteArrayList<>();
	private static final Map<Class<?>, ListenerList> byEvent = new ConcurrentHashMap<>();
	private final Map<Integer, List<IEventListener>> byBus = new ConcurrentHashMap<>();

	/** Each list, of an event class or not, is kept in allLists for good. */
	public ListenerList() { allLists.add(this); }
	static ListenerList find(Class<?> eventClass) { return byEvent.get(eventClass); }

	static ListenerList of(Class<?> eventClass) {
		return byEvent.computeIfAbsent(eventClass, c -> new ListenerList());
	}

	/**
	 * Takes no priority, unlike FML's register, which files each listener under an EventPriority;
	 * here listeners run in the order added.
	 */
	void add(int busID, IEventListener listener) {
		byBus.computeIfAbsent(busID, id -> new CopyOnWriteArrayList<>()).add(listener);
	}

	public IEventListener[] getListeners(int busID) {
		List<IEventListener> listeners = byBus.get(busID);
		return listeners == null ? new IEventListener[0] : listeners.toArray(new IEventListener[0]);
	}

	public static void unregisterAll(int busID, IEventListener listener) {
		for (ListenerList list : allLists) {
			List<IEventListener> listeners = list.byBus.get(busID);
			if (listeners != null) listeners.remove(listener);
		}
	}
}
