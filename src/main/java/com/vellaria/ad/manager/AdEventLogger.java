/*
 * Records ad lifecycle and ad revenue as Firebase Analytics events. It also keeps running revenue
 * totals in one SharedPreferences file, so that milestone events fire when those totals cross
 * configured thresholds. Most public methods build a Bundle from their arguments, log one event
 * through FirebaseAnalytics.getInstance(AdConfig.appContext) and write a debug line; logPaidEvent
 * also forwards the value to RevenueTracker, AppsFlyerEventLogger and RevenueReporter.
 * logRevenueEvent drives three accumulators: trackRevenueThresholds with a daily reset,
 * accumulateDailyRevenue, and processTimedConfigs, whose time-limited lists only count while the
 * time since the start stored by markSessionStart is within their hour limit. logAdValue feeds a
 * separate pending total through flushPendingRevenue.
 */
package com.vellaria.ad.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaria.ad.model.AdrConfigBean;
import com.vellaria.ad.util.AdLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Has only static members, so every caller shares one cached preferences handle, one paused flag
 * and the public thresholds and config lists, which other code fills in; while those are null or
 * empty, the matching checks are skipped.
 */
public class AdEventLogger {
    /**
     * Tag passed to AdLogger for the debug line each event method writes after logging.
     */
    private static final String LOG_TAG = StringDecoder.decode("", "");
    /**
     * Preference key for the running revenue total checked by trackRevenueThresholds; the total is
     * replaced by just the new revenue when checkNewDay reports a new date.
     */
    private static final String accumulatedRevenueKey = StringDecoder.decode("", "");
    /**
     * Preference key for revenue accumulateDailyRevenue holds back while its sum is still below
     * 0.01.
     */
    private static final String dailyRevenueKey = StringDecoder.decode("", "");
    /**
     * Preference key for the last date string written by checkNewDay, compared case-insensitively
     * with today's.
     */
    private static final String dayKey = StringDecoder.decode("", "");
    /**
     * Preference key for the index of the highest entry of thresholds already fired today; -1, or
     * absent, means none.
     */
    private static final String lastThresholdIndexKey = StringDecoder.decode("", "");
    /**
     * Preference key for the pending sum that flushPendingRevenue holds back until it reaches
     * 0.01.
     */
    private static final String eventRevenueKey = StringDecoder.decode("", "");
    /**
     * Preference key for the session start in epoch milliseconds; a stored 0, or no value, means
     * markSessionStart has not recorded one yet.
     */
    private static final String sessionStartKey = StringDecoder.decode("", "");
    /**
     * Cached handle from the first getPrefs call; later calls return it whatever Context they
     * pass.
     */
    private static SharedPreferences prefs = null;
    /**
     * Only read by markSessionStart, where it back-dates a newly recorded session start by one
     * hour.
     */
    private static boolean paused = false;
    /**
     * Revenue milestones for trackRevenueThresholds, in the order they are checked; with fewer
     * than five entries that method does nothing, and with the default all-zero array no entry can
     * be crossed, because a stored total of 0 is never below 0.
     */
    public static double[] thresholds = new double[5];
    /**
     * Repeating revenue configs walked by processTimedConfigs; entries whose isSingleEvent is true
     * are ignored there.
     */
    public static ArrayList<AdrConfigBean> valueConfigs = null;
    /**
     * Time-limited config list; only its first entry's time limit opens the window, and its first
     * entry's event name keys the shared total in processEventConfigs.
     */
    public static ArrayList<AdrConfigBean> timeConfigsPrimary = null;
    /**
     * Second time-limited list, handled exactly like timeConfigsPrimary and independently of it,
     * so one revenue value can count toward both.
     */
    public static ArrayList<AdrConfigBean> timeConfigsSecondary = null;
    /**
     * 60 × 60 × 1000 = 3,600,000 ms; as a long, multiplying an int hour count by it cannot
     * overflow int, e.g. 24 hours gives 86,400,000.
     */
    private static final long ONE_HOUR_MILLIS = 60L * 60 * 1000;

