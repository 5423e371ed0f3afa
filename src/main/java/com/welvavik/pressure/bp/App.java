/*
 * Application entry point that, in the main process only, starts attribution, analytics, remote
 * config and ad SDKs one after another, and tracks the most recently resumed BaseActivity through
 * lifecycle callbacks. attachBaseContext runs before onCreate and wraps the base context with the
 * language stored in settings, falling back to the device locale. The static context is first the
 * raw base context and is replaced by the application context only in the main process. Secondary
 * processes keep the instance but skip all SDK setup.
 */
package com.welvavik.pressure.bp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.appsflyer.AppsFlyerLib;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.repository.RemoteConfigManager;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.facebook.appevents.AppEventsLogger;
import com.vellaria.ad.manager.AdConfig;
import com.vellaria.ad.manager.RevenueReporter;
import io.reactivex.plugins.RxJavaPlugins;
import com.quametix.common.AppConfig;
import com.quametix.common.utils.DeviceInfo;

import fitness.health.loseweight.R;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class App extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    private static App instance;
    private static Context appContext;
    private Activity currentActivity;

    public App() {
    }

    public static App getInstance() {
        return instance;
    }

    public static Context context() {
        return appContext;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is assigned before the process check, so getInstance returns this object in
        // every process once onCreate has run.
        instance = this;

        if (!this.isMainProcess()) {
            return;
        }

        appContext = getApplicationContext();

        // An uncaught exception from any of these steps leaves onCreate early, so the later SDKs
        // and the lifecycle registration would not run.
        this.initAppsFlyer();
        this.initAdjust();
        this.initRxAndTracking();
        this.initFacebook();
        RemoteConfigManager.getInstance().fetchConfig();
        this.initAds();

        try {
            // This registration drives currentActivity tracking and the Adjust resume and pause
            // calls; a failure here is only printed.
            this.registerActivityLifecycleCallbacks(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAds() {
        // A WebView data directory cannot be shared between processes, so secondary processes get their own.
        try {
            // setDataDirectorySuffix exists from API 28 and must run before the process creates
            // any WebView, so it comes before the ad SDK is configured.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                if (!TextUtils.equals(getPackageName(), processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each ad format is registered with a decoded unit identifier and a slot name from
        // resources; the four nativeAd calls register four separate native placements.
        AdConfig.Builder builder = AdConfig.with(this)
                .appOpen(StringDecoder.decode("", ""), getString(R.string.slot_app_open))
                .lowInterstitial(StringDecoder.decode("", ""), getString(R.string.slot_low_inters))
                .highInterstitial(StringDecoder.decode("", ""), getString(R.string.slot_high_inters))
                .highReward(StringDecoder.decode("", ""), getString(R.string.slot_high_reward))
                .rewardInterstitial(StringDecoder.decode("", ""), getString(R.string.slot_reward_inters))
                .banner(StringDecoder.decode("", ""), getString(R.string.slot_banner))
                .nativeAd(StringDecoder.decode("", ""), getString(R.string.slot_native_wall))
                .nativeAd(StringDecoder.decode("", ""), getString(R.string.slot_native_banner))
                .nativeAd(StringDecoder.decode("", ""), getString(R.string.slot_native_home))
                .nativeAd(StringDecoder.decode("", ""), getString(R.string.slot_native_wall_language));
        // Both timing settings are passed as the value 1 with TimeUnit.MINUTES.
        builder.interval(1, TimeUnit.MINUTES)
                .cooldown(1, TimeUnit.MINUTES);
        // adOption receives the VIP flag read from settings, and init() is called only after every
        // builder setting is in place.
        builder.adOption(SettingsManager.hasVipType(this))
                .privacyPolicy(StringDecoder.decode("", ""))
                .privacyVersion(StringDecoder.decode("", ""))
                .releaseMode(true)
                .debugMode(false)
                .init();
    }

    private void initAdjust() {
        RevenueReporter.getInstance().init(StringDecoder.decode("", ""));

        String appToken = StringDecoder.decode("", "");
        String environment = StringDecoder.decode("", "");
        // The Adjust config is built from a decoded app token and environment, and
        // LogLevel.SUPRESS turns off the SDK's logging before Adjust.onCreate starts it.
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        config.setLogLevel(LogLevel.SUPRESS);
        Adjust.onCreate(config);
    }

    private void initAppsFlyer() {
        AppsFlyerLib.getInstance().setDebugLog(false);
        // AppsFlyer is given no conversion listener (null) and must be initialised before start is
        // called.
        AppsFlyerLib.getInstance().init(StringDecoder.decode("", ""), null, this);
        AppsFlyerLib.getInstance().start(this);
    }

    private void initFacebook() {
        try {
            // An exception from the logger call is printed and ignored, so AnalyticsHelper still
            // receives the context.
            AppEventsLogger.a(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsHelper.setContext(this);
    }

    private void initRxAndTracking() {
        // RxJava errors that cannot be delivered to a subscriber go to logError, which only prints
        // them instead of letting RxJava's default handler crash the thread.
        RxJavaPlugins.setErrorHandler(App::logError);
        // AppConfig is initialised only on API 26 and up; older versions keep only the key,
        // country, language and device info set in attachBaseContext.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppConfig.init(this);
            AppConfig.setKey(StringDecoder.decode("", ""));
        }
    }

    /**
     * Looks up this process's pid among the running app processes and returns true only when that
     * entry's name equals the decoded expected name; any exception in the loop, including one from
     * a null process list, gives false.
     */
    private boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager actMgr = (ActivityManager) this.getSystemService(StringDecoder.decode("", ""));
        List<ActivityManager.RunningAppProcessInfo> processes = actMgr.getRunningAppProcesses();

        try {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid && StringDecoder.decode("", "").equals(process.processName)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void logError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate, so AppConfig receives key, country, language and device info
        // from the default locale before any SDK setup.
        appContext = base;
        Locale defaultLocale = Locale.getDefault();

        AppConfig.setKey(StringDecoder.decode("", ""));
        AppConfig.setCountry(defaultLocale.getCountry());
        AppConfig.setLanguage(defaultLocale.getLanguage());
        AppConfig.setDeviceInfo(DeviceInfo.getDeviceName(appContext));

        Configuration configuration = base.getResources().getConfiguration();
        String lang = SettingsManager.LanguagePrefs.getLanguage(base);

        Locale locale;
        // For example, a stored tag "fr" yields Locale fr, while a null or empty value keeps the
        // device default.
        if (TextUtils.isEmpty(lang)) {
            locale = defaultLocale;
        } else {
            locale = Locale.forLanguageTag(lang);
        }
        // From API 24 the chosen locale is set both as the process default list and in the
        // configuration; older versions set it only in the configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        } else {
            configuration.setLocale(locale);
        }
        // The application's base becomes a configuration context carrying this locale, so
        // resources loaded through the app use the chosen language.
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    /**
     * Returns null until a BaseActivity has resumed, and again after the tracked MainActivity is
     * destroyed.
     */
    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Adjust.onResume();
        // Adjust is told about every resume and pause, but only BaseActivity subclasses become
        // currentActivity.
        if (activity instanceof BaseActivity) {
            this.currentActivity = activity;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Adjust.onPause();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

        // The reference is cleared only when the destroyed activity is the tracked instance and is
        // a MainActivity; destroying any other activity leaves it in place.
        if (this.currentActivity == activity) {
            if (activity instanceof MainActivity) {
                this.currentActivity = null;
            }
        }
    }
}
