/*
 * Routes interstitial ad requests. loadAd asks InterstitialAdManager3 to request an ad. Both show
 * methods first ask InterstitialAdManager to load when it has nothing loaded but
 * InterstitialAdManager3 reports an ad, then pass display and the boolean result to the library's
 * AdDisplayHelper.
 */
package com.welvavik.pressure.bp.common.utils;

import android.app.Activity;

import com.welvavik.pressure.bp.StringDecoder;
import com.vellaria.ad.manager.InterstitialAdManager;
import com.vellaria.ad.manager.InterstitialAdManager3;

public final class AdDisplayHelper {

    public static void loadAd() {
        InterstitialAdManager3.getInstance().requestAd();
    }

    public static boolean showAdOrLoad(Activity activity, String location){
        if(!InterstitialAdManager.getInstance().isAdLoaded()) {
            if(InterstitialAdManager3.getInstance().hasAd()) {
                StringDecoder.decode("", "");
                new StringBuilder().append(location)
                        .append(StringDecoder.decode("", ""));
                InterstitialAdManager.getInstance().loadAd();
            }

        }

        // Fully qualified because this class has the same simple name, AdDisplayHelper, and the
        // unqualified name would resolve to this class.
        return com.vellaria.ad.manager.AdDisplayHelper.showAd(activity,location);
    }

    public static boolean showAdIfEligible(Activity activity, String location){
        // Unlike showAdOrLoad, the preload step is skipped when isAdAllowed is false, but
        // showAdWithCheck is still called and its result returned.
        if(InterstitialAdManager3.getInstance().isAdAllowed()) {
            if(!InterstitialAdManager.getInstance().isAdLoaded()) {
                if(InterstitialAdManager3.getInstance().hasAd()) {
                    StringDecoder.decode("", "");
                    new StringBuilder().append(location)
                            .append(StringDecoder.decode("", ""));
                    InterstitialAdManager.getInstance().loadAd();
                }

            }

        }

        return com.vellaria.ad.manager.AdDisplayHelper.showAdWithCheck(activity,location);
    }

}
