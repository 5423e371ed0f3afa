/*
 * Reads the night bits of the current UI mode to tell a light theme from a dark one.
 */
package com.quametix.common.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 主题相关
 */
public class ThemeUtils {

    /** 当前是否为浅色（非夜间）模式 */
    public static boolean isLightMode(Context context) {
        // The mask keeps only the night bits, so both UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
        // count as light.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode != Configuration.UI_MODE_NIGHT_YES;
    }
}
