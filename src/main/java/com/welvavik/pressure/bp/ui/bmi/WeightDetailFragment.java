/*
 * Shows a user's body-weight records for a chosen date range as summary numbers (max, min,
 * average), a daily line chart with a goal line and a short list, and offers buttons to add a
 * weight, set a reminder, pick a range or open the full history. onCreateView sets the default
 * range and click handlers; onActivityCreated gets the HistoryViewModel, asks it to load records
 * for that range, then subscribes to its two record streams and to the weight-unit setting. Every
 * update copies the incoming list into records and calls updateChart, which keeps one record per
 * day and hands the result to drawChart to scale and render. Picking a new range stores it in
 * startTime and endTime and reloads through the view model, so the same observers redraw the
 * screen.
 */
package com.welvavik.pressure.bp.ui.bmi;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.alarm.AlarmActivity;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.chart.render.CustomLineRenderer;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.FontUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.FragmentWeightDetailBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.dialog.BodyWeightDialogPicker;
import com.welvavik.pressure.bp.ui.dialog.SetAlarmDialogFragment;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;
import com.welvavik.pressure.bp.ui.history.HistoryViewModel;
import com.welvavik.pressure.bp.StringDecoder;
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
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class WeightDetailFragment extends BaseFragment {

    /**
     * Scoped to this fragment; loadBmiRecords fills getBmiRecords, and getDefaultBmiRecords
     * publishes sample records that switch on the guide overlay.
     */
    private HistoryViewModel viewModel;
    private WeightHistoryAdapter adapter;
    /**
     * Set by onUnitChanged; when false, updateChart converts each stored kilogram weight to pounds
     * before plotting and summarising.
     */
    private boolean metric = true;
    /**
     * Latest list from either record stream, copied so later changes to the LiveData list do not
     * affect it; its first element seeds the weight picker.
     */
    private ArrayList<BmiRecordModel> records;
    /**
     * One formatted label per chart day index, rebuilt by every updateChart call and read lazily
     * by the X axis formatter.
     */
    private ArrayList<String> dateLabels;
    /**
     * Selected range in milliseconds, with the end at 23:59 of its last day; passed to
     * loadBmiRecords and used to preselect the date picker.
     */
    private long startTime;
    private long endTime;
    /**
     * Read by the LiveData and dialog callbacks, which check it for null before touching views.
     */
    FragmentWeightDetailBinding binding;

    /**
     * Takes no arguments; all state is built in onCreateView and onActivityCreated.
     */
    public static WeightDetailFragment newInstance() {
        return new WeightDetailFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The click handlers below are method references, so each view routes to one private
        // method of this fragment.
        binding = FragmentWeightDetailBinding.inflate(inflater, container, false);

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.reminderButton.setOnClickListener(this::onAlarmClick);
        binding.pickDateButton.setOnClickListener(this::showDateRangePicker);
        binding.allHistoryButton.setOnClickListener(this::openHistory);
        binding.addAlarmLayout.setOnClickListener(this::openAlarm);
        binding.addRecordButton.setOnClickListener(this::showWeightPicker);

        // Default date range, ending today at 23:59
        int[] currentDate = DateUtils2.getDateFields(System.currentTimeMillis());
        // The start date uses the first date field minus one with the other fields unchanged at
        // 00:00, so the default range reaches back from the end of today.
        startTime = DateUtils2.toMillis(currentDate[0] - 1, currentDate[1], currentDate[2], 0, 0);
        endTime = DateUtils2.toMillis(currentDate[0], currentDate[1], currentDate[2], 23, 59);

        // Update date range TV with initial values
        String startDateStr = DateUtils2.formatTimestamp(startTime, StringDecoder.decode("", ""));
        String endDateStr = DateUtils2.formatTimestamp(endTime, StringDecoder.decode("", ""));
        binding.dateRangeText.setText(startDateStr + StringDecoder.decode("", "") + endDateStr);

        return binding.getRoot();
    }

    /**
     * Observers registered with this fragment as owner deliver only once it is started, which is
     * after this method returns, so the adapter and chart style already exist when the first
     * callback arrives.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        // The load is requested before subscribing; the observers still receive whatever value the
        // view model has published by the time they become active.
        viewModel.loadBmiRecords(startTime, endTime);
        observeData();
        setupAdapter();
        setupChartStyle(binding.weightLineChart);
    }

    /**
     * Opens the history screen filtered to weight and logs an analytics event.
     */
    private void openHistory(View view) {
        HistoryActivity.start(getActivity(), MainFunctionID.WEIGHT);

        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    /**
     * Opens the alarm screen for the weight/BMI reminder type and logs an analytics event.
     */
    private void openAlarm(View view) {
        AlarmActivity.startWithType(getActivity(), MainFunctionID.WEIGHT_BMI);

        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    /**
     * The picker starts at the weight of the first record in records, or of a fresh model when
     * there are none.
     */
    private void showWeightPicker(View view) {
        BmiRecordModel model = records != null && !records.isEmpty()
                ? records.get(0) : new BmiRecordModel();
        BodyWeightDialogPicker.showPicker(getChildFragmentManager(), model.getWeight(),
                true, true, new BodyWeightDialogPicker.WeightPickListener() {
                    // The chosen weight is written into that model with the default tag and the
                    // current time as record time.
                    @Override public void onWeightSelected(float newWeight, long changeTime) {
                        model.setWeight(newWeight);
                        model.setUserTag(getString(R.string.fasting_default));
                        model.setRecordTime(System.currentTimeMillis());
                        // The change time is what updateChart uses to place a point on a day; a
                        // non-positive changeTime falls back to now, so the point lands on today.
                        model.setDataChangesTime(changeTime > 0
                                ? changeTime
                                : System.currentTimeMillis());

                        // The insert goes to the repository's DAO on a background thread; the
                        // screen updates only when the view model publishes the new list.
                        ThreadUtils.runInBackground(() -> {
                            if (model != null) {
                                HealthRepository.getInstance().getHealthDao().insertBmi(model);
                            }
                        });
                    }
                });
    }

    /**
     * Draws one line data set with a dashed goal line; max and min are the extremes of the plotted
     * weights, and bmiModels gives the number of day slots.
     */
    private void drawChart(LineChart chart, ArrayList<BmiRecordModel> bmiModels,
                           ArrayList<Entry> values, ArrayList<Integer> colors, float max, float min,
                           float goal) {
        try {
            LimitLine line = new LimitLine(goal);
            line.setLabel(getString(R.string.goal));
            line.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
            line.setTypeface(FontUtils.getBoldTypeface());
            line.setTextColor(getResources().getColor(R.color.blue_color_90p));
            line.setLineWidth(1f);
            line.enableDashedLine(10f, 10f, 0f);
            line.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            line.setLineColor(getResources().getColor(R.color.blue_color_90p));
            // Old limit lines are removed first so repeated redraws do not stack goal lines.
            chart.getAxisLeft().removeAllLimitLines();
            chart.getAxisLeft().addLimitLine(line);

            // Widening the range to include the goal keeps the goal line inside the visible axis.
            max = Math.max(max, goal);
            min = Math.min(min, goal);
            // Padding is a fifth of the span, but never less than a twenty-fifth of max, so a flat
            // series where max equals min still gets room.
            float scale = Math.max(max - min, max / 5) / 5;
            // The bottom is clamped at zero and rounded down to a multiple of 5.
            float bottomValue = Math.max(min - scale, 0);
            bottomValue = (int) (Math.floor(bottomValue / 5) * 5);
            // maxValue is the span above the bottom. Example: max 80, min 60, goal 70 gives scale
            // 4, bottom 56 rounded to 55, span 29 rounded up to 50, so the axis runs from 55 to
            // 105.
            float maxValue = max + scale - bottomValue;

            // Làm tròn maxValue lên bội số của 5 hoặc 25
            if (maxValue < 25) {
                maxValue = (int) (Math.ceil(maxValue / 5) * 5);
            } else {
                maxValue = (int) (Math.ceil(maxValue / 25) * 25);
            }

            chart.fitScreen();
            // Because the bottom and the rounded span are multiples of 5 and the left axis forces
            // 6 labels, the label step is a whole number; the example gives labels 55, 65 and so
            // on up to 105.
            chart.getAxisLeft().setAxisMaximum(maxValue + bottomValue);
            chart.getAxisLeft().setAxisMinimum(bottomValue);
            // At least seven slots (0 to 6) are laid out even for fewer days, and at most seven
            // are visible at once, so longer ranges scroll horizontally.
            chart.getXAxis().setAxisMaximum(Math.max(6, bmiModels.size() - 1));
            chart.setVisibleXRangeMaximum(6);
            // Old data is cleared before the new data set is attached.
            chart.clear();

            // The label is empty because the legend is disabled in setupChartStyle.
            LineDataSet dataSet = new LineDataSet(values, "");
            dataSet.setDrawValues(true);
            dataSet.setDrawIcons(false);
            dataSet.setValueTypeface(FontUtils.getBoldTypeface());
            dataSet.setValueTextSize(getResources().getInteger(R.integer.text_size_sp12));
            dataSet.setValueTextColor(getResources().getColor(R.color.text_light_color));
            dataSet.setValueFormatter(new ValueFormatter() {
                @Override public String getFormattedValue(float value) {
                    // Point values use a decoded format pattern applied to the plotted weight.
                    return String.format(Locale.getDefault(), StringDecoder.decode("", ""), value);
                }
            });

            // Bezier smoothing with no horizontal highlight line; a tap shows only the vertical
            // indicator.
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            dataSet.setHighlightEnabled(true);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setColor(getResources().getColor(R.color.blue_color));
            dataSet.setLineWidth(2f);
            dataSet.setValueTextColor(getResources().getColor(R.color.blue_color));
            dataSet.setCircleRadius(4f);
            dataSet.setCircleColor(getResources().getColor(R.color.blue_color));
            dataSet.setDrawCircleHole(true);
            dataSet.setCircleHoleRadius(2);
            dataSet.setCircleHoleColor(getResources().getColor(R.color.white));
            dataSet.setDrawFilled(true);
            dataSet.setFillAlpha(256);

            // The area under the line fades from 60 percent blue at the top to transparent at the
            // bottom.
            int colorStart = getResources().getColor(R.color.blue_color_60p);
            int colorEnd = getResources().getColor(R.color.transparent);
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{colorStart, colorEnd});
            dataSet.setFillDrawable(gradient);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            chart.setData(new LineData(dataSets));
            // The last day index always holds the record with the newest change time; centring and
            // highlighting it makes the selection listener show only that point's circle and
            // value.
            chart.centerViewTo(bmiModels.size() - 1, 0, YAxis.AxisDependency.LEFT);
            chart.highlightValue(bmiModels.size() - 1f, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The record streams and the unit setting all lead to updateChart, so any of them can redraw
     * the screen.
     */
    private void observeData() {
        viewModel.getBmiRecords().observe(this, this::onRecordsChanged);
        viewModel.getDefaultBmiRecords().observe(this, this::onSampleRecordsLoaded);
        SettingsManager.getInstance().liveData.getWeightUnitData().observe(this, this::onUnitChanged);
    }

    private void updateChart() {
        // Goal weight comes from the settings LiveData's current value and is drawn as the limit
        // line.
        LiveData<Float> goalLiveData = SettingsManager.getInstance().liveData.getWeightGoalData();
        float goalWeight = goalLiveData != null ? goalLiveData.getValue() : 0f;

        // With no records the summaries show zero, the labels are emptied, and a placeholder 20 to
        // 80 range is drawn; with a goal of 0 that becomes a 0 to 100 axis.
        if (records == null || records.isEmpty()) {
            binding.maxWeightText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), 0f));
            binding.minWeightText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), 0f));
            binding.averageWeightText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), 0f));
            dateLabels = new ArrayList<>();
            drawChart(binding.weightLineChart, new ArrayList<>(), new ArrayList<>(),
                    new ArrayList<>(), 80f, 20f, goalWeight);
            binding.weightLineChart.setNoDataText("");
            return;
        }

        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        dateLabels = new ArrayList<>();
        float maxWeight = 0f, minWeight = 0f, avgWeight = 0f;
        int count = 0;

        // Find min and max timestamps
        long minTime = 0, maxTime = 0;
        for (int i = 0; i < records.size(); i++) {
            long time = records.get(i).getDataChangesTime();
            if (i == 0) {
                minTime = time;
                maxTime = time;
            }
            maxTime = Math.max(maxTime, time);
            minTime = Math.min(minTime, time);
        }

        // This local startTime, which hides the field, is the start of the day of the oldest
        // record, not the start of the selected range.
        long startTime = DateUtils2.startOfDay(minTime);
        // The day count is the newest record's day offset plus one, so index numDays - 1 is the
        // newest record's day.
        int numDays = DateUtils2.daysBetween(startTime, maxTime) + 1;
        // Keep the latest record of each day
        BmiRecordModel[] days = new BmiRecordModel[numDays];
        for (int i = 0; i < records.size(); i++) {
            BmiRecordModel record = records.get(i);
            long time = record.getDataChangesTime();
            // Each record goes to the slot of its day offset from that start; offsets at or beyond
            // numDays are skipped.
            int dayIndex = DateUtils2.daysBetween(startTime, time);

            if (dayIndex < numDays) {
                // A later change time replaces the stored record; on equal times the first one
                // seen is kept.
                if (days[dayIndex] != null) {
                    if (days[dayIndex].getDataChangesTime() < time)
                        days[dayIndex] = record;
                } else {
                    days[dayIndex] = record;
                }
            }
        }

        // Every day slot gets a label, but only days with a record get an entry, so the line skips
        // empty days and x is the day index.
        for (int i = 0; i < numDays; i++) {
            long dayStartTime = i * DateUtils.DAY_IN_MILLIS + startTime;
            dateLabels.add(DateUtils2.formatTimestamp(dayStartTime, StringDecoder.decode("", "")));
            colors.add(0, getResources().getColor(R.color.blue_color));

            BmiRecordModel record = days[i];
            if (record != null) {
                float weight = record.getWeight();
                // Weights are stored in kilograms; conversion happens here so the summaries and
                // chart share one unit.
                if (!metric) {
                    weight = UnitConverter.kgToLb(weight);
                }

                count++;
                values.add(new Entry(i, weight));

                // Zero means not yet set, so the first plotted weight seeds both extremes.
                if (maxWeight == 0) maxWeight = weight;
                if (minWeight == 0) minWeight = weight;
                maxWeight = Math.max(maxWeight, weight);
                minWeight = Math.min(minWeight, weight);
                avgWeight += weight;
            }
        }

        binding.maxWeightText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), maxWeight));
        binding.minWeightText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), minWeight));
        // The average is over plotted days, not raw records; three records on one day count once,
        // and max(count, 1) avoids dividing by zero.
        avgWeight /= Math.max(count, 1);
        binding.averageWeightText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), avgWeight));

        // The full days array, empty slots included, is passed so drawChart sees numDays slots for
        // axis sizing and centring.
        drawChart(binding.weightLineChart, new ArrayList<>(Arrays.asList(days)), values, colors, maxWeight,
                minWeight, goalWeight);
    }

    /**
     * Configures fixed styling once; drawChart later changes only the axis ranges, limit line and
     * data.
     */
    private void setupChartStyle(LineChart chart) {
        // Set basic chart properties
        chart.setLogEnabled(false);
        // A custom renderer replaces the library's default line renderer.
        chart.setRenderer(new CustomLineRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("");
        chart.setHighlightPerTapEnabled(true);
        // Tapping selects a point while dragging only scrolls, and scaling is off, so the
        // seven-slot window set in drawChart stays fixed.
        chart.setHighlightPerDragEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);

        // Configure X-axis
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
        xAxis.setTypeface(FontUtils.getBoldTypeface());
        xAxis.setTextColor(getResources().getColor(R.color.text_light_color));
        // Initial range of seven slots; granularity 1 gives at most one label per day index.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(6);
        xAxis.setGranularity(1);
        xAxis.setYOffset(12f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The rounded value indexes dateLabels; padding slots beyond the labelled days,
                // such as slots 3 to 6 for a three-day range, get a blank label.
                int index = Math.round(value);
                if (index < 0) {
                    return "";
                }
                if (dateLabels != null && dateLabels.size() > index) {
                    // Kiểm tra nếu nhãn ngày tháng trùng với nhãn ngày tháng của giá trị trước đó
                    if (index > 0 && dateLabels.get(index).equals(dateLabels.get(index - 1))) {
                        return ""; // Trả về rỗng nếu trùng
                    }
                    return dateLabels.get(index);
                }

                return "";
            }
        });

        // Configure Y-axes
        chart.getAxisRight().setEnabled(false);

        YAxis left = chart.getAxisLeft();
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        left.setDrawAxisLine(false);
        left.setDrawGridLines(true);
        left.setGridLineWidth(1f);
        left.setGridColor(getResources().getColor(R.color.grid_line_color));
        left.setDrawLabels(true);
        left.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
        left.setTypeface(FontUtils.getBoldTypeface());
        left.setTextColor(getResources().getColor(R.color.text_light_color));
        // Exactly six evenly spaced labels, forced to run from the axis minimum to its maximum.
        left.setLabelCount(6, true);
        left.setXOffset(12f);
        left.setValueFormatter(new ValueFormatter() {
            @Override public String getFormattedValue(float value) {
                // Labels are shown as whole numbers.
                return "" + Math.round(value);
            }
        });

        // Set offsets
        chart.setMinOffset(0f);
        // Extra drag room lets the first and last points scroll away from the chart edges.
        chart.setDragOffsetX(100f);
        chart.setExtraOffsets(0f, 24f, 12f, 12f);

        // Hide legend
        chart.getLegend().setEnabled(false);

        // Remove marker view
        chart.setMarker(null);
        chart.setDrawMarkers(false);

        // Colours are rebuilt on every selection: the selected entry stays fully blue and every
        // other one gets alpha 0, so only its circle and value text are visible.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                LineDataSet dataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);
                int selectedIndex = dataSet.getEntryIndex(e);

                int blueColor = getResources().getColor(R.color.blue_color);
                int transparentBlue = Color.argb(0, Color.red(blueColor), Color.blue(blueColor),
                        Color.green(blueColor));

                ArrayList<Integer> colors = new ArrayList<>();
                for (int i = 0; i < dataSet.getEntryCount(); i++) {
                    colors.add(i == selectedIndex ? blueColor : transparentBlue);
                }
                dataSet.setCircleColors(colors);
                dataSet.setValueTextColors(colors);
            }

            @Override
            public void onNothingSelected() {
                // A single transparent colour is reused for every entry, hiding all circles and
                // values when the selection clears.
                LineDataSet dataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);
                int blueColor = getResources().getColor(R.color.blue_color);
                int transparentBlue = Color.argb(0, Color.red(blueColor), Color.blue(blueColor),
                        Color.green(blueColor));
                ArrayList<Integer> colors = new ArrayList<>();
                colors.add(transparentBlue);
                dataSet.setCircleColors(colors);
                dataSet.setValueTextColors(colors);
            }
        });
    }

    /**
     * The adapter starts empty and is filled by the record callbacks.
     */
    private void setupAdapter() {
        adapter = new WeightHistoryAdapter();
        binding.historyRecyclerView.setAdapter(adapter);
    }

    /**
     * Real records hide the guide overlay that onSampleRecordsLoaded shows.
     */
    private void onRecordsChanged(List<BmiRecordModel> list) {
        if (binding == null || list == null) return;

        binding.guideBubbleLayout.clearAnimation();
        binding.guideMaskView.setVisibility(View.GONE);
        binding.guideBubbleLayout.setVisibility(View.GONE);
        records = new ArrayList<>(list);
        updateChart();
        // The list shows at most the first four records.
        if (records.size() >= 4) {
            adapter.replaceList(new ArrayList<>(records.subList(0, 4)));
        } else {
            adapter.replaceList(new ArrayList<>(records));
        }
        adapter.notifyDataSetChanged();
        // The flag is cleared before the dialog opens, so the new-alarm offer appears only the
        // first time real weight records arrive.
        if (!records.isEmpty() && SettingsManager.isFunctionEnabled(getContext(), MainFunctionID.WEIGHT)) {
            SettingsManager.disableFunction(getContext(), MainFunctionID.WEIGHT);
            SetAlarmDialogFragment.showNewAlarmDialog(MainFunctionID.WEIGHT, getChildFragmentManager(),
                    new SetAlarmDialogFragment.AlarmEditCallback() {
                        @Override
                        public void onSaved(AlarmModel alarm) {
                            // After saving, if notifications are off for the app, the user is sent
                            // to the notification settings.
                            if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                                DeviceUtils.openNotificationSettings(getContext());
                            }
                        }

                        @Override
                        public void onDeleted() {

                        }

                        @Override
                        public void onDismiss() {
                            // On dismiss a floating bubble points at the alarm control and is
                            // hidden after 3500 ms; both steps check binding because the view may
                            // be gone by then.
                            if (binding != null) {
                                binding.alarmBubbleLayout.setVisibility(View.VISIBLE);
                                binding.alarmBubbleLayout.setAnimation(AnimationUtils.loadAnimation(getContext(),
                                        R.anim.bubble_float));
                                ThreadUtils.postDelayed2(() -> hideAlarmBubble(), 3500);
                            }
                        }

                        private void hideAlarmBubble() {
                            if (binding != null) {
                                binding.alarmBubbleLayout.clearAnimation();
                                binding.alarmBubbleLayout.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    /**
     * Sample records come with the guide overlay; scrolling to the top keeps the guide bubble in
     * view.
     */
    private void onSampleRecordsLoaded(List<BmiRecordModel> list) {
        if (binding == null) return;
        binding.scrollView.scrollTo(0, 0);

        binding.guideMaskView.setVisibility(View.VISIBLE);
        binding.guideBubbleLayout.setVisibility(View.VISIBLE);
        binding.guideBubbleLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bubble_float));
        // Samples are charted and listed like real records, capped at four list items.
        records = new ArrayList<>(list);
        updateChart();
        if (records.size() >= 4) {
            adapter.replaceList(new ArrayList<>(records.subList(0, 4)));
        } else {
            adapter.replaceList(new ArrayList<>(records));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Recomputes the metric flag, updates the unit caption, and redraws the chart with weights
     * converted to the new unit.
     */
    private void onUnitChanged(Integer unit) {
        metric = unit == BodyWeightUnit.KG;
        binding.unitWeightText.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), getString(R.string.unit_), metric
                ? StringDecoder.decode("", "")
                : StringDecoder.decode("", "")));
        updateChart();
        adapter.notifyDataSetChanged();
    }

    private void onBackClick(View view) {
        goBack();
    }

    private void onAlarmClick(View view) {
        AlarmActivity.startWithType(getActivity(), MainFunctionID.WEIGHT_BMI);

        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    /**
     * The picker reports each selected day as a millisecond value for its start; the end adds one
     * day minus one minute so the range covers the last day up to 23:59.
     */
    private void onDateRangeSelected(Pair<Long, Long> dateRange) {
        startTime = DateUtils2.toUtcMillis(dateRange.first);
        endTime = DateUtils2.toUtcMillis(dateRange.second + DateUtils.DAY_IN_MILLIS - DateUtils.MINUTE_IN_MILLIS);
        // Reloading through the view model makes onRecordsChanged redraw with the new range.
        viewModel.loadBmiRecords(startTime, endTime);

        String startDateStr = DateUtils2.formatTimestamp(startTime, StringDecoder.decode("", ""));
        String endDateStr = DateUtils2.formatTimestamp(endTime, StringDecoder.decode("", ""));
        binding.dateRangeText.setText(startDateStr + StringDecoder.decode("", "") + endDateStr);
    }

    /**
     * The picker opens on the month of endTime and preselects the stored range, passed through
     * DateUtils2.toLocalMillis to mirror the toUtcMillis conversion in onDateRangeSelected.
     */
    private void showDateRangePicker(View view) {
        MaterialDatePicker<Pair<Long, Long>> datePicker = MaterialDatePicker.Builder
                .<Pair<Long, Long>>dateRangePicker()
                .setTheme(R.style.MdDatePicker)
                .setCalendarConstraints(new CalendarConstraints.Builder()
                        .setOpenAt(DateUtils2.toLocalMillis(endTime)).build())
                .setSelection(new Pair<>(DateUtils2.toLocalMillis(startTime),
                        DateUtils2.toLocalMillis(endTime)))
                .setTitleText(StringDecoder.decode("", ""))
                .build();
        datePicker.addOnPositiveButtonClickListener(
                this::onDateRangeSelected);
        datePicker.show(getChildFragmentManager(), StringDecoder.decode("", ""));
    }

    /**
     * Stops the bubble animations that onRecordsChanged and onSampleRecordsLoaded start.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.alarmBubbleLayout.clearAnimation();
            binding.guideBubbleLayout.clearAnimation();
        }
    }
}
