package com.vellaria.ad.manager;

public interface RewardedAdListener {
    void onInterstitialAdLoaded();
    void onAdLoadFailed();

    void onAdClosed();

    void onAdShowed();

    void onAdClicked();
}
