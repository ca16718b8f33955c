package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.cocos2dx.javascript.neomobiSdk.NeomobiSdkJSBridge;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts the game's activity as Android does and reads what reaches the script engine. */
final class Game {
    /**
     * Classes whose static self-typed fields are cleared on each launch; a class left out would
     * keep its old instance, and the old activity, across tests.
     */
    private static final String[] SINGLETONS = {"neomobiSdk.BannerAd", "neomobiSdk.RewardVideoAd",
            "neomobiSdk.InterstitialAd", "neomobiSdk.FullScreenVideo", "neomobiSdk.NativeExpressAd",
            "neomobiSdk.NeomobiSdkManager", "sdk.SdkManager", "tracking.TrackingSDKManager"};

    /** A new process has no ad singletons yet; each launch here stands for one. */
    static ActivityController<AppActivity> launch() throws Exception {
        // Any field of the class's own type is taken to be its instance, so such fields must be
        // static, or set(null, null) throws.
        for (String name : SINGLETONS) {
            Class<?> type = Class.forName("org.cocos2dx.javascript." + name);
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // setup() runs create, start and resume; idle() then finishes any posted UI work.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        return controller;
    }

    static AppActivity start() throws Exception {
        return launch().get();
    }

    /** Sets the five listeners as the scripts do: each callback key names the function "js.<key>". */
    static void listen() throws Exception {
        NeomobiSdkJSBridge.setBannerListener(listener("Banner", "Loaded", "LoadFail", "Close", "Click", "Show"));
        NeomobiSdkJSBridge.setRewardVideoListener(listener("RewardVideoAd", "Loaded", "LoadFail", "Close",
                "Click", "Show", "Reward", "PlayEnd", "ShowFail"));
        NeomobiSdkJSBridge.setInterstitialAdListener(listener("Interstitial", "Loaded", "LoadFail", "Close",
                "Click", "AdShow", "AdShowFail"));
        NeomobiSdkJSBridge.setFullScreenVideoListener(listener("FullScreenVideo", "Loaded", "LoadFail", "Close",
                "Click", "Show", "PlayStart", "PlayEnd", "ShowFail"));
        NeomobiSdkJSBridge.setNativeExpressAdListener(listener("NativeExpress", "Loaded", "LoadFail", "Close",
                "Click", "Show"));
    }

    /**
     * Example: listener("Banner", "Loaded") gives {"BannerLoaded":"js.BannerLoaded"}.
     */
    static String listener(String ad, String... events) throws Exception {
        JSONObject listener = new JSONObject();
        for (String event : events) {
            listener.put(ad + event, "js." + ad + event);
        }
        return listener.toString();
    }

    static void idle() {
        // Runs what is queued on the main looper, so posted UI work is done before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What reached the script engine, the tracking SDK, the native ad and the update check so far, in order; the
     * log is emptied for the next step.
     */
    static List<String> events() {
        idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only these tags count; any other log output is dropped.
            if (asList("evalString", "Tracking", "ATNativeAd", "hrsdk").contains(item.tag)) {
                messages.add(item.msg);
            }
        }
        // Cleared so each call returns only what happened since the previous one.
        ShadowLog.clear();
        return messages;
    }

    /** Taps an ad's close control, the last view in it. */
    static void close(ViewGroup ad) {
        // Relies on the close control being the ad's last child.
        ad.getChildAt(ad.getChildCount() - 1).performClick();
    }

    static Object get(Object owner, String name) throws Exception {
        return field(owner, name).get(owner);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        field(owner, name).set(owner, value);
    }

    private static Field field(Object owner, String name) throws Exception {
        // Walks up the superclasses so inherited fields are found; the NoSuchFieldException is
        // rethrown only after Object has been searched.
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    private Game() {
    }
}
