/*
 * Manages one native ad slot: it loads a Google Mobile Ads NativeAd for a unit id, keeps the
 * newest one, judges its freshness through a ThrottledCache keyed by that unit id, and reports
 * progress as events posted to RxBus. prepare, refresh, tryShow and onAdOpened all lead into
 * requestLoad, which builds a new AdLoader wired to the two listeners made in createListeners.
 * Results return through those listeners, which update nativeAd, loading and the cache, and set or
 * clear the paused or closed flag on the shared AdCacheManager. The enabled flag decides whether
 * dispatch sends events at all, so the order of enabling and loading matters.
 */
package com.vellaria.ad.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.vellaria.ad.model.AdInfo;
import com.vellaria.ad.util.AdLogger;
import com.vellaria.ad.util.ScreenUtils;
import com.vellaria.ad.util.ThrottledCache;
import com.vellaria.ad.view.NativeViewMulti;

import com.vellaria.ad.events.AdCacheEvent;
import com.vellaria.ad.events.AdEvent;
import com.vellaria.ad.events.AdRetryEvent;
import com.vellaria.ad.events.AdShowEvent;
import com.vellaria.rxutils.RxBus;

import java.util.HashSet;
import java.util.Set;

public final class AdController {

    /**
     * Gates dispatch: prepare clears it so a preload finishes without events, while refresh,
     * tryShow, onAdOpened and an autoShow load set it back to true.
     */
    private boolean enabled = true;
    private String slotId;
    @NativeViewMulti.ModelType
    private Integer modelType;
    private String logPrefix = StringDecoder.decode("", "");
    private String unitId;
    private String placement;
    private String cacheKey;
    /**
     * When true, a finished load sets enabled again so its loaded event is not dropped.
     */
    private boolean autoShow;
    private AdLoader adLoader = null;
    private NativeAd nativeAd = null;
    /**
     * True from a successful loadAd call until a load or failure callback, or an exception, clears
     * it; an unforced requestLoad returns early while it is set.
     */
    private boolean loading = false;

    @NonNull
    private ThrottledCache<String> cache;
    /**
     * Stamped just before each load and subtracted in both result callbacks to log the elapsed
     * milliseconds.
     */
    private long requestStartTime = 0;
    /**
     * Bound to the main looper, so dispatched events reach the bus on the main thread after their
     * delay.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private NativeAd.OnNativeAdLoadedListener loadedListener;
    /**
     * A set, so a tag added twice and removed once counts as gone.
     */
    private final Set<String> visibleTags = new HashSet<>();

    /**
     * cacheKey is built from the first slotId and unitId and is not rebuilt when onAdInfoChanged
     * swaps the unit, so release removes the slot under the original pair. Listeners are made
     * here, so requestLoad works right after construction.
     */
    public AdController(String slotId, String unitId, @NonNull ThrottledCache<String> cache, @NativeViewMulti.ModelType Integer modelType) {
        this.logPrefix += StringDecoder.decode("", "") + slotId;
        this.slotId = slotId;
        this.cache = cache;
        this.modelType = modelType;
        this.unitId = unitId;
        this.cacheKey = AdCacheManager.getInstance().keyOf(this.slotId,this.unitId);
        createListeners();
    }

    /**
     * Used by prepare, refresh and tryShow before any work; requestLoad itself checks no network,
     * so its other callers skip this test.
     */
    private boolean canLoadAd() {
        if (AdConfig.adsDisabled) {
            return false;
        }
        if (!ScreenUtils.isNetworkConnected(AdConfig.appContext)) {
            return false;
        }
        return true;
    }


