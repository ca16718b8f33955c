/*
 * Keeps one process-wide rewarded-video wrapper that script code drives by name. init reads the
 * RewardId entry of config.properties, builds the held object and registers an anonymous listener.
 * load and show forward to that object, and every listener callback becomes a JavaScript call
 * whose function name is looked up in the JSON given to setRewardVideoListener. Those lookups
 * happen when a callback fires, so the listener JSON has to be set before the first callback or
 * show failure. The callback that reports the close key also calls load, so a new ad is requested
 * after each close.
 */
package org.cocos2dx.javascript.neomobiSdk;

import android.app.Activity;
import android.util.Log;

import com.anythink.b.b.a_2;
import com.anythink.b.b.c;
import com.anythink.core.b.l;
import com.hradsdk.api.util.PropertiesUtil;

import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.javascript.tracking.TrackingSDKJSBridge;
import org.json.JSONObject;

public class RewardVideoAd {
    /**
     * volatile is needed for the double-checked locking in getInstance, so that a thread skipping
     * the lock never sees a partly built instance.
     */
    private static volatile RewardVideoAd instance = null;
    private String      TAG                       = RewardVideoAd.class.getSimpleName();
    /// 激励广告
    public a_2 mRewardVideoAd;
    /// 激励广告加载完成回调
    String LoadedCallbackKey              = "RewardVideoAdLoaded";
    /// 激励广告加载失败回调
    String LoadFailCallbackKey            = "RewardVideoAdLoadFail";
    /// 激励广告关闭回调
    String CloseCallbackKey               = "RewardVideoAdClose";
    /// 激励广告点击回调
    String ClickCallbackKey               = "RewardVideoAdClick";
    /// 激励广告显示回调
    String ShowCallbackKey                = "RewardVideoAdShow";
    /// 激励广告奖励回调
    String RewardCallbackKey              = "RewardVideoAdReward";
    /// 激励广告播放完成回调
    String PlayEndCallbackKey             = "RewardVideoAdPlayEnd";
    /// 激励广告播放失败回调
    String ShowFailCallbackKey            = "RewardVideoAdShowFail";

    /**
     * Maps each *CallbackKey value to the name of a script function. optString returns its default
     * for a missing key instead of throwing.
     */
    private  JSONObject _listener;

    /**
     * 初始化激励广告
     */
    public  void  init(Activity activity){
        String rewardId = PropertiesUtil.getString(activity, "config.properties", "RewardId");
        mRewardVideoAd = new a_2(activity,rewardId);
        // Each override below sends exactly one callback key. The overloads are told apart by
        // parameter list, so the signatures, not their order, decide which key fires.
        mRewardVideoAd.a(new c(){

            @Override
            public void a() {
                ///加载成功
                Log.e(TAG,"onRewardedVideoAdLoaded: ");
                // Example: with {"RewardVideoAdLoaded":"onLoaded"} as the listener, the string
                // evaluated is onLoaded().
                NeomobiSdkManager.evalString( _listener.optString(LoadedCallbackKey) + "()");
            }

            @Override
            public void a(com.anythink.core.b.a_2 adInfo) {
                ///展示成功
                NeomobiSdkManager.evalString( _listener.optString(ShowCallbackKey) +"()" );
                try {
                    // The id from adInfo.a() is translated through MyApplication.map before it is
                    // reported, and "1" is passed as the third argument. Any exception is printed
                    // and kept inside the listener, after the show callback has already gone to
                    // script.
                    TrackingSDKJSBridge.setAdShow(MyApplication.map.get(adInfo.a()), adInfo.b(), "1");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void a(l adError, com.anythink.core.b.a_2 adInfo) {
                ///播放失败
                Log.e(TAG,"onRewardedVideoAdPlayFailed: " + adError.d() + ",info: " + adInfo.toString());
                NeomobiSdkManager.evalString( _listener.optString(ShowFailCallbackKey) + "()");
            }
            @Override
            public void a(l adError) {
                ///加载失败
                NeomobiSdkManager.evalString( _listener.optString(LoadFailCallbackKey) + "()");
                Log.e(TAG,"onRewardedVideoAdFailed: " + adError.d());
            }
            @Override
            public void b(com.anythink.core.b.a_2 adInfo) {
                NeomobiSdkManager.evalString( _listener.optString(PlayEndCallbackKey)+"()" );
            }

            @Override
            public void c(com.anythink.core.b.a_2 adInfo) {
                Log.i(TAG,"onRewardedVideoAdClosed");
                NeomobiSdkManager.evalString( _listener.optString(CloseCallbackKey ) + "()");
                ///关闭之后请求下一个广告
                load();
            }

            @Override
            public void d(com.anythink.core.b.a_2 adInfo) {
                NeomobiSdkManager.evalString( _listener.optString(ClickCallbackKey )+"()");
                try {
                    // This follows the same lookup-and-swallow pattern as the show report, but
                    // passes no third argument.
                    TrackingSDKJSBridge.setAdClick(MyApplication.map.get(adInfo.a()), adInfo.b());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void e(com.anythink.core.b.a_2 adInfo) {
                NeomobiSdkManager.evalString( _listener.optString(RewardCallbackKey) +"()");
            }
        });

    }


    /**
     * The second null check inside the class lock makes two threads that race past the first check
     * still create only one instance.
     */
    public static RewardVideoAd getInstance() {
        if (instance == null) {
            synchronized (RewardVideoAd.class) {
                if (instance == null) {
                    instance = new RewardVideoAd();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false before init has run, otherwise whatever the held object's b() reports.
     */
    private boolean isReady(){
        return  mRewardVideoAd != null && mRewardVideoAd.b();
    }

    /**
     * Does nothing until init has assigned mRewardVideoAd.
     */
    public void load() {
        if(mRewardVideoAd != null){
            mRewardVideoAd.a();
        }
    }

    /**
     * If parsing fails, the exception is swallowed and any listener set earlier stays in place.
     */
    public void setRewardVideoListener(String jsonString){
        try {
            this._listener = new JSONObject(jsonString);
        }catch (Exception e){

        }
    }


    public void show(Activity activity) {
        if(isReady()){
            if (mRewardVideoAd != null){
                mRewardVideoAd.a(activity);
            }
        }else{
            // When no ad is ready, a load is requested and script is told at once that the show
            // failed, so a show call always gets either the held object's callbacks or this
            // failure.
            load();
            NeomobiSdkManager.evalString( _listener.optString(ShowFailCallbackKey)+ "()");
        }

    }
}
