/*
 * A FrameLayout placeholder that shows a native AdMob ad taken from a NativeAdLoader, which is
 * keyed by placement id and ad id. Layout attributes set the inflated layout, the refresh
 * interval, auto loading and display flags. Construction resolves the ad id, creates the loader
 * and subscribes to RxBus. Bus events filtered by ad id drive the display: an AdEvent shows the
 * cached ad or reports a click, an AdShowEvent reports a failure, and an AdCacheEvent reports a
 * close, each through AdCallback. Attaching subscribes, starts the refresh timer and observes the
 * lifecycle, and detaching undoes all three.
 */
package com.vellaria.ad.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.vellaria.ad.manager.AdConfig;
import com.vellaria.ad.manager.NativeAdLoader;
import com.vellaria.ad.util.ExpiringCache;
import com.vellaria.ad.util.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.vellaria.ad.events.AdCacheEvent;
import com.vellaria.ad.events.AdDisplayEvent;
import com.vellaria.ad.events.AdEvent;
import com.vellaria.ad.events.AdShowEvent;

import com.vellaria.rxutils.RxBus;

import com.vellaria.rxutils.RxTransformers;

import fitness.health.loseweight.R;

import java.util.concurrent.TimeUnit;

/**
 * the placeholder view of native admob ad
 */
public class NativeView extends FrameLayout implements DefaultLifecycleObserver {
    /**
     * A running timer is non-null and not disposed; both start paths check this, so only one timer
     * runs at a time.
     */
    private Disposable timerSubscription;

    /**
     * Each bus subscription is recreated by subscribeEvents only when it is null or disposed, so
     * attaching again does not stack duplicate handlers.
     */
    private Disposable eventSubscription;
    private Disposable closeSubscription;
    private Disposable adSubscription;

    private final String label = StringDecoder.decode("", "");

    /**
     * Time of the last loadAd or reloadAd, in milliseconds. startRefreshTimer uses it so the first
     * tick waits out the rest of the interval.
     */
    private long lastLoadTime;

    private boolean loaded = false;
    private boolean autoLoad = false;

    /**
     * readAttributes reads this with a default of true. It gates only startTimerIfNeeded;
     * startRefresh ignores it.
     */
    private boolean refreshEnabled = false;

    private boolean compact = false;

    /**
     * ignore further ad events while an ad is shown and the last state was 2
     */
    private boolean keepOnError = false;

    // the placement id of ad
    private String placementId;

    //ad adId/key
    private String adId;

    //refresh interval in milliseconds, -1 when not set in the layout
    private long refreshInterval;

    //entrance the ad is shown from
    private String showEntrance = "";

    //layout id of ad view
    @LayoutRes
    private int layoutId;

    /**
     * Created lazily by createManager and then reused by getManager.
     */
    private NativeAdLoader adManager;

    /**
     * Reused across shows and recreated when its context no longer matches the loader's context.
     */
    private AdNativeView admobView;
    private AdCallback callback;

    /**
     * Compared by identity in showAd, so repopulating the same ad skips onAdShown; a different ad
     * destroys this one first.
     */
    private Object currentAd;

    //the adId of the shown ad, null after a failure or a refresh
    private String lastRequestId = null;

    /**
     * The first successful show also fires onAdLoaded and removes the close view, and the flag is
     * posted with AdDisplayEvent before it is cleared.
     */
    private boolean firstShow = true;
    private boolean fillWidth = false;

    private int closeViewId = -1;

    /**
     * Invoked from bus handlers that observe on the main thread.
     */
    public interface AdCallback {
        void onAdLoaded();

        void onAdFailed();

        void onAdClicked();

        void onAdClosed();

        void onAdShown();
    }

    /**
     * No-op implementations, so callers override only the notifications they need.
     */
    public static class AdCallbackAdapter implements AdCallback {

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdFailed() {

        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdShown() {

        }
    }

    /**
     * Checked for each AdEvent before the ad id filter; false drops the event.
     */
    public interface AdPredicate {
        boolean test();
    }

