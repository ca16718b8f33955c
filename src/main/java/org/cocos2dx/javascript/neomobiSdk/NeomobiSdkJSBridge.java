/*
 * Static entry points that JavaScript calls, each forwarding to the NeomobiSdkManager singleton.
 * The listener setters pass their JSON strings through unparsed. The five load* methods have empty
 * bodies, so loading is not triggered from here. showRewardVideoAd and showFullScreenVideoAd
 * ignore their json argument.
 */
package org.cocos2dx.javascript.neomobiSdk;

import android.util.Log;

public class NeomobiSdkJSBridge {

    /**
     * The listener string is forwarded as is; parsing happens further down the chain.
     */
    public static void setBannerListener(String listener) {
        NeomobiSdkManager.getInstance().setBannerListener(listener);
    }

    public static void setRewardVideoListener(String listener) {
        NeomobiSdkManager.getInstance().setRewardVideoListener(listener);
    }

    public static void setInterstitialAdListener(String listener) {
        NeomobiSdkManager.getInstance().setInterstitialAdListener(listener);
    }

    public static void setFullScreenVideoListener(String listener) {
        NeomobiSdkManager.getInstance().setFullScreenVideoListener(listener);
    }

    public static void setNativeExpressAdListener(String listener) {
        NeomobiSdkManager.getInstance().setNativeExpressAdListener(listener);
    }

    /**
     * The body is empty, so the json argument has no effect.
     */
    public static void loadBannerAd(String json) {
    }

    public static void showBanner() {
        NeomobiSdkManager.getInstance().showBanner();
    }

    public static void hideBanner() {
        NeomobiSdkManager.getInstance().hideBanner();
    }

    public static void loadRewardVideoAd(String json) {
    }

    /**
     * The json argument is not forwarded.
     */
    public static void showRewardVideoAd(String json) {
        NeomobiSdkManager.getInstance().showRewardVideoAd();
    }

    public static void loadInterstitialAd(String json) {
    }

    public static void showInterstitialAd() {
        NeomobiSdkManager.getInstance().showInterstitialAd();
    }

    public static void loadFullScreenVideoAd(String json) {
    }

    public static void showFullScreenVideoAd(String json) {
        NeomobiSdkManager.getInstance().showFullScreenVideoAd();
    }

    public static void loadNativeExpressAd(String json) {
    }

    public static void showNativeExpressAd() {
        NeomobiSdkManager.getInstance().showNativeExpressAd();
    }

    public static void hideNativeExpressAd() {
        NeomobiSdkManager.getInstance().hideNativeExpressAd();
    }

    /**
     * Logs a debug line before forwarding.
     */
    public static void showSplashAd() {
        Log.d("syysyysyy", "showSplashAd: ");
        NeomobiSdkManager.getInstance().showSplashAd();
    }

}
