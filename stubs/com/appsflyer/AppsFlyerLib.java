// Stand-in for the AppsFlyer SDK (not served here): accepts calls, sends nothing, and answers the code's request listeners.
package com.appsflyer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

/**
 * Holds one shared instance and sends nothing; logEvent calls the listener's onSuccess at once,
 * whereas AppsFlyer only reports success after the event is sent.
 */
public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    @NonNull
    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void setDebugLog(boolean debug) {
    }

    @NonNull
    public AppsFlyerLib init(@NonNull String devKey, @Nullable AppsFlyerConversionListener listener, @NonNull Context context) {
        return this;
    }

    public void start(@NonNull Context context) {
    }

    public void logEvent(@NonNull Context context, @NonNull String eventName, @Nullable Map<String, Object> eventValues,
                         @Nullable AppsFlyerRequestListener listener) {
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
