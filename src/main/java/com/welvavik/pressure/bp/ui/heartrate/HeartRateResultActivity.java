/*
 * Shows one saved heart-rate reading with its level, range, description, tags, a bar chart of all
 * stored readings and level-based advice, and gates the full advice behind ads for users without a
 * VIP type. onCreate reads the record from the Intent, then initViewModel requests every reading
 * up to now and bindViews fills the static parts and starts the ad flow. When the readings arrive,
 * buildChartData fills timeLabels and bar entries that setupChart and renderBarChart turn into the
 * chart. The ad side runs a six-second countdown before a rewarded interstitial, or falls back to
 * a reward button; either reward reveals the full advice through showResultAfterAd, and releaseAds
 * must run before the screen goes away.
 */
package com.welvavik.pressure.bp.ui.heartrate;

import android.content.Context;
import android.content.Intent;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.beans.HealthLevelModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.chart.render.ChartLeftAxisRenderer;
import com.welvavik.pressure.bp.chart.render.RoundedBarRenderer;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.FontUtils;
import com.welvavik.pressure.bp.common.utils.HealthLevelUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityHeartRateResultBinding;
import com.welvavik.pressure.bp.databinding.ItemResultAdviceBinding;
import com.welvavik.pressure.bp.databinding.ViewNoteItemResultBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.AdLoadingDialogFragment;
import com.welvavik.pressure.bp.ui.dialog.CommonDialogFragment;
import com.welvavik.pressure.bp.ui.dialog.LevelTipsDialogFragment;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;
import com.welvavik.pressure.bp.ui.history.HistoryViewModel;
import com.welvavik.pressure.bp.ui.setting.FiveRateTipDialogFragment;
import com.welvavik.pressure.bp.StringDecoder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.vellaria.ad.manager.AdCloseListener;
import com.vellaria.ad.manager.RewardedAdManager2;
import com.vellaria.ad.manager.RewardedInterstitialManager2;
import com.vellaria.ad.manager.InterstitialAdListener;
import com.vellaria.ad.util.AdLogger;

import fitness.health.loseweight.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.vellaria.rxutils.RxTransformers;

/**
 * The record arrives as a Parcelable extra; start marks it as opened from history and
 * startWithoutFlag does not, which decides whether the Done or the Delete button is shown.
 */
public class HeartRateResultActivity extends BaseActivity {

    /**
     * Intent key for the HrRecordModel shown on this screen; onCreate finishes at once if it is
     * absent.
     */
    public static final String EXTRA_RECORD = StringDecoder.decode("", "");
    /**
     * Intent key for the boolean that switches between the Done button (true) and the Delete
     * button (false).
     */
    public static final String EXTRA_FROM_HISTORY = StringDecoder.decode("", "");

    // ========== 数据 ==========
    private boolean fromHistory = false;
    /**
     * The reading being shown; never null once onCreate gets past its validity check.
     */
    private HrRecordModel record;
    /**
     * Advice set for the reading's level, looked up from the first element of the level colour
     * pair; when null, no advice is drawn.
     */
    private HealthLevelModel levelModel;
    /**
     * Copy of the latest list from the view model, read by buildChartData and renderBarChart for
     * bar count and positions.
     */
    private ArrayList<HrRecordModel> records;
    /**
     * Label per chart x position, rebuilt by buildChartData and read lazily by the x-axis
     * formatter, so index i labels the bar at x = i.
     */
    private ArrayList<String> timeLabels;
    private HistoryViewModel historyViewModel;

    // ========== 广告相关 ==========
    private Disposable countdownDisposable;
    /**
     * Held so the dialog opened by showRewardedAd can be dismissed from either load callback.
     */
    private AdLoadingDialogFragment adLoadingDialog;

    /**
     * Drives the interstitial panel: a load success starts the six-second countdown, while
     * dismissal or failure closes the panel and shows the reward button instead.
     */
    private InterstitialAdListener interstitialListener = new InterstitialAdListener() {
        @Override
        public void onAdDismissed() {
            hideAdAndShowContent();
        }

        @Override
        public void onAdFailed() {
            hideAdAndShowContent();
        }

        @Override
        public void onInterstitialAdLoaded() {
            startCountdown(6);
        }
    };

