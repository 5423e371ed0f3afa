package com.vellaria.ad.manager;

import android.app.Activity;

import com.welvavik.pressure.bp.StringDecoder;
import com.vellaria.ad.util.AdShowCounter;

public final class AdDisplayHelper {

    public static void preload() {
        AdSessionManager.getInstance().requestAd();
    }

    public static boolean showAd(Activity activity, String placement) {
        if (InterstitialAdManager.getInstance().isAdLoaded()) {
            StringDecoder.decode("", "");
            new StringBuilder().append(placement).append(StringDecoder.decode("", ""));
            AdShowCounter.resetCount(activity);
            return InterstitialAdManager.getInstance().show(activity, placement);
        } else if (AdSessionManager.getInstance().hasAd()) {
            StringDecoder.decode("", "");
            new StringBuilder().append(placement).append(StringDecoder.decode("", ""));
            AdShowCounter.resetCount(activity);
            return AdSessionManager.getInstance().showAd(activity, placement);
        } else {
            StringDecoder.decode("", "");
            new StringBuilder().append(placement).append(StringDecoder.decode("", ""));
            AdSessionManager.getInstance().requestAd();
            boolean isShow = false;
            if (AdConfig.adsBlocked) {
                AdEventLogger.logAdError(placement, StringDecoder.decode("", ""));
            } else {
                AdShowCounter.incrementCount(activity);
                if (AdShowCounter.isCountAtLeastThree(activity)) {
                    InterstitialAdManager2.getInstance().loadAd();
                }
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

    public static boolean showAdWithCheck(Activity activity, String placement) {
        if (AdSessionManager.getInstance().isAdAllowed()) {
            if (InterstitialAdManager.getInstance().isAdLoaded()) {
                if (AdSessionManager.getInstance().isLimitReached()) {
                    AdEventLogger.logEventWithParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                AdShowCounter.resetCount(activity);
                StringDecoder.decode("", "");
                new StringBuilder().append(placement).append(StringDecoder.decode("", ""));
                return InterstitialAdManager.getInstance().show(activity, placement);
            } else if (AdSessionManager.getInstance().hasAd()) {
                if (AdSessionManager.getInstance().isLimitReached()) {
                    AdEventLogger.logEventWithParam(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                AdShowCounter.resetCount(activity);
                StringDecoder.decode("", "");
                new StringBuilder().append(placement).append(StringDecoder.decode("", ""));
                return AdSessionManager.getInstance().showAd(activity, placement);
            } else {
                StringDecoder.decode("", "");
                new StringBuilder().append(placement).append(StringDecoder.decode("", ""));
                AdSessionManager.getInstance().requestAd();
                AdShowCounter.incrementCount(activity);
                if (AdShowCounter.isCountAtLeastThree(activity)) {
                    InterstitialAdManager2.getInstance().loadAd();
                }
                boolean isShow = false;
                if (AdShowCounter.isCountAtLeastFour(activity) && InterstitialAdManager2.getInstance().isLoaded()) {
                    if (AdSessionManager.getInstance().isLimitReached()) {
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
            AdSessionManager.getInstance().clearCache();
            StringDecoder.decode("", "");
            new StringBuilder().append(placement).append(StringDecoder.decode("", ""));
            if (AdConfig.adsBlocked) {
                AdEventLogger.logAdError(placement, StringDecoder.decode("", ""));
            } else if (InterstitialAdManager.getInstance().isAdLoaded() || AdSessionManager.getInstance().hasAd()) {
                AdEventLogger.logAdError(placement, StringDecoder.decode("", ""));
            } else {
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
