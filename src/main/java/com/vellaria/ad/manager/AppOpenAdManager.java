/*
 * Keeps at most one loaded app-open ad for the process. It loads that ad through the Google Mobile
 * Ads SDK, shows it on request, and passes load and display events to registered
 * RewardedAdListener objects and to AdEventLogger. The singleton's fields hold the shared state:
 * isLoading and isLoaded gate new loads, appOpenAd holds the ready ad, and adPlacement holds the
 * placement given to show. A loadAd call made before AdConfig is initialized only sets
 * pendingLoad. The first AppEvent posted on RxBus then disposes the subscription and issues the
 * request. After dismissal the ad is dropped and, when AdConfig.reloadAppOpenOnDismiss is set, a
 * reload is posted 200 ms later.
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
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.vellaria.ad.util.AdLogger;

import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;
import com.vellaria.ad.events.AppEvent;
import com.vellaria.rxutils.RxTransformers;
import com.vellaria.rxutils.RxBus;

/****
 * 打开页面
 ****/
public final class AppOpenAdManager {


    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Set in onAdLoaded and cleared on dismissal, show failure or load failure; isAdAvailable and
     * show test only whether this is non-null.
     */
    private AppOpenAd appOpenAd; // app open
    /**
     * Built once in setupCallbacks and passed to every AppOpenAd.load call, so all loads report
     * into the same handlers.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback; //加载回调
    /**
     * Attached to each loaded ad in onAdLoaded, since every load yields a new AppOpenAd object.
     */
    private FullScreenContentCallback fullScreenCallback;
    /**
     * Subscription to AppEvent on RxBus; once handlePendingLoad disposes it, no further AppEvent
     * reaches that handler.
     */
    private Disposable eventSubscription;
    /**
     * Set only in loadAd just before AppOpenAd.load, and the load callbacks measure their reported
     * duration from it; requestAd does not update it.
     */
    private long loadStartTime = 0;
    /**
     * True from a load call that did not throw until onAdLoaded or onAdFailedToLoad; while it or
     * isLoaded is true, loadAd and requestAd return without loading.
     */
    private boolean isLoading = false;
    private boolean isLoaded = false;//广告加载成功
    /**
     * Set when loadAd runs before AdConfig is initialized and consumed once by handlePendingLoad.
     */
    private boolean pendingLoad = false;
    /**
     * Placement label given to show and passed to the logging calls; cleared on dismissal or show
     * failure.
     */
    private String adPlacement = null; //展位
    /**
     * A copy-on-write list iterates over a snapshot, so listeners can be added or removed while a
     * callback is looping over them.
     */
    private CopyOnWriteArrayList<RewardedAdListener> listeners;


    /**
     * 初始化 Manager
     */
    private AppOpenAdManager() {
        // The constructor is private and only getInstance calls it, so the callbacks and the RxBus
        // subscription are created once per instance here.
        setupCallbacks();
    }

