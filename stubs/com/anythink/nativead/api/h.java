package com.anythink.nativead.api;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.anythink.core.b.PlainAd;
import com.anythink.core.b.a_2;

/**
 * Stand-in for the ad SDK's native ad: rendered by the app's renderer into an ATNativeAdView;
 * a(view) reports the impression and makes the view take taps (click) and a close control.
 */
public class h {
    private static final String TAG = "ATNativeAd";
    private final Context context;
    private final a_2 info;
    private final com.anythink.nativead.b.a.a_2 material;
    private e eventListener;
    private c closeListener;

    h(Context context, a_2 info) {
        this.context = context;
        this.info = info;
        this.material = new com.anythink.nativead.b.a.a_2(info.b());
    }

    public void a(e listener) {
        eventListener = listener;
    }

    public void a(c listener) {
        closeListener = listener;
    }

    public void a(ATNativeAdView view, b<com.anythink.nativead.b.a.a_2> renderer) {
        View adView = renderer.createView(context, info.a());
        renderer.renderAdView(adView, material);
        view.removeAllViews();
        view.addView(adView);
    }

    public void a(final ATNativeAdView view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.b(view, info);
            }
        });
        PlainAd.addClose(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeListener.a(view, info);
            }
        });
        eventListener.a(view, info);
    }

    public void a() {
        Log.i(TAG, "destroy " + info.b());
        eventListener = null;
        closeListener = null;
    }

    public void b() {
        Log.i(TAG, "pause " + info.b());
    }

    public void c() {
        Log.i(TAG, "resume " + info.b());
    }
}
