/*
 * Declares typed references to the views of the activity_heart_rate_result layout as an abstract
 * ViewDataBinding, and leaves the binding work to a concrete subclass. All thirty-five view fields
 * are final and set once in the protected constructor, so a binding points at the same views for
 * its whole life. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.activity_heart_rate_result, and an existing view is bound through bind. Both paths fill
 * in the default component from DataBindingUtil when the caller gives none, then cast the result
 * to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvavik.pressure.bp.widget.CustomTextView;
import com.welvavik.pressure.bp.widget.HeartRateBarView;
import com.github.mikephil.charting.charts.BarChart;
import com.vellaria.ad.view.NativeView;
import com.nex3z.flowlayout.FlowLayout;

import fitness.health.loseweight.R;

public abstract class ActivityHeartRateResultBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adviceContainer;
    /**
     * A BarChart from the MPAndroidChart library; nothing in this class sets its data or styling.
     */
    @NonNull
    public final BarChart barChartView;
    /**
     * Typed only as View, so callers get no widget-specific methods through this field.
     */
    @NonNull
    public final View bgView;
    /**
     * Although named as buttons, the btn fields are CustomTextView, ImageView, FrameLayout or
     * LinearLayout instances. Clicks on them are handled through listeners on plain views.
     */
    @NonNull
    public final CustomTextView btnAllHistory;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final FrameLayout btnCollage;
    @NonNull
    public final CustomTextView btnDelete;
    @NonNull
    public final CustomTextView btnDone;
    @NonNull
    public final LinearLayout btnReward;
    @NonNull
    public final CustomTextView btnRewardCancel;
    /**
     * FlowLayout from the nex3z library, a ViewGroup that wraps its children onto new rows when a
     * row runs out of width.
     */
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final HeartRateBarView hrBar;
    @NonNull
    public final ProgressBar intersLoading;
    @NonNull
    public final ImageView ivAdvice;
    @NonNull
    public final ImageView ivCollage;
    @NonNull
    public final ImageView ivInfo;
    /**
     * A CardView, unlike the other ly fields, which are plain layout containers.
     */
    @NonNull
    public final CardView lyAdvice;
    @NonNull
    public final ConstraintLayout lyChart;
    @NonNull
    public final FrameLayout lyMask;
    @NonNull
    public final LinearLayout lyRecommend;
    @NonNull
    public final ConstraintLayout lyResult;
    @NonNull
    public final LinearLayout lyRewardInters;
    @NonNull
    public final ConstraintLayout lySummary;
    @NonNull
    public final RelativeLayout lyTitleBar;
    @NonNull
    public final LinearLayout lyUnlock;
    @NonNull
    public final NativeView nativeView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final CustomTextView tvLevel;
    @NonNull
    public final CustomTextView tvPulse;
    @NonNull
    public final CustomTextView tvRange;
    @NonNull
    public final CustomTextView tvResultDesc;
    @NonNull
    public final CustomTextView tvRewardInters;
    @NonNull
    public final CustomTextView tvTime;
    @NonNull
    public final CustomTextView tvTitle;
    @NonNull
    public final CustomTextView tvUnit;

    /**
     * Arguments must arrive in the declared order. Twelve of them are CustomTextView and four are
     * ImageView, so a swapped pair would still compile but would bind the wrong view.
     * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding.
     */
    protected ActivityHeartRateResultBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout adviceContainer, BarChart barChartView, View bgView,
        CustomTextView btnAllHistory, ImageView btnBack, FrameLayout btnCollage,
        CustomTextView btnDelete, CustomTextView btnDone, LinearLayout btnReward,
        CustomTextView btnRewardCancel, FlowLayout flowLayout, HeartRateBarView hrBar,
        ProgressBar intersLoading, ImageView ivAdvice, ImageView ivCollage, ImageView ivInfo,
        CardView lyAdvice, ConstraintLayout lyChart, FrameLayout lyMask, LinearLayout lyRecommend,
        ConstraintLayout lyResult, LinearLayout lyRewardInters, ConstraintLayout lySummary,
        RelativeLayout lyTitleBar, LinearLayout lyUnlock, NativeView nativeView,
        NestedScrollView scrollView, CustomTextView tvLevel, CustomTextView tvPulse,
        CustomTextView tvRange, CustomTextView tvResultDesc, CustomTextView tvRewardInters,
        CustomTextView tvTime, CustomTextView tvTitle, CustomTextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adviceContainer = adviceContainer;
        this.barChartView = barChartView;
        this.bgView = bgView;
        this.btnAllHistory = btnAllHistory;
        this.btnBack = btnBack;
        this.btnCollage = btnCollage;
        this.btnDelete = btnDelete;
        this.btnDone = btnDone;
        this.btnReward = btnReward;
        this.btnRewardCancel = btnRewardCancel;
        this.flowLayout = flowLayout;
        this.hrBar = hrBar;
        this.intersLoading = intersLoading;
        this.ivAdvice = ivAdvice;
        this.ivCollage = ivCollage;
        this.ivInfo = ivInfo;
        this.lyAdvice = lyAdvice;
        this.lyChart = lyChart;
        this.lyMask = lyMask;
        this.lyRecommend = lyRecommend;
        this.lyResult = lyResult;
        this.lyRewardInters = lyRewardInters;
        this.lySummary = lySummary;
        this.lyTitleBar = lyTitleBar;
        this.lyUnlock = lyUnlock;
        this.nativeView = nativeView;
        this.scrollView = scrollView;
        this.tvLevel = tvLevel;
        this.tvPulse = tvPulse;
        this.tvRange = tvRange;
        this.tvResultDesc = tvResultDesc;
        this.tvRewardInters = tvRewardInters;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
    }

    @NonNull
    public static ActivityHeartRateResultBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when
        // none was set.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHeartRateResultBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root gives the inflated layout its layout params, even when attachToRoot is
        // false.
        return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHeartRateResultBinding inflateLayoutWithRootAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding object for that layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_heart_rate_result, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityHeartRateResultBinding inflateLayoutWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the returned binding's root is a detached view with no
        // parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_heart_rate_result, null, false, component);
    }

    public static ActivityHeartRateResultBinding bindView(@NonNull View view) {
        // The view must already hold the activity_heart_rate_result layout, because the binding is
        // requested for that layout id.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHeartRateResultBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes that bind returns an ActivityHeartRateResultBinding subtype for this
        // layout id; any other result throws ClassCastException.
        return (ActivityHeartRateResultBinding)bind(component, view, R.layout.activity_heart_rate_result);
    }
}
