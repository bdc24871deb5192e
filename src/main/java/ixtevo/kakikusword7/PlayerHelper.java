/*
 * Keeps the local player alive, in place and respawning, and strikes back at code from other mod
 * packages listed by MyLib.getOtherModPackageNames. One instance registers itself on both Forge
 * event buses, and a daemon timer then strips other mods' listeners and registers this one again
 * every 100 ms. Event handlers cancel player death, attacks and lightning and walk the call stack
 * to blame the calling package; blamed packages lose their items, tile entities and blocks on
 * later ticks. Server world ticks and client ticks share fields (last position, dead-at-server
 * flag, strange-client timestamp, respawn flags) that together detect a dead or vanished player
 * and drive a forced respawn, while two more timers interrupt the client and server threads when
 * they sleep inside another mod's code.
 */
package ixtevo.kakikusword7;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.ObfuscationReflectionHelper;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.eventhandler.IEventListener;
import cpw.mods.fml.common.eventhandler.ListenerList;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiDisconnected;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.command.server.CommandSetBlock;
import net.minecraft.command.server.CommandTeleport;
import net.minecraft.entity.item.EntityEnderPearl;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.PlayerCapabilities;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.world.ExplosionEvent;

import org.lwjgl.input.Keyboard;

public class PlayerHelper {

