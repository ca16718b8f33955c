/*
 * Runs the same sequence the game's scripts do on a Robolectric activity. After each step it
 * prints the events that Game.events collects, then the values the scripts read from the bridge.
 * It asserts nothing, so it shows what each call sends back without checking it.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.javascript.neomobiSdk.NeomobiSdkJSBridge;
import org.cocos2dx.javascript.sdk.SdkMangerJSBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game's activity and does what the game's scripts do, printing each script that
 * Java sends back to the engine and each tracking call. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        // Nothing is drained between launch and preloading, so the launch's own tracking and
        // update-check events print under the first heading.
        Game.start();
        Game.listen();
        SdkMangerJSBridge.preloading();
        print("preloading");
        NeomobiSdkJSBridge.showBanner();
        // Banner show and hide share one print, so the reload that the hide starts appears with
        // the show's events.
        NeomobiSdkJSBridge.hideBanner();
        print("showBanner, hideBanner");
        NeomobiSdkJSBridge.showRewardVideoAd("{}");
        print("showRewardVideoAd");
        NeomobiSdkJSBridge.showInterstitialAd();
        print("showInterstitialAd");
        NeomobiSdkJSBridge.showFullScreenVideoAd("{}");
        print("showFullScreenVideoAd");
        NeomobiSdkJSBridge.showNativeExpressAd();
        print("showNativeExpressAd");
        // showSplashAd posts to the UI thread. Game.events idles the looper first, so the splash's
        // work is done before printing.
        NeomobiSdkJSBridge.showSplashAd();
        print("showSplashAd");
        System.out.println("getNativePlatformID: " + SdkMangerJSBridge.getNativePlatformID());
        System.out.println("getAndroidVersion: " + SdkMangerJSBridge.getAndroidVersion());
        System.out.println("getChannel: " + SdkMangerJSBridge.getChannel());
        System.out.println("getUUID: " + SdkMangerJSBridge.getUUID());
        System.out.println("getDeviceId: " + SdkMangerJSBridge.getDeviceId());
        System.out.println("getShareData: " + SdkMangerJSBridge.getShareData());
    }

    private static void print(String step) {
        // Game.events drains the log, so each step prints only what happened since the previous
        // print.
        System.out.println("== " + step);
        for (String event : Game.events()) {
            System.out.println("  " + event);
        }
    }
}