    /***
     * 请求广告
     */
    private void requestAd() {
        // Same checks as loadAd, but without setting pendingLoad, loadStartTime or the logAdState
        // event; only handlePendingLoad calls it.
        if (!AdConfig.isInitialized()) {
            return;
        }

        if (AdConfig.adsDisabled) {
            return;
        }
        AdLogger.logDebugWithTag(TAG, StringDecoder.decode("", "") + isLoading + StringDecoder.decode("", "") + isLoaded + StringDecoder.decode("", "") + AdConfig.appOpenAdUnitId);
        // A request is made only with a non-empty unit ID and when no load is in flight and no
        // loaded ad is held.
        if (!TextUtils.isEmpty(AdConfig.appOpenAdUnitId)) {
            if (!isLoading && !isLoaded) {
                try {

                    AdRequest adRequest = new AdRequest.Builder().build();
                    //第4个参数是展示的方向
                    AppOpenAd.load(AdConfig.appContext, AdConfig.appOpenAdUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                    // Set after load returns, so if load throws, the flag stays false and a later
                    // call can try again.
                    isLoading = true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    private static AppOpenAdManager instance = null;

    /**
     * Lazily creates the instance, checking again inside the class lock so that two racing first
     * calls construct only one object.
     */
    public static AppOpenAdManager getInstance() {
        if (instance == null) {


            synchronized (AppOpenAdManager.class) {
                if (instance == null) {
                    instance = new AppOpenAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the listener list, the load callback and the full-screen callback, then subscribes
     * to AppEvent if no live subscription exists.
     */
    private void setupCallbacks() {

        listeners = new CopyOnWriteArrayList<>();


        //广告请求回调
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            /***
             * 发送付费事件
             * @param ad
             * @param value
             */
            private void handlePaidEvent(AppOpenAd ad, AdValue value) {
                // Each paid event is reported three ways: logPaidEvent with unit and placement,
                // logRevenueEvent with the mediation adapter class name, and logAdValue with 0.0;
                // exceptions are printed and swallowed.
                try {


                    //付费事件
                    AdEventLogger.logPaidEvent(ad.getResponseInfo(),
                            StringDecoder.decode("", ""),
                            AdConfig.appOpenAdName,
                            AdConfig.appOpenAdUnitId,
                            adPlacement,
                            value);

                    AdEventLogger.logRevenueEvent(value, ad.getResponseInfo().getMediationAdapterClassName());

                    AdEventLogger.logAdValue(value, 0.0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onAdLoaded(@NonNull final AppOpenAd ad) {
                super.onAdLoaded(ad);
                // Flags change before the try block, so a logging failure below cannot leave the
                // manager stuck in the loading state.
                isLoading = false;
                isLoaded = true;


                try {

                    appOpenAd = ad;

                    AdLogger.logErrorWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ad.getAdUnitId());

                    long duration = System.currentTimeMillis() - loadStartTime;
                    //请求耗时
                    AdEventLogger.logAdTimed(ad.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.appOpenAdName, AdConfig.appOpenAdUnitId, duration);

                    // The full-screen callback and the paid listener are attached per ad, and the
                    // lambda captures this ad for handlePaidEvent.
                    ad.setFullScreenContentCallback(fullScreenCallback);
                    ad.setOnPaidEventListener(value -> handlePaidEvent(ad, value));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                // Listeners are notified in their own try block, so a logging failure above does
                // not suppress them; if one listener throws, the listeners after it in the loop
                // are skipped.
                try {
                    if (listeners != null) {
                        for (RewardedAdListener listener : listeners) {
                            if (listener != null) {
                                listener.onInterstitialAdLoaded();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onAdFailedToLoad(@NonNull final LoadAdError e) {
                super.onAdFailedToLoad(e);
                // Clearing both flags and the ad lets the next loadAd start a fresh request.
                isLoading = false;
                isLoaded = false;
                appOpenAd = null;
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());
                try {
                    long duration = System.currentTimeMillis() - loadStartTime;
                    // Records the failure with the SDK error code and the milliseconds elapsed
                    // since loadStartTime.
                    AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""), AdConfig.appOpenAdName, AdConfig.appOpenAdUnitId, e.getCode(), duration);

                    if (listeners != null) {
                        for (RewardedAdListener listener : listeners) {
                            if (listener != null) {
                                listener.onAdLoadFailed();
                            }
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        };

        //广告展示回调
        fullScreenCallback = new FullScreenContentCallback() {
            /**
             * 重新加载广告
             */
            private void reloadAd() {
                // Goes through loadAd, so the reload is skipped when ads are disabled, the unit ID
                // is empty, or a load or loaded ad already exists.
                loadAd();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

                // A click is recorded through logAdRequest with the current ad's response info and
                // placement.
                try {
                    //点击
                    AdEventLogger.logAdRequest(appOpenAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.appOpenAdName, AdConfig.appOpenAdUnitId, adPlacement);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));


                // Dismissal is logged through logAdFill while appOpenAd is still set, because its
                // response info is read here.
                AdEventLogger.logAdFill(appOpenAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.appOpenAdName, AdConfig.appOpenAdUnitId, adPlacement);


                // Clearing the ad makes isAdAvailable false and unblocks loadAd; adPlacement is
                // reset so the next show supplies its own.
                isLoaded = false;
                appOpenAd = null;
                adPlacement = null;
                if (AdConfig.reloadAppOpenOnDismiss) {
                    // The Handler binds to the calling thread's Looper and runs reloadAd after 200
                    // ms.
                    new Handler().postDelayed(this::reloadAd, 200);
                }

                try {
                    if (listeners != null) {
                        for (RewardedAdListener listener : listeners) {
                            if (listener != null) {
                                listener.onAdDismissed();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError e) {
                super.onAdFailedToShowFullScreenContent(e);
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                try {
                    // The error code is logged before adPlacement is cleared, since the placement
                    // is one of the logged values.
                    AdEventLogger.logAdCustom(StringDecoder.decode("", ""), AdConfig.appOpenAdName, AdConfig.appOpenAdUnitId, adPlacement, e.getCode());
                    adPlacement = null;
                    isLoaded = false;
                    appOpenAd = null;

                    if (listeners != null) {
                        for (RewardedAdListener listener : listeners) {
                            if (listener != null) {
                                // On show failure, listeners receive onAdReset instead of
                                // onAdDismissed.
                                listener.onAdReset();
                            }
                        }
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // From here until dismissal, appOpenAd stays set, so isAdAvailable still returns
                // true while loadAd is no longer blocked by isLoaded.
                isLoaded = false;
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                try {
                    // The showing is recorded through logAdClick with the ad's response info and
                    // placement.
                    AdEventLogger.logAdClick(appOpenAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.appOpenAdName, AdConfig.appOpenAdUnitId, adPlacement);


                    if (listeners != null) {
                        for (RewardedAdListener listener : listeners) {
                            if (listener != null) {
                                listener.onAdShown();
                            }
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        };

        // Subscribes only when there is no subscription or the previous one was disposed; events
        // pass through RxTransformers.ioToMain before reaching handlePendingLoad.
        if (eventSubscription == null || eventSubscription.isDisposed()) {
            eventSubscription = RxBus.getDefault()
                    .toObservable(AppEvent.class)
                    .compose(RxTransformers.ioToMain())
                    .subscribe(this::handlePendingLoad);

        }

    }

    /**
     * Reacts to the first AppEvent delivered: it disposes the subscription, then turns a recorded
     * pendingLoad into a single requestAd call.
     */
    private void handlePendingLoad(AppEvent event) throws Exception {
        StringDecoder.decode("", "");


        if (eventSubscription != null && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }


        if (pendingLoad) {
            pendingLoad = false;
            requestAd();
        }


    }

    /***
     * 添加回调
     * @param listener
     */
    public void addListener(RewardedAdListener listener) {


        // A null listener is ignored, and the identity check stops the same object from being
        // added twice; distinct but equal objects can both be added.
        if (listener == null) return;
        for (RewardedAdListener adListener : listeners) {
            if (adListener == listener) {
                return;
            }
        }
        listeners.add(listener);
    }

    /***
     * 广告是否可以使用
     * @return
     */
    public boolean isAdAvailable() {

        // Availability depends only on adsDisabled and on appOpenAd being non-null; isLoaded and
        // isLoading are not consulted.
        if (AdConfig.adsDisabled) {
            return false;
        }
        try {
            if (appOpenAd != null) {
                return true;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // Before initialization the call only records pendingLoad, which handlePendingLoad later
        // replays through requestAd.
        if (!AdConfig.isInitialized()) {
            pendingLoad = true;
            AdLogger.logDebugWithTag(TAG, StringDecoder.decode("", ""));
            return;
        }

        if (AdConfig.adsDisabled) {
            return;
        }
        AdLogger.logDebugWithTag(TAG, StringDecoder.decode("", "") + isLoading + StringDecoder.decode("", "") + isLoaded + StringDecoder.decode("", "") + AdConfig.appOpenAdUnitId);
        if (TextUtils.isEmpty(AdConfig.appOpenAdUnitId)) {
            return;
        }
        if (isLoading) {
            return;
        }

        if (isLoaded) {
            return;
        }

        try {
            // loadStartTime is set only when a request actually starts, so durations never include
            // time spent in the skipped branches above.
            loadStartTime = System.currentTimeMillis();

            // 创建广告请求
            AdRequest adRequest = new AdRequest.Builder().build();


            //第4个参数是展示的方向
            AppOpenAd.load(AdConfig.appContext, AdConfig.appOpenAdUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            isLoading = true;
            //请求广告的状态
            AdEventLogger.logAdState(StringDecoder.decode("", ""), AdConfig.appOpenAdName, AdConfig.appOpenAdUnitId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /***
     * 移除回调
     * @param listener
     */
    public void removeListener(RewardedAdListener listener) {

        // Removing a listener that is absent or null leaves the list unchanged.
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }


    public boolean isAdEnabled() {
        return !AdConfig.adsDisabled;
    }

    /**
     * 展示广告
     */
    public boolean show(Activity activity, String place) {
        if (activity == null) {
            return false;
        }

        if (!isAdEnabled()) {
            return false;
        }

        // adPlacement is set before show so the full-screen callbacks log it; returning true means
        // show was called, and the outcome arrives later through fullScreenCallback.
        if (appOpenAd != null) {
            adPlacement = place;
            appOpenAd.show(activity);
            //展示后重置 展示次数
            InterstitialAdManager3.getInstance().resetShownCount();

            return true;
        }


        return false;
    }

}
