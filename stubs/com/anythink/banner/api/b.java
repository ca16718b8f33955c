package com.anythink.banner.api;

import com.anythink.core.b.a_2;
import com.anythink.core.b.l;

/**
 * Stand-in for the ad SDK's banner listener: a() loaded, a(l) load failed, b shown, a(info)
 * clicked, c closed, d refreshed, b(l) refresh failed.
 */
public interface b {
    void a();

    void a(l error);

    void d(a_2 info);

    void a(a_2 info);

    void b(a_2 info);

    void c(a_2 info);

    void b(l error);
}
