/*
 * Builds a report screen with a workout summary, a month calendar that marks workout days,
 * seven-day duration and calorie bar charts, a weight and BMI card with a weekly line chart, and a
 * three-series HRV line chart. onCreateView inflates the binding and gets both view models. It
 * then wires the buttons and the calendar adapter, and finally registers the LiveData observers.
 * Range changes update their labels and ask ReportViewModel for records. Record changes then
 * redraw the matching card. The isMetric field is set from the weight-unit setting and read by
 * every weight conversion in updateBmiCard.
 */
package com.welvavik.pressure.bp.ui.reports;

import static android.text.format.DateUtils.DAY_IN_MILLIS;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BodyWeightUnit;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.welvavik.pressure.bp.chart.render.CustomLineRenderer;
import com.welvavik.pressure.bp.common.utils.AnalyticsHelper;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.common.utils.DeviceUtils;
import com.welvavik.pressure.bp.common.utils.FontUtils;
import com.welvavik.pressure.bp.common.utils.HealthLevelUtils;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils2;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.FragmentReportsBinding;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.bmi.AddWeightBmiActivity;
import com.welvavik.pressure.bp.ui.bmi.WeightBmiDetailActivity;
import com.welvavik.pressure.bp.ui.bmi.WeightDetailActivity;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.dialog.BodyWeightDialogPicker;
import com.welvavik.pressure.bp.ui.heartrate.HeartRateDetailActivity;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;
import com.welvavik.pressure.bp.ui.measure.MeasureHrActivity;
import com.welvavik.pressure.bp.ui.measure.MeasureViewModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.vellaria.ad.util.AdLogger;