    /**
     * Public parameter-name constants for ad lifecycle events, resolved once when the class loads.
     */
    public static class AdParamKeys {
        public static final String AD_PLATFORM = StringDecoder.decode("", "");
        public static final String AD_FORMAT = StringDecoder.decode("", "");
        public static final String AD_UNIT_ID = StringDecoder.decode("", "");
        public static final String AD_SOURCE = StringDecoder.decode("", "");
        public static final String AD_VALUE = StringDecoder.decode("", "");
        public static final String AD_CURRENCY = StringDecoder.decode("", "");
        public static final String AD_PRECISION = StringDecoder.decode("", "");
        public static final String AD_NETWORK = StringDecoder.decode("", "");
        public static final String AD_STATUS = StringDecoder.decode("", "");
        public static final String AD_ERROR = StringDecoder.decode("", "");
        public static final String AD_REWARD_TYPE = StringDecoder.decode("", "");
        public static final String AD_REWARD_AMOUNT = StringDecoder.decode("", "");
        public static final String AD_LOAD_TIME = StringDecoder.decode("", "");
        public static final String AD_SHOW_TIME = StringDecoder.decode("", "");
        public static final String AD_CLICK = StringDecoder.decode("", "");
        public static final String AD_REQUEST = StringDecoder.decode("", "");
        public static final String AD_FILL = StringDecoder.decode("", "");
        public static final String AD_DISMISS = StringDecoder.decode("", "");
        public static final String AD_IMPRESSION = StringDecoder.decode("", "");
        public static final String AD_TIMESTAMP = StringDecoder.decode("", "");
        public static final String AD_SESSION = StringDecoder.decode("", "");
        public static final String AD_CONTEXT = StringDecoder.decode("", "");
        public static final String AD_DETAIL = StringDecoder.decode("", "");
        public static final String AD_EXTRA = StringDecoder.decode("", "");
    }

    /**
     * Public parameter-name constants for revenue events.
     */
    public static class RevenueParamKeys {
        public static final String REVENUE_VALUE = StringDecoder.decode("", "");
        public static final String REVENUE_CURRENCY = StringDecoder.decode("", "");
        public static final String REVENUE_PRECISION = StringDecoder.decode("", "");
        public static final String REVENUE_SOURCE = StringDecoder.decode("", "");
        public static final String REVENUE_TOTAL = StringDecoder.decode("", "");
        public static final String REVENUE_DAILY = StringDecoder.decode("", "");
        public static final String REVENUE_EVENT = StringDecoder.decode("", "");
        public static final String REVENUE_THRESHOLD = StringDecoder.decode("", "");
        public static final String REVENUE_COUNT = StringDecoder.decode("", "");
        public static final String REVENUE_NAME = StringDecoder.decode("", "");
        public static final String REVENUE_TIME = StringDecoder.decode("", "");
        public static final String REVENUE_FLAG = StringDecoder.decode("", "");
    }

    /**
     * Public parameter-name constants for config-driven threshold events.
     */
    public static class ConfigParamKeys {
        public static final String CONFIG_EVENT_NAME = StringDecoder.decode("", "");
        public static final String CONFIG_THRESHOLD = StringDecoder.decode("", "");
        public static final String CONFIG_TIME_LIMIT = StringDecoder.decode("", "");
        public static final String CONFIG_SINGLE = StringDecoder.decode("", "");
        public static final String CONFIG_INDEX = StringDecoder.decode("", "");
        public static final String CONFIG_KEY = StringDecoder.decode("", "");
    }

    /**
     * Public parameter-name constants for general log events.
     */
    public static class LogParamKeys {
        public static final String LOG_MESSAGE = StringDecoder.decode("", "");
        public static final String LOG_LEVEL = StringDecoder.decode("", "");
        public static final String LOG_SOURCE = StringDecoder.decode("", "");
        public static final String LOG_DETAIL = StringDecoder.decode("", "");
        public static final String LOG_STATE = StringDecoder.decode("", "");
        public static final String LOG_EXTRA = StringDecoder.decode("", "");
    }

