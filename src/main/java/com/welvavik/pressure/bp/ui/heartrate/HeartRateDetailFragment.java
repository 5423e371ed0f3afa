/*
 * Shows measurement records for a chosen date range as a trend line chart, max/min/average
 * figures, a level-distribution pie chart and a short history list. Four tabs pick which metric of
 * each record feeds all of these: pulse, stress, SDNN or energy. onCreateView sets the default
 * range and wires the clicks, and onActivityCreated then asks the view model for records and
 * observes its two streams. Each delivery of real or sample records replaces `records`, re-renders
 * through refreshCharts and fills the list, while tab clicks redraw and date picks reload. The
 * native ad view loads shortly after the screen becomes visible, but only for users without a VIP
 * type.
 */
package com.welvavik.pressure.bp.ui.heartrate;

import android.graphics.Color;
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

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.alarm.AlarmActivity;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.chart.render.CustomLineRenderer;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.CustomTypefaceSpan;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.FontUtils;
import com.welvavik.pressure.bp.common.utils.HealthLevelUtils;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.FragmentHeartRateDetailBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.measure.MeasureHistoryActivity;
import com.welvavik.pressure.bp.ui.measure.MeasureHistoryAdapter;
import com.welvavik.pressure.bp.ui.measure.MeasureHrActivity;
import com.welvavik.pressure.bp.ui.measure.MeasureViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;

