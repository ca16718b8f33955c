/*
 * Wires the game's activity to the ad and tracking code. On creation it hands the activity to the
 * script-thread helper, then initialises the SDK, tracking and ad managers. Pause, resume and
 * destroy are passed on to the native express ad, and destroy also shuts tracking down.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.neomobiSdk.NativeExpressAd;
import org.cocos2dx.javascript.neomobiSdk.NeomobiSdkManager;
import org.cocos2dx.javascript.sdk.JSPluginUtil;
import org.cocos2dx.javascript.sdk.SdkManager;
import org.cocos2dx.javascript.tracking.TrackingSDKManager;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the inits below, because later show and eval calls post their work
        // through the activity JSPluginUtil stores here.
        JSPluginUtil.setActivity(this);
        SdkManager.getInstance().init(this);
        TrackingSDKManager.getInstance().init(this);
        NeomobiSdkManager.getInstance().init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NativeExpressAd.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NativeExpressAd.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        // Ad and tracking teardown runs before super.onDestroy, while the activity is still alive,
        // so the native destroy is logged before tracking's exitSdk.
        NativeExpressAd.getInstance().onDestroy();
        TrackingSDKManager.getInstance().exitSdk();
        super.onDestroy();
    }
}
