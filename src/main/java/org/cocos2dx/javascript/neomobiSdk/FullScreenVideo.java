/*
 * Wraps one interstitial placement, taken from the Interstitial entry of config.properties, and
 * relays each of its events to a JavaScript function named in a JSON listener set by
 * setFullScreenVideoListener. init must run before load or show does anything with the ad. show
 * displays only when isReady holds; otherwise it starts a load and reports a show failure to
 * JavaScript at once. Every close triggers another load, and click and show events also go to
 * TrackingSDKJSBridge.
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

public class FullScreenVideo {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile FullScreenVideo instance;
    public a_2 mInterstitialAd;  // 插屏广告实例
    /**
     * Values in _listener under these keys are JavaScript function names;
     * {"FullScreenVideoClose":"onClose"} turns a close into onClose().
     */
    String LoadedCallbackKey = "FullScreenVideoLoaded";
    String LoadFailCallbackKey = "FullScreenVideoLoadFail";
    String CloseCallbackKey = "FullScreenVideoClose";
    String ClickCallbackKey = "FullScreenVideoClick";
    String ShowCallbackKey = "FullScreenVideoShow";
    String PlayStartCallbackKey = "FullScreenVideoPlayStart";
    String PlayEndCallbackKey = "FullScreenVideoPlayEnd";
    String ShowFailCallbackKey = "FullScreenVideoShowFail";
    /**
     * Null until a valid JSON string is given; the handlers and the not-ready branch of show
     * dereference it.
     */
    private JSONObject _listener;
    private String TAG = FullScreenVideo.class.getSimpleName();

    public static FullScreenVideo getInstance() {
        if (instance == null) {
            synchronized (FullScreenVideo.class) {
                if (instance == null) {
                    instance = new FullScreenVideo();
                }
            }
        }
        return instance;
    }

    /**
     * True only when the instance exists and its b() check passes; the null test comes first, so
     * calling show before init does not dereference null.
     */
    private boolean isReady() {
        return mInterstitialAd != null && mInterstitialAd.b();
    }

    // 初始化插屏广告
    public void init(Activity activity) {
        // An absent entry yields whatever PropertiesUtil returns, which is passed straight to the
        // constructor.
        String interstitialId = PropertiesUtil.getString(activity, "config.properties", "Interstitial");
        // 创建插屏广告实例
        mInterstitialAd = new a_2(activity, interstitialId);

        // The handler is registered once per init; calling init again replaces the ad instance
        // along with its handler.
        mInterstitialAd.a(new c() {
            @Override
            public void a() {
                NeomobiSdkManager.evalString(
                        _listener.optString(LoadedCallbackKey) + "()");
            }

            @Override
            public void d(com.anythink.core.b.a_2 adInfo) {
                NeomobiSdkManager.evalString(
                        _listener.optString(ClickCallbackKey) + "()");
                Log.i(TAG, "onInterstitialAdClicked: ");
                // Unlike the other tracking calls, errors here are discarded without printing.
                try {
                    TrackingSDKJSBridge.setAdClick(MyApplication.map.get(adInfo.a()), adInfo.b());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void e(com.anythink.core.b.a_2 adInfo) {
                NeomobiSdkManager.evalString(
                        _listener.optString(ShowCallbackKey) + "()");
                try {
                    TrackingSDKJSBridge.setAdShow(MyApplication.map.get(adInfo.a()), adInfo.b(), "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(l adError) {
                NeomobiSdkManager.evalString(
                        _listener.optString(LoadFailCallbackKey) + "()");
                // The JavaScript callback is evaluated before the error is logged.
                Log.e(TAG, "onInterstitialAdLoadFail: " + adError.d());
            }

            // This handler and the next map to the play start and play end keys.
            @Override
            public void a(com.anythink.core.b.a_2 adInfo) {
                NeomobiSdkManager.evalString(
                        _listener.optString(PlayStartCallbackKey) + "()");
            }

            @Override
            public void b(com.anythink.core.b.a_2 adInfo) {
                NeomobiSdkManager.evalString(
                        _listener.optString(PlayEndCallbackKey) + "()");
            }

            // On close the next ad is preloaded so a later show can succeed.
            @Override
            public void c(com.anythink.core.b.a_2 adInfo) {
                NeomobiSdkManager.evalString(
                        _listener.optString(CloseCallbackKey) + "()");
                load();
            }

            @Override
            public void b(l adError) {
                NeomobiSdkManager.evalString(
                        _listener.optString(ShowFailCallbackKey) + "()");
                Log.e(TAG, "onInterstitialAdVideoError: " + adError.d());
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
            // Besides reloading, this branch sends JavaScript the same show-failure callback that
            // the SDK's own failure handler uses.
            load(); // 如果广告未准备好，尝试重新加载
            NeomobiSdkManager.evalString(
                    _listener.optString(ShowFailCallbackKey) + "()");
        }
    }

    //Set listener
    public void setFullScreenVideoListener(String listener) {
        try {
            // Malformed JSON leaves the previous listener unchanged.
            this._listener = new JSONObject(listener);
        } catch (Exception ignored) {

        }
    }
}
