/*
 * A static holder for the game activity, so code without a reference to it can post work to its UI
 * or GL thread. setActivity must be called before either run method is used.
 */
package org.cocos2dx.javascript.sdk;

import org.cocos2dx.lib.Cocos2dxActivity;

public class JSPluginUtil {
    private static Cocos2dxActivity sActivity;

    public static void setActivity(Cocos2dxActivity activity) {
        sActivity = activity;
    }

    public static Cocos2dxActivity getActivity() {
        return sActivity;
    }

    public static void runOnUiThread(Runnable runnable) {
        sActivity.runOnUiThread(runnable);
    }

    public static void runOnGLThread(Runnable runnable) {
        sActivity.runOnGLThread(runnable);
    }
}
