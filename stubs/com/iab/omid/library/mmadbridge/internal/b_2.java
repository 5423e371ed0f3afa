// Stand-in for the OMID measurement SDK (mmadbridge build, not served here): app state observer; k = instance, b = set listener, i = start, j = stop (no app state is watched here).
package com.iab.omid.library.mmadbridge.internal;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 k() {
        return INSTANCE;
    }

    public void b(d.a_2 listener) {
    }

    public void i() {
    }

    public void j() {
    }
}
