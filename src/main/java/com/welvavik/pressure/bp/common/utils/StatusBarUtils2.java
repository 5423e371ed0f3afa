/*
 * Static helpers that change an Activity's status bar: one sets or clears the light status bar
 * flag on the window's decor view, and two set the bar colour from a colour resource or a raw
 * colour value. Each wraps its work in a try block and only prints any exception.
 */
package com.welvavik.pressure.bp.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorRes;

public class StatusBarUtils2 {

    public static void setLightStatusBar(Activity activity, boolean light) {
        try {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices are left as
            // they are; a null activity throws inside the try and is only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = activity.getWindow().getDecorView();
                if (light) {
                    // OR sets only this flag, and the AND with its complement below clears only
                    // it, so other visibility flags are kept.
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarColorRes(Activity activity, @ColorRes  int colorId) {
        if (activity == null) {
            return;
        }
        try {
            // The resource id is resolved to a colour value first; an unknown id throws and is
            // caught below.
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        try {
            activity.getWindow().setStatusBarColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
