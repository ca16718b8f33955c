package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.b.PlainAd;
import com.anythink.core.b.l;

import java.util.Map;

/**
 * Stand-in for the ad SDK's native loader: a(Map) keeps the wanted size, a() loads one ad, b()
 * hands the loaded ad over (then there is none) or gives null.
 */
public class a_2 implements PlainAd.LoadResult {
    private final Context context;
    private final String placementId;
    private final f listener;
    private Map<String, Object> size;
    private h loaded;

    public a_2(Context context, String placementId, f listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void a(Map<String, Object> size) {
        this.size = size;
    }

    public void a() {
        PlainAd.load(placementId, this);
    }

    public h b() {
        h ad = loaded;
        loaded = null;
        return ad;
    }

    @Override
    public void loaded(com.anythink.core.b.a_2 info) {
        loaded = new h(context, info);
        listener.a();
    }

    @Override
    public void failed(l error) {
        listener.a(error);
    }
}
