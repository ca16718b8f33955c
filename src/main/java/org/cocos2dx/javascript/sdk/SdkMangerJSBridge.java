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
        return SdkMananger.getInstance().getAndroidPlatformID();
    }

    public static String getAndroidVersion(){
        return SdkMananger.getInstance().getVersion();
    }

    public static String getChannel(){
        return SdkMananger.getInstance().getChannel();
    }

    public static void sendEvent(String target, String eventName, String eventData){
        SdkMananger.getInstance().sendEvent(target, eventName,eventData);
    }

    public static String getUUID(){
        return SdkMananger.getInstance().getUUID();
    }

    public static String getDeviceId(){
        return SdkMananger.getInstance().getTrackDeviceId();
    }

    public static void downLoadApk(String url){
        SdkMananger.getInstance().downLoadApk(url);
    }

    public static String getShareData(){
        return SdkMananger.getInstance().getShareData();
    }

    public static void preloading(){
        Log.i(TAG, "preloading: ");
        RewardVideoAd.getInstance().load();
        BannerAd.getInstance().load();
        FullScreenVideo.getInstance().load();
        InterstitialAd.getInstance().load();
        NativeExpressAd.getInstance().load(JSPluginUtil.getActivity());
    }
}
