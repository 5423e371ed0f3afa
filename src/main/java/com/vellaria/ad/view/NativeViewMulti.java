/*
 * Hosts a native ad in a FrameLayout and picks which of several ad slots feeds it from the
 * priority that AdCacheManager reports. The constructor reads XML attributes into slot objects,
 * makes one of them active, subscribes to RxBus events for that slot's tag and asks its
 * AdController to try showing. An AdEvent matching the active tag leads to showAdmobAd, which
 * fills an AdNativeView. Attach, detach and lifecycle callbacks start and stop the refresh timer,
 * the event subscriptions and visibility tracking. When priority is not primary, an AdRetryEvent
 * with status 0 switches the view to the primary slot.
 */
package com.vellaria.ad.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.vellaria.ad.manager.AdCacheManager;
import com.vellaria.ad.manager.AdConfig;
import com.vellaria.ad.manager.AdController;
import com.vellaria.ad.util.ScreenUtils;
import com.vellaria.ad.util.ThrottledCache;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.vellaria.ad.events.AdCacheEvent;
import com.vellaria.ad.events.AdDisplayEvent;
import com.vellaria.ad.events.AdEvent;
import com.vellaria.ad.events.AdRetryEvent;
import com.vellaria.ad.events.AdShowEvent;
import com.vellaria.ad.events.AppEvent;
import fitness.health.loseweight.R;
import com.vellaria.rxutils.RxBus;
import com.vellaria.rxutils.RxTransformers;

/**
 * The view registers itself as a lifecycle observer on whatever Lifecycle getLifecycle finds, so
 * onPause, onStart, onResume and onStop below follow that owner rather than the view's own attach
 * state.
 */
public class NativeViewMulti extends FrameLayout implements DefaultLifecycleObserver {

    /**
     * model type
     */
    public @interface ModelType {

        /**
         * modelFor maps these indexes to the three slot fields; any other value gives a null slot.
         */
        int TYPE_PRIMARY = 0;
        int TYPE_SECONDARY = 1;
        int TYPE_TERTIARY = 2;
    }

    /**
     * Replaced in init by the manager's priority; startRefreshTimer compares the two to notice
     * that the priority has become primary.
     */
    @ModelType
    private Integer currentIndex = ModelType.TYPE_TERTIARY;

    /**
     * Per-slot state such as the controller, disposables, timer, view and flags lives on these
     * objects, and activeModel points at the one in use, so most methods dereference activeModel
     * and need it set.
     */
    private NativeAdSlot primaryModel = null;
    private NativeAdSlot secondaryModel = null;
    private NativeAdSlot tertiaryModel = null;
    private NativeAdSlot activeModel = null;
    private Callback callback;

    /**
     * Subscription to AdRetryEvent, created only while priority is not primary and disposed on
     * detach or after a status-0 retry.
     */
    private Disposable eventSubscription;
    /**
     * Kept in fields so onAttachedToWindow can re-add them and onDetachedFromWindow can remove
     * them; both stay null when the slot is not enabled.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Because hashCode reads logTag and showEntrance, the key that setViewAttachedStatus passes to
     * AdCacheManager changes whenever either field changes.
     */
    private String logTag = StringDecoder.decode("", "");

    /**
     * Set from the showEntrance XML attribute (null when absent) and given to the controller as
     * its placement on every attach.
     */
    private String showEntrance = StringDecoder.decode("", "");

    public NativeViewMulti(Context context) {
        this(context, null);
    }

