package com.anythink.core.b;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shared by the interstitial and reward video stand-ins: a loaded ad is ready until shown, and
 * shows as a full-screen plain view over the activity that a tap clicks and the close control
 * removes.
 */
public abstract class FullScreenAd implements PlainAd.LoadResult {
    private final String placementId;
    private a_2 ready;

    protected FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public void a() {
        PlainAd.load(placementId, this);
    }

    public boolean b() {
        return ready != null;
    }

    public void a(Activity activity) {
        final a_2 info = ready;
        if (info == null) {
            return;
        }
        ready = null;
        FrameLayout view = PlainAd.view(activity, color(), "Ad " + info.b(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked(info);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlainAd.remove((View) v.getParent());
                closed(info);
            }
        });
        activity.addContentView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown(info);
    }

    @Override
    public void loaded(a_2 info) {
        ready = info;
        loaded();
    }

    protected abstract int color();

    protected abstract void loaded();

    protected abstract void shown(a_2 info);

    protected abstract void clicked(a_2 info);

    protected abstract void closed(a_2 info);
}
