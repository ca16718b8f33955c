package com.anythink.nativead.api;

import com.anythink.core.b.a_2;

/**
 * Stand-in for the ad SDK's native close listener.
 */
public interface c {
    void a(ATNativeAdView view, a_2 info);
}
