/*
 * Loads, holds and shows one rewarded ad through the Google Mobile Ads SDK. Outcomes go to a
 * single load listener and a single show listener, and timing, revenue, reward and display events
 * go to AdEventLogger. loadAd stores the listener and starts the request, and loadCallback then
 * either fills rewardedAd and isReady or clears them. showAd attaches fullScreenCallback and this
 * object as reward listener. The full-screen callbacks clear the ad after a show failure or
 * dismissal, and dismissal posts a fresh load 200 ms later. This class also receives the paid
 * events of each loaded ad.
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
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import com.vellaria.rxutils.RxTransformers;

/****
 * 激励视频
 ****/
public class RewardedAdManager implements OnUserEarnedRewardListener, OnPaidEventListener {
    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Reward Ad Instance
     */
    private RewardedAd rewardedAd;


    /**
     * Listeners
     */
    private RewardedLoadListener loadListener; //加载监听
    /**
     * Replaced on every showAd call, so only the most recent caller receives show events.
     */
    private RewardedShowListener showListener;  //展示监听

    /**
     * Set on load and cleared on reward, showing, show failure, dismissal, load failure or reset;
     * while it is true, loadAd starts no request.
     */
    private boolean isReady = false; //是否加载完成
    /**
     * Set in showAd and never cleared, so it holds the last placement shown until the next showAd.
     */
    private String adPlacement = null; //展位
    private long loadStartTime = 0;
    private boolean isLoading = false;

    /**
     * 初始化 Manager
     */
    public RewardedAdManager() {
        // The constructor is public, so instances beyond the one from getInstance can exist, each
        // with its own ad and flags.
        init();
    }


    private static RewardedAdManager instance = null;

