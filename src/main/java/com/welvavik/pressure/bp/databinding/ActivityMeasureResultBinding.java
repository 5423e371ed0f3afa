/*
 * Holds typed references to the views of the activity_measure_result layout and offers static
 * factories that produce a binding for it. Callers either inflate the layout through inflate(...),
 * which hands the resource id to ViewDataBinding.inflateInternal, or wrap an existing layout root
 * through bind(...), which hands it to ViewDataBinding's bind lookup; both paths cast the result
 * to this abstract type. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads that take one explicitly. Every field
 * is final and set once in the protected constructor, so a binding's view references never change
 * afterwards.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.welvavik.pressure.bp.widget.TabLayoutView;
import com.welvavik.pressure.bp.widget.WorkoutZoneProgressView;
import com.github.mikephil.charting.charts.LineChart;
import com.vellaria.ad.view.NativeView;

/**
 * Abstract, with only a protected constructor, so instances come from a concrete subclass obtained
 * through the static bind and inflate factories rather than from direct construction.
 */
public abstract class ActivityMeasureResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adviceContainerCondition;

  @NonNull
  public final LinearLayout adviceContainerHrv;

  /**
   * Declared as a plain View, so only the base View API (visibility, background, layout params) is
   * available through this reference without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout btnAllHistory;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCollageCondition;

  @NonNull
  public final ImageView btnCollageHrv;

  @NonNull
  public final CustomTextView btnDelete;

  @NonNull
  public final CustomTextView btnDone;

  @NonNull
  public final CustomTextView btnRewardCancelCondition;

  @NonNull
  public final LinearLayout btnRewardCondition;

  @NonNull
  public final LinearLayout btnRewardHrv;

  @NonNull
  public final CardView cvLevelCondition;

  @NonNull
  public final RecyclerView faqRecyclerView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * A ConstraintLayout Flow helper is a virtual layout: it draws nothing itself and only positions
   * the sibling views it references, so hiding it does not hide those views.
   */
  @NonNull
  public final Flow hrvFlow;

  /**
   * Typed as ProgressBar; any indeterminate or determinate mode comes from the layout, not from
   * this binding.
   */
  @NonNull
  public final ProgressBar intersLoadingCondition;

  @NonNull
  public final ImageView ivIconHeart;

  /**
   * The chart view from the MPAndroidChart library; data and axes must be configured on this
   * instance by whoever holds the binding.
   */
  @NonNull
  public final LineChart lineChartView;

  @NonNull
  public final RelativeLayout lyAddAlarm;

  @NonNull
  public final ConstraintLayout lyAdviceCondition;

  @NonNull
  public final ConstraintLayout lyAdviceHrv;

  @NonNull
  public final CardView lyAdviceHrvContainer;

  @NonNull
  public final LinearLayout lyBehind;

  @NonNull
  public final LinearLayout lyChart;

  @NonNull
  public final LinearLayout lyConditionTabEnergy;

  @NonNull
  public final LinearLayout lyConditionTabHrv;

  @NonNull
  public final LinearLayout lyConditionTabPulse;

  @NonNull
  public final ConstraintLayout lyData;

  @NonNull
  public final RelativeLayout lyEnergyValue;

  @NonNull
  public final LinearLayout lyHeaderCondition;

  @NonNull
  public final LinearLayout lyHeaderHrv;

  @NonNull
  public final LinearLayout lyHistory;

  @NonNull
  public final RelativeLayout lyHrvValue;

  @NonNull
  public final CardView lyLyAdviceConditionContainer;

  @NonNull
  public final FrameLayout lyMaskCondition;

  @NonNull
  public final FrameLayout lyMaskHrv;

  @NonNull
  public final LinearLayout lyRecommend;

  @NonNull
  public final LinearLayout lyRecommendItemContainer;

  @NonNull
  public final LinearLayout lyRecommendWorkout;

  @NonNull
  public final LinearLayout lyRewardIntersCondition;

  @NonNull
  public final ConstraintLayout lySummary;

  @NonNull
  public final LinearLayout lyTabContainer;

  @NonNull
  public final LinearLayout lyTagAnaerobic;

  @NonNull
  public final ConstraintLayout lyTagContainer;

  @NonNull
  public final LinearLayout lyTagFatBurning;

  @NonNull
  public final LinearLayout lyTagRest;

  @NonNull
  public final LinearLayout lyTagWarmUp;

  @NonNull
  public final RelativeLayout lyTitleBar;

  @NonNull
  public final LinearLayout lyUnlockButtonCondition;

  @NonNull
  public final LinearLayout lyUnlockButtonHrv;

  @NonNull
  public final ConstraintLayout lyUnlockCondition;

  @NonNull
  public final ConstraintLayout lyUnlockHrv;

  @NonNull
  public final RelativeLayout lyValueCondition;

  @NonNull
  public final RelativeLayout lyValueHrv;

  @NonNull
  public final RelativeLayout lyZoneValue;

  /**
   * The type comes from an external view package; this binding only stores the reference and does
   * not configure it.
   */
  @NonNull
  public final NativeView nativeView;

  @NonNull
  public final RecyclerView recommendWorkoutRecyclerView;

  /**
   * The NestedScrollView reference allows scrolling the page programmatically, for example with
   * scrollTo or smoothScrollTo.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A custom progress view from the app's widget package; its value handling lives in that class,
   * not here.
   */
  @NonNull
  public final WorkoutZoneProgressView statusProgressBar;

  /**
   * The two TabLayoutView fields share one type, so the compiler cannot tell them apart when they
   * are passed to the constructor.
   */
  @NonNull
  public final TabLayoutView tabLayoutCondition;

  @NonNull
  public final TabLayoutView tabLayoutHrv;

  @NonNull
  public final CustomTextView tvAlarmDesc;

  @NonNull
  public final CustomTextView tvAlarmTitle;

  @NonNull
  public final CustomTextView tvBehindLink;

  @NonNull
  public final CustomTextView tvConditionEnergy;

  @NonNull
  public final CustomTextView tvConditionHrv;

  @NonNull
  public final CustomTextView tvConditionPulse;

  @NonNull
  public final CustomTextView tvDescCondition;

  @NonNull
  public final CustomTextView tvDescHrv;

  @NonNull
  public final CustomTextView tvDthTrends;

  @NonNull
  public final CustomTextView tvEnergyTitle;

  @NonNull
  public final CustomTextView tvEnergyValue;

  @NonNull
  public final CustomTextView tvHistory;

  @NonNull
  public final CustomTextView tvHistoryViewMore;

  @NonNull
  public final CustomTextView tvHrvTitle;

  @NonNull
  public final CustomTextView tvHrvValue;

  @NonNull
  public final CustomTextView tvLevelCondition;

  @NonNull
  public final CustomTextView tvLevelHrv;

  @NonNull
  public final CustomTextView tvPulseValue;

  @NonNull
  public final CustomTextView tvPulseValueUnit;

  @NonNull
  public final CustomTextView tvRangeCondition;

  @NonNull
  public final CustomTextView tvRangeHrv;

  @NonNull
  public final CustomTextView tvRecommendTitle;

  @NonNull
  public final CustomTextView tvRewardIntersCondition;

  @NonNull
  public final CustomTextView tvSummaryTitle;

  @NonNull
  public final CustomTextView tvTagAnaerobic;

  @NonNull
  public final CustomTextView tvTagFatBurning;

  @NonNull
  public final CustomTextView tvTagRest;

  @NonNull
  public final CustomTextView tvTagWarmUp;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTitleFaqs;

  @NonNull
  public final CustomTextView tvUnitCondition;

  @NonNull
  public final CustomTextView tvUnitHrv;

  @NonNull
  public final CustomTextView tvValueCondition;

  @NonNull
  public final CustomTextView tvValueHrv;

  @NonNull
  public final CustomTextView tvWatchAdCondition;

  @NonNull
  public final CustomTextView tvWatchAdHrv;

  @NonNull
  public final CustomTextView tvZoneTitle;

  @NonNull
  public final CustomTextView tvZoneValue;

  /**
   * The three indicator references are plain View instances, so any state they show depends on
   * properties such as visibility or background set on them directly.
   */
  @NonNull
  public final View viewIndicatorEnergy;

  @NonNull
  public final View viewIndicatorHrv;

  @NonNull
  public final View viewIndicatorPulse;

  /**
   * The view parameters follow the fields in alphabetical order and must be passed positionally in
   * exactly that order; long runs share a type (for example dozens of CustomTextView in a row), so
   * swapping two arguments still compiles and silently wires a field to the wrong view.
   */
  protected ActivityMeasureResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adviceContainerCondition, LinearLayout adviceContainerHrv, View bgView,
      LinearLayout btnAllHistory, ImageView btnBack, ImageView btnCollageCondition,
      ImageView btnCollageHrv, CustomTextView btnDelete, CustomTextView btnDone,
      CustomTextView btnRewardCancelCondition, LinearLayout btnRewardCondition,
      LinearLayout btnRewardHrv, CardView cvLevelCondition, RecyclerView faqRecyclerView,
      RecyclerView historyRecyclerView, Flow hrvFlow, ProgressBar intersLoadingCondition,
      ImageView ivIconHeart, LineChart lineChartView, RelativeLayout lyAddAlarm,
      ConstraintLayout lyAdviceCondition, ConstraintLayout lyAdviceHrv, CardView lyAdviceHrvContainer,
      LinearLayout lyBehind, LinearLayout lyChart, LinearLayout lyConditionTabEnergy,
      LinearLayout lyConditionTabHrv, LinearLayout lyConditionTabPulse, ConstraintLayout lyData,
      RelativeLayout lyEnergyValue, LinearLayout lyHeaderCondition, LinearLayout lyHeaderHrv,
      LinearLayout lyHistory, RelativeLayout lyHrvValue, CardView lyLyAdviceConditionContainer,
      FrameLayout lyMaskCondition, FrameLayout lyMaskHrv, LinearLayout lyRecommend,
      LinearLayout lyRecommendItemContainer, LinearLayout lyRecommendWorkout,
      LinearLayout lyRewardIntersCondition, ConstraintLayout lySummary, LinearLayout lyTabContainer,
      LinearLayout lyTagAnaerobic, ConstraintLayout lyTagContainer, LinearLayout lyTagFatBurning,
      LinearLayout lyTagRest, LinearLayout lyTagWarmUp, RelativeLayout lyTitleBar,
      LinearLayout lyUnlockButtonCondition, LinearLayout lyUnlockButtonHrv,
      ConstraintLayout lyUnlockCondition, ConstraintLayout lyUnlockHrv,
      RelativeLayout lyValueCondition, RelativeLayout lyValueHrv, RelativeLayout lyZoneValue,
      NativeView nativeView, RecyclerView recommendWorkoutRecyclerView, NestedScrollView scrollView,
      WorkoutZoneProgressView statusProgressBar, TabLayoutView tabLayoutCondition,
      TabLayoutView tabLayoutHrv, CustomTextView tvAlarmDesc, CustomTextView tvAlarmTitle,
      CustomTextView tvBehindLink, CustomTextView tvConditionEnergy, CustomTextView tvConditionHrv,
      CustomTextView tvConditionPulse, CustomTextView tvDescCondition, CustomTextView tvDescHrv,
      CustomTextView tvDthTrends, CustomTextView tvEnergyTitle, CustomTextView tvEnergyValue,
      CustomTextView tvHistory, CustomTextView tvHistoryViewMore, CustomTextView tvHrvTitle,
      CustomTextView tvHrvValue, CustomTextView tvLevelCondition, CustomTextView tvLevelHrv,
      CustomTextView tvPulseValue, CustomTextView tvPulseValueUnit, CustomTextView tvRangeCondition,
      CustomTextView tvRangeHrv, CustomTextView tvRecommendTitle,
      CustomTextView tvRewardIntersCondition, CustomTextView tvSummaryTitle,
      CustomTextView tvTagAnaerobic, CustomTextView tvTagFatBurning, CustomTextView tvTagRest,
      CustomTextView tvTagWarmUp, CustomTextView tvTitle, CustomTextView tvTitleFaqs,
      CustomTextView tvUnitCondition, CustomTextView tvUnitHrv, CustomTextView tvValueCondition,
      CustomTextView tvValueHrv, CustomTextView tvWatchAdCondition, CustomTextView tvWatchAdHrv,
      CustomTextView tvZoneTitle, CustomTextView tvZoneValue, View viewIndicatorEnergy,
      View viewIndicatorHrv, View viewIndicatorPulse) {
    // Must run first because Java requires the superclass constructor before any field assignment;
    // ViewDataBinding uses _localFieldCount to size its tracking of observable local fields and
    // _root as the binding's root view.
    super(_bindingComponent, _root, _localFieldCount);
    // Every final field is assigned exactly once here; leaving one out would not compile, since
    // final fields must be definitely assigned in the constructor.
    this.adviceContainerCondition = adviceContainerCondition;
    this.adviceContainerHrv = adviceContainerHrv;
    this.bgView = bgView;
    this.btnAllHistory = btnAllHistory;
    this.btnBack = btnBack;
    this.btnCollageCondition = btnCollageCondition;
    this.btnCollageHrv = btnCollageHrv;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.btnRewardCancelCondition = btnRewardCancelCondition;
    this.btnRewardCondition = btnRewardCondition;
    this.btnRewardHrv = btnRewardHrv;
    this.cvLevelCondition = cvLevelCondition;
    this.faqRecyclerView = faqRecyclerView;
    this.historyRecyclerView = historyRecyclerView;
    this.hrvFlow = hrvFlow;
    this.intersLoadingCondition = intersLoadingCondition;
    this.ivIconHeart = ivIconHeart;
    this.lineChartView = lineChartView;
    this.lyAddAlarm = lyAddAlarm;
    this.lyAdviceCondition = lyAdviceCondition;
    this.lyAdviceHrv = lyAdviceHrv;
    this.lyAdviceHrvContainer = lyAdviceHrvContainer;
    this.lyBehind = lyBehind;
    this.lyChart = lyChart;
    this.lyConditionTabEnergy = lyConditionTabEnergy;
    this.lyConditionTabHrv = lyConditionTabHrv;
    this.lyConditionTabPulse = lyConditionTabPulse;
    this.lyData = lyData;
    this.lyEnergyValue = lyEnergyValue;
    this.lyHeaderCondition = lyHeaderCondition;
    this.lyHeaderHrv = lyHeaderHrv;
    this.lyHistory = lyHistory;
    this.lyHrvValue = lyHrvValue;
    this.lyLyAdviceConditionContainer = lyLyAdviceConditionContainer;
    this.lyMaskCondition = lyMaskCondition;
    this.lyMaskHrv = lyMaskHrv;
    this.lyRecommend = lyRecommend;
    this.lyRecommendItemContainer = lyRecommendItemContainer;
    this.lyRecommendWorkout = lyRecommendWorkout;
    this.lyRewardIntersCondition = lyRewardIntersCondition;
    this.lySummary = lySummary;
    this.lyTabContainer = lyTabContainer;
    this.lyTagAnaerobic = lyTagAnaerobic;
    this.lyTagContainer = lyTagContainer;
    this.lyTagFatBurning = lyTagFatBurning;
    this.lyTagRest = lyTagRest;
    this.lyTagWarmUp = lyTagWarmUp;
    this.lyTitleBar = lyTitleBar;
    this.lyUnlockButtonCondition = lyUnlockButtonCondition;
    this.lyUnlockButtonHrv = lyUnlockButtonHrv;
    this.lyUnlockCondition = lyUnlockCondition;
    this.lyUnlockHrv = lyUnlockHrv;
    this.lyValueCondition = lyValueCondition;
    this.lyValueHrv = lyValueHrv;
    this.lyZoneValue = lyZoneValue;
    this.nativeView = nativeView;
    this.recommendWorkoutRecyclerView = recommendWorkoutRecyclerView;
    this.scrollView = scrollView;
    this.statusProgressBar = statusProgressBar;
    this.tabLayoutCondition = tabLayoutCondition;
    this.tabLayoutHrv = tabLayoutHrv;
    this.tvAlarmDesc = tvAlarmDesc;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvBehindLink = tvBehindLink;
    this.tvConditionEnergy = tvConditionEnergy;
    this.tvConditionHrv = tvConditionHrv;
    this.tvConditionPulse = tvConditionPulse;
    this.tvDescCondition = tvDescCondition;
    this.tvDescHrv = tvDescHrv;
    this.tvDthTrends = tvDthTrends;
    this.tvEnergyTitle = tvEnergyTitle;
    this.tvEnergyValue = tvEnergyValue;
    this.tvHistory = tvHistory;
    this.tvHistoryViewMore = tvHistoryViewMore;
    this.tvHrvTitle = tvHrvTitle;
    this.tvHrvValue = tvHrvValue;
    this.tvLevelCondition = tvLevelCondition;
    this.tvLevelHrv = tvLevelHrv;
    this.tvPulseValue = tvPulseValue;
    this.tvPulseValueUnit = tvPulseValueUnit;
    this.tvRangeCondition = tvRangeCondition;
    this.tvRangeHrv = tvRangeHrv;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvRewardIntersCondition = tvRewardIntersCondition;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvTagAnaerobic = tvTagAnaerobic;
    this.tvTagFatBurning = tvTagFatBurning;
    this.tvTagRest = tvTagRest;
    this.tvTagWarmUp = tvTagWarmUp;
    this.tvTitle = tvTitle;
    this.tvTitleFaqs = tvTitleFaqs;
    this.tvUnitCondition = tvUnitCondition;
    this.tvUnitHrv = tvUnitHrv;
    this.tvValueCondition = tvValueCondition;
    this.tvValueHrv = tvValueHrv;
    this.tvWatchAdCondition = tvWatchAdCondition;
    this.tvWatchAdHrv = tvWatchAdHrv;
    this.tvZoneTitle = tvZoneTitle;
    this.tvZoneValue = tvZoneValue;
    this.viewIndicatorEnergy = viewIndicatorEnergy;
    this.viewIndicatorHrv = viewIndicatorHrv;
    this.viewIndicatorPulse = viewIndicatorPulse;
  }

  /**
   * Wraps a view that was already inflated from this layout, using whatever default component
   * DataBindingUtil currently holds, which is null unless one was set globally.
   */
  public static ActivityMeasureResultBinding bind(@NonNull View view) {
    // Delegates so the layout id and casting logic live in one place, the component-taking
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass an explicit binding component; the view must be the root of
   * activity_measure_result for the lookup to yield this binding type.
   */
  @Deprecated
  public static ActivityMeasureResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id comes from the R class of package fitness.health.loseweight rather than this
    // binding's own package, so that resource must exist there; ViewDataBinding's bind may return
    // a binding already attached to the view instead of creating a new one.
    return (ActivityMeasureResultBinding)bind(component, view, fitness.health.loseweight.R.layout.activity_measure_result);
  }

  /**
   * Inflates a fresh view tree with no parent, so the root gets no layout params from a container;
   * useful for setContentView, where the window supplies them.
   */
  @NonNull
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, reaching the overload that passes a null root and false
    // for attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use when a parent is available: with attachToRoot false the parent only supplies layout
   * params, with true the inflated tree is also added to it.
   */
  @NonNull
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so all inflation routes end in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The fully explicit inflate form; every other inflate overload ends up here or in the sibling
   * below with the same arguments apart from root and attachToRoot.
   */
  @Deprecated
  @NonNull
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the same layout id used by bind, so a binding created here and one
    // found later through bind on its root refer to the same layout; the cast is to this abstract
    // type, whatever concrete class is returned.
    return (ActivityMeasureResultBinding)inflateInternal(inflater, fitness.health.loseweight.R.layout.activity_measure_result, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false; kept for callers
   * supplying a component but no parent.
   */
  @Deprecated
  @NonNull
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null root with false means the returned binding's root is detached; the caller must
    // add it to a hierarchy or set it as content before it appears.
    return (ActivityMeasureResultBinding)inflateInternal(inflater, fitness.health.loseweight.R.layout.activity_measure_result, null, false, component);
  }
}
