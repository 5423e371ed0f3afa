/*
 * Unchecked exception with an optional message, built only through superclass constructors.
 */
package com.google.android.gms.internal.stats;

import javax.annotation.Nullable;

public final class zzi extends RuntimeException {

    public zzi() {
        super();
    }

    public zzi(@Nullable String s) {
        super(s);
    }
}
