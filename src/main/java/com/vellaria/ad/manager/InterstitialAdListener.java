package com.vellaria.ad.manager;

// Adapter of RewardedAdListener: dismissed also reports onAdClosed, load failure onAdFailed, show failure (reset) onAdShowFailed.
public abstract class InterstitialAdListener implements RewardedAdListener {

    @Override
    public void onInterstitialAdLoaded() {
    }

    @Override
    public void onAdLoadFailed() {
        onAdFailed();
    }

    @Override
    public void onAdDismissed() {
        onAdClosed();
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdReset() {
        onAdShowFailed();
    }

    public void onAdClosed() {
    }

    public void onAdFailed() {
    }

    public void onAdShowFailed() {
    }
}
