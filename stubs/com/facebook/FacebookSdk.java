// Stand-in for the Facebook SDK (not served here): keeps whether the SDK was started; N() is the name the code calls for isInitialized().
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile boolean initialized;

    public static void sdkInitialize(Context applicationContext) {
        initialized = true;
    }

    public static boolean N() {
        return initialized;
    }
}
