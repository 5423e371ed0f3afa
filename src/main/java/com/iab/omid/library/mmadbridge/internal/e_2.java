/*
 * Holder whose final fields pair a session, an optional custom reference id and the view's
 * canonical class name, with the view itself wrapped in an f2.a_2 at construction; four getters
 * return these values unchanged.
 */
package com.iab.omid.library.mmadbridge.internal;

import android.view.View;

import androidx.annotation.Nullable;

import com.iab.omid.library.mmadbridge.adsession.i_2;

public class e_2 {

    private final f2.a_2 a;
    private final i_2 c;
    private final String d;
    private final String b;

    public e_2(View view, i_2 session, @Nullable String customReferenceId) {
        a = new f2.a_2(view);
        b = view.getClass().getCanonicalName();
        this.c = session;
        this.d = customReferenceId;
    }

    public String a() {
        return d;
    }

    public i_2 b() {
        return c;
    }

    public f2.a_2 c() {
        return a;
    }

    public String d() {
        return b;
    }

}
