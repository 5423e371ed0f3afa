/*
 * Shows one info article as a titled list of question-and-answer rows, after a loading overlay
 * that waits up to ten seconds for an interstitial ad. onCreate builds the views, then either
 * calls finishLoading at once (shortcut launch) or calls startAdLoad. The ad manager's listener
 * callbacks record endTime. An Rx timer polls that field and calls finishLoading once the ad has
 * loaded or failed, or when the wait runs out. finishLoading logs how the wait ended, releases the
 * timer and listener, hides the overlay and may show an ad.
 */
package com.welvavik.pressure.bp.ui.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.InfoCateModel;
import com.welvavik.pressure.bp.beans.InfoDetailItemModel;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityInfoDetailBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.vellaria.ad.manager.InterstitialAdManager;
import com.vellaria.ad.manager.RewardedAdListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.vellaria.rxutils.RxTransformers;

public class InfoDetailActivity extends BaseActivity implements RewardedAdListener {
    /**
     * Intent keys shared by the two start methods and by onCreate and finishLoading, which read
     * the extras back.
     */
    public static final String EXTRA_INFO_MODEL = StringDecoder.decode("", "");
    public static final String EXTRA_FROM_SHORTCUT = StringDecoder.decode("", "");
    public static final String EXTRA_SHOW_AD = StringDecoder.decode("", "");

    private ActivityInfoDetailBinding binding;
    private InfoCateModel infoModel;
    private Disposable timerDisposable;
    /**
     * Upper bound of the ad wait; startAdLoad divides it by the 500 ms tick to get the tick count,
     * 10000 / 500 = 20 ticks.
     */
    private long maxWaitMillis = 10 * 1000L;
    /**
     * Minimum wait before a loaded ad ends the overlay; onTimerTick turns it into 1000 / 500 = 2
     * skipped ticks, and the VIP or preloaded path uses it as a fixed delay.
     */
    private long checkIntervalMillis = 1000L;
    /**
     * -1 means no ad wait was started; startAdLoad sets it only when it really loads an ad.
     */
    private long startTime = -1;
    /**
     * -1 means the load has not reported yet; the first load or failure callback during a wait
     * sets it, and later callbacks are ignored.
     */
    private long endTime = -1;
    /**
     * Outcome of the wait read by finishLoading: true when the ad loaded, false when it failed.
     */
    private boolean interstitialShown = false;


