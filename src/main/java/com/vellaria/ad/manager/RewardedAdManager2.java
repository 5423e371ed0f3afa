/*
 * Keeps at most one loaded rewarded ad in a lazily created shared instance and drives it through
 * load, show, reward and dismissal. loadAd starts a request unless an ad is already loaded or a
 * request is in flight, and loadCallback stores the result and reports it to the LoadListener.
 * showAd attaches fullScreenCallback and routes the reward back through this object, whose
 * callbacks forward show, reward and dismiss events to the RewardListener. On dismissal the ad is
 * dropped and a new load is posted 200 ms later. Most event logging is wrapped so that a logging
 * exception is printed rather than thrown.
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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import com.vellaria.rxutils.RxTransformers;

/**
 * Implements both ad listeners so the same instance receives the reward and paid-event callbacks
 * of whichever ad it is holding.
 */
public class RewardedAdManager2 implements OnUserEarnedRewardListener, OnPaidEventListener {
    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Created by getInstance, but the constructor is public, so any separately constructed
     * instance keeps its own ad and flags.
     */
    private static RewardedAdManager2 instance = null;

    private LoadListener loadListener;
    private RewardListener rewardListener;
    /**
     * Set true only by onAdLoaded and cleared on show, reward, dismissal and load failure; loadAd
     * returns early while it is true. isAdReady reads rewardedAd instead, so the two differ
     * between showing and dismissal.
     */
    private boolean adReady = false;
    private RewardedAd rewardedAd;
    /**
     * Recorded by showAd and passed to every logging call made while that ad is on screen.
     */
    private String placement = null;
    private long loadStartTime = 0;
    /**
     * True from the start of a request until either load callback runs; it blocks duplicate
     * requests.
     */
    private boolean loading = false;

    public interface LoadListener {
        void onRewardedAdLoaded();

        void onLoadFailed(LoadAdError error);

    }

    public interface RewardListener {

        void onShown();

        void onShowFailed(AdError error);

        void onDismissed();

        void onUserEarnedReward(@NonNull RewardItem rewardItem);

    }

    public RewardedAdManager2() {
        initialize();
    }

    public static RewardedAdManager2 getInstance() {
        if (instance == null) {
            synchronized (RewardedAdManager2.class) {
                if (instance == null) {
                    instance = new RewardedAdManager2();
                }
            }
        }
        return instance;
    }

    private void initialize() {

    }

    /**
     * Builds a LoadAdError with code -1 when no ad unit id is configured. It declares Exception so
     * it fits the RxJava subscribe consumer.
     */
    private static void notifyFailure(LoadListener loadListener, String s) throws Exception {
        if (loadListener != null) {
            loadListener.onLoadFailed(new LoadAdError(-1, StringDecoder.decode("", ""), StringDecoder.decode("", ""), new AdError(-1, StringDecoder.decode("", ""), StringDecoder.decode("", "")), null));
        }
    }

    /**
     * True from a successful load until dismissal or clearAd, including while the ad is being
     * shown.
     */
    public boolean isAdReady() {
        return rewardedAd != null;
    }

