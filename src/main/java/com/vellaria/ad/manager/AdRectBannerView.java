/*
 * Shows one Google Mobile Ads banner sized to this FrameLayout's pixel size, creating and loading
 * it lazily once the view has a nonzero size and is visible. Size and visibility callbacks all go
 * through attachAd, which builds the AdView on first use and moves it into this container. The
 * shared AdListener and paid listener log load timing, clicks, impressions and revenue, then
 * forward events to the Callback of the AdRectBannerView that currently holds the AdView. While
 * attached, the view observes the nearest Lifecycle and releases the ad on pause if its Activity
 * is finishing, and attachAd destroys it when ads are disabled.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.vellaria.ad.util.AdLogger;

import fitness.health.loseweight.R;

public class AdRectBannerView extends FrameLayout implements DefaultLifecycleObserver {
    /**
     * Created lazily by createAdView; it stays null until the container has a nonzero size, and is
     * reset to null only when releaseAd destroys it.
     */
    public AdView adView = null;
    /**
     * Set true each time createAdView starts a load, so onAdImpression fires Callback.onImpression
     * at most once per created AdView; later impression events are only logged.
     */
    public boolean impressionPending = false;

    /**
     * Entrance captured by the last attachAd, or by the XML attribute, and used in click,
     * impression and paid logs; it can lag behind entrance until the ad is attached again.
     */
    public String currentEntrance = StringDecoder.decode("", "");
    /**
     * Entrance requested via setEntrance or the layout attribute; it is copied into
     * currentEntrance only when attachAd runs.
     */
    private String entrance = StringDecoder.decode("", "");

    /**
     * Receives click, first-impression and load-failure events for the banner shown in this
     * container.
     */
    public interface Callback {
        void onImpression();

        void onClick();

        void onFailed();
    }

    /**
     * Wall-clock start of the current load in milliseconds; each load result subtracts it to get
     * the duration and then resets it, so the next result is timed from this one.
     */
    private long lastLoadTime = 0;
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked() {
            // Code to be executed when the user clicks on an ad.
            try {
                AdEventLogger.logAdRequest(adView.getResponseInfo(), StringDecoder.decode("", ""),
                        AdConfig.bannerName, AdConfig.bannerUnitId, currentEntrance);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The callback is looked up on the AdView's current parent, so once releaseAd has
            // removed the AdView from its container no callback fires.
            if (adView == null || !(adView.getParent() instanceof AdRectBannerView)) {
                return;
            }

            AdRectBannerView container = ((AdRectBannerView) adView.getParent());
            if (container.callback != null) {
                container.callback.onClick();
            }
        }

        @Override
        public void onAdClosed() {
            // Code to be executed when the user is about to return
            // to the app after tapping on an ad.
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            // Code to be executed when an ad request fails.
            AdLogger.logDebug(StringDecoder.decode("", ""));
            try {
                // Example: a load started at 10,000 ms that fails at 12,500 ms is logged as 2,500
                // ms together with the error code.
                long elapsedTime = System.currentTimeMillis() - lastLoadTime;
                AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""), AdConfig.bannerName,
                        AdConfig.bannerUnitId, adError.getCode(), elapsedTime);
                lastLoadTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (adView == null || !(adView.getParent() instanceof AdRectBannerView)) {
                return;
            }

            AdRectBannerView container = ((AdRectBannerView) adView.getParent());
            if (container.callback != null) {
                container.callback.onFailed();
            }
        }

        @Override
        public void onAdImpression() {
            try {
                AdEventLogger.logAdClick(adView.getResponseInfo(), StringDecoder.decode("", ""),
                        AdConfig.bannerName, AdConfig.bannerUnitId, currentEntrance);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (adView == null || !(adView.getParent() instanceof AdRectBannerView)) {
                return;
            }

            AdRectBannerView container = ((AdRectBannerView) adView.getParent());
            // Only the first impression after createAdView reaches the callback; the flag is
            // cleared before the call.
            if (impressionPending) {
                impressionPending = false;
                if (container.callback != null) {
                    container.callback.onImpression();
                }
            }
        }

        @Override
        public void onAdLoaded() {
            // Code to be executed when an ad finishes loading.
            AdLogger.logDebug(StringDecoder.decode("", ""));
            try {
                long elapsedTime = System.currentTimeMillis() - lastLoadTime;
                AdEventLogger.logAdTimed(adView.getResponseInfo(), StringDecoder.decode("", ""),
                        AdConfig.bannerName, AdConfig.bannerUnitId, elapsedTime);
                lastLoadTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdOpened() {
            // Code to be executed when an ad opens an overlay that
            // covers the screen.
        }
    };
    private final OnPaidEventListener paidEventListener = new OnPaidEventListener() {
        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            // Handle the paid event information.
            try {
                AdEventLogger.logPaidEvent(adView.getResponseInfo(), StringDecoder.decode("", ""),
                        AdConfig.bannerName, AdConfig.bannerUnitId, currentEntrance, adValue);

                // The mediation adapter class name identifies the serving network for revenue
                // logging; the fallback covers a missing AdView or response info.
                AdEventLogger.logRevenueEvent(adValue, adView != null && adView.getResponseInfo() != null ?
                        adView.getResponseInfo().getMediationAdapterClassName() : StringDecoder.decode("", ""));

                AdEventLogger.logAdValue(adValue, 0.0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Set by the host and may be null; the listeners read it through the AdView's parent container
     * rather than directly.
     */
    private Callback callback;

    public AdRectBannerView(Context context) {
        this(context, null);
    }

    public AdRectBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdRectBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the entrance attribute before any size or visibility callback can reach attachAd.
        readAttributes(attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 设置广告入口名称
     */
    public void setEntrance(String entrance) {
        // Takes effect on the next attachAd, for example after a size change or when the view
        // becomes visible again.
        this.entrance = entrance;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change while visible is the first point where createAdView's nonzero-size check
        // can pass.
        if (getVisibility() == View.VISIBLE) {
            attachAd();
        }
    }

    private void attachAd() {
        // With ads disabled, the AdView is destroyed and the minimum height is dropped to 0 so the
        // slot can collapse.
        if (AdConfig.adsDisabled) {
            releaseAd(true);
            this.setMinimumHeight(0);
            return;
        }
        // This can still leave adView null if the view has no size yet; the null check below
        // handles that case.
        if (this.adView == null) {
            this.createAdView();
        }
        currentEntrance = entrance;
        // An AdView can have only one parent, so it is removed from any previous ViewGroup before
        // being added here to fill this container.
        if (adView != null && adView.getParent() != this) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            try {
                addView(adView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts pixels to dp with truncation; for example, 720x600 px at density 2.0 gives a
     * 360x300 dp AdSize.
     */
    private static AdSize computeAdSize(Context context, int width, int height) {

        // Convert the given pixel size to dp for the ad size.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;

        int adWidth = (int) (width / density);
        int adHeight = (int) (height / density);

        return new AdSize(adWidth, adHeight);
    }

    /**
     * Square ad half the screen width in dp; for example, 1080 px at density 3.0 gives 360 dp, so
     * the AdSize is 180x180.
     */
    private static AdSize computeFixedAdSize(Context context) {
        // Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        adWidth = adWidth / 2;
        return new AdSize(adWidth, adWidth);
    }

    private void createAdView() {
        // Creation waits until both width and height are nonzero; attachAd runs again on later
        // size or visibility changes.
        if (this.getWidth() == 0 || this.getHeight() == 0) {
            return;
        }
        // Uses the shared application context when one is set, otherwise this view's context; the
        // ad size is fixed from the current dimensions and is not recomputed on later resizes,
        // since adView then already exists.
        Context context = hasSharedContext() ? AdConfig.appContext : this.getContext();
        adView = new AdView(context);
        adView.setAdSize(computeAdSize(context, this.getWidth(), this.getHeight()));
        adView.setAdUnitId(AdConfig.bannerUnitId);
        adView.setAdListener(adListener);
        adView.setOnPaidEventListener(paidEventListener);
        // Keeps keyboard focus from moving into the ad's child views.
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The one-shot impression flag is armed and the timer started before loadAd, so the
        // listener sees both.
        impressionPending = true;
        lastLoadTime = System.currentTimeMillis();
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        AdEventLogger.logAdState(StringDecoder.decode("", ""), AdConfig.bannerName,
                AdConfig.bannerUnitId);
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; returns null for a context with no
     * Activity underneath, such as the application context.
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

    private boolean hasSharedContext() {
        return AdConfig.appContext != null;
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.AdRectBannerView);
        if (attributes.hasValue(R.styleable.AdRectBannerView_entrance)) {
            entrance = attributes.getString(R.styleable.AdRectBannerView_entrance);
            this.currentEntrance = this.entrance;
        }
        // A TypedArray must be recycled after reading.
        attributes.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observing starts on attach and stops on detach, so a view removed from the window no
        // longer reacts to pause events.
        registerLifecycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterLifecycle();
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

    /**
     * Checks a LifecycleOwner parent first, then the context itself, then the unwrapped Activity;
     * with none of these the view is never observed and the release on pause never happens.
     */
    private Lifecycle getLifecycle() {
        if (getParent() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getParent()).getLifecycle();
        } else if (getContext() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getContext()).getLifecycle();
        } else if (getActivity() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getActivity()).getLifecycle();
        } else {
            return null;
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityAggregated is only called from API 24 on, so this path covers older devices;
        // the opposite SDK checks keep both methods from attaching on the same device.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && visibility == VISIBLE) {
            attachAd();
        }
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Aggregated visibility takes ancestors into account, so the ad attaches only when the
        // whole view chain is visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isVisible) {
            attachAd();
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Release happens only when the Activity is finishing; forceDestroy is false, so listeners
        // are detached but the AdView object is kept.
        if (getActivity() != null && getActivity().isFinishing()) {
            releaseAd(false);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    /*
    移除广告视图并解绑监听；forceDestroy 为 true 时同时销毁 AdView
     */
    private void releaseAd(boolean forceDestroy) {
        try {
            if (adView != null) {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // Detaching the listeners stops further event callbacks from this AdView.
                adView.setAdListener(null);
                adView.setOnPaidEventListener(null);
                if (forceDestroy) {
                    // Only a forced release destroys the AdView and clears the field, so that
                    // attachAd creates a fresh one next time.
                    adView.destroy();
                    adView = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
