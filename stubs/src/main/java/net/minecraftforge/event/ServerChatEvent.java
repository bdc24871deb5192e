// Stand-in of Forge 1.7.10.
package net.minecraftforge.event;

import cpw.mods.fml.common.eventhandler.Event;

public class ServerChatEvent extends Event {}