    /**
     * Registered as the interstitial manager's reward listener in loadAds; closing that ad unlocks
     * the full advice.
     */
    private AdCloseListener adCloseListener = new AdCloseListener() {
        @Override
        public void onAdClosed() {
            showResultAfterAd();
        }
    };

    /**
     * Passed to showAd for the rewarded ad; only onUserEarnedReward acts, so closing the ad early
     * leaves the advice locked.
     */
    private RewardedAdManager2.RewardListener rewardListener = new RewardedAdManager2.RewardListener() {
        @Override
        public void onShown() {
        }

        @Override
        public void onShowFailed(AdError error) {
        }

        @Override
        public void onDismissed() {
        }

        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            showResultAfterAd();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHeartRateResultBinding.inflateLayout(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setStatusBarColorRes(this, R.color.blue_color);
        StatusBarUtils2.setLightStatusBar(this, false);

        // 1. 获取Intent中的参数
        try {
            // Both reads sit in the try so a malformed extra leaves record null and the check
            // below closes the screen.
            fromHistory = getIntent().getBooleanExtra(EXTRA_FROM_HISTORY, false);
            record = getIntent().getParcelableExtra(EXTRA_RECORD);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 2. 有效性校验
        if (record == null) {
            // Returning here skips binding, so binding stays null; onResume checks for that.
            finish();
            return;
        }
        // The count is increased before it is read, so the first result screen ever sees 1.
        SettingsManager.incrementSessionCount(HeartRateResultActivity.this);
        int sessionCount = SettingsManager.getSessionCount(HeartRateResultActivity.this);
        // The rating dialog shows when flag A is unset from the second visit on, or when flags B
        // and C are both unset on every tenth visit (10, 20, 30 and so on).
        if ((!SettingsManager.ChanceCounter.isFlagA(HeartRateResultActivity.this) && sessionCount >= 2) ||
                (!SettingsManager.ChanceCounter.isFlagB(HeartRateResultActivity.this) && !SettingsManager.ChanceCounter.isFlagC(HeartRateResultActivity.this)
                        && sessionCount % 10 == 0)) {
            FiveRateTipDialogFragment.showDialog(getSupportFragmentManager());
        }

        // The view model is wired before bindViews, but LiveData only delivers once the activity
        // is started, so onRecordsLoaded runs after binding is filled.
        initViewModel();
        bindViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches ad callbacks and stops the countdown on every destroy, including when the
        // system destroys the screen rather than a button.
        releaseAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // Skipped for VIP users and when onCreate finished early without a layout.
            if (binding == null || SettingsManager.hasVipType(this)) {
                return;
            }
            // The native ad is reloaded 300 ms after each resume rather than at once.
            ThreadUtils.postDelayed2(HeartRateResultActivity.this::resumeAdView, 300);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViewModel() {
        // Scoped to this activity, so the loaded list survives configuration changes with it.
        historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        historyViewModel.getHrRecords().observe(this, this::onRecordsLoaded);
        // Range from 0 to now asks for every stored heart-rate reading, not just ones near this
        // record.
        historyViewModel.loadHrRecords(0, System.currentTimeMillis());
    }

    private ActivityHeartRateResultBinding binding;

    /**
     * Wires every button and fills the reading's texts; it reads record directly, so it may only
     * run after onCreate has checked record for null.
     */
    private void bindViews() {
        // 页面可见检测
        binding.nativeView.setPredicate(this::isResumedState);

        // 返回按钮
        binding.btnBack.setOnClickListener(this::onBackClick);

        // 关闭按钮
        binding.btnDone.setVisibility(fromHistory ? View.VISIBLE : View.GONE);
        // Done and Delete are mutually exclusive: Done only when opened from history, Delete only
        // for a fresh result.
        binding.btnDone.setOnClickListener(this::onCloseClick);

        // 删除按钮
        binding.btnDelete.setVisibility(fromHistory ? View.GONE : View.VISIBLE);
        binding.btnDelete.setOnClickListener(this::onDeleteClick);

        // 级别说明
        binding.ivInfo.setOnClickListener(this::onLevelTipsClick);

        // 历史记录按钮
        binding.btnAllHistory.setOnClickListener(this::onHistoryClick);

        // 观看激励广告按钮
        binding.btnReward.setOnClickListener(this::onRetryAdClick);

        // 关闭广告按钮
        binding.btnRewardCancel.setOnClickListener(this::onAdSkipClick);

        // 展开/收起按钮
        binding.btnCollage.setOnClickListener(this::onAdviceToggleClick);

        // ====== 填充数据 ======

        // BPM 值
        int bpm = record.getBpm();
        // Cleared first so binding twice never duplicates tag chips.
        binding.tvPulse.setText(String.valueOf(bpm));

        // 日期时间
        int[] dataValues = DateUtils2.getDateFields(record.getDataChangesTime());
        // Five date fields go into the format; the second field is the only one offset, by +1,
        // before formatting.
        binding.tvTime.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),
                dataValues[0], dataValues[1] + 1, dataValues[2],
                dataValues[3], dataValues[4]));

        // 标签
        binding.flowLayout.removeAllViews();
        // Each piece of the user tag string after splitting becomes its own chip in the flow
        // layout; an empty or null tag leaves the layout empty.
        if (!TextUtils.isEmpty(record.getUserTag())) {
            String[] userTagArr = record.getUserTag().split(StringDecoder.decode("", ""));
            for (String notes : userTagArr) {
                ViewNoteItemResultBinding noteBinding = ViewNoteItemResultBinding.inflateWithRoot(getLayoutInflater(), binding.flowLayout, true);
                noteBinding.noteText.setText(notes);
            }
        }

        // 级别文字和范围
        Pair<Integer, Integer> levelColor = HealthLevelUtils.getHeartRateLevelColor(bpm);
        // The pair's second element is a colour resource id; its first element is the level key
        // used for levelModel below.
        binding.tvLevel.setTextColor(getResources().getColor(levelColor.second));
        binding.tvLevel.setText(HealthLevelUtils.getHeartRateLevelText(this, bpm));
        binding.tvRange.setText(HealthLevelUtils.getHeartRateRange(this, bpm));

        // BPM 描述
        binding.hrBar.setBpm(bpm);
        binding.tvResultDesc.setText(Html.fromHtml(HealthLevelUtils.getHeartRateDesc(this, bpm)));

        // Only non-null levels get advice; the initial state is always the collapsed view.
        levelModel = HealthLevelUtils.getHeartRateModel(levelColor.first);
        if (levelModel != null) {
            showCollapsedAdvice();
        }

        // 加载广告
        loadAds();
    }

