// Stand-in for the OMID measurement SDK (vungle build, not served here): app foreground/background observer.
package com.iab.omid.library.vungle.internal;

public class d {
    public interface a_2 {
        void a(boolean active);
    }
}
