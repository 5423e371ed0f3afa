/*
 * Static helpers for device and app tasks: showing and hiding the soft keyboard, dp/sp/px
 * conversion with rounding, mapping the locale language, launching settings, store and browser
 * screens through intents, version and package queries, beep and vibration, screen state, and
 * filling null gaps in a Float series by linear interpolation. The methods share no state; each
 * reads what it needs from the given Context or from App. Most intent launchers catch exceptions
 * and report failure through a boolean or a fallback screen instead of throwing.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.RequiresApi;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;

import fitness.health.loseweight.R;

import java.util.List;
import java.util.Locale;

/**
 * 常用设备工具方法。
 */
public class DeviceUtils {

    /**
     * 显示软键盘
     */
    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // The keyboard attaches to the focused view, so focus is taken first.
        // setFocusableInTouchMode lets views that are not normally focusable in touch mode receive
        // it.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        getInputMethodManager(context).showSoftInput(view, 0);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Only the view's window token is used, so any view in the same window can be passed.
        getInputMethodManager(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = getDensity(context);
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = getDensity(context);
        // Uses the same rounding in reverse: 28 px at density 2.75 gives about 10.18 + 0.5, which
        // truncates to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp转px
     */
    public static int spToPx(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so unlike dpToPx the result changes
        // when that setting changes.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * px转sp
     */
    public static int pxToSp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 获取当前区域的语言。
     */
    public static String getLocaleLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // Country codes are checked for one language only, each of three countries mapping to its
        // own string. Every other locale returns the bare language code from Locale.
        if (StringDecoder.decode("", "").equalsIgnoreCase(language)) {
            String country = locale.getCountry();
            if (StringDecoder.decode("", "").equalsIgnoreCase(country)) {
                return StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equalsIgnoreCase(country)) {
                return StringDecoder.decode("", "");
            }
            if (StringDecoder.decode("", "").equalsIgnoreCase(country)) {
                return StringDecoder.decode("", "");
            }
        }
        return language;
    }

    /**
     * 打开应用的通知设置界面，失败时打开应用设置界面。
     */
    public static void openNotificationSettings(Context context) {
        if (context == null) {
            return;
        }
        try {
            // 8.0+
            if (isSdkAtLeast(Build.VERSION_CODES.O)) {
                Intent intent = new Intent();
                intent.setAction(StringDecoder.decode("", ""));
                intent.putExtra(StringDecoder.decode("", ""), context.getPackageName());
                intent.putExtra(StringDecoder.decode("", ""), context.getApplicationInfo().uid);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            openAppSettings(context);
            e.printStackTrace();
        }
    }

    /**
     * 启动应用的设置界面
     */
    public static void openAppSettings(Context context) {
        if (context == null) {
            return;
        }
        try {
            // The data URI is a fixed prefix followed by this package name. NEW_TASK allows
            // starting from a non-Activity context, and EXCLUDE_FROM_RECENTS with NO_HISTORY keep
            // the screen out of recents and off the back stack.
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode("", ""));
            intent.addCategory(StringDecoder.decode("", ""));
            intent.setData(Uri.parse(StringDecoder.decode("", "") + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 启动Activity，忽略启动时的异常
     */
    private static void startActivitySafely(Context context, Intent intent) {
        // Swallows every exception, so callers such as openMarket cannot see a failed launch.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取的 InputMethodManager
     */
    private static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(StringDecoder.decode("", ""));
    }

    /**
     * 获取密度
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取当前apk版本名称
     */
    public static String getVersionName(Context context) {
        // Any failure returns a fixed fallback string. getVersionNameOrEmpty instead catches only
        // NameNotFoundException and returns an empty string.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info/*包裹信息*/ = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringDecoder.decode("", "");
    }

    /**
     * 获取当前apk版本号
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info/*包裹信息*/ = manager.getPackageInfo(context.getPackageName(), 0);
            // On failure Integer.MAX_VALUE is returned, so a failed lookup compares as newer than
            // any real version code.
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.MAX_VALUE;
    }


    /**
     * 获取当前apk版本名称，如果找不到为空
     */
    public static String getVersionNameOrEmpty(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info/*包裹信息*/ = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // A null context yields 0 here; getScreenHeight has no such check.
        if (context == null) {
            return 0;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * 打开market链接
     *
     * @return 操作结果
     */
    public static boolean openMarketUri(Context context, String marketUri) {
        // Returns false only if building or launching the intent throws. Because setPackage binds
        // the intent to one app, startActivity throws when that app is absent. NEW_DOCUMENT with
        // MULTIPLE_TASK opens the page as a separate task each time.
        boolean result = true;
        try {
            String param = StringDecoder.decode("", "");
            String link = StringDecoder.decode("", "") + marketUri;
            Uri uri = Uri.parse(link);
            Intent intent = new Intent(StringDecoder.decode("", ""), uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.setPackage(StringDecoder.decode("", ""));
            context.startActivity(intent);
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /**
     * 打开指定app的market页面
     *
     * @return 操作结果
     */
    public static boolean openMarket(Context context, String marketUri) {
        // Launch errors are swallowed in startActivitySafely, so false comes only from building
        // the intent, for example Uri.parse throwing on a null marketUri.
        boolean result = true;
        try {
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setPackage(StringDecoder.decode("", ""));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(marketUri));
            startActivitySafely(context, intent);
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /**
     * 打开指定url
     *
     * @return 操作结果
     */
    public static boolean openUrl(Context context, String url) {
        // No package is set, so the system picks any matching handler; the result is false when
        // none exists or parsing throws.
        boolean result = true;
        try {
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            result = false;
        }

        return result;
    }


    /**
     * 播放嘟嘟声。
     */
    public static void playBeep() {
        // prepareAsync returns at once and playback starts from the prepared listener. Any setup
        // exception is printed and the beep is skipped.
        try {
            final MediaPlayer player = new MediaPlayer();
            AssetFileDescriptor fd = App.context().getResources().openRawResourceFd(R.raw.beep);
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setOnPreparedListener(mp -> player.start());
            player.setLooping(false);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void empty() {
    }

    public static boolean isSdkAtLeast(int sdk) {
        return (Build.VERSION.SDK_INT >= sdk);
    }


    /**
     * Any failure, such as the vibrator service being unavailable, is printed and ignored.
     */
    public static void vibrate2(long durationMillis) {
        try {
            Vibrator vibrator = (Vibrator) App.getInstance().getSystemService(StringDecoder.decode("", ""));
            vibrator.vibrate(durationMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void vibratePattern(long[] pattern) {
        try {
            Vibrator vibrator = (Vibrator) App.getInstance().getSystemService(StringDecoder.decode("", ""));
            // A repeat index of -1 plays the pattern once without looping.
            vibrator.vibrate(pattern, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The package counts as installed exactly when getPackageInfo succeeds; NameNotFoundException
     * leaves packageInfo null.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    private static final String serviceAction = StringDecoder.decode("", "");
    private static final String servicePackage = StringDecoder.decode("", "");

    /**
     * 判断是否有服务可用
     */
    public static boolean isServiceAvailable(Context context) {
        Intent serviceIntent = new Intent(serviceAction);
        serviceIntent.setPackage(servicePackage);
        // With an explicit package, only that package's services matching the action are returned;
        // a null or empty list means no service is available.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(serviceIntent, 0);
        if (services != null && !services.isEmpty()) {
            // 服务存在
            return true;
        } else {
            return false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static Intent createHomeIntent() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        // NEW_TASK lets callers start the intent from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    public static boolean isScreenOn2(Context context) {
        boolean isScreenOn = false;
        try {
            PowerManager pm = (PowerManager) context.getSystemService(StringDecoder.decode("", ""));
            isScreenOn = pm.isScreenOn();
        } catch (Exception e) {
            // If the power service lookup throws, the screen is reported as on.
            isScreenOn = true;
        }
        return isScreenOn;
    }


    /**
     * Works on a copy, so the input keeps its nulls. Interior nulls are interpolated linearly
     * between their nearest non-null neighbours, leading nulls take the first value and trailing
     * nulls the last. Filled entries are written back, so later gaps interpolate from them along
     * the same line. Example: [null, 2, null, null, 8, null] becomes [2, 2, 4, 6, 8, 8]. An
     * all-null array stays all null.
     */
    public static Float[] fillNullGaps(Float[] arr) {
        Float[] result = new Float[arr.length];
        System.arraycopy(arr, 0, result, 0, arr.length);

        for (int i = 0; i < result.length; i++) {
            if (result[i] != null){
                continue;
            }

            int previousIdx = findPreviousNonNull(result, i);
            int nextIdx = findNextNonNull(result, i);

            if (previousIdx >= 0 && nextIdx >= 0){
                result[i] = interpolate(result[previousIdx], result[nextIdx], previousIdx, nextIdx, i);
 } else if (previousIdx >= 0) {
                result[i] = result[previousIdx];
 } else if (nextIdx >= 0) {
                result[i] = result[nextIdx];
 }
        }

        return result;
    }

    public static float interpolate(float left, float right, int leftIdx,int rightIdx,int idxToFill) {
        // Computed in float. If rightIdx equals leftIdx, the division by zero yields infinity or
        // NaN.
        return left + (right - left) * (idxToFill - leftIdx) / (rightIdx - leftIdx);
    }

    /**
     * Returns -1 when no non-null entry lies before idx.
     */
    public static int findPreviousNonNull(Float[] arr, int idx) {
        for (int i = idx - 1; i >= 0; i--) {
            if (arr[i] != null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns -1 when no non-null entry lies after idx.
     */
    public static int findNextNonNull(Float[] arr, int idx) {
        for (int i = idx + 1; i < arr.length; i++) {
            if (arr[i] != null) {
                return i;
            }
        }
        return -1;
    }
}
