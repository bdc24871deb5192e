/*
 * Static helpers for a client mod. They guess the calling thread from its name, find the current
 * player for that thread, scan the stack for a class name, list the packages of other loaded mods
 * and test whether an object belongs to one of them. The last test builds the package list from
 * the mod loader on every call and does not cache it. Chat output goes through the player lookup
 * and does nothing when no player is found.
 */
package ixtevo.kakikusword7;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.ChatComponentTranslation;
import cpw.mods.fml.common.FMLModContainer;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.ObfuscationReflectionHelper;
import cpw.mods.fml.common.eventhandler.ASMEventHandler;
import cpw.mods.fml.common.eventhandler.IEventListener;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;

public class MyLib {
    // ログ出力は無効
    public static void MyLog(String msg) {
    }

    private static final Logger gLogger = LogManager.getLogger();

    // 読みやすい名前(開発環境)で動いているか。FMLが blackboard に公開している。
    public static boolean isDebugging() {
        // Boolean.TRUE.equals turns a missing key (null) or any non-Boolean value into false.
        return Boolean.TRUE.equals(Launch.blackboard.get("fml.deobfuscatedEnvironment"));
    }

    public static boolean isClientThread() {
        // Plain substring tests, so a thread named with both "Client" and "Server" passes both
        // checks, and one with neither passes none.
        return Thread.currentThread().getName().contains("Client");
    }

    public static boolean isServerThread() {
        return Thread.currentThread().getName().contains("Server");
    }

    @Nullable
    public static EntityPlayer getPlayer() {
        // クライアント起動時にオープニング画面の表示中
        if (Minecraft.func_71410_x().field_71439_g == null) {
            // This check runs first because the server branch also reads the client player's name.
            return null;
        }

        EntityPlayer player = null;
        // クライアントスレッドで呼び出された時
        if (isClientThread()) {
            player = Minecraft.func_71410_x().field_71439_g;

            // サーバースレッドで呼び出された時
        } else if (isServerThread()) {
            String playerName = Minecraft.func_71410_x().field_71439_g.func_70005_c_();

            // IntegratedServer(サーバー)
            final IntegratedServer server = Minecraft.func_71410_x().func_71401_C();
            if (server != null && server.func_71203_ab() != null) {
                // The client player's name is looked up in the integrated server's player list;
                // with no integrated server or no list, player stays null.
                player = server.func_71203_ab().func_152612_a(playerName);
            }
        }
        // Null also comes back when the thread name matches neither pattern.
        return player;
    }

    public static boolean isKeyDown(int keycode) {
        return Keyboard.isKeyDown(keycode);
    }

    // クラスからの呼び出しかチェック
    public static boolean isCalledFromTheClass(String className) {
        // The trace includes this method's own frame, so a className such as "MyLib" or
        // "kakikusword7" always matches; matching is by substring, so "Foo" also matches "FooBar".
        for (StackTraceElement caller : new Throwable().getStackTrace()) {
            if (caller.getClassName().contains(className)) {
                return true;
            }
        }
        return false;
    }

    // MOD一覧取得
    public synchronized static List<String> getOtherModPackageNames() {
        // MOD一覧
        ArrayList<String> otherModPackageNames = new ArrayList<String>();
        // Only FMLModContainer entries count, and duplicate package names are kept.
        for (ModContainer mod : Loader.instance().getModList()) {
            if (mod instanceof FMLModContainer) {
                String packageName;
                //Modより提供されたパッケージを取得
                Package pkg = mod.getMod().getClass().getPackage();
                if (pkg != null) {
                    packageName = pkg.getName();
                } else {
                    //クラス名からパッケージを推論
                    packageName = mod.getMod().getClass().getCanonicalName();
                    String className = mod.getMod().getClass().getSimpleName();
                    if (packageName.endsWith("." + className)) {
                        // Example: canonical name "a.b.Main" with simple name "Main" is cut to
                        // "a.b"; a default-package "Main" has no ".Main" suffix and stays as is.
                        packageName = packageName.substring(0, packageName.length() - className.length() - 1);
                    }
                }

                // This library's own package is left out so its objects are never reported as
                // another mod's.
                if (MyLib.class.getPackage().getName().equals(packageName)) {
                    continue;
                }

                otherModPackageNames.add(packageName);
            }
        }
        return otherModPackageNames;
    }

    public static boolean isThisOtherModded(Object obj) {
        if (obj == null) {
            return false;
        }

        String objectName = obj.toString();
        String nameClass = obj.getClass().getName();
        // A class with no package gets "" here, which only equals this library's package if that
        // is also empty.
        String objectPackageName = (obj.getClass().getPackage() != null) ? obj.getClass().getPackage().getName() : "";
        String myPackageName = MyLib.class.getPackage().getName();
        if (objectPackageName.equals(myPackageName)) {
            return false;
        }

        for (String otherModPackageName : getOtherModPackageNames()) {
            // An object counts when its toString text contains a mod package, its class name
            // starts with one, or its package equals one exactly.
            if (objectName.contains(otherModPackageName) || nameClass.startsWith(otherModPackageName) || objectPackageName.equals(otherModPackageName)) {
                return true;
            }
        }

        String handlerName = "";
        if (obj instanceof ASMEventHandler) {
            ASMEventHandler listener = (ASMEventHandler) obj;

            IEventListener handler = null;
            try {
                // The private "handler" and "cache" fields are read by reflection; a failed read
                // or a null value answers false, and MyLog discards the message, so the failure
                // stays silent.
                handler = ObfuscationReflectionHelper.getPrivateValue(ASMEventHandler.class, listener, "handler");
            } catch (Exception e) {
                MyLog("失敗 handler = listener.handler; を強引に実行");
                return false;
            }
            if (handler == null) {
                return false;
            }
            handlerName = handler.toString();

            // ハンドラのクラスからメソッドの宣言元パッケージを調べる
            HashMap<Method, Class<?>> cache = null;
            try {
                cache = ObfuscationReflectionHelper.getPrivateValue(ASMEventHandler.class, listener, "cache");
            } catch (Exception e) {
                MyLog("失敗 cache = listener.cache; を強引に実行");
                return false;
            }
            if (cache == null) {
                return false;
            }

            for (Map.Entry<Method, Class<?>> entry : cache.entrySet()) {
                // Only cache entries whose class name appears in the handler's text are checked,
                // against the declaring package of the mapped method.
                if (handlerName.contains(entry.getValue().getName())) {
                    Method method = entry.getKey();
                    String declaringPackageName = method.getDeclaringClass().getPackage().getName();
                    for (String otherModPackageName : getOtherModPackageNames()) {
                        if (declaringPackageName.equals(otherModPackageName)) {
                            return true;
                        }
                    }
                }

            }

        }
        return false;
    }

    public static void chat(final String msg) {

        EntityPlayer player = getPlayer();
        if (player == null) {
            return;
        }
        // The message is first translated with I18n, and the translated text is then used as the
        // key of the chat component.
        player.func_145747_a(new ChatComponentTranslation(I18n.func_135052_a(msg)));

    }

}