    // ========== 记录加载结果 ==========

    private void onRecordsLoaded(List<HrRecordModel> list) {
        if (binding == null) {
            return;
        }
        // Copied so later changes to the delivered list do not alter what the chart indexes.
        records = new ArrayList<>(list);
        // 构建柱状图数据
        buildChartData();
    }

    /**
     * Passed to the native ad view so it can tell whether the screen is in the foreground.
     */
    private boolean isResumedState() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    // ========== 点击事件 ==========

    private void onAdSkipClick(View v) {
        hideAdAndShowContent();
    }

    private void onAdviceToggleClick(View v) {

        if (binding.lyUnlock.getVisibility() == View.VISIBLE) {
            return;
        }

        // Rotation doubles as the expanded flag: 90 means collapsed, so a tap expands; 270 means
        // expanded, so a tap collapses.
        if (binding.ivCollage.getRotation() == 90f) {
            // 展开
            showFullAdvice();
        } else {
            // 收起
            showCollapsedAdvice();
        }
    }

    private void onBackClick(View v) {
        releaseAds();
        finish();
    }

    private void onCloseClick(View v) {
        releaseAds();
        finish();
    }

    private void deleteRecord() {
        try {
            // 从数据库删除记录
            HealthRepository.getInstance().getHealthDao().deleteHr(record.getRecordTime());
            // The delete is keyed on the record's recordTime; failures are only printed, so the
            // screen cannot report them.
            AdLogger.logInfo(StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDeleteConfirmed(int which) {
        // Only choice 1 deletes; the screen finishes straight away without waiting for the
        // background delete.
        if (which == 1) {
            ThreadUtils.runInBackground(this::deleteRecord);
            finish();
        }
    }

    private void onDeleteClick(View v) {
        // 删除确认对话框
        CommonDialogFragment.create(R.string.tip, R.string.tip_item_delete,
                        this::onDeleteConfirmed)
                .show(getSupportFragmentManager(), "");
    }

    private void onLevelTipsClick(View v) {
        LevelTipsDialogFragment.showLevelTips(getSupportFragmentManager(), MainFunctionID.HEART_RATE);
    }

    private void onHistoryClick(View view) {
        HistoryActivity.start(this, MainFunctionID.HEART_RATE);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        String fromPage = StringDecoder.decode("", "");
        String toPage = StringDecoder.decode("", "");
        releaseAds();
        finish();
    }

    private void onRetryAdClick(View view) {
        showRewardedAd();
    }

    // ========== 广告相关 ==========

    private void loadAds() {
        if (SettingsManager.hasVipType(this)) {
            binding.lyUnlock.setVisibility(View.GONE);
            binding.btnCollage.setVisibility(View.VISIBLE);
            showCollapsedAdvice();
            return;
        }
        // A ready ad skips loading and goes straight to the countdown; otherwise the loading label
        // shows until interstitialListener reports a load.
        if (RewardedInterstitialManager2.getInstance().isAdReady()) {
            startCountdown(6);
        } else {
            binding.intersLoading.setVisibility(View.VISIBLE);
            binding.tvRewardInters.setText(R.string.ad_loading);
            RewardedInterstitialManager2.getInstance().load(interstitialListener);
        }
        // Listeners are set in both branches so dismiss, failure and reward callbacks still reach
        // this screen when the ad was already loaded.
        RewardedInterstitialManager2.getInstance().setListener(interstitialListener);
        RewardedInterstitialManager2.getInstance().setRewardListener(adCloseListener);
    }

    private void resumeAdView() {
        if (binding == null) {
            return;
        }
        binding.nativeView.loadAd();
    }

    private void showRewardedAd() {
        // The dialog stays up until one of the two load callbacks dismisses it.
        showLoadingDialog();
        RewardedAdManager2.getInstance().loadAd(new RewardedAdManager2.LoadListener() {
            @Override
            public void onRewardedAdLoaded() {
                dismissLoadingDialog();
                // Shown only after a successful load; a failure just shows a toast and keeps the
                // reward button available.
                RewardedAdManager2.getInstance().showAd(HeartRateResultActivity.this, StringDecoder.decode("", ""), rewardListener);
            }

            @Override
            public void onLoadFailed(LoadAdError loadAdError) {
                dismissLoadingDialog();
                Toast.makeText(HeartRateResultActivity.this, R.string.ad_load_failure, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLoadingDialog() {
        adLoadingDialog = AdLoadingDialogFragment.showLoading(getSupportFragmentManager());
    }

    private void dismissLoadingDialog() {
        if (adLoadingDialog != null) {
            adLoadingDialog.dismissAllowingStateLoss();
            adLoadingDialog = null;
        }
    }

    private void showResultAfterAd() {
        // Hides the unlock layer, which also lets onAdviceToggleClick respond from now on, then
        // opens the full advice.
        binding.lyUnlock.setVisibility(View.GONE);
        binding.btnCollage.setVisibility(View.VISIBLE);
        showFullAdvice();
    }

    private void startCountdown(int count) {
        AdLogger.logDebug(StringDecoder.decode("", ""));
        // Any earlier countdown is disposed first so two timers never update the label at once.
        binding.intersLoading.setVisibility(View.GONE);
        cancelCountdown();

        // With count 6, intervalRange emits 0 to 5 one second apart starting now, so the label
        // shows 5, 4, 3, 2, 1, 0 and the ad is shown on the last tick.
        countdownDisposable = Observable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .compose(RxTransformers.schedulers())
                .subscribe(it -> onCountdownTick(count, it), Throwable::printStackTrace,
                        () -> onCountdownComplete());
    }

    private void hideAdAndShowContent() {
        // Stops further interstitial callbacks, swaps the countdown panel for the reward button
        // and stops the timer, so the interstitial can no longer pop up.
        RewardedInterstitialManager2.getInstance().setListener(null);
        binding.lyRewardInters.setVisibility(View.GONE);
        binding.btnReward.setVisibility(View.VISIBLE);
        cancelCountdown();
    }

    private void releaseAds() {
        // Nulls the listeners on both ad managers and stops the countdown; runs on destroy and
        // before each finish reached through back, close or history.
        RewardedInterstitialManager2.getInstance().setListener(null);
        RewardedInterstitialManager2.getInstance().setRewardListener(null);
        RewardedAdManager2.getInstance().setLoadListener(null);
        RewardedAdManager2.getInstance().setRewardListener(null);
        cancelCountdown();
    }

    private void onCountdownTick(int count, Long it) throws Exception {
        AdLogger.logDebug(StringDecoder.decode("", "") + it);
        if (binding == null) {
            return;
        }
        // Remaining seconds are count − 1 − tick, so tick 0 of 6 shows 5 and the final tick shows
        // 0.
        binding.tvRewardInters.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), count - 1 - it));
        // The interstitial is shown on the final tick, not in the completion callback, which only
        // disposes the timer.
        if (it == count - 1) {
            RewardedInterstitialManager2.getInstance().show(this, StringDecoder.decode("", ""));
        }
    }

    private void onCountdownComplete() throws Exception {
        AdLogger.logDebug(StringDecoder.decode("", ""));
        cancelCountdown();
    }

    private void cancelCountdown() {
        // Nulling after dispose lets startCountdown and other callers invoke this repeatedly
        // without effect.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    private void buildChartData() {
        // Records are null until the view model first delivers, so the chart is not built before
        // then.
        if (records == null) {
            return;
        }

        // Both bounds start at 0 and are reseeded from the first reading; with an empty list they
        // stay 0.
        float maxValue = 0;
        float minValue = 0;

        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<Integer> legendColors = new ArrayList<>();
        timeLabels = new ArrayList<>();

        for (int index = 0; index < records.size(); index++) {

            // Every entry is inserted at the front, so list position i ends up matching x = i;
            // with three records, records[2] lands at x 0 and records[0] at x 2, the right-most
            // bar.
            HrRecordModel entity = records.get(index);
            // Bar colour uses the same level colour pair as the header text.
            int bpmValue = entity.getBpm();

            // 颜色
            legendColors.add(0, getResources().getColor(HealthLevelUtils.getHeartRateLevelColor(bpmValue).second));

            // 时间标签
            timeLabels.add(0, DateUtils2.formatTimestamp(entity.getDataChangesTime(), StringDecoder.decode("", "")));

            // Each bar is a two-value stack whose second part is 0, so only the BPM portion has
            // height.
            barEntries.add(0, new BarEntry(records.size() - 1 - index, new float[]{
                    bpmValue, 0
            }));

            // Seeding from the first reading keeps minValue from staying at 0 for all-positive
            // data.
            if (index == 0) {
                maxValue = bpmValue;
                minValue = bpmValue;
            }

            maxValue = Math.max(maxValue, bpmValue);
            minValue = Math.min(minValue, bpmValue);
        }

        // Setup runs on each delivery, replacing renderers and formatters before new data is
        // applied.
        setupChart(binding.barChartView);

        // Min and max here set the y-axis bounds computed in renderBarChart.
        renderBarChart(binding.barChartView, barEntries, legendColors, maxValue, minValue);
    }

    /**
     * Sets axes, renderers, touch behaviour and offsets; it holds no data, and renderBarChart
     * later overrides the x-axis maximum.
     */
    private void setupChart(BarChart barChart) {

        barChart.setLogEnabled(false);
        // Custom renderers replace the default bar and left-axis drawing; all later styling still
        // goes through the standard chart API.
        barChart.setRenderer(new RoundedBarRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler()));

        barChart.setDrawGridBackground(false);
        barChart.getDescription().setEnabled(false);
        barChart.setNoDataText("");

        barChart.setHighlightFullBarEnabled(true);
        barChart.setHighlightPerTapEnabled(true);
        // Taps highlight a whole bar while drags only scroll, because scaling and zoom are turned
        // off below.
        barChart.setHighlightPerDragEnabled(false);

        // enable touch gestures
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.grid_line_color));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
        xAxis.setTypeface(FontUtils.getBoldTypeface());
        xAxis.setTextColor(getResources().getColor(R.color.text_light_color));
        // From −0.5 to 6.5 gives seven slots of width 1 centred on x 0 to 6, so the edge bars are
        // not clipped.
        xAxis.setAxisMinimum(-0.5f);
        // 初始最大显示7个条目
        xAxis.setAxisMaximum(6.5f);
        // Granularity 1 keeps one label per whole x position, matching the integer bar positions.
        xAxis.setGranularity(1f);
        xAxis.setYOffset(12.0f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {

                // Rounds the axis value to the nearest bar index into timeLabels.
                int index = Math.round(value);

                // Negative positions fall in the padding left of the first bar and get no label.
                if (index < 0) {
                    return "";
                }

                // Guards against labels requested before data arrives or past the last bar.
                if (timeLabels == null || timeLabels.size() <= index) {
                    return "";
                }

                // A label equal to its left neighbour is blanked, so a run of readings with the
                // same formatted time shows the label only once.
                if (index > 0 && timeLabels.get(index).equals(timeLabels.get(index - 1))) {
                    return "";
                }

                return timeLabels.get(index);
            }
        });

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = barChart.getAxisLeft();

        barChart.setRendererLeftYAxis(new ChartLeftAxisRenderer(barChart.getViewPortHandler(),
                leftAxis,
                barChart.getTransformer(YAxis.AxisDependency.LEFT)));

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(2);
        leftAxis.setGridColor(getResources().getColor(R.color.grid_line_color));
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{
                DeviceUtils.dpToPx(this, 1f),
                DeviceUtils.dpToPx(this, 6f)}, 0f));
        leftAxis.setDrawLabels(true);
        leftAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
        leftAxis.setTypeface(FontUtils.getBoldTypeface());
        leftAxis.setTextColor(getResources().getColor(R.color.text_light_color));
        // Forces exactly six evenly spaced labels between the bounds renderBarChart sets.
        leftAxis.setLabelCount(6, true);
        leftAxis.setXOffset(12);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + Math.round(value);
            }
        });

        barChart.setMinOffset(0);
        barChart.setDragOffsetX(100.0f);
        barChart.setExtraOffsets(0, 24, 12, 12);

        barChart.getLegend().setEnabled(false);
        barChart.setMarker(null);
        barChart.setDrawMarkers(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(false);
    }

    private void renderBarChart(BarChart chart, ArrayList<BarEntry> entries, ArrayList<Integer> legendColors, float maxValue, float minValue) {
        // Padding is a fifth of the larger of the spread and a fifth of the maximum, so a flat
        // series still gets room above and below.
        float diff = maxValue - minValue;
        float diff2 = maxValue / 5f;

        try {
            float padding = Math.max(diff, diff2);
            padding = padding / 5f;

            // Worked example with max 90 and min 60: padding 6, finalMin 54, finalMax 96; the
            // floor of 54 to a multiple of 5 gives a base of 50.
            float finalMin = Math.max(minValue - padding, 0);
            float finalMax = maxValue + padding;

            // The base is the lower padded bound rounded down to a multiple of 5; finalMax becomes
            // the height above that base.
            int range = (int) Math.floor(finalMin / 5f) * 5;
            finalMax = finalMax - range;

            // Heights under 25 round up to a multiple of 5, larger ones to a multiple of 25; in
            // the example, 46 rounds to 50, so the axis spans 50 to 100.
            float axisMax = finalMax < 25 ? (int) Math.ceil(finalMax / 5f) * 5 : (int) Math.ceil(finalMax / 25f) * 25;

            // Resets any earlier zoom or pan before new bounds and data are applied.
            chart.fitScreen();

            // A single reading of 72 gives padding 2.88, base 65 and height 10, so the axis spans
            // 65 to 75.
            chart.getAxisLeft().setAxisMaximum(range + axisMax);
            chart.getAxisLeft().setAxisMinimum(range);

            // At least seven slots are kept; with twelve readings the axis runs to 11.5 and the
            // view scrolls.
            chart.getXAxis().setAxisMaximum(Math.max(6.5f, records.size() - 0.5f));
            // Caps the visible window at seven bars, matching the initial axis range in
            // setupChart.
            chart.setVisibleXRangeMaximum(7f);
            chart.clear();

            BarDataSet set1 = new BarDataSet(entries, "");
            set1.setVisible(true);
            set1.setDrawValues(true);

            set1.setDrawIcons(false);
            set1.setValueTypeface(FontUtils.getBoldTypeface());
            set1.setValueTextSize(getResources().getInteger(R.integer.text_size_sp12));
            set1.setValueTextColor(getResources().getColor(R.color.text_light_color));
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.format(Locale.getDefault(), StringDecoder.decode("", ""), value);
                }
            });
            set1.setColors(legendColors);
            set1.setHighlightEnabled(true);

            // Highlighting stays enabled but with zero alpha, so selecting a bar draws no overlay.
            set1.setHighLightAlpha(0);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setBarWidth(0.6F);
            chart.setData(data);

            // Scrolls so the bar at x = size − 1, which holds records[0], is in view.
            chart.centerViewTo(records.size() - 1, 0, YAxis.AxisDependency.LEFT);
            // Highlights that same right-most bar in data set 0.
            chart.highlightValue(records.size() - 1f, 0);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lists every advice title and description for the current level and marks the expanded state
     * through the arrow rotation.
     */
    private void showFullAdvice() {

        if (levelModel == null) {
            return;
        }

        binding.lyMask.setVisibility(View.INVISIBLE);
        // Rotation 270 is the expanded flag read by onAdviceToggleClick.
        binding.ivCollage.setRotation(270f);
        String[] titles = getResources().getStringArray(levelModel.getAdviceTitleArr());
        String[] descs = getResources().getStringArray(levelModel.getAdviceDescArr());
        binding.adviceContainer.removeAllViews();

        for (int i = 0; i < titles.length; i++) {
            ItemResultAdviceBinding itemBinding = ItemResultAdviceBinding.inflateWithRoot(getLayoutInflater(), binding.adviceContainer, true);
            itemBinding.titleText.setText(titles[i]);
            itemBinding.descText.setText(descs[i]);
            // The last entry's title is replaced by the important-note string and coloured red;
            // all other entries use blue.
            if (i == titles.length - 1) {
                itemBinding.levelIcon.setBackgroundResource(R.color.red_color);
                itemBinding.titleText.setTextColor(getResources().getColor(R.color.red_color));
                itemBinding.titleText.setText(R.string.advice_important_note);
            } else {
                itemBinding.levelIcon.setBackgroundResource(R.color.blue_color);
                itemBinding.titleText.setTextColor(getResources().getColor(R.color.blue_color));
            }
        }
    }

    private void showCollapsedAdvice() {
        // Expects levelModel to be set and both advice arrays to hold at least two entries.
        binding.lyMask.setVisibility(View.VISIBLE);
        binding.ivCollage.setRotation(90f);

        String[] titles = getResources().getStringArray(levelModel.getAdviceTitleArr());
        String[] descs = getResources().getStringArray(levelModel.getAdviceDescArr());
        binding.adviceContainer.removeAllViews();
        // Only the first advice item is shown in full, with the mask layer over the list.
        ItemResultAdviceBinding itemBinding = ItemResultAdviceBinding.inflateWithRoot(getLayoutInflater(), binding.adviceContainer, true);
        itemBinding.titleText.setText(titles[0]);
        itemBinding.descText.setText(descs[0]);

        // The second item shows only its title, with an empty description under the mask.
        itemBinding = ItemResultAdviceBinding.inflateWithRoot(getLayoutInflater(), binding.adviceContainer, true);
        itemBinding.titleText.setText(titles[1]);
        itemBinding.descText.setText("");
    }

    /**
     * Used when opening a stored reading: Done is shown and Delete hidden.
     */
    public static void start(Context context, HrRecordModel record) {
        Intent intent = new Intent(context, HeartRateResultActivity.class);
        intent.putExtra(EXTRA_RECORD, record);
        intent.putExtra(EXTRA_FROM_HISTORY, true);
        context.startActivity(intent);
    }

    /**
     * Used for a fresh result: Delete is shown and Done hidden.
     */
    public static void startWithoutFlag(Context context, HrRecordModel record) {
        Intent intent = new Intent(context, HeartRateResultActivity.class);
        intent.putExtra(EXTRA_RECORD, record);
        intent.putExtra(EXTRA_FROM_HISTORY, false);
        context.startActivity(intent);
    }
}
