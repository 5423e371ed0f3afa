/*
 * Holds the device-related ids in static fields backed by SharedPreferences named after the app
 * package, plus a remote value kept only in memory. Each getter reads the preference only while
 * its cached field is null or empty. Each setter updates the field at once and then persists with
 * apply.
 */
package com.vellaria.ad.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welvavik.pressure.bp.StringDecoder;

public class IdStore {
    private static final String PREF_ADVERTISING_ID = StringDecoder.decode("", "");
    private static final String PREF_GENERATED_ID = StringDecoder.decode("", "");
    private static final String PREF_UNIQUE_ID = StringDecoder.decode("", "");
    private static final String PREF_REMOTE_KEY = StringDecoder.decode("", "");
    private static String cachedAdvertisingId;
    private static String cachedGeneratedId;
    private static String cachedUniqueId;
    private static String remoteValue;

    public static String getUniqueId(Context context) {
        // An empty cached value counts as missing, so it is re-read from preferences on every call
        // until a non-empty value is stored.
        if (TextUtils.isEmpty(cachedUniqueId)) {
            cachedUniqueId = getPrefs(context).getString(PREF_UNIQUE_ID, null);
        }
        return cachedUniqueId;
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    public static String getGeneratedId(Context context) {
        if (TextUtils.isEmpty(cachedGeneratedId)) {
            cachedGeneratedId = getPrefs(context).getString(PREF_GENERATED_ID, null);
        }
        return cachedGeneratedId;
    }

    public static String getAdvertisingId(Context context) {
        if (TextUtils.isEmpty(cachedAdvertisingId)) {
            cachedAdvertisingId = getPrefs(context).getString(PREF_ADVERTISING_ID, null);
        }
        return cachedAdvertisingId;
    }

    /**
     * This value is not persisted, so it is null again after a process restart until
     * setRemoteValue runs.
     */
    public static String getRemoteValue() {
        return remoteValue;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void setUniqueId(Context context, String value) {
        // Memory is updated before the asynchronous write, so getters in this process see the new
        // value at once, even before apply finishes.
        cachedUniqueId = value;
        getEditor(context).putString(PREF_UNIQUE_ID, value).apply();
    }

    public static void setGeneratedId(Context context, String value) {
        cachedGeneratedId = value;
        getEditor(context).putString(PREF_GENERATED_ID, value).apply();
    }

    public static void setAdvertisingId(Context context, String value) {
        cachedAdvertisingId = value;
        getEditor(context).putString(PREF_ADVERTISING_ID, value).apply();
    }

    public static void setRemoteValue(String value) {
        remoteValue = value;
    }
}
