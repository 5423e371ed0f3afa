/*
 * Fetches and activates Firebase Remote Config, then copies its values into static ad settings
 * held by AdEventLogger and AdConfig. onFetchComplete runs after each fetch. On success it first
 * replaces the three ad config lists from a JSON group, sorted by value threshold. It then fills
 * five thresholds from a delimited string and, when a positive interval is set, swaps AdConfig's
 * default cache policy. Parsing failures are printed and leave the affected settings as they were.
 */
package com.vellaria.ad.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.vellaria.ad.model.AdrConfigBean;
import com.vellaria.ad.model.AdrConfigGroup;
import com.vellaria.ad.util.AdLogger;
import com.vellaria.ad.util.ExpiringCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * desc   : remoteconfig广告设置
 */
public class RemoteAdConfig {
    private static RemoteAdConfig instance;

    public static RemoteAdConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteAdConfig.class) {
                if (instance == null) {
                    instance = new RemoteAdConfig();
                }
            }
        }

        return instance;
    }

    private FirebaseRemoteConfig remoteConfig;
    private static final String configKey = StringDecoder.decode("", "");
    private static final String groupKey = StringDecoder.decode("", "");
    private static final String intervalKey = StringDecoder.decode("", "");


    // Google Remote Config
    public RemoteAdConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Within 3600 seconds (one hour) of the last fetch, fetchAndActivate uses cached values
        // instead of contacting the server.
        remoteConfig.setConfigSettingsAsync(
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600)
                        .build());
    }

    /**
     * 拉取remoteconfig的值
     */
    public void fetchConfig() {
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this::onFetchComplete);
    }

    private void onFetchComplete(Task<Boolean> task) {
        AdLogger.logDebugWithTag(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        if (task.isSuccessful()) {
            applyGroupConfig();
            try {
                // 解析 remote config 结果
                String threshold = remoteConfig.getString(configKey);

                if (!TextUtils.isEmpty(threshold) && threshold.contains(StringDecoder.decode("", ""))) {
                    String[] thresholdConfig = threshold.split(StringDecoder.decode("", ""));
                    // Fewer than five parts leaves all thresholds unchanged, and parts past the
                    // fifth are ignored. Each value is stored as soon as it parses, so a
                    // non-numeric third part keeps the first two new values and the old last
                    // three.
                    if (thresholdConfig.length >= 5) {
                        for (int i = 0; i < 5; i++) {
                            AdEventLogger.thresholds[i] = Float.parseFloat(thresholdConfig[i]);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // getLong returns 0 for a missing key, so only a positive setting replaces the policy;
            // for example, 1800 makes entries expire after 1800 seconds.
            long refreshInterval = remoteConfig.getLong(intervalKey);
            if (refreshInterval > 0) {
                AdConfig.defaultCachePolicy = new ExpiringCache<>(refreshInterval, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * Reduces the double difference to its sign instead of casting, so comparing 0.3 with 0.5
     * gives -1 rather than the 0 that casting -0.2 to int would give.
     */
    private static int compareByThreshold(AdrConfigBean obj1, AdrConfigBean obj2) {
        double res = obj1.getValueThreshold() - obj2.getValueThreshold();
        return res == 0 ? 0 : (res > 0 ? 1 : -1);
    }

    /**
     * Sorts origin in place in ascending threshold order; a null or empty origin leaves
     * destination untouched.
     */
    private void sortAndCopy(ArrayList<AdrConfigBean> origin, @NonNull ArrayList<AdrConfigBean> destination) {
        if (origin == null || origin.isEmpty()) return;

        Collections.sort(origin, (t1, t2) -> compareByThreshold(t1, t2));
        destination.clear();
        destination.addAll(origin);
    }


    private void applyGroupConfig() {
        try {
            // 解析 remote config 结果
            String group = remoteConfig.getString(groupKey);

            if (TextUtils.isEmpty(group)) {
                return;
            }

            // Malformed JSON throws from Gson and is caught below, leaving the previous lists in
            // place, since they are replaced only after parsing.
            AdrConfigGroup adrGroup = new Gson().fromJson(group, AdrConfigGroup.class);

            if (adrGroup == null) {
                AdLogger.logDebugWithTag(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                return;
            }

            ArrayList<AdrConfigBean> valueConfigs = adrGroup.getAc30_AdrConfigs();
            ArrayList<AdrConfigBean> timeConfigsPrimary = adrGroup.getAc25_24hAdrConfigs();
            ArrayList<AdrConfigBean> timeConfigsSecond = adrGroup.getAc25_48hAdrConfigs();

            // Because the lists are fresh, any group entry that is missing or empty in the JSON
            // ends up as an empty list rather than keeping its previous contents.
            AdEventLogger.valueConfigs = new ArrayList<>();
            AdEventLogger.timeConfigsPrimary = new ArrayList<>();
            AdEventLogger.timeConfigsSecondary = new ArrayList<>();

            sortAndCopy(valueConfigs, AdEventLogger.valueConfigs);
            sortAndCopy(timeConfigsPrimary, AdEventLogger.timeConfigsPrimary);
            sortAndCopy(timeConfigsSecond, AdEventLogger.timeConfigsSecondary);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
