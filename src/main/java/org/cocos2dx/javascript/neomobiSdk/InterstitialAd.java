/*
 * Wraps the interstitial placement named by the InterstitialPic entry of config.properties and
 * relays its load, show, click, close and failure events to JavaScript functions named in a JSON
 * listener from setInteractionListener. Two handlers are empty, so those events reach no
 * JavaScript. show displays only when isReady holds; otherwise it only starts a load and sends no
 * failure callback. Each close triggers load so an ad is being prepared for the next show.
 */
package org.cocos2dx.javascript.neomobiSdk;

import android.app.Activity;
import android.util.Log;

import com.anythink.a.b.a_2;
import com.anythink.a.b.c;
import com.anythink.core.b.l;
import com.hradsdk.api.util.PropertiesUtil;

import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.javascript.tracking.TrackingSDKJSBridge;
import org.json.JSONObject;

public class InterstitialAd {
    private static volatile InterstitialAd instance;
    public a_2 mInterstitialAd;  // 插屏广告实例
    /**
     * Load, close and click keys use the Interstitial prefix, but the two show keys use
     * InterstitialAd; the JavaScript listener must match them exactly.
     */
    private String LoadedCallbackKey = "InterstitialLoaded";
    private String LoadFailCallbackKey = "InterstitialLoadFail";
    private String CloseCallbackKey = "InterstitialClose";
    private String ClickCallbackKey = "InterstitialClick";
    private String ShowCallbackKey = "InterstitialAdShow";
    private String ShowFailCallbackKey = "InterstitialAdShowFail";
    /**
     * Null until setInteractionListener parses valid JSON, and every wired handler dereferences
     * it.
     */
    private JSONObject _listener;
    private String TAG = InterstitialAd.class.getSimpleName();

    public static InterstitialAd getInstance() {
        if (instance == null) {
            synchronized (InterstitialAd.class) {
                if (instance == null) {
                    instance = new InterstitialAd();
                }
            }
        }
        return instance;
    }

    /**
     * True only when the instance exists and its b() check passes; checking null first keeps show
     * safe to call before init.
     */
    private boolean isReady() {
        return mInterstitialAd != null && mInterstitialAd.b();
    }

    // 初始化插屏广告
    public void init(Activity activity) {
        String interstitialId = PropertiesUtil.getString(activity, "config.properties", "InterstitialPic");
        // 创建插屏广告实例
        mInterstitialAd = new a_2(activity, interstitialId);

        // Each handler evaluates "<name>()" for its key; a missing key makes optString return an
        // empty string, so only "()" is evaluated.
        mInterstitialAd.a(new c() {
            @Override
            public void e(com.anythink.core.b.a_2 adInfo) {
                NeomobiSdkManager.evalString(
                        _listener.optString(ShowCallbackKey) + "()");
                try {
                    // The first argument is the MyApplication.map entry keyed by adInfo.a();
                    // failures are printed and do not undo the JavaScript callback already fired.
                    TrackingSDKJSBridge.setAdShow(MyApplication.map.get(adInfo.a()), adInfo.b(), "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(l adError) {
                NeomobiSdkManager.evalString(
                        _listener.optString(LoadFailCallbackKey) + "()");
                Log.e(TAG, "onInterstitialAdLoadFail: " + adError.d());
            }

            // No JavaScript is evaluated for this event or the next one.
            @Override
            public void a(com.anythink.core.b.a_2 adInfo) {

            }

            @Override
            public void b(com.anythink.core.b.a_2 adInfo) {

            }

            @Override
            public void c(com.anythink.core.b.a_2 adInfo) {
                NeomobiSdkManager.evalString(
                        _listener.optString(CloseCallbackKey) + "()");
                // Reloading after close prepares an ad for the following show.
                load();
            }

            @Override
            public void b(l adError) {
                NeomobiSdkManager.evalString(
                        _listener.optString(ShowFailCallbackKey) + "()");
                Log.e(TAG, "onInterstitialAdVideoError: " + adError.d());
            }

            @Override
            public void d(com.anythink.core.b.a_2 adInfo) {
                NeomobiSdkManager.evalString(
                        _listener.optString(ClickCallbackKey) + "()");
                try {
                    TrackingSDKJSBridge.setAdClick(MyApplication.map.get(adInfo.a()), adInfo.b());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a() {
                NeomobiSdkManager.evalString(
                        _listener.optString(LoadedCallbackKey) + "()");
            }
        });
    }

    // 加载插屏广告
    public void load() {
        if (mInterstitialAd != null) {
            mInterstitialAd.a(); // 加载广告
        }
    }

    // 显示插屏广告
    public void show(Activity activity) {
        if (isReady()) {
            if (mInterstitialAd != null) {
                mInterstitialAd.a(activity); // 显示广告
            }
        } else {
            // No show-failure callback is sent here, so JavaScript gets no signal that the call
            // displayed nothing.
            load(); // 如果广告未准备好，尝试重新加载
        }
    }

    //Set listener
    public void setInteractionListener(String listener) {
        try {
            // Malformed JSON is ignored and the previous listener stays.
            this._listener = new JSONObject(listener);
        } catch (Exception ignored) {

        }
    }
}
