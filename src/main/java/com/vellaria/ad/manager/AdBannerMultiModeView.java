/*
 * Shows a single AdMob banner inside a FrameLayout, requesting a primary ad unit first and
 * requesting a secondary unit only when the primary fails to load. The constructor reads unit ids,
 * placements, the entrance tag and display flags from XML attributes, then may start the primary
 * request. The two AdView references and the loaded flag are static, so every instance shares
 * them; the attach methods move an existing AdView from whatever parent holds it into this view
 * when this view becomes visible. Each load, attach and load callback first checks
 * AdConfig.adsDisabled, which releases the ads, and then canShowAd, which only hides them.
 * Listeners reserve the ad's height, destroy the other attached unit on success, toggle an
 * optional container, notify an AdStatusCallback and report timing, impression, click and revenue
 * events to AdEventLogger.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fitness.health.loseweight.R;
import com.welvavik.pressure.bp.StringDecoder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.vellaria.ad.util.AdLogger;

public class AdBannerMultiModeView extends FrameLayout {

    /**
     * 最近一次加载或挂载广告时的入口标签，用于上报
     */

    public static String entranceTag = StringDecoder.decode("", "");
    /**
     * Static, so an AdView created by one instance is reused and re-parented by any other instance
     * instead of being requested again; loadPrimaryAd creates a new one only while this is null.
     */
    public static AdView primaryAdView;
    public static AdView secondaryAdView;
    /**
     * Shared across instances: either unit's successful load sets it true and either unit's load
     * failure sets it false. isAdShowing reads it.
     */
    private static boolean adLoaded = false;
    /**
     * Set from adFullWidth or setFullWidthAd; when true, each newly created AdView gets an
     * adaptive size computed from the screen width.
     */
    private boolean fullWidth = true;
    private String primaryAdUnitId;
    private String primaryPlacement = StringDecoder.decode("", "");
    private String secondaryAdUnitId;
    private String secondaryPlacement = StringDecoder.decode("", "");
    /**
     * Used only when fullWidth is false, because both load methods overwrite it with the adaptive
     * size whenever fullWidth is true.
     */
    private AdSize adSize = AdSize.BANNER;
    /**
     * 入口标签
     */
    private String entrance = StringDecoder.decode("", "");
    /**
     * Optional outer container whose visibility follows the ad state. It is shown on a successful
     * load and hidden on release, on hide, or when the secondary unit fails.
     */
    private RelativeLayout adContainer;
    /**
     * When true, the constructor starts the primary request. When false, no request starts until
     * reloadAds is called; visibility changes only attach an AdView that already exists.
     */
    private boolean loadOnAttach = true;
    /**
     * 是否显示广告，默认显示
     */
    private boolean canShowAd = true;
    /**
     * 主广告开始加载的时间
     */
    private long primaryLoadStartTime = 0;
    /**
     * 副广告开始加载的时间
     */
    private long secondaryLoadStartTime = 0;

    private boolean primaryLoading = false;

    /**
     * onAdShown fires after either unit loads and passes the disabled and canShowAd checks.
     * onAdFailed fires only when the secondary unit fails, since a primary failure falls through
     * to the secondary request instead.
     */
    public interface AdStatusCallback {

        /**
         * 成功加载并显示广告
         */
        void onAdShown();

        void onAdDismissed();

        /**
         * 加载广告失败
         */
        void onAdFailed();
    }

    /**
     * Optional; every use checks it for null, so without a callback status changes are only
     * logged.
     */
    private AdStatusCallback callback;

    public AdBannerMultiModeView(Context context) {
        this(context, null);
    }

    public AdBannerMultiModeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before initAdState, since the load it may start depends on the unit
     * ids and flags set from XML.
     */
    public AdBannerMultiModeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initAdState();
    }

    /**
     * Acts only on an AdView that has a parent. It removes the view from this frame, destroys it,
     * and clears whichever static reference matches its unit id case-insensitively. The primary id
     * is checked first, so if both ids are equal only primaryAdView is cleared.
     */
    private void destroyAdView(AdView ad) {
        if (ad != null && ad.getParent() != null) {
            String adUnitId = ad.getAdUnitId();
            removeView(ad);
            ad.destroy();
            if (adUnitId.equalsIgnoreCase(primaryAdUnitId)) {
                primaryAdView = null;
            } else if (adUnitId.equalsIgnoreCase(secondaryAdUnitId)) {
                secondaryAdView = null;
            }
        }
    }

    /**
     * Checks run in a fixed order. An empty id returns with nothing done, disabled ads release
     * both banners, and a hidden state detaches them; only then is a banner created or reused. Any
     * exception is printed and swallowed.
     */
    private void loadPrimaryAd() {
        try {
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", ""))
                    .append(primaryAdUnitId);
            if (TextUtils.isEmpty(primaryAdUnitId)) {
                return;
            }
            if (AdConfig.adsDisabled) {
                // 免广告期间立即销毁已有广告
                releaseAds();
                return;
            }
            if (!canShowAd) {
                // 主动隐藏广告
                hideAds();
                return;
            }
            // A new request is made only when no primary AdView exists; otherwise the shared one
            // is moved into this frame without reloading.
            if (primaryAdView == null) {
                AdLogger.logDebug(StringDecoder.decode("", "") + primaryAdUnitId);
                primaryAdView = new AdView(getContext());
                if (fullWidth) {
                    // Recomputed on each creation from the current screen width, overwriting any
                    // size given through setAdSize.
                    adSize = computeAdaptiveSize(getContext());
                }
                primaryAdView.setAdSize(adSize);
                primaryAdView.setAdUnitId(primaryAdUnitId);
                primaryAdView.setAdListener(primaryAdListener);
                primaryAdView.setOnPaidEventListener(primaryPaidListener);
                // 阻止广告内部子视图获取焦点
                primaryAdView.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
                addView(primaryAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // The entrance of the instance that made the request becomes the shared tag that
                // later impression, click and paid events report.
                entranceTag = entrance;
                // Start time for the latency measured in the load and failure callbacks.
                primaryLoadStartTime = System.currentTimeMillis();
                AdRequest adRequest = new AdRequest.Builder().build();
                primaryAdView.loadAd(adRequest);
                AdEventLogger.logAdState(StringDecoder.decode("", ""), primaryPlacement, primaryAdUnitId);
                return;
            }
            attachPrimaryAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadPrimaryAd for the secondary unit. It runs after the primary fails to load,
     * so its callbacks are the last step of the fallback chain.
     */
    private void loadSecondaryAd() {
        try {
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", ""))
                    .append(secondaryAdUnitId);
            if (TextUtils.isEmpty(secondaryAdUnitId)) {
                return;
            }
            if (AdConfig.adsDisabled) {
                // 免广告期间立即销毁已有广告
                releaseAds();
                return;
            }
            if (!canShowAd) {
                // 主动隐藏广告
                hideAds();
                return;
            }
            if (secondaryAdView == null) {
                AdLogger.logDebug(StringDecoder.decode("", "") + secondaryAdUnitId);
                secondaryAdView = new AdView(getContext());
                if (fullWidth) {
                    adSize = computeAdaptiveSize(getContext());
                }
                secondaryAdView.setAdSize(adSize);
                secondaryAdView.setAdUnitId(secondaryAdUnitId);
                secondaryAdView.setAdListener(secondaryAdListener);
                secondaryAdView.setOnPaidEventListener(secondaryPaidListener);
                // 阻止广告内部子视图获取焦点
                secondaryAdView.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
                addView(secondaryAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                entranceTag = entrance;
                secondaryLoadStartTime = System.currentTimeMillis();
                AdRequest adRequest = new AdRequest.Builder().build();
                secondaryAdView.loadAd(adRequest);
                AdEventLogger.logAdState(StringDecoder.decode("", ""), secondaryPlacement, secondaryAdUnitId);
                return;
            }
            attachSecondaryAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests both units in order; each path independently creates or reattaches its own AdView.
     */
    private void loadAllAds() {
        loadPrimaryAd();
        loadSecondaryAd();
    }


    /**
     * Converts the screen width from pixels to dp for the adaptive size. For example, 1080 px at
     * density 2.75 gives 392.7, which the cast truncates to 392 dp.
     */
    private static AdSize computeAdaptiveSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float widthPx = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Detaches both banners but keeps their static references, so a later attach or load can put
     * the same AdView back without a new request. The minimum height is reset so the empty frame
     * can collapse.
     */
    private void hideAds() {
        if (adContainer != null) {
            adContainer.setVisibility(GONE);
        }
        if (primaryAdView != null && primaryAdView.getParent() != null) {
            setMinimumHeight(0);
            removeView(primaryAdView);
        }
        if (secondaryAdView != null && secondaryAdView.getParent() != null) {
            setMinimumHeight(0);
            removeView(secondaryAdView);
        }
    }

    private void hideAdView(AdView view) {
        if (view != null && view.getParent() != null) {
            removeView(view);
            view.setVisibility(GONE);
        }
    }

    /**
     * A reused shared AdView may already have a height from its earlier parent, and that height is
     * reserved here as this frame's minimum height. A freshly created AdView reports 0, and
     * Math.max keeps the value non-negative.
     */
    private void initAdState() {
        if (loadOnAttach) {
            loadPrimaryAd();
        }
        if (!AdConfig.adsDisabled) {
            if (primaryAdView != null) {
                setMinimumHeight(Math.max(0, primaryAdView.getHeight()));
            } else if (secondaryAdView != null) {
                setMinimumHeight(Math.max(0, secondaryAdView.getHeight()));
            }
        }
    }

    /**
     * String attributes replace the defaults only when present in XML; the three boolean flags
     * default to true when absent. The TypedArray is recycled at the end, as the framework
     * requires.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AdBannerMultiModeView);
        if (a.hasValue(R.styleable.AdBannerMultiModeView_adEntrance)) {
            entrance = a.getString(R.styleable.AdBannerMultiModeView_adEntrance);
        }
        if (a.hasValue(R.styleable.AdBannerMultiModeView_adId)) {
            primaryAdUnitId = a.getString(R.styleable.AdBannerMultiModeView_adId);
        }
        if (a.hasValue(R.styleable.AdBannerMultiModeView_adPlacement)) {
            primaryPlacement = a.getString(R.styleable.AdBannerMultiModeView_adPlacement);
        }
        if (a.hasValue(R.styleable.AdBannerMultiModeView_adId2)) {
            secondaryAdUnitId = a.getString(R.styleable.AdBannerMultiModeView_adId2);
        }
        if (a.hasValue(R.styleable.AdBannerMultiModeView_adPlacement2)) {
            secondaryPlacement = a.getString(R.styleable.AdBannerMultiModeView_adPlacement2);
        }
        //默认控件宽铺满
        fullWidth = a.getBoolean(R.styleable.AdBannerMultiModeView_adFullWidth, true);
        loadOnAttach = a.getBoolean(R.styleable.AdBannerMultiModeView_loadOnAttach, true);
        canShowAd = a.getBoolean(R.styleable.AdBannerMultiModeView_canAdShow, true);
        a.recycle();
    }

    /**
     * Moves the shared primary AdView into this frame when it is held elsewhere or detached. An ad
     * already in this frame is left as is, and no request is ever made here.
     */
    private void attachPrimaryAd() {
        if (AdConfig.adsDisabled) {
            releaseAds();
            return;
        }
        if (!canShowAd) {
            hideAds();
            return;
        }
        try {
            if (primaryAdView != null && primaryAdView.getParent() != this) {
                AdLogger.logDebug(StringDecoder.decode("", "") + primaryAdUnitId);
                if (primaryAdView.getParent() != null) {
                    ViewGroup group = (ViewGroup) primaryAdView.getParent();
                    // After the ad leaves it, the previous parent keeps the ad's current height as
                    // its minimum height.
                    group.setMinimumHeight(Math.max(0, primaryAdView.getHeight()));
                    // The AdView must leave its old parent before addView, because Android throws
                    // when adding a child that already has a parent.
                    group.removeView(primaryAdView);
                }
                primaryAdView.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
                addView(primaryAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                entranceTag = entrance;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of attachPrimaryAd for the shared secondary AdView, with the same disabled and
     * canShowAd checks first.
     */
    private void attachSecondaryAd() {
        if (AdConfig.adsDisabled) {
            releaseAds();
            return;
        }
        if (!canShowAd) {
            hideAds();
            return;
        }
        try {
            if (secondaryAdView != null && secondaryAdView.getParent() != this) {
                AdLogger.logDebug(StringDecoder.decode("", "") + secondaryAdUnitId);
                if (secondaryAdView.getParent() != null) {
                    ViewGroup group = (ViewGroup) secondaryAdView.getParent();
                    group.setMinimumHeight(Math.max(0, secondaryAdView.getHeight()));
                    group.removeView(secondaryAdView);
                }
                secondaryAdView.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
                addView(secondaryAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                entranceTag = entrance;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike hideAds, this clears the static references of attached banners, so the next load
     * creates a new AdView and issues a new request. A reference whose AdView is detached is kept.
     */
    private void releaseAds() {
        if (adContainer != null) {
            adContainer.setVisibility(GONE);
        }
        if (primaryAdView != null && primaryAdView.getParent() != null) {
            setMinimumHeight(0);
            removeView(primaryAdView);
            primaryAdView = null;
        }
        if (secondaryAdView != null && secondaryAdView.getParent() != null) {
            setMinimumHeight(0);
            removeView(secondaryAdView);
            secondaryAdView = null;
        }
    }

    /**
     * Goes through the primary path only. If a primary AdView already exists it is reattached
     * rather than requested again, and the secondary unit is reached only through a primary
     * failure.
     */
    public void reloadAds() {
        loadPrimaryAd();
    }


    /**
     * On API 24 and above, this callback reattaches both banners whenever the view becomes
     * visible. onVisibilityChanged covers older versions, and the opposite SDK checks keep the two
     * from both running.
     */
    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isVisible) {
                attachPrimaryAd();
                attachSecondaryAd();
            }
        }
    }


    /**
     * Pre-API 24 counterpart of onVisibilityAggregated; it reattaches when the changed view, which
     * may be this view or an ancestor, becomes VISIBLE.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (visibility == View.VISIBLE) {
                attachPrimaryAd();
                attachSecondaryAd();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }


    /**
     * Only stores the id, which takes effect on the next load. destroyAdView also compares against
     * it to decide which shared reference to clear.
     */
    public void setAId(String id) {
        primaryAdUnitId = id;
    }

    public void setAId2(String id) {
        secondaryAdUnitId = id;
    }

    /**
     * Empties and hides this view's current parent so this view can be added to the new container,
     * which it fills. The container is made visible at once only if an ad has already loaded.
     */
    public void setAdContainer(RelativeLayout adContainer) {
        this.adContainer = adContainer;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeAllViews();
            ((ViewGroup) getParent()).setVisibility(GONE);
        }
        if (isAdShowing()) {
            adContainer.setVisibility(VISIBLE);
        }
        this.adContainer.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setCallback(AdStatusCallback callback) {
        this.callback = callback;
    }

    /**
     * Read on the next load, attach or load callback; setting false does not remove a banner that
     * is already showing.
     */
    public void setCanShowAd(boolean canShowAd) {
        this.canShowAd = canShowAd;
    }

    public void setEntrance(String name) {
        this.entrance = name;
    }

    /**
     * 使用按屏幕宽度计算的自适应横幅广告大小
     */
    public void setFullWidthAd(Activity activity) {
        // Forces adaptive sizing from the activity's display width. Later loads recompute the size
        // from the view's own context anyway.
        fullWidth = true;
        adSize = computeAdaptiveSize(activity);
    }

    /**
     * Has an effect only when adFullWidth is false in XML, since fullWidth is otherwise true and
     * each load replaces this size.
     */
    public void setAdSize(AdSize size) {
        adSize = size;
    }

    /**
     * 是否已有加载成功的广告
     */
    public boolean isAdShowing() {
        // True when the shared loaded flag is set and either shared AdView exists. The flag does
        // not record which unit loaded or which instance asked.
        return (primaryAdView != null && adLoaded)
                || (secondaryAdView != null && adLoaded);
    }

    private AdListener primaryAdListener = new AdListener() {
        // On a primary failure, the primary AdView is destroyed if attached and the secondary unit
        // is requested at once, so onAdFailed is not sent here.
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            AdLogger.logDebug(StringDecoder.decode("", "") + primaryAdUnitId);
            adLoaded = false;
            primaryLoading = false;
            destroyAdView(primaryAdView);
            //失败则直接请求副广告
            loadSecondaryAd();
            try {
                long timeSpent = System.currentTimeMillis() - primaryLoadStartTime;
                AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""), primaryPlacement, primaryAdUnitId, loadAdError.getCode(), timeSpent);
                // Resets the start time so a later event on this unit measures from now.
                primaryLoadStartTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The disabled and canShowAd checks run again because they may have changed while the
        // request was pending. On success, the ad's current height becomes the frame's minimum
        // height and any attached secondary banner is destroyed, so only one unit shows.
        @Override
        public void onAdLoaded() {
            AdLogger.logDebug(StringDecoder.decode("", "") + primaryAdUnitId);
            if (AdConfig.adsDisabled) {
                // 加载完成后再次判断是否免广告
                releaseAds();
                return;
            } else if (!canShowAd) {
                hideAds();
                return;
            }
            adLoaded = true;
            primaryLoading = false;
            if (primaryAdView != null) {
                setMinimumHeight(Math.max(0, primaryAdView.getHeight()));
                primaryAdView.setVisibility(VISIBLE);
                destroyAdView(secondaryAdView);
            }
            if (adContainer != null) {
                adContainer.setVisibility(VISIBLE);
            }
            if (callback != null) {
                callback.onAdShown();
            }
            try {
                long timeSpent = System.currentTimeMillis() - primaryLoadStartTime;
                AdEventLogger.logAdTimed(primaryAdView.getResponseInfo(), StringDecoder.decode("", ""), primaryPlacement, primaryAdUnitId, timeSpent);
                primaryLoadStartTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdImpression() {
            try {
                AdEventLogger.logAdClick(primaryAdView.getResponseInfo(), StringDecoder.decode("", ""), primaryPlacement, primaryAdUnitId, entranceTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdClicked() {
            try {
                AdEventLogger.logAdClick(primaryAdView.getResponseInfo(), StringDecoder.decode("", ""), primaryPlacement, primaryAdUnitId, entranceTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private AdListener secondaryAdListener = new AdListener() {
        // End of the fallback chain: the container is hidden and onAdFailed is sent. The secondary
        // AdView is not destroyed, so a later loadSecondaryAd reattaches it rather than requesting
        // again.
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            AdLogger.logDebug(StringDecoder.decode("", "") + secondaryAdUnitId);
            adLoaded = false;
            if (adContainer != null) {
                adContainer.setVisibility(GONE);
            }
            if (callback != null) {
                callback.onAdFailed();
            }
            try {
                long timeSpent = System.currentTimeMillis() - secondaryLoadStartTime;
                AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""), secondaryPlacement, secondaryAdUnitId, loadAdError.getCode(), timeSpent);
                secondaryLoadStartTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The primary banner is destroyed before the secondary is shown, so after a fallback
        // success only the secondary remains attached.
        @Override
        public void onAdLoaded() {
            AdLogger.logDebug(StringDecoder.decode("", "") + secondaryAdUnitId);
            if (AdConfig.adsDisabled) {
                // 加载完成后再次判断是否免广告
                releaseAds();
                return;
            } else if (!canShowAd) {
                hideAds();
                return;
            }
            if (primaryAdView != null) {
                //确保主广告销毁
                destroyAdView(primaryAdView);
            }
            adLoaded = true;
            if (secondaryAdView != null) {
                setMinimumHeight(Math.max(0, secondaryAdView.getHeight()));
                secondaryAdView.setVisibility(VISIBLE);
            }
            if (adContainer != null) {
                adContainer.setVisibility(VISIBLE);
            }
            if (callback != null) {
                callback.onAdShown();
            }
            try {
                long timeSpent = System.currentTimeMillis() - secondaryLoadStartTime;
                AdEventLogger.logAdTimed(secondaryAdView.getResponseInfo(), StringDecoder.decode("", ""), secondaryPlacement, secondaryAdUnitId, timeSpent);
                secondaryLoadStartTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdImpression() {
            try {
                AdEventLogger.logAdClick(secondaryAdView.getResponseInfo(), StringDecoder.decode("", ""), secondaryPlacement, secondaryAdUnitId, entranceTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdClicked() {
            try {
                AdEventLogger.logAdClick(secondaryAdView.getResponseInfo(), StringDecoder.decode("", ""), secondaryPlacement, secondaryAdUnitId, entranceTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private OnPaidEventListener primaryPaidListener = new OnPaidEventListener() {
        // Each paid event is reported twice. It is logged once with placement, unit and entrance
        // details, then as revenue tagged with the mediation adapter class name, or a default name
        // when no response info is available.
        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            try {
                //埋点用
                AdEventLogger.logPaidEvent(primaryAdView.getResponseInfo(), StringDecoder.decode("", ""), primaryPlacement, primaryAdUnitId, entranceTag, adValue);
                String adNetworkName = primaryAdView == null || primaryAdView.getResponseInfo() == null ? StringDecoder.decode("", "") : primaryAdView.getResponseInfo().getMediationAdapterClassName();
                AdEventLogger.logRevenueEvent(adValue, adNetworkName);
                AdEventLogger.logAdValue(adValue, 0D);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private OnPaidEventListener secondaryPaidListener = new OnPaidEventListener() {
        // Same reporting as the primary paid listener, using the secondary AdView's response info
        // and placement.
        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            try {
                //埋点用
                AdEventLogger.logPaidEvent(secondaryAdView.getResponseInfo(), StringDecoder.decode("", ""), secondaryPlacement, secondaryAdUnitId, entranceTag, adValue);
                String adNetworkName = secondaryAdView == null || secondaryAdView.getResponseInfo() == null ? StringDecoder.decode("", "") : secondaryAdView.getResponseInfo().getMediationAdapterClassName();
                AdEventLogger.logRevenueEvent(adValue, adNetworkName);
                AdEventLogger.logAdValue(adValue, 0D);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
