/*
 * Gives fragment code typed, ready-made references to the views of the fragment_heart_rate_detail
 * layout: its charts, labels, rows and buttons. The static inflate and bind methods pass that
 * layout's id to ViewDataBinding. ViewDataBinding creates the concrete subclass, which finds each
 * view and passes it to the protected constructor to be stored in a final field. Overloads that
 * take no component argument supply DataBindingUtil.getDefaultComponent(). As a result, every
 * inflate path ends in inflateInternal and every bind path in the three-argument bind, all with
 * the same layout id.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.github.mikephil.charting.charts.PieChart;
import com.vellaria.ad.view.NativeView;

/**
 * inflate and bind return this abstract type, but the object they create is a subclass that
 * implements the binding steps such as executeBindings and dirty tracking.
 */
public abstract class FragmentHeartRateDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout btnAddRecord;

  @NonNull
  public final LinearLayout btnAllHistory;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnPickDate;

  @NonNull
  public final ImageView btnReminder;

  /**
   * The heart-rate rows, icons and labels come in groups indexed 0 to 3. The subclass gives each
   * index consecutive slots, for example row 36, icon 37 and label 38 for index 0, so the same
   * index selects matching views in every group.
   */
  @NonNull
  public final LinearLayout hrType0;

  @NonNull
  public final LinearLayout hrType1;

  @NonNull
  public final LinearLayout hrType2;

  @NonNull
  public final LinearLayout hrType3;

  @NonNull
  public final ImageView ivHrType0;

  @NonNull
  public final ImageView ivHrType1;

  @NonNull
  public final ImageView ivHrType2;

  @NonNull
  public final ImageView ivHrType3;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LineChart lineChartView;

  @NonNull
  public final RelativeLayout lyAddAlarm;

  @NonNull
  public final ConstraintLayout lyAlarmBubble;

  @NonNull
  public final LinearLayout lyAverage;

  @NonNull
  public final ConstraintLayout lyChart;

  @NonNull
  public final ConstraintLayout lyGuideBubble;

  /**
   * Typed as a plain View, so only View methods such as setVisibility can be called on it without
   * a cast.
   */
  @NonNull
  public final View lyGuideMask;

  @NonNull
  public final LinearLayout lyHistory;

  @NonNull
  public final LinearLayout lyIndex;

  @NonNull
  public final LinearLayout lyMax;

  @NonNull
  public final LinearLayout lyMin;

  @NonNull
  public final LinearLayout lyRecommend;

  /**
   * The subclass fills this field from slot 1 and binds the container's first two children as
   * item_insights_recommend bindings, so the order of its children matters.
   */
  @NonNull
  public final LinearLayout lyRecommendItemContainer;

  @NonNull
  public final LinearLayout lyStatistics;

  @NonNull
  public final LinearLayout lyType;

  @NonNull
  public final NativeView nativeView;

  @NonNull
  public final PieChart pieChartView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTextView tvAlarmDesc;

  @NonNull
  public final CustomTextView tvAlarmTitle;

  @NonNull
  public final CustomTextView tvAverage;

  @NonNull
  public final CustomTextView tvDateRange;

  @NonNull
  public final CustomTextView tvDetail;

  @NonNull
  public final CustomTextView tvDthDistribution;

  @NonNull
  public final CustomTextView tvDthTrends;

  @NonNull
  public final CustomTextView tvEnergy;

  @NonNull
  public final CustomTextView tvHistory;

  @NonNull
  public final CustomTextView tvHistoryViewMore;

  @NonNull
  public final CustomTextView tvHrType0;

  @NonNull
  public final CustomTextView tvHrType1;

  @NonNull
  public final CustomTextView tvHrType2;

  @NonNull
  public final CustomTextView tvHrType3;

  @NonNull
  public final CustomTextView tvHrv;

  @NonNull
  public final CustomTextView tvMax;

  @NonNull
  public final CustomTextView tvMin;

  @NonNull
  public final CustomTextView tvPulse;

  @NonNull
  public final CustomTextView tvStress;

  @NonNull
  public final CustomTextView tvTip;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * The subclass passes its mapped views by position, so this parameter order is a contract.
   * Adding or reordering a view here requires the same change in the subclass's super call, or
   * views land in the wrong fields. _localFieldCount is the number of observable fields the
   * binding tracks, and it goes straight to ViewDataBinding.
   */
  protected FragmentHeartRateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, LinearLayout btnAddRecord, LinearLayout btnAllHistory,
      ImageView btnBack, LinearLayout btnPickDate, ImageView btnReminder, LinearLayout hrType0,
      LinearLayout hrType1, LinearLayout hrType2, LinearLayout hrType3, ImageView ivHrType0,
      ImageView ivHrType1, ImageView ivHrType2, ImageView ivHrType3, ImageView ivTip,
      LineChart lineChartView, RelativeLayout lyAddAlarm, ConstraintLayout lyAlarmBubble,
      LinearLayout lyAverage, ConstraintLayout lyChart, ConstraintLayout lyGuideBubble,
      View lyGuideMask, LinearLayout lyHistory, LinearLayout lyIndex, LinearLayout lyMax,
      LinearLayout lyMin, LinearLayout lyRecommend, LinearLayout lyRecommendItemContainer,
      LinearLayout lyStatistics, LinearLayout lyType, NativeView nativeView, PieChart pieChartView,
      RecyclerView recyclerView, NestedScrollView scrollView, CustomTextView tvAlarmDesc,
      CustomTextView tvAlarmTitle, CustomTextView tvAverage, CustomTextView tvDateRange,
      CustomTextView tvDetail, CustomTextView tvDthDistribution, CustomTextView tvDthTrends,
      CustomTextView tvEnergy, CustomTextView tvHistory, CustomTextView tvHistoryViewMore,
      CustomTextView tvHrType0, CustomTextView tvHrType1, CustomTextView tvHrType2,
      CustomTextView tvHrType3, CustomTextView tvHrv, CustomTextView tvMax, CustomTextView tvMin,
      CustomTextView tvPulse, CustomTextView tvStress, CustomTextView tvTip, CustomTextView tvTitle) {
    // The base class is set up before any field is stored; it keeps the component and root that
    // later binding passes use.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnAddRecord = btnAddRecord;
    this.btnAllHistory = btnAllHistory;
    this.btnBack = btnBack;
    this.btnPickDate = btnPickDate;
    this.btnReminder = btnReminder;
    this.hrType0 = hrType0;
    this.hrType1 = hrType1;
    this.hrType2 = hrType2;
    this.hrType3 = hrType3;
    this.ivHrType0 = ivHrType0;
    this.ivHrType1 = ivHrType1;
    this.ivHrType2 = ivHrType2;
    this.ivHrType3 = ivHrType3;
    this.ivTip = ivTip;
    this.lineChartView = lineChartView;
    this.lyAddAlarm = lyAddAlarm;
    this.lyAlarmBubble = lyAlarmBubble;
    this.lyAverage = lyAverage;
    this.lyChart = lyChart;
    this.lyGuideBubble = lyGuideBubble;
    this.lyGuideMask = lyGuideMask;
    this.lyHistory = lyHistory;
    this.lyIndex = lyIndex;
    this.lyMax = lyMax;
    this.lyMin = lyMin;
    this.lyRecommend = lyRecommend;
    this.lyRecommendItemContainer = lyRecommendItemContainer;
    this.lyStatistics = lyStatistics;
    this.lyType = lyType;
    this.nativeView = nativeView;
    this.pieChartView = pieChartView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvAlarmDesc = tvAlarmDesc;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvAverage = tvAverage;
    this.tvDateRange = tvDateRange;
    this.tvDetail = tvDetail;
    this.tvDthDistribution = tvDthDistribution;
    this.tvDthTrends = tvDthTrends;
    this.tvEnergy = tvEnergy;
    this.tvHistory = tvHistory;
    this.tvHistoryViewMore = tvHistoryViewMore;
    this.tvHrType0 = tvHrType0;
    this.tvHrType1 = tvHrType1;
    this.tvHrType2 = tvHrType2;
    this.tvHrType3 = tvHrType3;
    this.tvHrv = tvHrv;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvPulse = tvPulse;
    this.tvStress = tvStress;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Traced through the overloads, this becomes inflateInternal(inflater,
   * fragment_heart_rate_detail, null, false, default component). The root view is therefore
   * created with no parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentHeartRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload does the real inflation for the attach variants. When attachToRoot is true the
   * inflated tree is added to root, and the binding is returned in both cases.
   */
  @Deprecated
  @NonNull
  public static FragmentHeartRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeartRateDetailBinding>inflateInternal(inflater, fitness.health.loseweight.R.layout.fragment_heart_rate_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHeartRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentHeartRateDetailBinding>inflateInternal(inflater, fitness.health.loseweight.R.layout.fragment_heart_rate_detail, null, false, component);
  }

  /**
   * Use this form when a parent is known, so the inflated root's layout parameters can be built
   * from that parent; it supplies the default component.
   */
  @NonNull
  public static FragmentHeartRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated, using the default component instead of an explicit
   * one.
   */
  public static FragmentHeartRateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeartRateDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from fragment_heart_rate_detail: the lookup uses that layout
    // id, and the result is cast to this type.
    return (FragmentHeartRateDetailBinding)bind(component, view, fitness.health.loseweight.R.layout.fragment_heart_rate_detail);
  }
}
