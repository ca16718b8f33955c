package com.hradsdk.api.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the HR SDK's meta-data reader: a string meta-data of the application.
 */
public class MetaUtil {
    private static final MetaUtil INSTANCE = new MetaUtil();

    public static MetaUtil getInstance() {
        return INSTANCE;
    }

    public String getMetaStrOfApplication(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
