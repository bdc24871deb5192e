/*
 * Implements a sword item. A swing switches it into a killing state; from then on repeated sweeps
 * remove non-player entities, strip items and tile entities for which MyLib.isThisOtherModded
 * holds, calm weather, clock and sounds, and cancel a set of Forge events. The one instance holds
 * separate server and client mode and owner fields. The inventory update, world tick and render
 * tick callbacks refresh those owners and, when isKilling allows, call killkillAll and
 * makeWorldFine on throttled schedules. After construction only onItemToss sets the modes back to
 * None. IxtevoSword7 builds the instance in preInit, and the constructor both registers the item
 * and subscribes it to the buses.
 */
package ixtevo.kakikusword7;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.ObfuscationReflectionHelper;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.item.EntityEnderPearl;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.event.world.WorldEvent;

public class IxtevoSwordKill extends ItemSword {
	public static final String mName = "ixtevo_sword_kill";
	public static final String mTextureName = IxtevoSword7.MODID + ":" + mName;

	/**
	 * Each side's mode goes from None to Ready on its first inventory update, to Killing on any
	 * swing, and back to None on a toss. isKilling reads only the client mode.
	 */
	private enum Mode { None, Ready, Killing };
	private Mode mModeAtServer = Mode.None;
	private Mode mModeAtClient = Mode.None;
	/**
	 * Last player seen with the sword on each side, overwritten on every inventory update, and for
	 * the client on every render tick. While the client owner is null, isKilling stays false.
	 */
	private EntityPlayerMP mOwnerPlayerAtServer;
	private EntityPlayerSP mOwnerPlayerAtClient;

	public IxtevoSwordKill() {
		super(Item.ToolMaterial.EMERALD);
		try
		{
			// The private field name depends on MyLib.isDebugging. A failed write is only logged,
			// so construction and registration go on with the field unchanged.
			String fieldName = MyLib.isDebugging() ? "unlocalizedName" : "field_77774_bZ";
			ObfuscationReflectionHelper.setPrivateValue(Item.class, this, mName, fieldName);
		}
		catch(Exception error)
		{
			MyLib.MyLog("失敗 ((Item)this).unlocalizedName = mName; を強引に実行");
		}
		
		try
		{
			String fieldName = MyLib.isDebugging() ? "iconString" : "field_111218_cA";
			ObfuscationReflectionHelper.setPrivateValue(Item.class, this, mTextureName, fieldName);
		}
		catch(Exception error)
		{
			MyLib.MyLog("失敗 ((Item)this).iconString = mTextureName; を強引に実行");
		}

		GameRegistry.registerItem(this, mName);

		mModeAtServer = mModeAtClient = Mode.None;
		mOwnerPlayerAtServer = null;
		mOwnerPlayerAtClient = null;

		// Subscribing on both buses routes Forge events (chat, joins, sounds, overlays) and FML
		// events (ticks, login) to the @SubscribeEvent methods below.
		MinecraftForge.EVENT_BUS.register(this);
		FMLCommonHandler.instance().bus().register(this);
		
		// イベントバスへの登録を定期的にやり直す。
		Timer timer = new Timer(true);
		// The Timer is a daemon, so its thread doesn't keep the JVM running. The task runs at once
		// and then every 100 ms on that thread, and any exception is swallowed, so a failed
		// attempt simply waits for the next run.
		TimerTask timerTask = new TimerTask(){
			@Override
			public void run() {
				try
				{    
					MinecraftForge.EVENT_BUS.register(IxtevoSwordKill.this);
					FMLCommonHandler.instance().bus().register(IxtevoSwordKill.this);
				}
				catch (Exception error){ }
			}
		};
		timer.schedule(timerTask, 0, 100); // 100ミリ秒ごと
		
		MyLib.MyLog("コンストラクタ実行。");
	}
	
