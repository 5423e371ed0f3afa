/*
 * Loads and keeps one AdMob native ad per key, with an ExpiringCache deciding when the held ad is
 * stale. Instances live in a static map filled by getInstanceWithPolicy. Each load goes through
 * loadAd, which builds a new AdLoader. Results arrive on the two listeners from initListeners,
 * which store the ad, update the cache entry and post AdEvent, AdCacheEvent or AdShowEvent to
 * RxBus 100 ms later on the main looper. postEnabled gates those posts. If AdConfig is not
 * initialized at construction, the loader waits for the first AppEvent to retry a load that was
 * requested too early.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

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
import com.vellaria.ad.util.AdLogger;
import com.vellaria.ad.util.ExpiringCache;
import com.vellaria.ad.util.ScreenUtils;

import io.reactivex.disposables.Disposable;

import com.vellaria.ad.events.AdCacheEvent;
import com.vellaria.ad.events.AdEvent;
import com.vellaria.ad.events.AdShowEvent;
import com.vellaria.ad.events.AppEvent;

import com.vellaria.rxutils.RxTransformers;
import com.vellaria.rxutils.RxBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A wrapper of AdMob {@link NativeAd}.
 * it loads the ads in {@link AdLoader} and keeps the loaded ad.
 * <p>
 * if the ad is already loaded and not expired, it is reused instead of loading again.
 * <p>
 * instances are kept per key, you can get one by #getInstance(key, adUnitId)
 */
public final class NativeAdLoader {
    /**
     * Key as given by the caller. It may be empty, in which case the map key is derived from
     * adUnitId by cacheKeyFor.
     */
    private String cacheKey;
    private String adUnitId;
    /**
     * Tracks expiry per ad unit id. A held ad is reused only while isExpired is false for
     * adUnitId.
     */
    @NonNull
    private ExpiringCache<String> cachePolicy;

    /**
     * Rebuilt on every started load; only the last one built is kept.
     */
    private AdLoader adLoader = null;
    /**
     * The held ad. It is set in onNativeAdLoaded and cleared when opened, released, or when the
     * unit id changes through setAdUnitId.
     */
    private NativeAd nativeAd = null;
    /**
     * True from a started request until either load callback; while set, non-refresh loads return
     * early.
     */
    private boolean loading = false;

    /**
     * Checked by postDelayedEvent. forceLoad and loadWithFlag clear it, while refreshAd, reloadAd
     * and an opened ad set it again.
     */
    private boolean postEnabled = true;
    /**
     * Start time in milliseconds, subtracted in both load callbacks to log how long the load took.
     */
    private long loadStartTime = 0;
    /**
     * Subscription to AppEvent, made only when AdConfig was not yet initialized at construction.
     */
    private Disposable disposable;
    /**
     * Bound to the main looper, so delayed events are posted from the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private AdListener adListener;
    private NativeAd.OnNativeAdLoadedListener nativeLoadedListener;

    private String source;
    /**
     * Set at the start of every loadAd call, even one that returns early, and cleared by either
     * load callback. onEventReceived uses it to retry a load attempted before initialization.
     */
    private boolean pendingReload = false;

    /**
     * local cache for {@link NativeAdLoader} instances. which caches the instances by key.
     */
    private static Map<String, NativeAdLoader> loaderCache = new HashMap<>();
    /**
     * Static and shared by all loaders; used as the AdLoader context while it is alive.
     */
    private static Activity currentActivity;

    /**
     * The AppEvent subscription is made only when AdConfig is not yet initialized; once
     * initialized, loads run directly.
     */
    private NativeAdLoader(String key, String adUnitId, @NonNull ExpiringCache<String> cachePolicy) {
        this.cacheKey = key;
        this.adUnitId = adUnitId;
        this.cachePolicy = cachePolicy;
        initListeners();

        if (AdConfig.isInitialized()) {
            return;
        }
        if (disposable == null || disposable.isDisposed()) {
            disposable = RxBus.getInstance().ofType(AppEvent.class)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(event -> onEventReceived(event));
        }
    }

