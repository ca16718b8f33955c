package com.reyun.tracking.sdk;

import android.app.Application;
import android.provider.Settings;
import android.util.Log;

/**
 * Stand-in for the tracking SDK: there is no tracking server here, so each call is logged with
 * its values under the tag "Tracking"; the device id is the device's ANDROID_ID.
 */
public class Tracking {
    private static final String TAG = "Tracking";
    private static Application application;

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }

    public static void initWithKeyAndChannelId(Application app, String appKey, String channelId) {
        application = app;
        Log.i(TAG, "initWithKeyAndChannelId " + appKey + " " + channelId);
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.i(TAG, "setRegisterWithAccountID " + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.i(TAG, "setLoginSuccessBusiness " + accountId);
    }

    public static void setOrder(String transactionId, String currencyType, float currencyAmount) {
        Log.i(TAG, "setOrder " + transactionId + " " + currencyType + " " + currencyAmount);
    }

    public static void setPageDuration(String pageName, long durationMilliSecond) {
        Log.i(TAG, "setPageDuration " + pageName + " " + durationMilliSecond);
    }

    public static void setAppDuration(long durationMilliSecond) {
        Log.i(TAG, "setAppDuration " + durationMilliSecond);
    }

    public static void setEvent(String eventName) {
        Log.i(TAG, "setEvent " + eventName);
    }

    public static void setAdShow(String adPlatform, String adId, String isRealClick) {
        Log.i(TAG, "setAdShow " + adPlatform + " " + adId + " " + isRealClick);
    }

    public static void setAdClick(String adPlatform, String adId) {
        Log.i(TAG, "setAdClick " + adPlatform + " " + adId);
    }

    public static void exitSdk() {
        Log.i(TAG, "exitSdk");
    }
}