    /**
     * Holds the type of the last AdEvent passed to showAd and starts at 3. A value of 2, with
     * keepOnError set and an ad shown, makes onViewEvent ignore events.
     */
    private int state = 3;
    /**
     * The interval attribute is in seconds; 30 becomes 30000 ms, while an absent value stays -1
     * for initFromAttributes to replace. An absent layoutId is -1, and onViewEvent then shows
     * nothing.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NativeView);
        layoutId = a.getResourceId(R.styleable.NativeView_layoutId, -1);
        refreshInterval = a.getInt(R.styleable.NativeView_refreshInterval, -1);
        if (refreshInterval != -1) {
            refreshInterval *= 1000;
        }
        autoLoad = a.getBoolean(R.styleable.NativeView_autoLoad, false);
        refreshEnabled = a.getBoolean(R.styleable.NativeView_refreshEnabled, true);
        compact = a.getBoolean(R.styleable.NativeView_compact, false);
        fillWidth = a.getBoolean(R.styleable.NativeView_fillWidth, false);
        placementId = a.getString(R.styleable.NativeView_placementId);
        closeViewId = a.getResourceId(R.styleable.NativeView_closeViewId, -1);
        keepOnError = a.getBoolean(R.styleable.NativeView_keepOnError, false);
        showEntrance = a.getString(R.styleable.NativeView_showEntrance);

        // Returns the TypedArray for reuse, so it must come after every read.
        a.recycle();
    }

    public NativeView(Context context) {
        this(context, null);
    }

    public NativeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read first, because initFromAttributes needs placementId and
     * refreshInterval.
     */
    public NativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initFromAttributes();
    }

