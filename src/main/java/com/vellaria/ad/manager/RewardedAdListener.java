/*
 * Callbacks that report a rewarded ad's load, display, dismissal and reset.
 */
package com.vellaria.ad.manager;

public interface RewardedAdListener {
    void onInterstitialAdLoaded();
    void onAdLoadFailed();

    void onAdDismissed();

    void onAdShown();

    void onAdReset();
}
