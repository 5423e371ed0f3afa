/*
 * Gives typed access to the views of the fragment_weight_detail layout through the data-binding
 * base class. The static inflate and bind methods resolve to ViewDataBinding.inflateInternal or to
 * the inherited bind, always with this layout's resource id. A subclass such as
 * FragmentWeightDetailBindingImpl fills the final fields through the protected constructor.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so callers
 * only choose the parent and the attach flag.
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
import com.github.mikephil.charting.charts.LineChart;

import fitness.health.loseweight.R;

/**
 * Abstract because it holds only the view references; dirty-flag tracking and the binding pass
 * itself live in the subclass that calls the constructor below.
 */
public abstract class FragmentWeightDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout addRecordButton;

  @NonNull
  public final CustomTextView allHistoryButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout pickDateButton;

  @NonNull
  public final ImageView reminderButton;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final LineChart weightLineChart;

  @NonNull
  public final RelativeLayout addAlarmLayout;

  @NonNull
  public final ConstraintLayout alarmBubbleLayout;

  @NonNull
  public final LinearLayout averageWeightLayout;

  @NonNull
  public final ConstraintLayout weightChartLayout;

  @NonNull
  public final ConstraintLayout guideBubbleLayout;

  @NonNull
  public final View guideMaskView;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout maxWeightLayout;

  @NonNull
  public final LinearLayout minWeightLayout;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTextView alarmDescText;

  @NonNull
  public final CustomTextView alarmTitleText;

  @NonNull
  public final CustomTextView averageWeightText;

  @NonNull
  public final CustomTextView dateRangeText;

  @NonNull
  public final CustomTextView detailText;

  @NonNull
  public final CustomTextView maxWeightText;

  @NonNull
  public final CustomTextView minWeightText;

  @NonNull
  public final CustomTextView tipText;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView unitWeightText;

  @NonNull
  public final CustomTextView weightText;

  /**
   * Parameters are positional and named after layout ids (btnAddRecord, lyRecommend), while the
   * fields use other names. A subclass must pass the views in exactly this order: swapping two
   * arguments of the same type, such as two LinearLayouts, still compiles but wires the wrong view
   * to a field.
   */
  protected FragmentWeightDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, LinearLayout btnAddRecord, CustomTextView btnAllHistory, ImageView btnBack,
      LinearLayout btnPickDate, ImageView btnReminder, ImageView ivTip,
      LineChart lineChartViewWeight, RelativeLayout lyAddAlarm, ConstraintLayout lyAlarmBubble,
      LinearLayout lyAverageWeight, ConstraintLayout lyChartWeight, ConstraintLayout lyGuideBubble,
      View lyGuideMask, LinearLayout lyHistory, LinearLayout lyMaxWeight,
      LinearLayout lyMinWeight, LinearLayout lyRecommend, LinearLayout lyType,
      RecyclerView recyclerView, NestedScrollView scrollView, CustomTextView tvAlarmDesc,
      CustomTextView tvAlarmTitle, CustomTextView tvAverageWeight, CustomTextView tvDateRange,
      CustomTextView tvDetail, CustomTextView tvMaxWeight, CustomTextView tvMinWeight,
      CustomTextView tvTip, CustomTextView tvTitle, CustomTextView tvUnitWeight,
      CustomTextView tvWeight) {
    // _localFieldCount tells the base class how many observable fields this binding tracks; the
    // subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.addRecordButton = btnAddRecord;
    this.allHistoryButton = btnAllHistory;
    this.backButton = btnBack;
    this.pickDateButton = btnPickDate;
    this.reminderButton = btnReminder;
    this.tipIcon = ivTip;
    this.weightLineChart = lineChartViewWeight;
    this.addAlarmLayout = lyAddAlarm;
    this.alarmBubbleLayout = lyAlarmBubble;
    this.averageWeightLayout = lyAverageWeight;
    this.weightChartLayout = lyChartWeight;
    this.guideBubbleLayout = lyGuideBubble;
    this.guideMaskView = lyGuideMask;
    this.historyLayout = lyHistory;
    this.maxWeightLayout = lyMaxWeight;
    this.minWeightLayout = lyMinWeight;
    this.recommendLayout = lyRecommend;
    this.typeLayout = lyType;
    this.historyRecyclerView = recyclerView;
    this.scrollView = scrollView;
    this.alarmDescText = tvAlarmDesc;
    this.alarmTitleText = tvAlarmTitle;
    this.averageWeightText = tvAverageWeight;
    this.dateRangeText = tvDateRange;
    this.detailText = tvDetail;
    this.maxWeightText = tvMaxWeight;
    this.minWeightText = tvMinWeight;
    this.tipText = tvTip;
    this.titleText = tvTitle;
    this.unitWeightText = tvUnitWeight;
    this.weightText = tvWeight;
  }

  @NonNull
  public static FragmentWeightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component installed through DataBindingUtil, which is null when none was
    // set. It ends in the overload that passes a null root, so no container layout params are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_weight_detail into root and returns the binding
    // for it. The cast only holds while that layout maps to this binding class.
    return (FragmentWeightDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default component. With attachToRoot true
    // the view is added to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is detached and the layout_* attributes
    // on its top-level element are not applied.
    return (FragmentWeightDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_detail, null, false, component);
  }

  @Deprecated
  public static FragmentWeightDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind, which builds or finds the binding for an already
    // inflated view. That view must come from fragment_weight_detail for the cast to hold.
    return (FragmentWeightDetailBinding)bind(component, view, R.layout.fragment_weight_detail);
  }

  public static FragmentWeightDetailBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
