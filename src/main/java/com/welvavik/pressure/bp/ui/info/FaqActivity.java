/*
 * Shows one FAQ category as a scrolling list of question-and-answer items behind a loading
 * overlay, which stays up while an interstitial ad is given time to load. onCreate reads the
 * category from the launch intent and builds the list. It then either finishes loading at once for
 * result launches, or starts a countdown that polls until an ad callback stamps endTimeMillis.
 * finishLoading logs how loading ended, releases the countdown, the listener and the native view,
 * hides the overlay and may show an ad. A scroll listener cross-fades the large title with the
 * toolbar, using a threshold measured after layout.
 */
package com.welvavik.pressure.bp.ui.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.InfoCateModel;
import com.welvavik.pressure.bp.beans.InfoDetailItemModel;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityFaqBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.vellaria.ad.manager.InterstitialAdManager;
import com.vellaria.ad.manager.RewardedAdListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.vellaria.rxutils.RxTransformers;

public class FaqActivity extends BaseActivity
    implements RewardedAdListener {

    /**
     * EXTRA_SHOW_RESULT makes onCreate skip the ad countdown. EXTRA_SHOW_AD is read in
     * finishLoading with a default of true and decides whether an ad is shown once loading ends.
     */
    public static final String EXTRA_INFO_MODEL = StringDecoder.decode("", "");
    public static final String EXTRA_SHOW_RESULT = StringDecoder.decode("", "");
    public static final String EXTRA_SHOW_AD = StringDecoder.decode("", "");

    private ActivityFaqBinding binding;

    private InfoCateModel infoModel;

    /**
     * Scroll position at which the toolbar starts to fade in; updateScrollThreshold replaces it
     * once the title is laid out. It is also the divisor of the fade, so the fade runs over one
     * more threshold of scrolling.
     */
    private int scrollThreshold = 1;
    /**
     * Total time the countdown waits for the interstitial. With ticks every half interval (500 ms)
     * this gives 10000 / 500 = 20 ticks.
     */
    private long adWaitMillis = 10000L;
    private long tickIntervalMillis = 1000L;
    /**
     * Kept so releaseResources can stop the polling when loading ends or the activity is
     * destroyed.
     */
    private Disposable countdownDisposable;
    /**
     * -1 means unset. startTimeMillis is set only when a countdown starts, and endTimeMillis only
     * by the first ad load callback during it; finishLoading picks its analytics branch from these
     * two.
     */
    private long startTimeMillis = -1;
    private long endTimeMillis = -1;
    /**
     * Set true by onInterstitialAdLoaded and false by onAdLoadFailed, whichever of them stamps
     * endTimeMillis.
     */
    private boolean interstitialShown = false;

    /**
     * Launches without the result flag, so onCreate runs the ad countdown.
     */
    public static void start(Context context, InfoCateModel infoCateModel) {
        Intent intent = new Intent(context, FaqActivity.class);
        intent.putExtra(EXTRA_INFO_MODEL, infoCateModel);
        context.startActivity(intent);
    }

    /**
     * Sets the result flag, so onCreate finishes loading at once; passing showAd false suppresses
     * the ad shown afterwards.
     */
    public static void startWithAd(Context context, InfoCateModel infoCateModel, boolean showAd) {
        Intent intent = new Intent(context, FaqActivity.class);
        intent.putExtra(EXTRA_SHOW_RESULT, true);
        intent.putExtra(EXTRA_INFO_MODEL, infoCateModel);
        intent.putExtra(EXTRA_SHOW_AD, showAd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFaqBinding.inflateLayout(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils2.setLightStatusBar(this, true);

        // A missing model closes the screen before any view is set up or any countdown starts.
        infoModel = getIntent().getParcelableExtra(EXTRA_INFO_MODEL);
        if (infoModel == null) {
            finish();
            return;
        }

        setupViews();

        // Result launches skip the countdown, and finishLoading then takes its first analytics
        // branch.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_RESULT, false)) {
            finishLoading();
        } else {
            startAdCountdown();
        }

    }

    private void setupViews() {

        // Gives the native view a check that reports whether the activity is currently resumed.
        binding.nativeView.setPredicate(this::isLifecycleResumed);

        binding.btnBack.setOnClickListener(this::onCloseClicked);

        if (infoModel == null) {
            return;
        }

        binding.tvTitle.setText(infoModel.getInfoTitle());
        binding.tvTitle2.setText(infoModel.getInfoTitle());
        binding.imgTop.setImageResource(infoModel.getInfoCover());

        // The two arrays are paired by index. subDescs must be at least as long as subTitles or
        // the loop throws ArrayIndexOutOfBoundsException; extra descriptions are ignored.
        String[] subTitles = getResources().getStringArray(infoModel.getSubTitleArr());
        String[] subDescs = getResources().getStringArray(infoModel.getSubDescArr());

        List<InfoDetailItemModel> infoModels = new ArrayList<>();
        for (int i = 0; i < subTitles.length; i++) {
            InfoDetailItemModel itemModel = new InfoDetailItemModel();
            itemModel.setQuestion(subTitles[i]);
            itemModel.setContent(subDescs[i]);
            infoModels.add(itemModel);
        }

        DataBoundListAdapter adapter = new InfoDetailAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.replaceList(infoModels);

        // Posted so the threshold is computed after layout, when getTop and getHeight return real
        // values. The toolbar starts hidden and the title visible, matching scroll position 0.
        binding.tvTitle.post(this::updateScrollThreshold);
        binding.topNavBg.setAlpha(0);
        binding.topNav.setAlpha(0);
        binding.tvTitle.setAlpha(1);

        // fade the toolbar in and the large title out once the title scrolls under the toolbar
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    // The first 10 pixels of scrolling, and anything below the threshold, keep the
                    // initial state.
                    if (scrollY <= 10 || scrollY < scrollThreshold) {
                        binding.topNavBg.setAlpha(0);
                        binding.topNav.setAlpha(0);
                        binding.tvTitle.setAlpha(1);
                        return;
                    }
                    // Example with a threshold of 200: scrollY 300 gives (300 - 200) / 200 = 0.5,
                    // so the toolbar and the title are each half visible. A scrollY of 400 or more
                    // clamps to 1.
                    float alpha = (scrollY - 1.0f * scrollThreshold) / scrollThreshold;
                    alpha = Math.min(Math.max(alpha, 0), 1);

                    binding.topNavBg.setAlpha(alpha);
                    binding.topNav.setAlpha(alpha);

                    binding.tvTitle.setAlpha(1 - alpha);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    private boolean isLifecycleResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void onCloseClicked(View v) {
        finish();
    }

    private void updateScrollThreshold() {
        try {
            // Title's top offset minus the toolbar background's height. This is the scroll
            // distance before the fade may begin.
            scrollThreshold = binding.tvTitle.getTop() - binding.topNavBg.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * tickIntervalMillis / (tickIntervalMillis / 2) is 1000 / 500 = 2, so ticks 0 and 1 are
     * ignored. Tick 2 arrives at 1000 ms, so loading lasts about a second even if the ad callback
     * comes sooner.
     */
    private void onCountdownTick(Long tick) throws Exception {
        if (tick < tickIntervalMillis / ( tickIntervalMillis / 2)) {
            return;
        }

        // Once a callback has stamped endTimeMillis, the next eligible tick ends loading;
        // otherwise the range runs out and doOnComplete ends it.
        if (endTimeMillis != -1) {
            finishLoading();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        releaseResources();
    }

    /**
     * Called by both finishLoading and onDestroy, so each step checks state first. The disposed
     * check stops the second call from disposing again, and removing the listener keeps ad
     * callbacks away from a finished screen.
     */
    private void releaseResources() {
        try {
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }

            if (binding != null) {
                binding.nativeView.destroyView();
            }

            InterstitialAdManager.getInstance().removeListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // VIP users get no native ad reload.
            if (binding == null || SettingsManager.hasVipType(this)) {
                return;
            }

            ThreadUtils.postDelayed2(this::resumeBanner, 300); // resume banner with slight delay

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void resumeBanner() {
        if (binding == null) {
            return;
        }
        binding.nativeView.reloadAd();
    }

    private void startAdCountdown() {
        // The countdown runs only for non-VIP users with no interstitial loaded yet. Otherwise
        // loading ends after one tick interval (1000 ms) with startTimeMillis still -1.
        if (!SettingsManager.hasVipType(this) && !InterstitialAdManager.getInstance().isAdLoaded()) {
            InterstitialAdManager.getInstance().addListener(this);
            InterstitialAdManager.getInstance().loadAd();

            // The listener is added before loadAd, so this load's result reaches
            // onInterstitialAdLoaded or onAdLoadFailed.
            startTimeMillis = System.currentTimeMillis();
            // poll every half tick until the interstitial loads or the wait time runs out
            countdownDisposable = Observable.intervalRange(0, adWaitMillis / (tickIntervalMillis / 2), 0,
                            tickIntervalMillis / 2, TimeUnit.MILLISECONDS)
                    .compose(RxTransformers.applySchedulers())
                    .doOnComplete(() -> {
                        // Reached after all 20 ticks, the last at 9500 ms, when no callback ended
                        // loading first. Disposing in releaseResources stops both further ticks
                        // and this completion.
                        finishLoading();
                    })
                    .subscribe(this::onCountdownTick);
        } else {
            ThreadUtils.postDelayed2(this::finishLoading, tickIntervalMillis);
        }
    }


    private void finishLoading() {
        // Four analytics cases are tested in order: a result launch, no countdown, a countdown
        // that timed out without a callback, or a callback that arrived.
        if(getIntent().getBooleanExtra(EXTRA_SHOW_RESULT, false)) {
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        } else if(startTimeMillis == -1) {
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        } else if (endTimeMillis == -1){
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        } else {
            // Logs whether the ad loaded, then the wait in whole seconds rounded up. For example,
            // start 1000 and end 3200 give ceil(2.2) = 3. Waits over 30 seconds are logged with a
            // fixed label instead of the number.
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), StringDecoder.decode(interstitialShown ? "" : "", interstitialShown ? "" : ""));
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", ""))
                    .append(StringDecoder.decode(interstitialShown ? "" : "", interstitialShown ? "" : ""));

            int seconds = (int) Math.ceil((endTimeMillis - startTimeMillis) / 1000f);
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode(interstitialShown ? "" : "", interstitialShown ? "" : "") + (seconds > 30 ? StringDecoder.decode("", "") : String.valueOf(seconds)));
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", ""))
                    .append(StringDecoder.decode(interstitialShown ? "" : "", interstitialShown ? "" : "")).append(seconds);
        }

        // Polling, the listener and the native view are released before the overlay is hidden.
        releaseResources();

        binding.lyLoading.setVisibility(View.GONE);

        // The flag defaults to true, so only an explicit false from startWithAd skips the ad.
        boolean showAd = true;
        try {
            showAd = getIntent().getBooleanExtra(EXTRA_SHOW_AD, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (showAd) {
            AdDisplayHelper.showAdOrLoad(this, StringDecoder.decode("", ""));
        }

    }


    @Override
    public void onInterstitialAdLoaded() {
        // Only the first callback after a countdown starts is recorded. Later callbacks, or
        // callbacks when no countdown ran, change nothing.
        if (startTimeMillis != -1 && endTimeMillis == -1) {
            interstitialShown = true;
            endTimeMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void onAdLoadFailed() {
        if (startTimeMillis != -1 && endTimeMillis == -1) {
            interstitialShown = false;
            endTimeMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onAdReset() {

    }

    @Override
    public void onBackPressed() {
        // System back is ignored while the loading overlay is visible, until finishLoading hides
        // it.
        if (binding != null && binding.lyLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }
}
