package com.anythink.splashad.api;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.b.PlainAd;
import com.anythink.core.b.l;

/**
 * Stand-in for the ad SDK's splash ad: a() loads, a(ViewGroup) shows the loaded ad in the given
 * container; a tap clicks it and its close control dismisses it.
 */
public class a_2 implements PlainAd.LoadResult {
    private final String placementId;
    private final b listener;
    private com.anythink.core.b.a_2 ready;

    public a_2(String placementId, b listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void a() {
        PlainAd.load(placementId, this);
    }

    public void a(ViewGroup container) {
        final com.anythink.core.b.a_2 info = ready;
        if (info == null) {
            return;
        }
        ready = null;
        container.addView(PlainAd.view(container.getContext(), Color.parseColor("#EF6C00"), "Splash " + info.b(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.b(info);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.c(info);
                    }
                }), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.a(info);
    }

    @Override
    public void loaded(com.anythink.core.b.a_2 info) {
        ready = info;
        listener.a();
    }

    @Override
    public void failed(l error) {
        listener.a(error);
    }
}
