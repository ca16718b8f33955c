package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's native renderer: the app makes the view and fills it from the ad.
 */
public interface b<T> {
    View createView(Context context, int adNetworkType);

    void renderAdView(View view, T ad);
}
