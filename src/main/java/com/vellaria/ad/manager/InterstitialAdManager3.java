/*
 * Keeps a single Google Mobile Ads interstitial in memory for the app: it loads one ad at a time,
 * shows it in a caller-supplied Activity, and reports load, show, click, dismiss and paid events
 * to AdEventLogger and to registered listeners. A request made before AdConfig is initialized is
 * deferred through pendingLoad and started by the first AppEvent that arrives on the RxBus.
 * isLoading, isLoaded and interstitialAd move together through the load and full-screen callbacks,
 * and together they decide whether a new load may start. Showing records an access in
 * AdConfig.interstitialCache under cacheKey, and isAdAllowed and isReady use that record to decide
 * when another show is permitted.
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
import com.vellaria.ad.events.AppEvent;
import io.reactivex.disposables.Disposable;
import com.vellaria.rxutils.RxTransformers;
import com.vellaria.rxutils.RxBus;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callers reach the manager only through getInstance, so every caller shares the same ad, flags
 * and listener list.
 */
public final class InterstitialAdManager3 {


    /**
     * Attached to each loaded ad in onAdLoaded, so the same callback instance handles every ad's
     * full-screen events.
     */
    private FullScreenContentCallback fullScreenCallback;
    /**
     * Passed to every InterstitialAd.load call; its onAdLoaded and onAdFailedToLoad are what clear
     * isLoading.
     */
    private InterstitialAdLoadCallback loadCallback;
    /**
     * Non-null from a successful load until the ad is dismissed or fails to show; hasAd, isReady
     * and both show methods treat non-null as "an ad is available".
     */
    private InterstitialAd interstitialAd;
    /**
     * Copy-on-write, so the callback loops iterate over a snapshot and a listener may add or
     * remove itself from inside a callback without disturbing the loop.
     */
    private CopyOnWriteArrayList<RewardedAdListener> listeners;
    private static InterstitialAdManager3 instance = null;
    /**
     * True from the moment a load is issued until its load callback fires; blocks a second
     * concurrent load.
     */
    private boolean isLoading = false;
    /**
     * True only between a successful load and the ad being shown, failing to show or being
     * dismissed; while true, new loads are skipped.
     */
    private boolean isLoaded = false;

    /**
     * Set by requestAd when AdConfig is not yet initialized, and consumed once by onEvent.
     */
    private boolean pendingLoad = false;

    /**
     * Subscription to AppEvent on the RxBus; it is disposed by onEvent on the first event
     * received.
     */
    private Disposable subscription;

    /**
     * Placement of the ad currently being shown; it is attached to the show, click, dismiss and
     * paid logs and cleared on dismiss.
     */
    private String placement  = null;


    /**
     * Key under which this manager records and checks show times in AdConfig.interstitialCache.
     */
    private static final String cacheKey = StringDecoder.decode("", "");

    /**
     * Private so the only instance is the one created by getInstance; the callbacks and the bus
     * subscription are built here, before any load can run.
     */
    private InterstitialAdManager3(){
        initialize();
    }

