package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's script bridge: there is no script engine here, so each script
 * that Java hands to the game is logged under the tag "evalString".
 */
public class Cocos2dxJavascriptJavaBridge {
    /**
     * Only logs, unlike Cocos, which runs the script.
     */
    public static int evalString(String value) {
        Log.i("evalString", value);
        return 0;
    }
}
