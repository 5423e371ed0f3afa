/*
 * Declares the view fields of the weight and BMI detail screen and the static entry points that
 * inflate or bind its layout. Every inflate overload ends in ViewDataBinding.inflateInternal, and
 * every bind overload ends in ViewDataBinding.bind. Each passes the fragment_weight_bmi_detail
 * layout id and, when none is given, DataBindingUtil's default component. The protected
 * constructor only stores views that FragmentWeightBmiDetailBindingImpl has already located and
 * cast from its bindings array. Each field is therefore final and set once per instance.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class FragmentWeightBmiDetailBinding extends ViewDataBinding {
  /**
   * Filled from slot 31, which FragmentWeightBmiDetailBindingImpl maps to R.id.bar_chart_view_bmi.
   */
  @NonNull
  public final BarChart barChartBmi;

  /**
   * Filled from slot 22, the slot for R.id.bar_chart_view_weight.
   */
  @NonNull
  public final BarChart barChartWeight;

  @NonNull
  public final View bgView;

  /**
   * bmiType0 through bmiType7 take slots 37 to 44 in order, one slot for each bmi_type_N id.
   */
  @NonNull
  public final LinearLayout bmiType0;

  @NonNull
  public final LinearLayout bmiType1;

  @NonNull
  public final LinearLayout bmiType2;

  @NonNull
  public final LinearLayout bmiType3;

  @NonNull
  public final LinearLayout bmiType4;

  @NonNull
  public final LinearLayout bmiType5;

  @NonNull
  public final LinearLayout bmiType6;

  @NonNull
  public final LinearLayout bmiType7;

  /**
   * Filled from slot 53, the highest slot in the Impl's id map.
   */
  @NonNull
  public final LinearLayout btnAddRecord;

  @NonNull
  public final CustomTextView btnAllHistory;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnPickDate;

  @NonNull
  public final ImageView btnReminder;

  /**
   * Filled from slot 51, paired with tvTip at slot 52.
   */
  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RelativeLayout lyAddAlarm;

  @NonNull
  public final ConstraintLayout lyAlarmBubble;

  @NonNull
  public final LinearLayout lyAverageBmi;

  @NonNull
  public final LinearLayout lyAverageWeight;

  @NonNull
  public final ConstraintLayout lyChartBmi;

  @NonNull
  public final ConstraintLayout lyChartWeight;

  @NonNull
  public final ConstraintLayout lyGuideBubble;

  @NonNull
  public final View lyGuideMask;

  @NonNull
  public final LinearLayout lyHistory;

  @NonNull
  public final LinearLayout lyMaxBmi;

  @NonNull
  public final LinearLayout lyMaxWeight;

  @NonNull
  public final LinearLayout lyMinBmi;

  @NonNull
  public final LinearLayout lyMinWeight;

  /**
   * The only field not taken from the id map: it is slot 1, the container holding the two included
   * item_insights_recommend rows.
   */
  @NonNull
  public final LinearLayout lyRecommend;

  @NonNull
  public final LinearLayout lyStatistics;

  @NonNull
  public final LinearLayout lyType;

  /**
   * Filled from slot 36, mapped from R.id.pie_chart_view.
   */
  @NonNull
  public final PieChart pieChartView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from slot 8, mapped from R.id.scroll_view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTextView tvAlarmDesc;

  @NonNull
  public final CustomTextView tvAlarmTitle;

  @NonNull
  public final CustomTextView tvAverageBmi;

  @NonNull
  public final CustomTextView tvAverageWeight;

  @NonNull
  public final CustomTextView tvBmi;

  @NonNull
  public final CustomTextView tvDateRange;

  @NonNull
  public final CustomTextView tvDetail;

  @NonNull
  public final CustomTextView tvMaxBmi;

  @NonNull
  public final CustomTextView tvMaxWeight;

  @NonNull
  public final CustomTextView tvMinBmi;

  @NonNull
  public final CustomTextView tvMinWeight;

  @NonNull
  public final CustomTextView tvTip;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvUnitWeight;

  @NonNull
  public final CustomTextView tvWeight;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the Impl passes 0. The view parameters
   * must arrive in exactly this order. Many share a type, so swapping two LinearLayout or
   * CustomTextView arguments would still compile but wire the wrong view to a field.
   */
  protected FragmentWeightBmiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChartBmi, BarChart barChartWeight, View bgView, LinearLayout bmiType0,
      LinearLayout bmiType1, LinearLayout bmiType2, LinearLayout bmiType3, LinearLayout bmiType4,
      LinearLayout bmiType5, LinearLayout bmiType6, LinearLayout bmiType7, LinearLayout btnAddRecord,
      CustomTextView btnAllHistory, ImageView btnBack, LinearLayout btnPickDate,
      ImageView btnReminder, ImageView ivTip, RelativeLayout lyAddAlarm,
      ConstraintLayout lyAlarmBubble, LinearLayout lyAverageBmi, LinearLayout lyAverageWeight,
      ConstraintLayout lyChartBmi, ConstraintLayout lyChartWeight, ConstraintLayout lyGuideBubble,
      View lyGuideMask, LinearLayout lyHistory, LinearLayout lyMaxBmi, LinearLayout lyMaxWeight,
      LinearLayout lyMinBmi, LinearLayout lyMinWeight, LinearLayout lyRecommend,
      LinearLayout lyStatistics, LinearLayout lyType, PieChart pieChartView,
      RecyclerView recyclerView, NestedScrollView scrollView, CustomTextView tvAlarmDesc,
      CustomTextView tvAlarmTitle, CustomTextView tvAverageBmi, CustomTextView tvAverageWeight,
      CustomTextView tvBmi, CustomTextView tvDateRange, CustomTextView tvDetail,
      CustomTextView tvMaxBmi, CustomTextView tvMaxWeight, CustomTextView tvMinBmi,
      CustomTextView tvMinWeight, CustomTextView tvTip, CustomTextView tvTitle,
      CustomTextView tvUnitWeight, CustomTextView tvWeight) {
    // Must run first, since the superclass constructor sets up the shared binding state before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barChartBmi = barChartBmi;
    this.barChartWeight = barChartWeight;
    this.bgView = bgView;
    this.bmiType0 = bmiType0;
    this.bmiType1 = bmiType1;
    this.bmiType2 = bmiType2;
    this.bmiType3 = bmiType3;
    this.bmiType4 = bmiType4;
    this.bmiType5 = bmiType5;
    this.bmiType6 = bmiType6;
    this.bmiType7 = bmiType7;
    this.btnAddRecord = btnAddRecord;
    this.btnAllHistory = btnAllHistory;
    this.btnBack = btnBack;
    this.btnPickDate = btnPickDate;
    this.btnReminder = btnReminder;
    this.ivTip = ivTip;
    this.lyAddAlarm = lyAddAlarm;
    this.lyAlarmBubble = lyAlarmBubble;
    this.lyAverageBmi = lyAverageBmi;
    this.lyAverageWeight = lyAverageWeight;
    this.lyChartBmi = lyChartBmi;
    this.lyChartWeight = lyChartWeight;
    this.lyGuideBubble = lyGuideBubble;
    this.lyGuideMask = lyGuideMask;
    this.lyHistory = lyHistory;
    this.lyMaxBmi = lyMaxBmi;
    this.lyMaxWeight = lyMaxWeight;
    this.lyMinBmi = lyMinBmi;
    this.lyMinWeight = lyMinWeight;
    this.lyRecommend = lyRecommend;
    this.lyStatistics = lyStatistics;
    this.lyType = lyType;
    this.pieChartView = pieChartView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvAlarmDesc = tvAlarmDesc;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvAverageBmi = tvAverageBmi;
    this.tvAverageWeight = tvAverageWeight;
    this.tvBmi = tvBmi;
    this.tvDateRange = tvDateRange;
    this.tvDetail = tvDetail;
    this.tvMaxBmi = tvMaxBmi;
    this.tvMaxWeight = tvMaxWeight;
    this.tvMinBmi = tvMinBmi;
    this.tvMinWeight = tvMinWeight;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUnitWeight = tvUnitWeight;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static FragmentWeightBmiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, filling in the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWeightBmiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater, root supplies layout parameters and, when attachToRoot is true, also
    // becomes the parent. The default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightBmiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which concrete binding to build for
    // fragment_weight_bmi_detail.
    return ViewDataBinding.<FragmentWeightBmiDetailBinding>inflateInternal(inflater, fitness.health.loseweight.R.layout.fragment_weight_bmi_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWeightBmiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot set to false.
    return ViewDataBinding.<FragmentWeightBmiDetailBinding>inflateInternal(inflater, fitness.health.loseweight.R.layout.fragment_weight_bmi_detail, null, false, component);
  }

  public static FragmentWeightBmiDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightBmiDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a FragmentWeightBmiDetailBinding subclass.
    return (FragmentWeightBmiDetailBinding)bind(component, view, fitness.health.loseweight.R.layout.fragment_weight_bmi_detail);
  }
}
