/*
 * Shared instance, built lazily by d(), that creates its d in b(Context) by passing itself to the
 * factory, and relays calls across b_2, c_2 and walking.a_2.q(). e() and f() run paired sequences
 * on b_2.k(), the walking instance and d, so b(Context) must come first or d is null. a(float)
 * keeps the fraction for c() and pushes it to each p_2 returned by c_2.e().a(); a(boolean) picks
 * r() or p() on the walking instance.
 */
package com.iab.omid.library.mmadbridge.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.mmadbridge.adsession.p_2;

public class h_2 implements d.a_2, e2.c_2 {

    private static h_2 f;
    private final e2.b_2 c;
    private final e2.e_2 b;

    private c_2 e;

    private e2.d d;
    private float a = 0.0f;

    public h_2(e2.e_2 timerFactory, e2.b_2 settingsProvider) {
        this.b = timerFactory;
        this.c = settingsProvider;
    }

    private c_2 a() {
        if (e == null) {
            e = c_2.e();
        }
        return e;
    }

    public static h_2 d() {
        if (f == null) {
            e2.b_2 settingsProvider = new e2.b_2();
            f = new h_2(new e2.e_2(), settingsProvider);
        }
        return f;
    }

    public void b(Context context) {
        e2.a_2 settings = c.a();
        d = b.a(new Handler(), context, settings, this);
    }

    public float c() {
        return a;
    }

    public void e() {
        b_2.k().b(this);
        b_2.k().i();

        com.iab.omid.library.mmadbridge.walking.a_2.q().r();

        d.d();
    }

    public void f() {
        com.iab.omid.library.mmadbridge.walking.a_2.q().t();

        b_2.k().j();

        d.e();
    }

    @Override
    public void a(float fraction) {
        this.a = fraction;

        for (p_2 session : a().a()) {
            session.f().b(fraction);
        }
    }

    @Override
    public void a(boolean active) {
        if (active) {
            com.iab.omid.library.mmadbridge.walking.a_2.q().r();
        } else {
            com.iab.omid.library.mmadbridge.walking.a_2.q().p();
        }
    }

}