    /**
     * Logs a load-timing event with the mediation name from getMediationName, the caller's page,
     * format and unit, and the load duration in milliseconds. The int slot where logAdTimedInt
     * puts its caller-supplied errorCode is fixed here at -10000.
     */
    public static void logAdTimed(ResponseInfo responseInfo, String pageTag, String adFormat, String adUnit, long loadDurationMillis) {
        try {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode("", ""), getMediationName(responseInfo));
            params.putString(StringDecoder.decode("", ""), pageTag);
            params.putString(StringDecoder.decode("", ""), adFormat);
            params.putString(StringDecoder.decode("", ""), adUnit);
            params.putInt(StringDecoder.decode("", ""), -10000);
            params.putLong(StringDecoder.decode("", ""), loadDurationMillis);
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(StringDecoder.decode("", ""), params);
            AdLogger.logDebugWithTag(LOG_TAG, StringDecoder.decode("", "") + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds newRevenue to the stored pending sum and logs it once it reaches 0.01. For example,
     * 0.004 plus 0.003 gives 0.007, which is stored; a further 0.005 gives 0.012, which is logged,
     * and the sum is reset to 0. A null context returns at once, so that revenue is not added.
     */
    private static void flushPendingRevenue(Context context, double newRevenue) {
        if (context == null) return;
        try {
            SharedPreferences prefs = getPrefs(context);
            SharedPreferences.Editor editor = prefs.edit();
            // The sum is kept as a float, so repeated small additions carry float rounding and the
            // 0.01 comparison sees the rounded value.
            float pendingRevenue = (float) (prefs.getFloat(eventRevenueKey, 0) + newRevenue);
            if (pendingRevenue >= 0.01) {
                AdLogger.logDebug(StringDecoder.decode("", "") + pendingRevenue);
                logAccumulatedRevenue(pendingRevenue);
                // Resetting to 0 after logging keeps the same revenue from being reported again;
                // both branches share the single apply below.
                editor.putFloat(eventRevenueKey, 0);
            } else {
                editor.putFloat(eventRevenueKey, pendingRevenue);
            }
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one paid-impression value to four sinks in order: a Firebase event,
     * RevenueTracker.logRevenue with the raw AdValue, AppsFlyerEventLogger.logEvent2 with an
     * Object map, and RevenueReporter.reportRevenue with the value, currency and a String map.
     * Values are micros divided by 1,000,000, e.g. 2,500 micros becomes 0.0025. Because all four
     * share one try, an exception from one sink skips every later one; a null adValue throws
     * before the Firebase event is sent, so nothing is reported.
     */
    public static void logPaidEvent(ResponseInfo responseInfo, String adSource, String adType, String adUnit, String placementInfo, AdValue adValue) {
        try {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode("", ""), getMediationName(responseInfo));
            params.putString(StringDecoder.decode("", ""), adSource);
            params.putString(StringDecoder.decode("", ""), adType);
            params.putString(StringDecoder.decode("", ""), adUnit);
            // A null placementInfo is sent as an empty string here and in the String map below.
            params.putString(StringDecoder.decode("", ""), placementInfo != null ? placementInfo : "");
            params.putDouble(StringDecoder.decode("", ""), adValue.getValueMicros() / 1_000_000.0);
            params.putString(StringDecoder.decode("", ""), adValue.getCurrencyCode());
            params.putString(StringDecoder.decode("", ""), String.valueOf(adValue.getPrecisionType()));
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(StringDecoder.decode("", ""), params);

            // Gets the AdValue itself rather than the converted amount, so any unit conversion is
            // left to RevenueTracker.
            RevenueTracker.getInstance().logRevenue(adValue);

            Map<String, Object> reportParams = new HashMap<>();
            reportParams.put(StringDecoder.decode("", ""), getMediationName(responseInfo));
            reportParams.put(StringDecoder.decode("", ""), adUnit);
            reportParams.put(StringDecoder.decode("", ""), adSource);
            reportParams.put(StringDecoder.decode("", ""), adType);
            reportParams.put(StringDecoder.decode("", ""), adValue.getCurrencyCode());
            reportParams.put(StringDecoder.decode("", ""), adValue.getValueMicros() / 1_000_000.0);
            // This map carries the amount as a Double, while the RevenueReporter call below passes
            // it as a separate argument.
            AppsFlyerEventLogger.getInstance().logEvent2(reportParams);

            Map<String, String> afParams = new HashMap<>();
            afParams.put(StringDecoder.decode("", ""), getMediationName(responseInfo));
            afParams.put(StringDecoder.decode("", ""), adSource);
            afParams.put(StringDecoder.decode("", ""), adType);
            afParams.put(StringDecoder.decode("", ""), placementInfo != null ? placementInfo : "");
            afParams.put(StringDecoder.decode("", ""), String.valueOf(adValue.getPrecisionType()));
            RevenueReporter.getInstance().reportRevenue(adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode(), afParams);

            AdLogger.logDebugWithTag(LOG_TAG, StringDecoder.decode("", "") + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a reward grant with the reward amount as a double and the reward type. A null
     * rewardItem throws before the event is sent, and the exception is caught and printed.
     */
    public static void logRewardEvent(ResponseInfo responseInfo, String adSource, String adType, String adUnit, String placementInfo, RewardItem rewardItem) {
        try {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode("", ""), getMediationName(responseInfo));
            params.putString(StringDecoder.decode("", ""), adSource);
            params.putString(StringDecoder.decode("", ""), adType);
            params.putString(StringDecoder.decode("", ""), adUnit);
            params.putString(StringDecoder.decode("", ""), placementInfo != null ? placementInfo : "");
            params.putDouble(StringDecoder.decode("", ""), rewardItem.getAmount());
            params.putString(StringDecoder.decode("", ""), rewardItem.getType());
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(StringDecoder.decode("", ""), params);
            AdLogger.logDebugWithTag(LOG_TAG, StringDecoder.decode("", "") + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a click event, then also logs the extended event through logExtendedAdEvent unless
     * adSource equals one of two fixed values. A null adSource matches neither value, so it still
     * gets the extended event.
     */
    public static void logAdClick(ResponseInfo responseInfo, String adSource, String adType, String adUnit, String placementInfo) {
        try {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode("", ""), getMediationName(responseInfo));
            params.putString(StringDecoder.decode("", ""), adSource);
            params.putString(StringDecoder.decode("", ""), adType);
            params.putString(StringDecoder.decode("", ""), adUnit);
            params.putString(StringDecoder.decode("", ""), placementInfo != null ? placementInfo : "");
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(StringDecoder.decode("", ""), params);
            AdLogger.logDebugWithTag(LOG_TAG, StringDecoder.decode("", "") + params);
            if (!StringDecoder.decode("", "").equals(adSource) && !StringDecoder.decode("", "").equals(adSource)) {
                logExtendedAdEvent(responseInfo, adSource, adType, adUnit, placementInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout as the other ad events but without a ResponseInfo: the mediation slot is sent as
     * an empty string and the caller's count goes in an int parameter.
     */
    public static void logAdCustom(String adSource, String adType, String adUnit, String placementInfo, int eventCount) {
        try {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode("", ""), "");
            params.putString(StringDecoder.decode("", ""), adSource);
            params.putString(StringDecoder.decode("", ""), adType);
            params.putString(StringDecoder.decode("", ""), adUnit);
            params.putString(StringDecoder.decode("", ""), placementInfo != null ? placementInfo : "");
            params.putInt(StringDecoder.decode("", ""), eventCount);
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(StringDecoder.decode("", ""), params);
            AdLogger.logDebugWithTag(LOG_TAG, StringDecoder.decode("", "") + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs one time-limited list against a running total stored under the first config's event
     * name. A second key, made from a fixed prefix plus that name, holds the index of the last
     * config fired. Each config after that index fires once when the total moves from below its
     * threshold to at or above it.
     */
    private static void processEventConfigs(Context context, double newRevenue, ArrayList<AdrConfigBean> configs) {
        try {
            if (context == null || configs == null || configs.isEmpty()) return;
            SharedPreferences prefs = getPrefs(context);
            SharedPreferences.Editor editor = prefs.edit();
            // Only the first entry's name is used for both keys, so the whole list shares one
            // total and one saved index.
            String eventName = configs.get(0).getEventName();
            String configKey = StringDecoder.decode("", "") + eventName;
            int savedIndex = prefs.getInt(configKey, -1);
            // The total is stored under the bare event name, the same keying processTimedConfigs
            // uses for valueConfigs, so a name shared between lists also shares a total.
            float savedRevenue = prefs.getFloat(eventName, 0);
            float updatedRevenue = (float) (savedRevenue + newRevenue);
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + savedIndex + StringDecoder.decode("", "") + newRevenue + StringDecoder.decode("", "") + savedRevenue);
            editor.putFloat(eventName, updatedRevenue);
            // The total is saved before the early return below, so it keeps growing even after
            // every config in the list has fired.
            editor.apply();
            // Once the last index has been saved, no config in this list can fire again.
            if (savedIndex >= configs.size() - 1) return;
            int lastProcessedIndex = -1;
            // Fire every configured event whose threshold was crossed by this revenue
            for (int i = 0; i < configs.size(); i++) {
                // Entries at or below the saved index are never rechecked, so thresholds are
                // expected to rise with the index. For example, with thresholds 0.5, 1 and 2,
                // saved index 0, saved total 0.8 and new total 1.3, only index 1 fires and 1 is
                // saved.
                if (savedIndex >= i) continue;
                AdrConfigBean config = configs.get(i);
                if (!(savedRevenue < config.getValueThreshold()) || !(updatedRevenue >= config.getValueThreshold())) continue;
                String eventNameToLog = config.getEventName();
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + eventNameToLog + StringDecoder.decode("", "") + updatedRevenue);
                logThresholdEvent(updatedRevenue, eventNameToLog, config.isSingleEvent(), config.getTimeLimit());
                lastProcessedIndex = i;
            }
            if (lastProcessedIndex > -1) {
                // Saves only the highest index that fired in this call; if several thresholds are
                // crossed at once, each fires in order and the last one is kept.
                editor.putInt(configKey, lastProcessedIndex).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the session start only when none is stored, so the first call wins and later calls
     * keep it. When paused is set, the start is written one hour earlier, which leaves a 24-hour
     * window in processTimedConfigs with 23 hours still to run.
     */
    public static void markSessionStart(Context context) {
        long startTime = getSessionStartTime(context);
        if (startTime == 0) {
            if (paused) {
                getPrefs(context).edit().putLong(sessionStartKey, System.currentTimeMillis() - ONE_HOUR_MILLIS).apply();
            } else {
                getPrefs(context).edit().putLong(sessionStartKey, System.currentTimeMillis()).apply();
            }
        }
    }

    /**
     * Only affects session starts recorded by later markSessionStart calls; a start already stored
     * is not changed.
     */
    public static void setPaused(boolean paused) {
        AdEventLogger.paused = paused;
    }

    /**
     * Logs an event named by the config itself, with the running total, the single-event flag, a
     * fixed 1.0f value and the time limit. An empty or null name is skipped without logging.
     */
    private static void logThresholdEvent(double revenue, String eventName, boolean isSingleEvent, int timeLimit) {
        try {
            if (TextUtils.isEmpty(eventName)) return;
            Bundle params = new Bundle();
            params.putDouble(StringDecoder.decode("", ""), revenue);
            params.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            params.putBoolean(StringDecoder.decode("", ""), isSingleEvent);
            params.putFloat(StringDecoder.decode("", ""), 1.0f);
            params.putInt(StringDecoder.decode("", ""), timeLimit);
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The float total is widened to double for the Bundle, so the logged value can show float
     * rounding digits.
     */
    private static void logAccumulatedRevenue(float revenue) {
        try {
            Bundle params = new Bundle();
            params.putDouble(StringDecoder.decode("", ""), revenue);
            params.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(StringDecoder.decode("", ""), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as logAccumulatedRevenue but under a different event name; it is called only from
     * accumulateDailyRevenue.
     */
    private static void logDailyRevenue(float revenue) {
        try {
            Bundle params = new Bundle();
            params.putDouble(StringDecoder.decode("", ""), revenue);
            params.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(StringDecoder.decode("", ""), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Values longer than 100 characters are spread over key, key1, key2, ...
    private static void putSplitString(Bundle bundle, String key, String value) {
        // A null value is passed through to putString as is. For example, a 250-character value is
        // split into key holding characters 0–99, key1 holding 100–199 and key2 holding 200–249.
        if (value == null || value.length() <= 100) {
            bundle.putString(key, value);
        } else {
            ArrayList<String> chunks = splitIntoChunks(value);
            for (int i = 0; i < chunks.size(); i++) {
                if (i == 0) {
                    bundle.putString(key, chunks.get(i));
                } else {
                    bundle.putString(key + i, chunks.get(i));
                }
            }
        }
    }

    /**
     * Returns 0 until markSessionStart has stored a start.
     */
    public static long getSessionStartTime(Context context) {
        return getPrefs(context).getLong(sessionStartKey, 0);
    }

    public static boolean isPaused() {
        return paused;
    }

    // Maps the mediation adapter class to a short network name; unknown adapters keep their class name
    public static String getMediationName(ResponseInfo responseInfo) {
        // Default name returned when responseInfo is null or the adapter class name is empty. The
        // checks below run in order and the first substring match wins, so an adapter name
        // containing more than one pattern gets the earliest mapping.
        String adapterClass = StringDecoder.decode("", "");
        if (responseInfo != null) {
            String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
            if (!TextUtils.isEmpty(mediationAdapterClassName)) {
                adapterClass = mediationAdapterClassName;
                if (mediationAdapterClassName.contains(StringDecoder.decode("", ""))) {
                    adapterClass = StringDecoder.decode("", "");
                } else if (mediationAdapterClassName.contains(StringDecoder.decode("", ""))) {
                    adapterClass = StringDecoder.decode("", "");
                } else if (mediationAdapterClassName.contains(StringDecoder.decode("", ""))) {
                    adapterClass = StringDecoder.decode("", "");
                } else if (mediationAdapterClassName.contains(StringDecoder.decode("", ""))) {
                    adapterClass = StringDecoder.decode("", "");
                } else if (mediationAdapterClassName.contains(StringDecoder.decode("", ""))) {
                    adapterClass = StringDecoder.decode("", "");
                } else if (mediationAdapterClassName.contains(StringDecoder.decode("", ""))) {
                    adapterClass = StringDecoder.decode("", "");
                } else if (mediationAdapterClassName.contains(StringDecoder.decode("", ""))) {
                    adapterClass = StringDecoder.decode("", "");
                } else if (mediationAdapterClassName.contains(StringDecoder.decode("", ""))) {
                    adapterClass = StringDecoder.decode("", "");
                }
            }
        }
        return adapterClass;
    }

    /**
     * Cuts the string into 100-character pieces and stops after 100 pieces; the rest becomes one
     * last chunk. A 10,250-character string therefore ends with a 250-character chunk. An input of
     * exactly 200 characters gives two chunks of 100, because the loop needs more than 100
     * characters left to cut. An empty remainder is not added.
     */
    private static ArrayList<String> splitIntoChunks(String longString) {
        ArrayList<String> chunks = new ArrayList<>();
        try {
            int count = 0;
            while (longString.length() > 100.0f && count < 100.0f) {
                chunks.add(longString.substring(0, 100));
                longString = longString.substring(100);
                count++;
            }
            if (!TextUtils.isEmpty(longString)) {
                chunks.add(longString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chunks;
    }

    /**
     * A null context falls back to AdConfig.appContext. The file is opened once in private mode
     * and cached in the static field, so the Context passed on later calls is ignored.
     */
    private static SharedPreferences getPrefs(Context context) {
        if (context == null) {
            context = AdConfig.appContext;
        }
        if (prefs == null) {
            prefs = context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * True only when a start is stored and less than the given number of hours has passed since
     * it.
     */
    private boolean isWithinHours(Context context, int hours) {
        long startTime = getSessionStartTime(context);
        return startTime > 0 && System.currentTimeMillis() - startTime < hours * ONE_HOUR_MILLIS;
    }

    /**
     * Compares the stored date with today's date, formatted with a fixed pattern in the default
     * locale. When they differ, today's date is written back, so only the first call on a new date
     * returns true. It is called only from trackRevenueThresholds, and any other caller would use
     * up that one true result.
     */
    private static boolean checkNewDay(Context context) {
        try {
            SharedPreferences prefs = getPrefs(context);
            String lastDate = prefs.getString(dayKey, "");
            String currentDate = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault()).format(new Date());
            // No stored date counts as a new day, so the very first call also resets the threshold
            // state.
            boolean isNewDay = TextUtils.isEmpty(lastDate) || (lastDate != null && !lastDate.equalsIgnoreCase(currentDate));
            if (isNewDay) {
                prefs.edit().putString(dayKey, currentDate).apply();
            }
            return isNewDay;
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception, this reports a new day without storing the date.
            return true;
        }
    }

    /**
     * Returns at once only when there is no AdValue and newRevenue is not positive. If an AdValue
     * is given, its micros replace newRevenue even when they are 0: an AdValue of 0 micros with
     * newRevenue 5 flushes 0. With no AdValue and newRevenue 0.02, 0.02 is flushed.
     */
    public static void logAdValue(AdValue adValue, double newRevenue) {
        if (adValue == null && newRevenue <= 0) return;
        try {
            if (adValue != null) {
                newRevenue = adValue.getValueMicros() / 1_000_000.0;
            }
            AdLogger.logDebug(StringDecoder.decode("", "") + newRevenue + StringDecoder.decode("", "") + (adValue != null));
            flushPendingRevenue(AdConfig.appContext, newRevenue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logAdError(String errorDetail, String adUnit) {
        try {
            Bundle params = new Bundle();
            params.putBoolean(StringDecoder.decode("", ""), false);
            params.putString(StringDecoder.decode("", ""), adUnit);
            params.putString(StringDecoder.decode("", ""), errorDetail != null ? errorDetail : "");
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(StringDecoder.decode("", ""), params);
            AdLogger.logDebugWithTag(LOG_TAG, StringDecoder.decode("", "") + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the revenue event with the amount in units, e.g. 15,000 micros gives 0.015, and also
     * the raw micros as a double. It then feeds the amount to the three accumulators. Each
     * accumulator catches its own exceptions, so a failure in one does not stop the others; a null
     * adValue returns before anything is logged.
     */
    public static void logRevenueEvent(AdValue adValue, String adSource) {
        if (adValue == null) return;
        try {
            Bundle params = new Bundle();
            double revenueValue = adValue.getValueMicros() / 1_000_000.0;
            params.putDouble(StringDecoder.decode("", ""), revenueValue);
            params.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            params.putDouble(StringDecoder.decode("", ""), adValue.getValueMicros());
            params.putString(StringDecoder.decode("", ""), String.valueOf(adValue.getPrecisionType()));
            params.putString(StringDecoder.decode("", ""), adSource);
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(StringDecoder.decode("", ""), params);
            AdLogger.logDebug(StringDecoder.decode("", "") + revenueValue + StringDecoder.decode("", "") + "true");
            trackRevenueThresholds(AdConfig.appContext, revenueValue);
            accumulateDailyRevenue(AdConfig.appContext, revenueValue);
            processTimedConfigs(AdConfig.appContext, revenueValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a state change for an ad unit; additionalInfo may be null, and putString stores a null
     * value as is.
     */
    public static void logAdState(String adState, String adUnit, String additionalInfo) {
        try {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode("", ""), adState);
            params.putString(StringDecoder.decode("", ""), adUnit);
            params.putString(StringDecoder.decode("", ""), additionalInfo);
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(StringDecoder.decode("", ""), params);
            AdLogger.logDebugWithTag(LOG_TAG, StringDecoder.decode("", "") + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Accumulates revenue per day and logs one event for each of the five thresholds crossed
    public static void trackRevenueThresholds(Context context, double newRevenue) {
        // A null context returns before anything is added, so that revenue never reaches the daily
        // total.
        if (context == null) return;
        try {
            // With fewer than five thresholds, even the running total is not updated.
            if (thresholds == null || thresholds.length < 5) return;

            SharedPreferences prefs = getPrefs(context);
            SharedPreferences.Editor editor = prefs.edit();
            float accumulatedRevenue = prefs.getFloat(accumulatedRevenueKey, 0);
            int lastThreshold = prefs.getInt(lastThresholdIndexKey, -1);

            // On a new date, the old total is dropped and both the total and the fired index start
            // over; the total written below is then only the new revenue.
            if (checkNewDay(context)) {
                accumulatedRevenue = 0;
                lastThreshold = -1;
                editor.putInt(lastThresholdIndexKey, -1);
            }

            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + lastThreshold + StringDecoder.decode("", "") + newRevenue);

            // For example, with thresholds 0.1, 0.2, 0.5, 1 and 2, a stored total of 0.15, last
            // index 0 and new revenue 0.4, the total becomes 0.55: indices 1 and 2 fire, two
            // events are logged, and 2 is saved.
            float totalRevenue = (float) (accumulatedRevenue + newRevenue);
            editor.putFloat(accumulatedRevenueKey, totalRevenue);
            editor.apply();

            // After index 4 has fired, only the total keeps accumulating until the next date.
            if (lastThreshold >= 4) return;

            int reachedThreshold = -1;
            for (int i = 0; i < thresholds.length; i++) {
                if (lastThreshold >= i) continue;
                double currentThreshold = thresholds[i];
                if (accumulatedRevenue < currentThreshold && totalRevenue >= currentThreshold) {
                    Bundle params = new Bundle();
                    // The event carries the threshold crossed, not the new total.
                    params.putDouble(StringDecoder.decode("", ""), thresholds[i]);
                    params.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    String eventName;
                    // Indices 0 to 3 each have their own event name; index 4, and any entry past
                    // it, uses the default name.
                    switch (i) {
                        case 0: eventName = StringDecoder.decode("", ""); break;
                        case 1: eventName = StringDecoder.decode("", ""); break;
                        case 2: eventName = StringDecoder.decode("", ""); break;
                        case 3: eventName = StringDecoder.decode("", ""); break;
                        default: eventName = StringDecoder.decode("", ""); break;
                    }
                    AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + eventName + StringDecoder.decode("", "") + totalRevenue);
                    FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(eventName, params);
                    reachedThreshold = i;
                }
            }
            if (reachedThreshold > -1) {
                // Saved only when something fired, so the index never moves backward within a day.
                editor.putInt(lastThresholdIndexKey, reachedThreshold).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the repeating valueConfigs totals, then the two time-limited lists. The valueConfigs
     * part has its own try, so a failure there does not skip the time-limited checks.
     */
    private static void processTimedConfigs(Context context, double newRevenue) {
        if (context == null) return;
        try {
            SharedPreferences prefs = getPrefs(context);
            SharedPreferences.Editor editor = prefs.edit();

            try {
                if (valueConfigs != null && !valueConfigs.isEmpty()) {
                    for (int i = 0; i < valueConfigs.size(); i++) {
                        AdrConfigBean config = valueConfigs.get(i);
                        String configEventName = config.getEventName();
                        float savedRevenue = prefs.getFloat(configEventName, 0);
                        float updatedRevenue = (float) (savedRevenue + newRevenue);
                        // Each repeating config keeps its own total under its event name and fires
                        // every time the total reaches the threshold. For example, with a
                        // threshold of 0.05, 0.03 is stored; adding 0.03 gives 0.06, which is
                        // logged, and the total is reset to 0.
                        if (!config.isSingleEvent()) {
                            if (updatedRevenue >= config.getValueThreshold()) {
                                logThresholdEvent(updatedRevenue, configEventName, config.isSingleEvent(), config.getTimeLimit());
                                AdLogger.logDebug(StringDecoder.decode("", "") + updatedRevenue + StringDecoder.decode("", "") + newRevenue + StringDecoder.decode("", "") + configEventName);
                                editor.putFloat(configEventName, 0);
                            } else {
                                editor.putFloat(configEventName, updatedRevenue);
                            }
                            editor.apply();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Time-limited configs only count revenue within their first hours after session start
            long sessionStartTime = getSessionStartTime(context);
            // With no stored start, the elapsed time equals the whole epoch time, so a list only
            // counts if its hour limit exceeds that many hours.
            long currentTime = System.currentTimeMillis();
            if (timeConfigsPrimary != null && !timeConfigsPrimary.isEmpty()) {
                int primaryTimeLimit = timeConfigsPrimary.get(0).getTimeLimit();
                // The window is open only when the elapsed time is positive and below the first
                // entry's limit in hours; a start in the future or exactly now counts as outside.
                if (currentTime - sessionStartTime > 0 && currentTime - sessionStartTime < primaryTimeLimit * ONE_HOUR_MILLIS) {
                    AdLogger.logDebug(StringDecoder.decode("", ""));
                    processEventConfigs(context, newRevenue, timeConfigsPrimary);
                }
            }
            if (timeConfigsSecondary != null && !timeConfigsSecondary.isEmpty()) {
                int secondaryTimeLimit = timeConfigsSecondary.get(0).getTimeLimit();
                // Checked on its own after the primary list, so revenue inside both windows is
                // added to both lists' totals.
                if (currentTime - sessionStartTime > 0 && currentTime - sessionStartTime < secondaryTimeLimit * ONE_HOUR_MILLIS) {
                    AdLogger.logDebug(StringDecoder.decode("", ""));
                    processEventConfigs(context, newRevenue, timeConfigsSecondary);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds revenue back until the sum reaches 0.01, then logs it through logDailyRevenue and
     * resets the sum to 0. There is no date check here; the sum is only held back until that
     * limit.
     */
    private static void accumulateDailyRevenue(Context context, double newRevenue) {
        if (context == null) return;
        try {
            SharedPreferences prefs = getPrefs(context);
            SharedPreferences.Editor editor = prefs.edit();
            float daily = (float) (prefs.getFloat(dailyRevenueKey, 0) + newRevenue);
            if (daily >= 0.01) {
                logDailyRevenue(daily);
                editor.putFloat(dailyRevenueKey, 0);
            } else {
                editor.putFloat(dailyRevenueKey, daily);
            }
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from logAdClick; puts true in the boolean parameter where logAdError puts false.
     */
    private static void logExtendedAdEvent(ResponseInfo responseInfo, String adSource, String adType, String adUnit, String placementInfo) {
        try {
            Bundle params = new Bundle();
            params.putBoolean(StringDecoder.decode("", ""), true);
            params.putString(StringDecoder.decode("", ""), getMediationName(responseInfo));
            params.putString(StringDecoder.decode("", ""), adSource);
            params.putString(StringDecoder.decode("", ""), adType);
            params.putString(StringDecoder.decode("", ""), adUnit);
            params.putString(StringDecoder.decode("", ""), placementInfo != null ? placementInfo : "");
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(StringDecoder.decode("", ""), params);
            AdLogger.logDebugWithTag(LOG_TAG, StringDecoder.decode("", "") + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * logAdRequest and logAdFill take the same arguments as logAdClick and send the same five
     * parameters, each under its own event name.
     */
    public static void logAdRequest(ResponseInfo responseInfo, String adSource, String adType, String adUnit, String placementInfo) {
        try {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode("", ""), getMediationName(responseInfo));
            params.putString(StringDecoder.decode("", ""), adSource);
            params.putString(StringDecoder.decode("", ""), adType);
            params.putString(StringDecoder.decode("", ""), adUnit);
            params.putString(StringDecoder.decode("", ""), placementInfo != null ? placementInfo : "");
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(StringDecoder.decode("", ""), params);
            AdLogger.logDebugWithTag(LOG_TAG, StringDecoder.decode("", "") + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logAdFill(ResponseInfo responseInfo, String adSource, String adType, String adUnit, String placementInfo) {
        try {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode("", ""), getMediationName(responseInfo));
            params.putString(StringDecoder.decode("", ""), adSource);
            params.putString(StringDecoder.decode("", ""), adType);
            params.putString(StringDecoder.decode("", ""), adUnit);
            params.putString(StringDecoder.decode("", ""), placementInfo != null ? placementInfo : "");
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(StringDecoder.decode("", ""), params);
            AdLogger.logDebugWithTag(LOG_TAG, StringDecoder.decode("", "") + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs an event with no parameters.
     */
    public static void logSimpleEvent(String eventName) {
        try {
            Bundle params = new Bundle();
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key and value are used as given; a null value is stored as null.
     */
    public static void logEventWithParam(String eventName, String paramKey, String paramValue) {
        try {
            Bundle params = new Bundle();
            params.putString(paramKey, paramValue);
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If key2 equals key1, the second value replaces the first.
     */
    public static void logEventWithParams(String eventName, String key1, String value1, String key2, String value2) {
        try {
            Bundle params = new Bundle();
            params.putString(key1, value1);
            params.putString(key2, value2);
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each value goes through putSplitString, so a value longer than 100 characters is spread over
     * numbered keys. Unlike the other methods, this catch prints nothing, so a null pair or a null
     * array drops the event silently.
     */
    @SafeVarargs
    public static void logEventWithPairs(String eventName, Pair<String, String>... keyValuePairs) {
        try {
            Bundle params = new Bundle();
            for (int i = 0; i < keyValuePairs.length; i++) {
                Pair<String, String> pair = keyValuePairs[i];
                putSplitString(params, pair.first, pair.second);
            }
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(eventName, params);
        } catch (Exception e) {
        }
    }

    /**
     * Same as logAdTimed except that there is no ResponseInfo: the mediation slot is an empty
     * string and the int slot takes the caller's errorCode instead of -10000.
     */
    public static void logAdTimedInt(String adSource, String adType, String adUnit, int errorCode, long loadDurationMillis) {
        try {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode("", ""), "");
            params.putString(StringDecoder.decode("", ""), adSource);
            params.putString(StringDecoder.decode("", ""), adType);
            params.putString(StringDecoder.decode("", ""), adUnit);
            params.putInt(StringDecoder.decode("", ""), errorCode);
            params.putLong(StringDecoder.decode("", ""), loadDurationMillis);
            FirebaseAnalytics.getInstance(AdConfig.appContext).logEvent(StringDecoder.decode("", ""), params);
            AdLogger.logDebugWithTag(LOG_TAG, StringDecoder.decode("", "") + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
