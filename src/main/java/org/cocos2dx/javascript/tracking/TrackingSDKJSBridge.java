/*
 * Static entry points for the game's scripts that pass ad show, ad click and custom events
 * unchanged to the tracking manager's singleton.
 */
package org.cocos2dx.javascript.tracking;

public class TrackingSDKJSBridge {

    public static void setAdShow(String adID, String adName, String isRealClick) {
        TrackingSDKManager.getInstance().setAdShow(adID, adName, isRealClick);
    }

    public static void setAdClick(String adID, String adName) {
        TrackingSDKManager.getInstance().setAdClick(adID, adName);
    }

    public static void setEvent(String eventName) {
        TrackingSDKManager.getInstance().setEvent(eventName);
    }
}
