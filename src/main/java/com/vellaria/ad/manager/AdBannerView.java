/*
 * Shows an adaptive banner ad in which each instance owns its own AdView, loaded the first time
 * the view becomes visible and then placed in this container. Visibility callbacks run
 * updateAdView. That method loads when needed, copies pendingEntrance (from the XML attribute or
 * setEntrance) into entrance, and sizes the container. Attaching to a window registers the view as
 * a lifecycle observer. When the hosting Activity is finishing, onPause and onDestroy detach the
 * AdView without destroying it. The per-instance listeners log load timing, clicks, impressions
 * and paid events tagged with entrance, and pass them to the Callback of the AdBannerView that
 * holds the AdView.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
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

public class AdBannerView extends FrameLayout implements DefaultLifecycleObserver {
    private static final String tag = StringDecoder.decode("", "");
    /**
     * Null until the first visible updateAdView with a non-empty unit id, and again after
     * destroyAdView(true); the field is public, so code outside this class can reach it.
     */
    public AdView adView = null;
    private Callback callback;

    /**
     * Set by loadAd and cleared by the first impression while the AdView sits in an AdBannerView,
     * so onImpression fires once per load.
     */
    public boolean awaitingImpression = false;

    /**
     * The tag the listeners actually read; it changes only when updateAdView copies
     * pendingEntrance into it.
     */
    public String entrance = StringDecoder.decode("", "");
    /**
     * Holds the value from the XML attribute or from setEntrance until updateAdView copies it into
     * entrance, so a change made while the view is visible applies the next time it becomes
     * visible.
     */
    private String pendingEntrance = StringDecoder.decode("", "");

    /**
     * Per-instance start time for load timing; it is reset after each loaded or failed result.
     */
    private long loadStartTime = 0;

    private boolean fixedHeight = false;


    public AdBannerView(Context context) {
        this(context, null);
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Same flow as the shared-banner version, but it acts only on this instance's AdView. loadAd
     * can return without creating an AdView when the unit id is empty, so the steps below check
     * adView for null, and the load is tried again at the next visibility event.
     */
    private void updateAdView() {
        if (AdConfig.adsDisabled) {
            destroyAdView(true);
            setMinimumHeight(0);
            return;
        }

        if (adView == null) {
            loadAd(getContext());
        }
        // Copied even when the AdView already exists, so events after this visibility carry the
        // latest entrance.
        entrance = pendingEntrance;

        // install
        if (fixedHeight) {
            // Reserves the adaptive height in pixels before the ad loads, so the layout does not
            // jump when it arrives.
            int height = getAdaptiveHeight(getContext());
            setMinimumHeight(height);
            // Only re-parents when the AdView is not already a child here; a View with a parent
            // must be removed first or addView throws.
            if (adView != null && (adView.getParent() != this)) {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                try {
                    addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, height);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            if (adView != null && (adView.getParent() != this)) {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                try {
                    // With WRAP_CONTENT no space is reserved; the container takes its height from
                    // the AdView.
                    addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Pixel width divided by density gives dp, e.g. 1440 px at density 3.5 gives 411 dp, which is
     * passed to the SDK's anchored adaptive size.
     */
    private static AdSize getAdaptiveSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Converts the SDK's dp height back to pixels and truncates, e.g. 60 dp at density 3.5 gives
     * 210 px.
     */
    public static int getAdaptiveHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
        return (int) (adSize.getHeight() * density);
    }

    /**
     * Returns without creating anything when the unit id is null or empty. The context argument is
     * replaced by AdConfig.appContext when that is set, so the AdView is not built on this view's
     * activity.
     */
    private void loadAd(Context context) {
        if (TextUtils.isEmpty(AdConfig.bannerUnitId)) {
            return;
        }
        if (hasSharedContext())
            context = AdConfig.appContext;
        adView = new AdView(context);
        adView.setAdSize(getAdaptiveSize(context));
        adView.setAdUnitId(AdConfig.bannerUnitId);
        adView.setAdListener(adListener);
        adView.setOnPaidEventListener(paidEventListener);
        // Disable the ability for the ad's descendant view hierarchy to receive focus
        adView.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        // Taken just before the request, so the first result event measures the load itself.
        loadStartTime = System.currentTimeMillis();
        awaitingImpression = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        AdEventLogger.logAdState(StringDecoder.decode("", ""), AdConfig.bannerName, AdConfig.bannerUnitId);
    }

    /**
     * Follows the ContextWrapper chain through getBaseContext until it reaches an Activity; e.g. a
     * theme wrapper around an activity yields that activity. It returns null when the chain ends
     * without an Activity.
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
     * Adds a third fallback, the unwrapped Activity, so a view inflated with a wrapped context
     * still finds its lifecycle; if none is found it returns null and no lifecycle events arrive.
     */
    private Lifecycle getLifecycle() {
        if (getParent() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getParent()).getLifecycle();
        } else if (getContext() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getContext()).getLifecycle();
        } else if (getActivity() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getActivity()).getLifecycle();
        }
        return null;
    }

    private void readAttributes(AttributeSet attrs) {
        // The TypedArray has to be released with recycle once the two values are read.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.AdBannerView);
        if (attributes.hasValue(R.styleable.AdBannerView_abn_entrance)) {
            pendingEntrance = attributes.getString(R.styleable.AdBannerView_abn_entrance);
        }
        fixedHeight = attributes.getBoolean(R.styleable.AdBannerView_abn_fixedHeight, false);

        attributes.recycle();
    }

    private boolean hasSharedContext() {
        return AdConfig.appContext != null;
    }

    private void addLifecycleObserver() {
        try {
            Lifecycle host = getLifecycle();
            if (host != null) {
                host.addObserver(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With destroy false the AdView is removed from its parent but kept in the field, so a later
     * updateAdView adds it back without reloading. Both listeners are cleared only in the branch
     * where the AdView had a ViewGroup parent. Any exception is caught and printed.
     */
    private void destroyAdView(boolean destroy) {
        try {
            if (adView != null) {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                    adView.setAdListener(null);
                    adView.setOnPaidEventListener(null);
                }
                if (destroy) {
                    adView.destroy();
                    adView = null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void removeLifecycleObserver() {
        try {
            Lifecycle host = getLifecycle();
            if (host != null) {
                host.removeObserver(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addLifecycleObserver();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters from the lifecycle found by getLifecycle, which checks the parent first, so
        // it resolves the same owner the observer was added to on attach.
        removeLifecycleObserver();
        super.onDetachedFromWindow();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (getActivity() != null && getActivity().isFinishing()) {
            destroyAdView(false);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Runs the same detach as onPause; if onPause already detached the AdView, the call finds
        // no parent and removes nothing.
        if (getActivity() != null && getActivity().isFinishing()) {
            destroyAdView(false);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // From API 24 this reflects the visibility of the whole ancestor chain, so loading waits
        // until the view is actually visible.
        if (isVisible && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Banner view is visible, call updateAdView()
            updateAdView();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        //only call this implementation below Android N, as onVisibilityAggregated(boolean) was added in API 24
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below API 24 the view reacts when it or an ancestor changes to VISIBLE.
            if (visibility == VISIBLE) {
                //Banner view is visible. Call updateAdView() here
                updateAdView();
            }
        }
    }

    /**
     * Belongs to this instance but still finds the owner through adView.getParent(), so callbacks
     * reach a Callback only while the AdView sits inside an AdBannerView.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + AdConfig.bannerUnitId);
            try {
                // Time since loadAd or the previous result; e.g. a start at 2000 ms and a load at
                // 2600 ms gives 600 ms.
                long timed = System.currentTimeMillis() - loadStartTime;
                AdEventLogger.logAdTimed(adView.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.bannerName, AdConfig.bannerUnitId, timed);
                loadStartTime = System.currentTimeMillis();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "") + AdConfig.bannerUnitId);
            try {
                long timed = System.currentTimeMillis() - loadStartTime;
                AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""), AdConfig.bannerName, AdConfig.bannerUnitId, adError.getCode(), timed);
                loadStartTime = System.currentTimeMillis();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (adView != null) {
                if (adView.getParent() instanceof AdBannerView) {
                    AdBannerView parent = ((AdBannerView) adView.getParent());
                    if (parent.callback != null) {
                        parent.callback.onLoadFailed();
                    }
                }
            }
        }

        @Override
        public void onAdOpened() {
            // Code to be executed when an ad opens an overlay that
            // covers the screen.
        }

        @Override
        public void onAdClicked() {
            try {
                AdEventLogger.logAdRequest(adView.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.bannerName, AdConfig.bannerUnitId, entrance);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (adView != null) {
                if (adView.getParent() instanceof AdBannerView) {
                    AdBannerView parent = ((AdBannerView) adView.getParent());
                    if (parent.callback != null) {
                        parent.callback.onClick();
                    }
                }
            }
        }

        @Override
        public void onAdClosed() {
            // Code to be executed when the user is about to return
            // to the app after tapping on an ad.
        }
        @Override
        public void onAdImpression() {
            try {
                AdEventLogger.logAdClick(adView.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.bannerName, AdConfig.bannerUnitId, entrance);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (adView != null) {
                if (adView.getParent() instanceof AdBannerView) {
                    AdBannerView parent = ((AdBannerView) adView.getParent());
                    // The impression is logged every time, but the callback fires only for the
                    // first one after each loadAd.
                    if (awaitingImpression) {
                        awaitingImpression = false;
                        if (parent.callback != null) { // only if first impression
                            parent.callback.onImpression();
                        }
                    }
                }
            }
        }
    };

    /**
     * Logs each paid event three times, tagged with entrance. The mediation adapter name falls
     * back to a fixed string when there is no AdView or no response info.
     */
    private final OnPaidEventListener paidEventListener = new OnPaidEventListener() {
        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            try {
                AdEventLogger.logPaidEvent(adView.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.bannerName, AdConfig.bannerUnitId, entrance, adValue);
                AdEventLogger.logRevenueEvent(adValue, (adView != null && adView.getResponseInfo() != null)
                        ? adView.getResponseInfo().getMediationAdapterClassName() : StringDecoder.decode("", ""));
                AdEventLogger.logAdValue(adValue, 0.0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Only stages the value; listeners keep the old entrance until the next updateAdView.
     */
    public void setEntrance(String entrance) {
        this.pendingEntrance = entrance;
    }

    /**
     * Receives the ad events that this instance's listeners pass on to it.
     */
    public interface Callback {
        void onImpression();
        void onClick();
        void onLoadFailed();
    }
}