	/**
	 * Sweeps every entity except players and ender pearls, then clears the player's items and tile
	 * entities. A server player walks all server worlds and a client player walks only its own
	 * WorldClient. Any other EntityPlayer subclass skips the entity sweep but still gets the item
	 * and tile passes.
	 */
	private void killkillAll(EntityPlayer player)
	{
		if(player instanceof EntityPlayerMP) {	
			WorldServer[] worlds = MinecraftServer.func_71276_C().field_71305_c;
			for (WorldServer world : worlds)
			{
				List<Entity> entityList = world.func_72910_y();
				// The loop runs over an array copy, so removals made from the world during the
				// loop don't disturb iteration.
				Entity[] entities = entityList.toArray(new Entity[entityList.size()]);
				for (Entity entity : entities)
				{
					if(entity instanceof EntityPlayer) continue;
					if(entity instanceof EntityEnderPearl) continue;
		
					if(entity instanceof EntityDragon){
						((EntityDragon)entity).func_70606_j(0.0f);
						((EntityDragon)entity).field_70995_bG = 199;
						((EntityDragon)entity).func_70030_z();
					}
					
					// Unsubscribing stops a self-registered entity such as IxtevoPig2Entity from
					// still receiving Forge events after the sweep. Only the Forge bus is cleared
					// here, not the FML bus.
					MinecraftForge.EVENT_BUS.unregister(entity);
					moveEntityToNarakuVoid(entity);
					// A failure in func_72900_e is ignored so one entity can't abort the sweep.
					// field_70128_L is set afterwards either way.
					try
					{
						world.func_72900_e(entity);
					}
					catch(Exception error)
					{ }
					entity.field_70128_L = true;
		
					if(MyLib.isThisOtherModded(entity))
					{
						MyLib.MyLog("@Server. kill " + entity.getClass().getName());
					}
				}
			}
		} else if(player instanceof EntityPlayerSP) {	
			EntityPlayerSP me = (EntityPlayerSP)player;
	
			WorldClient cWorld = (WorldClient)me.field_70170_p;
			// When MyLib.isCalledFromTheClass reports a WorldClient caller, direct removal from
			// field_72996_f is skipped, leaving only the move and the flag. The check is made once
			// per sweep.
			boolean canRemoveFromWorld = !MyLib.isCalledFromTheClass("WorldClient");
			List<Entity> entityList = cWorld.func_72910_y();
			Entity[] entities = entityList.toArray(new Entity[entityList.size()]);
			for (Entity entity : entities)
			{
				if(entity instanceof EntityPlayer) continue;
				if(entity instanceof EntityEnderPearl) continue;

				setFakeRendererToEntityOfOtherMod(entity);
				moveEntityToNarakuVoid(entity);

				if(canRemoveFromWorld)
				{
					try
					{
						List<Entity> entitiesById = cWorld.field_72996_f;
						if(entitiesById != null)
						entitiesById.remove(entity);
					}
					catch(Exception error)
					{ }
				}
		
				entity.field_70128_L = true; // 消える。
				if(MyLib.isThisOtherModded(entity))
				{
					MyLib.MyLog("@Client. kill " + entity.getClass().getName());
				}
			}
		}

		killkillItems(player);
		killkillTileEntitiesAndBlocks(player);
	}
	
