// Stand-in for the OMID measurement SDK (vungle build, not served here): the view-tree walker (walks nothing here); q = instance, r = start, t = stop, p = pause.
package com.iab.omid.library.vungle.walking;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 q() {
        return INSTANCE;
    }

    public void r() {
    }

    public void t() {
    }

    public void p() {
    }
}
