package com.hradsdk.api;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the HR SDK's update service: there is no update server here, so the check is
 * logged under the tag "hrsdk" and finds no update.
 */
public class hrsdk {
    private static final hrsdk INSTANCE = new hrsdk();

    public static hrsdk getInstance() {
        return INSTANCE;
    }

    public void checkUpdate(Activity activity, boolean isFirstLaunch) {
        Log.i("hrsdk", "checkUpdate first=" + isFirstLaunch + ": no update");
    }
}
