/*
 * Static helpers for display size, unit conversion, network and power state, and whether one
 * particular package is installed.
 */
package com.vellaria.ad.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

import com.welvavik.pressure.bp.StringDecoder;

public class ScreenUtils {
    public static float dpToPx(Resources resources, float dp) {
        // Adds 0.5 so that a caller truncating to int rounds to the nearest value: density 1.5 and
        // 10.5 dp give 16.25, which truncates to 16.
        return (dp * resources.getDisplayMetrics().density) + 0.5f;
    }

    public static String getNetworkTypeName(int type) {
        if (type == 0) {
            return StringDecoder.decode("", "");
        }
        if (type == 1) {
            return StringDecoder.decode("", "");
        }
        if (type == 2) {
            return StringDecoder.decode("", "");
        }
        if (type != 3) {
            // Types other than 0 to 3 come back as their decimal number, so 7 gives "7".
            return "" + type;
        }
        return StringDecoder.decode("", "");
    }

    public static float getScreenHeight(Context context) {
        return (float) context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidth(Context context) {
        return (float) context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isAppInstalled(Context context) {
        try {
            // MATCH_UNINSTALLED_PACKAGES also finds a package that was uninstalled with its data
            // kept, so true can mean only that such data remains.
            context.getPackageManager().getApplicationInfo(StringDecoder.decode("", ""), PackageManager.MATCH_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // A null context is reported as connected, and any failure in the lookup as
            // disconnected.
            return true;
        }
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode("", ""))).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    public static boolean isScreenOn(Context context) {
        try {
            return ((PowerManager) context.getSystemService(StringDecoder.decode("", ""))).isInteractive();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed lookup is treated as screen on.
            return true;
        }
    }

    public static float pxToDp(Resources resources, float px) {
        // Uses the same half-unit offset as dpToPx, added after dividing by density.
        return (px / resources.getDisplayMetrics().density) + 0.5f;
    }

    public static float spToPx(Resources resources, float sp) {
        // Has no rounding offset, unlike the dp conversions.
        return resources.getDisplayMetrics().scaledDensity * sp;
    }
}