	/**
	 * The timer is a daemon, so it does not keep the JVM alive; its first run is immediate and
	 * later runs come every 100 ms, each unregistering other mods' listeners before registering
	 * this instance again on both buses.
	 */
	public PlayerHelper() {
		MinecraftForge.EVENT_BUS.register(this);
		FMLCommonHandler.instance().bus().register(this);
		Timer timer = new Timer(true);
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
					// An exception escaping a TimerTask would end the Timer's thread and stop all
					// later runs, so every failure here is swallowed.
					try {
					unregisterEnemyEvent();
					MinecraftForge.EVENT_BUS.register(PlayerHelper.this);
					FMLCommonHandler.instance().bus().register(PlayerHelper.this);
					} catch (Exception e) {
					}
			}
		};
		timer.schedule(timerTask, 0, 100);
		MyLib.MyLog("コンストラクタ実行。");
	}

	@SuppressWarnings("null")
	@SubscribeEvent
	public void onLivingDeath(LivingDeathEvent event) {
		if (event.entity instanceof EntityPlayer) {
			event.setCanceled(true);
			if (event.source != null && event.source.func_76364_f() != null) {
				MyLib.MyLog("プレイヤー殺しを無効化。" + "from " + event.source.func_76364_f().getClass().getCanonicalName());
			} else {
				MyLib.MyLog("プレイヤー殺しを無効化。");
			}
			// Blame falls on the first other-mod class found among the frames that led to this
			// event being posted.
			takeThisCallerModAsBad();
		}
	}

	@SubscribeEvent
	public void onLivingAttack(LivingAttackEvent event) {
		if (event.entity instanceof EntityPlayer) {
			event.setCanceled(true);
			if (event.source != null && event.source.func_76364_f() != null) {
				MyLib.MyLog("プレイヤーへの攻撃を無効化。" + "from " + event.source.func_76364_f().getClass().getCanonicalName());
			} else {
				MyLib.MyLog("プレイヤーへの攻撃を無効化。");
			}
			takeThisCallerModAsBad();
		}
	}
	@SubscribeEvent
	public void onLivingSetAttackTarget(LivingSetAttackTargetEvent event) {
		if (event.target instanceof EntityPlayer) {
			// Targeting is not cancelled; instead the targeted player gets 1 and 5 written into
			// these two fields each time anything picks it.
			event.target.field_70173_aa = 1;
			event.target.field_70172_ad = 5;
		}
	}
	@SubscribeEvent
	public void onEntityStruckByLightning(EntityStruckByLightningEvent event) {
		if (event.entity instanceof EntityPlayer) {
			event.setCanceled(true);
			MyLib.MyLog("プレイヤーへの雷ヒットを無効化。");
			takeThisCallerModAsBad();
		}
	}

	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event) {

		if (event.entity instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) event.entity;
			MyLib.MyLog("プレイヤーのスポーン完了を検知。" + player.toString());

			// onWorldTick reads these same two values to set mbDeadAtServer, so resetting them on
			// join keeps a fresh spawn from being flagged as dead again.
			if (player.func_110143_aJ() <=  0.0F) player.func_70606_j(19.9F);
			if (player.field_70128_L) {
				player.field_70128_L = false;
			}

			// With the baseline cleared and the dimension set to the marker, isBigMove returns
			// false until fixPlayerPosition records a new point, so the jump to the spawn location
			// is not undone.
			mOldX = mOldY = mOldZ = 0;
			mOldDimension = mDimensionNull;
			// Reapplies the yaw and pitch that onWorldTick saved, so the facing survives a
			// respawn; on the server the position and rotation are then sent through
			// field_71135_a.
			player.func_70080_a(player.field_70165_t, player.field_70163_u,	player.field_70161_v, mRotYaw, mRotPitch);
			if (player instanceof EntityPlayerMP) {
				((EntityPlayerMP) player).field_71135_a.func_147364_a(player.field_70165_t, player.field_70163_u,
						player.field_70161_v, player.field_70177_z, player.field_70125_A);
			} else if (event.entity instanceof EntityPlayerSP) {
				// Client-side join ends the respawn started in onClientTick and restores the
				// capability snapshot taken by callMeJustBeforeRespawnStart.
				mbPlayerRespawning = false;
				if (mCapabilitiesClient != null) {
					Minecraft.func_71410_x().field_71439_g.field_71075_bZ = mCapabilitiesClient;
				}
			}
			// Restores the slot index saved before respawn; it is 0 if no snapshot was ever taken.
			player.field_71071_by.field_70461_c = mCurrentItemNo;

			GameRules rules = event.world.func_72912_H().func_82574_x();
			// The keepInventory rule is forced to "true" on every player join in that world.
			rules.func_82764_b("keepInventory", "true");

		} else {
			// Ender pearls always pass. On the server thread, spawns whose stack shows both
			// CommandSummon and NetHandlerPlayServer, or both ItemMonsterPlacer and
			// C08PacketPlayerBlockPlacement, pass; any other spawn is cancelled only while
			// isServerLoadHeavy is true.
			if (event.entity instanceof EntityEnderPearl) {} else
			if (MyLib.isServerThread()) {
				if (MyLib.isCalledFromTheClass("CommandSummon") && MyLib.isCalledFromTheClass("NetHandlerPlayServer")) {
				} else
				if (MyLib.isCalledFromTheClass("ItemMonsterPlacer") && MyLib.isCalledFromTheClass("C08PacketPlayerBlockPlacement")) {
				} else
				if (isServerLoadHeavy()) event.setCanceled(true);
			} else if (MyLib.isClientThread()) {
				if (MyLib.isCalledFromTheClass("NetHandlerPlayClient") && MyLib.isCalledFromTheClass("S0FPacketSpawnMob")) {
				} else
				if (isServerLoadHeavy()) event.setCanceled(true);
			} else {
				// A spawn from a thread that MyLib reports as neither server nor client is always
				// cancelled.
				event.setCanceled(true);
			}
		}
	}

	/**
	 * Set by callMeJustBeforeRespawnStart and cleared when the client player joins; while set,
	 * onClientTick only closes a repeated GuiGameOver instead of starting another respawn.
	 */
	private boolean mbPlayerRespawning = false;
	private float mRotYaw = 0;
	private float mRotPitch = 0;
	private PlayerCapabilities mCapabilitiesClient = null;
	/**
	 * Builds a fresh object instead of keeping src, so later edits to the live player's
	 * capabilities do not change the snapshot; field_75102_a is forced true in the copy.
	 */
	private void setPlayerCapabilities(PlayerCapabilities src) {
		mCapabilitiesClient = new PlayerCapabilities();
		mCapabilitiesClient.field_75102_a = true;
		mCapabilitiesClient.field_75100_b = src.field_75100_b;
		mCapabilitiesClient.field_75101_c = src.field_75101_c;
		mCapabilitiesClient.field_75098_d = src.field_75098_d;
		mCapabilitiesClient.field_75099_e = src.field_75099_e;
		mCapabilitiesClient.func_75092_a(src.func_75093_a());
		mCapabilitiesClient.func_82877_b(src.func_75094_b());
	}
	private int mCurrentItemNo = 0;
	/**
	 * Milliseconds at which the client first saw the player in a strange state, or 0 for none;
	 * onWorldTick forces a respawn once it is more than 500 ms old.
	 */
	private long mTimeStrangeClient = 0;

	@SubscribeEvent
	public void onGuiOpen(GuiOpenEvent event) {
		// Only logs on the client; no screen is replaced or cancelled here.
		if (MyLib.isServerThread()) return;

		GuiScreen gui = event.gui;
		if (gui instanceof GuiGameOver) {
			MyLib.MyLog("死んでしまった画面を検知。");
		} else if (gui instanceof GuiDisconnected) {
			MyLib.MyLog("ネットワーク切断画面(GuiDisconnected)を検知。");
		} else if (gui != null) {
			String name = gui.getClass().getName();
			// For example a screen class from another mod's package, containing neither prefix, is
			// logged by its full name.
			if (!name.contains("net.minecraft.") && !name.contains("cpw.mods.fml.")) {
				MyLib.MyLog("マイクラ製ではない、未知の画面を検知: " + name);
			}
		}
	}

	@SubscribeEvent
	public void onDrawScreenPre(GuiScreenEvent.DrawScreenEvent.Pre event) {
		GuiScreen gui = event.gui;
		// Drawing of the death screen is cancelled while onClientTick closes it and respawns.
		if (gui instanceof GuiGameOver) {
			event.setCanceled(true);
		}
	}

	private int mTickCounterWorld = 0;
	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event) {
		if (event.world instanceof WorldServer && event.side == Side.SERVER) {
			if (MinecraftServer.func_71276_C() == null) return;
			if (!MinecraftServer.func_71276_C().func_71278_l()) return;
			EntityPlayer playerMayBeNull = MyLib.getPlayer();
			if (!(playerMayBeNull instanceof EntityPlayerMP)) return;
			EntityPlayerMP player = (EntityPlayerMP)playerMayBeNull;
			World world = player.field_70170_p;
			if (world == null) return;

			// Runs on every qualifying world tick, ahead of the every-third-tick divider below.
			stopBadMod();

			// Recomputed each tick; onClientTick reads this flag to start its respawn path.
			if (player.field_70128_L || player.func_110143_aJ() <= 0.0F || !world.field_72996_f.contains(player) || !world.field_73010_i.contains(player)) {
				mbDeadAtServer = true;
			} else {
				mbDeadAtServer = false;
			}
			// && binds tighter than ||, so this fires when the timestamp is set and older than 500
			// ms, or whenever mbSelfRespawn is set. Example: timestamp 10000, now 10600, and 10500
			// < 10600 holds. Setting mbDeadAtServer then lets the client's next check run its
			// respawn.
			if (mTimeStrangeClient != 0 && mTimeStrangeClient + 500 < System.currentTimeMillis() || mbSelfRespawn) {
				mTimeStrangeClient = 0;
				mbSelfRespawn = false;
				player.func_70606_j(0.0F);
				mbDeadAtServer = true;
				MyLib.MyLog("サーバ側で強制リスポーン開始");
				return;
			}
			// Post-increment then modulo, so the rest runs on counter values 0, 3, 6 and so on;
			// the counter is shared by every server world that reaches this line.
			if ((mTickCounterWorld++ % 3) != 0) return;

			fixPlayerPosition();
			// Casting to int truncates toward zero, so an x of -0.5 becomes 0 rather than -1.
			player.func_71063_a(new ChunkCoordinates((int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v), true);
			world.func_72950_A((int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
			// Saved after fixPlayerPosition so onEntityJoinWorld can reapply this facing after a
			// respawn.
			mRotYaw = player.field_70177_z;
			mRotPitch = player.field_70125_A;

			removeHarmfulEffects(player);
			stopTickOfOtherModdedTileEntity(world);
			disableHardcore(player);
		}
	}
	private int mTickCounterClient = 0;
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.side != Side.CLIENT) return;

		// Only the first call records the thread and starts the timer; later calls return at once.
		startInterrupterClient();

		stopBadMod();

		// The rest runs on every seventh client tick.
		if ((mTickCounterClient++ % 7) != 0) return;

		EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;

		if (player != null) {
			player.field_71075_bZ.field_75102_a = true;
			player.func_82142_c(false);

			clearCarvedPumpkin();

			fixPlayerPosition();

			stopTickOfOtherModdedTileEntity(player.field_70170_p);

			if (Minecraft.func_71410_x().field_71462_r instanceof GuiGameOver || mbDeadAtServer) {
				// The snapshot and respawn call happen once per respawn; while it is in progress a
				// repeated death screen is only closed.
				if (!mbPlayerRespawning) {
					findSuspectOfBadMod();
					// Outside dimension 0 the client disconnects itself with an empty message; the
					// resulting GuiDisconnected is handled by autoReconnectAndRespawn, which runs
					// in the branch where there is no client player.
					if (player.field_71093_bK != 0) {
						Minecraft.func_71410_x().func_147114_u().func_147231_a(new ChatComponentText(""));
						MyLib.MyLog("現世以外なのでワールド再起動開始。(セルフkick)");
						return;
					}
					// The snapshot must come before func_71004_bE so the join handler has
					// capabilities and a slot index to restore.
					callMeJustBeforeRespawnStart();
					player.func_71004_bE();
					Minecraft.func_71410_x().func_147108_a(null);
					MyLib.MyLog("プレイヤーを自動リスポーン開始。");
				} else {
					Minecraft.func_71410_x().func_147108_a(null);
					MyLib.MyLog("リスポーン途中なのに、またGameOver画面を検知。→リスポーン継続。");
				}
			}

			// Each of these conditions marks the client as strange. The timestamp is set only on
			// first sighting, so the 500 ms window counts from then, and it is cleared as soon as
			// all checks pass.
			if (player.field_70170_p != null && (
					player.field_70170_p.field_73010_i.contains(player) == false
					|| player.field_70170_p.func_73045_a(player.func_145782_y()) == null
					|| player.field_70163_u < 0 || mbDeadAtServer
					)) {
				if (mTimeStrangeClient == 0) mTimeStrangeClient = System.currentTimeMillis();
			} else {
				mTimeStrangeClient = 0;
			}
		} else {
			// Limited to the END phase so the reconnect check runs once per client tick instead of
			// twice.
			if (event.phase == TickEvent.Phase.END) autoReconnectAndRespawn();
		}
	}
	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event) {
	    checkServerLoad();
		startInterrupterServer();
	}
	/**
	 * Stores the gap between consecutive server ticks; the first tick gives 0. Example: ticks at
	 * 1000 and 1150 give a span of 150.
	 */
	private void checkServerLoad() {
		long now = System.currentTimeMillis();
		mServerTickSpan = mServerTickTime == 0 ? 0 : now - mServerTickTime;
		mServerTickTime = now;
	}
	private long mServerTickTime = 0;
	private long mServerTickSpan = 0;
	private boolean isServerLoadNormal() {
		return Math.max(mServerTickSpan, System.currentTimeMillis() - mServerTickTime) < 100;
	}
	/**
	 * False before the first server tick. Taking the larger of the last span and the time since
	 * the last tick means a stalled server also counts: last span 50 but last tick 250 ms ago
	 * gives 250 > 200, so heavy.
	 */
	private boolean isServerLoadHeavy() {
		return mServerTickTime != 0 && Math.max(mServerTickSpan, System.currentTimeMillis() - mServerTickTime) > 200;
	}

	/**プレイヤーの急激な大きな移動をキャンセル**/
	private void fixPlayerPosition() {
		// The baseline is reset when there is no player or world or the dimension changed; off the
		// server thread the dimension goes back to the marker, which keeps isBigMove false until
		// the server thread records one.
		EntityPlayer player = MyLib.getPlayer();
		if (player == null || player.field_70170_p == null || player.field_71093_bK != mOldDimension) {
			mOldX = mOldY = mOldZ = 0;
			if (player != null && MyLib.isServerThread()) mOldDimension = player.field_71093_bK;
			else								  		  mOldDimension = mDimensionNull;
		} else if (isBigMove(player.field_70165_t, player.field_70163_u, player.field_70161_v)) {
			double y = player.field_70163_u;
			// Only a server-side player is moved back and told of the new position; below y 1 the
			// two capability flags are turned on on either side.
			if (player instanceof EntityPlayerMP) {
				player.func_70107_b(mOldX, mOldY, mOldZ);
				MyLib.MyLog("プレイヤーの大きな移動を無効化。");
				((EntityPlayerMP)player).field_71135_a.func_147364_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
			}
			if (y < 1) {
				player.field_71075_bZ.field_75101_c = true;
				player.field_71075_bZ.field_75100_b = true;
			}
		} else {
			// The baseline moves only on accepted moves, so a rejected jump keeps pulling the
			// player back to the same point.
			mOldX = player.field_70165_t;
			mOldY = player.field_70163_u;
			mOldZ = player.field_70161_v;
		}
	}
	/**プレイヤーの急激な大きな移動を判定**/
	private boolean isBigMove(double x, double y, double z) {
		EntityPlayer player = MyLib.getPlayer();
		if (player == null) return false;

		if (player.field_70170_p == null) return false;
		// Zero coordinates count as unset, both for the player and for the stored baseline.
		if (player.field_70165_t == 0 && player.field_70163_u == 0 && player.field_70161_v == 0) return false;
		if (mOldX == 0 && mOldY == 0 && mOldZ == 0) return false;
		if (mOldDimension == mDimensionNull) return false;
		if (mOldDimension != player.field_71093_bK) return false;

		// Each axis is checked on its own against 20 blocks: old x 100 and new x 121 differ by 21,
		// which is a big move; any y below 1 is also a big move.
		double dist = 20.0D;
		if (	Math.abs(x - mOldX) > dist ||
				Math.abs(y - mOldY) > dist ||
				y < 1 ||
				Math.abs(z - mOldZ) > dist
		) return true;
		else return false;
	}

	private double mOldX = 0;
	private double mOldY = 0;
	private double mOldZ = 0;
	/**
	 * Marker meaning no recorded dimension; isBigMove returns false while it is set.
	 */
	private final int mDimensionNull = -88888;
	private int mOldDimension = mDimensionNull;

	@SubscribeEvent
	public void onCommand(CommandEvent event) {
		if (event.sender instanceof EntityPlayer) {
			// Player commands run only while MyLib.isKeyDown reports the Return key held; all
			// others are cancelled. An allowed teleport clears the baseline so fixPlayerPosition
			// does not pull the player back.
			if (MyLib.isKeyDown(Keyboard.KEY_RETURN)) {
				if (event.command instanceof CommandTeleport) {
					mOldX = mOldY = mOldZ = 0;
					mOldDimension = mDimensionNull;
				}
			} else {
				event.setCanceled(true);
			}
		} else {
			// parameters[3] is the block name in setblock's x y z block form; any name containing
			// "portal" is cancelled for senders that are not players.
			if (event.command instanceof CommandSetBlock && event.parameters.length > 3) {
				String lowerCaseParameter = event.parameters[3].toLowerCase();
				if (lowerCaseParameter.contains("portal") || lowerCaseParameter.contains("end_portal")) event.setCanceled(true);
			}
		}
	}

	@SubscribeEvent
	public void onEnderTeleport(EnderTeleportEvent event) {
		// Clearing the baseline lets an ender teleport stand instead of being undone as a big
		// move.
		if (event.entity instanceof EntityPlayer) {
			mOldX = mOldY = mOldZ = 0;
			mOldDimension = mDimensionNull;
		}
	}

	// 切断画面・死亡画面の時、自動でワールドを読み込み直す。
	private void autoReconnectAndRespawn() {
			Minecraft mc = Minecraft.func_71410_x();
			if ((mc.field_71462_r instanceof GuiDisconnected) || (mc.field_71462_r instanceof GuiGameOver)) {
				callMeJustBeforeRespawnStart();
				try {
					GuiSelectWorld guiSelectWorld = new GuiSelectWorld(new GuiMainMenu());
					// If func_71276_C() returns null these calls throw; the catch below only logs
					// the failure.
					String dirName = MinecraftServer.func_71276_C().func_71270_I();
					String saveName = MinecraftServer.func_71276_C().func_71221_J();
					MyLib.MyLog("プレイヤー復活 開始（Kick → 自動リスポーン)");
					FMLClientHandler.instance().tryLoadExistingWorld(guiSelectWorld, dirName, saveName);
					MyLib.MyLog("プレイヤー復活 完了（Kick → 自動リスポーン)");
				} catch (Exception e) {
					MyLib.MyLog("プレイヤー復活 失敗");
				}
			}
	}

	private void callMeJustBeforeRespawnStart() {
		// Set before the snapshot so onClientTick will not start a second respawn while this one
		// runs.
		mbPlayerRespawning = true;
		EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
		if (player != null) {
			setPlayerCapabilities(player.field_71075_bZ);
			mCurrentItemNo = player.field_71071_by.field_70461_c;
		}
	}

	private void disableHardcore(EntityPlayerMP player) {
		WorldInfo worldInfo = player.func_71121_q().func_72912_H();
		if (worldInfo.func_76093_s()) {
			try {
				// 実行環境に応じたフィールド名を使う
				String fieldName;
				// The private field name is chosen by what MyLib.isDebugging reports; a failed
				// write is only logged.
				if (MyLib.isDebugging()) fieldName = "hardcore";
				else					 fieldName = "field_76111_s";
				ObfuscationReflectionHelper.setPrivateValue(WorldInfo.class, worldInfo, false,
						fieldName);
			} catch (Exception e) {
				MyLib.MyLog("ハードコア対策 →失敗");
			}
		}
	}

	// 有害なポーション効果を除去
	private void removeHarmfulEffects(EntityPlayerMP player) {
		// Iterates over a copy because removing effects while looping over the live collection
		// would disturb the iteration.
		List<PotionEffect> effects = new ArrayList<PotionEffect>(player.func_70651_bq());
		for (PotionEffect effectInstance : effects) {
			int id = effectInstance.func_76456_a();
			if (id == 2 ||	// 移動速度低下
				id == 4 ||	// 採掘速度低下
				id == 7 ||	// 即時ダメージ
				id == 9 ||	// 吐き気

				id == 15 ||	// 盲目
				id == 17 ||	// 空腹
				id == 18 ||	// 弱体化
				id == 19 ||	// 毒
				id == 20	// 衰弱
				) {
				player.func_82170_o(effectInstance.func_76456_a());
			}
		}
	}

	private void clearCarvedPumpkin() {
		EntityPlayer player = MyLib.getPlayer();
		if (player == null) return;
		// Only armor slots are scanned; a stack of Blocks.field_150423_aK is emptied from its slot
		// and handed to func_70441_a.
		for (int i=0; i<player.field_71071_by.field_70460_b.length; i++) {
			ItemStack itemstack = player.field_71071_by.field_70460_b[i];
			if (itemstack != null && itemstack.func_77973_b() instanceof ItemBlock
					&& ((ItemBlock)itemstack.func_77973_b()).field_150939_a == Blocks.field_150423_aK ) {

				player.field_71071_by.field_70460_b[i] = null;
				player.field_71071_by.func_70441_a(itemstack);
			}
		}
	}

	@SubscribeEvent
	public void onExplosion(ExplosionEvent.Start event) {
		if (isServerLoadHeavy()) {
			event.setCanceled(true);
		}
	}

	private void interruptThread(Thread mainThread) {
	    try {
	    	// Only a thread in TIMED_WAITING is examined; stacks[1] is the frame just below the
	    	// top, such as the code that called a sleep, and a short stack throws into the empty
	    	// catch.
	    	if (mainThread != null && mainThread.getState() == Thread.State.TIMED_WAITING) {
	    		StackTraceElement[] stacks = mainThread.getStackTrace();
	    		String sleepCaller = stacks[1].toString();
	    		boolean bWakeUp = false;

	    		List<String> otherPackageNames = MyLib.getOtherModPackageNames();
	    		// The loop does not stop at a match, so every package name that prefixes the frame
	    		// is blamed.
	    		for (String name : otherPackageNames) {
	    			if (sleepCaller.startsWith(name)) {
	    				bWakeUp = true;
	    				registerBadModPackageName(name);
	    			}
	    		}
	    		if (bWakeUp) {
	    			mainThread.interrupt();
	    			MyLib.MyLog("Sleep中スレッドのたたき起こし。" + sleepCaller);
	    		}
	    	}
	    } catch (Exception e) {
	    }
	}
	private Thread mThreadClient = null;
	/**
	 * Written by the server tick thread and read by the interrupter timer's thread.
	 */
	private volatile Thread mThreadServer = null;
	private final Timer mTimerInterrupterClient = new Timer(true);	// デーモンタイマー
	private final Timer mTimerInterrupterServer = new Timer(true);	// デーモンタイマー
	/**
	 * Both tasks run every 10 ms, each on its own daemon timer thread.
	 */
	private final TimerTask mTimerTaskInterrupterClient = new TimerTask() {
		@Override
		public void run() {
			interruptThread(mThreadClient);
		}
	};
	private final TimerTask mTimerTaskInterrupterServer = new TimerTask() {
		@Override
		public void run() {
			interruptThread(mThreadServer);
		}
	};
	private void startInterrupterClient() {
		// Scheduling the same TimerTask twice throws IllegalStateException, so only the first call
		// schedules it.
		if (mThreadClient != null) return;
		mThreadClient = Thread.currentThread();

		mTimerInterrupterClient.schedule(mTimerTaskInterrupterClient, 0, 10);
	}
	private void startInterrupterServer() {
		// Every server tick refreshes the watched thread, so a new server thread is followed,
		// while the task itself is scheduled only once.
		if (mThreadServer != null) { mThreadServer = Thread.currentThread(); return; }
		mThreadServer = Thread.currentThread();

		mTimerInterrupterServer.schedule(mTimerTaskInterrupterServer, 0, 10);
	}


	private void stopTickOfOtherModdedTileEntity(World world) {
		if (world == null) return;
		for (TileEntity tileEntity : world.field_147482_g) {
			if (MyLib.isThisOtherModded(tileEntity)) {
				// func_147457_a is applied to each tile entity that MyLib.isThisOtherModded
				// accepts.
				world.func_147457_a(tileEntity);
			}
		}
	}

	private void stopBadMod() {
		// Nothing is blamed yet, so there is nothing to remove.
		if (mBadModPackageNames.size() == 0) return;

		EntityPlayer player = MyLib.getPlayer();
		if (player != null) {
			// Each main inventory stack is checked by its item and, for an ItemBlock, by its
			// block; the armor loop below does the same.
			for (int i=0; i<player.field_71071_by.field_70462_a.length; i++) {
				if (player.field_71071_by.field_70462_a[i] == null) continue;
				Item item = player.field_71071_by.field_70462_a[i].func_77973_b();
				if (item == null) continue;
				if (isThisBadModded(item)) {
					MyLib.MyLog("有害MODのアイテムをインベントリから削除。" + item.toString());
					player.field_71071_by.field_70462_a[i] = null;	// 削除
					MyLib.chat("ixtevo.kakikusword7.msg.badmoditem");
				} else {
					if (item instanceof ItemBlock) {
						Block block = ((ItemBlock)item).field_150939_a;
						if (isThisBadModded(block)) {
							MyLib.MyLog("有害MODのアイテムをインベントリから削除2。" + item.toString());
							player.field_71071_by.field_70462_a[i] = null;	// 削除
							MyLib.chat("ixtevo.kakikusword7.msg.badmoditem");
						}
					}
				}
			}
			for (int i=0; i<player.field_71071_by.field_70460_b.length; i++) {
				if (player.field_71071_by.field_70460_b[i] == null) continue;
				Item item = player.field_71071_by.field_70460_b[i].func_77973_b();
				if (item == null) continue;
				if (isThisBadModded(item)) {
					MyLib.MyLog("有害MODのアイテムをインベントリから削除3。" + item.toString());
					player.field_71071_by.field_70460_b[i] = null;	// 削除
					MyLib.chat("ixtevo.kakikusword7.msg.badmoditem");
				} else {
					if (item instanceof ItemBlock) {
						Block block = ((ItemBlock)item).field_150939_a;
						if (isThisBadModded(block)) {
							MyLib.MyLog("有害MODのアイテムをインベントリから削除4。" + item.toString());
							player.field_71071_by.field_70460_b[i] = null;	// 削除
							MyLib.chat("ixtevo.kakikusword7.msg.badmoditem");
						}
					}
				}
			}
		}
		if (player != null) {
			World world = player.field_70170_p;
			if (world != null) {
				// Iterates over a copy because the removals below change the world's tile entity
				// list.
				List<TileEntity> tileEntities = new ArrayList<TileEntity>(world.field_147482_g);
				for (TileEntity tileEntity : tileEntities) {
					if (isThisBadModded(tileEntity)) {
						int x = tileEntity.field_145851_c;
						int y = tileEntity.field_145848_d;
						int z = tileEntity.field_145849_e;
						MyLib.MyLog("有害MODのTileEntityを削除。" + tileEntity.toString());
						// The tile entity is removed first, then the block at the same coordinates
						// is replaced with Blocks.field_150350_a; the log reads the block before
						// replacement.
						world.func_147475_p(x, y, z);
						MyLib.MyLog("有害MODのBlockを削除。" + world.func_147439_a(x, y, z).toString());
						world.func_147449_b(x, y, z, Blocks.field_150350_a);	// ブロック削除
						MyLib.chat("ixtevo.kakikusword7.msg.badmodblock");
					}
				}
			}
		}
	}

	/**単純にパッケージ名を比較**/
	private boolean isThisBadModded(Object obj) {
		// This instance's own package is never blamed. Example: a toString of "com.foo.ItemX@1a2b"
		// contains a blamed "com.foo", so it matches.
		if (obj == null) return false;
		String objectName = obj.toString();
		String objectPackageName = obj.getClass().getPackage() != null ? obj.getClass().getPackage().getName() : "";
		String myPackageName = getClass().getPackage().getName();

		if (objectPackageName.equals(myPackageName)) return false;	// 自分自身は無視
		for (String badModPackageName : mBadModPackageNames) {
			if (objectName.contains(badModPackageName) || objectPackageName.equals(badModPackageName)) {
				return true;
			}
		}
		return false;
	}

	/**他MODのイベントリスナーを両方のイベントバスから登録解除**/
	private void unregisterEnemyEvent() {
		// Either busID read failing aborts the whole pass, so no listener is removed that run.
		int busID1 = 0, busID2 = 0;

		try {
			EventBus eventBus = MinecraftForge.EVENT_BUS;
			busID1 = ObfuscationReflectionHelper.getPrivateValue(EventBus.class, eventBus, "busID");
		} catch (Exception e) {
			MyLib.MyLog("失敗 busID1 = MinecraftForge.EVENT_BUS.busID; を強引に実行");
			return;
		}

		try {
			EventBus eventBus = FMLCommonHandler.instance().bus();
			busID2 = ObfuscationReflectionHelper.getPrivateValue(EventBus.class, eventBus, "busID");
		} catch (Exception e) {
			MyLib.MyLog("失敗 busID2 = FMLCommonHandler.instance().bus().busID; を強引に実行");
			return;
		}

		List<IEventListener> listToRemove1 = new ArrayList<IEventListener>();
		List<IEventListener> listToRemove2 = new ArrayList<IEventListener>();
		List<ListenerList> allLists = null;
		try {
			// allLists is a static field, so the instance argument is null.
			allLists = ObfuscationReflectionHelper.getPrivateValue(ListenerList.class, null, "allLists");
		} catch (Exception e) {
			MyLib.MyLog("失敗 List<ListenerList> allLists = ListenerList.allLists; を強引に実行");
			return;
		}
		if (allLists == null) return;

		// Listeners are gathered first and unregistered after the scan, so nothing is removed
		// while allLists is being walked.
		for (ListenerList list : allLists) {
			for (IEventListener listener : list.getListeners(busID1)) {
				if (MyLib.isThisOtherModded(listener)) {
					listToRemove1.add(listener);
				}
			}
			for (IEventListener listener : list.getListeners(busID2)) {
				if (MyLib.isThisOtherModded(listener)) {
					listToRemove2.add(listener);
				}
			}
		}

		for (IEventListener listener : listToRemove1) {
			MyLib.MyLog("MinecraftForgeイベント受取り抹消: " + listener.toString());
			ListenerList.unregisterAll(busID1, listener);
		}
		for (IEventListener listener : listToRemove2) {
			MyLib.MyLog("FMLCommonHandlerイベント受取り抹消: " + listener.toString());
			ListenerList.unregisterAll(busID2, listener);
		}
	}

	/**呼び出し元のスタックに他MODのクラスがあれば、そのMODを悪いMODと認定する**/
	private void takeThisCallerModAsBad() {
		// Frames are read from this method outward; the first class name containing a package name
		// plus "." decides the blame, and the method returns right after.
		StackTraceElement[] stacks = new Throwable().getStackTrace();
		for (StackTraceElement caller : stacks) {
			String nameClassWithPackage = caller.getClassName();

			List<String> otherPackageNames = MyLib.getOtherModPackageNames();
			for (String name : otherPackageNames) {
				if (nameClassWithPackage.contains(name + ".")) {
					registerBadModPackageName(name);
					return;
				}
			}
		}
	}

	/**悪いMODの容疑者を検索**/
	private void findSuspectOfBadMod() {
		List<String> otherPackageNames = MyLib.getOtherModPackageNames();
		// With one other package it is blamed without evidence; otherwise packages are tried in
		// list order, and the first with an item in the main inventory or a tile entity in the
		// world is blamed.
		if (otherPackageNames.size() == 0) return;
		if (otherPackageNames.size() == 1) {
			String suspectModPackageName = otherPackageNames.get(0);
			registerBadModPackageName(suspectModPackageName);
			return;
		}

		EntityPlayer player = MyLib.getPlayer();

		if (player != null) {
			for (String suspectModPackageName : otherPackageNames) {
				if (player.field_71071_by != null) {
					for (ItemStack stack : player.field_71071_by.field_70462_a) {
						if (stack != null) {
							Item item = stack.func_77973_b();
							if (item.getClass().getName().startsWith(suspectModPackageName + ".")) {
								registerBadModPackageName(suspectModPackageName);
								return;
							}
						}
					}
				} else {
					MyLib.MyLog("失敗 player.inventory == null");
				}
				World world = player.field_70170_p;
				if (world != null) {
					for (TileEntity tileEntity : world.field_147482_g) {
						if (tileEntity.getClass().getName().startsWith(suspectModPackageName + ".")) {
							registerBadModPackageName(suspectModPackageName);
							return;
						}
					}
				}
			}
		} else {
			MyLib.MyLog("失敗 player == null");
		}
	}

	/**悪いMODとしてパッケージ名を登録**/
	private synchronized void registerBadModPackageName(String otherModPackageName) {
		if (otherModPackageName == null) return;
		if (mBadModPackageNames.contains(otherModPackageName)) return;

		mBadModPackageNames.add(otherModPackageName);
		MyLib.MyLog("有害MOD認定。ModPackageName=" + otherModPackageName);
		// 問答無用でプレイヤーを強制リスポーン。
		mbSelfRespawn  = true;
	}
	/**
	 * CopyOnWriteArrayList lets ticks iterate while timer threads add names.
	 */
	private final List<String> mBadModPackageNames = new CopyOnWriteArrayList<String>();
	private boolean mbSelfRespawn = false;
	private boolean mbDeadAtServer = false;
}
