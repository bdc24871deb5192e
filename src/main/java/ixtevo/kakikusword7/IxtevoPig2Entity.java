package ixtevo.kakikusword7;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class IxtevoPig2Entity extends EntityGhast
{
	/**
	 * Each new instance registers itself on both buses, so the two tick handlers below log once
	 * per tick for every living instance, not once overall. Death takes it off both buses.
	 */
	public IxtevoPig2Entity(World world)
	{
		super(world);
		MinecraftForge.EVENT_BUS.register(this);
		FMLCommonHandler.instance().bus().register(this);
	}

	public void func_70106_y()
	{
		super.func_70106_y();
		MinecraftForge.EVENT_BUS.unregister(this);
		FMLCommonHandler.instance().bus().unregister(this);
	}

	protected String func_70639_aQ()
	{
		return "mob.pig.say";
	}
	
	
	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event)
	{
		MyLib.MyLog("Pig2元気！ @WorldTick");
	}
	@SubscribeEvent
	public void onRenderTick(TickEvent.RenderTickEvent event)
	{
		MyLib.MyLog("Pig2元気！ @RenderTick");
	}

}
