// Stand-in for the OMID measurement SDK (mmadbridge build, not served here): the registry of live ad sessions (none here); e = instance, a = the sessions.
package com.iab.omid.library.mmadbridge.internal;

import com.iab.omid.library.mmadbridge.adsession.p_2;

import java.util.Collection;
import java.util.Collections;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 e() {
        return INSTANCE;
    }

    public Collection<p_2> a() {
        return Collections.emptyList();
    }
}