import fitness.health.loseweight.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class HeartRateDetailFragment extends BaseFragment {
    /**
     * Created in onActivityCreated; it supplies both record streams and receives every range
     * reload.
     */
    private MeasureViewModel viewModel;
    /**
     * Set in onCreateView; callbacks check it for null before they touch any view.
     */
    private FragmentHeartRateDetailBinding binding;
    private ArrayList<String> labelList;

    /**
     * Query range in epoch millis: startTime at 00:00 of its day, endTime at 23:59 of the last
     * day, so the whole last day is included.
     */
    private long startTime, endTime;
    /**
     * Copy of the latest delivered list; null until the first delivery, which refreshCharts and
     * drawPieChart treat as nothing to draw.
     */
    private ArrayList<HrvRecordModel> records;
    private MeasureHistoryAdapter adapter;
    /**
     * True after sample records arrive and false after real records arrive; passed on to
     * MeasureHrActivity when measuring starts.
     */
    private boolean loading = false;

    /**
     * Tab index: 0 pulse, 1 stress, 2 SDNN, 3 energy; it picks the metric in refreshCharts and
     * drawPieChart, the texts in updateTabs and the slice colours in getLevelColor.
     */
    private int selectedTab = 0;

    public static HeartRateDetailFragment newInstance() {
        return new HeartRateDetailFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs after onCreateView, so startTime and endTime already hold the
        // default range when this first load is requested.
        viewModel = new ViewModelProvider(this).get(MeasureViewModel.class);
        viewModel.loadRecordsBetween(startTime, endTime);

        observeViewModel();

        // The adapter is built after the observers are registered; LiveData delivers to a
        // lifecycle owner only once it is at least STARTED, which comes after this callback, so
        // the adapter exists before any records arrive.
        initAdapter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHeartRateDetailBinding.inflate(inflater, container, false);
        // Gives the ad view a check that is true only while this fragment's lifecycle is RESUMED.
        binding.nativeView.setPredicate(this::isStateResumed);

        binding.btnBack.setOnClickListener(this::onBackClick);

        // Every new view starts on the pulse tab, so the selection state matches the freshly
        // inflated views.
        selectedTab = 0;
        updateTabs();

        binding.tvPulse.setOnClickListener(this::selectHeartRateTab);
        binding.tvStress.setOnClickListener(this::selectStressTab);
        binding.tvHrv.setOnClickListener(this::selectHrvTab);
        binding.tvEnergy.setOnClickListener(this::selectEnergyTab);

        binding.btnReminder.setOnClickListener(this::onAlarmSetClick);
        binding.btnPickDate.setOnClickListener(this::showDateRangePicker);
        binding.btnAllHistory.setOnClickListener(this::onHistoryClick);
        binding.lyAddAlarm.setOnClickListener(this::onAlarmClick);
        binding.btnAddRecord.setOnClickListener(this::onMeasureClick);

        //开始时间+结束时间
        int[] values = DateUtils2.getDateFields(System.currentTimeMillis());
        // Default range: starts at 00:00 with the first date field from getDateFields lowered by
        // one, and ends today at 23:59.
        startTime = DateUtils2.toMillis(values[0] - 1, values[1], values[2], 0, 0);
        endTime = DateUtils2.toMillis(values[0], values[1], values[2], 23, 59);
        String start = DateUtils2.formatTimestamp(startTime, StringDecoder.decode("", ""));
        String end = DateUtils2.formatTimestamp(endTime, StringDecoder.decode("", ""));
        // The label joins the two formatted ends with a decoded separator, in the same way as
        // onDateRangeSelected.
        binding.tvDateRange.setText(start + StringDecoder.decode("", "") + end);

        return binding.getRoot();
    }

    private void onHistoryClick(View view) {
        MeasureHistoryActivity.start(getActivity());
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
    }

    private void onAlarmClick(View view) {
        AlarmActivity.startWithType(getActivity(), MainFunctionID.HEART_RATE);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    private void onMeasureClick(View view) {
        // Passes the current loading flag, which is true while sample records are on screen.
        MeasureHrActivity.start(getActivity(), loading);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    private void initAdapter() {
        adapter = new MeasureHistoryAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Handles the sample stream: like onRecordsLoaded, but it also shows the guide mask and a
     * floating bubble over the content.
     */
    private void onSampleRecordsLoaded(List<HrvRecordModel> records) {
        if (binding == null) return;

        loading = true;

        // Scrolls to the top so the guide mask and bubble are in view.
        binding.scrollView.scrollTo(0, 0);
        binding.lyGuideMask.setVisibility(View.VISIBLE);
        binding.lyGuideBubble.setVisibility(View.VISIBLE);
        binding.lyGuideBubble.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bubble_float));

        // Shallow copy kept as the fragment's own list, so the chart and pie code read a stable
        // list.
        this.records = new ArrayList<>(records);

        refreshCharts();

        // Caps the list preview at four: 10 records show records 0–3, 3 records show all three.
        // The sub-list is wrapped in a new list because subList is only a view onto records.
        if (this.records.size() >= 4) { // show at most the first four records
            adapter.replaceList(new ArrayList<>(this.records.subList(0, 4)));
        } else {
            adapter.replaceList(new ArrayList<>(this.records));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Handles the real stream: it removes the guide overlay and its animation, then renders the
     * same way as the sample path.
     */
    private void onRecordsLoaded(List<HrvRecordModel> records) {
        if (binding == null) return;
        loading = false;

        binding.lyGuideBubble.clearAnimation();
        binding.lyGuideMask.setVisibility(View.GONE);
        binding.lyGuideBubble.setVisibility(View.GONE);
        // The ad view is hidden when the range has no records.
        binding.nativeView.setVisibility(records == null || records.isEmpty() ? View.GONE : View.VISIBLE);

        this.records = new ArrayList<>(records);

        refreshCharts();

        if (this.records.size() >= 4) { // show at most the first four records
            adapter.replaceList(new ArrayList<>(this.records.subList(0, 4)));
        } else {
            adapter.replaceList(new ArrayList<>(this.records));
        }

        adapter.notifyDataSetChanged();
    }

    private void observeViewModel() {
        // Both streams are tied to this fragment's lifecycle, and whichever delivers last decides
        // what is shown.
        viewModel.getRecords().observe(this, this::onRecordsLoaded);

        viewModel.getSampleRecords().observe(this, this::onSampleRecordsLoaded);
    }

    private void refreshCharts() {
        // Nothing has been delivered yet, so the charts are left as they are.
        if (records == null) return;
        // With an empty range the three figures show 0, the line chart is cleared, and the pie
        // chart still draws its placeholder slice and centre count.
        if (records.isEmpty()) {
            binding.tvMax.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), 0f));
            binding.tvMin.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), 0f));
            binding.tvAverage.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), 0f));
            binding.lineChartView.clear();
            binding.lineChartView.setNoDataText("");
            setupPieChart(binding.pieChartView);
            drawPieChart(binding.pieChartView);
            return;
        }

        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Integer> valueColors = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();

        float max = 0;
        float min = 0;
        float sum = 0;
        // Records are taken newest-first and plotted oldest-left: record i gets x = size−1−i and
        // is inserted at the front. With 3 records, record 0 gets x=2 and record 2 gets x=0, so
        // both values and labels end up in ascending x order, and labels.get(x) is the label for
        // the point at x.
        for (int i = 0; i < records.size(); i++) {
            HrvRecordModel recordModel = records.get(i);
            labels.add(0, DateUtils2.formatTimestamp(recordModel.getDataChangesTime(), StringDecoder.decode("", "")));
            valueColors.add(R.color.blue_color);
            float pulseValue = recordModel.getPulse();
            // The tab decides which field is plotted; any other tab index falls back to pulse.
            if (selectedTab == 1) {
                pulseValue = recordModel.getStress();
            } else if (selectedTab == 2) {
                pulseValue = recordModel.getSdnn();
            } else if (selectedTab == 3) {
                pulseValue = recordModel.getEnergy();
            }
            values.add(0, new Entry(records.size() - 1 - i, pulseValue));
            //计算最大值和平均值
            if (max == 0) max = pulseValue;
            if (min == 0) min = pulseValue;
            max = Math.max(max, pulseValue);
            min = Math.min(min, pulseValue);
            sum += pulseValue;
        }

        binding.tvMax.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), max));
        binding.tvMin.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), min));
        // The average divides by at least 1, which guards the division even though this path only
        // runs with records present.
        binding.tvAverage.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""), sum / Math.max(records.size(), 1)));

        setupLineChart(binding.lineChartView, labels, R.color.blue_color, true);
        // A default value of −1 means drawLineChart adds no goal line.
        drawLineChart(binding.lineChartView, records.size(), values, valueColors, max, min, -1);
        setupPieChart(binding.pieChartView);
        drawPieChart(binding.pieChartView);
    }

    private void updateTabs() {
        // Only the active tab's label is marked selected, which drives its selected-state styling.
        binding.tvPulse.setSelected(selectedTab == 0);
        binding.tvStress.setSelected(selectedTab == 1);
        binding.tvHrv.setSelected(selectedTab == 2);
        binding.tvEnergy.setSelected(selectedTab == 3);
        if (selectedTab == 0) {
            // The pulse tab shows four zone legends; the other tabs hide the fourth legend row,
            // since their pie charts are read as three levels.
            binding.tvHrType0.setText(R.string.zone_rest);
            binding.ivHrType0.setImageResource(R.drawable.bg_color_blue4f_round30);
            binding.tvHrType1.setText(R.string.zone_warm_up);
            binding.ivHrType1.setImageResource(R.drawable.bg_color_green4f_round30);
            binding.tvHrType2.setText(R.string.zone_fat_burning);
            binding.ivHrType2.setImageResource(R.drawable.bg_blue_round30);

            binding.hrType3.setVisibility(View.VISIBLE);
            binding.tvHrType3.setText(R.string.zone_anaerobic);
            binding.ivHrType3.setImageResource(R.drawable.bg_color_yellowf4_round30);
            String distributionTitle = getString(R.string.pulse) + " " + getString(R.string.distribution);
            binding.tvDthDistribution.setText(distributionTitle);
            String trendsTitle = getString(R.string.pulse) + " " + getString(R.string.trends);
            binding.tvDthTrends.setText(trendsTitle);

        } else if (selectedTab == 1) {
            binding.tvHrType0.setText(R.string.stress_level_yellow);
            binding.ivHrType0.setImageResource(R.drawable.bg_color_blue4f_round30);
            binding.tvHrType1.setText(R.string.stress_level_green);
            binding.ivHrType1.setImageResource(R.drawable.bg_color_green4f_round30);
            binding.tvHrType2.setText(R.string.stress_level_red);
            binding.ivHrType2.setImageResource(R.drawable.bg_blue_round30);

            binding.hrType3.setVisibility(View.GONE);
            String distributionTitle = getString(R.string.stress) + " " + getString(R.string.distribution);
            binding.tvDthDistribution.setText(distributionTitle);
            String trendsTitle = getString(R.string.stress) + " " + getString(R.string.trends);
            binding.tvDthTrends.setText(trendsTitle);

        } else if (selectedTab == 2) {
            binding.tvHrType0.setText(R.string.hrv_level_red);
            binding.ivHrType0.setImageResource(R.drawable.bg_blue_round30);
            binding.tvHrType1.setText(R.string.hrv_level_yellow);
            binding.ivHrType1.setImageResource(R.drawable.bg_color_blue4f_round30);
            binding.tvHrType2.setText(R.string.hrv_level_green);
            binding.ivHrType2.setImageResource(R.drawable.bg_color_green4f_round30);

            binding.hrType3.setVisibility(View.GONE);
            // The SDNN titles use a decoded prefix instead of a string resource, with no space
            // added before the resource text.
            String distributionTitle = StringDecoder.decode("", "") + getString(R.string.distribution);
            binding.tvDthDistribution.setText(distributionTitle);
            String trendsTitle = StringDecoder.decode("", "") + getString(R.string.trends);
            binding.tvDthTrends.setText(trendsTitle);

        } else if (selectedTab == 3) {
            binding.tvHrType0.setText(R.string.hrv_level_red);
            binding.ivHrType0.setImageResource(R.drawable.bg_blue_round30);
            binding.tvHrType1.setText(R.string.hrv_level_yellow);
            binding.ivHrType1.setImageResource(R.drawable.bg_color_blue4f_round30);
            binding.tvHrType2.setText(R.string.hrv_level_green);
            binding.ivHrType2.setImageResource(R.drawable.bg_color_green4f_round30);

            binding.hrType3.setVisibility(View.GONE);
            String distributionTitle = getString(R.string.energy) + " " + getString(R.string.distribution);
            binding.tvDthDistribution.setText(distributionTitle);
            String trendsTitle = getString(R.string.energy) + " " + getString(R.string.trends);
            binding.tvDthTrends.setText(trendsTitle);

        }
    }

    private void selectHeartRateTab(View view) {
        // Tapping the current tab does nothing, which avoids a redundant redraw.
        if (selectedTab == 0) return;
        selectedTab = 0;
        updateTabs();
        refreshCharts();
    }

    private void selectStressTab(View view) {
        if (selectedTab == 1) return;
        selectedTab = 1;
        updateTabs();
        refreshCharts();
    }

    private void selectHrvTab(View view) {
        if (selectedTab == 2) return;
        selectedTab = 2;
        updateTabs();
        refreshCharts();
    }

    private void selectEnergyTab(View view) {
        if (selectedTab == 3) return;
        selectedTab = 3;
        updateTabs();
        refreshCharts();
    }

    private void onAlarmSetClick(View view) {
        AlarmActivity.startWithType(getActivity(), MainFunctionID.HEART_RATE);
        AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    private void showDateRangePicker(View view) {
        // Range picker that opens at the month of endTime with the current range preselected;
        // times are converted with toLocalMillis for the picker and back with toUtcMillis in
        // onDateRangeSelected.
        MaterialDatePicker datePicker = MaterialDatePicker.Builder.dateRangePicker()
                .setTheme(R.style.MdDatePicker)
                .setCalendarConstraints(new CalendarConstraints.Builder().setOpenAt(DateUtils2.toLocalMillis(endTime)).build())
                .setSelection(new Pair(DateUtils2.toLocalMillis(startTime), DateUtils2.toLocalMillis(endTime)))
                .setTitleText(StringDecoder.decode("", ""))
                .build();
        datePicker.addOnPositiveButtonClickListener(selection -> {
            // A date-range picker reports its selection as a Pair of Long millis.
            Pair pair = (Pair) selection;
            onDateRangeSelected(pair);
        });
        datePicker.show(getChildFragmentManager(), StringDecoder.decode("", ""));
    }

    private void onDateRangeSelected(Pair pair) {
        startTime = DateUtils2.toUtcMillis((long) pair.first);
        // The end is moved to the last picked day plus one day minus one minute, so a day picked
        // at 00:00 ends at 23:59. This matches the default range.
        endTime = DateUtils2.toUtcMillis((long) pair.second + DateUtils.DAY_IN_MILLIS - DateUtils.MINUTE_IN_MILLIS);
        // Results come back through the observers set in observeViewModel, which redraw the
        // charts; this method only updates the range label.
        viewModel.loadRecordsBetween(startTime, endTime);
        String start = DateUtils2.formatTimestamp(startTime, StringDecoder.decode("", ""));
        String end = DateUtils2.formatTimestamp(endTime, StringDecoder.decode("", ""));
        binding.tvDateRange.setText(start + StringDecoder.decode("", "") + end);
    }

    private void onBackClick(View view) {
        goBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding is not cleared here, so the null checks only cover a view that was never
        // created.
        if (binding != null) binding.lyAlarmBubble.clearAnimation();
        if (binding != null) binding.lyGuideBubble.clearAnimation();
    }

    /**
     * Posted 300 ms after the fragment is shown again; it re-checks binding because the view may
     * be gone by the time it runs.
     */
    private void refreshAdWhenShown() {
        if (binding == null) return;
        binding.nativeView.loadAd();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A shown/hidden switch gets no onResume, so this repeats the status-bar and ad refresh
        // that onResume does.
        if (!hidden) {
            StatusBarUtils2.setStatusBarColorRes(getActivity(), R.color.gray_color);
            StatusBarUtils2.setLightStatusBar(getActivity(), true);

            try{
                // Ads load only when SettingsManager reports no VIP type; any exception from the
                // check or the posting is printed and the ad is skipped.
                if (binding != null && !SettingsManager.hasVipType(getContext()))
                    ThreadUtils.postDelayed2(this::refreshAdWhenShown, 300);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as refreshAdWhenShown, but posted from onResume.
     */
    private void refreshAdOnResume() {
        if (binding == null) return;
        binding.nativeView.loadAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is skipped here; it is handled when onHiddenChanged reports it shown.
        if (!isHidden()) {
            StatusBarUtils2.setStatusBarColorRes(getActivity(), R.color.gray_color);
            StatusBarUtils2.setLightStatusBar(getActivity(), true);

            try{
                if (binding != null && !SettingsManager.hasVipType(getContext()))
                    ThreadUtils.postDelayed2(this::refreshAdOnResume, 300);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isStateResumed() {
        // True only while the lifecycle is exactly RESUMED, and used as the ad view's predicate.
        return this.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    /**
     * Maps a tab and a level index to a resolved colour int for a pie slice. On tab 0, levels 0
     * and 1 use the reverse of the other tabs' colours; levels outside 0–3 keep the
     * color_hrv_level_0 default.
     */
    private int getLevelColor(int tab, int level) {
        int levelColorId = R.color.color_hrv_level_0;
        if (tab == 0) {
            switch (level) {
                case 0:
                    levelColorId = R.color.color_hrv_level_1;
                    break;
                case 1:
                    levelColorId = R.color.color_hrv_level_0;
                    break;
                case 2:
                    levelColorId = R.color.blue_color;
                    break;
                case 3:
                    levelColorId = R.color.color_yellow_f4;
                    break;
            }
        } else {
            switch (level) {
                case 0:
                    levelColorId = R.color.color_hrv_level_0;
                    break;
                case 1:
                    levelColorId = R.color.color_hrv_level_1;
                    break;
                case 2:
                    levelColorId = R.color.blue_color;
                    break;
                case 3:
                    levelColorId = R.color.color_hrv_level_0;
                    break;
            }
        }

        return getResources().getColor(levelColorId);
    }

    private SpannableString buildCenterText() {
        // The centre text shows the number of records in the current range.
        String value = String.valueOf(records.size());
        String unitText = StringDecoder.decode("", "");

        // The span indices assume the formatted text starts with the value and has one separator
        // character before the unit. For value "12" the number covers indices 0–1 and the unit
        // styling starts at index 3.
        SpannableString spannableString = new SpannableString(String.format(Locale.getDefault(), StringDecoder.decode("", ""), value, unitText));

        // The typeface spans are applied only on Android P (API 28) and later; colour and size
        // spans apply on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannableString.setSpan(new CustomTypefaceSpan(FontUtils.getDefaultTypeface()), 0, value.length(), 0);
            spannableString.setSpan(new CustomTypefaceSpan(FontUtils.getBoldTypeface()), value.length() + 1, spannableString.length(), 0);
        }

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color)), 0, value.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_light_color)), value.length() + 1, spannableString.length(), 0);

        // Sizes come from integer resources that dpToPx converts to pixels for AbsoluteSizeSpan.
        spannableString.setSpan(new AbsoluteSizeSpan(DeviceUtils.dpToPx(getContext(), getResources().getInteger(R.integer.text_size_sp26))), 0, value.length(), 0);
        spannableString.setSpan(new AbsoluteSizeSpan(DeviceUtils.dpToPx(getContext(), getResources().getInteger(R.integer.text_size_sp14))), value.length() + 1, spannableString.length(), 0);

        return spannableString;
    }

    /**
     * Builds one styled line data set from the entries, sets fitted y bounds and x extent, then
     * shows the newest point and selects it. A positive defaultValue adds a dashed goal line and
     * widens the y range to include it.
     */
    private void drawLineChart(LineChart lineChart, int dataSize, ArrayList<Entry> entries, ArrayList<Integer> valueColors, float maxY, float minY, float defaultValue) {
        try {
            // create a dataset and give it a type
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            // Entries hold colour resource ids; only the first one is used, as the colour of the
            // whole line.
            int lineColor = R.color.blue_color;
            if (valueColors != null && !valueColors.isEmpty()) {
                lineColor = valueColors.get(0);
            }

            // The goal line replaces any earlier limit lines, and its value is folded into maxY
            // and minY so it stays inside the axis.
            if (defaultValue > 0) {
                LimitLine limitLine1 = new LimitLine(defaultValue);
                limitLine1.setLabel(getString(R.string.goal));
                limitLine1.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
                limitLine1.setTypeface(FontUtils.getBoldTypeface());
                limitLine1.setTextColor(getResources().getColor(lineColor));
                limitLine1.setLineWidth(1f);
                limitLine1.enableDashedLine(10, 10, 0);
                limitLine1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                limitLine1.setLineColor(getResources().getColor(lineColor));
                lineChart.getAxisLeft().removeAllLimitLines();
                lineChart.getAxisLeft().addLimitLine(limitLine1);

                maxY = Math.max(maxY, defaultValue);
                minY = Math.min(minY, defaultValue);
            }

            LineDataSet lineDataSet = new LineDataSet(entries, "");
            lineDataSet.setDrawValues(true);
            lineDataSet.setDrawIcons(false);
            lineDataSet.setValueTypeface(FontUtils.getBoldTypeface());
            lineDataSet.setValueTextSize(getResources().getInteger(R.integer.text_size_sp12));
            lineDataSet.setValueTextColor(getResources().getColor(R.color.text_light_color));
            lineDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.format(Locale.getDefault(), StringDecoder.decode("", ""), value);
                }
            });
            // Smooth horizontal bezier curve, with white point circles whose holes take the line
            // colour.
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setColor(getResources().getColor(lineColor));
            lineDataSet.setLineWidth(2f);
            lineDataSet.setValueTextColor(getResources().getColor(lineColor));
            lineDataSet.setCircleRadius(4);
            lineDataSet.setCircleColor(getResources().getColor(R.color.white));
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setCircleHoleRadius(2f);
            lineDataSet.setCircleHoleColor(getResources().getColor(lineColor));

            dataSets.add(lineDataSet);

            // y-axis range
            float yRange = Math.max(maxY - minY, maxY / 5.0f);
            float divider = yRange / 5.0f;
            // Lower bound sits one divider below the lowest value, but never below 0.
            float min = Math.max(minY - divider, 0); //下限
            // Y轴最小值取调整间隔的整数倍
            int interval = 5; //输入Y轴高值-低值的调整间隔
            int num = (int) Math.floor(min / interval);
            float yMin = num * interval;
            // span from yMin to a little above the highest value, rounded up to the interval
            float ySpan = maxY + divider - yMin;
            if (ySpan < 25) {
                ySpan = ((int) Math.ceil(ySpan / interval)) * interval;
            } else {
                interval = interval * 5;
                ySpan = ((int) Math.ceil(ySpan / interval)) * interval;
            }

            //自定义Y轴最大值和最小值
            lineChart.fitScreen();
            lineChart.getAxisLeft().setAxisMaximum(ySpan + yMin);
            lineChart.getAxisLeft().setAxisMinimum(yMin);

            AxisBase xAxis = lineChart.getXAxis();
            // At least seven slots (−0.5 to 6.5) always exist, and more records extend the axis;
            // only seven are visible at once, so longer ranges scroll horizontally.
            xAxis.setAxisMaximum(Math.max(6.5f, dataSize - 0.5f));
            lineChart.setVisibleXRangeMaximum(7);
            // Drops the previous data before the new LineData is set.
            lineChart.clear();

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            lineChart.setData(data);
            // Scrolls to the newest point, which has the highest x, and highlights it; the
            // selection listener from setupLineChart then leaves only that point's value label
            // visible.
            lineChart.centerViewTo(dataSize - 1, 0, YAxis.AxisDependency.LEFT);
            lineChart.highlightValue(dataSize - 1, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawPieChart(PieChart pieChart) {
        if (records == null) return;

        // Counts records per level for the current tab. Each level helper must return 0–3, because
        // the result indexes counts directly.
        int[] counts = new int[]{0, 0, 0, 0};
        for (int i = 0; i < records.size(); i++) {
            int level = HealthLevelUtils.getHeartRateZone(getContext(), records.get(i).getPulse());
            if (selectedTab == 1) {
                level = HealthLevelUtils.getStressLevel(records.get(i).getStress());
            } else if (selectedTab == 2) {
                level = HealthLevelUtils.getSdnnLevel(records.get(i).getSdnn());
            } else if (selectedTab == 3) {
                level = HealthLevelUtils.getEnergyScoreLevel(records.get(i).getEnergy());
            }
            counts[level]++;
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // Only levels with records become slices, each labelled with its count and coloured for
        // its level. colors stays index-aligned with entries because both are added together.
        for (int i = 0; i < 4; i++) {
            if (counts[i] > 0) {
                entries.add(new PieEntry(counts[i], String.valueOf(counts[i]))); // data source
                colors.add(getLevelColor(selectedTab, i)); // data color
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");// data descr.
        dataSet.setColors(colors);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);
        dataSet.setValueLineColor(Color.TRANSPARENT);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // For an empty range a single grey slice of weight 1 is added, so the ring still draws;
        // values are hidden below.
        if (records.size() == 0) {
            entries.add(new PieEntry(1f, ""));
            colors.add(getResources().getColor(R.color.text_color_10p));
        }

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
        data.setValueTextSize(getResources().getInteger(R.integer.text_size_sp18));
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(FontUtils.getBoldTypeface());
        // Slice values are drawn only when there are records, which keeps the placeholder slice
        // blank.
        data.setDrawValues(records.size() != 0);

        pieChart.setData(data);
        pieChart.setCenterText(buildCenterText());
        // Clears any highlight carried over from earlier data.
        pieChart.highlightValues(null);
        pieChart.invalidate(); // refresh
    }

    private void setupLineChart(LineChart lineChart, ArrayList<String> labels, @ColorRes int colorId, boolean enableSelected) {
        lineChart.setLogEnabled(false);

        // Rendering is delegated to CustomLineRenderer, built from this chart's animator and
        // viewport.
        lineChart.setRenderer(new CustomLineRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler()));

        // no description text
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setNoDataText("");

        // enable touch gestures
        lineChart.setHighlightPerTapEnabled(true);
        // Points are selected by tap only; dragging scrolls the chart without changing the
        // selection.
        lineChart.setHighlightPerDragEnabled(false);

        // enable scaling and dragging
        lineChart.setTouchEnabled(true);
        // 拖拽
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);

        XAxis    xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
        xAxis.setTypeface(FontUtils.getBoldTypeface());
        xAxis.setTextColor(getResources().getColor(R.color.text_light_color));

        // An x range of −0.5 to 6.5 with granularity 1 leaves half a slot of padding around seven
        // integer positions; drawLineChart may raise the maximum.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(6.5f);
        xAxis.setGranularity(1f);

        xAxis.setYOffset(12);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Axis values are rounded to an index into labels; negative or out-of-range
                // indexes get no label.
                int index = Math.round(value);
                if (index < 0) return "";
                if (labels != null && labels.size() > index) return labels.get(index);
                return "";
            }
        });

        YAxis yr = lineChart.getAxisRight();
        yr.setEnabled(false);
        YAxis yl = lineChart.getAxisLeft();
        yl.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yl.setDrawAxisLine(false);
        yl.setDrawGridLines(true);
        yl.setGridLineWidth(1f);
        yl.setGridColor(getResources().getColor(R.color.grid_line_color));

        yl.setDrawLabels(true);
        yl.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
        yl.setTypeface(FontUtils.getBoldTypeface());
        yl.setTextColor(getResources().getColor(R.color.text_light_color));
        // Forces exactly six evenly spaced y labels across the bounds set in drawLineChart.
        yl.setLabelCount(6, true);
        yl.setXOffset(12);
        yl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + Math.round(value);
            }
        });

        lineChart.setMinOffset(0);
        lineChart.setExtraOffsets(0, 24, 12, 12);

        lineChart.getLegend().setEnabled(false);

        lineChart.setMarker(null);
        lineChart.setDrawMarkers(false);

        if (enableSelected) {
            // On selection only the chosen point's value label keeps its colour; every other label
            // gets the same colour with alpha 0, which hides it.
            lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    LineDataSet dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                    int entryIndex = dataSet.getEntryIndex(e);
                    int selectedLineColor = getResources().getColor(colorId);
                    int unselectedLineColor = Color.argb(0, Color.red(selectedLineColor), Color.blue(selectedLineColor), Color.green(selectedLineColor));
                    ArrayList<Integer> lineColors = new ArrayList<>();
                    for (int i = 0; i < dataSet.getEntryCount(); i++) {
                        lineColors.add((i == entryIndex) ? selectedLineColor : unselectedLineColor);
                    }
                    dataSet.setValueTextColors(lineColors);
                }

                @Override
                public void onNothingSelected() {
                    // With nothing selected a single fully transparent colour is set, which hides
                    // all value labels.
                    com.github.mikephil.charting.data.LineRadarDataSet<Entry> dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                    int selectedLineColor = getResources().getColor(colorId);
                    int unselectedLineColor = Color.argb(0, Color.red(selectedLineColor), Color.blue(selectedLineColor), Color.green(selectedLineColor));
                    ArrayList<Integer> lineColors = new ArrayList<>();
                    lineColors.add(unselectedLineColor);
                    dataSet.setValueTextColors(lineColors);
                }
            });
        }
    }

    /**
     * Styles the pie chart as a static ring with a 60% white hole, centre text, no rotation, no
     * tap highlight and no legend.
     */
    private void setupPieChart(PieChart pieChart) {
        pieChart.setLogEnabled(false);

        pieChart.getDescription().setEnabled(false);
        pieChart.setNoDataText("");

        pieChart.setUsePercentValues(false);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(60);

        pieChart.setHoleColor(getResources().getColor(R.color.white));
        pieChart.setTransparentCircleRadius(60);
        pieChart.setTransparentCircleColor(getResources().getColor(R.color.white));
        pieChart.setTransparentCircleAlpha(255);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0); //旋转角度
        pieChart.setRotationEnabled(false);

        pieChart.setHighlightPerTapEnabled(false);

        pieChart.getLegend().setEnabled(false); // disable legend

        // Entry labels are made transparent, so each slice shows only its value text.
        pieChart.setEntryLabelColor(Color.TRANSPARENT);
    }
}
