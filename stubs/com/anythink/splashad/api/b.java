package com.anythink.splashad.api;

import com.anythink.core.b.a_2;
import com.anythink.core.b.l;

/**
 * Stand-in for the ad SDK's splash listener: a() loaded, a(l) no ad, a(info) shown, b clicked,
 * c dismissed.
 */
public interface b {
    void a();

    void a(l error);

    void a(a_2 info);

    void b(a_2 info);

    void c(a_2 info);
}