    /**
     * Creates the two callbacks passed to each AdLoader. They read this instance's fields at
     * callback time, not when they are created.
     */
    private void initListeners() {
        nativeLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
            // Reports revenue through AdEventLogger. Ad metadata is read from the held nativeAd
            // field, while the adapter class name comes from the ad passed in. Any exception is
            // printed and swallowed.
            private void onPaidEvent(NativeAd ad, AdValue value) {
                try {
                    AdEventLogger.logPaidEvent(nativeAd.getResponseInfo(), StringDecoder.decode("", ""), cacheKey, adUnitId, source, value);
                    AdEventLogger.logRevenueEvent(value, ad.getResponseInfo() == null ? StringDecoder.decode("", "") : ad.getResponseInfo().getMediationAdapterClassName());
                    AdEventLogger.logAdValue(value, 0.00d);

                    String imgUrl = null;
                    if (nativeAd.getIcon() != null && nativeAd.getIcon().getUri() != null) {
                        imgUrl = nativeAd.getIcon().getUri().toString();
                    }
                    String title = nativeAd.getHeadline();
                    String desc = nativeAd.getBody();


                    // getValueMicros is in millionths of the currency unit, so 380000 means 0.38.
                    // For example, 400000 logs the extra event with icon URL, headline and body,
                    // while 379999 does not.
                    if (value.getValueMicros() >= 380000L) {
                        AdEventLogger.logEventWithPairs(StringDecoder.decode("", ""), new Pair<>(StringDecoder.decode("", ""), StringDecoder.decode("", "")), new Pair<>(StringDecoder.decode("", ""), imgUrl), new Pair<>(StringDecoder.decode("", ""), title), new Pair<>(StringDecoder.decode("", ""), desc));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNativeAdLoaded(@NonNull final NativeAd nativeAd) {
                // If destroy2 removed this loader from loaderCache before the callback arrived,
                // the delivered ad is destroyed instead of kept.
                try {
                    //NativeAdLoader instance has been cleared, do release the ad in callback
                    String cacheKey = cacheKeyFor(NativeAdLoader.this.cacheKey, adUnitId);
                    if (!TextUtils.isEmpty(cacheKey) && loaderCache.get(cacheKey) == null) {
                        nativeAd.destroy();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Clearing both flags lets the next loadAd start, and keeps onEventReceived from
                // reloading again.
                loading = false;
                pendingReload = false;
                NativeAdLoader.this.nativeAd = nativeAd;

                try {
                    long loadTime = System.currentTimeMillis() - loadStartTime;
                    AdEventLogger.logAdTimed(nativeAd.getResponseInfo(), StringDecoder.decode("", ""), cacheKey, adUnitId, loadTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The paid listener is bound to this particular ad object.
                nativeAd.setOnPaidEventListener(adValue -> onPaidEvent(nativeAd, adValue));

                // Passes the larger of the policy timeout and 300000 ms (five minutes). For
                // example, a 60000 ms timeout still gives 300000.
                long expiryTs = Math.max(getRefreshInterval(), 300000L);
                cachePolicy.recordAccessAt(adUnitId, expiryTs);
                postDelayedEvent(AdEvent.create(cacheKey, adUnitId, 2));
            }
        };

        adListener = new AdListener() {

            @Override
            public void onAdClicked() {
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + cacheKey + StringDecoder.decode("", "") + source);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing posts an AdCacheEvent for the unit id only, so it is not tied to the
                // key.
                postDelayedEvent(AdCacheEvent.create(adUnitId));
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + cacheKey + StringDecoder.decode("", "") + source);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Both flags are cleared so that a later load is not blocked by the failed one.
                loading = false;
                pendingReload = false;
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + cacheKey + StringDecoder.decode("", "") + source + StringDecoder.decode("", "") + loadAdError.getMessage());

                postDelayedEvent(AdEvent.create(cacheKey, adUnitId, 4));

                try {
                    long loadTime = System.currentTimeMillis() - loadStartTime;
                    AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""), cacheKey, adUnitId, loadAdError.getCode(), loadTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onAdImpression() {
                // An impression records an access on the cache policy for this unit.
                cachePolicy.recordAccess(adUnitId);
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + cacheKey + StringDecoder.decode("", "") + source);

                try {
                    AdEventLogger.logAdClick(nativeAd.getResponseInfo(), StringDecoder.decode("", ""), cacheKey, adUnitId, source);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded() {
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + cacheKey + StringDecoder.decode("", "") + source);
            }

            @Override
            public void onAdOpened() {
                AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + cacheKey + StringDecoder.decode("", "") + source);
                try {
                    AdEventLogger.logAdRequest(nativeAd.getResponseInfo(), StringDecoder.decode("", ""), cacheKey, adUnitId, source);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The opened ad is dropped without being destroyed. Posting is enabled again, and
                // a refresh load starts so that a new ad replaces it.
                nativeAd = null;
                postEnabled = true;
                postDelayedEvent(AdShowEvent.create(adUnitId));

                loadAd(true);
            }

        };
    }

    /**
     * handles the first {@link AppEvent}: stops listening and retries a load that was still pending.
     */
    private void onEventReceived(AppEvent event) throws Exception {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // A pendingReload that is still set means a loadAd call returned early or never got an
        // answer before this event. It is retried once through reloadOnResume.
        if (pendingReload) {
            pendingReload = false;
            reloadOnResume();
        }
    }

    private static void postEvent(Object event) {
        RxBus.getInstance().post(event);
    }

    /**
     * The activity is static, so it applies to every loader's next AdLoader.
     */
    public static void setActivity(Activity activity) {
        if (currentActivity == activity) {
            return;
        }
        currentActivity = activity;
    }

    /**
     * Loading needs ads enabled and a connected network; both are checked before each public load
     * entry point.
     */
    private boolean canLoad() {
        if (AdConfig.adsDisabled) {
            return false;
        }

        if (!ScreenUtils.isNetworkConnected(AdConfig.appContext)) {
            return false;
        }


        return true;
    }

    /**
     * Uses a non-refresh load, so a held ad that has not expired is reused instead of requested
     * again.
     */
    private void reloadOnResume() {
        if (!AdConfig.isInitialized()) {
            return;
        }

        if (AdConfig.adsDisabled) {
            return;
        }

        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + cacheKey + StringDecoder.decode("", "") + adUnitId);
        loadAd(false);
    }


    /**
     * An empty key falls back to the decimal hash of adUnitId. Two empty-key requests for the same
     * unit id therefore share one loader.
     */
    private static String cacheKeyFor(String cacheKey, String adUnitId) {
        return TextUtils.isEmpty(cacheKey) ? String.valueOf(ObjectsCompat.hash(adUnitId)) : cacheKey;
    }

    /**
     * Falls back to the application context when no activity is set or it has been destroyed.
     */
    public static Context getContext() {
        if (currentActivity == null || currentActivity.isDestroyed()) {
            return AdConfig.appContext;
        }
        return currentActivity == null ? AdConfig.appContext : currentActivity;
    }

    /**
     * A null policy makes a new loader take a clone of AdConfig.defaultCachePolicy.
     */
    public static NativeAdLoader getInstance(String key, String adUnitId) {
        return getInstanceWithPolicy(key, adUnitId, null);
    }

    /**
     * The map lookup is repeated inside the class lock, so a single instance is created per
     * derived key. For an existing loader, adUnitId is overwritten directly: unlike setAdUnitId,
     * the held ad and the loading flag are kept. A given policy is merged through setTimeoutFrom,
     * or adopted if the loader has none.
     */
    public static NativeAdLoader getInstanceWithPolicy(String key, String adUnitId, ExpiringCache<String> cachePolicy) {
        String id = cacheKeyFor(key, adUnitId);

        if (loaderCache.get(id) == null) {
            synchronized (NativeAdLoader.class) {
                if (loaderCache.get(id) == null) {
                    ExpiringCache<String> p = cachePolicy == null ? AdConfig.defaultCachePolicy.clone() : cachePolicy;
                    NativeAdLoader instance = new NativeAdLoader(key, adUnitId, p);
                    loaderCache.put(id, instance);
                    return instance;
                }
            }
        }

        NativeAdLoader loader = loaderCache.get(id);
        if (!Objects.equals(adUnitId, loader.adUnitId)) {
            loader.adUnitId = adUnitId;
        }

        ExpiringCache<String> policy = loader.cachePolicy;
        if (policy != null && cachePolicy != null) {
            loader.cachePolicy = policy.setTimeoutFrom(cachePolicy);
        } else if (policy == null) {
            loader.cachePolicy = cachePolicy;
        }

        return loader;
    }


    /**
     * The flag is checked when the event is queued, not when it is delivered. An event queued
     * before posting was disabled still goes out 100 ms later.
     */
    public void postDelayedEvent(Object event) {
        if (postEnabled) {
            handler.postDelayed(() -> postEvent(event), 100);
        }
    }

    /**
     * force the load of the ad, even if a cached one is still valid.
     * <p>
     * events are not posted until posting is enabled again.
     */
    public void forceLoad() {
        postEnabled = false;
        if (!canLoad()) {
            return;
        }
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(cacheKey).append(StringDecoder.decode("", "")).append(source);

        loadAd(true);
    }


    /**
     * Like forceLoad, but the caller decides whether a valid held ad may be reused.
     */
    public void loadWithFlag(boolean force) {
        postEnabled = false;
        if (!canLoad()) {
            return;
        }

        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", "")).append(cacheKey).append(StringDecoder.decode("", "")).append(source).append(StringDecoder.decode("", "")).append(force);
        loadAd(force);
    }

    /**
     * load the ads.
     * <p>
     * if the ad is already loaded and not expired, don't need to load again.
     *
     * @param refresh refresh ads when true
     */
    protected void loadAd(boolean refresh) {
        pendingReload = true;
        AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + cacheKey + StringDecoder.decode("", "") + adUnitId + StringDecoder.decode("", "") + loading + StringDecoder.decode("", "") + refresh);
        try {
            if (!AdConfig.isInitialized()) {
                return;
            }

            if (AdConfig.adsDisabled) {
                return;
            }

            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }

            if (!refresh && loading) {
                return;
            }


            if (!refresh && !cachePolicy.isExpired(adUnitId) && nativeAd != null) {
                postDelayedEvent(new AdEvent(cacheKey, adUnitId, 1));

                return;
            }

            loadStartTime = System.currentTimeMillis();
            // Videos start muted, and the context is the current activity when it is alive.
            adLoader = new AdLoader.Builder(getContext(), adUnitId)
                    .forNativeAd(nativeLoadedListener)
                    .withAdListener(adListener)
                    .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build())
                    .build();
            AdRequest.Builder builder = new AdRequest.Builder();
            adLoader.loadAd(builder.build());

            loading = true;
            AdEventLogger.logAdState(StringDecoder.decode("", ""), cacheKey, adUnitId);
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
        }
    }

