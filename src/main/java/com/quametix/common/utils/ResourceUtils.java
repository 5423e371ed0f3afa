/*
 * Thin wrappers over Resources. Colors use AppConfig's application context, while the string
 * methods use the caller's context and so follow its configuration.
 */
package com.quametix.common.utils;

import android.content.Context;

import androidx.annotation.StringRes;

import com.quametix.common.AppConfig;

public class ResourceUtils {

    public static int getColorById(int id) {
        return AppConfig.getAppContext().getResources().getColor(id);
    }

    public static String getStringById(Context context, @StringRes int id) {
        return context.getResources().getString(id);
    }

    public static String getFormattedStringWithArg(Context context, @StringRes int id, Object arg) {
        return context.getResources().getString(id, arg);
    }

    public static String getFormattedStringWithArgs(Context context, int id, Object... args) {
        // args is passed as the whole format-argument array, so each element fills one placeholder
        // in turn.
        return context.getResources().getString(id, args);
    }
}
