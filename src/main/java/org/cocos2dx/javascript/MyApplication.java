package org.cocos2dx.javascript;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends Application {
    /// ad network id -> the ad platform name that tracking gets
    public static Map<Integer, String> map = new HashMap<>();

    static {
        // Network id 1 is mapped here; tracking events in the tests report "neomobi".
        map.put(1, "neomobi");
    }
}
