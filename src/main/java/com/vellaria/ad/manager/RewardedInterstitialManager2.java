/*
 * Holds one shared rewarded interstitial ad from Google Mobile Ads: it loads the ad on request,
 * shows it in an activity and reloads it after dismissal. load starts an asynchronous request
 * whose result arrives in loadCallback, which stores the ad, sets adReady and notifies the
 * RewardedAdListener. show attaches fullScreenCallback and passes this object as the reward
 * listener, so onUserEarnedReward and onPaidEvent fire here. The adReady, loading and
 * rewardedInterstitialAd fields are shared by all these callbacks and gate repeated loads and
 * shows, while each stage records an event through AdEventLogger.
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

public class RewardedInterstitialManager2 implements OnUserEarnedRewardListener, OnPaidEventListener {
    private static final String logTag = StringDecoder.decode("", "");

    /**
     * Lazily created shared instance; see getInstance.
     */
    private static RewardedInterstitialManager2 instance = null;

    /**
     * Set true only in onAdLoaded and cleared on show, reward, dismissal or failure; load returns
     * early while it is true.
     */
    private boolean adReady = false;
    /**
     * The loaded ad, non-null from onAdLoaded until dismissal, a failed show, a failed load or
     * clearAd; isAdReady depends on this rather than on adReady.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Placement name given to show, passed to the logging calls made after display.
     */
    private String placement = null;
    /**
     * Wall-clock start of the latest load request, used for the duration in both load callbacks.
     */
    private long loadStartTime = 0;
    /**
     * True from the load request until either load callback runs, which blocks overlapping
     * requests.
     */
    private boolean loading = false;
    /**
     * Receives load, show, dismiss and reset notifications; replaced on each load call and by
     * setListener.
     */
    private RewardedAdListener listener;
    /**
     * Notified through onClosed when the user earns the reward.
     */
    private AdCloseListener rewardListener;

    /**
     * Returns the shared instance, creating it under the class lock the first time it is
     * requested.
     */
    public static RewardedInterstitialManager2 getInstance() {
        if (instance == null) {
            synchronized (RewardedInterstitialManager2.class) {
                if (instance == null) {
                    instance = new RewardedInterstitialManager2();
                }
            }
        }

        return instance;
    }

    public RewardedInterstitialManager2() {
        init();
    }

    private void init() {
    }

    /**
     * Availability follows the stored ad object, so this stays true while a shown ad is on screen
     * until dismissal clears it; it is always false when AdConfig.adsDisabled is set.
     */
    public boolean isAdReady() {
        if (AdConfig.adsDisabled) return false;

        return rewardedInterstitialAd != null;
    }

    public void load(final RewardedAdListener listener) {
        new StringBuilder().append(StringDecoder.decode("", "")).append(AdConfig.rewardedInterstitialId);
        // Stored before any check, so even a call that returns early replaces the listener that
        // later callbacks use.
        this.listener = listener;
        // A null or empty unit id skips the request entirely; the failure is delivered
        // asynchronously through notifyLoadFailed on the schedulers chosen by
        // RxTransformers.applySchedulers.
        if (TextUtils.isEmpty(AdConfig.rewardedInterstitialId)) {
            // No ad unit configured: report the failure after a short delay
            Observable.just("").delay(300,
                            TimeUnit.MILLISECONDS)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(t -> notifyLoadFailed(t));
        } else {
            // A loaded ad or a request in flight makes the call a no-op, so at most one load runs
            // at a time.
            if (adReady) {
                return;
            }
            if (loading) {
                return;
            }

            // Set before the request so repeated calls return early; only loadCallback clears it.
            loading = true;

            try {
                // Taken just before the request, so the callback duration covers the whole load;
                // for example, a start at 1000 ms and onAdLoaded at 3500 ms logs 2500.
                loadStartTime = System.currentTimeMillis();
                AdRequest adRequest = new AdRequest.Builder().build();
                // The result arrives later in loadCallback and is not returned here.
                RewardedInterstitialAd.load(AdConfig.appContext, AdConfig.rewardedInterstitialId, adRequest, loadCallback);
                AdEventLogger.logAdState(StringDecoder.decode("", ""), AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The emitted string is ignored; only the current listener, if any, is told the load failed.
     */
    private void notifyLoadFailed(String t) throws Exception {
        if (listener != null) {
            listener.onAdLoadFailed();
        }
    }

    /**
     * Reloads with the last stored listener, which may be null.
     */
    public void loadAd() {
        load(listener);
    }

    public void clearAd() {
        // Only the ad reference is dropped, so isAdReady turns false while adReady keeps its
        // value.
        rewardedInterstitialAd = null;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        try {
            StringDecoder.decode("", "");
            AdEventLogger.logPaidEvent(rewardedInterstitialAd.getResponseInfo(), StringDecoder.decode("", ""),
                    AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId, placement, adValue);
            AdEventLogger.logRevenueEvent(adValue, rewardedInterstitialAd.getResponseInfo().getMediationAdapterClassName());
            AdEventLogger.logAdValue(adValue, 0.0);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        StringDecoder.decode("", "");
        adReady = false;
        if (rewardListener != null) {
            rewardListener.onClosed();
        }

        try {
            AdEventLogger.logRewardEvent(rewardedInterstitialAd.getResponseInfo(), StringDecoder.decode("", ""),
                    AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId, placement, rewardItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Attached to the ad in show; its handlers clear state after display and, on dismissal,
     * schedule the next load.
     */
    private FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {

        private void loadAgain() {
            // Reuses the listener from the latest load or setListener call.
            load(listener);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            StringDecoder.decode("", "");

            StringDecoder.decode("", "");
            try {
                // Records an event with the ad's response info and the placement from show; errors
                // are caught and printed.
                AdEventLogger.logAdRequest(rewardedInterstitialAd.getResponseInfo(), StringDecoder.decode("", ""),
                        AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId, placement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            StringDecoder.decode("", "");

            StringDecoder.decode("", "");
            // Logged before the ad reference is cleared, because the call reads the ad's response
            // info.
            AdEventLogger.logAdFill(rewardedInterstitialAd.getResponseInfo(), StringDecoder.decode("", ""),
                    AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId, placement);
            adReady = false;
            rewardedInterstitialAd = null;
            // Resets the shown count kept by InterstitialAdManager3, as show also does.
            InterstitialAdManager3.getInstance().resetShownCount();

            // The next load starts 200 ms later on the handler of the thread running this
            // callback, so the listener hears of the dismissal before that load begins.
            new Handler().postDelayed(() -> loadAgain(), 200);

            if (listener != null) {
                listener.onAdDismissed();
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(adError.getMessage());
            // A failed show drops the ad and schedules no reload, unlike a dismissal; the listener
            // gets onAdReset instead.
            adReady = false;
            rewardedInterstitialAd = null;
            if (listener != null) {
                listener.onAdReset();
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            // adReady is cleared but the ad object stays until dismissal, because the click and
            // dismiss handlers still read its response info.
            adReady = false;
            if (listener != null) {
                listener.onAdShown();
            }
            try {
                AdEventLogger.logAdClick(rewardedInterstitialAd.getResponseInfo(), StringDecoder.decode("", ""),
                        AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId, placement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private RewardedInterstitialAdLoadCallback loadCallback = new RewardedInterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull RewardedInterstitialAd loadedAd) {
            // Flags and the ad are set before the listener is notified, so a listener that calls
            // show from onInterstitialAdLoaded finds the ad ready.
            loading = false;
            adReady = true;
            rewardedInterstitialAd = loadedAd;
            // Registers this object for paid events on the new ad.
            loadedAd.setOnPaidEventListener(RewardedInterstitialManager2.this);
            StringDecoder.decode("", "");

            StringDecoder.decode("", "");
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }

            try {
                long currentTime = System.currentTimeMillis();
                // Milliseconds elapsed since loadStartTime.
                long duration = currentTime - loadStartTime;
                AdEventLogger.logAdTimed(rewardedInterstitialAd.getResponseInfo(), StringDecoder.decode("", ""),
                        AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId, duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Both flags and the ad are reset so a later load is not blocked; no retry is
            // scheduled here.
            loading = false;
            adReady = false;
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(loadAdError.getMessage());
            rewardedInterstitialAd = null;
            if (listener != null) {
                listener.onAdLoadFailed();
            }

            try {
                long currentTime = System.currentTimeMillis();
                long duration = currentTime - loadStartTime;
                // The failure log carries the SDK error code along with the same elapsed time
                // measured on success.
                AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""),
                        AdConfig.rewardedInterstitialName, AdConfig.rewardedInterstitialId, loadAdError.getCode(), duration);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * Replaces the listener without loading; load also overwrites it.
     */
    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRewardListener(AdCloseListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * Does nothing unless isAdReady; the placement is stored first so later callbacks report it,
     * and passing this object routes rewards to onUserEarnedReward, with SDK exceptions caught and
     * printed.
     */
    public void show(Activity activity, String placementName) {
        try {
            if (isAdReady()) {
                this.placement = placementName;
                rewardedInterstitialAd.setFullScreenContentCallback(fullScreenCallback);
                rewardedInterstitialAd.show(activity, this);

                InterstitialAdManager3.getInstance().resetShownCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
