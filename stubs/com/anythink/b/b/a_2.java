package com.anythink.b.b;

import android.content.Context;
import android.graphics.Color;

import com.anythink.core.b.FullScreenAd;
import com.anythink.core.b.l;

/**
 * Stand-in for the ad SDK's reward video: a(c) sets the listener, a() loads, b() tells whether
 * an ad is ready, a(Activity) shows it over the activity; the video plays through at once and
 * earns the reward.
 */
public class a_2 extends FullScreenAd {
    private c listener;

    public a_2(Context context, String placementId) {
        super(placementId);
    }

    public void a(c listener) {
        this.listener = listener;
    }

    @Override
    protected int color() {
        return Color.parseColor("#00695C");
    }

    @Override
    protected void loaded() {
        listener.a();
    }

    @Override
    public void failed(l error) {
        listener.a(error);
    }

    @Override
    protected void shown(com.anythink.core.b.a_2 info) {
        listener.a(info);
        listener.b(info);
        listener.e(info);
    }

    @Override
    protected void clicked(com.anythink.core.b.a_2 info) {
        listener.d(info);
    }

    @Override
    protected void closed(com.anythink.core.b.a_2 info) {
        listener.c(info);
    }
}
