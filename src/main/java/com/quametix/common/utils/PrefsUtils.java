/*
 * Returns the app's private SharedPreferences file, named after the package, or an editor for it.
 * A null context is replaced by AppConfig's application context.
 */
package com.quametix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quametix.common.AppConfig;

public class PrefsUtils {

    public static SharedPreferences.Editor getPrefsEditor(Context ctx) {
        if (ctx == null){
            ctx = AppConfig.getAppContext();
        }
        // Each call returns a new editor, and its changes persist only after commit or apply.
        return getPrefs(ctx).edit();
    }

    public static SharedPreferences getPrefs(Context ctx) {
        if (ctx == null){
            ctx = AppConfig.getAppContext();
        }
        return ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
    }
}