	/**
	 * If func_70089_S holds, func_82142_c(true) is called, plus func_70674_bp for an EntityLiving.
	 * Every entity is then placed at (10000, -10000, 10000), and field_70163_u is also written
	 * directly with -10000.
	 */
	private void moveEntityToNarakuVoid(Entity entity)
	{
		if(entity.func_70089_S()) {
			entity.func_82142_c(true);
			if(entity instanceof EntityLiving) ((EntityLiving) entity).func_70674_bp();
		}
		// 奈落のはるか下へ移動する。
		double posY = -10000.0f;
		entity.func_70107_b(10000.0f, posY,10000.0f);
		entity.field_70163_u = posY;
	}
	
	
	/**
	 * Runs on the client thread only. Map.replace changes only an existing entry for the exact
	 * class, so a class without its own entry in field_78729_o is left as it was. The log line is
	 * written on every call regardless.
	 */
	private void setFakeRendererToEntityOfOtherMod(Entity entity)
	{
		if(!MyLib.isClientThread()) return;
		if(entity == null) return;
		
		if(MyLib.isThisOtherModded(entity))
		{
			if(gFakeRenderer == null) gFakeRenderer = new IxtevoSwordKill_FakeRenderer();
			RenderManager.field_78727_a.field_78729_o.replace(entity.getClass(), gFakeRenderer); // 何も描画しないレンダラーに差し替え。
			MyLib.MyLog("他MOD製のentityのレンダラーを無効化。" + entity.toString());
		}
	}
	/**
	 * A single instance shared by every class swapped above, created on first use.
	 */
	static private Render gFakeRenderer = null;
	
	
	/**
	 * Nulls each slot of field_70462_a and field_70460_b whose item, or for an ItemBlock whose
	 * block, MyLib.isThisOtherModded accepts. Empty slots and stacks with a null item are skipped.
	 * Assigning null clears the slot directly; no drop code is called.
	 */
	private void killkillItems(EntityPlayer player)
	{
		if(player == null) return;
		for(int i=0; i<player.field_71071_by.field_70462_a.length; i++) { // インベントリアイテム
			if(player.field_71071_by.field_70462_a[i] != null)
			{
				Item item = player.field_71071_by.field_70462_a[i].func_77973_b();
				if (item != null)
				{
					if(MyLib.isThisOtherModded(item))
					{
						MyLib.MyLog("他MODのアイテムをインベントリから削除。" + item.toString());
						player.field_71071_by.field_70462_a[i] = null;
					}
					else if(item instanceof ItemBlock)
					{
						Block block = ((ItemBlock)item).field_150939_a;
						if(MyLib.isThisOtherModded(block))
						{
							MyLib.MyLog("他MODのアイテムをインベントリから削除2。" + item.toString());
							player.field_71071_by.field_70462_a[i] = null;
						}
					}
				}
			}
		}
		for(int i=0; i<player.field_71071_by.field_70460_b.length; i++) { // 装備アイテム
			if(player.field_71071_by.field_70460_b[i] != null)
			{
				Item item = player.field_71071_by.field_70460_b[i].func_77973_b();
				if (item != null)
				{
					if(MyLib.isThisOtherModded(item))
					{
						MyLib.MyLog("他MODのアイテムをインベントリから削除3。" + item.toString());
						player.field_71071_by.field_70460_b[i] = null;
					}
					else if(item instanceof ItemBlock)
					{
						Block block = ((ItemBlock)item).field_150939_a;
						if(MyLib.isThisOtherModded(block))
						{
							MyLib.MyLog("他MODのアイテムをインベントリから削除4。" + item.toString());
							player.field_71071_by.field_70460_b[i] = null;
						}
					}
				}
			}
		}
	}

	/**
	 * Acts on the player's own world only. It walks a copy of the tile list because func_147475_p
	 * and func_147449_b run inside the loop. For each match the block is logged, then replaced
	 * with Blocks.field_150350_a.
	 */
	private void killkillTileEntitiesAndBlocks(EntityPlayer player)
	{
		if(player == null) return;
		World world = player.field_70170_p;
		if(world == null) return;
		ArrayList<TileEntity> tiles = new ArrayList<TileEntity>(world.field_147482_g);
		for(TileEntity tile : tiles)
		{
			if(MyLib.isThisOtherModded(tile))
			{
				int x = tile.field_145851_c;
				int y = tile.field_145848_d;
				int z = tile.field_145849_e;
				MyLib.MyLog("他MODのTileEntityを削除。" + tile.toString());
				world.func_147475_p(x, y, z);
				MyLib.MyLog("他MODのブロックを削除。" + world.func_147439_a(x, y, z).toString());
				world.func_147449_b(x, y, z, Blocks.field_150350_a);
			}
		}
	}

