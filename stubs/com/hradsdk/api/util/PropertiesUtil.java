package com.hradsdk.api.util;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the HR SDK's properties reader: a key of a properties file in the app's assets.
 */
public class PropertiesUtil {
    public static String getString(Context context, String file, String key) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(file)) {
            properties.load(in);
        } catch (Exception e) {
            return null;
        }
        return properties.getProperty(key);
    }
}
