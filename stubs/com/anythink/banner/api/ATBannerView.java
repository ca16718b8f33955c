package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.b.PlainAd;
import com.anythink.core.b.a_2;
import com.anythink.core.b.l;

/**
 * Stand-in for the ad SDK's banner view: once loaded it shows a plain banner inside itself; a tap
 * clicks it and its close control closes it.
 */
public class ATBannerView extends FrameLayout implements PlainAd.LoadResult {
    private String placementId;
    private b listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(b listener) {
        this.listener = listener;
    }

    public void a() {
        PlainAd.load(placementId, this);
    }

    @Override
    public void loaded(final a_2 info) {
        listener.a();
        removeAllViews();
        addView(PlainAd.view(getContext(), Color.parseColor("#1565C0"), "Banner " + info.b(),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.a(info);
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeAllViews();
                        listener.c(info);
                    }
                }));
        listener.b(info);
    }

    @Override
    public void failed(l error) {
        listener.a(error);
    }
}
