/*
 * Lazily created singleton around the static Tracking API. Every method other than init passes its
 * arguments unchanged to the Tracking call of the same name. init does its work on the UI thread:
 * it starts Tracking with the application, reads a first-launch flag from SharedPreferences, and
 * hands that flag to hrsdk's update check.
 */
package org.cocos2dx.javascript.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.hradsdk.api.hrsdk;
import com.reyun.tracking.sdk.Tracking;

public class TrackingSDKManager {
    private static TrackingSDKManager mInstance;
    Activity _activity = null;

    public static TrackingSDKManager getInstance(){
        if(mInstance == null){
            mInstance = new TrackingSDKManager();
        }
        return mInstance;
    }

    public void init(final Activity activity){
        _activity = activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Tracking.setDebugMode(true);
                Tracking.initWithKeyAndChannelId(activity.getApplication(), "YOUR_TRACKING_APP_KEY","_default_");

                // 首次启动标记，检查更新时使用
                SharedPreferences sharedPreferences = activity.getSharedPreferences("ywfp123", Context.MODE_PRIVATE);
                // The flag defaults to true when unset, so isFirst is true only on the first run
                // after install or after the app's data is cleared.
                boolean isFirst = sharedPreferences.getBoolean("first", true);
                if (isFirst) {
                    // apply writes asynchronously, but the local isFirst keeps true for this
                    // launch, so checkUpdate still sees the first run.
                    sharedPreferences.edit().putBoolean("first", false).apply();
                }
                hrsdk.getInstance().checkUpdate(activity,isFirst);


            }
        });

    }

    public void setRegisterWithAccountID(String accountID) {
        Tracking.setRegisterWithAccountID(accountID);
    }

    public void setLoginSuccessBusiness(String accountID) {
        Tracking.setLoginSuccessBusiness(accountID);
    }


    /**
     * The amount is a float, so values like 0.1 are passed with float precision.
     */
    public void setOrder(String transactionid,String currencyType, float currencyAmount) {
        Tracking.setOrder(transactionid, currencyType, currencyAmount);
    }

    public void setPageDuration(String pageName, long durationMilliSecond) {
        Tracking.setPageDuration(pageName, durationMilliSecond);
    }

    public void setAppDuration(long durationMilliSecond){
        Tracking.setAppDuration(durationMilliSecond);
    }

    public void setEvent(String eventName) {
        Tracking.setEvent(eventName);
    }

    public void setAdShow(String adID, String adName, String isRealClick){
        Tracking.setAdShow(adID, adName, isRealClick);
    }

    public void setAdClick(String adID, String adName){
        Tracking.setAdClick(adID, adName);
    }

    public void exitSdk( ){
        Tracking.exitSdk(); //通知SDK即将退出
    }
}
