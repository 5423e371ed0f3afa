/*
 * Collects ad slot names and ad unit ids, the no-ads flag, privacy settings and timing caches in
 * static fields that the rest of the ad library reads. with(context) stores the application
 * Context and returns a Builder whose setters write those statics at once. init() then marks the
 * config ready, starts the remote config fetch, marks the session start and posts an AppEvent on
 * RxBus. Native slots are kept as name/id pairs, so resolveAdId can turn a slot name into its ad
 * unit id.
 */
package com.vellaria.ad.manager;

import android.content.Context;
import android.text.TextUtils;

import com.vellaria.ad.events.AppEvent;
import com.vellaria.ad.util.ExpiringCache;
import com.vellaria.ad.util.ThrottledCache;
import com.vellaria.rxutils.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

// Settings of the ad library: slot names and ids from the builder, the VIP (no ads) flag and the show intervals.
public final class AdConfig {
    /**
     * Set by with(); it stays null until then.
     */
    public static Context appContext;
    // VIP user: no ads are loaded or shown
    public static boolean adsDisabled;
    public static boolean reloadAppOpenOnDismiss = true;

    public static String appOpenAdName;
    public static String appOpenAdUnitId;
    // low interstitial
    public static String adType;
    public static String adUnitId;
    // high interstitial
    public static String interstitialAdTag;
    public static String interstitialAdUnitId;
    public static String rewardedName;
    public static String rewardedId;
    public static String rewardedInterstitialName;
    public static String rewardedInterstitialId;
    public static String bannerName;
    public static String bannerUnitId;
    // first and second native slot: name (key) and ad unit id
    public static String primarySlotId;
    public static String primaryUnitId;
    public static String secondarySlotId;
    public static String secondaryUnitId;

    // time between full-screen ads
    public static ExpiringCache<String> interstitialCache;
    // how long a loaded native ad is kept
    public static ExpiringCache<String> defaultCachePolicy = new ExpiringCache<>(1, TimeUnit.MINUTES);
    /**
     * Builder.interval replaces this together with defaultCachePolicy, using one duration for
     * both.
     */
    public static ThrottledCache<String> defaultFilter = new ThrottledCache<>(1, 1, TimeUnit.MINUTES);

    /**
     * Each entry is {name, ad unit id}, in the order nativeAd was called. The list is never
     * cleared, so building again adds to it.
     */
    private static final List<String[]> nativeSlots = new ArrayList<>();
    private static String privacyPolicy;
    private static String privacyVersion;
    private static boolean releaseMode;
    private static boolean debugMode;
    /**
     * Only Builder.init sets this, to true, and nothing sets it back.
     */
    private static boolean initialized;

    private AdConfig() {
    }

    public static Builder with(Context context) {
        appContext = context.getApplicationContext();
        return new Builder();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Writes the same flag as Builder.adOption, so whichever call runs last wins.
     */
    public static void setVipUser(boolean vip) {
        adsDisabled = vip;
    }

    /**
     * True only when the builder was given a non-empty privacy policy URL.
     */
    public static boolean isConsentRequired() {
        return !TextUtils.isEmpty(privacyPolicy);
    }

    // ad unit id of the native slot named placementId; an unknown name is taken as the id itself
    public static String resolveAdId(String placementId) {
        // The first matching name wins, so a name added twice keeps its first id. Example: after
        // nativeAd("home", "unit-1"), resolveAdId("home") returns "unit-1", while
        // resolveAdId("unit-1") matches no name and returns "unit-1" unchanged.
        for (String[] slot : nativeSlots) {
            if (slot[0].equals(placementId)) {
                return slot[1];
            }
        }
        return placementId;
    }

    public static final class Builder {

        public Builder appOpen(String name, String id) {
            appOpenAdName = name;
            appOpenAdUnitId = id;
            return this;
        }

        public Builder lowInterstitial(String name, String id) {
            adType = name;
            adUnitId = id;
            return this;
        }

        public Builder highInterstitial(String name, String id) {
            interstitialAdTag = name;
            interstitialAdUnitId = id;
            return this;
        }

        public Builder highReward(String name, String id) {
            rewardedName = name;
            rewardedId = id;
            return this;
        }

        public Builder rewardInterstitial(String name, String id) {
            rewardedInterstitialName = name;
            rewardedInterstitialId = id;
            return this;
        }

        public Builder banner(String name, String id) {
            bannerName = name;
            bannerUnitId = id;
            return this;
        }

        /**
         * The first call also fills primarySlotId/primaryUnitId and the second fills
         * secondarySlotId/secondaryUnitId. A third or later slot exists only in the list and is
         * reachable only through resolveAdId.
         */
        public Builder nativeAd(String name, String id) {
            nativeSlots.add(new String[]{name, id});
            if (nativeSlots.size() == 1) {
                primarySlotId = name;
                primaryUnitId = id;
            } else if (nativeSlots.size() == 2) {
                secondarySlotId = name;
                secondaryUnitId = id;
            }
            return this;
        }

        /**
         * Gives the one duration to ExpiringCache and to both timing arguments of ThrottledCache,
         * replacing the one-minute defaults.
         */
        public Builder interval(long time, TimeUnit unit) {
            defaultCachePolicy = new ExpiringCache<>(time, unit);
            defaultFilter = new ThrottledCache<>(time, time, unit);
            return this;
        }

        /**
         * Until this is called, interstitialCache stays null.
         */
        public Builder cooldown(long time, TimeUnit unit) {
            interstitialCache = new ExpiringCache<>(time, unit);
            return this;
        }

        public Builder adOption(boolean vip) {
            adsDisabled = vip;
            return this;
        }

        public Builder privacyPolicy(String url) {
            privacyPolicy = url;
            return this;
        }

        public Builder privacyVersion(String version) {
            privacyVersion = version;
            return this;
        }

        public Builder releaseMode(boolean release) {
            releaseMode = release;
            return this;
        }

        public Builder debugMode(boolean debug) {
            debugMode = debug;
            return this;
        }

        /**
         * Call this last. The setters have already written their values, and init only starts the
         * follow-up work, in this order.
         */
        public void init() {
            initialized = true;
            RemoteAdConfig.getInstance().fetchConfig();
            AdEventLogger.markSessionStart(appContext);
            // RxBus is backed by a PublishSubject, so only subscribers already listening get this
            // AppEvent. A later subscriber can learn of readiness only through isInitialized.
            RxBus.getDefault().post(AppEvent.create());
        }
    }
}