    /**
     * Each call makes new listener objects; they read the controller's fields when they fire, so
     * they see the unitId current at that time.
     */
    private void createListeners() {

        loadedListener = new NativeAd.OnNativeAdLoadedListener() {
            // The logging runs inside try, so a logging exception is printed and never escapes the
            // SDK callback.
            private void onPaidEvent(NativeAd nativeAd, AdValue adValue) {
                try {
                    AdEventLogger.logPaidEvent(AdController.this.nativeAd.getResponseInfo(), StringDecoder.decode("", ""), AdController.this.slotId, AdController.this.unitId, AdController.this.placement, adValue);
                    AdEventLogger.logRevenueEvent(adValue, nativeAd.getResponseInfo() == null ? StringDecoder.decode("", "") : nativeAd.getResponseInfo().getMediationAdapterClassName());
                    AdEventLogger.logAdValue(adValue, 0.0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                // Ends the in-flight state first, so the next request is not skipped.
                loading = false;
                // The previous ad is destroyed only when a different instance arrives, never the
                // one that is about to become current.
                if (AdController.this.nativeAd != null && AdController.this.nativeAd != nativeAd) {
                    AdController.this.nativeAd.destroy();
                }
                AdController.this.nativeAd = nativeAd;

                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), AdController.this.logPrefix + StringDecoder.decode("", "") + AdController.this.nativeAd + " " + AdController.this.slotId);

                try {
                    long requestEnd = System.currentTimeMillis();
                    AdEventLogger.logAdTimed(AdController.this.nativeAd.getResponseInfo(), StringDecoder.decode("", ""), AdController.this.slotId, AdController.this.unitId, requestEnd - AdController.this.requestStartTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AdController.this.nativeAd.setOnPaidEventListener((adValue) -> onPaidEvent(nativeAd, adValue));

                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), AdController.this.logPrefix + StringDecoder.decode("", "") + AdController.this.slotId + StringDecoder.decode("", "") + (modelType == NativeViewMulti.ModelType.TYPE_PRIMARY) + StringDecoder.decode("", "") + AdCacheManager.getInstance().isConfigReady());
                // The lifetime is at least 300000 ms: a cache ttl of 60000 gives 300000, while
                // 900000 stays 900000; recordAccessAt then stamps the unit with it.
                long ttl = Math.max(getTtl(), 300000L);

                AdController.this.cache.recordAccessAt(AdController.this.unitId, ttl);

                // A load that ends while dispatch is off, as after prepare, sets paused for the
                // tertiary type or closed for the primary type; tryShow reads these flags and
                // onAdImpression clears them.
                if (!enabled) {
                    if (modelType == NativeViewMulti.ModelType.TYPE_TERTIARY) {
                        AdCacheManager.getInstance().setPaused(true);

                    } else if (modelType == NativeViewMulti.ModelType.TYPE_PRIMARY) {
                        AdCacheManager.getInstance().setClosed(true);
                    }

                    AdLogger.logDebugWithTag(StringDecoder.decode("", ""), AdController.this.logPrefix + StringDecoder.decode("", "") + AdController.this.slotId);
                }

                // For the primary type, nothing more happens until the manager's config is ready:
                // no autoShow re-enable and no loaded event, though the ad stays stored.
                if (modelType == NativeViewMulti.ModelType.TYPE_PRIMARY && !AdCacheManager.getInstance().isConfigReady()) {
                    return;
                }

                if (autoShow) {
                    enabled = true;
                }

                // Code 2 marks a newly loaded ad; code 1 is sent when a stored ad is reused and
                // code 4 on a failed load.
                AdController.this.dispatch(AdEvent.create(slotId, unitId, 2));
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), AdController.this.logPrefix + StringDecoder.decode("", "") + AdController.this.slotId + StringDecoder.decode("", "") + "2");
            }
        };

        adListener = new AdListener() {
            @Override
            public void onAdClicked() {
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), AdController.this.logPrefix + StringDecoder.decode("", "") + AdController.this.slotId + StringDecoder.decode("", "") + AdController.this.placement);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Goes through dispatch, so it is dropped while enabled is false.
                AdController.this.dispatch(AdCacheEvent.create(AdController.this.unitId));
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + AdController.this.slotId + StringDecoder.decode("", "") + AdController.this.placement);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Reset so a failed load does not block later unforced requests.
                loading = false;
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), AdController.this.logPrefix + StringDecoder.decode("", "") + AdController.this.slotId + " " + loadAdError.getMessage());
                AdController.this.dispatch(AdEvent.create(slotId, unitId, 4));

                // Before the config is ready, the unit's cache entry is dropped and a retry event
                // goes out through post, which skips both the enabled gate and the delay.
                if (!AdCacheManager.getInstance().isConfigReady()) {

                    AdController.this.cache.remove(AdController.this.unitId);
                    AdController.this.post(AdRetryEvent.create(slotId, unitId, 0, AdCacheManager.getInstance().hasActiveSlots()));
                }

                try {
                    long requestEnd = System.currentTimeMillis();
                    AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""), AdController.this.slotId, AdController.this.unitId, loadAdError.getCode(), requestEnd - AdController.this.requestStartTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdImpression() {//This is on ad shown
                // Clears the unit's cache entry and, below, the paused or closed flag a silent
                // preload may have set.
                AdController.this.cache.remove(AdController.this.unitId);

                if (modelType == NativeViewMulti.ModelType.TYPE_TERTIARY) {
                    AdCacheManager.getInstance().setPaused(false);

                } else if (modelType == NativeViewMulti.ModelType.TYPE_PRIMARY) {
                    AdCacheManager.getInstance().setClosed(false);
                }

                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), AdController.this.logPrefix + StringDecoder.decode("", "") + AdController.this.slotId + StringDecoder.decode("", "") + AdController.this.placement);

                try {
                    AdEventLogger.logAdClick(AdController.this.nativeAd.getResponseInfo(), StringDecoder.decode("", ""), AdController.this.slotId, AdController.this.unitId, AdController.this.placement);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded() {
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), AdController.this.logPrefix + StringDecoder.decode("", "") + AdController.this.slotId + StringDecoder.decode("", "") + AdController.this.placement);
            }

            @Override
            public void onAdOpened() {
                try {
                    AdEventLogger.logAdRequest(AdController.this.nativeAd.getResponseInfo(), StringDecoder.decode("", ""), AdController.this.slotId, AdController.this.unitId, AdController.this.placement);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Drops the reference, turns dispatch on, announces the show, then forces a new
                // load so a replacement is fetched.
                AdController.this.nativeAd = null;

                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), AdController.this.logPrefix + StringDecoder.decode("", "") + AdController.this.slotId + StringDecoder.decode("", "") + AdController.this.placement);
                AdController.this.enabled = true;
                AdController.this.dispatch(AdShowEvent.create(AdController.this.unitId));

                AdController.this.requestLoad(true);
            }
        };
    }

    /**
     * Posts at once; dispatch wraps it in a delayed runnable.
     */
    private static void postEvent(Object event) {
        RxBus.getDefault().post(event);
    }

    /**
     * Preloads silently: enabled is cleared before the forced load, so its events are dropped
     * unless autoShow sets enabled again on load.
     */
    public void prepare() {
        if (!canLoadAd()) {
            return;
        }
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), logPrefix + StringDecoder.decode("", "") + slotId);
        enabled = false;

        requestLoad(true);
    }

    /**
     * The guards run in this order: SDK config initialized, ads not disabled, unit id not empty,
     * then the in-flight and still-fresh checks, which force skips. prepare, refresh and
     * onAdOpened pass true; tryShow passes false.
     */
    protected void requestLoad(boolean force) {
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), AdController.this.logPrefix + StringDecoder.decode("", "") + force + StringDecoder.decode("", "")+loading+" "+this.slotId + " " + AdController.this.unitId);

        try {
            if (!AdConfig.isInitialized()) {
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), AdController.this.logPrefix + StringDecoder.decode("", "") + this.slotId+ " "+AdController.this.unitId);

                return;
            }
            if (AdConfig.adsDisabled) {
                return;
            }
            if (TextUtils.isEmpty(this.unitId)) {
                return;
            }
            if (!force && loading) {
                return;
            }

            //do not repeat loading if still valid
            if (!force && !cache.isExpired(this.unitId) && nativeAd != null) {
                AdController.this.dispatch(new AdEvent(slotId, unitId, 1));
                return;
            }

            // Each request builds a new AdLoader with video starting muted.
            requestStartTime = System.currentTimeMillis();
            adLoader = new AdLoader.Builder(AdCacheManager.getInstance().getContext(), AdController.this.unitId).forNativeAd(loadedListener).withAdListener(adListener).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build()).build();
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), AdController.this.logPrefix + StringDecoder.decode("", ""));

            AdRequest.Builder builder = new AdRequest.Builder();

            adLoader.loadAd(builder.build());
            // Set only after loadAd returns; if anything above throws, the catch leaves it false.
            loading = true;

            AdEventLogger.logAdState(StringDecoder.decode("", ""), AdController.this.slotId, AdController.this.unitId);

        } catch (Exception e) {
            // Exceptions are printed and swallowed, and loading is reset so later calls are not
            // blocked.
            e.printStackTrace();
            loading = false;
        }
    }


    /**
     * Unlike prepare, keeps dispatch on, so the forced load announces its result.
     */
    public void refresh() {
        if (!canLoadAd()) {
            return;
        }
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), logPrefix + StringDecoder.decode("", "") + slotId);

        enabled = true;
        requestLoad(true);

    }

    /**
     * After a swap, the freshness of the current ad is judged by the new cache.
     */
    public void setCache(ThrottledCache<String> cache) {
        this.cache = cache;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setAutoShow(boolean autoShow) {
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), logPrefix + StringDecoder.decode("", "") + slotId + StringDecoder.decode("", "") + autoShow);
        this.autoShow = autoShow;
    }

    public boolean isExpired() {
        return cache.isExpired(this.unitId);
    }


    /**
     * Acts only when the new source has a different unit id: the current ad is destroyed, loading
     * is reset so the next request is not treated as in flight, and listeners are rebuilt. No load
     * is started here.
     */
    public void onAdInfoChanged(AdInfo adInfo) {
        if (null != adInfo && adInfo.source != null && !ObjectsCompat.equals(this.unitId, adInfo.source.unitId)) {
            this.unitId = adInfo.source.unitId;

            if (null != nativeAd) {
                nativeAd.destroy();
                nativeAd = null;
            }

            loading = false;
            createListeners();
        }
    }

    /**
     * Only the current instance is destroyed and its cache entry removed; any other object is
     * ignored.
     */
    public void destroyAd(Object ad) {
        try {
            if (ad instanceof NativeAd) {
                NativeAd nativeAd = (NativeAd) ad;
                if (ad == this.nativeAd) {
                    cache.remove(this.unitId);

                    nativeAd.destroy();
                    this.nativeAd = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each step has its own try, so the slot is still unregistered if destroying the ad throws.
     */
    public void release() {
        try {
            if (null != nativeAd) {
                nativeAd.destroy();
                this.nativeAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            if(cacheKey!=null) {
                AdCacheManager.getInstance().removeSlot(cacheKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void show() {
        tryShow(true, true);
    }

    /**
     * enabled is set before the network check, so dispatch is on even when the method then returns
     * early. Without hasCheck nothing else happens. For example, a tertiary slot with paused true
     * and a stored ad sends code 1 whatever the expiry; otherwise requestLoad(false) reuses a
     * fresh ad or skips while a load runs.
     */
    public void tryShow(boolean autoShow, boolean hasCheck) {
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), logPrefix + StringDecoder.decode("", "") + slotId);

        enabled = true;
        if (!canLoadAd()) {
            return;
        }

        if (hasCheck) {
            boolean dismissed = false;


            if (modelType == NativeViewMulti.ModelType.TYPE_TERTIARY) {
                dismissed = AdCacheManager.getInstance().isPaused();

            } else if (modelType == NativeViewMulti.ModelType.TYPE_PRIMARY) {
                dismissed = AdCacheManager.getInstance().isClosed();
            }

            if (dismissed) {
                AdController.this.cache.remove(AdController.this.unitId);
            }

            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), logPrefix + StringDecoder.decode("", "") + dismissed + StringDecoder.decode("", "") + (nativeAd != null));

            if (!TextUtils.isEmpty(this.unitId) && nativeAd != null && (dismissed || (!cache.isExpired(unitId)))) {// can be shown
                dispatch(new AdEvent(slotId, unitId, 1));
                return;
            }

            requestLoad(false);
        }
    }


    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Comes from the current cache, so setCache changes it.
     */
    final public long getTtl() {
        return cache.getTtlMillis();
    }

    public ThrottledCache<String> getCache() {
        return cache;
    }

    // the views showing this slot (by tag) report whether they are on screen; the ad ages only while one is
    public AdController getVisibilityTracker() {
        return this;
    }

    /**
     * Adding a tag does not resume the countdown; onVisible does.
     */
    public void addTag(String tag) {
        visibleTags.add(tag);
    }

    /**
     * Only the removal of the last tag pauses the countdown.
     */
    public void removeTag(String tag) {
        visibleTags.remove(tag);
        if (visibleTags.isEmpty()) {
            onHidden();
        }
    }

    public void onVisible() {
        cache.resume();
    }

    public void onHidden() {
        cache.pauseCountdown();
    }

    /**
     * Also true for a stored ad that is unexpired but has been dismissed; tryShow uses its own
     * rule.
     */
    public boolean isReady() {
        return nativeAd != null && !cache.isExpired(this.unitId);
    }


    /**
     * Events are dropped, not queued, while enabled is false; the flag is checked when
     * dispatching, not when the delayed runnable runs 100 ms later.
     */
    public void dispatch(Object event) {
        if (enabled) {
            handler.postDelayed(() -> postEvent(event), 100);
        }
    }

    /**
     * Posts at once without the enabled gate; the failure listener uses it for retry events.
     */
    public void post(Object event) {
        RxBus.getDefault().post(event);
    }

}