	/**
	 * Needs a recorded client owner and a client mode of Killing. Server-side callers use this
	 * same client state; mModeAtServer plays no part.
	 */
	private boolean isKilling()
	{
		if(mOwnerPlayerAtClient == null) return false;
		return (mModeAtClient == Mode.Killing);
	}

	/**
	 * Each swing sets both modes to Killing and runs one immediate sweep for the swinging player's
	 * side. Returning false lets the normal swing go on.
	 */
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) {
		if(!(entity instanceof EntityPlayer)) return false;
		EntityPlayer me = (EntityPlayer)entity;

		if(me.field_70170_p instanceof WorldServer)
			MyLib.MyLog("剣振り＠サーバ側。");
		else if(me.field_70170_p instanceof WorldClient)
			MyLib.MyLog("剣振り＠クライアント側。");

		mModeAtServer = Mode.Killing;
		mModeAtClient = Mode.Killing;

		killkillAll(me);
		
		return false;
	}

	
	/**
	 * Returning false leaves ordinary attack handling in place.
	 */
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer me, Entity enemy)
	{
		return false;
	}
	

	/**
	 * Runs for the stack while it is in an entity's inventory. Before the throttle, every call
	 * moves that side's mode from None to Ready and records the owner. The counter is one field of
	 * the one item object, so calls from every holder count together, and calls 0, 5, 10, and so
	 * on pass.
	 */
	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean isSelected)
	{
		super.func_77663_a(itemStack, world, entity, itemSlot, isSelected);
		
		if(!(entity instanceof EntityPlayer)) return;
		EntityPlayer me = (EntityPlayer)entity;
		
		if(me instanceof EntityPlayerMP && mModeAtServer == Mode.None)
			mModeAtServer = Mode.Ready;
		else if(!(me instanceof EntityPlayerMP) && me instanceof EntityPlayerSP && mModeAtClient == Mode.None)
			mModeAtClient = Mode.Ready;

		if(me instanceof EntityPlayerMP)
			mOwnerPlayerAtServer = (EntityPlayerMP)me;
		else if(me instanceof EntityPlayerSP)
			mOwnerPlayerAtClient = (EntityPlayerSP)me;
				
		if(mTickCounterInventory++ % 5 != 0) return; // 5回に1回だけ処理。

		if(isKilling())
		{
			killkillAll(me); // 新たに出現したentityも消す。
			makeWorldFine(me);
		}
		
		if(isKilling())
		{
			// The glow is added only when the stack has no enchantment yet, so repeated passes
			// don't pile up entries. Outside the killing state the whole "ench" list is removed,
			// which also drops any other enchantment.
			if(!itemStack.func_77948_v())
				itemStack.func_77966_a(Enchantment.field_77342_w, 0); // エンチャントの光らせ表示
		} else
		{
			if(itemStack.func_77948_v() && itemStack.func_77978_p() != null)
				itemStack.func_77978_p().func_82580_o("ench");
		}
	}
	private int mTickCounterInventory = 0;
	
	
	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event)
	{
		// The counter counts every WorldTickEvent, both phases and all worlds. So with two worlds
		// there are four events per tick, and events 0, 3, 6, and so on pass, not every third tick
		// of any one world.
		if(mTickCounterWorld++ % 3 != 0) return; // 3回に1回だけ処理。
		
		if(event.world instanceof WorldServer 
			&& event.side == Side.SERVER 
			&& mOwnerPlayerAtServer != null
			&& mOwnerPlayerAtServer.field_70170_p instanceof WorldServer)
		{    
			if(MinecraftServer.func_71276_C().func_71241_aa()) return;
			
			// Slot 0 of the owner's main inventory gets a fresh sword whenever it is empty or
			// holds another item, and that item is overwritten.
			int slotNumber = 0;
			ItemStack itemStackNo0 = mOwnerPlayerAtServer.field_71071_by.func_70301_a(slotNumber);
			if(itemStackNo0 == null || !(itemStackNo0.func_77973_b() instanceof IxtevoSwordKill))
			{
				mOwnerPlayerAtServer.field_71071_by.func_70299_a(slotNumber, new ItemStack(this));
				MyLib.MyLog("剣復活。");
			}
				
			if(isKilling())
			{
				killkillAll(mOwnerPlayerAtServer);
				makeWorldFine(mOwnerPlayerAtServer);
			}
		}
	}
	private int mTickCounterWorld = 0;
	
	@SubscribeEvent
	public void onRenderTick(TickEvent.RenderTickEvent event)
	{
		// Work happens in the START phase only.
		if(event.phase == TickEvent.Phase.END) return;
		Minecraft mc = Minecraft.func_71410_x();
		
		
		if(mc.field_71441_e == null) return;
		if (isKilling())
		{
			// This loop only swaps renderers and removes nothing, so it can walk the live list.
			for(Object object : mc.field_71441_e.field_72996_f)
			{
				Entity entity = (Entity)object;

				if(entity instanceof EntityPlayer) continue;
				if(entity instanceof EntityEnderPearl) continue;
				setFakeRendererToEntityOfOtherMod(entity);
			}
		}
		
		if(mc.field_71439_g == null) return;
		if(mc.field_71439_g.field_70170_p == null) return;

		// Setting the owner here every frame keeps isKilling tied to the current client player.
		mOwnerPlayerAtClient = mc.field_71439_g;
		// This sweep is unthrottled, running on every START render tick. The 1-in-7 counter below
		// governs only the slot-0 refill and the tidy-up.
		if(isKilling()) killkillAll(mOwnerPlayerAtClient);
			
		if(mTickCounterRender++ % 7 != 0) return; // 7回に1回だけ処理。

		int slotNumber = 0;
		ItemStack itemStackNo0 = mOwnerPlayerAtClient.field_71071_by.func_70301_a(slotNumber);
		if(itemStackNo0 == null || !(itemStackNo0.func_77973_b() instanceof IxtevoSwordKill))
		{
			mOwnerPlayerAtClient.field_71071_by.func_70299_a(slotNumber, new ItemStack(this));
			MyLib.MyLog("剣復活。");
		}
			
		if(isKilling())
		{
			makeWorldFine(mOwnerPlayerAtClient);
			
			net.minecraft.client.settings.GameSettings gameSettings = mc.field_71474_y;
			// The option is overwritten on each qualifying frame, so a change made in the options
			// menu lasts only until the next pass.
			gameSettings.field_74362_aa = 2; // パーティクル表示を最小にする。
			mc.field_71452_i.func_78870_a(mOwnerPlayerAtClient.field_70170_p); // パーティクル全消去。
		}
	}
	private int mTickCounterRender = 0;
	
	
	/**
	 * Clears the two weather flags, logging only when one was set, and empties field_73007_j. On
	 * the client it also stops all sounds on every pass.
	 */
	private void makeWorldFine(EntityPlayer player)
	{
		World world = player.field_70170_p;
		if(world == null) return;
		if (world.func_72912_H().func_76059_o()) {
			world.func_72912_H().func_76084_b(false);
			MyLib.MyLog("晴れに設定");
		}
		if (world.func_72912_H().func_76061_m()) {
			world.func_72912_H().func_76069_a(false);
			MyLib.MyLog("雷オフに設定");
		}

		world.field_73007_j.clear();

		// 夜になりかけたら時刻を朝に戻す。
		if (world.func_72820_D() > 10000)
			world.func_72877_b(1);

		if(player instanceof EntityPlayerSP)
		{
			Minecraft.func_71410_x().func_147118_V().func_147689_b(); // 全サウンド停止
		}
	}
	
	@SubscribeEvent
	public void onItemToss(ItemTossEvent event)
	{
		if (event.entityItem.func_92059_d().func_77973_b() instanceof IxtevoSwordKill)
		{
			event.setCanceled(true);
			mModeAtServer = Mode.None;
			mModeAtClient = Mode.None;
			MyLib.MyLog("剣を捨てた。");
		}
	}
	
	@SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
    {
		// Runs at every login and overwrites any other item in slot 0.
		int slotNumber = 0;
		ItemStack itemStackNo0 = event.player.field_71071_by.func_70301_a(slotNumber);
		if(itemStackNo0 == null || !(itemStackNo0.func_77973_b() instanceof IxtevoSwordKill))
		{
			event.player.field_71071_by.func_70299_a(slotNumber, new ItemStack(this));
			MyLib.MyLog("剣を装備。");
		}
    }

	@SubscribeEvent
	public void onCommand(CommandEvent event)
	{
		// Commands from player senders always pass; any other sender is blocked while killing.
		if(event.sender instanceof EntityPlayer) return;
		
		if(isKilling())
			event.setCanceled(true);
	}

	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event)
	{
		// Players and ender pearls, the two types every sweep skips, are never cancelled here.
		if(event.entity instanceof EntityPlayer) return;
		if(event.entity instanceof EntityEnderPearl) return;
		
		if (isKilling())
			event.setCanceled(true); // worldTick でも消してる。
		
		if(event.world instanceof WorldClient)
		{
			// レンダラー未登録のクラスには何も描画しないレンダラーを登録する。
			Entity entity = event.entity;
			// This runs even when not killing, for a class that neither it nor a superclass has a
			// renderer for. Its first join is cancelled as well.
			if(RenderManager.field_78727_a.func_78715_a(entity.getClass()) == null){
				RenderManager.field_78727_a.field_78729_o.put(entity.getClass(), new IxtevoSwordKill_FakeRenderer());
				event.setCanceled(true);
			}
		}
    }

	@SubscribeEvent
	public void onWorldPotentialSpawns(WorldEvent.PotentialSpawns event)
	{
		// Cancelling the event withholds its spawn list while killing, alongside the join cancel
		// above.
		if (isKilling())
		{
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void onPlaySoundAtEntityEvent(PlaySoundAtEntityEvent event)
	{
		// Players' sounds still play; every other entity's sound is cancelled while killing.
		if(event.entity instanceof EntityPlayer) return;
		
		if (isKilling())
			event.setCanceled(true);
	}

	@SubscribeEvent
	public void onExplosion(ExplosionEvent.Start event)
	{
		// Cancels the explosion at its start while killing.
		if (isKilling())
			event.setCanceled(true);
	}

	@SubscribeEvent
	public void onEntityStruckByLightning(EntityStruckByLightningEvent event)
	{
		// Cancels lightning's effect on entities while killing.
		if (isKilling())
			event.setCanceled(true);
	}


	@SubscribeEvent
	public void onServerChat(ServerChatEvent event) // サーバ側でのみ、チャットイベント
	{
		if (isKilling())
		{
			event.setCanceled(true);
		}
	}
	
	
	@SubscribeEvent
    public void onRenderGameOverlayChat(RenderGameOverlayEvent.Chat event)
    {
		// Hides the chat overlay on the client while killing.
		if (isKilling())
		{
			event.setCanceled(true);
		}
    }
	


	@SubscribeEvent
	public void onRenderGameOverlay(RenderGameOverlayEvent event)
	{
		// Only the boss health bar is hidden; other overlay types pass.
		if (isKilling())
		if(event.type == RenderGameOverlayEvent.ElementType.BOSSHEALTH)
			event.setCanceled(true);
	}
	
	
}
