/*
 * Mod entry point. preInit subscribes the mod object to both event buses and stores a new
 * PlayerHelper and the single sword in static fields. It also registers IxtevoPig2Entity.
 */
package ixtevo.kakikusword7;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.EntityRegistry;

import net.minecraftforge.common.MinecraftForge;

@Mod(modid = IxtevoSword7.MODID, version = IxtevoSword7.VERSION)
public class IxtevoSword7
{
    public static final String MODID = "kakikusword7";
    public static final String VERSION = "1.0";
    public static PlayerHelper gPlayerHelper = null;
    public static IxtevoSwordKill gIxtevoSwordKill = null;


    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
    	MinecraftForge.EVENT_BUS.register(this);
        FMLCommonHandler.instance().bus().register(this);
        
        gPlayerHelper = new PlayerHelper();
        gIxtevoSwordKill = new IxtevoSwordKill();
        // Arguments after the name: mod-local id 0, tracking range 80, update frequency 3,
        // velocity updates sent.
        EntityRegistry.registerModEntity(IxtevoPig2Entity.class, "IxtevoPig2", 0, this, 80, 3, true);
    }
}
