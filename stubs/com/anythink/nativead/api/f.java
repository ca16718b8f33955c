package com.anythink.nativead.api;

import com.anythink.core.b.l;

/**
 * Stand-in for the ad SDK's native load listener: a() loaded, a(l) failed.
 */
public interface f {
    void a();

    void a(l error);
}