    /**
     * reload the ads.
     */
    public void reloadAd() {
        if (!canLoad()) {
            return;
        }
        postEnabled = true;
        loadAd(true);
    }


    public void setCachePolicy(ExpiringCache<String> cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Checks any id against the policy, not only this loader's adUnitId.
     */
    public boolean isExpired(String id) {
        return cachePolicy.isExpired(id);
    }

    /**
     * set the ad unit id.
     * <p>
     * the held ad is released if the ad unit id is changed
     *
     * @param adUnitId ad unit id
     */
    public void setAdUnitId(String adUnitId) {
        if (adUnitId == null || ObjectsCompat.equals(this.adUnitId, adUnitId)) {
            return;
        }

        this.adUnitId = adUnitId;
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
            this.nativeAd = null;
        }
        // Resetting loading lets the next loadAd start for the new unit right away.
        this.loading = false;

        initListeners();

    }

    /**
     * Only the NativeAd currently held is destroyed and its cache entry removed. Other objects, or
     * an ad this loader no longer holds, are left untouched.
     */
    public void releaseAd(Object ad) {
        try {
            if (!(ad instanceof NativeAd)) {
                return;
            }
            // cached ad is changed, skip
            if (ad != nativeAd) {
                return;
            }
            cachePolicy.remove(adUnitId);
            ((NativeAd) ad).destroy();
            this.nativeAd = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Destroys the held ad, ends the AppEvent subscription and removes this loader from the map.
     * An ad that arrives afterwards is destroyed in onNativeAdLoaded.
     */
    public void destroy2() {
        try {
            if ((nativeAd != null)) {
                nativeAd.destroy();
                nativeAd = null;
            }
            if (disposable != null) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
                disposable = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String key = cacheKeyFor(cacheKey, adUnitId);
            if (loaderCache != null && key != null) {
                loaderCache.remove(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same as refreshAd(true, true). The force argument is not read by refreshAd.
     */
    public void refresh() {
        refreshAd(true, true);
    }

    /**
     * Posting is enabled first. With checkLoadStatus false, nothing else happens. A missing unit
     * id, no held ad, or an expired ad triggers a non-refresh load, which still returns early
     * while a request is running. Otherwise the held ad is announced again.
     */
    public void refreshAd(boolean force, boolean checkLoadStatus) {
        postEnabled = true;
        if (!canLoad()) {
            return;
        }
        if (!checkLoadStatus) {
            return;
        }
        if (TextUtils.isEmpty(adUnitId) || nativeAd == null || cachePolicy.isExpired(adUnitId)) {

            loadAd(false);

            return;
        }

        postDelayedEvent(new AdEvent(cacheKey, adUnitId, 1));
    }


    public NativeAd getNativeAd() {
        return nativeAd;
    }


    /**
     * The policy timeout, also used as the lower-bounded expiry when an ad arrives.
     */
    public long getRefreshInterval() {
        return cachePolicy.getTimeoutMillis();
    }

    /**
     * whether a loaded ad is held and not expired.
     */
    public boolean hasCachedAd() {
        return nativeAd != null && !cachePolicy.isExpired(adUnitId);
    }
}
