/*
 * Keeps one manager for all ad slots, mapping a key built from the slot id or unit id to an
 * AdController. preload() prepares the secondary slot at once and posts loadMainAd() to run
 * delayMillis later, which prepares the primary slot at most once, guarded by the loading flag. If
 * AdConfig is not initialized yet, preload() only sets pendingFetch, and the first AppEvent from
 * RxBus replays the same secondary-then-primary sequence. The first AdRetryEvent with status 0
 * marks the configuration ready, raises the priority to primary and loads the main ad if that
 * hasn't happened. Each bus subscription disposes itself after its first event.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.welvavik.pressure.bp.StringDecoder;
import com.vellaria.ad.util.AdLogger;
import com.vellaria.ad.util.ThrottledCache;
import com.vellaria.ad.view.NativeViewMulti;

import com.vellaria.ad.events.AdRetryEvent;
import com.vellaria.ad.events.AppEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import com.vellaria.rxutils.RxTransformers;
import com.vellaria.rxutils.RxBus;

public final class AdCacheManager {
    private static AdCacheManager instance;

    private String logTag = StringDecoder.decode("", "");
    private Map<String, AdController> slots;
    private Activity activity;

    private ThrottledCache<String> timeout;
    /**
     * Set by the first loadMainAd() call that passes the config checks; nothing in this class
     * clears it, so the primary slot is prepared at most once.
     */
    private boolean loading = false;
    private boolean configReady = false;

    private Disposable adSubscription;
    private Disposable configSubscription;

    private HashMap<Integer, Integer> slotCounts = new HashMap<>();
    @NativeViewMulti.ModelType
    private Integer priority = NativeViewMulti.ModelType.TYPE_TERTIARY;
    private boolean pendingFetch = false;
    /**
     * Delay between preparing the secondary slot and loading the main ad: 10000 ms, or 10 seconds.
     */
    private long delayMillis = 10000;
    private boolean paused = false;


    private boolean closed = false;


    private AdCacheManager() {
        slots = new HashMap<>();
        subscribeEvents();
    }


    /**
     * Runs from onConfigFetched after a deferred preload(); pendingFetch is already false by then,
     * so if AdConfig still isn't initialized this returns and nothing reschedules it.
     */
    private void preloadDefault() {
        if (!AdConfig.isInitialized()) {
            return;
        }

        if (AdConfig.adsDisabled) {
            return;
        }

        AdLogger.logDebugWithTag(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
                        + AdConfig.secondarySlotId + StringDecoder.decode("", "") + AdConfig.secondaryUnitId);
        AdController secondarySlot = getOrCreateSlot(AdConfig.secondarySlotId, AdConfig.secondaryUnitId, null, NativeViewMulti.ModelType.TYPE_TERTIARY);
        secondarySlot.prepare();

        // new Handler() needs a Looper on the calling thread; without one it throws, the exception
        // is printed, and the main ad is not scheduled.
        try {
            new Handler().postDelayed(() -> loadMainAd(), delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }

        return instance;
    }

    private void subscribeEvents() {
        if (configSubscription == null || configSubscription.isDisposed()) {
            configSubscription = RxBus.getInstance().toObservable(AppEvent.class)
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(this::onConfigFetched);
        }

        if (adSubscription == null || adSubscription.isDisposed()) {
            adSubscription = RxBus.getInstance().toObservable(AdRetryEvent.class)
                    .compose(RxTransformers.applySchedulers())
                    .distinctUntilChanged()
                    .subscribe(this::onAdStatus);
        }
    }

    /**
     * Disposes its own subscription, so only the first AppEvent is handled; it replays the preload
     * only if preload() ran earlier while AdConfig wasn't initialized.
     */
    private void onConfigFetched(AppEvent event) throws Exception {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");

        if (configSubscription != null && !configSubscription.isDisposed()) {
            configSubscription.dispose();
        }

        if (pendingFetch) {
            pendingFetch = false;

            preloadDefault();
        }
    }


    /**
     * Only the first AdRetryEvent is acted on because the subscription is disposed here; if its
     * status is nonzero, configReady stays false and priority stays unchanged.
     */
    private void onAdStatus(AdRetryEvent e) throws Exception {
        if (adSubscription != null && !adSubscription.isDisposed()) {
            adSubscription.dispose();
        }
        StringDecoder.decode("", "");
        new StringBuilder().append(StringDecoder.decode("", ""))
                .append(e.status).append(StringDecoder.decode("", "")).append(e.hasActiveSlots);

        if (e.status == 0) {
            configReady = true;
            priority = NativeViewMulti.ModelType.TYPE_PRIMARY;
            if (!loading) {
                loadMainAd();
                // This is the same key getOrCreateSlot used inside loadMainAd(), so it finds the
                // slot just created; when the main ad was already loading, auto-show is left as it
                // was.
                String adIdKey = keyOf(AdConfig.primarySlotId, AdConfig.primaryUnitId);
                AdController adSlot = slots.get(adIdKey);
                if (adSlot != null) {
                    adSlot.setAutoShow(e.hasActiveSlots);
                }
            }
        }
    }


    /**
     * Stores 1 or 0 instead of incrementing, so marking slot 3 active twice still counts it once.
     */
    public synchronized void setSlotActive(int slot, boolean active) {
        if (active) {
            slotCounts.put(slot, 1);
        } else {
            slotCounts.put(slot, 0);
        }
    }

    /**
     * An empty or null slot id falls back to the hash of the unit id. For example, keyOf("", null)
     * gives "31", because a one-element hash of null is 31, while keyOf("banner", anything) gives
     * "banner".
     */
    public String keyOf(String slotId, String unitId) {
        return TextUtils.isEmpty(slotId) ? String.valueOf(ObjectsCompat.hash(unitId)) : slotId;
    }


    public AdController findSlot(String adId) {
        return slots.get(adId);
    }

    public AdController getSlot(String adId, String unitId, ThrottledCache<String> timeout) {
        return getOrCreateSlot(adId, unitId, timeout, priorityOf(unitId));
    }

    /**
     * Creation is double-checked under a lock on AdController.class. A new slot gets a clone of
     * AdConfig.defaultFilter when no cache is passed, and it returns at once. For an existing
     * slot, a passed cache is merged into its current one through copyFrom, or installed if it had
     * none; a null cache leaves an existing one untouched.
     */
    public AdController getOrCreateSlot(String adId, String unitId, ThrottledCache<String> timeout, @NativeViewMulti.ModelType Integer priority) {
        String adIdKey = keyOf(adId, unitId);
        if (slots.get(adIdKey) == null) {
            synchronized (AdController.class) {
                if (slots.get(adIdKey) == null) {
                    if (timeout == null) {
                        timeout = AdConfig.defaultFilter.clone();
                    }
                    AdController adSlot = new AdController(adId, unitId, timeout, priority);
                    slots.put(adIdKey, adSlot);
                    StringDecoder.decode("", "");
                    new StringBuilder().append(logTag).append(StringDecoder.decode("", ""));
                    return adSlot;
                }
            }
        }

        AdController adSlot = slots.get(adIdKey);

        if (adSlot.getCache() != null && timeout != null) {
            adSlot.setCache(adSlot.getCache().copyFrom(timeout));
        } else if (adSlot.getCache() == null) {
            adSlot.setCache(timeout);
        }

        return adSlot;
    }


    public AdController preloadSlot(String adId, String unitId, String extra) {
        return getOrCreateSlot(adId, unitId, null, NativeViewMulti.ModelType.TYPE_PRIMARY);
    }

    public Context getContext() {
        return activity == null ? AdConfig.appContext : activity;
    }

    public Integer getPriority() {
        return priority;
    }

    public @NativeViewMulti.ModelType
    Integer priorityOf(String unitId) {
        return unitId.equalsIgnoreCase(AdConfig.primaryUnitId) ? NativeViewMulti.ModelType.TYPE_PRIMARY : NativeViewMulti.ModelType.TYPE_TERTIARY;
    }

    /**
     * With slots 1 and 2 set active and slot 3 inactive, the sum is 2 and the result is true; an
     * empty map gives 0 and false.
     */
    public synchronized boolean hasActiveSlots() {
        int cnt = 0;
        for (int count : slotCounts.values()) {
            cnt += count;
        }
        StringDecoder.decode("", "");
        new StringBuilder().append(logTag)
                .append(StringDecoder.decode("", ""))
                .append(cnt);

        return cnt > 0;

    }

    public void setTimeout(long maxAge, long ttl, TimeUnit timeUnit) {
        timeout = new ThrottledCache<String>(maxAge, ttl, timeUnit);
    }

    public void setActivity(Activity activity) {
        if (this.activity == activity)
            return;
        this.activity = activity;
    }

    public boolean isConfigReady() {
        return configReady;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * Takes the map key, so when the slot id was empty, pass the value from keyOf rather than the
     * unit id.
     */
    public void removeSlot(String adId) {
        slots.remove(adId);
    }

    public void preload() {
        if (!AdConfig.isInitialized()) {
            pendingFetch = true;
            AdLogger.logDebugWithTag(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            return;
        }

        if (AdConfig.adsDisabled) {
            return;
        }

        //直接加载secondary，延迟后加载main
        AdController secondarySlot = getOrCreateSlot(AdConfig.secondarySlotId, AdConfig.secondaryUnitId, null, NativeViewMulti.ModelType.TYPE_TERTIARY);
        secondarySlot.prepare();

        AdLogger.logDebugWithTag(
                StringDecoder.decode("", "")
                , StringDecoder.decode("", "") + AdConfig.secondarySlotId + StringDecoder.decode("", "") + AdConfig.secondaryUnitId);


        try {
            new Handler().postDelayed(() -> loadMainAd(), delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that, together with the loading flag, repeated calls prepare the primary
     * slot only once; the flag is set only after both config checks pass, so a call made before
     * initialization can still load later.
     */
    public synchronized void loadMainAd() {

        if (!AdConfig.isInitialized()) {
            AdLogger.logDebugWithTag(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            return;
        }

        if (AdConfig.adsDisabled) {
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        AdController primarySlot = getOrCreateSlot(AdConfig.primarySlotId, AdConfig.primaryUnitId, null, NativeViewMulti.ModelType.TYPE_PRIMARY);
        primarySlot.prepare();
        AdLogger.logDebugWithTag(
                StringDecoder.decode("", "")
                , StringDecoder.decode("", "") + AdConfig.primarySlotId + StringDecoder.decode("", "") + AdConfig.primaryUnitId);
    }


}
