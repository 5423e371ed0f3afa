/*
 * Shows the result of one heart measurement record passed in the launching Intent: pulse, SDNN and
 * energy values, a level card with advice for the selected tab, a pulse chart with the latest
 * records, recommended workouts and an FAQ list. onCreate reads the record and finishes at once if
 * it is missing. Otherwise it wires the view model, listeners and panels, then calls showResultAd
 * to decide whether the two locked panels open directly for VIP users or only after an ad. The ad
 * flow is tracked in the pendingAction field: each callback reads it to choose which panel to
 * unlock, then resets it to NONE. A countdown of six ticks comes before the rewarded interstitial,
 * and cleanupAds detaches the shared ad managers' listeners and stops the timer on back and on
 * destroy.
 */
package com.welvavik.pressure.bp.ui.measure;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.alarm.AlarmActivity;
import com.welvavik.pressure.bp.beans.BodyCourseModel;
import com.welvavik.pressure.bp.beans.HealthLevelModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.chart.render.CustomLineRenderer;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.BodyCourseUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.FontUtils;
import com.welvavik.pressure.bp.common.utils.HealthLevelUtils;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityMeasureResultBinding;
import com.welvavik.pressure.bp.databinding.ItemResultAdviceBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.AdLoadingDialogFragment;
import com.welvavik.pressure.bp.ui.dialog.CommonDialogFragment;
import com.welvavik.pressure.bp.ui.info.FaqInfoAdapter;
import com.welvavik.pressure.bp.ui.info.FaqRepository;
import com.welvavik.pressure.bp.ui.setting.FiveRateTipDialogFragment;
import com.welvavik.pressure.bp.ui.workout.CalorieKillerItemAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.vellaria.ad.manager.AdCloseListener;
import com.vellaria.ad.manager.InterstitialAdListener;
import com.vellaria.ad.manager.InterstitialAdManager;
import com.vellaria.ad.manager.InterstitialAdManager3;
import com.vellaria.ad.manager.RewardedAdManager2;
import com.vellaria.ad.manager.RewardedInterstitialManager2;
import com.vellaria.ad.util.AdLogger;

import fitness.health.loseweight.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.vellaria.rxutils.RxTransformers;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Holds one HrvRecordModel for its whole lifetime. Every view update reads from the record field,
 * which onCreate has checked for null before any of them runs.
 */
public class MeasureResultActivity extends BaseActivity {

    /**
     * Intent extra keys. start and startFromHistory write both extras, and onCreate reads them
     * back.
     */
    public static final String EXTRA_RECORD = StringDecoder.decode("", "");
    public static final String EXTRA_FROM_HISTORY = StringDecoder.decode("", "");
    /**
     * Assigned in onCreate. onCountdownTick and refreshAd check it for null because they can run
     * from timer or delayed callbacks.
     */
    private ActivityMeasureResultBinding binding;
    private MeasureViewModel viewModel;
    private HrvRecordModel record;
    /**
     * True only when launched through startFromHistory. It hides the delete button and chooses
     * which analytics parameter is logged.
     */
    private boolean fromHistory = false;

    /**
     * 待执行的广告操作类型
     */
    @IntDef({PendingAction.INTERSTITIAL, PendingAction.REWARD_CHART, PendingAction.REWARD_DETAIL, PendingAction.NONE})
    public @interface PendingAction {
        int INTERSTITIAL = 0;
        int REWARD_CHART = 1;
        int REWARD_DETAIL = 2;
        int NONE = -1;
    }

    @PendingAction
    private int pendingAction = PendingAction.NONE;

    /**
     * Set by showLoadingDialog while a rewarded ad loads. dismissLoading nulls it, so a second
     * dismiss does nothing.
     */
    private AdLoadingDialogFragment loadingDialog;

    /**
     * 结果tab Indicator类型
     */
    @IntDef({ResultTab.PULSE, ResultTab.SDNN, ResultTab.SPARE, ResultTab.ENERGY})
    public @interface ResultTab {
        int PULSE = 0;
        int SDNN = 1;
        int SPARE = 2;
        int ENERGY = 3;
    }

    /**
     * 历史数据周期
     */
    @IntDef({PeriodType.DAY, PeriodType.WEEK, PeriodType.MONTH, PeriodType.QUARTER, PeriodType.ALL})
    public @interface PeriodType {
        int DAY = 0;
        int WEEK = 1;
        int MONTH = 2;
        int QUARTER = 3;
        int ALL = 4;
    }

    @ResultTab
    private int selectedTab = ResultTab.PULSE;

    @PeriodType
    private int periodType = PeriodType.DAY;

    /**
     * The running countdown subscription. startCountdown disposes any previous one before it
     * assigns a new one, so only one countdown ticks at a time.
     */
    private Disposable timerDisposable;

    /**
     * initViewModel registers the history observer before setupLists creates this adapter. This
     * works because LiveData delivers only to an owner that is at least started, which is after
     * onCreate returns.
     */
    private MeasureHistoryAdapter historyAdapter;

