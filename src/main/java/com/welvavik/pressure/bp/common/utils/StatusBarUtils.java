/*
 * Sets the status bar colour and its light or dark appearance from the current theme by delegating
 * to StatusBarUtils2. Both apply methods first set the appearance from ThemeUtils.isLightMode,
 * then the colour resource.
 */
package com.welvavik.pressure.bp.common.utils;

import android.app.Activity;

import androidx.annotation.ColorRes;

import com.quametix.common.utils.ThemeUtils;

import fitness.health.loseweight.R;

public class StatusBarUtils {
    public static void applyStatusBarColor(Activity ctx, @ColorRes int color) {
        setNightMode(ctx, !ThemeUtils.isLightMode(ctx));
        StatusBarUtils2.setStatusBarColorRes(ctx, color);
    }

    public static void applyWhiteStatusBar(Activity ctx) {
        setNightMode(ctx, !ThemeUtils.isLightMode(ctx));
        StatusBarUtils2.setStatusBarColorRes(ctx, R.color.white);
    }

    public static void setNightMode(Activity context, boolean isNightMode) {
        // A light status bar is asked for exactly when night mode is off, hence the negation.
        StatusBarUtils2.setLightStatusBar(context, !isNightMode);
    }
}
