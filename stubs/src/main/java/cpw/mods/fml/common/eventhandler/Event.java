// Stand-in of Forge 1.7.10 (FML).
package cpw.mods.fml.common.eventhandler;

public class Event {
	private volatile boolean canceled;

	/**
	 * Any event can be cancelled here, whereas Forge throws when an event not marked cancelable is
	 * cancelled.
	 */
	public void setCanceled(boolean canceled) { this.canceled = canceled; }
	public boolean isCanceled() { return canceled; }
}
