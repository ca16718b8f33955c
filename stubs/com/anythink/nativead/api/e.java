package com.anythink.nativead.api;

import com.anythink.core.b.a_2;

/**
 * Stand-in for the ad SDK's native event listener: a(view, info) impression, b(view, info)
 * click, a(view) video start, a(view, int) video progress, b(view) video end.
 */
public interface e {
    void a(ATNativeAdView view);

    void a(ATNativeAdView view, a_2 info);

    void a(ATNativeAdView view, int progress);

    void b(ATNativeAdView view, a_2 info);

    void b(ATNativeAdView view);
}
