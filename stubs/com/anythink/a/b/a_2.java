package com.anythink.a.b;

import android.content.Context;
import android.graphics.Color;

import com.anythink.core.b.FullScreenAd;
import com.anythink.core.b.l;

/**
 * Stand-in for the ad SDK's interstitial: a(c) sets the listener, a() loads, b() tells whether
 * an ad is ready, a(Activity) shows it over the activity.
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
        return Color.parseColor("#6A1B9A");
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
        listener.e(info);
        listener.a(info);
        listener.b(info);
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
