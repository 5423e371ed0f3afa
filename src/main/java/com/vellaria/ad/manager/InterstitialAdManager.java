/*
 * Keeps one process-wide interstitial ad. loadAd starts a load through the ads SDK, the load
 * callback stores the ad and attaches the full-screen and paid-event callbacks, and show displays
 * it with a placement. The loading and loaded flags block a new request while one is in flight or
 * an ad is ready; dismissal, show failure and load failure clear them, and dismissal and show
 * failure start a reload. A load asked for before AdConfig is initialized is remembered in
 * loadPending and replayed when the first AppEvent arrives on RxBus. Registered listeners are told
 * of loads, load failures, shows, dismissals and paid events.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.vellaria.ad.util.AdLogger;

import java.util.concurrent.CopyOnWriteArrayList;

import com.vellaria.rxutils.RxBus;
import com.vellaria.ad.events.AppEvent;
import io.reactivex.disposables.Disposable;
import com.vellaria.rxutils.RxTransformers;

/**
 * wrap android interstitial ad as singleton
 */
public final class InterstitialAdManager {

    /**
     * Created lazily by getInstance; the constructor builds all callbacks, so they exist before
     * any load.
     */
    private static InterstitialAdManager sInstance;
    /**
     * Set in onAdLoaded and nulled on load failure, dismissal or show failure; isAdLoaded and show
     * treat non-null as "ready".
     */
    private InterstitialAd interstitialAd;
    private InterstitialAdLoadCallback loadCallback;
    private FullScreenContentCallback fullScreenCallback;
    /**
     * Copy-on-write, so callbacks can iterate while listeners are added or removed; addListener
     * keeps references unique.
     */
    private CopyOnWriteArrayList<RewardedAdListener> listeners;
    private Disposable eventSubscription;
    /**
     * loading is true from a load call that did not throw until either load callback runs; loaded
     * is true from onAdLoaded until the ad shows or fails. Either one makes loadAd return early.
     */
    private boolean loading = false;
    /**
     * Wall-clock start of the current load; callbacks subtract it to log duration, e.g. start 1000
     * and callback at 1850 gives 850 ms.
     */
    private long loadStartTime = 0;
    private boolean loaded = false;

    // set when a load is requested before the config is ready
    private boolean loadPending = false;

    /**
     * placement of current showing ad
     */
    private String placement = null;

    /**
     * Callbacks and the event subscription are built here once, so loadAd can hand loadCallback to
     * the SDK immediately.
     */
    private InterstitialAdManager() {
        initCallbacks();
    }

    /**
     * Same guard chain as loadAd, but without setting loadPending, so a call made while AdConfig
     * is still uninitialized is simply dropped. onAppEvent calls it after consuming the pending
     * flag.
     */
    private void requestLoad() {
        if (!AdConfig.isInitialized()) {
            return;
        }

        if (AdConfig.adsDisabled) {
            return;
        }

        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + loading
                + StringDecoder.decode("", "") + loaded + StringDecoder.decode("", "") + AdConfig.adUnitId);

        if (TextUtils.isEmpty(AdConfig.adUnitId)) {
            return;
        }
        if (loading) {
            return;
        }
        if (loaded) {
            return;
        }

