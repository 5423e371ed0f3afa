// Stand-in for the OMID measurement SDK (mmadbridge build, not served here): app foreground/background observer.
package com.iab.omid.library.mmadbridge.internal;

public class d {
    public interface a_2 {
        void a(boolean active);
    }
}