    public static RewardedAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardedAdManager.class) {
                if (instance == null) {
                    instance = new RewardedAdManager();
                }
            }
        }
        return instance;
    }

    private void init() {
    }

    /**
     * Readiness is judged by rewardedAd alone, which can differ from isReady: after a reward or
     * showing, isReady is false while rewardedAd stays set until dismissal or show failure.
     */
    public boolean isAdReady() {
        // 检查广告是否准备就绪
        return rewardedAd != null;
    }


    /**
     * Load rewarded ad
     */
    public void loadAd(RewardedLoadListener loadListener) {
        // With an empty unit ID, the listener receives a LoadAdError with code -1 after a 500 ms
        // delay, and the method returns before storing the listener or changing any flag.
        StringDecoder.decode("", "");
        // 检查广告ID是否为空
        if (TextUtils.isEmpty(AdConfig.rewardedId)) {
            // 延迟回调，确保UI线程执行
            Observable.just("")
                    .delay(500, TimeUnit.MILLISECONDS)
                    .compose(RxTransformers.ioToMain())
                    .subscribe(k -> {
                        if (loadListener != null) {
                            loadListener.onLoadFailed(new LoadAdError(-1,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""), new AdError(-1, StringDecoder.decode("", ""),
                                            StringDecoder.decode("", "")), null));
                        }
                    });
            return;
        }

        // The listener is stored even when the load is skipped below; while a load is in flight,
        // this listener gets that load's result, but when isReady is already true no callback is
        // made.
        this.loadListener = loadListener; //RewardedLoadListener

        if (isReady) {

            return;
        }

        if (isLoading) {
            return;
        }

        isLoading = true;

        try {

            loadStartTime = System.currentTimeMillis();

            // 创建广告请求
            AdRequest adRequest = new AdRequest.Builder().build();
            // 加载广告
            RewardedAd.load(AdConfig.appContext, AdConfig.rewardedId, adRequest, loadCallback);
            AdEventLogger.logAdState(StringDecoder.decode("", ""), AdConfig.rewardedName, AdConfig.rewardedId);


        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Passes null, which also replaces any stored load listener, so later load results reach only
     * the logging.
     */
    public void preload() {
        loadAd(null);
    }


    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // Reports the paid value against rewardedAd, the most recently loaded ad, through
        // logPaidEvent, logRevenueEvent and logAdValue; errors are printed and swallowed.
        try {

            StringDecoder.decode("", "");

            //付费事件
            AdEventLogger.logPaidEvent(rewardedAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedName, AdConfig.rewardedId, adPlacement, adValue);

            AdEventLogger.logRevenueEvent(adValue, rewardedAd.getResponseInfo().getMediationAdapterClassName());

            AdEventLogger.logAdValue(adValue, 0.0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        StringDecoder.decode("", "");
        // A reward clears isReady, but rewardedAd stays set until the ad is dismissed.
        isReady = false;
        if (showListener != null) {
            showListener.onUserEarnedReward(rewardItem);
        }

        try {
            //系统给予的奖励
            AdEventLogger.logRewardEvent(rewardedAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedName, AdConfig.rewardedId, adPlacement, rewardItem);

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    private FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        /**
         * 重新加载广告
         */
        private void reloadAd() {
            // Passes null, so after a dismissal the stored load listener is cleared and the
            // reload's result is not delivered to any caller.
            loadAd(null);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");

            try {
                //点击
                AdEventLogger.logAdRequest(rewardedAd.getResponseInfo(),
                        StringDecoder.decode("", ""),
                        AdConfig.rewardedName,
                        AdConfig.rewardedId,
                        adPlacement);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");

            // Logged through logAdFill before rewardedAd is cleared, since its response info is
            // read here.
            AdEventLogger.logAdFill(rewardedAd.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedName, AdConfig.rewardedId, adPlacement);

            // After clearing the ad, the interstitial shown count is reset and loadAd(null) is
            // posted on the current Looper after 200 ms; unlike the app-open manager, this reload
            // is unconditional.
            isReady = false;
            rewardedAd = null;


            //展示后重置 展示次数
            InterstitialAdManager3.getInstance().resetShownCount();

            //重新加载
            new Handler().postDelayed(this::reloadAd, 200);

            if (showListener != null) {
                showListener.onAdDismissed();
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", ""))
                    .append(adError.getMessage());
            // A show failure clears the ad without scheduling a reload; the caller must call
            // loadAd again.
            isReady = false;
            rewardedAd = null;

            //系统调用展示的API失败的时候会回调这里。就是视频无法展示的时候
            if (showListener != null) {
                showListener.onAdFailedToShow(adError);
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            isReady = false;

            if (showListener != null) {
                showListener.onAdShown();
            }


            try {
                AdEventLogger.logAdClick(rewardedAd.getResponseInfo(),
                        StringDecoder.decode("", ""),
                        AdConfig.rewardedName,
                        AdConfig.rewardedId,
                        adPlacement);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    };

    private RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull RewardedAd ad) {
            isLoading = false;
            isReady = true;
            // The paid listener is this manager itself, so each loaded ad's revenue goes to
            // onPaidEvent.
            rewardedAd = ad;

            // Set the Paid Event Listener
            rewardedAd.setOnPaidEventListener(RewardedAdManager.this);
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            if (loadListener != null) {

                loadListener.onRewardedAdLoaded();

            }


            try {
                long duration = System.currentTimeMillis() - loadStartTime;
                //Admob 请求耗时
                AdEventLogger.logAdTimed(ad.getResponseInfo(), StringDecoder.decode("", ""), AdConfig.rewardedName, AdConfig.rewardedId, duration);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            isLoading = false;
            isReady = false;
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(adError.getMessage());
            rewardedAd = null;


            // The listener is notified before the failure is logged with its error code and
            // elapsed milliseconds.
            if (loadListener != null) {
                loadListener.onLoadFailed(adError);
            }

            try {
                long duration = System.currentTimeMillis() - loadStartTime;
                AdEventLogger.logAdTimedInt(StringDecoder.decode("", ""), AdConfig.rewardedName, AdConfig.rewardedId, adError.getCode(), duration);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    };


    /**
     * Reset ad
     */
    public void reset() {
        // Drops the ad and readiness only; isLoading and the listeners stay as they are, so a load
        // in flight can still set a new ad.
        rewardedAd = null;
        isReady = false;
    }


    /**
     * Set reward completion listener
     */
    public void setShowListener(RewardedShowListener listener) {
        this.showListener = listener;
    }

    public void setLoadListener(RewardedLoadListener listener) {
        this.loadListener = listener;
    }


    /**
     * Show rewarded ad
     */
    public void showAd(Activity activity, String placement, RewardedShowListener showListener) {
        try {
            // When no ad is held, nothing is shown and neither listener is called.
            if (isAdReady()) {

                adPlacement = placement;
                this.showListener = showListener;

                rewardedAd.setFullScreenContentCallback(fullScreenCallback);
                // This manager receives onUserEarnedReward, forwards it to the show listener, and
                // then the interstitial shown count is reset right after show is called.
                rewardedAd.show(activity, RewardedAdManager.this);
                //展示后重置 展示次数
                InterstitialAdManager3.getInstance().resetShownCount();


            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Listener for rewarded ad completion
     */
    public interface RewardedShowListener {
        /**
         * 广告展示
         */
        void onAdShown();

        /***
         * 广告展示失败
         * @param adError
         */
        void onAdFailedToShow(AdError adError);

        /**
         * 广告关闭
         */
        void onAdDismissed();

        /**
         * 广告观看，发放奖励
         * @param rewardItem
         */
        void onUserEarnedReward(@NonNull RewardItem rewardItem);
    }


    /**
     * Listener for rewarded ad loading
     */
    public interface RewardedLoadListener {
        /**
         * 广告加载完毕
         */
        void onRewardedAdLoaded();

        /***
         * 加载失败
         * @param error 加载错误
         */
        void onLoadFailed(LoadAdError error);
    }
}
