/*
 * Keeps one shared interstitial ad: it loads the ad, shows it in a given activity, and tells
 * registered listeners about load, show, dismiss and paid events. loadAd sends a request only when
 * the config is initialized, ads are enabled, an ad unit id is set, and no request is in flight
 * and no unshown ad is waiting. If the config is not yet initialized, it sets loadPending instead,
 * and onEvent acts on that when an AppEvent arrives. The load callback stores the ad and attaches
 * the full-screen callback, which updates the shared loading, loaded, interstitialAd and
 * currentPlacement fields as the ad is shown or dismissed, or fails to show.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.os.BaseBundle;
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

import io.reactivex.disposables.Disposable;

import java.util.concurrent.CopyOnWriteArrayList;

import com.vellaria.ad.events.AppEvent;
import com.vellaria.rxutils.RxBus;
import com.vellaria.rxutils.RxTransformers;

public final class InterstitialAdManager2 {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static InterstitialAdManager2 instance;

    /**
     * Subscription to AppEvent on the RxBus. onEvent disposes it, so only the first event received
     * is acted on.
     */
    private Disposable eventSubscription;

    private InterstitialAd interstitialAd;
    private InterstitialAdLoadCallback loadCallback;
    private FullScreenContentCallback fullScreenCallback;
    /**
     * Copy-on-write list, so a listener may add or remove itself while a callback loop is running;
     * each loop walks the snapshot taken when it began.
     */
    private CopyOnWriteArrayList<RewardedAdListener> listeners;


    // ad loading state
    private boolean loading = false;
    /**
     * Set just before each load request; both load callbacks subtract it from the current time to
     * get elapsed milliseconds.
     */
    private long loadStartTime = 0;

    // loaded ad waiting to be shown
    private boolean loaded = false;

    // load requested before ads were enabled; retried when the app event arrives
    private boolean loadPending = false;
    /**
     * Placement passed to show, reported with paid, show, dismiss and click events, and reset to
     * null on dismiss.
     */
    private String currentPlacement = null;


    /**
     * Only getInstance calls this, so callbacks and the bus subscription are set up once per
     * instance.
     */
    private InterstitialAdManager2() {
        initCallbacks();
    }

    private void initCallbacks() {

        listeners = new CopyOnWriteArrayList<>();

        loadCallback = new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                // Clearing loading while setting loaded keeps the loadAd guard closed until the ad
                // is shown or fails to show.
                loading = false;
                loaded = true;
                try {
                    interstitialAd = ad;
                    AdLogger.logErrorWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + interstitialAd.getAdUnitId());
                    // report metrics
                    long adLoadTime = System.currentTimeMillis() - loadStartTime;


                    AdEventLogger.logAdTimed(interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId, adLoadTime);

                    // Must be attached before show is called, or the show, dismiss and failure
                    // callbacks below would never run.
                    interstitialAd.setFullScreenContentCallback(fullScreenCallback);

                    // handle paid event
                    interstitialAd.setOnPaidEventListener(adValue -> {
                        try {
                            AdEventLogger.logPaidEvent(interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId, currentPlacement, adValue);

                            AdEventLogger.logRevenueEvent(adValue, interstitialAd.getResponseInfo().getMediationAdapterClassName());

                            AdEventLogger.logAdValue(adValue, 0.0);

                            // notify listeners
                            notifyPaidEvent(adValue);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // A separate try block, so listeners still hear about the load even if the logging
                // or setup above throws.
                try {
                    // notify listeners
                    if (listeners != null) {

                        for (RewardedAdListener listener : listeners) {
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
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Both flags are cleared so the next loadAd call can start a fresh request; no
                // retry is made here.
                loading = false;
                loaded = false;
                interstitialAd = null;
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adError.getMessage());

                try {
                    // report this event
                    long loadSpend = System.currentTimeMillis() - loadStartTime;

                    AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId, adError.getCode(), loadSpend);

                    // notify listeners
                    if (listeners != null) {
                        for (RewardedAdListener listener : listeners) {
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

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // Clearing loaded and the ad (loading is already false) opens the loadAd guard, so
                // the reload on the next line really sends a request.
                loaded = false;
                interstitialAd = null;
                loadAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // loaded is cleared as soon as the ad is displayed, so loadAd may fetch the next
                // ad while this one is on screen; the field still holds the ad for the later
                // callbacks.
                loaded = false;
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                try {
                    AdEventLogger.logAdClick(interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId, currentPlacement);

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

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                AdEventLogger.logAdFill(interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId, currentPlacement);

                // If a newer ad finished loading while this one was on screen, onAdLoaded has
                // already replaced the field and set loaded, so that ad is kept for the next show.
                if (!loaded) {
                    interstitialAd = null;
                }

                // Cleared so later paid or click events are not attributed to the placement that
                // was just closed.
                currentPlacement = null;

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
            public void onAdClicked() {
                super.onAdClicked();
                try {

                    AdEventLogger.logAdRequest(interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId, currentPlacement);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        };

        // The guard stops a second subscription from being created while one is still live.
        if (eventSubscription == null || eventSubscription.isDisposed()) {
            eventSubscription = RxBus.getDefault().toObservable(AppEvent.class).compose(RxTransformers.applySchedulers()).subscribe(this::onEvent);
        }

    }

    /**
     * Runs for any AppEvent. Because the subscription is disposed here, a later event cannot
     * trigger another pending load; the two decode results are discarded.
     */
    private void onEvent(AppEvent e) throws Exception {

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");

        if (eventSubscription != null && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }
        // The flag is reset before doLoad runs, so a load that fails to start is not retried by
        // this path.
        if (loadPending) {
            loadPending = false;
            doLoad();
        }

    }

    /**
     * Same checks as loadAd, except that when the config is not initialized it returns without
     * setting loadPending, so it cannot leave itself pending again.
     */
    private void doLoad() {
        if (!AdConfig.isInitialized()) return;
        if (AdConfig.adsDisabled) return;
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + loading + StringDecoder.decode("", "") + loaded + StringDecoder.decode("", "") + AdConfig.adUnitId);
        // Together these guards allow at most one request in flight and at most one loaded but
        // unshown ad.
        if (TextUtils.isEmpty(AdConfig.adUnitId) || loading || loaded) return;
        try {
            loadStartTime = System.currentTimeMillis();
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(AdConfig.appContext, AdConfig.adUnitId, adRequest, loadCallback);
            // Set only after load returns; if load throws, loading stays false and a later call
            // can try again.
            loading = true;
            AdEventLogger.logAdState(StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only listeners that also implement PaidAdListener receive the value, in micros: a value of
     * 0.0025 currency units arrives as 2500.
     */
    private void notifyPaidEvent(AdValue adValue) {
        try {
            if (listeners != null) {
                for (RewardedAdListener listener : listeners) {
                    if (listener instanceof PaidAdListener) {
                        ((PaidAdListener) listener).onPaidEvent(adValue.getValueMicros());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Built lazily; the second null check inside the lock stops a thread that waited on the lock
     * from creating another instance.
     */
    public static InterstitialAdManager2 getInstance() {
        if (instance == null)
            synchronized (InterstitialAdManager2.class) {
                if (instance == null)
                    instance = new InterstitialAdManager2();
            }
        return instance;
    }

    /**
     * Tests the ad field rather than the loaded flag, so it still returns true while an ad is on
     * screen, after loaded has been cleared.
     */
    public boolean isLoaded() {
        if (AdConfig.adsDisabled) return false;

        try {

            if (interstitialAd != null) return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Duplicates are found by identity, so two distinct but equal listeners are both added; null
     * is ignored.
     */
    public void addListener(RewardedAdListener rewardAdListener) {
        if (rewardAdListener == null) return;
        for (RewardedAdListener e : listeners) {
            if (e == rewardAdListener) return;
        }
        listeners.add(rewardAdListener);
    }


    public void removeListener(RewardedAdListener rewardAdListener) {

        if (listeners == null) return;
        listeners.remove(rewardAdListener);

    }

    /**
     * Entry point for loading. Before initialization it only records the request in loadPending
     * for onEvent to replay.
     */
    public void loadAd() {
        if (!AdConfig.isInitialized()) {
            loadPending = true;
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }
        if (AdConfig.adsDisabled) return;
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + loading + StringDecoder.decode("", "") + loaded + StringDecoder.decode("", "") + AdConfig.adUnitId);
        // The same guard as in doLoad; for example, calling this twice in a row sends only one
        // request, because loading is already true.
        if (TextUtils.isEmpty(AdConfig.adUnitId) || loading || loaded) return;

        try {

            loadStartTime = System.currentTimeMillis();
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(AdConfig.appContext, AdConfig.adUnitId, adRequest, loadCallback);
            loading = true;
            AdEventLogger.logAdState(StringDecoder.decode("", ""), AdConfig.adType, AdConfig.adUnitId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depends only on the adsDisabled setting; whether an ad is loaded is checked separately in
     * show.
     */
    public boolean isShowAllowed() {
        if (AdConfig.adsDisabled) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true once show has been requested, not once the ad is on screen. A display failure
     * arrives later through onAdFailedToShowFullScreenContent.
     */
    public boolean show(Activity activity, String placement) {

        if (activity == null) return false;

        if (!isShowAllowed()) return false;
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + placement + StringDecoder.decode("", ""));

        if (interstitialAd != null) {

            // Set before show, so callbacks fired during display report this placement.
            currentPlacement = placement;

            interstitialAd.show(activity);

            // Resets the shown count kept by the other manager each time an ad from this one is
            // shown.
            InterstitialAdManager3.getInstance().resetShownCount();
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + placement + StringDecoder.decode("", ""));

            return true;
        } else {
            return false;
        }
    }

    /**
     * Follows the response info to the adapter that served the ad; if the ad, response info or
     * adapter info is null, the result is false.
     */
    public boolean isAdSourceValid() {
        if (interstitialAd == null) return false;
        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
        if (responseInfo == null) return false;

        AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
        if (loadedAdapterResponseInfo == null)
            return false;

        // The source name is lowercased so the two contains checks below ignore case.
        String adSourceName = loadedAdapterResponseInfo.getAdSourceName().toLowerCase();
        BaseBundle credentials = loadedAdapterResponseInfo.getCredentials();


        // true only for a matching ad source (not the excluded variant) that came with empty credentials
        if (adSourceName.contains(StringDecoder.decode("", "")) && !adSourceName.contains(StringDecoder.decode("", ""))
                && credentials != null && credentials.isEmpty()) {
            AdLogger.logErrorWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adSourceName + StringDecoder.decode("", "") + credentials.isEmpty());
            return true;
        }

        AdLogger.logErrorWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adSourceName + StringDecoder.decode("", "") + credentials.isEmpty());
        return false;

    }


    /**
     * Builds a text of the ad unit id, the loaded adapter's response info and a marker chosen by
     * isAdSourceValid; with no ad it returns a fixed decoded text instead.
     */
    public String getAdInfo() {
        if (interstitialAd != null) {
            StringBuilder sb = new StringBuilder();

            sb.append(StringDecoder.decode("", ""));
            sb.append(interstitialAd.getAdUnitId());
            sb.append(StringDecoder.decode("", ""));
            sb.append(StringDecoder.decode("", ""));
            sb.append(interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo());
            sb.append(StringDecoder.decode("", ""));


            // This calls isAdSourceValid, which logs its own result as well.
            if (isAdSourceValid()) {
                sb.append(StringDecoder.decode("", ""));
            } else {
                sb.append(StringDecoder.decode("", ""));
            }


            String adInfo = sb.toString();
            AdLogger.logErrorWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adInfo);
            return adInfo;
        }
        return StringDecoder.decode("", "");
    }


}
