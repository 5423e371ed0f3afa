// Stand-in for the OMID measurement SDK (mmadbridge build, not served here): a weak reference to a view.
package com.iab.omid.library.mmadbridge.internal;

import android.view.View;

import java.lang.ref.WeakReference;

public class f2 {
    public static class a_2 extends WeakReference<View> {
        public a_2(View view) {
            super(view);
        }
    }
}