    public NativeViewMulti(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * readAttributes must run first, because the logTag line reads showEntrance and init needs the
     * slots it builds.
     */
    public NativeViewMulti(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        readAttributes(attributeSet);
        logTag = logTag + StringDecoder.decode("", "") + showEntrance + StringDecoder.decode("", "") + hashCode();
        init(context);
    }

    private void readAttributes(AttributeSet attributeSet) {
        // Every slot and showEntrance are read from this one TypedArray, which is recycled only
        // after all reads.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.NativeView);
        initModels(typedArray);
        showEntrance = typedArray.getString(R.styleable.NativeView_showEntrance);
        typedArray.recycle();
    }

    /**
     * setCurrentModel must come first, because subscribeEvents, reloadAd and registerListeners all
     * use activeModel; reloadAd also creates the slot's controller through getAdLoader.
     */
    private void init(Context context) {
        setCurrentModel(AdCacheManager.getInstance().getPriority());
        subscribeEvents();
        reloadAd();
        registerListeners();
    }

    private void registerListeners() {
        // Visibility listeners are added only when the slot's enabled attribute (default true)
        // holds; the retry subscription below is set up either way.
        if (activeModel.enabled) {
            ViewTreeObserver viewTreeObserver = getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Each layout or scroll pass recomputes isOnScreen and reports the result to
                    // the controller's visibility tracker, so the tracker follows scrolling
                    // without polling.
                    if (isOnScreen()) {
                        getAdLoader().getVisibilityTracker().onVisible();
                    } else {
                        getAdLoader().getVisibilityTracker().onHidden();
                    }
                }
            });
            viewTreeObserver.addOnScrollChangedListener(scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (isOnScreen()) {
                        getAdLoader().getVisibilityTracker().onVisible();
                    } else {
                        getAdLoader().getVisibilityTracker().onHidden();
                    }
                }
            });
        }

        subscribeRetryEvent();
    }

    private void subscribeRetryEvent() {
        // Only a non-primary priority waits for a retry. The disposed check keeps calls from both
        // registerListeners and onAttachedToWindow from stacking two subscriptions.
        if (AdCacheManager.getInstance().getPriority() != ModelType.TYPE_PRIMARY) {
            if (eventSubscription == null || eventSubscription.isDisposed()) {
                // distinctUntilChanged drops a retry event equal to the one just before it.
                eventSubscription = RxBus.getInstance().toObservable(AdRetryEvent.class)
                        .compose(RxTransformers.applySchedulers())
                        .distinctUntilChanged()
                        .subscribe(this::handleStateEvent);
            }
        }
    }

    /**
     * On status 0 the retry subscription is disposed before switching, so later retry events
     * cannot trigger a second switch; other statuses are ignored.
     */
    private void handleStateEvent(AdRetryEvent e) throws Exception {
        StringDecoder.decode("", "");
        new StringBuilder().append(logTag).append(StringDecoder.decode("", ""))
                .append(e.status).append(StringDecoder.decode("", "")).append(e.hasActiveSlots);
        if (e.status == 0) {
            if (eventSubscription != null && !eventSubscription.isDisposed()) {
                eventSubscription.dispose();
            }
            // activateModel acts only for TYPE_PRIMARY, which is the index passed here.
            activateModel(ModelType.TYPE_PRIMARY);
        }
    }

    /**
     * Primary and tertiary slots read the same attributes, so they share layout, timeout, interval
     * and flags and differ only in adTag and adUnitId.
     */
    private void applyAttributes(NativeAdSlot slot, TypedArray typedArray) {
        slot.layoutResId = typedArray.getResourceId(R.styleable.NativeView_adLayout, -1);
        slot.timeoutMillis = typedArray.getInt(R.styleable.NativeView_timeout, -1);
        // The XML timeout is in seconds, so 30 becomes 30000 ms. When it is absent or not
        // positive, the default filter's max age is used if that is positive; otherwise the value
        // stays as read.
        if (slot.timeoutMillis > 0) {
            slot.timeoutMillis = slot.timeoutMillis * 1000;
        } else if (AdConfig.defaultFilter != null) {
            long duration = AdConfig.defaultFilter.getMaxAgeMillis();
            if (duration > 0) {
                slot.timeoutMillis = duration;
            }
        }
        // Seconds to milliseconds, so 60 becomes 60000. A value of -1 stays -1, which makes
        // getAdLoader skip the ThrottledCache and startRefreshTimer skip the timer; 0 gets a cache
        // but no timer.
        slot.refreshIntervalMillis = typedArray.getInt(R.styleable.NativeView_refreshInterval, -1);
        if (slot.refreshIntervalMillis != -1) {
            slot.refreshIntervalMillis = slot.refreshIntervalMillis * 1000;
        }
        slot.loading = typedArray.getBoolean(R.styleable.NativeView_loading, false);
        slot.loaded = typedArray.getBoolean(R.styleable.NativeView_loaded, true);
        slot.failed = typedArray.getBoolean(R.styleable.NativeView_failed, false);
        slot.paused = typedArray.getBoolean(R.styleable.NativeView_paused, false);
        // Id of a view in the parent that removeAdView deletes after a visible show; -1 disables
        // that removal.
        slot.closeViewId = typedArray.getResourceId(R.styleable.NativeView_selectedIndex, -1);
        slot.shown = typedArray.getBoolean(R.styleable.NativeView_shown, false);
        slot.showEntrance = typedArray.getString(R.styleable.NativeView_showEntrance);
        slot.enabled = typedArray.getBoolean(R.styleable.NativeView_enabled, true);
    }

    /**
     * False only when AdCacheManager handed back no controller; getAdLoader throws rather than
     * returning null when both keys are null.
     */
    public final boolean isReady() {
        AdController adController = getAdLoader();
        if (adController == null) {
            return false;
        }
        return adController.isReady();
    }

    /**
     * The callback and the close-view removal run only while the slot's visible flag is set. The
     * display event is posted either way, and the flag is then cleared, so a later show skips the
     * callback unless something sets it again.
     */
    @CallSuper
    protected void notifyAdShown(View view, Object nativeAd) {
        if (activeModel.visible) {
            if (callback != null) {
                callback.onAdShown();
            }
            if (activeModel.closeViewId != -1) {
                removeAdView();
            }
        }

        RxBus.getInstance().post(AdDisplayEvent.create(activeModel.adUnitId, activeModel.source, activeModel.visible));
        // mark as not visible
        activeModel.visible = false;
    }

    /**
     * Delegates to the active slot's controller, creating it first if needed.
     */
    public void loadAd() {
        getAdLoader().show();
    }

    /**
     * Stamps lastShownTime and forces the controller to refresh; both the refresh timer and
     * AppEvent handling use this path.
     */
    public void loadNow() {
        StringDecoder.decode("", "");
        new StringBuilder().append(logTag).append(StringDecoder.decode("", ""));
        activeModel.lastShownTime = System.currentTimeMillis();
        getAdLoader().refresh();
    }

    /**
     * Changes only the active slot. getAdLoader builds a controller only while adController is
     * null, so a controller already made keeps being used, while event matching uses the new adTag
     * at once.
     */
    public void setAdKeys(String adUnitId, String tag) {
        activeModel.adUnitId = adUnitId;
        activeModel.adTag = tag;
    }

    /**
     * With no predicate set, every AdEvent passes. The check runs on the posting thread, because
     * this filter sits before observeOn in subscribeEvents.
     */
    private boolean passesPredicate(AdEvent e) throws Exception {
        ShowPredicate predicate = activeModel.visibilityCheck;
        return predicate == null || predicate.canShow();
    }

    /**
     * Once the slot is marked shown and an ad with event type 2 has been placed (source set),
     * further load events are ignored until onRefreshTick or handleAdLoaded clears source.
     */
    private void handleLoadEvent(AdEvent e) {
        StringDecoder.decode("", "");
        new StringBuilder().append(logTag).append(StringDecoder.decode("", ""))
                .append(activeModel.adUnitId).append(StringDecoder.decode("", "")).append(activeModel.shown)
                .append(StringDecoder.decode("", ""))
                .append(activeModel.source != null).append(StringDecoder.decode("", "")).append(activeModel.lastEventType);
        if (activeModel.shown && (activeModel.source != null) && (activeModel.lastEventType == 2)) {
            return;
        }
        // Exceptions are printed here instead of rethrown, so one failing event does not end the
        // AdEvent subscription.
        try {
            // ObjectsCompat.equals treats two nulls as equal, so an event with a null adId matches
            // a slot whose adTag is null.
            if (ObjectsCompat.equals(e.adId, activeModel.adTag)) {
                // A slot without an adLayout resource has nothing to inflate, so matching events
                // are dropped.
                if (activeModel.layoutResId == -1) {
                    return;
                }
                // Type 4 only reports unavailability through the callback; every other type goes
                // to showAdmobAd, which records it as lastEventType.
                if (e.type == 4) {
                    if (callback != null) {
                        callback.onAdUnavailable();
                    }
                    return;
                }
                showAdmobAd(e.type);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * These empty error consumers swallow stream errors. An error still ends that stream, and its
     * disposable then reports disposed, so the next subscribeEvents call builds a new one.
     */
    private static void ignoreLoadError(Throwable th1) throws Exception {
    }

    private static void ignoreCloseError(Throwable th1) throws Exception {
    }

    private void handleAdClosed(AdCacheEvent iAdEvent) {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    private static void ignoreAdError(Throwable th1) throws Exception {
    }

    private static void ignoreDisplayError(Throwable th1) throws Exception {
    }

    /**
     * Returns the controller's current NativeAd, or null when there is no controller.
     */
    public NativeAd getAdmobAd() {
        if (getAdLoader() == null) {
            return null;
        }
        return getAdLoader().getNativeAd();
    }

    /**
     * Built from logTag and showEntrance; it serves as the slot key in setViewAttachedStatus.
     */
    @Override
    public int hashCode() {
        return ObjectsCompat.hash(logTag, showEntrance);
    }

    private boolean isCurrentEvent(AdEvent e) throws Exception {
        return ObjectsCompat.equals(e.adId, activeModel.adTag);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing each listener before adding it keeps a repeated attach from registering it
        // twice. Null listeners mean the slot was not enabled.
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
        StringDecoder.decode("", "");
        new StringBuilder().append(logTag).append(StringDecoder.decode("", ""));
        // Resubscribes everything detach tore down, marks this view active in the manager, then
        // passes the placement and reports it visible.
        subscribeEvents();
        subscribeRetryEvent();
        startRefreshTimer();
        registerLifecycle();
        setViewAttachedStatus(true);
        getAdLoader().setPlacement(showEntrance);
        getAdLoader().getVisibilityTracker().onVisible();
    }

    /**
     * If the manager's priority has become primary while another slot is active, this switches
     * slots instead. activateModel calls back here, and the indexes then match, so the second pass
     * starts the primary slot's timer.
     */
    private void startRefreshTimer() {
        Integer priority = AdCacheManager.getInstance().getPriority();
        if (!Objects.equals(priority, currentIndex)) {
            //switch to first one first
            if (priority == ModelType.TYPE_PRIMARY) {
                activateModel(priority);
                return;
            }
        }
        // A timer already running for this slot is kept rather than duplicated.
        if (activeModel.refreshTimerDisposable != null && !activeModel.refreshTimerDisposable.isDisposed()) {
            return;
        }

        // The first tick comes after 10 s and later ticks every interval plus 1 s: a 60000 ms
        // interval ticks at 10 s, 71 s, 132 s and so on. A tick leads to a reload only when
        // canDisplay holds.
        if (activeModel.loaded && activeModel.refreshIntervalMillis > 0) {
            activeModel.refreshTimerDisposable = Observable.interval(10 * 1000, activeModel.refreshIntervalMillis + 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .filter(this::shouldRefresh)
                    .subscribe(this::onRefreshTick, NativeViewMulti::ignoreTimerError);
        }

    }

    private boolean shouldRefresh(Long tick) throws Exception {
        return canDisplay();
    }

    /**
     * Clearing source lifts the shown-and-type-2 guard in handleLoadEvent, so the refreshed ad can
     * be placed.
     */
    private void onRefreshTick(Long tick) throws Exception {
        activeModel.source = null;
        loadNow();
    }

    private static void ignoreTimerError(Throwable th1) throws Exception {
    }

    /**
     * Ordering matters. The outgoing slot's subscriptions, timer and tracker tag are released
     * while activeModel still points at it. setCurrentModel then clears that slot's controller, so
     * the getAdLoader calls after it build the primary slot's controller before the tag is added,
     * the show is tried and new subscriptions start.
     */
    private void activateModel(@ModelType Integer index) {
        if (index == ModelType.TYPE_PRIMARY) {
            StringDecoder.decode("", "");
            new StringBuilder().append(logTag).append(StringDecoder.decode("", ""))
                    .append(index).append(" ").append(activeModel.adUnitId);
            disposeSubscriptions();
            stopRefreshTimer();
            getAdLoader().getVisibilityTracker().removeTag(activeModel.adTag);
            setCurrentModel(index);
            getAdLoader().getVisibilityTracker().addTag(activeModel.adTag);
            getAdLoader().tryShow(false, activeModel.layoutResId != -1);

            subscribeEvents();
            startRefreshTimer();
        }
    }

    private void stopRefreshTimer() {
        if (activeModel.refreshTimerDisposable != null && !activeModel.refreshTimerDisposable.isDisposed()) {
            activeModel.refreshTimerDisposable.dispose();
        }
    }

    /**
     * Disposes only the active slot's four event streams; the refresh timer and retry subscription
     * are stopped elsewhere.
     */
    private void disposeSubscriptions() {
        if (activeModel.requestDisposable != null && !activeModel.requestDisposable.isDisposed()) {
            activeModel.requestDisposable.dispose();
        }
        if (activeModel.showEventDisposable != null && !activeModel.showEventDisposable.isDisposed()) {
            activeModel.showEventDisposable.dispose();
        }
        if (activeModel.closeEventDisposable != null && !activeModel.closeEventDisposable.isDisposed()) {
            activeModel.closeEventDisposable.dispose();
        }
        if (activeModel.appEventDisposable != null && !activeModel.appEventDisposable.isDisposed()) {
            activeModel.appEventDisposable.dispose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        StringDecoder.decode("", "");
        new StringBuilder().append(logTag).append(StringDecoder.decode("", ""));
        stopRefreshTimer();
        disposeSubscriptions();
        // The retry subscription is dropped too; onAttachedToWindow creates it again if priority
        // is still not primary.
        if (eventSubscription != null && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }
        unregisterLifecycle();
        // The view is marked inactive before the hasActiveSlots check below, so the tracker is
        // told hidden only when no other attached view remains active.
        setViewAttachedStatus(false);
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (!AdCacheManager.getInstance().hasActiveSlots()) {
            getAdLoader().getVisibilityTracker().onHidden();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Lookup failures are printed and the view carries on without lifecycle callbacks.
     * LifecycleRegistry ignores an observer that is already added, so repeated attaches do not
     * double-register.
     */
    private void registerLifecycle() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterLifecycle() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resources are released only when the hosting activity is finishing; an ordinary pause keeps
     * the ad.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner lifecycleOwner) {
        if (getActivity() != null && getActivity().isFinishing()) {
            StringDecoder.decode("", "");
            new StringBuilder().append(logTag)
                    .append(StringDecoder.decode("", ""));
            release();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        StringDecoder.decode("", "");
        new StringBuilder().append(logTag).append(StringDecoder.decode("", ""));
        getAdLoader().getVisibilityTracker().onVisible();
    }

    /**
     * The timer restarts on start, but the tracker hears visible only while some view is marked
     * active in the manager.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner lifecycleOwner) {
        StringDecoder.decode("", "");
        new StringBuilder().append(logTag).append(StringDecoder.decode("", ""));
        startRefreshTimer();
        if (AdCacheManager.getInstance().hasActiveSlots()) {
            getAdLoader().getVisibilityTracker().onVisible();
        }
    }

    /**
     * Stopping halts the refresh timer and tells the tracker the ad is hidden, whatever other
     * views are doing.
     */
    @Override
    public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
        StringDecoder.decode("", "");
        new StringBuilder().append(logTag).append(StringDecoder.decode("", ""));
        stopRefreshTimer();
        getAdLoader().getVisibilityTracker().onHidden();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    /**
     * Lazily creates the slot's controller and caches it on the slot. A ThrottledCache built from
     * timeout and interval is passed when the interval is 0 or more. The method throws
     * IllegalArgumentException when both adUnitId and adTag are null.
     */
    protected final AdController getAdLoader() {
        AdController adController = activeModel.adController;
        if (adController != null) {
            return adController;
        }
        NativeAdSlot slot = activeModel;
        ThrottledCache<String> throttledCache = null;
        if (slot.refreshIntervalMillis >= 0) {
            throttledCache = new ThrottledCache<>(slot.timeoutMillis, slot.refreshIntervalMillis, TimeUnit.MILLISECONDS);
        }
        NativeAdSlot currentSlot = activeModel;
        if (currentSlot.adUnitId == null && currentSlot.adTag == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        activeModel.adController = AdCacheManager.getInstance().getSlot(activeModel.adUnitId, activeModel.adTag, throttledCache);
        return activeModel.adController;
    }

    /**
     * Vertical check only. The view counts as on screen when its screen top is at or above the
     * root's drawing-rect bottom and its bottom is at or below that rect's top. With a rect from 0
     * to 1920, a top of 2000 fails, and a top of -300 with height 200 fails because -100 is below
     * 0.
     */
    public boolean isOnScreen() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        getRootView().getDrawingRect(rect);
        int[] location = new int[2];
        getLocationOnScreen(location);
        int top = location[1];
        int height = getHeight();
        return top <= rect.bottom && height + top >= rect.top;
    }

    /**
     * When the old view is already in a parent, children are replaced and the new view is filled
     * at once if an ad exists; otherwise the view is only stored for the next showAdmobAd.
     * getAdmobView may still replace it when its context differs from the manager's.
     */
    @Deprecated
    public void setAdmobView(AdNativeView admobView) {
        try {
            // has old content
            if (activeModel.adView != null && activeModel.adView.getParent() != null) {
                removeAllViews();
                activeModel.adView = admobView;
                if (getAdmobAd() != null) {
                    addView(activeModel.adView);
                    activeModel.adView.populateAd(getAdmobAd(), activeModel.failed);
                }
            } else {
                activeModel.adView = admobView;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The argument is applied as a background resource id on the view with id nativeButton;
     * getAdmobView may create the ad view just to do this. Failures are printed.
     */
    public void setNativeButtonColor(int buttonColor) {
        try {
            if (getAdmobView() != null) {
                getAdmobView().findViewById(R.id.nativeButton).setBackgroundResource(buttonColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored on the active slot only, so the predicate does not carry over when activateModel
     * switches slots.
     */
    public void setPredicate(ShowPredicate predicate) {
        activeModel.visibilityCheck = predicate;
    }

    public void setShowEntrance(String showEntrance) {
        try {
            this.showEntrance = showEntrance;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseHook() {
        // NO-OP
    }

    /**
     * Destroys the ad held by the view, clears children and disposes the active slot's event
     * streams; the refresh timer and retry subscription are left to stopRefreshTimer and
     * onDetachedFromWindow.
     */
    public void release() {
        if (activeModel.adView != null) {
            activeModel.adView.destroyAd();
        }
        removeAllViews();
        disposeSubscriptions();
    }

    /**
     * Resets lastShownTime and asks the controller to try showing, passing whether the slot has a
     * layout to inflate.
     */
    public void reloadAd() {
        StringDecoder.decode("", "");
        new StringBuilder().append(logTag).append(" ").append(activeModel.adUnitId).append(StringDecoder.decode("", ""));
        activeModel.lastShownTime = System.currentTimeMillis();
        getAdLoader().tryShow(false, activeModel.layoutResId != -1);
    }

    /**
     * A do-nothing Callback, so callers can override just the events they need.
     */
    public static class EmptyCallback implements Callback {

        @Override
        public void onAdShown() {
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdUnavailable() {
        }

        @Override
        public void onAdClosed() {
        }
    }

    /**
     * Clears the outgoing slot's controller so getAdLoader rebuilds it if that slot is activated
     * again. The new active slot is null when the index is unknown or that slot was never created.
     */
    private void setCurrentModel(@ModelType Integer index) {
        if (activeModel != null) {
            activeModel.adController = null;
        }
        currentIndex = index;
        activeModel = modelFor(index);
        StringDecoder.decode("", "");
        new StringBuilder().append(logTag).append(StringDecoder.decode("", "")).append(index)
                .append(StringDecoder.decode("", "")).append(activeModel == null);
    }

    /**
     * Registers this view as active or inactive in the manager under hashCode and toggles
     * auto-show on every slot controller that already exists.
     */
    private void setViewAttachedStatus(boolean attached) {
        AdCacheManager.getInstance().setSlotActive(hashCode(), attached);
        if (primaryModel != null && primaryModel.adController != null) {
            primaryModel.adController.setAutoShow(attached);
        }
        if (secondaryModel != null && secondaryModel.adController != null) {
            secondaryModel.adController.setAutoShow(attached);
        }
        if (tertiaryModel != null && tertiaryModel.adController != null) {
            tertiaryModel.adController.setAutoShow(attached);
        }
    }

    /**
     * findViewById searches the parent's whole subtree, but removeView takes effect only when the
     * found view is a direct child of the parent.
     */
    private void removeAdView() {
        try {
            if (getParent() instanceof ViewGroup) {
                ViewGroup parentViewGroup = (ViewGroup) getParent();
                View childViewAdItem = parentViewGroup.findViewById(activeModel.closeViewId);
                if (childViewAdItem != null) {
                    parentViewGroup.removeView(childViewAdItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks in order at the parent, the context, and then the Activity unwrapped from the context;
     * null means none is a LifecycleOwner, and canDisplay then falls back to screen state.
     */
    private Lifecycle getLifecycle() {
        if (getParent() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getParent()).getLifecycle();
        }
        if (getContext() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getContext()).getLifecycle();
        }
        if (getActivity() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getActivity()).getLifecycle();
        }
        return null;
    }

    public interface Callback {

        void onAdShown();

        void onAdLoaded();

        void onAdUnavailable();

        void onAdClosed();
    }

    /**
     * Consulted for every AdEvent before it reaches this view; returning false drops the event.
     */
    public interface ShowPredicate {

        boolean canShow();
    }

    /**
     * Destroys the ad shown before, which showAdmobAd keeps in tag, before a new one replaces it.
     */
    private void destroyNativeAd() {
        if (activeModel.tag instanceof NativeAd) {
            ((NativeAd) activeModel.tag).destroy();
        }
    }

    /**
     * Children are cleared even when no view can be built, which leaves the container empty. The
     * paused flag picks MATCH_PARENT over WRAP_CONTENT. The view is refilled on every call, but
     * destroying the previous ad, recording source and notifyAdShown happen only for a new
     * NativeAd instance.
     */
    private void showAdmobAd(int eventType) {
        NativeAd nativeAd = getAdmobAd();
        if (nativeAd == null) return;
        removeAllViews();

        AdNativeView admobView = getAdmobView();
        activeModel.lastEventType = eventType;
        if (admobView == null) return;
        if (activeModel.paused) {
            addView(admobView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            addView(admobView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        admobView.populateAd(nativeAd, activeModel.failed);
        if (activeModel.tag == nativeAd) {
            return;
        }
        destroyNativeAd();
        activeModel.tag = nativeAd;
        activeModel.source = activeModel.adTag;
        notifyAdShown(admobView, nativeAd);
    }

    private AdNativeView getAdmobView() {
        // A new view is built when none exists and the layout id is not 0, or when the existing
        // view's context differs from the manager's context. The view always uses the manager's
        // context, not this view's.
        if (activeModel.adView == null && activeModel.layoutResId != 0 || activeModel.adView != null && activeModel.adView.getContext() != AdCacheManager.getInstance().getContext()) {
            activeModel.adView = new AdNativeView(AdCacheManager.getInstance().getContext(), activeModel.layoutResId);
        }
        return activeModel.adView;
    }

    /**
     * Walks the ContextWrapper chain through base contexts and returns the first Activity; null
     * when the chain ends without one.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A slot exists only when AdConfig gives its tag. The tertiary slot takes
     * AdConfig.secondaryUnitId as tag and the tertiaryAdUnitId attribute as unit id. The null
     * checks leave existing slots untouched on a repeated call.
     */
    private void initModels(TypedArray typedArray) {
        String primaryTag = AdConfig.primaryUnitId;
        if (primaryModel == null && !TextUtils.isEmpty(primaryTag)) {
            primaryModel = new NativeAdSlot();
            primaryModel.adTag = primaryTag;
            primaryModel.adUnitId = typedArray.getString(R.styleable.NativeView_primaryAdUnitId);
            applyAttributes(primaryModel, typedArray);
        }
        String tertiaryTag = AdConfig.secondaryUnitId;
        if (tertiaryModel == null && !TextUtils.isEmpty(tertiaryTag)) {
            tertiaryModel = new NativeAdSlot();
            tertiaryModel.adTag = tertiaryTag;
            tertiaryModel.adUnitId = typedArray.getString(R.styleable.NativeView_tertiaryAdUnitId);
            applyAttributes(tertiaryModel, typedArray);
        }
    }

    private NativeAdSlot modelFor(@ModelType Integer index) {
        if (index == ModelType.TYPE_PRIMARY) {
            return primaryModel;
        } else if (index == ModelType.TYPE_SECONDARY) {
            return secondaryModel;
        } else if (index == ModelType.TYPE_TERTIARY) {
            return tertiaryModel;
        }
        StringDecoder.decode("", "");
        new StringBuilder().append(logTag).append(StringDecoder.decode("", "")).append(index);
        return null;
    }

    /**
     * Clearing source lets the next matching load event place an ad even when the slot is marked
     * shown.
     */
    private void handleAdLoaded(AdShowEvent e) {
        activeModel.source = null;
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    private boolean matchesAdEvent(AdShowEvent e) throws Exception {
        return ObjectsCompat.equals(e.adId, activeModel.adTag);
    }

    private boolean matchesCloseEvent(AdCacheEvent e) throws Exception {
        return ObjectsCompat.equals(e.adId, activeModel.adTag);
    }

    /**
     * Gate for refresh ticks. The view must be attached, the lifecycle at least RESUMED (or the
     * screen on when there is no lifecycle), the controller expired, the view on screen, and some
     * view active in the manager. Any exception yields false.
     */
    private boolean canDisplay() {
        try {
            if (!ViewCompat.isAttachedToWindow(this)) {
                //not attached
                return false;
            }
            Context context = getContext();
            if (context == null) {
                //view has already gone
                return false;
            }
            //check lifecycle
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // Background!
                    return false;
                }
            } else if (!ScreenUtils.isScreenOn(getContext())) {
                return false;
            }
            AdController adController = getAdLoader();
            if (!adController.isExpired()) {
                StringDecoder.decode("", "");
                new StringBuilder().append(logTag)
                        .append(StringDecoder.decode("", ""));
                return false;
            }
            if (!isOnScreen()) {
                StringDecoder.decode("", "");
                new StringBuilder().append(logTag)
                        .append(StringDecoder.decode("", ""));
                return false;
            }
            return AdCacheManager.getInstance().hasActiveSlots();
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Each of the four streams is rebuilt only when missing or disposed, so repeated calls from
     * attach, activation and init do not stack subscriptions; all are stored on the active slot.
     */
    private void subscribeEvents() {
        if (activeModel == null) {
            StringDecoder.decode("", "");
            new StringBuilder().append(logTag).append(StringDecoder.decode("", ""));
            return;
        }
        //ad slot events
        if (activeModel.requestDisposable == null || activeModel.requestDisposable.isDisposed()) {
            // The predicate runs before the main-thread hop. distinctUntilChanged compares events
            // of every tag, before the tag filter, so a duplicate of any previous event is
            // dropped.
            activeModel.requestDisposable = RxBus.getInstance().toObservable(AdEvent.class)
                    .filter(this::passesPredicate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .filter(this::isCurrentEvent)
                    .subscribe(this::handleLoadEvent, NativeViewMulti::ignoreLoadError);
        }
        if (activeModel.showEventDisposable == null || activeModel.showEventDisposable.isDisposed()) {
            activeModel.showEventDisposable = RxBus.getInstance().toObservable(AdShowEvent.class)
                    .compose(RxTransformers.apply())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(this::matchesAdEvent)
                    .subscribe(this::handleAdLoaded, NativeViewMulti::ignoreAdError);
        }
        if (activeModel.closeEventDisposable == null || activeModel.closeEventDisposable.isDisposed()) {
            activeModel.closeEventDisposable = RxBus.getInstance().toObservable(AdCacheEvent.class)
                    .compose(RxTransformers.apply())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(this::matchesCloseEvent)
                    .subscribe(this::handleAdClosed, NativeViewMulti::ignoreCloseError);
        }
        if (activeModel.appEventDisposable == null || activeModel.appEventDisposable.isDisposed()) {
            activeModel.appEventDisposable = RxBus.getInstance().toObservable(AppEvent.class)
                    .compose(RxTransformers.apply())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleRefreshEvent, NativeViewMulti::ignoreDisplayError);
        }
    }

    /**
     * Any AppEvent triggers loadNow, but only when the slot's loading attribute (default false) is
     * set.
     */
    private void handleRefreshEvent(AppEvent adEvent) throws Exception {
        StringDecoder.decode("", "");
        new StringBuilder().append(logTag).append(StringDecoder.decode("", ""))
                .append(activeModel.adUnitId).append(" ").append(activeModel.adTag);
        if (activeModel.loading) {
            StringDecoder.decode("", "");
            new StringBuilder().append(logTag)
                    .append(StringDecoder.decode("", ""));
            loadNow();
        }
    }
}
