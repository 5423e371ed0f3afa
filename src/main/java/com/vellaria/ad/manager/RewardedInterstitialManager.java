/*
 * Keeps at most one loaded rewarded interstitial ad in a lazily created shared instance and takes
 * it through load, show, reward and dismissal. loadAd stores a RewardedAdListener, then starts a
 * request unless an ad is held or a request is in flight. loadCallback stores the ad and reports
 * the result to that listener. showAd attaches fullScreenCallback, which reports show, dismissal
 * and show failure to the same listener, while an earned reward reaches a separate AdCloseListener
 * as onClosed. Dismissal drops the ad and posts a reload 200 ms later with the current listener,
 * and AdConfig.adsDisabled makes isAdReady false, so showAd does nothing.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import com.vellaria.rxutils.RxTransformers;

/**
 * Implements both ad listeners so the held ad's reward and paid-event callbacks land on this
 * instance.
 */
public class RewardedInterstitialManager implements OnUserEarnedRewardListener, OnPaidEventListener {
    private static final String TAG = StringDecoder.decode("", "");

    private static RewardedInterstitialManager instance = null;

    /**
     * Receives the load, show, dismissal and reset events. rewardListener receives only onClosed,
     * and only when a reward is earned.
     */
    private RewardedAdListener interstitialListener;
    private AdCloseListener rewardListener;
    /**
     * Set true only on a successful load; loadAd returns early while it is true. isAdReady reads
     * the ad field instead.
     */
    private boolean adReady = false;
    private RewardedInterstitialAd rewardedInterstitialAd;
    private String placement = null;
    private long loadStartTime = 0;
    /**
     * True while a request is in flight; both load callbacks reset it.
     */
    private boolean loading = false;

    public RewardedInterstitialManager() {
        initialize();
    }

    public static RewardedInterstitialManager getInstance() {
        if (instance == null) {
            synchronized (RewardedInterstitialManager.class) {
                if (instance == null) {
                    instance = new RewardedInterstitialManager();
                }
            }
        }
        return instance;
    }

    private void initialize() {

    }

    /**
     * Reads the listener field when the delayed emission fires, so a listener set during the 300
     * ms wait receives the failure. It declares Exception to fit the RxJava consumer.
     */
    private void notifyLoadFailed(String s) throws Exception {
        if (interstitialListener != null) {
            interstitialListener.onAdLoadFailed();
        }
    }

    /**
     * The disabled setting wins over a held ad, so showAd shows nothing while it is set.
     */
    public boolean isAdReady() {
        if (AdConfig.adsDisabled) {
            return false;
        }
        return rewardedInterstitialAd != null;
    }

    public void loadAd() {
        // Reuses the current listener rather than clearing it.
        loadAd(interstitialListener);
    }

    public void clearAd() {
        // Drops only the ad object. adReady stays as it was, so loadAd still returns early while
        // it is true.
        rewardedInterstitialAd = null;
    }

    public void loadAd(RewardedAdListener adListener) {
        new StringBuilder().append(StringDecoder.decode("", "")).append(AdConfig.rewardedInterstitialId);
        // Stored before the id check, so the delayed failure below reaches this listener.
        this.interstitialListener = adListener;
        if (TextUtils.isEmpty(AdConfig.rewardedInterstitialId)) {
            Observable.just("")
                    .delay(300L, TimeUnit.MILLISECONDS)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(this::notifyLoadFailed);
            return;
        }
        if (adReady) {
            return;
        }
        if (loading) {
            return;
        }
        // Set before the request so a re-entrant call returns early until a load callback resets
        // it.
        loading = true;
        try {
            loadStartTime = System.currentTimeMillis();
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(AdConfig.appContext, AdConfig.rewardedInterstitialId, adRequest, loadCallback);
            AdEventLogger.logAdState(StringDecoder.decode("", ""), AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        try {
            StringDecoder.decode("", "");
            // If the ad field has already been cleared, the resulting exception is caught and
            // printed.
            AdEventLogger.logPaidEvent(rewardedInterstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId, placement, adValue);
            AdEventLogger.logRevenueEvent(adValue, rewardedInterstitialAd.getResponseInfo().getMediationAdapterClassName());
            AdEventLogger.logAdValue(adValue, 0.0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        StringDecoder.decode("", "");
        adReady = false;
        // The reward item is not passed on; the listener only learns that a reward was earned.
        if (rewardListener != null) {
            rewardListener.onClosed();
        }
        try {
            AdEventLogger.logRewardEvent(rewardedInterstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId, placement, rewardItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInterstitialListener(RewardedAdListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    public void setRewardListener(AdCloseListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    private FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            // Must run before the ad field is nulled below, because it reads the ad's response
            // info.
            AdEventLogger.logAdFill(rewardedInterstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId, placement);

            adReady = false;
            rewardedInterstitialAd = null;
            InterstitialAdManager3.getInstance().resetShownCount();

            // Load the next ad shortly after this one is dismissed.
            new Handler().postDelayed(this::reloadAd, 200L);

            if (interstitialListener != null) {
                interstitialListener.onAdDismissed();
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(adError.getMessage());
            // A failed show drops the ad and clears adReady but posts no reload; onAdReset leaves
            // the next step to the listener.
            adReady = false;
            rewardedInterstitialAd = null;
            if (interstitialListener != null) {
                interstitialListener.onAdReset();
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            // Cleared before onAdShown, so a loadAd made from that callback starts a new request.
            adReady = false;

            if (interstitialListener != null) {
                interstitialListener.onAdShown();
            }
            try {
                AdEventLogger.logAdClick(rewardedInterstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId, placement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            try {
                AdEventLogger.logAdRequest(rewardedInterstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId, placement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Passes the current listener back to loadAd, so it is kept across the automatic reload.
        private void reloadAd() {
            RewardedInterstitialManager.this.loadAd(interstitialListener);
        }
    };

    /**
     * The reward listener is not a parameter, so it must be set with setRewardListener before
     * showing. placement is stored first because the callbacks read it.
     */
    public void showAd(Activity activity, String placement) {
        try {
            if (isAdReady()) {
                this.placement = placement;
                rewardedInterstitialAd.setFullScreenContentCallback(fullScreenCallback);
                rewardedInterstitialAd.show(activity, this);
                InterstitialAdManager3.getInstance().resetShownCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RewardedInterstitialAdLoadCallback loadCallback = new RewardedInterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            loading = false;
            adReady = true;
            RewardedInterstitialManager.this.rewardedInterstitialAd = rewardedInterstitialAd;
            // The paid listener is attached before the load listener is told, so an ad shown
            // straight from onInterstitialAdLoaded still has its revenue logged.
            rewardedInterstitialAd.setOnPaidEventListener(RewardedInterstitialManager.this);
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdLoaded();
            }
            try {
                // A load started at 2,000 ms and finished at 2,400 ms is logged as 400 ms.
                long loadTime = System.currentTimeMillis() - loadStartTime;
                AdEventLogger.logAdTimed(RewardedInterstitialManager.this.rewardedInterstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId, loadTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Both flags are reset so a later loadAd can retry. No retry is scheduled from here.
            loading = false;
            adReady = false;
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(loadAdError.getMessage());
            rewardedInterstitialAd = null;
            if (interstitialListener != null) {
                interstitialListener.onAdLoadFailed();
            }
            try {
                long loadTime = System.currentTimeMillis() - loadStartTime;
                AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""), AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId, loadAdError.getCode(), loadTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
