/*
 * Exposes static methods that forward unchanged to the SdkManager singleton, plus preloading,
 * which starts a load on five ad singletons. SdkManager.init must have run before the calls that
 * read its Activity: getAndroidVersion, getChannel and downLoadApk.
 */
package org.cocos2dx.javascript.sdk;

import android.util.Log;

import org.cocos2dx.javascript.neomobiSdk.BannerAd;
import org.cocos2dx.javascript.neomobiSdk.FullScreenVideo;
import org.cocos2dx.javascript.neomobiSdk.InterstitialAd;
import org.cocos2dx.javascript.neomobiSdk.NativeExpressAd;
import org.cocos2dx.javascript.neomobiSdk.RewardVideoAd;

public class SdkMangerJSBridge {
    private static final String TAG = "SdkMangerJSBridge";

    public static int getNativePlatformID(){
        return SdkManager.getInstance().getAndroidPlatformID();
    }

    public static String getAndroidVersion(){
        return SdkManager.getInstance().getVersion();
    }

    public static String getChannel(){
        return SdkManager.getInstance().getChannel();
    }

    public static void sendEvent(String target, String eventName, String eventData){
        SdkManager.getInstance().sendEvent(target, eventName,eventData);
    }

    public static String getUUID(){
        return SdkManager.getInstance().getUUID();
    }

    /**
     * Returns the Tracking device id, which is separate from the UUIDManager value that getUUID
     * returns.
     */
    public static String getDeviceId(){
        return SdkManager.getInstance().getTrackDeviceId();
    }

    public static void downLoadApk(String url){
        SdkManager.getInstance().downLoadApk(url);
    }

    public static String getShareData(){
        return SdkManager.getInstance().getShareData();
    }

    public static void preloading(){
        Log.i(TAG, "preloading: ");
        // This call is a no-op until RewardVideoAd.init has assigned its held object.
        RewardVideoAd.getInstance().load();
        BannerAd.getInstance().load();
        FullScreenVideo.getInstance().load();
        InterstitialAd.getInstance().load();
        // NativeExpressAd is the only one given an Activity, taken from JSPluginUtil at call time.
        NativeExpressAd.getInstance().load(JSPluginUtil.getActivity());
    }
}