    /**
     * Passed to RewardedInterstitialManager2 in loadInterstitialAd for both load and show
     * callbacks. Closing the ad or failing to show it hides the countdown strip and clears the
     * pending action. A successful load starts the countdown.
     */
    private InterstitialAdListener interstitialListener = new InterstitialAdListener() {
        @Override
        public void onAdClosed() {
            dismissInterstitial();
            pendingAction = PendingAction.NONE;
        }

        @Override
        public void onAdShowFailed() {
            dismissInterstitial();
            pendingAction = PendingAction.NONE;
        }

        @Override
        public void onInterstitialAdLoaded() {
            // Six ticks; the ad is shown on the last tick, as traced in onCountdownTick.
            startCountdown(6);
        }
    };
    /**
     * Registered as the rewarded interstitial's reward listener. When that ad closes, it unlocks
     * and expands the primary panel.
     */
    private AdCloseListener rewardedListener = new AdCloseListener() {
        @Override
        public void onClosed() {
            showPrimaryPanel();
            pendingAction = PendingAction.NONE;
        }
    };
    /**
     * Passed to RewardedAdManager2.showAd. Only the reward callback changes state.
     */
    private RewardedAdManager2.RewardListener rewardedAdListener = new RewardedAdManager2.RewardListener() {
        @Override
        public void onShown() {

        }

        @Override
        public void onShowFailed(AdError adError) {

        }

        @Override
        public void onDismissed() {

        }

        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            // REWARD_CHART and INTERSTITIAL both unlock the primary panel, and REWARD_DETAIL
            // unlocks the secondary one. NONE matches no case, so nothing is unlocked.
            switch (pendingAction) {
                case PendingAction.REWARD_CHART:
                case PendingAction.INTERSTITIAL:
                    showPrimaryPanel();
                    break;
                case PendingAction.REWARD_DETAIL:
                    showSecondaryPanel();
                    break;
            }

            pendingAction = PendingAction.NONE;
        }
    };

    /**
     * Launch for a freshly measured record. fromHistory is false, so the delete button is shown.
     */
    public static void start(Context context, HrvRecordModel record) {
        Intent intent = new Intent(context, MeasureResultActivity.class);
        intent.putExtra(EXTRA_RECORD, record);
        intent.putExtra(EXTRA_FROM_HISTORY, false);
        context.startActivity(intent);
    }

    /**
     * Launch from the history list. fromHistory is true, so the delete button is hidden.
     */
    public static void startFromHistory(Context context, HrvRecordModel record) {
        Intent intent = new Intent(context, MeasureResultActivity.class);
        intent.putExtra(EXTRA_RECORD, record);
        intent.putExtra(EXTRA_FROM_HISTORY, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeasureResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setLightStatusBar(this, true);
        // The extras are read inside try, so if reading the parcelable throws, record stays null
        // and the guard below finishes the activity.
        try {
            this.fromHistory = getIntent().getBooleanExtra(EXTRA_FROM_HISTORY, false);
            this.record = getIntent().getParcelableExtra(EXTRA_RECORD);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (record == null) {
            // 参数错误，直接退出
            finish();
            return;
        }

        // 检查应用内五星好评弹窗
        SettingsManager.incrementSessionCount(this);
        // The session count is incremented before it is read, so it includes this visit. With flag
        // A unset, a count of 2 or more shows the rating dialog. With flags B and C both unset,
        // counts 10, 20, 30 and so on show it.
        int sessionCount = SettingsManager.getSessionCount(this);
        if ((!SettingsManager.ChanceCounter.isFlagA(this) && sessionCount >= 2) ||
                (!SettingsManager.ChanceCounter.isFlagB(this) && !SettingsManager.ChanceCounter.isFlagC(this) && sessionCount % 10 == 0)) {
            FiveRateTipDialogFragment.showDialog(getSupportFragmentManager());
        }
        AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + StringDecoder.decode(fromHistory ? "" : "", fromHistory ? "" : ""));

        // Order matters here. setupListeners needs the record and collapses both panels, and only
        // then does showResultAd unlock or expand them. If the order were reversed, the collapse
        // would undo the unlock.
        initViewModel();
        setupListeners();
        showResultAd();
    }

    private void initViewModel() {
        // The history observer refreshes both the chart and the short history list each time the
        // records change.
        viewModel = new ViewModelProvider(this).get(MeasureViewModel.class);
        // 观察历史记录变化
        viewModel.getRecords().observe(this, this::refreshHistory);
        viewModel.loadHistory();
    }

    private void setupListeners() {
        // The native ad view is given a predicate that reports whether this activity's lifecycle
        // is RESUMED.
        binding.nativeView.setPredicate(this::isResumedState);
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnDone.setVisibility(View.GONE);
        binding.btnDelete.setVisibility(fromHistory ? View.GONE : View.VISIBLE);
        binding.btnDelete.setOnClickListener(this::onDeleteClick);
        binding.btnRewardCancelCondition.setOnClickListener(this::onRewardCancelClick);
        binding.btnRewardCondition.setOnClickListener(this::onRewardChartClick);
        binding.btnCollageCondition.setOnClickListener(this::togglePrimaryPanel);
        binding.btnRewardHrv.setOnClickListener(this::onRewardDetailClick);
        binding.btnCollageHrv.setOnClickListener(this::toggleSecondaryPanel);
        binding.lyConditionTabPulse.setOnClickListener(this::selectPulseTab);
        binding.lyConditionTabHrv.setOnClickListener(this::selectHrvTab);
        binding.lyConditionTabEnergy.setOnClickListener(this::selectEnergyTab);
        binding.lyAddAlarm.setOnClickListener(this::openAlarm);
        binding.tvBehindLink.setMovementMethod(LinkMovementMethod.getInstance());
        // Nests three string resources: the study count goes into the link markup, which goes into
        // the description text, and the result is parsed as HTML. LinkMovementMethod, set just
        // above, makes the embedded link respond to taps.
        binding.tvBehindLink.setText(Html.fromHtml(getString(R.string.science_behind_desc2_sth, getString(R.string.science_behind_desc2_html_link_sth, getString(R.string.science_behind_desc2_studies_num)))));
        binding.btnAllHistory.setOnClickListener(this::openHistory);

        // setup lists
        setupLists();

        // selectTab must run before updateHealthLevel, because updateHealthLevel switches on
        // selectedTab.
        selectTab(ResultTab.PULSE);
        updateMetrics();
        updateHealthLevel();
        reserved();

        // Both panels start collapsed behind their masks; showResultAd may then expand the primary
        // one.
        collapsePrimaryPanel();
        collapseSecondaryPanel();
    }

    private void setupLists() {
        int spacing = DeviceUtils.dpToPx(this, 12F);
        // The first item gets 12dp on its left and every item gets 12dp on its right, which gives
        // even gaps at both ends and between items.
        RecyclerView.ItemDecoration spacingItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getAdapter() != null) {
                    int adapterPosition = parent.getChildAdapterPosition(view);
                    parent.getAdapter().getItemCount();
                    if (adapterPosition == 0) {
                        outRect.left = spacing;
                    }
                    outRect.right = spacing;

                } else {
                    outRect.right = spacing;
                }
            }
        };

        FaqInfoAdapter adapter = new FaqInfoAdapter();
        adapter.replaceList(FaqRepository.getFaqList());
        binding.faqRecyclerView.setAdapter(adapter);

        historyAdapter = new MeasureHistoryAdapter();
        binding.historyRecyclerView.setAdapter(historyAdapter);

        // The pulse's heart-rate zone chooses the workout list: zones 2 and 3 get the featured
        // courses with the rest title, and any other zone gets the popular courses with the
        // exercise title.
        int pulseValue = record.getPulse();
        binding.tvPulseValue.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), pulseValue));
        int zone = HealthLevelUtils.getHeartRateZone(this, pulseValue);

        List<BodyCourseModel> bodyCourses = new ArrayList<>();
        if (zone == 2 || zone == 3) {
            bodyCourses.addAll(BodyCourseUtils.getFeaturedCourses());
            binding.tvRecommendTitle.setText(R.string.recommend_workout_title_rest);
        } else {
            bodyCourses.addAll(BodyCourseUtils.getPopularCourses());
            binding.tvRecommendTitle.setText(R.string.recommend_workout_title_exercise);
        }

        binding.recommendWorkoutRecyclerView.addItemDecoration(spacingItemDecoration);
        CalorieKillerItemAdapter bodyCourseAdapter = new CalorieKillerItemAdapter();
        bodyCourseAdapter.setClickListener(new CalorieKillerItemAdapter.OnItemClickListener() {
            @Override
            public void onClick() {
                // Tapping any recommended course logs an event and closes this screen.
                AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
                finish();
            }
        });
        binding.recommendWorkoutRecyclerView.setAdapter(bodyCourseAdapter);
        bodyCourseAdapter.replaceList(bodyCourses);
    }

    private void updateMetrics() {
        DateUtils2.getDateFields(record.getDataChangesTime());

        int pulse = record.getPulse();
        binding.tvPulseValue.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), pulse));
        // The zone number from HealthLevelUtils feeds the zone label and, directly, the progress
        // bar's type.
        int zone = HealthLevelUtils.getHeartRateZone(this, pulse);
        String zoneName = HealthLevelUtils.getHrZoneName(this, zone);
        binding.tvZoneValue.setText(zoneName);
        binding.statusProgressBar.setProgressType(zone);

        // update hrv
        float sdnn = record.getSdnn();
        binding.tvHrvValue.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), sdnn));

        float energy = record.getEnergy();
        binding.tvEnergyValue.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), energy));

        // update status bar color
        StatusBarUtils2.setStatusBarColorRes(this, R.color.blue_color_f3_20p);
    }

    private void reserved() {
    }

    /**
     * Closes this screen after starting the history screen.
     */
    private void openHistory(View view) {
        MeasureHistoryActivity.start(this);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        finish();
    }

    private void openAlarm(View view) {
        AlarmActivity.startWithType(this, MainFunctionID.HEART_RATE);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    /**
     * Detaches ad listeners and stops the countdown before finishing; onDestroy runs the same
     * cleanup.
     */
    private void onBackClick(View view) {
        cleanupAds();
        finish();
    }

    /**
     * Called by the LiveData observer with the full record list each time it changes.
     */
    private void refreshHistory(List<HrvRecordModel> records) {
        plotHistory(records);
        updateHistory(records);
    }

    /**
     * A null list leaves the chart untouched. An empty list only sets an empty no-data text.
     */
    private void plotHistory(List<HrvRecordModel> datas) {
        if (datas == null) {
            return;
        }

        if (datas.isEmpty()) {
            binding.lineChartView.setNoDataText("");
            return;
        }

        //预处理数据
        ArrayList<Entry> pulseEntries = new ArrayList<>();
        ArrayList<Integer> circleColors = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();

        float maxPulseValue = 0, minPulseValue = 0;
        for (int i = 0; i < datas.size(); i++) {
            HrvRecordModel data = datas.get(i);
            labels.add(0, DateUtils2.formatTimestamp(data.getDataChangesTime(), StringDecoder.decode("", "")));
            circleColors.add(R.color.blue_color);

            float pulse = data.getPulse();
            pulseEntries.add(0, new Entry(datas.size() - 1 - i, pulse));
            // A value of 0 counts as not yet set, so the first pulse seeds both bounds. Pulses 72,
            // 65 and 80 give a max of 80 and a min of 65.
            maxPulseValue = maxPulseValue == 0 ? pulse : maxPulseValue;
            minPulseValue = minPulseValue == 0 ? pulse : minPulseValue;
            maxPulseValue = Math.max(maxPulseValue, pulse);
            minPulseValue = Math.min(minPulseValue, pulse);
        }

        //配置图表
        configureChart(binding.lineChartView, labels, R.color.blue_color, true);
        plotChart(binding.lineChartView, datas.size(), pulseEntries, circleColors, maxPulseValue, minPulseValue, -1);
    }

    /**
     * Shows at most the first four records, e.g. 7 records become indices 0 to 3. The copy means
     * the adapter does not hold a view into the observed list.
     */
    private void updateHistory(List<HrvRecordModel> datas) {
        ArrayList<HrvRecordModel> sublist;
        if (datas.size() >= 4) {
            sublist = new ArrayList<>(datas.subList(0, 4));
        } else {
            sublist = new ArrayList<>(datas);
        }

        historyAdapter.replaceList(sublist);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Sets up the axes, fonts and touch behaviour. When selectedListener is true, it also installs
     * a listener that shows the value label only for the tapped point.
     */
    private void configureChart(LineChart lineChartView, ArrayList<String> labels, @ColorRes int colorRes, boolean selectedListener) {
        lineChartView.setLogEnabled(false);
        lineChartView.setRenderer(new CustomLineRenderer(lineChartView, lineChartView.getAnimator(), lineChartView.getViewPortHandler()));
        lineChartView.setDrawGridBackground(false);
        lineChartView.getDescription().setEnabled(false);
        lineChartView.setNoDataText("");
        lineChartView.setHighlightPerTapEnabled(true);
        lineChartView.setHighlightPerDragEnabled(false);
        lineChartView.setTouchEnabled(true);
        lineChartView.setDragEnabled(true);
        lineChartView.setScaleEnabled(false);
        lineChartView.setPinchZoom(false);
        lineChartView.setDoubleTapToZoomEnabled(false);

        //X轴
        XAxis xAxis = lineChartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
        xAxis.setTypeface(FontUtils.getBoldTypeface());
        xAxis.setTextColor(getResources().getColor(R.color.text_light_color));
        // A range of -0.5 to 6.5 gives seven slots centered on integer x values 0 to 6. plotChart
        // raises the maximum when there are more records.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(6.5f);
        xAxis.setGranularity(1.0f);
        xAxis.setYOffset(12);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Rounds the axis value to the nearest index. Negative or out-of-range values give
                // an empty label, so padding slots stay blank.
                int index = Math.round(value);
                if (index < 0) {
                    return "";
                } else if (labels != null && labels.size() > index) {
                    return labels.get(index);
                } else {
                    return "";
                }
            }
        });

        //Y轴
        lineChartView.getAxisRight().setEnabled(false);
        YAxis yAxis = lineChartView.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setGridLineWidth(1.0f);
        yAxis.setGridColor(getResources().getColor(R.color.grid_line_color));
        yAxis.setDrawLabels(true);
        yAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
        yAxis.setTypeface(FontUtils.getBoldTypeface());
        yAxis.setTextColor(getResources().getColor(R.color.text_light_color));
        // Forces exactly six evenly spaced labels between the axis minimum and maximum that
        // plotChart sets.
        yAxis.setLabelCount(6, true);
        yAxis.setXOffset(12);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (Math.round(value));
            }
        });

        lineChartView.setMinOffset(0);
        // The 24f top offset leaves room for the value labels drawn above the points.
        lineChartView.setExtraOffsets(0f, 24f, 12f, 12f);
        lineChartView.getLegend().setEnabled(false);
        lineChartView.setMarker(null);
        lineChartView.setDrawMarkers(false);

        if (selectedListener) {
            lineChartView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry entry, Highlight highlight) {
                    // Data set 0 is the only data set plotChart adds.
                    LineDataSet lineDataSet = (LineDataSet) lineChartView.getData().getDataSetByIndex(0);
                    int entryIndex = lineDataSet.getEntryIndex(entry);
                    int normalColor = getResources().getColor(colorRes);
                    // Alpha 0 makes the text fully transparent. Every entry except the selected
                    // one gets this color, so only one value label is visible.
                    int unselectedColor = Color.argb(0, Color.red(normalColor), Color.blue(normalColor), Color.green(normalColor));

                    ArrayList<Integer> colors = new ArrayList<>();
                    for (int i = 0; i < lineDataSet.getEntryCount(); i++) {
                        colors.add(i == entryIndex ? normalColor : unselectedColor);
                    }
                    lineDataSet.setValueTextColors(colors);
                }

                @Override
                public void onNothingSelected() {
                    // A list with a single color is applied to every entry, which hides all value
                    // labels.
                    LineDataSet lineDataSet = (LineDataSet) lineChartView.getData().getDataSetByIndex(0);

                    int normalColor = getResources().getColor(colorRes);
                    int unselectedColor = Color.argb(0, Color.red(normalColor), Color.blue(normalColor), Color.green(normalColor));
                    ArrayList<Integer> colors = new ArrayList<>();
                    colors.add(unselectedColor);
                    lineDataSet.setValueTextColors(colors);
                }
            });
        }
    }

    /**
     * Used as the native ad view's predicate, set in setupListeners.
     */
    private boolean isResumedState() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    /**
     * Does nothing while the unlock overlay is visible. Rotation 90 marks collapsed and 270 marks
     * expanded; these are set by the expand and collapse methods, and they are the only record of
     * the panel's state.
     */
    private void toggleSecondaryPanel(View view) {
        if (binding.lyUnlockHrv.getVisibility() == View.VISIBLE) {
            return;
        }

        boolean collapsed = binding.btnCollageHrv.getRotation() == 90;
        if (collapsed) {
            expandSecondaryPanel();
        } else {
            collapseSecondaryPanel();
        }
    }

    private void selectPulseTab(View view) {
        selectTab(ResultTab.PULSE);
        updateHealthLevel();
    }

    private void selectHrvTab(View view) {
        selectTab(ResultTab.SDNN);
        updateHealthLevel();
    }

    private void selectEnergyTab(View view) {
        selectTab(ResultTab.ENERGY);
        updateHealthLevel();
    }

    /**
     * Marks the chosen tab's text as selected and shows its indicator. The indicators of the other
     * tabs become INVISIBLE, so the layout keeps its space.
     */
    private void selectTab(@ResultTab int resultTab) {
        selectedTab = resultTab;
        binding.tvConditionPulse.setSelected(resultTab == ResultTab.PULSE);
        binding.viewIndicatorPulse.setVisibility(selectedTab == ResultTab.PULSE ? View.VISIBLE : View.INVISIBLE);
        binding.tvConditionHrv.setSelected(resultTab == ResultTab.SDNN);
        binding.viewIndicatorHrv.setVisibility(selectedTab == ResultTab.SDNN ? View.VISIBLE : View.INVISIBLE);
        binding.tvConditionEnergy.setSelected(resultTab == ResultTab.ENERGY);
        binding.viewIndicatorEnergy.setVisibility(selectedTab == ResultTab.ENERGY ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Detaches the interstitial listener, hides the countdown strip, shows the reward button again
     * and stops the timer.
     */
    private void dismissInterstitial() {
        RewardedInterstitialManager2.getInstance().setListener(null);
        binding.lyRewardIntersCondition.setVisibility(View.GONE);
        binding.btnRewardCondition.setVisibility(View.VISIBLE);
        disposeTimer();
    }

    /**
     * If an ad is ready, the countdown starts immediately. Otherwise a loading text is shown and
     * the listener's loaded callback starts the countdown. The listeners are set after either
     * branch, so show and reward callbacks reach this activity.
     */
    private void loadInterstitialAd() {
        pendingAction = PendingAction.INTERSTITIAL;

        if (RewardedInterstitialManager2.getInstance().isAdReady()) {
            startCountdown(6);
        } else {
            binding.intersLoadingCondition.setVisibility(View.VISIBLE);
            binding.tvRewardIntersCondition.setText(R.string.ad_loading);

            RewardedInterstitialManager2.getInstance().load(interstitialListener);
        }

        RewardedInterstitialManager2.getInstance().setListener(interstitialListener);
        RewardedInterstitialManager2.getInstance().setRewardListener(rewardedListener);
    }

    /**
     * Shows a ready rewarded ad at once. Otherwise it shows the loading dialog, loads an ad and
     * shows it on success. On failure it shows an InterstitialAdManager3 ad if one is available
     * and unlocks a panel without a reward; if none is available it shows a toast.
     */
    private void showRewardedAd() {
        if (RewardedAdManager2.getInstance().isAdReady()) {
            RewardedAdManager2.getInstance().showAd(this, StringDecoder.decode("", ""), rewardedAdListener);
        } else {
            showLoadingDialog();

            RewardedAdManager2.getInstance().loadAd(new RewardedAdManager2.LoadListener() {
                @Override
                public void onRewardedAdLoaded() {
                    dismissLoading();
                    RewardedAdManager2.getInstance().showAd(MeasureResultActivity.this, StringDecoder.decode("", ""), rewardedAdListener);
                }

                @Override
                public void onLoadFailed(LoadAdError adError) {
                    dismissLoading();

                    if (InterstitialAdManager3.getInstance().hasAd()) {
                        InterstitialAdManager3.getInstance().showAd(MeasureResultActivity.this, StringDecoder.decode("", ""));
                        // REWARD_CHART unlocks the primary panel, and any other pending value
                        // unlocks the secondary one.
                        if (pendingAction == PendingAction.REWARD_CHART) {
                            showPrimaryPanel();
                        } else {
                            showSecondaryPanel();
                        }
                    } else {
                        Toast.makeText(MeasureResultActivity.this, R.string.ad_load_failure, Toast.LENGTH_SHORT).show();
                    }

                    pendingAction = PendingAction.NONE;
                }
            });
        }
    }

    /**
     * intervalRange(0, time, 0, 1, SECONDS) emits 0 up to time-1, with the first tick immediately
     * and then one per second. For 6 the ticks are 0 to 5 over about five seconds, then
     * completion.
     */
    private void startCountdown(int time) {
        AdLogger.logDebug(StringDecoder.decode("", ""));
        binding.intersLoadingCondition.setVisibility(View.GONE);
        disposeTimer();
        timerDisposable = Observable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                .compose(RxTransformers.ioToMain())
                .subscribe(tick -> onCountdownTick(time, tick), Throwable::printStackTrace, this::onCountdownComplete);
    }

    private void onCountdownTick(int time, Long tick) throws Exception {
        AdLogger.logDebug(StringDecoder.decode("", "") + tick);
        if (this.binding == null) return;
        // Shows time-1-tick. For time 6, tick 0 shows 5 and tick 5 shows 0.
        binding.tvRewardIntersCondition.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), time - 1 - tick));
        // The last tick (5 when time is 6) shows the rewarded interstitial and logs the show
        // event.
        if (tick == time - 1) {
            RewardedInterstitialManager2.getInstance().show(this, StringDecoder.decode("", ""));
            AnalyticsHelper.logFirebaseEventQuiet(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + StringDecoder.decode(fromHistory ? "" : "", fromHistory ? "" : ""));
        }
    }

    /**
     * Disposes the subscription and nulls the field only if it is still live; otherwise the field
     * is left as it is.
     */
    private void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * On completion the timer is disposed; the ad was already shown on the last tick.
     */
    private void onCountdownComplete() throws Exception {
        AdLogger.logDebug(StringDecoder.decode("", ""));
        disposeTimer();
    }

    private void onRewardDetailClick(View view) {
        // Cancels any interstitial countdown first, so it cannot show that ad on top of the
        // rewarded one.
        dismissInterstitial();

        pendingAction = PendingAction.REWARD_DETAIL;
        //显示激励广告
        showRewardedAd();
    }

    /**
     * Same rules as toggleSecondaryPanel, applied to the primary panel's overlay, arrow and mask.
     */
    private void togglePrimaryPanel(View view) {
        if (binding.lyUnlockCondition.getVisibility() == View.VISIBLE) {
            return;
        }

        boolean collapsed = binding.btnCollageCondition.getRotation() == 90;
        if (collapsed) {
            expandPrimaryPanel();
        } else {
            collapsePrimaryPanel();
        }
    }

    /**
     * Stops the countdown and brings back the reward button; the panel stays locked.
     */
    private void onRewardCancelClick(View view) {
        dismissInterstitial();

        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    private void onRewardChartClick(View view) {
        dismissInterstitial();
        pendingAction = PendingAction.REWARD_CHART;
        //显示激励广告
        showRewardedAd();
    }

    private void onDeleteClick(View view) {
        // 显示确认删除对话框
        CommonDialogFragment.create(R.string.tip, R.string.tip_item_delete, this::onDeleteConfirmed)
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Only which == 1 deletes. The deletion runs on a background thread, and the activity finishes
     * without waiting for it.
     */
    private void onDeleteConfirmed(int which) {
        if (which == 1) {
            // 删除记录
            ThreadUtils.runInBackground(this::deleteRecord);
            finish();
        }

    }

    /**
     * Deletes both the HRV and the heart-rate rows that share this record's recordTime. Exceptions
     * are printed, so a failing delete does not propagate on the background thread.
     */
    private void deleteRecord() {
        try {
            HealthRepository.getInstance().getHealthDao().deleteHrv(record.getRecordTime());
            HealthRepository.getInstance().getHealthDao().deleteHr(record.getRecordTime());
            AdLogger.logInfo(StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a single value line and, for a positive target, a dashed goal line. It then derives
     * rounded Y axis bounds, widens the X axis for long histories and scrolls to the newest point.
     */
    private void plotChart(LineChart chart, int x, ArrayList<Entry> entries, ArrayList<Integer> circleColors, float maxValue, float minValue, float target) {
        try {
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            @ColorRes int colorRes = R.color.blue_color;
            // The line color comes from the first circle color, falling back to blue_color when
            // the list is null or empty.
            if (circleColors != null && !circleColors.isEmpty()) {
                colorRes = circleColors.get(0);
            }

            if (target > 0) {
                //====>Extra Line
                LimitLine line = new LimitLine(target);
                line.setLabel(getString(R.string.goal));
                line.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
                line.setTypeface(FontUtils.getBoldTypeface());
                line.setTextColor(getResources().getColor(colorRes));
                line.setLineWidth(1f);
                line.enableDashedLine(10, 10, 0);
                line.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                line.setLineColor(getResources().getColor(colorRes));

                // Earlier limit lines are removed, so redraws do not stack goal lines. The target
                // is folded into max and min so the goal line stays on the axis.
                chart.getAxisLeft().removeAllLimitLines();
                chart.getAxisLeft().addLimitLine(line);
                float topLimitValue = target;
                maxValue = Math.max(maxValue, topLimitValue);
                minValue = Math.min(minValue, topLimitValue);
            }

            //====>Value Line(first line)
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setDrawValues(true);
            dataSet.setDrawIcons(false);
            dataSet.setValueTypeface(FontUtils.getBoldTypeface());
            dataSet.setValueTextSize(getResources().getInteger(R.integer.text_size_sp12));
            dataSet.setValueTextColor(getResources().getColor(R.color.text_light_color));
            dataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.format(Locale.getDefault(), StringDecoder.decode("", ""), value);
                }
            });
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSet.setHighlightEnabled(true);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setColor(getResources().getColor(colorRes));
            dataSet.setLineWidth(2f);
            dataSet.setValueTextColor(getResources().getColor(colorRes));
            dataSet.setCircleRadius(4f);
            dataSet.setCircleColor(getResources().getColor(R.color.white));
            dataSet.setDrawCircleHole(true);
            dataSet.setCircleHoleRadius(2f);
            dataSet.setCircleHoleColor(getResources().getColor(colorRes));
            dataSets.add(dataSet);

            // Worked example with max 80 and min 65: step = max(15, 16)/5 = 3.2; minAxis =
            // floor(61.8/5)*5 = 60; range = 80+3.2-60 = 23.2, which is under 25, so maxAxisValue =
            // 5*ceil(4.64) = 25. The axis then runs from 60 to 85.
            float step = Math.max(maxValue - minValue, maxValue / 5) / 5f;
            float minAxisValue = (int) Math.floor(Math.max(minValue - step, 0) / 5) * 5;
            float range = maxValue + step - minAxisValue;
            float maxAxisValue = range < 25 ? 5 * ((int) Math.ceil(range / 5)) : 25 * ((int) Math.ceil(range / 25));

            LineData data = new LineData(dataSets);
            // fitScreen resets any zoom before the new limits are set. With 10 records the X
            // maximum becomes 9.5, and the visible range of 7 lets the chart scroll.
            chart.fitScreen();
            chart.getAxisLeft().setAxisMaximum(maxAxisValue + minAxisValue);
            chart.getAxisLeft().setAxisMinimum(minAxisValue);
            chart.getXAxis().setAxisMaximum(Math.max(6.5f, x - 0.5f));
            chart.setVisibleXRangeMaximum(7f);
            chart.clear();
            chart.setData(data);
            // Centers on the newest point at x-1 and highlights it, so the selection listener
            // shows that point's value label.
            chart.centerViewTo(x - 1, 0, YAxis.AxisDependency.LEFT);
            chart.highlightValue(x - 1, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For VIP users, both panels are unlocked and left collapsed. Otherwise an already loaded
     * interstitial from either manager is shown and the primary panel is unlocked; if neither has
     * an ad, the countdown flow for the rewarded interstitial starts. For non-VIP users the
     * secondary panel stays locked.
     */
    private void showResultAd() {
        if (SettingsManager.hasVipType(this)) {
            //显示图表 和 详情
            binding.lyUnlockCondition.setVisibility(View.GONE);
            binding.btnCollageCondition.setVisibility(View.VISIBLE);
            collapsePrimaryPanel();

            binding.lyUnlockHrv.setVisibility(View.GONE);
            binding.btnCollageHrv.setVisibility(View.VISIBLE);
            collapseSecondaryPanel();
        } else {
            //显示插屏广告
            if (InterstitialAdManager.getInstance().isAdLoaded()) {
                InterstitialAdManager.getInstance().show(this, StringDecoder.decode("", ""));

                //显示图表
                showPrimaryPanel();
            } else if (InterstitialAdManager3.getInstance().hasAd()) {
                InterstitialAdManager3.getInstance().showAd(this, StringDecoder.decode("", ""));

                //显示图表
                showPrimaryPanel();
            } else {
                loadInterstitialAd();
            }
        }
    }

    /**
     * Runs from a delayed post in onResume. The null check covers a binding that was never set.
     */
    private void refreshAd() {
        if (binding == null) {
            return;
        }
        binding.nativeView.loadAd();
    }

    private void updateHealthLevel() {
        // Every branch of the switch below assigns all of these, since ENERGY shares its branch
        // with default.
        @StringRes int levelText = 0, descText = 0, adviceTitleArr = 0, adviceDescArr = 0, rangeName = 0;
        @ColorRes int levelColor = 0;
        String value = "", unit = "";

        switch (selectedTab) {
            case ResultTab.SDNN:
                value = String.format(Locale.getDefault(), StringDecoder.decode("", ""), record.getSdnn());
                unit = StringDecoder.decode("", "");
                rangeName = R.string.hrv_range_green;
                HealthLevelModel hrvLevelModel = HealthLevelUtils.getHrvLevelModel(HealthLevelUtils.getSdnnLevel(record.getSdnn()));
                levelText = hrvLevelModel.getLevelText();
                levelColor = hrvLevelModel.getLevelColor();
                descText = hrvLevelModel.getDescText();
                adviceTitleArr = hrvLevelModel.getAdviceTitleArr();
                adviceDescArr = hrvLevelModel.getAdviceDescArr();
                break;
            case ResultTab.ENERGY:
            default:
                value = String.format(Locale.getDefault(), StringDecoder.decode("", ""), record.getEnergy());
                unit = StringDecoder.decode("", "");
                rangeName = R.string.energy_range_green;
                int energyScoreLevel = HealthLevelUtils.getEnergyScoreLevel(record.getEnergy());
                HealthLevelModel energyLevelModel = HealthLevelUtils.getEnergyLevelModel(energyScoreLevel);
                levelText = energyLevelModel.getLevelText();
                levelColor = energyLevelModel.getLevelColor();
                descText = energyLevelModel.getDescText();
                adviceTitleArr = energyLevelModel.getAdviceTitleArr();
                adviceDescArr = energyLevelModel.getAdviceDescArr();
                break;
            case ResultTab.PULSE:
                value = String.format(Locale.getDefault(), StringDecoder.decode("", ""), record.getPulse());
                unit = StringDecoder.decode("", "");
                rangeName = R.string.hr_range_normal;
                int heartRateZone = HealthLevelUtils.getHeartRateZone(this, record.getPulse());
                HealthLevelModel zoneModel = HealthLevelUtils.getHrZoneModel(heartRateZone);
                levelText = zoneModel.getLevelText();
                levelColor = zoneModel.getLevelColor();
                descText = zoneModel.getDescText();
                adviceTitleArr = zoneModel.getAdviceTitleArr();
                adviceDescArr = zoneModel.getAdviceDescArr();
                break;
        }

        // The range and description are filled for every tab but hidden on the pulse tab.
        String rangeText = String.format(Locale.getDefault(), getString(R.string.normal_range_sth), getString(rangeName));
        binding.tvValueCondition.setText(value);
        binding.tvUnitCondition.setText(unit);
        binding.cvLevelCondition.setCardBackgroundColor(getResources().getColor(levelColor));
        binding.tvLevelCondition.setText(levelText);
        binding.tvRangeCondition.setVisibility(selectedTab == ResultTab.PULSE ? View.GONE : View.VISIBLE);
        binding.tvRangeCondition.setText(rangeText);
        binding.tvDescCondition.setVisibility(selectedTab == ResultTab.PULSE ? View.GONE : View.VISIBLE);
        binding.tvDescCondition.setText(Html.fromHtml(getString(descText)));

        // Titles and descriptions pair by index, so the description array must have at least as
        // many entries as the title array.
        String[] titles = getResources().getStringArray(adviceTitleArr);
        String[] descs = getResources().getStringArray(adviceDescArr);
        // Removes the previous rows, so switching tabs replaces the advice rather than appending
        // to it.
        binding.adviceContainerCondition.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            ItemResultAdviceBinding adviceItem = ItemResultAdviceBinding.inflateWithRoot(getLayoutInflater(), binding.adviceContainerCondition, true);
            adviceItem.titleText.setText(titles[i]);
            adviceItem.descText.setText(descs[i]);
            // For a single-row list, the row's icon and title are hidden. For a longer list, the
            // last row is blue on the pulse tab; on other tabs it uses blue_35 and its title
            // becomes the important-note string.
            boolean isLast = i == (titles.length - 1);
            if (isLast) {
                if (i == 0) {
                    adviceItem.levelIcon.setVisibility(View.GONE);
                    adviceItem.titleText.setVisibility(View.GONE);
                } else {
                    if (selectedTab == ResultTab.PULSE) {
                        adviceItem.levelIcon.setBackgroundResource(R.color.blue_color);
                        adviceItem.titleText.setTextColor(getResources().getColor(R.color.blue_color));
                    } else {
                        @ColorRes int lastLevelColor = R.color.blue_35;
                        adviceItem.levelIcon.setBackgroundResource(lastLevelColor);
                        adviceItem.titleText.setTextColor(getResources().getColor(lastLevelColor));
                        adviceItem.titleText.setText(R.string.advice_important_note);
                    }
                }
            } else {
                adviceItem.levelIcon.setBackgroundResource(R.color.blue_color);
                adviceItem.titleText.setTextColor(getResources().getColor(R.color.blue_color));
            }
        }
    }

    /**
     * Hides the fade mask, points the arrow to 270 and lifts the height cap. collapsePrimaryPanel
     * restores the mask, rotation 90 and the 290dp cap.
     */
    private void expandPrimaryPanel() {
        binding.lyMaskCondition.setVisibility(View.INVISIBLE);
        binding.btnCollageCondition.setRotation(270);
        binding.lyAdviceCondition.setMaxHeight(Integer.MAX_VALUE);
    }

    private void collapsePrimaryPanel() {
        binding.lyMaskCondition.setVisibility(View.VISIBLE);
        binding.btnCollageCondition.setRotation(90);
        binding.lyAdviceCondition.setMaxHeight(DeviceUtils.dpToPx(this, 290F));
    }

    /**
     * Same as the primary pair, applied to the secondary panel's views.
     */
    private void expandSecondaryPanel() {
        binding.lyMaskHrv.setVisibility(View.INVISIBLE);
        binding.btnCollageHrv.setRotation(270);
        binding.lyAdviceHrv.setMaxHeight(Integer.MAX_VALUE);
    }

    private void collapseSecondaryPanel() {
        binding.lyMaskHrv.setVisibility(View.VISIBLE);
        binding.btnCollageHrv.setRotation(90);
        binding.lyAdviceHrv.setMaxHeight(DeviceUtils.dpToPx(this, 290));
    }

    /**
     * Removes the unlock overlay, shows the collapse arrow and expands the panel.
     */
    private void showPrimaryPanel() {
        binding.lyUnlockCondition.setVisibility(View.GONE);
        binding.btnCollageCondition.setVisibility(View.VISIBLE);
        expandPrimaryPanel();
    }

    private void showSecondaryPanel() {
        binding.lyUnlockHrv.setVisibility(View.GONE);
        binding.btnCollageHrv.setVisibility(View.VISIBLE);
        expandSecondaryPanel();
    }

    /**
     * For non-VIP users, first asks AdDisplayHelper to show an ad. It then unlocks both panels and
     * leaves them collapsed.
     */
    private void expandAllPanels() {
        if (!SettingsManager.hasVipType(this)) {
            AdDisplayHelper.showAdIfEligible(this, StringDecoder.decode("", ""));
        }
        binding.lyUnlockHrv.setVisibility(View.GONE);
        binding.btnCollageHrv.setVisibility(View.VISIBLE);
        collapseSecondaryPanel();
        binding.lyUnlockCondition.setVisibility(View.GONE);
        binding.btnCollageCondition.setVisibility(View.VISIBLE);
        collapsePrimaryPanel();
    }

    /**
     * Clears every listener this activity registered on the singleton ad managers, so they do not
     * call back into a finished activity, and stops the countdown.
     */
    private void cleanupAds() {
        RewardedInterstitialManager2.getInstance().setListener(null);
        RewardedInterstitialManager2.getInstance().setRewardListener(null);
        RewardedAdManager2.getInstance().setRewardListener(null);
        RewardedAdManager2.getInstance().setLoadListener(null);
        disposeTimer();
    }

    private void showLoadingDialog() {
        loadingDialog = AdLoadingDialogFragment.showLoading(getSupportFragmentManager());
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            // Load callbacks can arrive after the state has been saved, and
            // dismissAllowingStateLoss does not throw in that case.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cleanupAds();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (binding != null && !SettingsManager.hasVipType(this)) {
                // For non-VIP users, the native ad is reloaded 300ms after each resume.
                ThreadUtils.postDelayed2(this::refreshAd, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