    /**
     * Starts a load with the same guards as requestAd, except that when AdConfig is not
     * initialized it returns without setting pendingLoad. It is called from onEvent.
     */
    private void loadAd() {
        if (!AdConfig.isInitialized()) {
            return;
        }

        if (AdConfig.adsDisabled) {
            return;
        }
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + isLoading
                        + StringDecoder.decode("", "") + isLoaded + StringDecoder.decode("", "") + AdConfig.interstitialAdUnitId);
        // The checks run in order: no ad unit id, a load already in flight, or an ad already
        // loaded each end the call without a request.
        if (TextUtils.isEmpty(AdConfig.interstitialAdUnitId)) return;
        if (isLoading) return;
        if (isLoaded) return;
        try {
            // The start time is recorded before the request, so the load callbacks can report
            // elapsed time. For example, a start at 1000 ms and a callback at 3500 ms give a
            // duration of 2500.
            loadStartTime = System.currentTimeMillis();

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(AdConfig.appContext, AdConfig.interstitialAdUnitId, adRequest, loadCallback);
            // Set after load returns; if load throws, the catch leaves isLoading false, so a later
            // request can try again.
            isLoading = true;
            AdEventLogger.logAdState(StringDecoder.decode("", ""), AdConfig.interstitialAdTag, AdConfig.interstitialAdUnitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazy singleton: the second null check inside the class lock stops two threads that both saw
     * null from each creating an instance.
     */
    public static InterstitialAdManager3 getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager3.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager3();
                }
            }
        }

        return instance;
    }

    private void initialize() {

        listeners = new CopyOnWriteArrayList<>();

        // Load callback shared by all requests; both branches clear isLoading so the next
        // requestAd is not blocked.
        loadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                isLoading = false;
                isLoaded = true;

                try{
                    // The ad is stored before the callbacks are attached, and each step is inside
                    // the try, so an exception in logging still leaves the ad available to show.
                    interstitialAd = ad;
                    AdLogger.logErrorWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "")+interstitialAd.getAdUnitId());

                    long duration = System.currentTimeMillis()-loadStartTime;
                    AdEventLogger.logAdTimed(interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.interstitialAdTag, AdConfig.interstitialAdUnitId, duration);
                    // Attaching the shared full-screen callback and a paid listener here means
                    // every shown ad reports its events and revenue through this manager.
                    interstitialAd.setFullScreenContentCallback(fullScreenCallback);
                    interstitialAd.setOnPaidEventListener((adValue)->{onPaidEvent(adValue);});
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Listeners are notified in a separate try, so a failure in logging above does not
                // stop them from hearing about the load.
                try{
                    if (listeners != null) {
                        for (RewardedAdListener listener : listeners) {
                            if (listener != null) {
                                listener.onInterstitialAdLoaded();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }



            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);


                // On failure all three load fields are reset, so hasAd returns false and a new
                // requestAd may load again.
                isLoading = false;
                isLoaded = false;
                interstitialAd = null;

                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + loadAdError.getMessage());


                try{
                                    // Uses the same loadStartTime as onAdLoaded, so a failed load
                                    // reports its duration together with the error code.
                                    long duration = System.currentTimeMillis()-loadStartTime;
                AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""), AdConfig.interstitialAdTag, AdConfig.interstitialAdUnitId, loadAdError.getCode(),duration);
                    if (listeners != null) {
                        for (RewardedAdListener listener : listeners) {
                            if (listener != null) {
                                listener.onAdLoadFailed();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        };

        // Full-screen callback; it is where the ad's lifetime ends and the next load is triggered.
        fullScreenCallback = new FullScreenContentCallback() {


            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // Dropping the unshown ad and calling retryLoad immediately replaces it with a
                // fresh request.
                isLoaded = false;
                interstitialAd = null;
                retryLoad();

            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();

                // isLoaded is cleared as soon as the ad is on screen, but interstitialAd is kept,
                // because the click and dismiss callbacks still read its response info and the
                // paid listener still refers to it.
                isLoaded = false;
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));


                try {
                    // Response info from the ad on screen is logged with the placement that showAd
                    // or showAndRecord stored.
                    AdEventLogger.logAdClick(interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.interstitialAdTag, AdConfig.interstitialAdUnitId, placement);
                    if (listeners != null) {
                        for (RewardedAdListener listener : listeners) {
                            if (listener != null) {
                                listener.onAdShown();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }



            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                try {
                    // Response info is read from the ad still on screen; if it has already been
                    // cleared, the exception is caught and only printed.
                    AdEventLogger.logAdRequest(interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.interstitialAdTag, AdConfig.interstitialAdUnitId, placement);
                }catch (Exception e){
                    e.printStackTrace();
                }


            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                // Logged before interstitialAd is cleared, because the log needs that ad's
                // response info.
                AdEventLogger.logAdFill(interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.interstitialAdTag, AdConfig.interstitialAdUnitId, placement);

                // The ad, its flags and the placement are reset before the delayed reload, so
                // requestAd sees neither isLoaded nor an old placement. The Handler is bound to
                // the calling thread's Looper and runs the reload 200 ms later.
                isLoaded = false;
                interstitialAd = null;
                placement = null;

                // Load the next ad shortly after this one is closed
                new Handler().postDelayed(()->{retryLoad();},200);

                try{
                    if (listeners != null) {
                        for (RewardedAdListener listener : listeners) {
                            if (listener != null) {
                                listener.onAdDismissed();
                            }
                        }
                    }


                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Goes through requestAd rather than loadAd, so a reload attempted before the config
            // is initialized is kept as pendingLoad.
            private void retryLoad() {
                requestAd();
            }
        };

        // Subscribes only if there is no live subscription; schedulers come from
        // RxTransformers.applySchedulers, so onEvent runs on the threads that transformer picks.
        if (subscription==null || subscription.isDisposed()) {
            subscription = RxBus.getDefault().toObservable(AppEvent.class)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(this::onEvent);
        }


    }

    // Runs a load that was deferred until the ad config became ready
    private void onEvent(AppEvent e) throws Exception{
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // Disposing on the first event means the deferred load can be triggered only once; any
        // event type ends the subscription, whether or not a load is pending.
        if (subscription != null && !subscription.isDisposed()){
            subscription.dispose();
        }
        // pendingLoad is cleared before loadAd runs, so a load that returns early does not stay
        // queued.
        if (pendingLoad == true) {
            pendingLoad = false;
            loadAd();

        }
    }


    /**
     * Written by both load paths and read by both load callbacks to compute durations.
     */
    private long loadStartTime = 0;

    /**
     * Called by the paid listener for each revenue event of the loaded ad; it reads interstitialAd
     * at call time, so if the ad has been cleared the exception is caught and printed.
     */
    private void onPaidEvent(AdValue adValue) {
        try {
            AdEventLogger.logPaidEvent(interstitialAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.interstitialAdTag, AdConfig.interstitialAdUnitId, placement
                    , adValue);
            // Revenue is tagged with the mediation adapter class from the ad's response info.
            AdEventLogger.logRevenueEvent(adValue, interstitialAd.getResponseInfo().getMediationAdapterClassName());

            AdEventLogger.logAdValue(adValue, 0.0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Gate used by showAndRecord: false when ads are disabled, true when no cache is configured,
     * otherwise whatever the cache reports for cacheKey's expiry.
     */
    public boolean isAdAllowed() {
        if (AdConfig.adsDisabled){
            return false;
        }

        if (AdConfig.interstitialCache ==null){
            return true;
        }

        return AdConfig.interstitialCache.isExpired(cacheKey);
    }


    /**
     * Checks only the global disable flag, not the cache or whether an ad is loaded.
     */
    public boolean isEnabled() {
        return !AdConfig.adsDisabled;
    }

    public void onActivityChanged(Activity activity){

    }



    /**
     * Shows without consulting the cache interval, unlike showAndRecord; it returns true only when
     * an ad was handed to show, not when it actually appeared.
     */
    public boolean showAd(Activity activity, String placement) {
        if (activity == null){
            return false;
        }

        if (!isEnabled()) return false;

        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + placement + StringDecoder.decode("", ""));

        if (interstitialAd!=null){
            // The placement is stored before show so the showed and click callbacks can log it.
            this.placement = placement;
            interstitialAd.show(activity);

            // Records this show in the cache under cacheKey, which the cache then uses in later
            // isAdAllowed and isReady calls.
            resetShownCount();
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + placement + StringDecoder.decode("", ""));

            return true;
        }else {
            return false;
        }

    }

    /**
     * Same as showAd but gated by isAdAllowed, so it shows only when the cache says the interval
     * for cacheKey has expired; it reports nothing back to the caller.
     */
    public void showAndRecord(Activity activity, String placement) {
        if (activity==null){
            return;
        }

        if (!isAdAllowed()) return;

        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + placement + StringDecoder.decode("", ""));

        if (interstitialAd!=null){
            this.placement = placement;
            interstitialAd.show(activity);

            // Records the access only after show was called; when no ad is loaded, nothing is
            // recorded.
            if (AdConfig.interstitialCache !=null)
                AdConfig.interstitialCache.recordAccess(cacheKey);

            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + placement + StringDecoder.decode("", ""));

        }
    }


    /**
     * Removal uses the list's equals-based remove; a listener that was never added is ignored.
     */
    public void removeListener(RewardedAdListener listener) {
        if (listeners == null)return;
        listeners.remove(listener);
    }

    /**
     * Duplicates are checked by identity, so the same object is never notified twice, while two
     * equal but distinct objects can both be added.
     */
    public void addListener(RewardedAdListener listener) {
        if (listener == null)return;
        for (RewardedAdListener l : listeners) {
            if (l == listener)
                return;
        }

        listeners.add(listener);
    }



    /**
     * Stricter than hasAd: an ad must be loaded and, when a cache exists, cacheKey must be
     * expired.
     */
    public boolean isReady() {
        if (AdConfig.adsDisabled){
            return false;
        }

        if (AdConfig.interstitialCache !=null && !AdConfig.interstitialCache.isExpired(cacheKey)){
            return false;
        }

        try{
            if (interstitialAd!=null){
                return true;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reports only whether an ad object is held, ignoring the cache interval.
     */
    public boolean hasAd() {
        if (AdConfig.adsDisabled){
            return false;
        }

        try{
            if (interstitialAd!=null){
                return true;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Inspects the loaded adapter's response info; any missing level (ad, response info or adapter
     * info) returns false.
     */
    public boolean isAdapterValid() {
        if (interstitialAd==null) return false;

        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
        if (responseInfo==null) return false;
        AdapterResponseInfo info = responseInfo.getLoadedAdapterResponseInfo();
        if (info==null) return false;

        // The source name is lowercased, so the contains checks below match regardless of case.
        String adSourceName = info.getAdSourceName().toLowerCase();

        BaseBundle credentialsBundle = info.getCredentials();

        // Returns true only when the name contains the first value, does not contain the second,
        // and the credentials bundle is present and empty.
        if (adSourceName.contains(StringDecoder.decode("", "")) && !adSourceName.contains(StringDecoder.decode("", "")) && credentialsBundle!=null && credentialsBundle.isEmpty()==true) {
            AdLogger.logErrorWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adSourceName + StringDecoder.decode("", "") + credentialsBundle.isEmpty());
            return true;
        }else {
            AdLogger.logErrorWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adSourceName + StringDecoder.decode("", "") + credentialsBundle.isEmpty());
            return false;

        }



    }

    /**
     * Public load entry point: it defers when AdConfig is not initialized by setting pendingLoad,
     * and otherwise applies the same guards as loadAd.
     */
    public void requestAd() {
        if (!AdConfig.isInitialized()) {
            pendingLoad = true;
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }

        if (AdConfig.adsDisabled){
            return;
        }
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + isLoading
                        + StringDecoder.decode("", "") + isLoaded + StringDecoder.decode("", "") + AdConfig.interstitialAdUnitId);
        if (TextUtils.isEmpty(AdConfig.interstitialAdUnitId)) return;
        // Together with isLoaded, this makes repeated calls safe: extra calls while a load is in
        // flight or an ad is waiting do nothing.
        if (isLoading) return;
        if (isLoaded) return;
        try {
            loadStartTime = System.currentTimeMillis();

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(AdConfig.appContext, AdConfig.interstitialAdUnitId, adRequest, loadCallback);
            isLoading = true;
            AdEventLogger.logAdState(StringDecoder.decode("", ""), AdConfig.interstitialAdTag, AdConfig.interstitialAdUnitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a text summary of the loaded adapter and the isAdapterValid result; when no ad is
     * loaded it returns the initial message unchanged.
     */
    public String getAdInfo() {
        String msg = StringDecoder.decode("", "");
        if (interstitialAd!=null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode("", ""));
            stringBuilder.append(StringDecoder.decode("", ""));
            stringBuilder.append(StringDecoder.decode("", ""));
            stringBuilder.append(StringDecoder.decode("", ""));
            // Reads the response info without a null check, unlike isAdapterValid.
            stringBuilder.append(interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo());
            stringBuilder.append(StringDecoder.decode("", ""));
            if (isAdapterValid()) {
                stringBuilder.append(StringDecoder.decode("", ""));
            } else {
                stringBuilder.append(StringDecoder.decode("", ""));
            }
            msg = stringBuilder.toString();
            AdLogger.logErrorWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + msg);
        }
        return msg;
    }

    /**
     * Delegates to the cache's isThrottled; without a cache it returns false.
     */
    public boolean isLimitReached() {
        if (AdConfig.interstitialCache == null){
            return false;
        }

        return AdConfig.interstitialCache.isThrottled();
    }

    /**
     * Despite its name, it records an access for cacheKey at the current time rather than clearing
     * a count; showAd calls it after each show.
     */
    public void resetShownCount() {
        if (AdConfig.interstitialCache !=null){
            AdConfig.interstitialCache.recordAccess(cacheKey);
        }
    }

    /**
     * Records an access for cacheKey at the given time, letting the caller set the time the cache
     * measures from.
     */
    public void setCacheTime(long timeMillis) {
        if (AdConfig.interstitialCache ==null)return;

        AdConfig.interstitialCache.recordAccessAt(cacheKey, timeMillis);
    }

    /**
     * Passes a miss for cacheKey to the cache; it does nothing when no cache is configured.
     */
    public void recordMiss() {
        if (AdConfig.interstitialCache ==null)return;

        AdConfig.interstitialCache.recordMiss(cacheKey);
    }
}
