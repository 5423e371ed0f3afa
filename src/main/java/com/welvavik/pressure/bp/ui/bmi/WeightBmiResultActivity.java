/*
 * Shows one saved BMI record in detail, above a bar chart of all BMI records. onCreate reads the
 * record and the read-only flag from the launch Intent. bindViews then fills in the record's
 * values, healthy weight range, tags and level text, and configureChart styles the chart. Records
 * arrive later from HistoryViewModel through onRecordsChanged, which rebuilds the chart through
 * buildChart and setupBarData. The fields records and dateLabels are shared between buildChart and
 * the x-axis label formatter, so the labels always reflect the last build.
 */
package com.welvavik.pressure.bp.ui.bmi;

import android.content.Context;
import android.content.Intent;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BodyHeightUnit;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.chart.render.ChartLeftAxisRenderer;
import com.welvavik.pressure.bp.chart.render.RoundedBarRenderer;
import com.welvavik.pressure.bp.common.utils.AdDisplayHelper;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.FontUtils;
import com.welvavik.pressure.bp.common.utils.HealthLevelUtils;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.ActivityWeightBmiResultBinding;
import com.welvavik.pressure.bp.databinding.ViewNoteItemResultBinding;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.CommonDialogFragment;
import com.welvavik.pressure.bp.ui.dialog.LevelTipsDialogFragment;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;
import com.welvavik.pressure.bp.ui.history.HistoryViewModel;
import com.welvavik.pressure.bp.ui.setting.FiveRateTipDialogFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.vellaria.ad.util.AdLogger;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class WeightBmiResultActivity extends BaseActivity {

    /**
     * These are the keys for the Intent extras that start and startReadOnly write and onCreate
     * reads.
     */
    public static final String EXTRA_RECORD = StringDecoder.decode("", "");
    public static final String EXTRA_READ_ONLY = StringDecoder.decode("", "");
    private ActivityWeightBmiResultBinding binding;

    /**
     * Holds the latest copy of the observed BMI list. It stays null until the first LiveData
     * delivery, and buildChart checks for that.
     */
    private ArrayList<BmiRecordModel> records;
    /**
     * Holds one date label per bar, indexed by the bar's x value. buildChart rebuilds it and the
     * x-axis formatter reads it.
     */
    private ArrayList<String> dateLabels;

    private BmiRecordModel record;

    /**
     * When true, the back button is shown and the delete button is hidden. It is set from
     * EXTRA_READ_ONLY.
     */
    private boolean readOnly = false;
    private HistoryViewModel historyViewModel;

    /**
     * Runs on a background thread, started from onDeleteConfirmed. It deletes by the record's
     * recordTime, and any failure is only printed.
     */
    private void deleteRecord() {
        try {
            HealthRepository.getInstance().getHealthDao().deleteBmi(record.getRecordTime());
            AdLogger.logInfo(StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the editable view, with the delete button visible and the back button hidden.
     */
    public static void start(Context context, BmiRecordModel recordModel) {
        Intent intent = new Intent(context, WeightBmiResultActivity.class);
        intent.putExtra(EXTRA_RECORD, recordModel);
        intent.putExtra(EXTRA_READ_ONLY, false);
        context.startActivity(intent);
    }

    /**
     * Same as start, but with EXTRA_READ_ONLY set to true, which swaps the delete button for a
     * back button.
     */
    public static void startReadOnly(Context context, BmiRecordModel recordModel) {
        Intent intent = new Intent(context, WeightBmiResultActivity.class);
        intent.putExtra(EXTRA_RECORD, recordModel);
        intent.putExtra(EXTRA_READ_ONLY, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWeightBmiResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils2.setStatusBarColorRes(this, R.color.blue_color);
        StatusBarUtils2.setLightStatusBar(this, false);

        // A failed read leaves record null, and the check that follows turns that into an
        // immediate finish.
        try {
            readOnly = getIntent().getBooleanExtra(EXTRA_READ_ONLY, false);
            record = getIntent().getParcelableExtra(EXTRA_RECORD);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning here means bindViews never sees a null record.
        if (record == null) {
            finish();
            return;
        }

        // The count is incremented before it is read, so the first visit sees 1. The dialog shows
        // when flag A is unset and this is at least the second visit, or when flags B and C are
        // both unset and the count is a multiple of 10. For example, visit 20 with A set and B and
        // C unset shows it.
        SettingsManager.incrementSessionCount(this);

        int visitCount = SettingsManager.getSessionCount(this);
        if ((!SettingsManager.ChanceCounter.isFlagA(this) && visitCount >= 2)
                || (!SettingsManager.ChanceCounter.isFlagB(this) && !SettingsManager.ChanceCounter.isFlagC(this) && visitCount % 10 == 0)) {
            FiveRateTipDialogFragment.showDialog(getSupportFragmentManager());
        }

        AdDisplayHelper.showAdIfEligible(this, StringDecoder.decode("", ""));

        // initViewModel can run before configureChart because LiveData delivers nothing to an
        // observer until its owner is at least STARTED. The chart is therefore styled before the
        // first data arrive.
        initViewModel();
        bindViews();
        configureChart(binding.bmiChart);

    }



    @Override
    public void onResume() {
        super.onResume();

        // The ad reload is skipped for users with a VIP type and is otherwise delayed by 300 ms.
        // refreshAd checks binding again because it runs later.
        try {
            if (binding != null) {
                if (!SettingsManager.hasVipType(this)) {
                    ThreadUtils.postDelayed2(this::refreshAd, 300);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshAd() {
        if (binding == null) {
            return;
        }
        binding.adView.loadAd();
    }

    /**
     * Derives the y range from the BMI spread and installs the bar data. For example, max 30 and
     * min 20 give diff 10, gap 6, spaceGap 2, from 15, and a span of 17 rounded up to 20, so the
     * axis runs from 15 to 35. With six forced labels, those labels are 15, 19, 23, 27, 31 and 35.
     */
    private void setupBarData(BarChart chartBar, ArrayList<BarEntry> data, ArrayList<Integer> colors, float max, float min) {
        float diff = max - min;

        // gap sets a minimum margin of one fifth of max, so a flat series still gets a visible
        // range. A single BMI of 22 gives an axis from 20 to 25.
        float gap = max / 5f;
        try {

            float maxGap = Math.max(diff, gap);
            float spaceGap = maxGap / 5f;

            // from is the lower bound: min minus the margin, clamped at 0 and floored to a
            // multiple of 5.
            float from = (int) Math.floor(Math.max(min - spaceGap, 0) / 5) * 5;
            // Despite its name, to is a span measured up from from, reaching max plus the margin.
            float to = max + spaceGap - from;

            // Spans under 25 round up to a multiple of 5 and larger ones to a multiple of 25.
            // Either way, axisMaximum always lies at or above max plus the margin.
            float space = to < 25 ? (int) Math.ceil(to / 5) * 5 : (int) Math.ceil(to / 25) * 25;
            float axisMaximum = from + space;


            chartBar.fitScreen();
            chartBar.getAxisLeft().setAxisMaximum(axisMaximum);
            chartBar.getAxisLeft().setAxisMinimum(from);

            // The x range always covers at least seven slots (-0.5 to 6.5), matching the seven
            // visible bars. With more records it extends to half a bar past the last index.
            chartBar.getXAxis().setAxisMaximum(Math.max(6.5f, records.size() - 0.5f));
            chartBar.setVisibleXRangeMaximum(7);
            // clear drops the previous data before the new data are set, because this runs again
            // on every LiveData update.
            chartBar.clear();


            BarDataSet barDataSet = new BarDataSet(data, "");
            barDataSet.setVisible(true);
            barDataSet.setDrawValues(true);
            barDataSet.setDrawIcons(false);
            barDataSet.setValueTypeface(FontUtils.getBoldTypeface());
            barDataSet.setValueTextSize(getResources().getInteger(R.integer.text_size_sp12));
            barDataSet.setValueTextColor(getResources().getColor(R.color.text_light_color));
            barDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.format(Locale.getDefault(), StringDecoder.decode("", ""), value);
                }
            });

            barDataSet.setColors(colors);
            barDataSet.setHighlightEnabled(true);
            barDataSet.setHighLightAlpha(0);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);

            BarData barData = new BarData(dataSets);

            // A width of 0.6 leaves a 0.4 gap between bars, which sit one x unit apart.
            barData.setBarWidth(0.6f);
            chartBar.setData(barData);

            // The view scrolls to and highlights the last x index, which holds the first element
            // of records (see buildChart).
            chartBar.centerViewTo(records.size() - 1, 0, YAxis.AxisDependency.LEFT);
            chartBar.highlightValue(records.size() - 1f, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests records for the time span from 0 to now. onRecordsChanged receives each update
     * while this activity's lifecycle is active.
     */
    private void initViewModel() {
        historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        historyViewModel.getBmiRecords().observe(this, this::onRecordsChanged);
        historyViewModel.loadBmiRecords(0, System.currentTimeMillis());
    }

    private void buildChart() {
        if (records == null) {
            return;
        }

        ArrayList<BarEntry> data = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // Rebuilt on each call, so labels never outlive the data they index.
        dateLabels = new ArrayList<>();

        float max = 0;
        float min = 0;

        // Each record is inserted at the front of all three lists with x = size - 1 - i, so a
        // bar's list position equals its x. records[0] ends up last, as the rightmost bar, and
        // records[size-1] ends up first, at x 0. Colours and labels stay aligned with their bars.
        for (int i = 0; i < records.size(); i++) {
            BmiRecordModel entity = records.get(i);
            float bmi = entity.getBmi();
            colors.add(0, getResources().getColor(HealthLevelUtils.getBmiLevelColor(bmi).second));

            dateLabels.add(0,
                    DateUtils2.formatTimestamp(entity.getDataChangesTime(), StringDecoder.decode("", "")));
            // A stacked entry whose second segment is 0, so the bar's height is the BMI alone.
            data.add(0, new BarEntry(records.size() - 1 - i, new float[]{bmi, 0}));

            // Seeding from the first record keeps min from sticking at its starting 0. With no
            // records, both stay 0 and setupBarData produces a 0-to-0 axis.
            if (i == 0) {
                max = bmi;
                min = max;
            }
            max = Math.max(max, bmi);
            min = Math.min(min, bmi);

        }

        setupBarData(binding.bmiChart, data, colors, max, min);
    }

    /**
     * Copies the delivered list so that later changes to the source list do not alter records. The
     * update is ignored once the views are gone.
     */
    private void onRecordsChanged(List list) {
        if(binding==null){
            return;
        }
        records = new ArrayList<>(list);
        buildChart();
    }

    private boolean isScreenResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void bindViews() {
        // The ad view gets a check that is true only while the activity is RESUMED.
        binding.adView.setPredicate(this::isScreenResumed);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.backButton.setVisibility(readOnly ? View.VISIBLE : View.GONE);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.deleteButton.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        binding.deleteButton.setOnClickListener(this::onDeleteClick);
        binding.levelTipsButton.setOnClickListener(this::onLevelTipsClick);

        binding.historyButton.setOnClickListener(this::onHistoryClick);

        // Weight is stored in kilograms and height in centimetres; both are converted only for
        // display.
        float weight = record.getWeight();
        float height = record.getHeight();
        float bmi = record.getBmi();

        //(18.5×h×h)÷10000
        //(25×h×h)÷10000
        float lowWeight = (18.5f * height * height) / 10000.0f;
        // Together with lowWeight, these are the weights that give BMI 18.5 and 25 at this height.
        // Squaring cm and dividing by 10000 gives m squared. For 170 cm the range is about 53.5 to
        // 72.25 kg.
        float highWeight = (25 * height * height) / 10000.0f;

        // The range text follows the same unit rule as the weight, so both read in one unit.
        if (SettingsManager.getWeightUnit(WeightBmiResultActivity.this) == BodyWeightUnit.KG) {
            binding.weightText.setText(String.format(Locale.getDefault(),StringDecoder.decode("", ""), weight));
            binding.healthyWeightText.setText(getString(R.string.healthy_weight_sth,String.format(Locale.getDefault(),StringDecoder.decode("", ""), lowWeight, highWeight ) ));
        } else {
            binding.weightText.setText(String.format(Locale.getDefault(),StringDecoder.decode("", ""), UnitConverter.kgToLb(weight) ));
            binding.healthyWeightText.setText(getString(R.string.healthy_weight_sth, String.format(Locale.getDefault(),StringDecoder.decode("", ""), UnitConverter.kgToLb(lowWeight), UnitConverter.kgToLb(highWeight) ) ));
        }

        if (SettingsManager.getHeightUnit(WeightBmiResultActivity.this) == BodyHeightUnit.CM) {
            binding.heightText.setText(String.format(Locale.getDefault(),StringDecoder.decode("", ""), height ));
        } else {
            binding.heightText.setText(String.format(Locale.getDefault(),StringDecoder.decode("", ""), UnitConverter.cmToFeet(height) ));
        }


        binding.bmiText.setText(String.format(Locale.getDefault(),StringDecoder.decode("", ""), bmi ));
        // Formatted the same way as the timestamp in the history rows.
        int[] fields = DateUtils2.getDateFields(record.getDataChangesTime());
        binding.timeText.setText(String.format(Locale.getDefault(),
                StringDecoder.decode("", ""), fields[0], fields[1] + 1, fields[2], fields[3], fields[4]));

        // Cleared before adding so that each tag chip appears once. Unlike the history row, there
        // is no BMI chip here, because the BMI has its own text.
        binding.tagContainer.removeAllViews();
        if (!TextUtils.isEmpty(record.getUserTag())) {
            String[] tags = record.getUserTag().split(StringDecoder.decode("", ""));
            for (String tag : tags) {
                ViewNoteItemResultBinding.inflateWithRoot(getLayoutInflater(), binding.tagContainer, true).noteText.setText(tag);
            }
        }

        // The pair's second value is a colour resource id; buildChart uses the same value for bar
        // colours.
        Pair<Integer, Integer> bmiLevelColor = HealthLevelUtils.getBmiLevelColor(bmi);
        binding.levelText.setTextColor(getResources().getColor(bmiLevelColor.second));
        binding.levelText.setText(HealthLevelUtils.getBmiLevelText(this, bmi));
        binding.levelRangeText.setText(HealthLevelUtils.getBmiRange(this, bmi));
        binding.bmiLevelView.setBmi(bmi);
        binding.descriptionText.setText(Html.fromHtml(HealthLevelUtils.getBmiDescription(this, bmi)));

        binding.extraView.setVisibility(View.GONE);

    }

    /**
     * Styles the chart once; setupBarData sets the data and y range later. Dragging is on and
     * scaling is off, so the user can only scroll sideways through the seven visible slots.
     */
    private void configureChart(BarChart bmiChart) {
        bmiChart.setLogEnabled(false);
        bmiChart.setRenderer(new RoundedBarRenderer(bmiChart, bmiChart.getAnimator(),
                bmiChart.getViewPortHandler()));
        bmiChart.setDrawGridBackground(false);
        bmiChart.getDescription().setEnabled(false);
        bmiChart.setNoDataText("");

        bmiChart.setHighlightFullBarEnabled(true);
        bmiChart.setHighlightPerTapEnabled(true);
        bmiChart.setHighlightPerDragEnabled(false);

        bmiChart.setTouchEnabled(true);
        bmiChart.setDragEnabled(true);

        bmiChart.setScaleEnabled(false);
        bmiChart.setPinchZoom(false);
        bmiChart.setDoubleTapToZoomEnabled(false);


        XAxis axisBottom = bmiChart.getXAxis();
        axisBottom.setPosition(XAxis.XAxisPosition.BOTTOM);
        axisBottom.setDrawAxisLine(true);
        axisBottom.setAxisLineWidth(1f);
        axisBottom.setAxisLineColor(getResources().getColor(R.color.grid_line_color));
        axisBottom.setDrawGridLines(false);
        axisBottom.setDrawLabels(true);
        axisBottom.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
        axisBottom.setTypeface(FontUtils.getBoldTypeface());
        axisBottom.setTextColor(getResources().getColor(R.color.text_light_color));
        // Half-unit margins around the whole-number x values keep the outer bars fully inside the
        // axis.
        axisBottom.setAxisMinimum(-0.5f);
        axisBottom.setAxisMaximum(6.5f);
        // Granularity 1 keeps labels on whole x values, which the formatter rounds to dateLabels
        // indexes.
        axisBottom.setGranularity(1f);
        axisBottom.setYOffset(12);

        axisBottom.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Indexes outside dateLabels get no label, such as the padding slots when there
                // are fewer than seven records.
                int index = Math.round(value);
                if (index < 0) {
                    return "";
                }
                if (dateLabels == null || dateLabels.size() <= index) {
                    return "";
                }
                // A label equal to its left neighbour is hidden, so a run of bars with the same
                // date is labelled once, at its leftmost bar.
                if (index > 0 && dateLabels.get(index).equals(dateLabels.get(index - 1))) {
                    return "";
                }
                return dateLabels.get(index);
            }

        });

        bmiChart.getAxisRight().setEnabled(false);

        YAxis axisLeft = bmiChart.getAxisLeft();

        bmiChart.setRendererLeftYAxis(new ChartLeftAxisRenderer(bmiChart.getViewPortHandler(), axisLeft,
                bmiChart.getTransformer(YAxis.AxisDependency.LEFT)));


        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridLineWidth(2f);
        axisLeft.setGridColor(getResources().getColor(R.color.grid_line_color));
        axisLeft.setGridDashedLine(new DashPathEffect(new float[]{
                DeviceUtils.dpToPx(this, 1),
                DeviceUtils.dpToPx(this, 6)}, 0));

        axisLeft.setDrawLabels(true);
        axisLeft.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
        axisLeft.setTypeface(FontUtils.getBoldTypeface());
        axisLeft.setTextColor(getResources().getColor(R.color.text_light_color));
        // Forcing six labels splits the range from setupBarData into five equal steps.
        axisLeft.setLabelCount(6, true);
        axisLeft.setXOffset(12);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + Math.round(value);
            }
        });


        bmiChart.setMinOffset(0);
        bmiChart.setDragOffsetX(100);
        bmiChart.setExtraOffsets(0, 24, 12, 12);

        bmiChart.getLegend().setEnabled(false);


        bmiChart.setMarker(null);
        bmiChart.setDrawMarkers(false);
        bmiChart.setDrawBarShadow(false);
        bmiChart.setDrawValueAboveBar(false);


    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onDeleteClick(View v) {
        // The dialog calls onDeleteConfirmed with the chosen button.
        CommonDialogFragment.create(R.string.tip, R.string.tip_item_delete, this::onDeleteConfirmed).show(getSupportFragmentManager(), "");
    }


    /**
     * Only choice 1 deletes. The delete is posted to a background thread, and the activity
     * finishes at once without waiting for it.
     */
    private void onDeleteConfirmed(int which) {
        if (which == 1) {
            ThreadUtils.runInBackground(this::deleteRecord);
            finish();
        }
    }

    private void onLevelTipsClick(View v) {
        LevelTipsDialogFragment.showLevelTips(getSupportFragmentManager(), MainFunctionID.WEIGHT_BMI);
    }


    private void onHistoryClick(View v) {
        // Opens history for the BMI function and then closes this screen.
        HistoryActivity.start(this, MainFunctionID.WEIGHT_BMI);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        finish();
    }
}
