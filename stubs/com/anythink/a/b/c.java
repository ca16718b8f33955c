package com.anythink.a.b;

import com.anythink.core.b.a_2;
import com.anythink.core.b.l;

/**
 * Stand-in for the ad SDK's interstitial listener: a() loaded, a(l) load failed, e shown,
 * a(info) video started, b(info) video ended, b(l) video error, d clicked, c closed.
 */
public interface c {
    void a();

    void a(l error);

    void e(a_2 info);

    void a(a_2 info);

    void b(a_2 info);

    void b(l error);

    void d(a_2 info);

    void c(a_2 info);
}
