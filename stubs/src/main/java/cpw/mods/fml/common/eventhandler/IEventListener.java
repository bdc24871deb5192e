// Stand-in of Forge 1.7.10 (FML).
package cpw.mods.fml.common.eventhandler;

public interface IEventListener {
	void invoke(Event event);
}
