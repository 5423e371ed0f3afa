/*
 * Shows a weight and BMI summary for a chosen date range: two horizontally scrollable bar charts,
 * a pie ring of BMI levels, min/max/average figures and a short history list. Data arrives through
 * HistoryViewModel LiveData. The real-record and sample-record callbacks both copy their list into
 * the shared records field and call refreshCharts. refreshCharts rebuilds the chart entries, the
 * shared dates label list and the statistics, then hands off to configureBarChart and
 * updatePieChart. onCreateView sets the binding and the default range, and onActivityCreated
 * creates the view model and applies the one-time chart styling that later data updates rely on.
 */
package com.welvavik.pressure.bp.ui.bmi;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.alarm.AlarmActivity;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.chart.render.ChartLeftAxisRenderer;
import com.welvavik.pressure.bp.chart.render.RoundedBarRenderer;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.CustomTypefaceSpan;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.FontUtils;
import com.welvavik.pressure.bp.common.utils.HealthLevelUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.FragmentWeightBmiDetailBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.dialog.SetAlarmDialogFragment;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;
import com.welvavik.pressure.bp.ui.history.HistoryViewModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WeightBmiDetailFragment extends BaseFragment {

    /**
     * Created in onActivityCreated. Date-range changes call loadBmiRecords on it, and results come
     * back through the observers registered in observeViewModel.
     */
    private HistoryViewModel viewModel;

    /**
     * The picker hands back its start and end days as UTC midnight millis. The end is pushed
     * forward by 23 hours 59 minutes so the whole last day is queried, e.g. an end day at 00:00
     * becomes 23:59 of that day. Both fields are set before the load so the next picker opening
     * sees the new range.
     */
    private void onDateRangeSelected(Pair<Long, Long> range) {
        this.startTime = DateUtils2.toUtcMillis(range.first);
        this.endTime = DateUtils2.toUtcMillis(range.second + 23 * DateUtils.HOUR_IN_MILLIS + 59 * DateUtils.MINUTE_IN_MILLIS);
        viewModel.loadBmiRecords(startTime, endTime);

        String startText = DateUtils2.formatTimestamp(startTime, StringDecoder.decode("", ""));
        String endText = DateUtils2.formatTimestamp(endTime, StringDecoder.decode("", ""));
        binding.tvDateRange.setText(startText + StringDecoder.decode("", "") + endText);
    }

    /**
     * Opens the calendar at the end date's month and preselects the current range, converting with
     * toLocalMillis where onDateRangeSelected used toUtcMillis. Showing it through the child
     * fragment manager ties the picker to this fragment.
     */
    private void showDateRangePicker(View view) {
        MaterialDatePicker<Pair<Long, Long>> picker = MaterialDatePicker.Builder.dateRangePicker()
                .setTheme(R.style.MdDatePicker)
                .setCalendarConstraints(new CalendarConstraints.Builder()
                        .setOpenAt(DateUtils2.toLocalMillis(endTime))
                        .build())
                .setSelection(new Pair<>(
                        DateUtils2.toLocalMillis(startTime),
                        DateUtils2.toLocalMillis(endTime)))
                .setTitleText(StringDecoder.decode("", ""))
                .build();
        picker.addOnPositiveButtonClickListener(this::onDateRangeSelected);
        picker.show(getChildFragmentManager(), StringDecoder.decode("", ""));
    }

    /**
     * Opens the history screen for the weight and BMI function and logs an analytics event.
     */
    private void onHistoryClick(View view) {
        HistoryActivity.start(getActivity(), MainFunctionID.WEIGHT_BMI);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    private void onAlarmClick(View view) {
        AlarmActivity.startWithType(getActivity(), MainFunctionID.WEIGHT_BMI);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    /**
     * Seeds the add screen with the first record, or with a new empty model when records is null
     * or empty. While sample records are shown, the first sample record becomes the seed.
     */
    private void onAddRecordClick(View view) {
        AddWeightBmiActivity.start(getActivity(), records == null || records.isEmpty()
                ? new BmiRecordModel() : records.get(0));
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    public static WeightBmiDetailFragment newInstance() {
        return new WeightBmiDetailFragment();
    }

    private BmiHistoryAdapter adapter;
    /**
     * Package-visible so AlarmDialogHandler can show and hide the alarm bubble. Assigned in
     * onCreateView.
     */
    FragmentWeightBmiDetailBinding binding;

    /**
     * The list currently on screen, holding either real or sample records. refreshCharts and
     * updatePieChart return early while it is null. Index 0 is drawn as the rightmost bar.
     */
    private ArrayList<BmiRecordModel> records;

    /**
     * Query window in millis. Defaults are set in onCreateView and replaced by the date picker.
     */
    private long startTime;
    private long endTime;
    /**
     * True for kilograms. When false, refreshCharts converts each weight to pounds before both
     * charting and statistics.
     */
    private boolean metricUnit = true;


    /**
     * Pads the data by a fifth of its spread, with the spread floored at a fifth of the max so
     * flat data still gets room. The bottom is snapped down to a multiple of 5, no lower than 0,
     * and the top is rounded up in steps of 5 or 25. Example: max 80, min 70 gives range 10,
     * minRange 16, padding 3.2, rawMin 66.8 so startY 65, rawMax 83.2 so endRange 18.2, step 5,
     * endY 65 + 4*5 = 85.
     */
    private void configureBarChart(BarChart barChart, ArrayList<BarEntry> entries, ArrayList<Integer> valueColor, float max, float min) {
        float range = max - min;
        float minRange = max / 5.0f;
        float effectiveRange = Math.max(range, minRange);
        float padding = effectiveRange / 5.0f;

        // Y軸の最小値を計算（0未満にならないように）
        float rawMin = min - padding;
        rawMin = Math.max(rawMin, 0);
        float startY = (int) Math.floor(rawMin / 5) * 5;

        // Y軸の最大値を計算
        float rawMax = max + padding;
        float endRange = rawMax - startY;

        // 範囲の大きさに応じて粒度を調整
        float stepSize;
        // Wide case example: max 100, min 60 gives padding 8, startY 50 and endRange 58, so the
        // step is 25 and endY is 50 + 3*25 = 125.
        if (endRange < 25) {
            stepSize = 5;
        } else {
            stepSize = 25;
        }
        float endY = startY + (int) Math.ceil(endRange / stepSize) * stepSize;

        try {
            barChart.fitScreen();
            barChart.getAxisLeft().setAxisMaximum(endY);
            barChart.getAxisLeft().setAxisMinimum(startY);
            // Keeps at least seven unit slots (from the -0.5 minimum set in styleBarChart up to
            // 6.5) so a short list still draws narrow bars. With 10 records the maximum grows to
            // 9.5 and the seven-wide window scrolls.
            barChart.getXAxis().setAxisMaximum(Math.max(6.5f, records.size() - 0.5f));
            barChart.setVisibleXRangeMaximum(7f); // 表示範囲は7件分
            barChart.clear();

            // データセットの設定
            BarDataSet dataSet = new BarDataSet(entries, "");
            dataSet.setVisible(true);
            dataSet.setDrawValues(true);
            dataSet.setDrawIcons(false);
            dataSet.setValueTypeface(FontUtils.getBoldTypeface());
            dataSet.setValueTextSize(getResources().getInteger(R.integer.text_size_sp12));
            dataSet.setValueTextColor(getResources().getColor(R.color.text_light_color));

            // 値フォーマッタの設定
            dataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.format(Locale.getDefault(), StringDecoder.decode("", ""), value);
                }
            });

            // 色設定とバーの表示
            dataSet.setColors(valueColor);
            dataSet.setHighlightEnabled(true);
            // Highlighting stays on so highlightValue below can select the last bar, while an
            // alpha of 0 draws no visible highlight overlay.
            dataSet.setHighLightAlpha(0);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            BarData barData = new BarData(dataSets);
            barData.setBarWidth(0.6f);
            barChart.setData(barData);

            // 初期スクロール位置設定
            barChart.centerViewTo(records.size() - 1, 0, YAxis.AxisDependency.LEFT);
            barChart.highlightValue(records.size() - 1, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // パイチャートの更新
    private void updatePieChart(PieChart pieChart) {
        if (records == null) return;

        // 各レベルのカウント初期化
        int[] categoryCount = new int[8];

        // データの集計
        for (int i = 0; i < records.size(); i++) {
            BmiRecordModel record = records.get(i);
            int level = HealthLevelUtils.getBmiLevel(record.getBmi());
            categoryCount[level]++;
        }

        // パイチャートデータの作成
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> pieColors = new ArrayList<>();

        // カテゴリごとにデータを追加
        for (int i = 0; i < categoryCount.length; i++) {
            int count = categoryCount[i];
            if (count > 0) {
                entries.add(new PieEntry(count, String.valueOf(count)));
                // レベルに応じて色を割り当て
                switch (i) {
                    case 0 -> pieColors.add(getResources().getColor(R.color.color_bmi_level_0));
                    case 1 -> pieColors.add(getResources().getColor(R.color.color_bmi_level_1));
                    case 2 -> pieColors.add(getResources().getColor(R.color.color_bmi_level_2));
                    case 3 -> pieColors.add(getResources().getColor(R.color.color_bmi_level_3));
                    case 4 -> pieColors.add(getResources().getColor(R.color.color_bmi_level_4));
                    case 5 -> pieColors.add(getResources().getColor(R.color.color_bmi_level_5));
                    case 6 -> pieColors.add(getResources().getColor(R.color.color_bmi_level_6));
                    case 7 -> pieColors.add(getResources().getColor(R.color.color_bmi_level_7));
                }
            }
        }

        // データセットの設定
        PieDataSet dataSet = new PieDataSet(entries, StringDecoder.decode("", ""));
        dataSet.setColors(pieColors);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);
        dataSet.setValueLineColor(Color.TRANSPARENT);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // データがない場合のダミーデータ追加
        if (records.size() == 0) {
            entries.add(new PieEntry(1, ""));
            pieColors.add(getResources().getColor(R.color.text_color_10p));
        }

        // パイチャートデータの設定と更新
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
        pieData.setValueTextSize(getResources().getInteger(R.integer.text_size_sp18));
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTypeface(FontUtils.getBoldTypeface());
        pieData.setDrawValues(records.size() != 0);

        pieChart.setData(pieData);
        // The center text is rebuilt from records.size() on each update, so the count follows the
        // data.
        pieChart.setCenterText(buildCenterText());
        // Clears any slice selection left over from earlier data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Observers use the fragment as lifecycle owner, so LiveData calls them only while it is at
     * least started and gives a new observer the latest value it holds.
     */
    private void observeViewModel() {
        viewModel.getBmiRecords().observe(this, this::onHistoryLoaded);
        viewModel.getDefaultBmiRecords().observe(this, this::onSampleRecordsLoaded);
        SettingsManager.getInstance().liveData.getWeightUnitData().observe(this, this::onUnitChanged);
    }

    /**
     * Formats the count followed by a label. The spans assume the count fills the first
     * countText.length() characters and that exactly one character follows before the label part.
     * Example: count 12 styles characters 0 to 1 large and dark, and characters 3 onward small and
     * light.
     */
    private SpannableString buildCenterText() {
        // 総記録数の取得
        String countText = String.valueOf(records.size());
        String recordText = StringDecoder.decode("", "");

        // カスタムテキストの作成
        SpannableString text = new SpannableString(String.format(
                Locale.getDefault(),
                StringDecoder.decode("", ""),
                countText,
                recordText));

        // フォントの設定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            text.setSpan(new CustomTypefaceSpan(FontUtils.getDefaultTypeface()), 0, countText.length(), 0);
            text.setSpan(new CustomTypefaceSpan(FontUtils.getBoldTypeface()), countText.length() + 1, text.length(), 0);
        }

        // 色の設定
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color)), 0, countText.length(), 0);
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_light_color)), countText.length() + 1, text.length(), 0);

        // サイズの設定
        text.setSpan(new AbsoluteSizeSpan(DeviceUtils.dpToPx(getContext(),
                getResources().getInteger(R.integer.text_size_sp26))), 0, countText.length(), 0);
        text.setSpan(new AbsoluteSizeSpan(DeviceUtils.dpToPx(getContext(),
                getResources().getInteger(R.integer.text_size_sp14))), countText.length() + 1, text.length(), 0);

        return text;
    }

    /**
     * Bar labels indexed by x value, so dates.get(x) is the date of the bar at x. refreshCharts
     * rebuilds it and the x-axis formatter reads it.
     */
    private ArrayList<String> dates;

    private void refreshCharts() {
        if (records == null) return;

        ArrayList<BarEntry> weightPoints = new ArrayList<>();
        ArrayList<BarEntry> bmiPoints = new ArrayList<>();
        ArrayList<Integer> levelColors = new ArrayList<>();
        dates = new ArrayList<>();

        // データの処理と集計
        float maxWeight = 0, minWeight = 0, totalWeight = 0;
        float maxBmi = 0, minBmi = 0, totalBmi = 0;

        // 記録の処理
        for (int i = 0; i < records.size(); i++) {
            BmiRecordModel record = records.get(i);

            // 体重データの処理（ユニット変換含む）
            float weight = record.getWeight();
            if (!metricUnit) {
                weight = UnitConverter.kgToLb(weight);
            }

            // BMIデータの処理
            float bmi = record.getBmi();

            // 色とラベルの設定
            levelColors.add(0, getResources().getColor(HealthLevelUtils.getBmiLevelColor(bmi).second));
            dates.add(0, DateUtils2.formatTimestamp(
                    record.getDataChangesTime(),
                    StringDecoder.decode("", "")));

            // グラフデータの追加
            weightPoints.add(0, new BarEntry(
                    records.size() - 1 - i,
                    new float[]{weight, 0}));
            bmiPoints.add(0, new BarEntry(
                    records.size() - 1 - i,
                    new float[]{bmi, 0}));

            // 統計値の更新
            if (i == 0) {
                maxWeight = minWeight = weight;
                maxBmi = minBmi = bmi;
            }

            maxWeight = Math.max(maxWeight, weight);
            minWeight = Math.min(minWeight, weight);
            totalWeight += weight;

            maxBmi = Math.max(maxBmi, bmi);
            minBmi = Math.min(minBmi, bmi);
            totalBmi += bmi;
        }

        // 統計値の表示
        binding.tvMaxWeight.setText(String.format(
                Locale.getDefault(),
                StringDecoder.decode("", ""),
                maxWeight));
        binding.tvMinWeight.setText(String.format(
                Locale.getDefault(),
                StringDecoder.decode("", ""),
                minWeight));
        binding.tvAverageWeight.setText(String.format(
                Locale.getDefault(),
                StringDecoder.decode("", ""),
                totalWeight / Math.max(records.size(), 1)));

        binding.tvMaxBmi.setText(String.format(
                Locale.getDefault(),
                StringDecoder.decode("", ""),
                maxBmi));
        binding.tvMinBmi.setText(String.format(
                Locale.getDefault(),
                StringDecoder.decode("", ""),
                minBmi));
        binding.tvAverageBmi.setText(String.format(
                Locale.getDefault(),
                StringDecoder.decode("", ""),
                totalBmi / Math.max(records.size(), 1)));

        // チャートの更新
        configureBarChart(binding.barChartWeight, weightPoints, levelColors, maxWeight, minWeight);
        configureBarChart(binding.barChartBmi, bmiPoints, levelColors, maxBmi, minBmi);
        updatePieChart(binding.pieChartView);
    }

    // バーチャートの表示設定
    private void styleBarChart(BarChart barChart) {
        // 全体設定
        barChart.setLogEnabled(false);
        barChart.setRenderer(new RoundedBarRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler()));
        barChart.setDrawGridBackground(false);
        barChart.getDescription().setEnabled(false);
        barChart.setNoDataText("");
        barChart.setHighlightFullBarEnabled(true);
        barChart.setHighlightPerTapEnabled(true);
        barChart.setHighlightPerDragEnabled(false);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        // Scaling is off, so dragging is the only way to move through more than seven bars.
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);

        // X軸の設定
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1.0f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.grid_line_color));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
        xAxis.setTypeface(FontUtils.getBoldTypeface());
        xAxis.setTextColor(getResources().getColor(R.color.text_light_color));
        // A range of -0.5 to 6.5 centers seven bars on x 0 to 6 with half a slot of margin on each
        // side. configureBarChart may raise the maximum.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(6.5f);
        xAxis.setGranularity(1f);
        xAxis.setYOffset(12f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Rounds the axis value to a bar index and returns an empty label when the index
                // is outside dates or repeats the previous date. Example: dates [d1, d1, d2] show
                // d1, blank, d2.
                int index = Math.round(value);
                if (index < 0) return "";
                if (dates == null || dates.size() <= index) return "";

                // 同じ日付が連続する場合は表示しない
                if (index > 0 && dates.get(index).equals(dates.get(index - 1))) {
                    return "";
                }

                return dates.get(index);
            }
        });

        // Y軸の設定
        barChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = barChart.getAxisLeft();
        barChart.setRendererLeftYAxis(new ChartLeftAxisRenderer(
                barChart.getViewPortHandler(), leftAxis, barChart.getTransformer(YAxis.AxisDependency.LEFT)));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(2f);
        leftAxis.setGridColor(getResources().getColor(R.color.grid_line_color));
        leftAxis.setGridDashedLine(new DashPathEffect(
                new float[]{DeviceUtils.dpToPx(getContext(), 1), DeviceUtils.dpToPx(getContext(), 6)}, 0));
        leftAxis.setDrawLabels(true);
        leftAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
        leftAxis.setTypeface(FontUtils.getBoldTypeface());
        leftAxis.setTextColor(getResources().getColor(R.color.text_light_color));
        // Six forced labels give five equal intervals between startY and endY, e.g. 65 to 85 is
        // labelled every 4.
        leftAxis.setLabelCount(6, true);
        leftAxis.setXOffset(12f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Axis labels are rounded to whole numbers.
                return "" + Math.round(value);
            }
        });

        // その他設定
        barChart.setMinOffset(0f);
        barChart.setDragOffsetX(100);
        barChart.setExtraOffsets(0f, 24f, 12f, 12f);
        barChart.getLegend().setEnabled(false);
        barChart.setMarker(null);
        barChart.setDrawMarkers(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(false);
    }

    // パイチャートの表示設定
    private void stylePieChart(PieChart pieChart) {
        // 基本設定
        pieChart.setLogEnabled(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setNoDataText("");
        pieChart.setUsePercentValues(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        // 外観設定
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(60f);
        pieChart.setHoleColor(getResources().getColor(R.color.white));
        pieChart.setTransparentCircleRadius(60f);
        pieChart.setTransparentCircleColor(getResources().getColor(R.color.white));
        pieChart.setTransparentCircleAlpha(0xff);
        pieChart.setDrawCenterText(true);

        // 回転・タッチ設定
        pieChart.setRotationAngle(0f);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.getLegend().setEnabled(false);
        // Entry labels hold the counts but are drawn transparent. The visible numbers come from
        // the value text set in updatePieChart.
        pieChart.setEntryLabelColor(Color.TRANSPARENT);
    }

    /**
     * Must run before any data callback, since onHistoryLoaded, onSampleRecordsLoaded and
     * onUnitChanged all use adapter.
     */
    private void setupHistoryList() {
        adapter = new BmiHistoryAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Real records replace any sample preview. The guide overlay is stopped and hidden, and the
     * list is copied so records is a separate list from the one LiveData delivered.
     */
    private void onHistoryLoaded(List<BmiRecordModel> recordList) {
        if (binding == null) return;

        // ガイドバブルのアニメーション停止
        binding.lyGuideBubble.clearAnimation();

        // ガイド非表示
        binding.lyGuideMask.setVisibility(View.GONE);
        binding.lyGuideBubble.setVisibility(View.GONE);

        records = new ArrayList<>(recordList);
        refreshCharts();

        // リスト更新
        if (records.size() >= 4) {
            adapter.replaceList(new ArrayList<>(records.subList(0, 4)));
        } else {
            adapter.replaceList(new ArrayList<>(records));
        }

        adapter.notifyDataSetChanged();

        // おすすめリスト非表示
        binding.lyRecommend.setVisibility(View.GONE);

        // アラーム設定の推奨表示
        if (!records.isEmpty() && SettingsManager.isFunctionEnabled(getContext(), MainFunctionID.WEIGHT_BMI)) {
            SettingsManager.disableFunction(getContext(), MainFunctionID.WEIGHT_BMI);
            SetAlarmDialogFragment.showNewAlarmDialog(MainFunctionID.WEIGHT_BMI, getChildFragmentManager(), new
                    AlarmDialogHandler(this));
        }
    }

    /**
     * Sample records fill the same charts and list as real ones, but the screen scrolls to the top
     * and the guide mask and floating bubble are shown. Unlike onHistoryLoaded, it leaves the
     * recommend panel and the alarm prompt alone.
     */
    private void onSampleRecordsLoaded(List<BmiRecordModel> recordList) {
        if (binding == null) return;

        // スクロール位置リセット
        binding.scrollView.scrollTo(0, 0);

        // ガイド表示
        binding.lyGuideMask.setVisibility(View.VISIBLE);
        binding.lyGuideBubble.setVisibility(View.VISIBLE);
        binding.lyGuideBubble.setAnimation(
                AnimationUtils.loadAnimation(getContext(), R.anim.bubble_float));

        // データ更新
        records = new ArrayList<>(recordList);
        refreshCharts();

        // リスト更新
        if (records.size() >= 4) {
            adapter.replaceList(new ArrayList<>(records.subList(0, 4)));
        } else {
            adapter.replaceList(new ArrayList<>(records));
        }

        adapter.notifyDataSetChanged();
    }

    private void onUnitChanged(Integer unit) {
        // Any unit other than KG is treated as pounds. The redraw reuses records, so refreshCharts
        // returns without changes if no data has arrived yet.
        metricUnit = unit == BodyWeightUnit.KG;
        binding.tvUnitWeight.setText(String.format(
                Locale.getDefault(),
                StringDecoder.decode("", ""),
                getString(R.string.unit_),
                metricUnit ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));

        refreshCharts();
        adapter.notifyDataSetChanged();
    }

    private void onBackClick(View view) {
        goBack();
    }

    /**
     * The reminder button and the add-alarm row both open the alarm screen for this function, and
     * each logs an analytics event.
     */
    private void onAlarmSettingsClick(View view) {
        AlarmActivity.startWithType(getActivity(), MainFunctionID.WEIGHT_BMI);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so binding and the default range already exist. The observers
        // fire only once the fragment starts, after this method, so the adapter and chart styling
        // are ready before any data arrives.
        super.onActivityCreated(savedInstanceState);

        // ViewModelの初期化と監視
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        viewModel.loadBmiRecords(startTime, endTime);
        observeViewModel();

        // UI初期化
        setupHistoryList();

        // チャートの初期表示設定
        styleBarChart(binding.barChartWeight);
        styleBarChart(binding.barChartBmi);
        stylePieChart(binding.pieChartView);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // バインディング初期化
        binding = FragmentWeightBmiDetailBinding.inflate(inflater, container, false);

        // クリックリスナー設定
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnReminder.setOnClickListener(this::onAlarmSettingsClick);
        binding.btnPickDate.setOnClickListener(this::showDateRangePicker);
        binding.btnAllHistory.setOnClickListener(this::onHistoryClick);
        binding.lyAddAlarm.setOnClickListener(this::onAlarmClick);
        binding.btnAddRecord.setOnClickListener(this::onAddRecordClick);

        // 日付範囲の初期設定
        int[] currentDate = DateUtils2.getDateFields(System.currentTimeMillis());
        startTime = DateUtils2.toMillis(
                currentDate[0] - 1,
                currentDate[1],
                currentDate[2],
                0, 0);
        endTime = DateUtils2.toMillis(
                currentDate[0],
                currentDate[1],
                currentDate[2],
                23, 59);

        // 日付範囲テキスト設定
        String startText = DateUtils2.formatTimestamp(startTime, StringDecoder.decode("", ""));
        String endText = DateUtils2.formatTimestamp(endTime, StringDecoder.decode("", ""));
        binding.tvDateRange.setText(startText + StringDecoder.decode("", "") + endText);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Stops both bubble animations if the binding exists, so neither keeps running after the
        // fragment is destroyed.
        super.onDestroy();
        if (binding != null) {
            binding.lyAlarmBubble.clearAnimation();
            binding.lyGuideBubble.clearAnimation();
        }
    }


}
