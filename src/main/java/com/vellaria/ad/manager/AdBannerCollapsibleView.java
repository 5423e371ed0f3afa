/*
 * Shows one banner AdView held in static fields and shared by every instance, moving it into
 * whichever instance last became visible. Visibility callbacks run updateAdView, which frees the
 * ad when ads are disabled or the cache policy reports the placement expired, builds and loads a
 * new one when none exists, then re-parents it here. The static listeners log load, impression,
 * click and paid events and forward them to the callback of the instance currently holding the ad.
 * Lifecycle observation uses the context passed to setCurrentContext, which must be a
 * LifecycleOwner.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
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
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.vellaria.ad.util.AdLogger;

import java.util.UUID;

import fitness.health.loseweight.R;

public class AdBannerCollapsibleView extends FrameLayout implements DefaultLifecycleObserver {

    private static final String logTag = StringDecoder.decode("", "");
    private static final int DISPLAY_MODE = 1;
    private static final String placementKey = StringDecoder.decode("", "");

    /**
     * Static, so one AdView serves every instance; the listeners reach it and its current parent
     * through this field.
     */
    public static AdView adView = null;
    /**
     * Set by createAndLoadAd and cleared on the first impression, so the host callback's
     * onImpression and recordAccess run at most once per created AdView even if more impressions
     * arrive.
     */
    public static boolean awaitingImpression = false;
    public static String currentEntrance = StringDecoder.decode("", "");

    /**
     * True from loadAd until the load or failure callback; updateAdView will not discard an
     * expired ad while it is set.
     */
    private static boolean loading;
    private static Context currentContext;


    /**
     * Shared by every AdView built here, so each callback finds the current host through
     * adView.getParent() rather than a captured instance.
     */
    private static final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            loading = false;
            AdLogger.logDebugWithTag(logTag, StringDecoder.decode("", "") + AdConfig.bannerUnitId);
            try {
                // Time since the request or the previous load event; a start of 10000 ms and a
                // load at 10750 ms logs 750.
                long loadTime = System.currentTimeMillis() - loadStartTime;
                ResponseInfo responseInfo = adView.getResponseInfo();
                AdEventLogger.logAdTimed(responseInfo, StringDecoder.decode("", ""), AdConfig.bannerName, AdConfig.bannerUnitId, loadTime);
                loadStartTime = System.currentTimeMillis();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onAdImpression() {
            try {
                ResponseInfo responseInfo = adView.getResponseInfo();
                AdEventLogger.logAdClick(responseInfo, StringDecoder.decode("", ""), AdConfig.bannerName, AdConfig.bannerUnitId, currentEntrance);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Only an AdBannerCollapsibleView host is notified; since updateAdView moves the ad,
            // that is the instance that last showed it, not necessarily the one that created it.
            if (adView != null && adView.getParent() instanceof AdBannerCollapsibleView) {
                AdBannerCollapsibleView collapsibleView = (AdBannerCollapsibleView) adView.getParent();
                if (awaitingImpression) {
                    awaitingImpression = false;
                    if (collapsibleView.callback != null)
                        collapsibleView.callback.onImpression();

                    if (AdConfig.defaultCachePolicy != null) {
                        AdConfig.defaultCachePolicy.recordAccess(StringDecoder.decode("", ""));
                    }

                }
            }

        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            loading = false;
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + AdConfig.bannerUnitId);
            try {
                long loadTime = System.currentTimeMillis() - loadStartTime;
                AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""), AdConfig.bannerName, AdConfig.bannerUnitId, adError.getCode(), loadTime);
                loadStartTime = System.currentTimeMillis();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // After a failure adView stays set, so the next updateAdView keeps it unless the cache
            // policy reports expiry.
            if (adView != null && adView.getParent() instanceof AdBannerCollapsibleView) {
                AdBannerCollapsibleView collapsibleView = (AdBannerCollapsibleView) adView.getParent();
                if (collapsibleView.callback != null)
                    collapsibleView.callback.onLoadFailed();
            }
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdClicked() {
            try {
                ResponseInfo responseInfo = adView.getResponseInfo();
                AdEventLogger.logAdRequest(responseInfo, StringDecoder.decode("", ""), AdConfig.bannerName, AdConfig.bannerUnitId, currentEntrance);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (adView != null && adView.getParent() instanceof AdBannerCollapsibleView) {
                AdBannerCollapsibleView collapsibleView = (AdBannerCollapsibleView) adView.getParent();
                if (collapsibleView.callback != null)
                    collapsibleView.callback.onClick();
            }
        }
    };

    /**
     * Logs each paid event three ways: with placement and entrance, as revenue under the mediation
     * adapter name, and as a raw value with 0.0.
     */
    private static final OnPaidEventListener paidEventListener = new OnPaidEventListener() {
        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            try {
                ResponseInfo responseInfo = adView.getResponseInfo();
                AdEventLogger.logPaidEvent(responseInfo, StringDecoder.decode("", ""), AdConfig.bannerName, AdConfig.bannerUnitId, currentEntrance, adValue);
                String adapterName = adView != null && adView.getResponseInfo() != null
                        ? adView.getResponseInfo().getMediationAdapterClassName()
                        : StringDecoder.decode("", "");
                AdEventLogger.logRevenueEvent(adValue, adapterName);
                AdEventLogger.logAdValue(adValue, 0.0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    private static long loadStartTime = 0;

    /**
     * Copied into the static currentEntrance whenever this instance runs updateAdView, so later
     * logs carry it.
     */
    private String entrance = StringDecoder.decode("", "");
    private boolean useAdaptiveHeight = false;
    private AdEventCallback callback;

    public AdBannerCollapsibleView(Context context) {
        this(context, null);
    }

    public AdBannerCollapsibleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; with null attrs no attribute has a value and the defaults stay.
     */
    public AdBannerCollapsibleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private boolean hasAdConfig() {
        return AdConfig.appContext != null;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only For <= API 23
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (visibility == VISIBLE) {
                updateAdView();
            }
        }

    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Only For >= API 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isVisible) {
                updateAdView();
            }
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Uses the static currentContext, not this view's context; nothing is registered unless
        // setCurrentContext received a LifecycleOwner.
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void unregisterLifecycle() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static Lifecycle getLifecycle() {
        if (currentContext instanceof LifecycleOwner) {
            return ((LifecycleOwner) currentContext).getLifecycle();
        }
        return null;
    }

    /**
     * Always detaches the ad; with destroy it is also freed and the field cleared so the next
     * updateAdView builds a new one, while false keeps it for reuse by another instance.
     */
    private static void releaseAdView(boolean destroy) {
        if (adView != null) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            if (destroy) {
                adView.destroy();
                adView = null;
            }
        }
    }

    /**
     * Runs each time this view becomes visible, applying the disabled flag, expiry, creation and
     * re-parenting in that order.
     */
    private void updateAdView() {
        // Disabled ads free the shared view and drop the reserved height to zero, skipping every
        // later step.
        if (AdConfig.adsDisabled) {
            releaseAdView(true);
            setMinimumHeight(0);
            return;
        }

        // An expired ad is dropped only when no load is in flight, so a pending request is not
        // destroyed before its callbacks arrive.
        if (!loading && AdConfig.defaultCachePolicy != null && AdConfig.defaultCachePolicy.isExpired(placementKey)) {
            AdLogger.logDebugWithTag(logTag, StringDecoder.decode("", ""));
            releaseAdView(true);
        } else {
            AdLogger.logDebugWithTag(logTag, StringDecoder.decode("", ""));
        }

        if (adView == null) {
            AdLogger.logDebugWithTag(logTag, StringDecoder.decode("", ""));
            createAndLoadAd();
        } else {
            AdLogger.logDebugWithTag(logTag, StringDecoder.decode("", ""));
        }

        currentEntrance = entrance;
        if (useAdaptiveHeight) {
            int adHeightPixels = getAdaptiveHeight(getContext());
            setMinimumHeight(adHeightPixels);
            // Skips when this view already hosts the ad; otherwise the ad leaves its old parent
            // first, since a view cannot have two parents.
            if (adView != null && adView.getParent() != this) {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                try {
                    addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, adHeightPixels);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            if (adView != null && adView.getParent() != this) {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                try {
                    addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }
    }

    /**
     * Converts screen width to dp for the anchored adaptive size; 1080 px at density 2.75 gives
     * 392 dp, truncated from 392.7.
     */
    private static AdSize getAdaptiveAdSize(Context context) {
        DisplayMetrics display =
                context.getResources().getDisplayMetrics();
        float density = display.density;
        float adWidthPixels = display.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


    /**
     * Same width as getAdaptiveAdSize, then the size's dp height times density in pixels; a 60 dp
     * height at density 2.75 gives 165 px.
     */
    public static int getAdaptiveHeight(Context context) {
        DisplayMetrics display =
                context.getResources().getDisplayMetrics();
        float density = display.density;
        float adWidthPixels = display.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
        return (int) (adSize.getHeight() * density);
    }

    /**
     * Called only while adView is null, so no earlier AdView is orphaned; stores the new one,
     * attaches the shared listeners and starts the load.
     */
    private void createAndLoadAd() {
        Context context = currentContext != null ? currentContext : getContext();
        adView = new AdView(context);
        adView.setAdSize(getAdaptiveAdSize(context));
        adView.setAdUnitId(AdConfig.bannerUnitId);
        adView.setAdListener(adListener);
        adView.setOnPaidEventListener(paidEventListener);
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        loadStartTime = System.currentTimeMillis();
        awaitingImpression = true;
        Bundle extras = new Bundle();
        extras.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        extras.putString(StringDecoder.decode("", ""), UUID.randomUUID().toString());
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(request);
        AdEventLogger.logAdState(StringDecoder.decode("", ""), AdConfig.bannerName, AdConfig.bannerUnitId);
        // Cleared again by onAdLoaded or onAdFailedToLoad.
        loading = true;
    }

    /**
     * Entrance is replaced only when the attribute is present; the TypedArray must be recycled
     * after reading.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AdapterCollapsibleView);
        if (a.hasValue(R.styleable.AdapterCollapsibleView_entrance)) {
            entrance = a.getString(R.styleable.AdapterCollapsibleView_entrance);
        }
        useAdaptiveHeight = a.getBoolean(R.styleable.AdapterCollapsibleView_useAdaptiveHeight, false);
        a.recycle();
    }

    /**
     * Static, so it applies to every instance; set it before views attach or lifecycle observation
     * is skipped.
     */
    public static void setCurrentContext(Context context) {
        currentContext = context;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (!hasAdConfig()) {
            releaseAdView(true);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    /**
     * Acts only when the host Activity is finishing: with configuration the ad is detached and
     * kept for reuse, otherwise destroyed.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                if (hasAdConfig()) {
                    releaseAdView(false);
                } else {
                    releaseAdView(true);
                }
            }
        }
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    /**
     * Receives events only while this instance is the ad's parent.
     */
    public void setCallback(AdEventCallback callback) {
        this.callback = callback;
    }

    public interface AdEventCallback {
        void onImpression();

        void onClick();

        void onLoadFailed();
    }
}
