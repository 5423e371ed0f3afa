// Stand-in for the OMID measurement SDK (vungle build, not served here): a weak reference to a view.
package com.iab.omid.library.vungle.internal;

import android.view.View;

import java.lang.ref.WeakReference;

public class h2 {
    public static class a_2 extends WeakReference<View> {
        public a_2(View view) {
            super(view);
        }
    }
}