    /**
     * Called from finishLoading and again from onDestroy, so each step checks state or is guarded;
     * exceptions are caught and printed so teardown never throws.
     */
    private void releaseResources() {
        try {
            // Disposing the timer before it completes also stops doOnComplete, so finishLoading is
            // not called a second time by the timeout.
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            if (binding != null) {
                binding.lottieLoading.cancelAnimation();
            }
            InterstitialAdManager.getInstance().removeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupViews() {
        // The native ad view gets a callback so it can tell whether the activity is currently
        // resumed.
        binding.nativeView.setPredicate(this::isLifecycleResumed);
        binding.btnBack.setOnClickListener(this::onBackClick);
        if (infoModel == null) {
            return;
        }
        binding.tvTitle.setText(infoModel.getInfoTitle());
        binding.imgTop.setImageResource(infoModel.getInfoCover());
        String[] subTitles = getResources().getStringArray(infoModel.getSubTitleArr());
        String[] results = getResources().getStringArray(infoModel.getSubDescArr());
        List<InfoDetailItemModel> items = new ArrayList<>();
        // Subtitle i is paired with description i, so the description array must be at least as
        // long as the subtitle array; three subtitles and three descriptions give three rows.
        for (int i = 0; i < subTitles.length; i++) {
            InfoDetailItemModel item = new InfoDetailItemModel();
            item.setQuestion(subTitles[i]);
            item.setContent(results[i]);
            items.add(item);
        }

        InfoDetailAdapter adapter = new InfoDetailAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.replaceList(items);

    }

    private boolean isLifecycleResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void onBackClick(View v) {
        finish();
    }

    // Called every 500 ms while waiting for the interstitial to load
    private void onTimerTick(Long v) throws Exception {
        // Ticks 0 and 1 (the first second) are skipped, so even an ad that loads at once keeps the
        // overlay up for about a second.
        if(v<checkIntervalMillis/500L){
            return;
        }
        // endTime is set only by onInterstitialAdLoaded or onAdLoadFailed; until one of them runs,
        // the timer keeps ticking until its 20 ticks end and doOnComplete calls finishLoading.
        if(endTime!=-1){
            finishLoading();
        }
    }

    private void refreshAdView() {
        if (binding == null) {
            return;
        }
        binding.nativeView.reloadAd();
    }
    private void startAdLoad() {
        // VIP users, or users whose ad is already loaded, skip the wait and get the overlay hidden
        // after checkIntervalMillis; startTime stays -1, which finishLoading logs as its own case.
        if (SettingsManager.hasVipType(this)
                || InterstitialAdManager.getInstance().isAdLoaded()) {
            ThreadUtils.postDelayed2(this::finishLoading,checkIntervalMillis);
        } else {
            InterstitialAdManager.getInstance().addListener(this);
            InterstitialAdManager.getInstance().loadAd();//加载
            startTime = System.currentTimeMillis();
            // Emits 0 through 19, one every 500 ms starting at once, on the schedulers chosen by
            // RxTransformers; the last tick comes at 9500 ms and completion follows.
            timerDisposable = Observable.intervalRange(0, maxWaitMillis / 500, 0,500L, TimeUnit.MILLISECONDS)
                    .compose(RxTransformers.applySchedulers())
                    .doOnComplete(this::finishLoading)
                    .subscribe(this::onTimerTick);
        }

    }

    /**
     * Reached from the shortcut path in onCreate, the delayed post in startAdLoad, onTimerTick and
     * timer completion. It logs one event per outcome: shortcut launch, wait skipped, timed out,
     * or loaded/failed.
     */
    private void finishLoading() {
        if (getIntent().getBooleanExtra(EXTRA_FROM_SHORTCUT, false)) {
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        } else {
            if (startTime == -1) {
                AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            } else if (endTime == -1) {
                AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            } else {
                AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode(interstitialShown ? "" : "", interstitialShown ? "" : ""));
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(StringDecoder.decode(interstitialShown ? "" : "", interstitialShown ? "" : ""));
                // Wait length rounded up to whole seconds: 2300 ms gives ceil(2.3) = 3; a value
                // over 30 is logged with a fixed label instead of the number.
                int second = (int) Math.ceil((endTime - startTime) / 1000f);
                AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode(interstitialShown ? "" : "", interstitialShown ? "" : "") + (second > 30 ? StringDecoder.decode("", "") : String.valueOf(second)));
                StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(StringDecoder.decode(interstitialShown ? "" : "", interstitialShown ? "" : "")).append(second);
            }
        }
        // Must come before hiding the overlay so no later tick or callback can run this method
        // again.
        releaseResources();
        binding.lyLoading.setVisibility(View.GONE);
        // Undoes the light status bar set in onCreate once the loading overlay is gone.
        StatusBarUtils2.setLightStatusBar(this, false);
        boolean showAd = true;
        try {
            // Only startWithAdFlag puts this extra; launches through start keep the default of
            // true.
            showAd = getIntent().getBooleanExtra(EXTRA_SHOW_AD, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (showAd) {
            AdDisplayHelper.showAdOrLoad(this, StringDecoder.decode("", ""));
        }

    }

    /**
     * Sets no shortcut flag, so the activity goes through startAdLoad and the ad wait.
     */
    public static void start(Context context, InfoCateModel infoModel) {
        Intent i = new Intent(context, InfoDetailActivity.class);
        i.putExtra(EXTRA_INFO_MODEL, infoModel);
        context.startActivity(i);
    }

    /**
     * Marks the launch as a shortcut, so onCreate calls finishLoading right away, and the caller
     * decides whether an ad is shown afterwards.
     */
    public static void startWithAdFlag(Context context, InfoCateModel infoModel, boolean showAd) {
        Intent i = new Intent(context, InfoDetailActivity.class);
        i.putExtra(EXTRA_FROM_SHORTCUT, true);
        i.putExtra(EXTRA_INFO_MODEL, infoModel);
        i.putExtra(EXTRA_SHOW_AD, showAd);
        context.startActivity(i);
    }

    @Override
    public void onAdLoadFailed() {
        // Only the first result during an active wait counts; a failure after the wait ended or
        // before it began is ignored.
        if (startTime != -1 && endTime == -1) {
            interstitialShown = false;
            endTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdReset() {
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the loading overlay is visible; finishLoading hides it, after
        // which back works normally.
        if (binding != null && binding.lyLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityInfoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setLightStatusBar(this, true);
        infoModel = getIntent().getParcelableExtra(EXTRA_INFO_MODEL);
        // Without a model there is nothing to show, so the activity closes before any ad load or
        // timer is started.
        if (infoModel == null) {
            finish();
            return;
        }

        setupViews();

        if (getIntent().getBooleanExtra(EXTRA_FROM_SHORTCUT, false)) {
            finishLoading();
        } else {
            startAdLoad();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and removes the ad listener if the user leaves before finishLoading ran.
        releaseResources();
    }

    @Override
    public void onInterstitialAdLoaded() {
        // Same rule as onAdLoadFailed, but marks the ad as loaded so finishLoading logs the loaded
        // outcome.
        if (startTime != -1 && endTime == -1) {
            interstitialShown = true;
            endTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Non-VIP users get the native ad reloaded 300 ms after each resume; refreshAdView
            // checks binding again because the activity may be gone by then.
            if (binding != null && !SettingsManager.hasVipType(this)) {
                ThreadUtils.postDelayed2(this::refreshAdView, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