    public void loadAd(LoadListener listener) {
        StringDecoder.decode("", "");
        // With no ad unit id the failure arrives 500 ms later on the schedulers from
        // applySchedulers, not synchronously. This path does not store the listener.
        if (TextUtils.isEmpty(AdConfig.rewardedId)) {
            Observable.just("")
                    .delay(500L, TimeUnit.MILLISECONDS)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(s -> notifyFailure(listener, s));
            return;
        }
        // The listener is replaced before the ready and loading checks, so a caller arriving while
        // a request is in flight still gets that request's result.
        this.loadListener = listener;
        if (adReady) {
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        try {
            this.loadStartTime = System.currentTimeMillis();
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(AdConfig.appContext, AdConfig.rewardedId, adRequest, loadCallback);
            AdEventLogger.logAdState(StringDecoder.decode("", ""), AdConfig.rewardedName, AdConfig.rewardedId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing null clears any load listener set earlier, because loadAd assigns it before its
     * early returns.
     */
    public void loadAd() {
        loadAd(null);
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        try {
            StringDecoder.decode("", "");
            AdEventLogger.logPaidEvent(rewardedAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedName, AdConfig.rewardedId, placement, adValue);
            AdEventLogger.logRevenueEvent(adValue, rewardedAd.getResponseInfo().getMediationAdapterClassName());
            AdEventLogger.logAdValue(adValue, 0.0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        StringDecoder.decode("", "");
        // The caller's reward handler runs before logging, so a logging failure cannot keep the
        // reward from being delivered.
        adReady = false;

        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(rewardItem);
        }

        try {
            AdEventLogger.logRewardEvent(rewardedAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedName, AdConfig.rewardedId, placement, rewardItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only drops the ad object. adReady and loading are left alone, so a later loadAd still
     * returns early while adReady is true.
     */
    public void clearAd() {
        this.rewardedAd = null;
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * One shared callback, attached to each ad in showAd.
     */
    private FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            // This must run before rewardedAd is set to null below, because it reads the ad's
            // response info.
            AdEventLogger.logAdFill(rewardedAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedName, AdConfig.rewardedId, placement);

            adReady = false;
            rewardedAd = null;
            InterstitialAdManager3.getInstance().resetShownCount();
            // Load the next ad shortly after this one is dismissed.
            new Handler().postDelayed(this::reloadAd, 200L);

            if (rewardListener != null) {
                rewardListener.onDismissed();
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(adError.getMessage());

            // The ad and adReady are left as they are, so isAdReady still reports true after a
            // failed show.
            if (rewardListener != null) {
                rewardListener.onShowFailed(adError);
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            // Cleared before the listener is told, so a listener that calls loadAd from onShown
            // starts a new request.
            adReady = false;

            if (rewardListener != null) {
                rewardListener.onShown();
            }
            try {
                AdEventLogger.logAdClick(rewardedAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedName, AdConfig.rewardedId, placement);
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
                AdEventLogger.logAdRequest(rewardedAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedName, AdConfig.rewardedId, placement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Passes null, so after a dismissal the next load is not reported to anyone unless
        // setLoadListener is called again.
        private void reloadAd() {
            RewardedAdManager2.this.loadAd(null);
        }

    };

    /**
     * Does nothing when no ad is held. placement and the listener are stored before show because
     * the callbacks read them, and passing this sends the earned reward through
     * onUserEarnedReward.
     */
    public void showAd(Activity activity, String placement, RewardListener rewardListener) {
        try {
            if (isAdReady()) {
                this.placement = placement;
                this.rewardListener = rewardListener;
                rewardedAd.setFullScreenContentCallback(fullScreenCallback);
                rewardedAd.show(activity, this);//Show Ad
                InterstitialAdManager3.getInstance().resetShownCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            loading = false;
            adReady = true;
            RewardedAdManager2.this.rewardedAd = rewardedAd;
            // The paid listener is attached before the load listener is told, so revenue from an
            // ad shown straight from onRewardedAdLoaded is still captured.
            rewardedAd.setOnPaidEventListener(RewardedAdManager2.this);

            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            if (loadListener != null) {
                loadListener.onRewardedAdLoaded();
            }
            try {
                // A load started at 1,000 ms and finished at 1,750 ms is logged as 750 ms.
                long loadTime = System.currentTimeMillis() - loadStartTime;
                AdEventLogger.logAdTimed(rewardedAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedName, AdConfig.rewardedId, loadTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Both flags are reset so the next loadAd can retry. No retry is scheduled from here.
            loading = false;
            adReady = false;
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(loadAdError.getMessage());
            rewardedAd = null;
            if (loadListener != null) {
                loadListener.onLoadFailed(loadAdError);
            }
            try {
                long loadTime = System.currentTimeMillis() - loadStartTime;
                AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""), AdConfig.rewardedName, AdConfig.rewardedId, loadAdError.getCode(), loadTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
