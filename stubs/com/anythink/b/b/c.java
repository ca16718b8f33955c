package com.anythink.b.b;

import com.anythink.core.b.a_2;
import com.anythink.core.b.l;

/**
 * Stand-in for the ad SDK's reward video listener: a() loaded, a(l) load failed, a(info) shown,
 * a(l, info) play failed, b played to the end, e reward, d clicked, c closed.
 */
public interface c {
    void a();

    void a(l error);

    void a(a_2 info);

    void a(l error, a_2 info);

    void b(a_2 info);

    void e(a_2 info);

    void d(a_2 info);

    void c(a_2 info);
}
