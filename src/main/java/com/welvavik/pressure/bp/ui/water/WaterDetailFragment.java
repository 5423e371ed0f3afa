/*
 * Shows a water-intake bar chart and a short recent-history list, filling both from
 * HistoryViewModel LiveData and redrawing on each update. onViewCreated starts a background pass
 * that saves zero-volume records for days missing since the first stored record, registers the
 * observers, reads the goal and wires the buttons, then configures the chart. Filtered records
 * land in waterList with index 0 treated as today, and refreshChart turns them into bars whose x
 * index runs the other way, so the axis label formatter and goal-icon predicate map an x index
 * back with size − 1 − x. The mode button cycles goal, average and weekly views, rebuilding the
 * chart and reloading data, and a unit change redraws in ml or ounces.
 */
package com.welvavik.pressure.bp.ui.water;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.alarm.AlarmActivity;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.beans.WaterCapacityUnit;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.chart.render.CustomBarChartRenderer;
import com.welvavik.pressure.bp.chart.render.GoalLimitLine;
import com.welvavik.pressure.bp.chart.render.ChartLeftAxisRenderer;
import com.welvavik.pressure.bp.chart.render.XAxisLabelRenderer;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.FontUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.FragmentWaterDetailBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.dialog.SetAlarmDialogFragment;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;
import com.welvavik.pressure.bp.ui.history.HistoryViewModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.vellaria.ad.util.AdLogger;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class WaterDetailFragment extends BaseFragment {
    private FragmentWaterDetailBinding binding;

    private HistoryViewModel viewModel;
    private WaterHistoryAdapter adapter;

    /**
     * Shared by refreshChart, bindBarData, the x-axis label formatter and isGoalReached; the same
     * list object is kept and only its contents are replaced.
     */
    private ArrayList<WaterModel> waterList = new ArrayList<>();
    /**
     * Held in ml and converted to ounces only for display; the 2000 default lasts until initViews
     * loads the stored setting.
     */
    private float goalVolume = 2000.0f;
    /**
     * One of the three VIEW_ constants; the chart starts in goal view.
     */
    private int mode = VIEW_GOAL;

    public static final int VIEW_GOAL = 1;
    public static final int VIEW_AVERAGE = 2;
    public static final int VIEW_WEEKLY = 3;

    /**
     * Set in initViews and used there to build the date range label.
     */
    private long dayStart, dayEnd;
    /**
     * Cleared when the recent history arrives.
     */
    private boolean loading = false;
    /**
     * True for ml; when false, values are converted to ounces before they are charted or shown.
     */
    private boolean useMetric = true;

    // ==== Observers ====
    private void onUnitChanged(Integer unit) {
        // Any unit other than ML counts as ounces. The chart setup is rebuilt, not just the data,
        // because the goal line and axes are built in the current unit.
        this.useMetric = unit == WaterCapacityUnit.ML;
        setupChart(binding.barChart);
        refreshChart();
    }

    /**
     * Maps a chart x index back to a list index: with 7 records, x 6 gives index 0 (today) and x 0
     * gives index 6. Out-of-range indexes and a null list give false. The comparison is in ml
     * against the ml goal, whatever unit is shown.
     */
    private boolean isGoalReached(int dateIndex) {
        boolean goalReached = false;
        if (waterList != null) {
            int index = waterList.size() - 1 - dateIndex;
            if (waterList.size() > index && index >= 0 && waterList.get(index).getCupVol() >= goalVolume) {
                goalReached = true;
            }
        }
        return goalReached;
    }

    // ==== Listeners ====
    private void onBackClicked(View v) {
        closePage();
    }

    private void onSetAlarmClicked(View v) {
        AlarmActivity.startWithType(getActivity(), MainFunctionID.WATER_TRACKER);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    // cycles the mode 1 -> 2 -> 3 -> 1
    private void onModeClicked(View v) {
        // Traced: 1 becomes 2; 2 becomes 3, which is 0 modulo 3 and is mapped back to 3; 3 becomes
        // 4, which is 1 modulo 3.
        mode++;
        mode = mode % 3;
        if (mode == 0) mode = VIEW_WEEKLY;
        // Setup runs before the reload so the next refreshChart draws with the renderer and goal
        // line of the new mode.
        setupChart(binding.barChart);
        viewModel.loadWaterFiltered(mode);
    }

    private void onHistoryClicked(View v) {
        HistoryActivity.start(getActivity(), MainFunctionID.WATER_TRACKER);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    private void onAlarmClicked(View v) {
        AlarmActivity.startWithType(getActivity(), MainFunctionID.WATER_TRACKER);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    private void onRecordClicked(View v) {
        closePage();
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    // ==== Factory ====
    public static WaterDetailFragment newInstance() {
        return new WaterDetailFragment();
    }

    private void bindBarData(BarChart chart, ArrayList<BarEntry> barEntries, ArrayList<Integer> list, float maxValue) {
        try {
            chart.fitScreen();
            // The top of the axis follows computeAxisMax on every refresh, replacing the
            // provisional value set in setupChart.
            chart.getAxisLeft().setAxisMaximum(computeAxisMax(maxValue));
            chart.getAxisLeft().setAxisMinimum(0);
            // Keeps at least seven bar slots from −0.5 to 6.5; with 10 records the axis runs to
            // 9.5.
            chart.getXAxis().setAxisMaximum(Math.max(6.5f, waterList.size() - 0.5f));
            // Only seven bars fit at once, so longer histories scroll sideways by drag.
            chart.setVisibleXRangeMaximum(7);
            // Clearing drops the previous data before the new set is attached.
            chart.clear();

            // create a data object with the data sets
            BarDataSet set1 = new BarDataSet(barEntries, "");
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
            // With a null or empty color list every bar is drawn in blue.
            if (list != null && !list.isEmpty()) {
                set1.setColors(list);
            } else {
                set1.setColor(getResources().getColor(R.color.blue_color));
            }
            set1.setHighlightEnabled(true);
            // An alpha of 0 keeps a selected bar from being tinted.
            set1.setHighLightAlpha(0);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(dataSets);
            // A width of 0.6 on unit x spacing leaves a gap between bars.
            data.setBarWidth(0.6f);
            chart.setData(data);
            // Scrolls to the newest bar, at x size − 1, and selects it.
            chart.centerViewTo(waterList.size() - 1, 0, YAxis.AxisDependency.LEFT);
            chart.highlightValue(waterList.size() - 1, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prompts for a water alarm only when records exist and the stored flag is on. The flag is
     * turned off before the dialog is shown, so the prompt appears once. Closing the dialog floats
     * a bubble for 3.5 seconds; both steps check binding because they can run after the view is
     * gone.
     */
    private void showAlarmDialogIfNeeded() {
        if (waterList != null && !waterList.isEmpty()) {
            if (!waterList.isEmpty()) {
                // check need set alarm or not
                boolean needSetAlarm = SettingsManager.isFunctionEnabled(getContext(), MainFunctionID.WATER_TRACKER);
                if (needSetAlarm) {
                    SettingsManager.disableFunction(getContext(), MainFunctionID.WATER_TRACKER);
                    SetAlarmDialogFragment.AlarmEditCallback callback = new SetAlarmDialogFragment.AlarmEditCallback() {
                        @Override
                        public void onSaved(AlarmModel alarm) {
                        }

                        @Override
                        public void onDeleted() {
                        }

                        @Override
                        public void onDismiss() {
                            if (binding != null) {
                                binding.alarmBubble.setVisibility(View.VISIBLE);
                                binding.alarmBubble.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bubble_float));
                                ThreadUtils.postDelayed2(this::hideBubble, 3500L);
                            }
                        }

                        private void hideBubble() {
                            if (binding != null) {
                                binding.alarmBubble.clearAnimation();
                                binding.alarmBubble.setVisibility(View.GONE);
                            }
                        }
                    };
                    SetAlarmDialogFragment.showNewAlarmDialog(MainFunctionID.WATER_TRACKER, getChildFragmentManager(), callback);
                }
            }
        }
    }

    private void fillMissingRecordsAsync() {
        // The work is static and touches no fragment fields, so it can run on a plain thread.
        new Thread(() -> fillMissingRecords()).start();
    }

    private void observeData() {
        // The observers use the fragment as lifecycle owner. Recent history feeds the list and
        // filtered data feeds the chart.
        viewModel.getWaterRecent().observe(this, this::onHistoryLoaded);
        viewModel.getWaterFiltered().observe(this, this::onWaterListChanged);
        // Ten recent records are requested; onHistoryLoaded shows at most four of them.
        viewModel.loadWaterRecent(10);
        viewModel.loadWaterFiltered(this.mode);
        SettingsManager.getInstance().liveData.getWaterUnitData().observe(this, this::onUnitChanged);
    }

    /**
     * The chart always has headroom. With a metric goal of 2000 and a peak of 1500, the top is 800
     * + 2000 = 2800. A peak of 2500 exceeds the goal, so the top is 1.2 × 2500 = 3000. In ounces,
     * both 800 and the goal are converted to match the already converted peak.
     */
    private float computeAxisMax(float maxValue) {
        float minMaxChart = useMetric ? 800 : UnitConverter.mlToOz(800);
        float goal = useMetric ? goalVolume : UnitConverter.mlToOz(goalVolume);
        if (maxValue > goal) {
            return 1.2f * maxValue;
        }
        return minMaxChart + goal;
    }

    private void refreshChart() {
        // With no data, seven zero-volume days are added going back from now, with index 0 as now.
        // This changes waterList itself, so the labels and goal icons read the same placeholders.
        if (waterList.isEmpty()) {
            long currentDate = System.currentTimeMillis();
            for (int i = 0; i < 7; i++) {
                WaterModel model = WaterModel.emptyWater(currentDate - i * DateUtils.DAY_IN_MILLIS);
                waterList.add(model);
            }
        }
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<Integer> list = new ArrayList<>();
        int i = 0;
        float sum = 0;
        float maxVal = 0, minVal = 0;
        while (i < waterList.size()) {
            WaterModel model = waterList.get(i);
            float val = model.getCupVol();
            if (!useMetric) {
                val = UnitConverter.mlToOz(val);
            }
            sum += val;
            // Inserting at the front leaves entries in ascending x order, with list index i at x
            // size − i − 1. Each entry is a two-value stack whose second part is 0.
            barEntries.add(0, new BarEntry(waterList.size() - i - 1, new float[]{val, 0f}));
            // The first value seeds both the minimum and the maximum.
            if (i == 0) {
                minVal = maxVal = val;
            }
            maxVal = Math.max(maxVal, val);
            minVal = Math.min(minVal, val);
            i++;
        }

        // Today's figure is list index 0, converted when ounces are in use.
        binding.tvTodayVolume.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), useMetric ? waterList.get(0).getCupVol() : UnitConverter.mlToOz(waterList.get(0).getCupVol())));
        binding.tvTodayUnit.setText(useMetric ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        binding.tvChartUnit.setText(useMetric ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));

        if (this.mode == VIEW_GOAL) { // show goal
            binding.tvSummaryLabel.setText(R.string.goal);
            binding.tvSummaryValue.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), useMetric ? goalVolume : UnitConverter.mlToOz(goalVolume)));
        } else {// show average
            binding.tvSummaryLabel.setText(R.string.average);
            // The average includes zero-volume days and placeholders: 7 entries summing 7000 give
            // 1000. The list is never empty here, because an empty list was filled above.
            binding.tvSummaryValue.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), sum / waterList.size()));
        }

        bindBarData(this.binding.barChart, barEntries, list, maxVal);
    }

    private void setupChart(BarChart chart) {
        // Rebuilds the whole chart configuration. It runs at creation and again after each mode or
        // unit change.
        chart.clear();

        chart.setLogEnabled(false);

        chart.setRenderer(new CustomBarChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));

        chart.setDrawGridBackground(false);
        // no description text
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("");

        chart.setHighlightFullBarEnabled(true);
        chart.setHighlightPerTapEnabled(true);//touch
        chart.setHighlightPerDragEnabled(false);//drag
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.grid_line_color));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
        xAxis.setTypeface(FontUtils.getBoldTypeface());
        xAxis.setTextColor(getResources().getColor(R.color.text_light_color));
        // The range −0.5 to 6.5 centers seven bars on integer x values.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(6.5f);
        xAxis.setGranularity(1);
        xAxis.setYOffset(12f);
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getAxisLabel(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Rounds the axis value to a bar index and reads that record's time from the
                // reversed position. The label becomes the "today" text when its formatted date
                // equals the current time formatted the same way; an out-of-range index gives an
                // empty label.
                int idx = Math.round(value);
                if (idx >= 0 && waterList.size() > idx) {
                    long ts = waterList.get(waterList.size() - 1 - idx).getRecordTime();
                    String dateTimeStr = DateUtils2.formatTimestamp(ts, StringDecoder.decode("", ""));
                    String nowStr = DateUtils2.formatTimestamp(System.currentTimeMillis(), StringDecoder.decode("", ""));
                    if (nowStr.equalsIgnoreCase(dateTimeStr)) {
                        dateTimeStr = getResources().getString(R.string.today);
                    }
                    return dateTimeStr;
                }
                return "";
            }
        });

        // depends on current mode
        if (this.mode == VIEW_GOAL) {
            Resources.Theme theme = getContext().getTheme();
            Drawable[] drawables = new Drawable[]{
                    ResourcesCompat.getDrawable(getResources(), R.drawable.ic_goal, theme),
                    ResourcesCompat.getDrawable(getResources(), R.drawable.ic_goal_un, theme),
            };
            XAxisLabelRenderer dateRenderer = new XAxisLabelRenderer(chart.getViewPortHandler(), xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT), drawables, chartGoalIndex -> isGoalReached(chartGoalIndex));
            chart.setXAxisRenderer(dateRenderer);
        } else {
            chart.setXAxisRenderer(new XAxisRenderer(chart.getViewPortHandler(), xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)));
        }

        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setEnabled(false);

        YAxis leftYAxis = chart.getAxisLeft();
        ChartLeftAxisRenderer leftYAxisRenderer = new ChartLeftAxisRenderer(chart.getViewPortHandler(), leftYAxis, chart.getTransformer(YAxis.AxisDependency.LEFT));
        chart.setRendererLeftYAxis(leftYAxisRenderer);
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridLineWidth(1f);
        leftYAxis.setGridColor(getResources().getColor(R.color.grid_line_color));
        // Existing limit lines are removed first so repeated setup never stacks goal lines, and
        // other views are left with none.
        leftYAxis.removeAllLimitLines();
        if (this.mode == VIEW_GOAL) {
            GoalLimitLine goalLine = new GoalLimitLine(useMetric ? goalVolume : UnitConverter.mlToOz(goalVolume));
            goalLine.setContext(getContext());
            goalLine.setIconResource(R.drawable.ic_goal);
            goalLine.setLineWidth(1f);
            goalLine.enableDashedLine(10f, 10f, 0f);
            goalLine.setLabelPosition(com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            goalLine.setLineColor(getResources().getColor(R.color.blue_color));
            leftYAxis.addLimitLine(goalLine);
        }
        leftYAxis.setDrawLabels(true);
        leftYAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
        leftYAxis.setTypeface(FontUtils.getBoldTypeface());
        leftYAxis.setTextColor(getResources().getColor(R.color.text_light_color));
        // Provisional only; bindBarData replaces it on each refresh.
        leftYAxis.setAxisMaximum(goalVolume + 1000);
        leftYAxis.setAxisMinimum(0f);
        // Forces exactly five evenly spaced labels from 0 to the maximum.
        leftYAxis.setLabelCount(5, true);
        leftYAxis.setXOffset(12f);
        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format(Locale.getDefault(), StringDecoder.decode("", ""), value);
            }
        });

        chart.setMinOffset(0f);
        chart.setDragOffsetX(100f);
        chart.setExtraOffsets(0f, 24f, 12f, 32f);

        chart.getLegend().setEnabled(false);
        chart.setMarker(null); // Set the marker to the chart
        chart.setDrawMarkers(false);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
    }

    private void setupAdapter() {
        adapter = new WaterHistoryAdapter(getContext());
        binding.rvHistory.setAdapter(adapter);
    }

    private void initViews() {
        // Read here so that the later setupChart call in onViewCreated builds the goal line from
        // the stored value rather than the default.
        this.goalVolume = SettingsManager.getCalorieGoal(getContext());

        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnSetAlarm.setOnClickListener(this::onSetAlarmClicked);
        binding.btnMode.setOnClickListener(this::onModeClicked);
        binding.btnHistory.setOnClickListener(this::onHistoryClicked);
        binding.btnAlarm.setOnClickListener(this::onAlarmClicked);
        binding.btnRecord.setOnClickListener(this::onRecordClicked);

        long now = System.currentTimeMillis();
        int[] date = DateUtils2.getDateFields(now);

        // The range label starts at 00:00 with the first date field lowered by one and ends at
        // 23:59 of the current date's fields.
        dayStart = DateUtils2.toMillis(date[0] - 1, date[1], date[2], 0, 0);
        dayEnd = DateUtils2.toMillis(date[0], date[1], date[2], 23, 59);
        String startText = DateUtils2.formatTimestamp(dayStart, StringDecoder.decode("", ""));
        String endText = DateUtils2.formatTimestamp(dayEnd, StringDecoder.decode("", ""));
        binding.tvDateRange.setText(startText + StringDecoder.decode("", "") + endText);

        setupAdapter();
    }

    /**
     * Fills gaps after the first stored record. If daysBetween reports 2 for a first record on day
     * D at 09:00, records are made for D+1 and D+2 at 09:00, each with 0 volume. A time that would
     * be later than now is pulled back to 10 seconds before now.
     */
    private static void fillMissingRecords() {
        List<WaterModel> list = HealthRepository.getInstance().getAllWater();
        if (list != null && !list.isEmpty()) {
            WaterModel first = list.get(0);
            long now = System.currentTimeMillis();
            int diffDays = DateUtils2.daysBetween(first.getRecordTime(), now);
            // Nothing is added when daysBetween reports 0 or less, or when there are no records.
            if (diffDays > 0) {
                // need to add diff days amount
                ArrayList<WaterModel> newRecords = new ArrayList<>();
                for (int index = 0; index < diffDays; index++) {
                    WaterModel model = new WaterModel();
                    model.setCupVol(0f);
                    // Each new record lies a whole number of days, index + 1, after the first one.
                    long recordTime = first.getRecordTime() + (index + 1) * 24 * 3600 * 1000L;
                    if (recordTime > now) {
                        recordTime = now - 10000L;// reduce 10 seconds
                    }
                    model.setRecordTime(recordTime);
                    newRecords.add(model);
                }

                if (!newRecords.isEmpty()) {
                    AdLogger.logDebug(StringDecoder.decode("", "") + newRecords.size());
                    HealthRepository.getInstance().saveWaterListAsync(newRecords);
                }
            }
        }
    }

    /**
     * Does nothing when no view binding exists.
     */
    private void onHistoryLoaded(List<WaterModel> list) {
        if (binding == null) {
            return;
        }
        this.loading = false;
        binding.progressView.setVisibility(View.GONE);
        // Caps the list at four rows. The copy keeps the adapter from holding a view onto the
        // ViewModel's list.
        if (list.size() >= 4) {
            this.adapter.replaceList(new ArrayList<WaterModel>(list.subList(0, 4)));
        } else {
            this.adapter.replaceList(new ArrayList<WaterModel>(list));
        }

        this.adapter.notifyDataSetChanged();
        binding.placeholderView.setVisibility(View.GONE);
    }

    private void onWaterListChanged(List<WaterModel> list) {
        // Replaces the contents in place rather than the reference, so every reader of waterList
        // sees the new data.
        this.waterList.clear();
        this.waterList.addAll(list);
        refreshChart();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentWaterDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // Stops the bubble animation if a view binding exists.
            binding.alarmBubble.clearAnimation();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The order matters: observers are registered before initViews sets the goal, and
        // setupChart comes last so it reads that goal.
        super.onViewCreated(view, savedInstanceState);
        this.viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);

        fillMissingRecordsAsync();
        observeData();
        initViews();
        setupChart(binding.barChart);
    }
}