import fitness.health.loseweight.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ReportFragment extends BaseFragment {

  /**
   * Created in onCreateView before any listener or observer is set up; every update method writes
   * into its views.
   */
  private FragmentReportsBinding binding;

  /**
   * Created by initCalendarAdapter, which initListeners runs before observeViewModels, so it
   * exists before any month callback reaches updateMonthCalendar.
   */
  private MonthAdapter monthAdapter;


  /**
   * Both view models are scoped to this fragment through ViewModelProvider(this) in onCreateView.
   */
  private ReportViewModel reportViewModel;
  private MeasureViewModel hrViewModel;
  /**
   * Starts as metric and is replaced by onMetricChanged once the weight-unit LiveData delivers;
   * updateBmiCard uses it to choose kg or lb for the current weight, the goal, the chart points
   * and the unit labels.
   */
  private boolean isMetric = true;
  /**
   * Disposed in onDestroy together with the fragment.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * 初始化LiveData观察者
   */
  private void observeViewModels() {
    // 观察运动数据
    reportViewModel.getWorkoutRecords().observe(this, this::onWorkoutsChanged);
    // Each observer uses this fragment as its lifecycle owner, so a callback is delivered only
    // while the fragment is active, and it is delivered again with the latest value when the
    // fragment becomes active.
    reportViewModel.getMonthWorkoutRecords().observe(this, this::onMonthWorkoutsChanged);
    reportViewModel.getDurationRecords().observe(this, this::onDurationChanged);
    reportViewModel.getCaloriesRecords().observe(this, this::onCaloriesChanged);

    // 观察体重数据
    reportViewModel.getBmiRecords().observe(this, this::onBmiRecordsChanged);

    // 观察体重单位和目标体重
    SettingsManager.getInstance().liveData.getWeightUnitData().observe(this, this::onMetricChanged);
    // Unit changes and goal changes both end in updateBmiCard, so the weight card is redrawn from
    // the current BMI list whichever setting moves.
    SettingsManager.getInstance().liveData.getWeightGoalData().observe(this, this::onTargetWeightChanged);

    // 观察日期范围
    reportViewModel.getMonthRange().observe(this, this::onMonthRangeChanged);
    // The range observers do not draw charts themselves: they update the date text, then call the
    // matching query, and the resulting record LiveData drives the chart.
    reportViewModel.getDurationRange().observe(this, this::onDurationRangeChanged);
    reportViewModel.getCaloriesRange().observe(this, this::onCaloriesRangeChanged);
    // 观察HRV数据
    hrViewModel.getRecords().observe(this, this::onHrvRecordsChanged);

    // Runs after the range observers are registered, so the first range values reach
    // onMonthRangeChanged, onDurationRangeChanged and onCaloriesRangeChanged and trigger the first
    // queries.
    reportViewModel.initRanges();

    // Loads the record lists used by the summary and the BMI card; the HRV list comes separately
    // from the heart-rate view model.
    reportViewModel.loadRecords();
    hrViewModel.loadHistory();

  }

  /**
   * Gives the bar chart headroom above its tallest bar. With standard 200, a max of 300 yields 360
   * (20% extra), a max of 50 yields 70, and an all-zero chart yields 20, so empty bars still get a
   * scale.
   */
  private float computeChartMax(float maxValue, float standard) {
    if (maxValue > standard) {
      return maxValue * 1.2f;
    } else {
      return maxValue + standard / 10;
    }
  }

  /**
   * Expects the newest record at index 0. It builds three series over the same x positions and
   * hands them to renderHrvChart, with the newest record placed on the right end of the axis.
   */
  private void updateHrvChart(List<HrvRecordModel> datas) {
    // On an empty list the chart is still configured and rendered with empty series, so old lines
    // and the old axis range are cleared even though the chart is hidden.
    if (datas == null || datas.isEmpty()) {
      binding.lyNoDataHr.setVisibility(View.VISIBLE);
      binding.lineChartViewHr.setVisibility(View.GONE);
      setupHrvLineChart(binding.lineChartViewHr, null, R.color.blue_color, false);
      renderHrvChart(binding.lineChartViewHr, 0, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
          new ArrayList<>());
      binding.lineChartViewHr.setNoDataText("");
      binding.tvHeartRate.setText(StringDecoder.decode("", ""));
      return;
    }
    binding.lyNoDataHr.setVisibility(View.GONE);
    binding.lineChartViewHr.setVisibility(View.VISIBLE);

    // 分别获取心率、压力和能量等级

    // 多数据集支持
    ArrayList<ArrayList<Entry>> datasetLists = new ArrayList<>();
    ArrayList<ArrayList<Integer>> colorsLists = new ArrayList<>();
    ArrayList<Float> maxTextValues = new ArrayList<>();
    ArrayList<Float> minTextValues = new ArrayList<>();
    ArrayList<Float> minLineValues = new ArrayList<>();
    ArrayList<String> lineLabels = new ArrayList<>();

    // Pass 0 plots getPulse, pass 1 getSdnn and pass 2 getEnergy; only pass 0 also fills the
    // shared date labels.
    for (int type = 0; type < 3; type++) {

      ArrayList<Entry> dataset = new ArrayList<>();
      ArrayList<Integer> colors = new ArrayList<>();
      float maxText = 0;
      float minText = 0;

      for (int i = 0; i < datas.size(); i++) {
        HrvRecordModel item = datas.get(i);
        // 日期标签
        if (type == 0) {
          // Labels are inserted at the front, so for three records the list ends as [d2, d1, d0],
          // and index 2 holds the label of datas[0], which also sits at x = 2.
          lineLabels.add(0, DateUtils2.formatTimestamp(item.getDataChangesTime(), StringDecoder.decode("", "")));
        }
        // These are color resource IDs, not color values; renderHrvChart uses the first ID of each
        // list and resolves it through getResources().getColor.
        colors.add(type == 1 ? R.color.color_hrv_level_1 : type == 2 ? R.color.color_hrv_level_0
            : R.color.blue_color);
        float hrv = item.getPulse();
        // 根据类型获取相应的值
        if (type == 1) {
          hrv = item.getSdnn();
        } else if (type == 2) {
          hrv = item.getEnergy();
        }
        // Record i goes to x = size - 1 - i, and inserting at the front keeps each entry list in
        // ascending x order, which the chart library needs for lookups.
        dataset.add(0, new Entry(datas.size() - 1 - i, hrv));
        // A zero running value counts as unset, so the first nonzero reading seeds both the
        // minimum and the maximum before Math.max and Math.min are applied.
        if (minText == 0) {
          minText = hrv;
        }
        if (maxText == 0) {
          maxText = hrv;
        }
        maxText = Math.max(maxText, hrv);
        minText = Math.min(minText, hrv);
      }
      datasetLists.add(dataset);
      colorsLists.add(colors);
      maxTextValues.add(maxText);
      minTextValues.add(minText);
      // -1 means no goal line for this series, because renderHrvChart draws a limit line only for
      // values above 0.
      minLineValues.add(-1f);
    }

    // 设置最新心率值
    HrvRecordModel latest = datas.get(0);
    binding.tvHeartRate.setText(
        String.format(Locale.getDefault(), StringDecoder.decode("", ""), latest.getPulse()));

    // 设置图表
    setupHrvLineChart(binding.lineChartViewHr, lineLabels, R.color.blue_color, false);
    renderHrvChart(binding.lineChartViewHr, datas.size(), datasetLists, colorsLists, maxTextValues, minTextValues,
        minLineValues);
  }

  /**
   * 更新月历网格数据
   *
   * @param recordModels 运动记录数据
   */
  private void updateMonthCalendar(ArrayList<WorkoutModel> recordModels) {
    // Needs the current month range. onMonthRangeChanged calls this with null to redraw the grid
    // without finished marks until the month query delivers.
    if (reportViewModel == null || reportViewModel.getMonthRange().getValue() == null) {
      return;
    }
    // 获取日历的日期范围
    Pair<Long, Long> monthRange = reportViewModel.getMonthRange().getValue();
    // Adding one second before the integer division rounds a range that ends just before midnight
    // up to whole days. For example, a range from the start of day 1 to the last millisecond of
    // day 30 gives 30 days minus 1 ms, plus 1000 ms, which divides to 30.
    int daysInMonth = (int) ((monthRange.second - monthRange.first + DateUtils.SECOND_IN_MILLIS) / DAY_IN_MILLIS);
    // Leading blank cells number firstDayOfWeek - 1, so a value of 1 means the month starts in the
    // first grid column.
    int firstDayOfWeek = DateUtils2.getDayOfWeek(monthRange.first, null);

    AdLogger.logDebugWithTag(StringDecoder.decode("", ""), StringDecoder.decode("", "")
        + daysInMonth + StringDecoder.decode("", "") + firstDayOfWeek);

    // 创建日期数据
    ArrayList<MonthAdapter.DayCell> dataList = new ArrayList<>();

    // 添加空白天数
    for (int i = 1; i < firstDayOfWeek; i++) {
      // Day -1 marks a padding cell before the first day of the month.
      MonthAdapter.DayCell emptyCell = new MonthAdapter.DayCell();
      emptyCell.setDay(-1);
      emptyCell.setToday(false);
      dataList.add(emptyCell);
    }

    long currentTime = System.currentTimeMillis();

    // 添加日历中的天数
    for (int i = 0; i < daysInMonth; i++) {
      MonthAdapter.DayCell cell = new MonthAdapter.DayCell();
      cell.setDay(i + 1);
      // Day timestamps are derived from the range start by adding whole day lengths, not by
      // calendar arithmetic.
      cell.setTimestamp(monthRange.first + i * DAY_IN_MILLIS);
      // daysBetween returning 0 against the current time marks today's cell.
      cell.setToday(DateUtils2.daysBetween(currentTime, cell.getTimestamp()) == 0);

      // 检查当天是否有任何一条运动记录
      if (recordModels != null && !recordModels.isEmpty()) {
        // Only the first record that falls on the same day decides the mark. If that record has
        // zero calories the cell stays unfinished, even when a later record on that day burned
        // calories.
        for (int k = 0; k < recordModels.size(); k++) {
          if (DateUtils2.daysBetween(cell.getTimestamp(), recordModels.get(k).getTimestamp()) == 0) {
            // 当天有消耗卡路里的运动记录时，显示运动球
            double calories = recordModels.get(k).getCalories();
            cell.setFinished(calories > 0);
            break;
          }
        }
      }
      dataList.add(cell);
    }
    // 更新适配器
    monthAdapter.replaceList(dataList);
  }

  /**
   * Turns the records of one range into exactly seven daily buckets starting at the range start.
   * It plots either duration in minutes or calories, and writes the seven-day average into the
   * matching text view.
   */
  private void updateWorkoutChart(ArrayList<WorkoutModel> recordModels, boolean isDuration) {

    if (reportViewModel == null) {
      return;
    }
    LiveData<Pair<Long, Long>> range =
        isDuration ? reportViewModel.getDurationRange() : reportViewModel.getCaloriesRange();
    // Precondition: the chosen range LiveData must already hold a value, which initRanges
    // provides; with no value this line throws.
    long startTime = range.getValue().first;

    // With no records, seven empty models still give the x axis seven dated labels.
    if (recordModels == null || recordModels.isEmpty()) {
      // 没有数据时显示空图表
      recordModels = new ArrayList<>();
      // 创建7天的周类型数据空数据
      for (int index = 0; index < 7; index++) {
        recordModels.add(WorkoutModel.empty(startTime + index * DAY_IN_MILLIS));
      }
    } else {
      // Snapshots the input before clearing it, because the same list object is refilled with the
      // seven buckets; callers pass a fresh copy, so the LiveData's own list is left untouched.
      ArrayList<WorkoutModel> models0 = new ArrayList<>(recordModels);
      recordModels.clear();
      for (int index = 0; index < 7; index++) {
        long dayTime = startTime + index * DAY_IN_MILLIS;
        WorkoutModel recordModel = new WorkoutModel();
        recordModel.setTimestamp(dayTime);
        for (int k = 0; k < models0.size(); k++) {
          // A record matches when it lies in [dayTime, dayTime + one day], both ends inclusive.
          // Only the first match fills the bucket, and other records on that day are not added.
          if (dayTime <= models0.get(k).getTimestamp() && dayTime + DAY_IN_MILLIS >= models0.get(k).getTimestamp()) {
            // A matched bucket takes the record's own timestamp instead of the day start; the
            // x-axis formatter only formats it, so the label stays on that day.
            recordModel.setTimestamp(models0.get(k).getTimestamp());
            recordModel.setCourseName(models0.get(k).getCourseName());
            recordModel.setDuration(models0.get(k).getDuration());
            recordModel.setCalories(models0.get(k).getCalories());
            recordModel.setExerciseCount(models0.get(k).getExerciseCount());
            break;
          }
        }
        recordModels.add(recordModel);
      }
    }

    // 准备数据
    ArrayList<BarEntry> entries = new ArrayList<>();
    float maxTextValue = 0;
    float minTextValue = 0;
    float avrValue = 0;
    // 准备表格数据，时长单位为分钟
    for (int i = 0; i < recordModels.size(); i++) {
      WorkoutModel exerciseModel = recordModels.get(i);
      // Treats duration as milliseconds and converts it to minutes for the bar height; calories
      // are plotted as they are.
      float value = isDuration ? exerciseModel.getDuration() / DateUtils.MINUTE_IN_MILLIS : (float) exerciseModel.getCalories();

      avrValue = avrValue + value;
      // Each bar is stacked with a zero second segment, so only the first segment is visible.
      entries.add(new BarEntry(i, new float[]{value, 0}));
      // The first bucket seeds the min and max; later buckets only widen them.
      if (i == 0) {
        maxTextValue = maxTextValue == 0 ? value : maxTextValue;
        minTextValue = minTextValue == 0 ? value : minTextValue;
      }
      maxTextValue = Math.max(maxTextValue, value);
      minTextValue = Math.min(minTextValue, value);
    }

    if (isDuration) {
      // The average always divides by the seven buckets, empty days included. For example, 70
      // minutes on one day and nothing on the other six shows 10.
      binding.tvAvrDuration.setText(String.format(StringDecoder.decode("", ""), avrValue / recordModels.size()));
    } else {
      binding.tvAvrCalories.setText(String.format(StringDecoder.decode("", ""), avrValue / recordModels.size()));
    }
    // 设置图表
    setupWorkoutBarChart(isDuration ? binding.chartViewDuration : binding.chartViewCalories, recordModels);
    // Standard 200 sets the headroom through computeChartMax, and null colors make renderBarChart
    // use a single blue for all bars.
    renderBarChart(isDuration ? binding.chartViewDuration : binding.chartViewCalories, entries, null, maxTextValue,
        200);
  }


  /**
   * Redrawn whenever the BMI list, the weight unit or the weight goal changes. It reads all three
   * from their LiveData values, not from callback arguments.
   */
  private void updateBmiCard() {
    if (binding == null) {
      return;
    }

    LiveData<Float> targetWeightLD = SettingsManager.getInstance().liveData.getWeightGoalData();

    // The 60 default applies only when the LiveData object itself is null; a null value inside it
    // would fail on unboxing.
    float targetWeight = 60;
    if (targetWeightLD != null) {
      targetWeight = targetWeightLD.getValue();
    }
    // The goal is stored in kg, converted to lb for imperial display, then rounded to one decimal,
    // so 132.27 becomes 132.3.
    targetWeight = !isMetric ? UnitConverter.kgToLb(targetWeight) : targetWeight;
    targetWeight = Math.round(targetWeight * 10f) / 10f;
    binding.tvWeightTitleUnit.setText(
        String.format(Locale.getDefault(), StringDecoder.decode("", ""), isMetric ?
            StringDecoder.decode("", "") : StringDecoder.decode("", "")));

    // Index 0 is taken as the newest record. An empty or missing list falls back to a fresh
    // BmiRecordModel for the weight and BMI fields.
    List<BmiRecordModel> bmiRecordModels = reportViewModel.getBmiRecords().getValue();
    // 获取最新的体重记录
    BmiRecordModel model = new BmiRecordModel();
    if (bmiRecordModels != null && !bmiRecordModels.isEmpty()) {
      model = bmiRecordModels.get(0);
    }


    // 设置当前体重
    float curWeight = isMetric ? model.getWeight() : UnitConverter.kgToLb(model.getWeight());
    curWeight = Math.round(curWeight * 10f) / 10f;
    binding.tvCurrentWeightValue.setText(String.format(Locale.getDefault(),
        StringDecoder.decode("", ""),
        curWeight, isMetric ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
    // 设置目标体重
    binding.tvTargetWeightValue.setText(
        String.format(Locale.getDefault(), StringDecoder.decode("", ""),
            targetWeight, isMetric ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
    binding.tvTargetWeightValue.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    // Comparing in tenths matches the one-decimal display: current 72.5 and goal 70.0 give 725 and
    // 700, so the text shows 2.5 to lose; at or below the goal the text is hidden.
    int targetTenths = Math.round(targetWeight * 10);
    int currentTenths = Math.round(curWeight * 10);
    if (currentTenths <= targetTenths) {
      binding.tvTargetWeightDesc.setVisibility(View.GONE);
    } else {
      float target = Math.abs(targetTenths - (currentTenths)) / 10f;
      String targetDesc = String.format(Locale.getDefault(), StringDecoder.decode("", ""),
          target,
          isMetric ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
      binding.tvTargetWeightDesc.setText(
          Html.fromHtml(String.format(getString(R.string.target_weight_desc), targetDesc)));
      binding.tvTargetWeightDesc.setVisibility(View.VISIBLE);
    }


    // 准备体重图表数据
    ArrayList<Entry> weightEntries = new ArrayList<>();
    ArrayList<Integer> colors = new ArrayList<>();
    ArrayList<String> weekDays = new ArrayList<>();

    // One slot per weekday, where slot 0 is the first day of the week returned by
    // currentWeekRange.
    BmiRecordModel[] models = new BmiRecordModel[7];


    // With no records it draws an empty chart with a 100 to 0 value span plus the goal line, and
    // returns before the BMI level, range and bar views are touched.
    if (bmiRecordModels == null || bmiRecordModels.isEmpty()) {
      // 设置体重图表
      setupWeightLineChart(binding.lineChartViewWeight, weekDays);
      // 渲染体重图表
      renderWeightChart(binding.lineChartViewWeight, new ArrayList<>(Arrays.asList(models)),
          weightEntries, colors, 100, 0, targetWeight);
      return;
    }


    // Start of tomorrow, used as the exclusive upper bound so the whole of today counts.
    long nextDay = DateUtils2.startOfDay(System.currentTimeMillis()) + DAY_IN_MILLIS;
    // The day of week is computed in the time zone named by a decoded string, and the same zone is
    // used for every record below.
    int currDayOfWeek = DateUtils2.getDayOfWeek(System.currentTimeMillis(),
        TimeZone.getTimeZone(StringDecoder.decode("", "")));
    Pair<Long, Long> weekRange = DateUtils2.currentWeekRange();
    //得到一周的记录
    for (int i = 0; i < bmiRecordModels.size(); i++) {
      BmiRecordModel item = bmiRecordModels.get(i);
      long time = item.getDataChangesTime();
      // Keeps records strictly after the week start and before tomorrow, so a record stamped
      // exactly at the week start is left out.
      if (time > weekRange.first && time < nextDay) {
        // Day-of-week values 1 to 7 map to slots 0 to 6; 0 and anything that lands outside 0..6
        // are skipped.
        int index = DateUtils2.getDayOfWeek(time, TimeZone.getTimeZone(StringDecoder.decode("", "")));
        // 获取该天在周内的序号
        if (index == 0) {
          continue;
        } else {
          index += -1;
        }
        if (index < 0 || index > 6) {
          continue;
        }
        // When a day has several records, the one with the latest data-change time wins its slot.
        if (models[index] != null) {
          if (models[index].getDataChangesTime() < bmiRecordModels.get(i).getDataChangesTime()) {
            models[index] = item;
          }
        } else {
          models[index] = item;
        }
      }
    }
    float maxTextValue = 0;
    float minTextValue = 0;
    // 获取当前周的所有日期（包括当天）
    for (int i = 0; i < 7; i++) {
      // Each of the seven labels is derived from the week start plus whole days; the slot for the
      // current day shows the today string instead.
      long date = weekRange.first + i * DAY_IN_MILLIS;
      String dateText = DateUtils2.formatTimestamp(date, StringDecoder.decode("", ""));
      // 将具体日期替换为"Today"文本
      if (i == currDayOfWeek - 1) {
        dateText = getResources().getString(R.string.today);
      }
      weekDays.add(dateText);
      // All seven colors are the same blue, so inserting at the front does not change their order.
      colors.add(0, getResources().getColor(R.color.blue_color));

      // Days after today get a label but no point. With currDayOfWeek 3, only slots 0, 1 and 2 can
      // be plotted.
      if (i >= currDayOfWeek) {
        continue;
      }
      BmiRecordModel model1 = models[i];
      if (model1 == null) {
        continue;
      }
      float value = model1.getWeight();
      value = isMetric ? value : UnitConverter.kgToLb(value);
      weightEntries.add(new Entry(i, value));

      // A zero running value counts as unset, so the first plotted weight seeds both the minimum
      // and the maximum.
      maxTextValue = maxTextValue == 0 ? value : maxTextValue;
      minTextValue = minTextValue == 0 ? value : minTextValue;
      maxTextValue = Math.max(maxTextValue, value);
      minTextValue = Math.min(minTextValue, value);
    }

    // 设置体重图表
    setupWeightLineChart(binding.lineChartViewWeight, weekDays);

    // 渲染体重图表
    renderWeightChart(binding.lineChartViewWeight, new ArrayList<>(Arrays.asList(models)),
        weightEntries, colors, maxTextValue, minTextValue, targetWeight);


    // The BMI level, range text and bar use the newest record, not the week slots.
    float bmi = model.getBmi();
    // The pair's second element is a color resource ID, cast and resolved for the level text.
    Pair level = HealthLevelUtils.getBmiLevelColor(bmi);
    binding.tvBmiLevel.setTextColor(getResources().getColor((Integer) level.second));
    binding.tvBmiLevel.setText(HealthLevelUtils.getBmiLevelText(getActivity(), bmi));
    binding.tvBmiRange.setText(HealthLevelUtils.getBmiRange(getActivity(), bmi));
    binding.bmiBar.setBmi(bmi);
  }

  /**
   * Totals the count, calories and duration of the whole list; an empty or null list resets all
   * three texts to decoded placeholders.
   */
  private void updateWorkoutSummary(List<WorkoutModel> exercises) {
    if (binding == null) {
      return;
    }

    if (exercises == null || exercises.isEmpty()) {
      binding.tvWorkouts.setText(StringDecoder.decode("", ""));
      binding.tvCalories.setText(StringDecoder.decode("", ""));
      binding.tvDuration.setText(StringDecoder.decode("", ""));
      return;
    }
    binding.tvWorkouts.setText(String.valueOf(exercises.size()));
    double calories = 0;
    long sumTime = 0;
    for (int i = 0; i < exercises.size(); i++) {
      calories = calories + exercises.get(i).getCalories();
      sumTime = sumTime + exercises.get(i).getDuration();
    }
    binding.tvCalories.setText(String.format(Locale.getDefault(), StringDecoder.decode("", ""),
        calories));

    // The duration pattern depends on the split: with at least one hour it shows hours, minutes
    // and seconds, otherwise only minutes and seconds.
    int[] time = DateUtils2.splitToHms(sumTime);
    if (time[0] > 0) {
      binding.tvDuration.setText(
          String.format(Locale.getDefault(), StringDecoder.decode("", ""),
              time[0], time[1], time[2]));
    } else {
      binding.tvDuration.setText(
          String.format(Locale.getDefault(), StringDecoder.decode("", ""),
              time[1], time[2]));
    }
  }


  /**
   * 设置条形图
   *
   * @param mChartView 图表对象
   */
  private void setupWorkoutBarChart(BarChart mChartView, ArrayList<WorkoutModel> mDatas) {
    // Clearing first drops the old data before the renderer and axes are set up again.
    mChartView.clear();
    // 禁用日志
    mChartView.setLogEnabled(false);

    // 设置渲染器
    mChartView.setRenderer(new BarChartRenderer(mChartView, mChartView.getAnimator(),
        mChartView.getViewPortHandler()));

    // 图表基本设置
    mChartView.setDrawGridBackground(false);
    mChartView.getDescription().setEnabled(false);
    mChartView.setNoDataText("");
    mChartView.setHighlightFullBarEnabled(true);
    mChartView.setHighlightPerTapEnabled(true);
    mChartView.setHighlightPerDragEnabled(false);

    // 交互设置
    mChartView.setTouchEnabled(true);
    mChartView.setDragEnabled(false);
    mChartView.setScaleEnabled(false);
    mChartView.setPinchZoom(false);
    mChartView.setDoubleTapToZoomEnabled(false);

    XAxis xAxis = mChartView.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setDrawAxisLine(true);

    xAxis.setAxisLineWidth(1f);
    xAxis.setAxisLineColor(
        getResources().getColor(R.color.grid_line_color));

    xAxis.setDrawGridLines(false);

    xAxis.setDrawLabels(true);
    xAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
    xAxis.setTypeface(FontUtils.getBoldTypeface());
    xAxis.setTextColor(getResources().getColor(R.color.text_light_color));

    // The span -0.5 to 6.5 with granularity 1 centers the seven bars on the integer positions 0 to
    // 6.
    xAxis.setAxisMinimum(-1f / 2);
    xAxis.setAxisMaximum(7f - (0.5f));
    xAxis.setGranularity(1f);
    xAxis.setYOffset(12);
    // Captured for the formatter, so labels always come from the bucket list of this call.
    final ArrayList<WorkoutModel> datas = mDatas;
    final int count = datas == null ? 0 : mDatas.size();
    xAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getAxisLabel(float value, AxisBase axis) {
        if (datas == null) {
          return "";
        }
        // Rounds the axis value to a bucket index; a position outside the list gets an empty
        // label.
        int pos = Math.round(value);
        if (pos < 0 || count <= pos) {
          return "";
        }
        WorkoutModel mEntity = datas.get(pos);
        String timeP = DateUtils2.formatTimestamp(mEntity.getTimestamp(), StringDecoder.decode("", ""));
        String curTime = DateUtils2.formatTimestamp(System.currentTimeMillis(), StringDecoder.decode("", ""));
        // Today is detected by comparing formatted strings, so the format pattern decides whether
        // the match means the same day.
        if (curTime.equalsIgnoreCase(timeP)) {
          return getResources().getString(R.string.today);
        }
        return timeP;
      }
    });
    mChartView.setXAxisRenderer(new XAxisRenderer(mChartView.getViewPortHandler(),
        xAxis, mChartView.getTransformer(YAxis.AxisDependency.LEFT)));


    // 设置左Y轴和右Y轴
    mChartView.getAxisRight().setEnabled(false); // 禁用右Y轴


    YAxis leftAxis = mChartView.getAxisLeft();
    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    leftAxis.setDrawAxisLine(false);
    leftAxis.setDrawGridLines(true);
    leftAxis.setGridLineWidth(1f);
    leftAxis.setGridColor(
        getResources().getColor(R.color.grid_line_color));
    leftAxis.setDrawLabels(true);
    leftAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
    leftAxis.setTypeface(FontUtils.getBoldTypeface());
    leftAxis.setTextColor(getResources().getColor(R.color.text_light_color));

    // The left axis starts at 0, with exactly five labels forced between 0 and the maximum set in
    // renderBarChart.
    leftAxis.setAxisMinimum(0);
    leftAxis.setLabelCount(5, true);
    leftAxis.setXOffset(12);
    leftAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {

        return String.format(Locale.getDefault(), StringDecoder.decode("", ""), value);
      }
    });


    // 额外的边距
    mChartView.setMinOffset(0f);
    // Extra space around the plot so the value labels above the bars and the date labels below are
    // not clipped.
    mChartView.setExtraOffsets(0, 24, 12, 32);


    // 设置图例不显示
    mChartView.getLegend().setEnabled(false);

    // 禁用标记视图和边框
    mChartView.setMarker(null);

    mChartView.setDrawMarkers(false);
    mChartView.setDrawBarShadow(false);
    mChartView.setDrawValueAboveBar(false);

  }

  /**
   * 设置折线图
   *
   * @param mChartView 图表对象
   */
  private void setupWeightLineChart(LineChart mChartView, ArrayList<String> labels) {
    // 禁用日志
    mChartView.setLogEnabled(false);
    // CustomLineRenderer draws this chart in place of the library's default line renderer.
    mChartView.setRenderer(new CustomLineRenderer(mChartView, mChartView.getAnimator(),
        mChartView.getViewPortHandler()));
    // 图表基本设置
    mChartView.setDrawGridBackground(false);
    mChartView.getDescription().setEnabled(false);
    mChartView.setNoDataText("");

    mChartView.setHighlightPerTapEnabled(true);
    mChartView.setHighlightPerDragEnabled(false);
    // 交互设置
    mChartView.setTouchEnabled(true);
    mChartView.setDragEnabled(false);
    mChartView.setScaleEnabled(false);
    mChartView.setPinchZoom(false);
    mChartView.setDoubleTapToZoomEnabled(false);

    XAxis xAxis = mChartView.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setDrawAxisLine(false);
    xAxis.setDrawGridLines(false);
    xAxis.setDrawLabels(true);
    xAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
    xAxis.setTypeface(FontUtils.getBoldTypeface());
    xAxis.setTextColor(getResources().getColor(R.color.text_light_color));

    // The same -0.5 to 6.5 span as the bar chart, so the seven weekday slots sit on positions 0 to
    // 6.
    xAxis.setAxisMinimum(-1f / 2);
    xAxis.setAxisMaximum(7f - (0.5f));
    xAxis.setGranularity(1f);
    xAxis.setYOffset(12);
    xAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getAxisLabel(float value, AxisBase axis) {
        int pos = Math.round(value);
        if (pos < 0) {
          return "";
        }
        if (labels != null && labels.size() > pos) {
          // 与前一个标签相同时不重复显示
          if (pos > 0 && labels.get(pos).equals(labels.get(pos - 1))) {
            return "";
          }
          return labels.get(pos);
        }

        return "";
      }
    });


    // 设置左Y轴和右Y轴
    mChartView.getAxisRight().setEnabled(false); // 禁用右Y轴


    YAxis leftAxis = mChartView.getAxisLeft();
    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    leftAxis.setDrawAxisLine(false);
    leftAxis.setDrawGridLines(true);
    leftAxis.setGridLineWidth(1f);
    leftAxis.setGridColor(
        getResources().getColor(R.color.grid_line_color));
    leftAxis.setDrawLabels(true);
    leftAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
    leftAxis.setTypeface(FontUtils.getBoldTypeface());
    leftAxis.setTextColor(getResources().getColor(R.color.text_light_color));

    leftAxis.setLabelCount(6, true);
    leftAxis.setXOffset(12);
    leftAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {

        // Axis labels are whole numbers, which matches the multiples of 5 that renderWeightChart
        // picks for the axis bounds.
        return "" + Math.round(value);
      }
    });


    // 额外的边距
    mChartView.setMinOffset(0f);
    mChartView.setExtraOffsets(0, 24, 12, 12);


    // 设置图例不显示
    mChartView.getLegend().setEnabled(false);

    // 禁用标记视图和边框
    mChartView.setMarker(null);

    mChartView.setDrawMarkers(false);


    final LineChart chartView = mChartView;
    // Selecting a point recolors every circle and value label. The selected point gets blue, and
    // the others get a color built with alpha 0, so only the selected point stays visible.
    mChartView.setOnChartValueSelectedListener(
        new OnChartValueSelectedListener() {
          @Override
          public void onValueSelected(Entry e, Highlight h) {
            LineDataSet set = (LineDataSet) chartView.getData().getDataSetByIndex(0);
            int pos = set.getEntryIndex(e);

            int cBlue = getResources().getColor(R.color.blue_color);
            // Alpha 0 makes this color fully transparent whatever its channels, which hides every
            // point except the selected one.
            int cBlue10 =
                Color.argb(0, Color.red(cBlue), Color.blue(cBlue), Color.green(cBlue));
            ArrayList<Integer> cl = new ArrayList<>();
            for (int i = 0; i < set.getEntryCount(); i++) {
              cl.add(i == pos ? cBlue : cBlue10);
            }
            set.setCircleColors(cl);
            set.setValueTextColors(cl);

          }

          @Override
          public void onNothingSelected() {
            // A one-element color list applies the transparent color to every point when nothing
            // is selected.
            LineDataSet set = (LineDataSet) chartView.getData().getDataSetByIndex(0);

            int cBlue = getResources().getColor(R.color.blue_color);
            int cBlue10 =
                Color.argb(0, Color.red(cBlue), Color.blue(cBlue), Color.green(cBlue));
            ArrayList<Integer> cl = new ArrayList<>();
            cl.add(cBlue10);
            set.setCircleColors(cl);
            set.setValueTextColors(cl);
          }
        });
  }

  /**
   * 设置折线图
   *
   * @param mChartView 图表对象
   */
  private void setupHrvLineChart(LineChart mChartView, ArrayList<String> labels, @ColorRes int colorRes,
                                 boolean isSelect) {
    // 禁用日志
    mChartView.setLogEnabled(false);
    mChartView.setRenderer(new CustomLineRenderer(mChartView, mChartView.getAnimator(),
        mChartView.getViewPortHandler()));
    // 图表基本设置
    mChartView.setDrawGridBackground(false);
    mChartView.getDescription().setEnabled(false);
    mChartView.setNoDataText("");

    mChartView.setHighlightPerTapEnabled(true);
    mChartView.setHighlightPerDragEnabled(false);
    // 交互设置
    mChartView.setTouchEnabled(true);
    // Unlike the weight chart, dragging is enabled, so a history longer than seven points can be
    // scrolled inside the seven-wide visible window set in renderHrvChart.
    mChartView.setDragEnabled(true);
    mChartView.setScaleEnabled(false);
    mChartView.setPinchZoom(false);
    mChartView.setDoubleTapToZoomEnabled(false);

    XAxis xAxis = mChartView.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setDrawAxisLine(false);
    xAxis.setDrawGridLines(false);
    xAxis.setDrawLabels(true);
    xAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
    xAxis.setTypeface(FontUtils.getBoldTypeface());
    xAxis.setTextColor(getResources().getColor(R.color.text_light_color));

    xAxis.setAxisMinimum(-1f / 2);
    xAxis.setAxisMaximum(7f - (0.5f));
    xAxis.setGranularity(1f);
    xAxis.setYOffset(12);
    xAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getAxisLabel(float value, AxisBase axis) {
        int pos = Math.round(value);
        if (pos < 0) {
          return "";
        }
        if (labels != null && labels.size() > pos) {
          return labels.get(pos);
        }

        return "";
      }
    });


    // 设置左Y轴和右Y轴
    mChartView.getAxisRight().setEnabled(false); // 禁用右Y轴


    YAxis leftAxis = mChartView.getAxisLeft();
    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    leftAxis.setDrawAxisLine(false);
    leftAxis.setDrawGridLines(true);
    leftAxis.setGridLineWidth(1f);
    leftAxis.setGridColor(
        getResources().getColor(R.color.grid_line_color));
    leftAxis.setDrawLabels(true);
    leftAxis.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
    leftAxis.setTypeface(FontUtils.getBoldTypeface());
    leftAxis.setTextColor(getResources().getColor(R.color.text_light_color));

    leftAxis.setLabelCount(6, true);
    leftAxis.setXOffset(12);
    leftAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {

        return "" + Math.round(value);
      }
    });


    // 额外的边距
    mChartView.setMinOffset(0f);
    mChartView.setExtraOffsets(0, 24, 12, 12);


    // 设置图例不显示
    mChartView.getLegend().setEnabled(false);

    // 禁用标记视图和边框
    mChartView.setMarker(null);

    mChartView.setDrawMarkers(false);

    // The selection listener is attached only when isSelect is true; with false, any listener set
    // earlier stays in place.
    if (isSelect) {
      final LineChart chartView = mChartView;
      mChartView.setOnChartValueSelectedListener(
          new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
              LineDataSet set = (LineDataSet) chartView.getData().getDataSetByIndex(0);
              int pos = set.getEntryIndex(e);

              int cBlue = getResources().getColor(colorRes);
              int cBlue10 =
                  Color.argb(0, Color.red(cBlue), Color.blue(cBlue), Color.green(cBlue));
              ArrayList<Integer> cl = new ArrayList<>();
              for (int i = 0; i < set.getEntryCount(); i++) {
                cl.add(i == pos ? cBlue : cBlue10);
              }
              set.setValueTextColors(cl);

            }

            @Override
            public void onNothingSelected() {
              LineDataSet set = (LineDataSet) chartView.getData().getDataSetByIndex(0);

              int cBlue = getResources().getColor(colorRes);
              int cBlue10 =
                  Color.argb(0, Color.red(cBlue), Color.blue(cBlue), Color.green(cBlue));
              ArrayList<Integer> cl = new ArrayList<>();
              cl.add(cBlue10);
              set.setValueTextColors(cl);
            }
          });
    }
  }

  /**
   * 初始化日历适配器
   */
  private void initCalendarAdapter() {
    monthAdapter = new MonthAdapter();
    // Seven columns, one per weekday, to match the leading blanks that updateMonthCalendar inserts
    // before day 1.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);

    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(monthAdapter);
  }

  private void initListeners() {
    // Runs first so monthAdapter exists before observeViewModels can deliver month data.
    initCalendarAdapter();
    // 工作记录按钮
    binding.btnWorkout.setOnClickListener(this::onHistoryClick);

    // 体重按钮
    binding.btnWeight.setOnClickListener(this::onWeightDetailClick);

    // 添加体重记录按钮
    binding.btnWeightAddRecord.setOnClickListener(this::onAddWeightRecordClick);

    // 设置目标体重按钮
    binding.btnSetTargetWeight.setOnClickListener(this::onTargetWeightClick);

    // BMI按钮
    binding.btnBmi.setOnClickListener(this::onWeightBmiDetailClick);

    // 添加BMI记录按钮
    binding.btnBmiAddRecord.setOnClickListener(this::onAddBmiRecordClick);

    // 上一个日历月按钮
    binding.btnLeftWorkout.setOnClickListener(this::onPrevMonthClick);

    // 下一个日历月按钮
    binding.btnRightWorkout.setOnClickListener(this::onNextMonthClick);

    // 卡路里上一个区间按钮
    binding.btnLeftCalories.setOnClickListener(this::onPrevCaloriesClick);

    // 卡路里下一个区间按钮
    binding.btnRightCalories.setOnClickListener(this::onNextCaloriesClick);

    // 运动时长上一个区间按钮
    binding.btnLeftDuration.setOnClickListener(this::onPrevDurationClick);

    // 运动时长下一个区间按钮
    binding.btnRightDuration.setOnClickListener(this::onNextDurationClick);

    // 隐藏食物扫描入口
    binding.btnFoodScanner.setVisibility(View.GONE);

    // 心率按钮
    binding.btnHeartRate.setOnClickListener(this::onHeartRateDetailClick);

    // 测量心率按钮
    binding.btnMeasure.setOnClickListener(this::onMeasureHrClick);

    // 初始化图表空状态文本
    binding.chartViewCalories.setNoDataText("");
    binding.chartViewDuration.setNoDataText("");

    // Fades in the header background as the page scrolls: alpha is scrollY divided by 120 dp,
    // capped at 1, so 60 dp of scroll gives 0.5.
    binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        try {
          float yFloat = scrollY;
          float alpha = yFloat / DeviceUtils.dpToPx(getContext(), 120f);
          alpha = Math.min(alpha, 1);
          binding.viewColorBg.setAlpha(alpha);

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

  }

  /**
   * 工作数据变化回调
   */
  private void onWorkoutsChanged(List<WorkoutModel> exercises) {
    updateWorkoutSummary(exercises);
  }

  /**
   * 当月运动数据变化回调
   */
  private void onMonthWorkoutsChanged(List<WorkoutModel> monthRecords) {
    // Passes a copy so the grid code never holds the LiveData's own list.
    updateMonthCalendar(new ArrayList<>(monthRecords));
  }

  /**
   * 运动时长数据变化回调
   */
  private void onDurationChanged(List<WorkoutModel> durationRecords) {
    // A copy is required because updateWorkoutChart clears and refills the list it receives;
    // without it the view model's list would be overwritten with the seven buckets.
    updateWorkoutChart(new ArrayList<>(durationRecords), true);
  }

  /**
   * 卡路里数据变化回调
   */
  private void onCaloriesChanged(List<WorkoutModel> caloriesRecords) {
    updateWorkoutChart(new ArrayList<>(caloriesRecords), false);
  }

  /**
   * BMI记录数据变化回调
   */
  private void onBmiRecordsChanged(List<BmiRecordModel> bmiRecords) {
    // The new list is ignored here because updateBmiCard reads the current value from the LiveData
    // itself.
    updateBmiCard();
  }

  /**
   * 公制单位状态变化回调
   */
  private void onMetricChanged(Integer unit) {
    // Any unit other than BodyWeightUnit.KG is treated as imperial.
    this.isMetric = unit == BodyWeightUnit.KG;
    updateBmiCard();
  }

  /**
   * 目标体重变化回调
   */
  private void onTargetWeightChanged(Float targetWeightLive) {
    // The argument is not used, since updateBmiCard reads the goal from the settings LiveData.
    updateBmiCard();
  }

  /**
   * 日历范围变化回调
   */
  private void onMonthRangeChanged(Pair<Long, Long> monthRange) {
    // 更新日历范围文本
    String monthRangeText = DateUtils2.formatTimestamp(monthRange.first, StringDecoder.decode(
        "", ""));
    // The month title uses the same decoded pattern as the check below, so the check compares like
    // with like.
    binding.tvDateHistory.setText(monthRangeText);

    // The next-month button is disabled when the shown month's text equals the current month's
    // text, so the user cannot page past the current month.
    if (monthRangeText.equalsIgnoreCase(
        DateUtils2.formatTimestamp(System.currentTimeMillis(), StringDecoder.decode("", "")))) {
      binding.btnRightWorkout.setEnabled(false);
    } else {
      binding.btnRightWorkout.setEnabled(true);
    }

    // Redraws the grid without marks first, so the marks of the previous month do not linger until
    // the query delivers.
    updateMonthCalendar(null);
    // 重新查询运动数据
    reportViewModel.queryMonthWorkouts(monthRange.first, monthRange.second);
  }

  /**
   * 运动时长统计范围变化回调
   */
  private void onDurationRangeChanged(Pair<Long, Long> durationRange) {
    // 更新运动时长范围文本
    String durationRangeText = String.format(StringDecoder.decode("",
            ""),
        DateUtils2.formatTimestamp(durationRange.first, StringDecoder.decode("", "")),
        DateUtils2.formatTimestamp(durationRange.second, StringDecoder.decode("", "")));
    // The range text fills a decoded pattern with the formatted start and end dates.
    binding.tvDateDuration.setText(durationRangeText);

    // The two conditions together disable the next button whenever the range end is after now. For
    // example, a week ending tomorrow disables it, and a week that ended yesterday leaves it
    // enabled.
    if (durationRange.first > System.currentTimeMillis()
        || (durationRange.first <= System.currentTimeMillis() && durationRange.second > System.currentTimeMillis())) {
      binding.btnRightDuration.setEnabled(false);
    } else {
      binding.btnRightDuration.setEnabled(true);
    }

    // 重新查询运动时长数据
    reportViewModel.queryDurationRecords(durationRange.first, durationRange.second);

  }

  /**
   * 卡路里统计范围变化回调
   */
  private void onCaloriesRangeChanged(Pair<Long, Long> caloriesRange) {
    // 更新卡路里范围文本
    String caloriesRangeText = String.format(
        StringDecoder.decode("", ""),
        DateUtils2.formatTimestamp(caloriesRange.first, StringDecoder.decode("", "")),
        DateUtils2.formatTimestamp(caloriesRange.second, StringDecoder.decode("", "")));

    // Built the same way as the duration range text.
    binding.tvDateCalories.setText(caloriesRangeText);

    // Same rule as the duration range: the next button is disabled while the range end is after
    // now.
    if (caloriesRange.first > System.currentTimeMillis()
        || (caloriesRange.first <= System.currentTimeMillis() && caloriesRange.second > System.currentTimeMillis())) {
      binding.btnRightCalories.setEnabled(false);
    } else {
      binding.btnRightCalories.setEnabled(true);
    }
    // 重新查询卡路里数据
    reportViewModel.queryCaloriesRecords(caloriesRange.first, caloriesRange.second);
  }

  /**
   * HRV记录数据变化回调
   */
  private void onHrvRecordsChanged(List<HrvRecordModel> hrvList) {
    // Passed through as it is; updateHrvChart handles null and empty lists.
    updateHrvChart(hrvList);
  }

  /**
   * 历史记录按钮点击事件
   */
  private void onHistoryClick(View view) {
    // Opens the history screen for the workout function, then logs a default analytics event with
    // a decoded name.
    HistoryActivity.start(getContext(), MainFunctionID.WORKOUT);
    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
  }

  /**
   * 体重详情按钮点击事件
   */
  private void onWeightDetailClick(View view) {
    WeightDetailActivity.start(getActivity());
    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
  }

  /**
   * 运动时长上一个区间按钮点击事件
   */
  private void onPrevDurationClick(View view) {
    reportViewModel.previousDurationRange();
  }

  /**
   * 运动时长下一个区间按钮点击事件
   */
  private void onNextDurationClick(View view) {
    reportViewModel.nextDurationRange();
  }

  /**
   * 心率详情按钮点击事件
   */
  private void onHeartRateDetailClick(View view) {
    HeartRateDetailActivity.start(getActivity());
    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
  }

  /**
   * 测量心率按钮点击事件
   */
  private void onMeasureHrClick(View view) {
    MeasureHrActivity.start(getContext(), false);
    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
  }

  /**
   * 编辑体重按钮点击事件
   */
  private void onAddWeightRecordClick(View view) {
    List<BmiRecordModel> data = reportViewModel.getBmiRecords().getValue();
    // The newest record object itself is handed to WeightSaveCallback, which changes its weight
    // and times and inserts it; with no records a fresh model is used.
    BmiRecordModel recordModel = data == null || data.isEmpty() ? new BmiRecordModel() : data.get(0);
    BodyWeightDialogPicker.showPicker(getChildFragmentManager(), recordModel.getWeight(), true, true,
        new WeightSaveCallback(ReportFragment.this, recordModel));
    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
  }

  /**
   * 目标体重按钮点击事件
   */
  private void onTargetWeightClick(View view) {
    // The current goal may be null before the setting is loaded; the picker receives it as it is.
    Float data = SettingsManager.getInstance().liveData.getWeightGoalData().getValue();
    BodyWeightDialogPicker.showPicker(getChildFragmentManager(), data, false, false,
        new WeightTargetCallback(ReportFragment.this));
    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
  }

  /**
   * BMI详情按钮点击事件
   */
  private void onWeightBmiDetailClick(View view) {
    WeightBmiDetailActivity.start(getActivity());
    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
  }

  /**
   * 添加体重BMI按钮点击事件
   */
  private void onAddBmiRecordClick(View view) {
    List<BmiRecordModel> data = reportViewModel.getBmiRecords().getValue();
    // The same newest-record or fresh-model choice as onAddWeightRecordClick, but the record goes
    // to AddWeightBmiActivity instead of a dialog.
    BmiRecordModel recordModel = data == null || data.isEmpty()
        ? new BmiRecordModel()
        : data.get(0);
    AddWeightBmiActivity.start(getActivity(), recordModel);
    AnalyticsHelper.logFirebaseDefaultEvent(StringDecoder.decode("", ""));
  }

  /**
   * 上一个日历月按钮点击事件
   */
  private void onPrevMonthClick(View view) {
    reportViewModel.previousMonth();
  }

  /**
   * 下一个日历月按钮点击事件
   */
  private void onNextMonthClick(View view) {
    reportViewModel.nextMonth();
  }

  /**
   * 卡路里上一个区间按钮点击事件
   */
  private void onPrevCaloriesClick(View view) {
    reportViewModel.previousCaloriesRange();
  }

  /**
   * 卡路里下一个区间按钮点击事件
   */
  private void onNextCaloriesClick(View view) {
    reportViewModel.nextCaloriesRange();
  }


  /**
   * Factory that creates the fragment with no arguments; all state is built in onCreateView.
   */
  public static ReportFragment newInstance() {
    return new ReportFragment();
  }


  /**
   * 渲染表格
   */
  private void renderBarChart(BarChart mChartView, ArrayList<BarEntry> entries,
                              ArrayList<Integer> colors, float maxTextValue, float standard) {
    // Any failure while building the data set is only printed, and the chart keeps whatever state
    // it reached.
    try {
      // The axis bounds are set before clear and setData; clear removes only the data, so these
      // bounds stay in place for the new bars.
      mChartView.getAxisLeft().setAxisMaximum(computeChartMax(maxTextValue, standard));
      mChartView.getAxisLeft().setAxisMinimum(0);
      mChartView.clear();
      BarDataSet dataSet =
          new BarDataSet(entries,
              "");

      dataSet.setVisible(true);
      dataSet.setDrawValues(true);
      dataSet.setDrawIcons(false);
      dataSet.setValueTypeface(FontUtils.getBoldTypeface());
      dataSet.setValueTextSize(
          getResources().getInteger(R.integer.text_size_sp12));
      dataSet.setValueTextColor(getResources().getColor(R.color.text_light_color));
      dataSet.setValueFormatter(
          new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

              return String.format(Locale.getDefault(), StringDecoder.decode("", ""), value);
            }
          });
      // A null or empty color list draws every bar in one blue; otherwise colors are applied per
      // bar.
      if (colors == null || colors.isEmpty()) {
        dataSet.setColor(getResources().getColor(R.color.blue_color));
      } else {
        dataSet.setColors(colors);
      }

      dataSet.setHighlightEnabled(true);
      // Highlight alpha 0 makes the highlight overlay invisible while tap highlighting stays
      // enabled.
      dataSet.setHighLightAlpha(0);


      ArrayList<IBarDataSet> dataSets = new ArrayList<>();

      dataSets.add(dataSet);

      BarData barData = new BarData(dataSets);
      // A bar width of 0.6 leaves gaps between the seven bars on their integer positions.
      barData.setBarWidth(0.6f);
      mChartView.setData(barData);


      // Preselects the last bar, which for seven buckets is x = 6, in data set 0.
      mChartView.highlightValue(entries.size() - 1, 0);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 渲染表格
   */
  private void renderWeightChart(LineChart mChartView, ArrayList<BmiRecordModel> records,
                                 ArrayList<Entry> entries, ArrayList<Integer> colors, float maxTextValue, float minTextValue,
                                 float targetWeight) {
    try {
      // The goal line replaces any earlier limit lines, so exactly one goal line shows after each
      // redraw.
      LimitLine limitLine = new LimitLine(targetWeight);
      limitLine.setLabel(getString(R.string.goal));
      limitLine.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
      limitLine.setTypeface(FontUtils.getBoldTypeface());
      limitLine.setTextColor(getResources().getColor(R.color.blue_color_90p));
      limitLine.setLineWidth(1f);
      limitLine.enableDashedLine(10f, 10f, 0f);
      limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
      limitLine.setLineColor(getResources().getColor(R.color.blue_color_90p));
      mChartView.getAxisLeft().removeAllLimitLines();
      mChartView.getAxisLeft().addLimitLine(limitLine);

      // The value span always includes the goal, so the goal line stays inside the visible axis.
      float maxLine = Math.max(maxTextValue, targetWeight);
      float minLine = Math.min(minTextValue, targetWeight);

      int count = 5;
      // Pads the span and snaps both bounds to multiples of 5, or of 25 when the span reaches 25.
      // For max 72, min 70 and goal 65: the span is max(7, 14.4) = 14.4 and the step is 2.88. The
      // minimum becomes floor(62.12 / 5) * 5 = 60, and 74.88 - 60 = 14.88 rounds up to 15, giving
      // an axis of 60 to 75.
      float diffValue = Math.max(maxLine - minLine, maxLine / count);
      float lineStep = diffValue / count;
      float min = (int) (Math.floor(Math.max((minLine - lineStep), 0) / count)) * count;
      float max = ((maxLine + lineStep) - min);
      max = max < count * count ? (int) Math.ceil(max / count) * count : (int) Math.ceil(max / (count * count)) *
          (count * count);

      // Resets any zoom or scroll before new bounds are applied.
      mChartView.fitScreen();
      mChartView.getAxisLeft().setAxisMaximum(max + min);
      mChartView.getAxisLeft().setAxisMinimum(min);

      // The x maximum is at least 6.5; updateBmiCard always passes seven slots, so it stays at
      // 6.5.
      mChartView.getXAxis().setAxisMaximum(Math.max(7f - (0.5f), (records.size() - 0.5f)));
      // At most seven x units are visible at once.
      mChartView.setVisibleXRangeMaximum(7f);
      mChartView.clear();

      LineDataSet set1;

      set1 = new LineDataSet(entries, "");

      set1.setDrawValues(true);
      set1.setDrawIcons(false);
      set1.setValueTypeface(FontUtils.getBoldTypeface());
      set1.setValueTextSize(
          getResources().getInteger(R.integer.text_size_sp12));
      set1.setValueTextColor(getResources().getColor(R.color.text_light_color));
      set1.setValueFormatter(
          new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
              return String.format(Locale.getDefault(), StringDecoder.decode("", ""), value);
            }
          });


      // Cubic bezier mode draws a smooth curve through the plotted days; days without a record
      // have no entry, so the curve joins the nearest plotted days.
      set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
      set1.setHighlightEnabled(true);
      set1.setDrawHorizontalHighlightIndicator(false);
      set1.setColor(getResources().getColor(R.color.blue_color));
      set1.setLineWidth(2f);
      set1.setValueTextColor(getResources().getColor(R.color.blue_color));
      set1.setCircleRadius(4f);
      set1.setCircleColor(getResources().getColor(R.color.blue_color));
      set1.setDrawCircleHole(true);
      set1.setCircleHoleRadius(2f);
      set1.setCircleHoleColor(getResources().getColor(R.color.white));
      set1.setDrawFilled(true);

      set1.setFillAlpha(256);
      int startColor = getResources().getColor(R.color.blue_color_60p);
      int endColor = getResources().getColor(R.color.transparent);
      GradientDrawable gradientDrawable =
          new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
              new int[]{startColor, endColor});
      // The area under the line is filled with a gradient that fades from semi-opaque blue at the
      // top to transparent at the bottom.
      set1.setFillDrawable(gradientDrawable);


      ArrayList<ILineDataSet> dataSets = new ArrayList<>();
      dataSets.add(set1); // add the data sets

      LineData data = new LineData(dataSets);
      mChartView.setData(data);
      // Preselects position records.size() - 1, which is 6, the last weekday slot.
      mChartView.highlightValue(records.size() - 1f, 0);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 渲染表格
   */
  private void renderHrvChart(LineChart mChartView, int dataSize, ArrayList<ArrayList<Entry>> entries,
                              ArrayList<ArrayList<Integer>> colors, ArrayList<Float> maxTextValue,
                              ArrayList<Float> minTextValue, ArrayList<Float> targetLines) {
    try {
      ArrayList<ILineDataSet> dataSets = new ArrayList<>();
      // The axis maximum is the largest maximum across all series, starting from 0.
      float maxTextAll = 0;
      for (int i = 0; i < maxTextValue.size(); i++) {
        maxTextAll = Math.max(maxTextAll, maxTextValue.get(i));
      }
      // The running minimum starts at 0 and can only decrease, so for non-negative readings the
      // axis minimum computed below is 0.
      float minTextAll = 0;
      for (int i = 0; i < minTextValue.size(); i++) {
        minTextAll = Math.min(minTextAll, minTextValue.get(i));
      }
      // 为每个数据集创建LineDataSet
      boolean isShowPoint = entries.size() > 1 ? false : true;

      for (int i = 0; i < entries.size(); i++) {

        ArrayList<Integer> currentColors = colors.get(i);
        // Each series takes the first color resource ID of its list, or blue when the list is null
        // or empty.
        int color = currentColors == null || currentColors.isEmpty() ? R.color.blue_color : currentColors.get(0);
        float targetLine = targetLines.get(i);
        // Only positive goals draw a line. Each one removes the earlier limit lines, so when
        // several series have goals the last one remains.
        if (targetLine > 0) {
          LimitLine limitLine = new LimitLine(targetLine);
          limitLine.setLabel(getString(R.string.goal));
          limitLine.setTextSize(getResources().getInteger(R.integer.text_size_sp12));
          limitLine.setTypeface(FontUtils.getBoldTypeface());
          limitLine.setTextColor(getResources().getColor(color));
          limitLine.setLineWidth(1f);
          limitLine.enableDashedLine(10f, 10f, 0f);
          limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
          limitLine.setLineColor(getResources().getColor(color));
          mChartView.getAxisLeft().removeAllLimitLines();
          mChartView.getAxisLeft().addLimitLine(limitLine);
          maxTextAll = Math.max(maxTextAll, targetLine);
          minTextAll = Math.min(minTextAll, targetLine);
        }

        ArrayList<Entry> currentEntries = entries.get(i);

        LineDataSet set;
        set = new LineDataSet(currentEntries, "");

        if (isShowPoint) {
          set.setDrawValues(true);
          set.setDrawIcons(false);
          set.setValueTypeface(FontUtils.getBoldTypeface());
          set.setValueTextSize(
              getResources().getInteger(R.integer.text_size_sp12));
          set.setValueTextColor(getResources().getColor(R.color.text_light_color));
          set.setValueFormatter(
              new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                  return String.format(Locale.getDefault(), StringDecoder.decode("", ""), value);
                }
              });
        } else {
          set.setDrawValues(false);
        }

        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setHighlightEnabled(true);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setColor(getResources().getColor(color));
        set.setLineWidth(2f);
        set.setValueTextColor(getResources().getColor(color));
        set.setCircleRadius(4f);
        set.setCircleColor(getResources().getColor(R.color.white));
        set.setDrawCircleHole(true);
        set.setCircleHoleRadius(2f);
        set.setCircleHoleColor(getResources().getColor(color));


        dataSets.add(set);
      }

      // Uses the same padding and snapping as renderWeightChart, applied to the combined range of
      // all series.
      int count = 5;
      float diffValue = Math.max(maxTextAll - minTextAll, maxTextAll / count);
      float lineStep = diffValue / count;
      float min = (int) (Math.floor(Math.max((minTextAll - lineStep), 0) / count)) * count;
      float max = ((maxTextAll + lineStep) - min);
      max = max < count * count ? (int) Math.ceil(max / count) * count : (int) Math.ceil(max / (count * count)) *
          (count * count);

      mChartView.fitScreen();
      mChartView.getAxisLeft().setAxisMaximum(max + min);
      mChartView.getAxisLeft().setAxisMinimum(min);

      // The x axis spans every record but at least 6.5. Combined with the seven-unit visible
      // window, longer histories need dragging to see older points.
      mChartView.getXAxis().setAxisMaximum(Math.max(7f - (0.5f), (dataSize - 0.5f)));
      mChartView.setVisibleXRangeMaximum(7f);
      mChartView.clear();
      LineData data = new LineData(dataSets);
      mChartView.setData(data);
      // Scrolls so the newest point, at x = dataSize - 1, is in view, then preselects it.
      mChartView.centerViewTo(dataSize - 1, 0, YAxis.AxisDependency.LEFT);
      mChartView.highlightValue(dataSize - 1f, 0);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    binding = FragmentReportsBinding.inflate(inflater, container, false);

    // 创建ViewModel
    reportViewModel = new ViewModelProvider(this).get(ReportViewModel.class);
    // Both models come from a provider owned by this fragment, so they survive view recreation
    // only as long as the fragment does.
    hrViewModel = new ViewModelProvider(this).get(MeasureViewModel.class);


    // Pushes the title bar down by the top system-window inset so it sits below the status bar,
    // and returns the insets unchanged.
    binding.root.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
      @Override
      public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        ConstraintLayout.LayoutParams layoutParams =
            (ConstraintLayout.LayoutParams) binding.lyTitle.getLayoutParams();
        layoutParams.setMargins(0, insets.getSystemWindowInsetTop(), 0, 0);
        binding.lyTitle.setLayoutParams(layoutParams);
        return insets;
      }
    });

    // Must run before observeViewModels because the month callbacks use monthAdapter, which
    // initListeners creates.
    initListeners();
    // 初始化LiveData观察者
    observeViewModels();
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposes the shared subscription container when the fragment itself is destroyed.
    disposables.dispose();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // When the fragment is shown again, the status bar is set back to transparent with dark icons,
    // since another screen may have changed it.
    if (!hidden) {
      // 设置状态栏颜色
      StatusBarUtils2.setStatusBarColorRes(getActivity(), R.color.transparent);
      // 设置状态栏图标颜色为深色
      StatusBarUtils2.setLightStatusBar(getActivity(), true);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Applies the same status-bar style on resume, but only while the fragment is not hidden.
    if (!isHidden()) {
      // 设置状态栏颜色
      StatusBarUtils2.setStatusBarColorRes(getActivity(), R.color.transparent);
      // 设置状态栏图标颜色为深色
      StatusBarUtils2.setLightStatusBar(getActivity(), true);
    }
  }
}
