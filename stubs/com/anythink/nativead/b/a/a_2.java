package com.anythink.nativead.b.a;

import android.view.View;

/**
 * Stand-in for the ad SDK's native ad material: the plain network's ad is a self-rendered one
 * with text and image urls, and no media, icon or template view of its own.
 */
public class a_2 {
    private final String adSourceId;

    public a_2(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public View getAdMediaView(Object... args) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return "plain://" + adSourceId + "/icon";
    }

    public String getAdChoiceIconUrl() {
        return "plain://" + adSourceId + "/choice";
    }

    public String getMainImageUrl() {
        return "plain://" + adSourceId + "/main";
    }

    public String getTitle() {
        return "Ad " + adSourceId;
    }

    public String getDescriptionText() {
        return "A plain ad of source " + adSourceId;
    }

    public String getCallToActionText() {
        return "Open";
    }

    public String getAdFrom() {
        return "Plain network";
    }
}
