/*
 * Keeps a persisted ad-show counter with an in-memory copy that is loaded lazily from
 * SharedPreferences on first use. Every public method does nothing, or returns false, until
 * AdConfig reports initialized. Each write updates memory first and then stores the new value
 * asynchronously with apply.
 */
package com.vellaria.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvavik.pressure.bp.StringDecoder;
import com.vellaria.ad.manager.AdConfig;

public class AdShowCounter {
    private static final int MAX_COUNT = 4;
    private static final String prefsName = StringDecoder.decode("", "");
    private static final String countKey = StringDecoder.decode("", "");
    /**
     * -1 marks the count as not loaded yet; getCount replaces it with the stored value, or 0 if
     * none is stored, on its first call.
     */
    private static int count = -1;

    public static void incrementCount(Context context) {
        if (!AdConfig.isInitialized()) {
            return;
        }
        // Loads the stored value into count before incrementing, so a fresh process continues from
        // the persisted total instead of from -1.
        getCount(context);
        count++;
        getEditor(context).putInt(countKey, count).apply();
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    public static int getCount(Context context) {
        if (count < 0) {
            count = getPrefs(context).getInt(countKey, 0);
        }
        return count;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static boolean isCountAtLeastThree(Context context) {
        // For example, a stored count of 3 makes this true while isCountAtLeastFour stays false.
        if (!AdConfig.isInitialized() || getCount(context) < 3) {
            return false;
        }
        return true;
    }

    public static boolean isCountAtLeastFour(Context context) {
        if (!AdConfig.isInitialized() || getCount(context) < 4) {
            return false;
        }
        return true;
    }

    public static void decrementCount(Context context) {
        if (!AdConfig.isInitialized()) {
            return;
        }
        getCount(context);
        count--;
        // Clamps at zero, so decrementing from 0 stores 0 rather than -1.
        count = Math.max(count, 0);
        getEditor(context).putInt(countKey, count).apply();
    }

    public static void resetCount(Context context) {
        if (!AdConfig.isInitialized()) {
            return;
        }
        count = 0;
        getEditor(context).putInt(countKey, count).apply();
    }
}
