/*
 * Picks one of three interstitial managers to show an ad, in a fixed order: InterstitialAdManager
 * first, then InterstitialAdManager3, and InterstitialAdManager2 only as a fallback after repeated
 * misses. AdShowCounter, reached through the activity, counts calls that found no ready ad. Any
 * show through the first two managers resets it. On a miss it is incremented, the third miss
 * starts loading the fallback, and from the fourth miss on the fallback is shown once loaded. Both
 * methods return whether a show was attempted and reported success.
 */
package com.vellaria.ad.manager;

import android.app.Activity;

import com.welvavik.pressure.bp.StringDecoder;
import com.vellaria.ad.util.AdShowCounter;

public final class AdDisplayHelper {

    /**
     * Only InterstitialAdManager3 is requested here, which is the second choice in both show
     * methods.
     */
    public static void preload() {
        InterstitialAdManager3.getInstance().requestAd();
    }

    /**
     * Trace with neither primary manager ready. The first two misses only increment the counter.
     * The third also starts the fallback load. On the fourth, if that load has finished, the
     * counter is reset and the fallback is shown; otherwise an error is logged and false is
     * returned.
     */
    public static boolean showAd(Activity activity, String placement) {
        if (InterstitialAdManager.getInstance().isAdLoaded()) {
            StringDecoder.decode("", "");
            new StringBuilder().append(placement).append(StringDecoder.decode("", ""));
            // The counter is reset before showing, so the next streak of misses starts again from
            // the reset value.
            AdShowCounter.resetCount(activity);
            return InterstitialAdManager.getInstance().show(activity, placement);
        } else if (InterstitialAdManager3.getInstance().hasAd()) {
            StringDecoder.decode("", "");
            new StringBuilder().append(placement).append(StringDecoder.decode("", ""));
            AdShowCounter.resetCount(activity);
            return InterstitialAdManager3.getInstance().showAd(activity, placement);
        } else {
            StringDecoder.decode("", "");
            new StringBuilder().append(placement).append(StringDecoder.decode("", ""));
            // Even on a miss, a new request is made on InterstitialAdManager3 so that a later call
            // can take the second branch.
            InterstitialAdManager3.getInstance().requestAd();
            boolean isShow = false;
            // With ads disabled the counter is left alone, so the fallback is never loaded and
            // false is returned.
            if (AdConfig.adsDisabled) {
                AdEventLogger.logAdError(placement, StringDecoder.decode("", ""));
            } else {
                AdShowCounter.incrementCount(activity);
                // This also holds on every miss after the third, so loadAd is called again on each
                // of them.
                if (AdShowCounter.isCountAtLeastThree(activity)) {
                    InterstitialAdManager2.getInstance().loadAd();
                }
                // Both conditions are needed. On a fourth miss whose fallback is not loaded yet,
                // the counter is kept, and the next miss checks again.
                if (AdShowCounter.isCountAtLeastFour(activity) && InterstitialAdManager2.getInstance().isLoaded()) {
                    AdShowCounter.resetCount(activity);
                    isShow = InterstitialAdManager2.getInstance().show(activity, placement);
                }
                if (!isShow) {
                    AdEventLogger.logAdError(placement, StringDecoder.decode("", ""));
                }
            }
            return isShow;
        }
    }

    /**
     * Uses the same priority as showAd, but only when InterstitialAdManager3.isAdAllowed is true;
     * otherwise nothing is shown and false is returned. Unlike showAd, the allowed path does not
     * check AdConfig.adsDisabled.
     */
    public static boolean showAdWithCheck(Activity activity, String placement) {
        if (InterstitialAdManager3.getInstance().isAdAllowed()) {
            if (InterstitialAdManager.getInstance().isAdLoaded()) {
                // Reaching the limit is only logged as an event; the ad is still shown.
                if (InterstitialAdManager3.getInstance().isLimitReached()) {
                    AdEventLogger.logEventWithParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                AdShowCounter.resetCount(activity);
                StringDecoder.decode("", "");
                new StringBuilder().append(placement).append(StringDecoder.decode("", ""));
                return InterstitialAdManager.getInstance().show(activity, placement);
            } else if (InterstitialAdManager3.getInstance().hasAd()) {
                if (InterstitialAdManager3.getInstance().isLimitReached()) {
                    AdEventLogger.logEventWithParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                AdShowCounter.resetCount(activity);
                StringDecoder.decode("", "");
                new StringBuilder().append(placement).append(StringDecoder.decode("", ""));
                return InterstitialAdManager3.getInstance().showAd(activity, placement);
            } else {
                StringDecoder.decode("", "");
                new StringBuilder().append(placement).append(StringDecoder.decode("", ""));
                InterstitialAdManager3.getInstance().requestAd();
                AdShowCounter.incrementCount(activity);
                if (AdShowCounter.isCountAtLeastThree(activity)) {
                    InterstitialAdManager2.getInstance().loadAd();
                }
                boolean isShow = false;
                if (AdShowCounter.isCountAtLeastFour(activity) && InterstitialAdManager2.getInstance().isLoaded()) {
                    if (InterstitialAdManager3.getInstance().isLimitReached()) {
                        AdEventLogger.logEventWithParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                    AdShowCounter.resetCount(activity);
                    isShow = InterstitialAdManager2.getInstance().show(activity, placement);
                }
                if (!isShow) {
                    AdEventLogger.logAdError(placement, StringDecoder.decode("", ""));
                }
                return isShow;
            }
        } else {
            // This is the blocked path. It always returns false, and recordMiss lets
            // InterstitialAdManager3 note the refused attempt.
            InterstitialAdManager3.getInstance().recordMiss();
            StringDecoder.decode("", "");
            new StringBuilder().append(placement).append(StringDecoder.decode("", ""));
            if (AdConfig.adsDisabled) {
                AdEventLogger.logAdError(placement, StringDecoder.decode("", ""));
            } else if (InterstitialAdManager.getInstance().isAdLoaded() || InterstitialAdManager3.getInstance().hasAd()) {
                AdEventLogger.logAdError(placement, StringDecoder.decode("", ""));
            } else {
                // No new request is made here, and the fallback is never shown from this branch,
                // but the counter still advances and the third miss still starts the fallback
                // load.
                AdShowCounter.incrementCount(activity);
                if (AdShowCounter.isCountAtLeastThree(activity)) {
                    InterstitialAdManager2.getInstance().loadAd();
                }
                AdEventLogger.logAdError(placement, StringDecoder.decode("", ""));
            }
            return false;
        }
    }

}
