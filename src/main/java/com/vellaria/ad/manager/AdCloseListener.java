package com.vellaria.ad.manager;

// Told when a rewarded interstitial pays out its reward; implementers override onClosed or onAdClosed.
public interface AdCloseListener {

    default void onClosed() {
        onAdClosed();
    }

    default void onAdClosed() {
    }
}