        try {
            loadStartTime = System.currentTimeMillis();

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(AdConfig.appContext, AdConfig.adUnitId, adRequest, loadCallback);
            // loading is set only after load returns normally; if it throws, both flags stay false
            // and a later call can retry.
            loading = true;
            AdEventLogger.logAdState(StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The outer null check avoids locking once the instance exists; the inner check stops two
     * threads that both saw null from creating two instances.
     */
    public static InterstitialAdManager getInstance() {
        if (sInstance == null) {
            synchronized (InterstitialAdManager.class) {
                if (sInstance == null) {
                    sInstance = new InterstitialAdManager();
                }
            }
        }
        return sInstance;
    }


    private void initCallbacks() {

        listeners = new CopyOnWriteArrayList<>();

        loadCallback = new InterstitialAdLoadCallback() {
            // Reads the ad held when the paid event fires, which onAdLoaded stored before
            // registering this listener. Any exception in logging is caught, and dispatchPaidEvent
            // is then skipped for that event.
            private void onPaidEvent(AdValue adValue) {
                try {
                    AdEventLogger.logPaidEvent(InterstitialAdManager.this.interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId, placement, adValue);
                    AdEventLogger.logRevenueEvent(adValue, InterstitialAdManager.this.interstitialAd.getResponseInfo().getMediationAdapterClassName());
                    AdEventLogger.logAdValue(adValue, 0.0);
                    dispatchPaidEvent(adValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Flags change before the try, so an exception while attaching callbacks still
                // leaves the manager in the loaded state.
                loading = false;
                loaded = true;
                try {
                    InterstitialAdManager.this.interstitialAd = interstitialAd;
                    AdLogger.logErrorWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + InterstitialAdManager.this.interstitialAd.getAdUnitId());
                    // timed
                    long duration = System.currentTimeMillis() - loadStartTime;
                    AdEventLogger.logAdTimed(InterstitialAdManager.this.interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId, duration);
                    // Each new ad needs this callback attached. Without it, dismissal would
                    // neither clear state nor schedule the reload.
                    InterstitialAdManager.this.interstitialAd.setFullScreenContentCallback(fullScreenCallback);
                    InterstitialAdManager.this.interstitialAd.setOnPaidEventListener((adValue) -> {
                        onPaidEvent(adValue);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Listener notification has its own try, so a failure in the logging or wiring
                // above does not stop it.
                try {
                    if (InterstitialAdManager.this.listeners != null) {
                        for (RewardedAdListener listener : InterstitialAdManager.this.listeners) {
                            if (listener != null) {
                                listener.onInterstitialAdLoaded();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Clearing both flags lets the next loadAd start a fresh request; this callback
                // itself does not retry.
                loading = false;
                loaded = false;
                interstitialAd = null;
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + loadAdError.getMessage());

                // timed failure
                try {
                    // Failure duration is measured like success, e.g. start 1000 and failure at
                    // 1300 gives 300 ms, and is logged with the SDK error code.
                    long duration = System.currentTimeMillis() - loadStartTime;
                    AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId, loadAdError.getCode(), duration);
                    if (InterstitialAdManager.this.listeners != null) {
                        for (RewardedAdListener listener : InterstitialAdManager.this.listeners) {
                            if (listener != null) {
                                listener.onAdLoadFailed();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        fullScreenCallback = new FullScreenContentCallback() {
            // Goes through loadAd, so the reload passes the same guards and is deferred via
            // loadPending if config is not yet initialized.
            private void reload() {
                loadAd();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                try {
                    AdEventLogger.logAdClick(interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId, placement);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // Logged before interstitialAd and placement are cleared below, because both are
                // needed for the fill record.
                AdEventLogger.logAdFill(interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId, placement);
                loaded = false;
                interstitialAd = null;
                placement = null;
                // reload

                new Handler().postDelayed(() -> {
                    reload();
                }, 200);

                try {
                    if (listeners != null) {
                        for (RewardedAdListener listener : listeners) {
                            if (listener != null) {
                                listener.onAdDismissed();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // Show failure clears the ad and reloads at once, without the delay used on
                // dismissal, and listeners are not notified.
                loaded = false;
                interstitialAd = null;
                reload();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // loaded is cleared here, while interstitialAd stays set until dismissal or show
                // failure.
                loaded = false;
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                try {
                    AdEventLogger.logAdClick(interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId, placement);
                    if (listeners != null) {
                        for (RewardedAdListener listener : listeners) {
                            if (listener != null) {
                                listener.onAdShown();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };


        // register app event
        if (eventSubscription == null || eventSubscription.isDisposed()) {
            // Subscribes only if no live subscription exists. onAppEvent disposes it on the first
            // event, so exactly one AppEvent is handled.
            eventSubscription = RxBus.getDefault()
                    .toObservable(AppEvent.class)
                    .compose(RxTransformers.transformer())
                    .subscribe(appEvent -> onAppEvent(appEvent));
        }
    }

    /**
     * The first AppEvent ends the subscription and, if a load was asked for before config was
     * ready, runs it through requestLoad.
     */
    private void onAppEvent(AppEvent appEvent) throws Exception {

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // unregister
        if (eventSubscription != null && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }

        if (loadPending) {
            loadPending = false;
            requestLoad();
        }
    }

    /**
     * Only listeners that also implement PaidAdListener receive the value, passed in micros, e.g.
     * 1500 micros for 0.0015 currency units.
     */
    private void dispatchPaidEvent(AdValue adValue) {
        try {
            if (listeners != null) {
                for (RewardedAdListener listener : listeners) {
                    if (listener instanceof PaidAdListener) {
                        ((PaidAdListener) listener).onPaidEvent(adValue.getValueMicros());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * add a event listener
     */
    public void addListener(RewardedAdListener listener) {
        // Null is ignored, and a listener already present by reference is not added twice, so each
        // one is notified once per event.
        if (listener == null) {
            return;
        }

        for (RewardedAdListener l : listeners) {
            if (l == listener) {
                return;
            }
        }

        listeners.add(listener);
    }

    /**
     * True whenever an ad object is held, including while it is on screen, since interstitialAd is
     * cleared only on dismissal or failure. adsDisabled forces false.
     */
    public boolean isAdLoaded() {
        if (AdConfig.adsDisabled) {
            return false;
        }

        try {
            if (interstitialAd != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * True only when a loaded adapter response exists, its lower-cased source name contains the
     * first decoded fragment but not the second, and its credentials bundle is non-null and empty.
     * The null checks return false early without logging.
     */
    public boolean checkAdapterValid() {
        if (interstitialAd == null) {
            return false;
        }
        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
        if (responseInfo == null) {
            return false;
        }
        AdapterResponseInfo adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
        if (adapterResponseInfo == null) {
            return false;
        }

        String adSourceName = adapterResponseInfo.getAdSourceName().toLowerCase();
        BaseBundle credentials = adapterResponseInfo.getCredentials();
        if (adSourceName.contains(StringDecoder.decode("", "")) && !adSourceName.contains(StringDecoder.decode("", ""))) {
            if (credentials != null && credentials.isEmpty()) {
                AdLogger.logErrorWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adSourceName + StringDecoder.decode("", "") + credentials.isEmpty());
                return true;
            }
        }

        AdLogger.logErrorWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adSourceName + StringDecoder.decode("", "") + credentials.isEmpty());
        return false;
    }

    /**
     * Joins fixed fragments, the loaded adapter response info, and one of two fragments chosen by
     * checkAdapterValid, then logs and returns the text. With no ad held, it returns a fixed
     * fragment.
     */
    public String getAdInfo() {
        if (interstitialAd != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("", ""));
            sb.append(StringDecoder.decode("", ""));
            sb.append(StringDecoder.decode("", ""));
            sb.append(StringDecoder.decode("", ""));
            sb.append(interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo());
            sb.append(StringDecoder.decode("", ""));
            if (checkAdapterValid()) {
                sb.append(StringDecoder.decode("", ""));
            } else {
                sb.append(StringDecoder.decode("", ""));
            }
            String info = sb.toString();
            AdLogger.logErrorWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + info);
            return info;
        } else {
            return StringDecoder.decode("", "");
        }
    }

    /**
     * Removing a listener that was never added leaves the list unchanged.
     */
    public void removeListener(RewardedAdListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    /***
     * request load
     */
    public void loadAd() {
        // Before config is ready, the request is remembered and replayed by onAppEvent instead of
        // being lost.
        if (!AdConfig.isInitialized()) {
            loadPending = true;
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }

        if (AdConfig.adsDisabled) {
            return;
        }
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + loading
                + StringDecoder.decode("", "") + loaded + StringDecoder.decode("", "") + AdConfig.adUnitId);

        if (TextUtils.isEmpty(AdConfig.adUnitId)) {
            return;
        }
        // A load in flight or an ad already loaded makes this a no-op, so repeated calls never
        // stack requests.
        if (loading) {
            return;
        }
        if (loaded) {
            return;
        }

        try {
            loadStartTime = System.currentTimeMillis();

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(AdConfig.appContext, AdConfig.adUnitId, adRequest, loadCallback);
            // Set only after load returns normally, so an exception leaves the manager free to
            // retry.
            loading = true;
            AdEventLogger.logAdState(StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAdEnabled() {
        return !AdConfig.adsDisabled;
    }


    /**
     * Returns true only when an ad object is held and show was invoked. It then resets the shown
     * count on InterstitialAdManager3. A null activity or disabled ads return false without
     * logging.
     */
    public boolean show(Activity activity, String placement) {
        if (activity == null) {
            return false;
        }

        if (!isAdEnabled()) {
            return false;
        }
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + placement + StringDecoder.decode("", ""));
        if (interstitialAd != null) {
            // Placement is stored before show so the callbacks fired while showing can log it;
            // dismissal clears it.
            this.placement = placement;
            interstitialAd.show(activity);
            InterstitialAdManager3.getInstance().resetShownCount();
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + placement + StringDecoder.decode("", ""));
            return true;

        } else {
            return false;
        }


    }


}