    /**
     * In the AdEvent chain the predicate runs on the posting thread, then work moves to the main
     * thread. distinctUntilChanged drops an event equal to the one just before it, and because it
     * runs before the ad id filter, events for other ads also count as the previous one.
     */
    private void subscribeEvents() {
        if (eventSubscription == null || eventSubscription.isDisposed()) {
            eventSubscription = RxBus.getDefault()
                    .toObservable(AdEvent.class)
                    .filter(e -> passesPredicate(e))
                    .observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .filter(adEvent -> this.matchesAdId(adEvent))
                    .subscribe(
                            adEvent -> this.onViewEvent(adEvent),
                            error -> logEventError(error)
                    );
        }

        if (adSubscription == null || adSubscription.isDisposed()) {
            this.adSubscription = RxBus.getDefault().toObservable(AdShowEvent.class)
                    .compose(RxTransformers.applySchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(e -> matchesLoadEvent(e))
                    .subscribe(
                            adEvent -> this.onLoadEvent(adEvent),
                            error -> logLoadError(error)
                    );
        }

        if (closeSubscription == null || closeSubscription.isDisposed()) {
            this.closeSubscription = RxBus.getDefault().toObservable(AdCacheEvent.class)
                    .compose(RxTransformers.applySchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(e -> matchesCloseEvent(e))
                    .subscribe(
                            adEvent -> this.onCloseEvent(adEvent),
                            error -> logViewEventError(error)
                    );
        }
    }

    /**
     * ObjectsCompat.equals treats two nulls as equal, so a view with no adId matches events whose
     * adId is null; the next two matchers behave the same way.
     */
    private boolean matchesCloseEvent(AdCacheEvent e) throws Exception {
        return ObjectsCompat.equals(e.adId, this.adId);
    }

    private boolean matchesLoadEvent(AdShowEvent e) throws Exception {
        return ObjectsCompat.equals(e.adId, this.adId);
    }

    private boolean matchesAdId(AdEvent e) throws Exception {
        return ObjectsCompat.equals(e.adId, this.adId);
    }

    private static void logEventError(Throwable error) throws Exception {

    }

    /**
     * A null predicate lets every event through.
     */
    private boolean passesPredicate(AdEvent e) throws Exception {
        return predicate == null || predicate.test();
    }

    private static void logViewEventError(Throwable error) throws Exception {

    }


    /**
     * Exceptions are caught here, because one escaping onNext would end the RxJava subscription
     * and stop all later events.
     */
    private void onViewEvent(AdEvent adEvent) {
        if (keepOnError && lastRequestId != null && state == 2) {
            //keep the current ad
        } else {
            try {
                if (ObjectsCompat.equals(adEvent.adId, adId)) {
                    if (layoutId == -1) {
                        return;
                    }
                    // type 4 is reported as a click
                    if (adEvent.type == 4) {
                        if (callback != null) {
                            callback.onAdClicked();
                        }
                        return;
                    }
                    showAd(adEvent.type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onCloseEvent(AdCacheEvent event) {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    private static void logLoadError(Throwable error) throws Exception {
    }

    /**
     * Clearing lastRequestId lifts the keepOnError hold, so the next AdEvent can replace the ad.
     */
    private void onLoadEvent(AdShowEvent event) {
        lastRequestId = null;
        if (callback != null) {
            callback.onAdFailed();
        }
    }

    /**
     * With no cached ad, nothing changes, including state. Otherwise the single wrapper view is
     * detached and re-added with the requested size, then repopulated on every call.
     */
    private void showAd(int state) {
        com.google.android.gms.ads.nativead.NativeAd admobAd = getAdmobAd();
        if (admobAd == null) {
            return;
        }

        removeAllViews();

        AdNativeView view = getAdmobView();
        this.state = state;
        if (view != null) {
            if (fillWidth) {
                addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else {
                addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            view.populateAd(admobAd, compact);
            // The same ad object is being repopulated, so it keeps its resources and no display
            // event is posted.
            if (currentAd == admobAd) {
                //no need to call onAdShown
                return;
            }
            destroyCurrentAd();
            currentAd = admobAd;
            lastRequestId = adId;
            onAdShown(view, admobAd);
        }
    }

    /**
     * Frees the native ad being replaced; any other object is ignored.
     */
    private void destroyCurrentAd() {
        if (currentAd instanceof com.google.android.gms.ads.nativead.NativeAd) {
            ((com.google.android.gms.ads.nativead.NativeAd) currentAd).destroy();
        }
    }

    private boolean shouldRefresh(Long aLong) throws Exception {
        return canShow();
    }

    /**
     * Clears lastRequestId so keepOnError does not block the reloaded ad from being shown.
     */
    private void onRefreshTick(Long aLong) throws Exception {
        lastRequestId = null;
        reloadAd();
    }

    private static void logRefreshError(Throwable e) throws Exception {
    }

    /**
     * Subclasses must call super, or the callbacks and the AdDisplayEvent post are lost.
     */
    @CallSuper
    protected void onAdShown(View wrappedView, Object admobAd) {
        if (firstShow) {
            if (callback != null) {
                callback.onAdLoaded();
            }
            if (closeViewId != -1) {
                removeCloseView();
            }
        }
        if (callback != null) {
            callback.onAdShown();
        }
        RxBus.getDefault().post(AdDisplayEvent.create(placementId, lastRequestId, firstShow));
        firstShow = false;
    }

    /**
     * Looks the close view up through the parent's findViewById and removes it from the parent;
     * failures are printed, not thrown.
     */
    private void removeCloseView() {
        try {
            if (getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) getParent();
                View closeView = parent.findViewById(closeViewId);
                if (closeView != null) {
                    parent.removeView(closeView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refresh is allowed only when the view is attached, has a context, and the loader reports the
     * ad expired. It then also needs a lifecycle at least RESUMED, or the screen on when there is
     * no lifecycle. Any exception counts as false.
     */
    private boolean canShow() {
        try {
            if (!ViewCompat.isAttachedToWindow(this)) {
                return false;
            }
            if (getContext() == null) {
                return false;
            }
            if (!getManager().isExpired(adId)) {
                return false;
            }

            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            } else {
                return ScreenUtils.isScreenOn(getContext());
            }
        } catch (Exception e) {
            return false;
        }
    }

    private void startTimerIfNeeded() {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            return;
        }
        if (refreshEnabled && refreshInterval > 0) {
            startRefreshTimer();
        }
    }

    /**
     * onDestroy and onPause tear the view down only while the host activity is finishing, so
     * ordinary pauses keep the ad.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (getActivity() != null && getActivity().isFinishing()) {
            destroyView();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (getActivity() != null && getActivity().isFinishing()) {
            destroyView();
        }
    }

    /**
     * onStart and onStop pair the refresh timer with visibility; onStart still honours
     * refreshEnabled.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        startTimerIfNeeded();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        stopRefresh();
    }

    /**
     * Subscriptions and the timer come back on each attach, because detaching disposes them.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscribeEvents();
        startTimerIfNeeded();
        registerLifecycle();
    }

    /**
     * Teardown runs before super so the subscriptions stop while the view is still attached.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopRefresh();
        unsubscribeAll();
        unregisterLifecycle();
        super.onDetachedFromWindow();
    }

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

    private void unsubscribeAll() {
        if (eventSubscription != null && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }
        if (adSubscription != null && !adSubscription.isDisposed()) {
            adSubscription.dispose();
        }
        if (closeSubscription != null && !closeSubscription.isDisposed()) {
            closeSubscription.dispose();
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; a chain without one yields null.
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

    // lazy create
    private AdNativeView getAdmobView() {
        // With layoutId 0 and no view yet, this returns null and showAd adds nothing.
        if ((admobView == null && layoutId != 0) || (admobView != null && admobView.getContext() != NativeAdLoader.getContext())) {
            // the view is created with the loader's context
            admobView = new AdNativeView(NativeAdLoader.getContext(), layoutId);
        }
        return admobView;
    }

    /**
     * Prefers the parent as lifecycle owner, then the context, then the unwrapped activity.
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

    /**
     * Unlike startTimerIfNeeded, this ignores refreshEnabled and needs only a positive interval.
     */
    public void startRefresh() {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            return;
        }
        if (refreshInterval > 0) {
            startRefreshTimer();
        }
    }

    public void stopRefresh() {
        if (timerSubscription == null || timerSubscription.isDisposed()) {
            return;
        }
        timerSubscription.dispose();
    }

    private void startRefreshTimer() {
        // The first delay is interval + 1 s minus the time since the last load. For example, 30000
        // ms loaded 10000 ms ago waits 21000 ms; a load 40000 ms ago, or none at all, clamps the
        // delay to 0. Ticks run on the main thread and reload only when canShow passes.
        timerSubscription = Observable.interval(
                Math.max(refreshInterval + 1000 - (System.currentTimeMillis() - lastLoadTime), 0),
                refreshInterval,
                TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread())
                .filter(this::shouldRefresh)
                .subscribe(
                        this::onRefreshTick,
                        e -> logRefreshError(e)
                );
    }

    /**
     * Reloads the ad through the ad manager and records the load time
     */
    public void reloadAd() {
        // Setting lastLoadTime here also pushes back the first tick of a timer started later.
        lastLoadTime = System.currentTimeMillis();
        loaded = true;
        getManager().reloadAd();
    }

    /**
     * Requests an ad through the ad manager and records the load time
     */
    public void loadAd() {
        lastLoadTime = System.currentTimeMillis();
        loaded = true;

        // The second argument is true only when a layout is configured.
        getManager().refreshAd(false, layoutId != -1);
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void setIds(String placementId, String adId) {
        this.placementId = placementId;
        this.adId = adId;
    }

    public void setPredicate(AdPredicate predicate) {
        this.predicate = predicate;
    }

    /**
     * Every event passes until setPredicate replaces this.
     */
    private AdPredicate predicate = () -> alwaysTrue();

    private static boolean alwaysTrue() {
        return true;
    }

    /**
     * Creating the loader throws when neither id is set; that error is printed, not rethrown.
     */
    public void setShowEntrance(String where) {
        try {
            showEntrance = where;
            getManager().setSource(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getManager either returns a loader or throws from createManager.
     */
    public NativeAd getAdmobAd() {
        if (getManager() == null) {
            return null;
        }
        return getManager().getNativeAd();
    }

    protected final NativeAdLoader getManager() {
        if (adManager != null) {
            return adManager;
        }
        return createManager();
    }

    /**
     * Without a placementId, no loader is made here and adId stays null until setIds.
     * createManager runs while refreshInterval may still be -1, so in that case the loader
     * receives no cache.
     */
    private void initFromAttributes() {
        if (placementId != null) {
            adId = AdConfig.resolveAdId(placementId);
            NativeAdLoader manager = createManager();
            manager.setSource(showEntrance);
            if (refreshInterval == -1) {
                // set default refresh interval if not set in layout
                refreshInterval = manager.getRefreshInterval();
            }
        }
        subscribeEvents();

        if (autoLoad) {
            loadAd();
        }
    }

    private NativeAdLoader createManager() {
        // The cache lifetime equals the refresh interval; for example, 30000 ms gives a 30-second
        // cache, while -1 gives none.
        ExpiringCache cache = refreshInterval >= 0 ? new ExpiringCache<>(refreshInterval, TimeUnit.MILLISECONDS) : null;
        if (placementId != null || adId != null) {
            adManager = NativeAdLoader.getInstanceWithPolicy(placementId, adId, cache);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("",""));
        }
        return adManager;
    }

    public void forceLoad() {
        getManager().forceLoad();
    }

    /**
     * Reports only whether the loader holds a cached ad, not whether one is shown.
     */
    public final boolean isReady() {
        NativeAdLoader manager = getManager();
        if (manager == null) {
            return false;
        }
        return manager.hasCachedAd();
    }

    /**
     * Releases the shown ad, empties the layout and drops the bus subscriptions.
     */
    public void destroyView() {
        if (admobView != null) {
            admobView.destroyAd();
        }
        removeAllViews();
        unsubscribeAll();
    }
}
