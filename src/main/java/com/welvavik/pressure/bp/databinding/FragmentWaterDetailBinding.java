/*
 * Declares the view fields of fragment_water_detail for the data binding library, which builds a
 * concrete subclass and supplies the views through the protected constructor. inflate and bind
 * both go through ViewDataBinding with the default DataBindingComponent and the
 * fragment_water_detail layout id. Callers therefore receive that subclass typed as this class.
 * The fields are final and filled once; this class adds no variables and no logic of its own.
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

import com.github.mikephil.charting.charts.BarChart;
import com.welvavik.pressure.bp.widget.CustomTextView;

import fitness.health.loseweight.R;

// Views of fragment_water_detail, named as WaterDetailFragment uses them; the parameters follow FragmentWaterDetailBindingImpl's order.
public abstract class FragmentWaterDetailBinding extends ViewDataBinding {
    /**
     * Held exactly as passed in; this class sets no chart data on it.
     */
    @NonNull public final BarChart barChart;
    /**
     * Typed as plain View, so only View methods are reachable without a cast. The same holds for
     * placeholderView and viewLine.
     */
    @NonNull public final View bgView;
    @NonNull public final LinearLayout btnRecord;
    @NonNull public final CustomTextView btnHistory;
    @NonNull public final ImageView btnBack;
    @NonNull public final LinearLayout btnPickDate;
    @NonNull public final ImageView btnSetAlarm;
    @NonNull public final ImageView progressView;
    @NonNull public final RelativeLayout btnAlarm;
    @NonNull public final ConstraintLayout alarmBubble;
    @NonNull public final LinearLayout lyAverage;
    @NonNull public final ConstraintLayout lyChart;
    @NonNull public final ConstraintLayout lyDetails;
    @NonNull public final View placeholderView;
    @NonNull public final LinearLayout lyHistory;
    @NonNull public final LinearLayout lyMax;
    @NonNull public final LinearLayout lyRecommend;
    @NonNull public final LinearLayout btnMode;
    @NonNull public final RecyclerView rvHistory;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final CustomTextView tvAlarmDesc;
    @NonNull public final CustomTextView tvAlarmTitle;
    @NonNull public final CustomTextView tvSummaryLabel;
    @NonNull public final CustomTextView tvSummaryValue;
    @NonNull public final CustomTextView tvChartUnit;
    @NonNull public final CustomTextView tvDateRange;
    @NonNull public final CustomTextView tvDetail;
    @NonNull public final CustomTextView tvTodayVolume;
    @NonNull public final CustomTextView tvTodayUnit;
    @NonNull public final CustomTextView tvTitle;
    @NonNull public final View viewLine;

    protected FragmentWaterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart barChart, View bgView,
            LinearLayout btnRecord, CustomTextView btnHistory, ImageView btnBack, LinearLayout btnPickDate, ImageView btnSetAlarm,
            ImageView progressView, RelativeLayout btnAlarm, ConstraintLayout alarmBubble, LinearLayout lyAverage, ConstraintLayout lyChart,
            ConstraintLayout lyDetails, View placeholderView, LinearLayout lyHistory, LinearLayout lyMax, LinearLayout lyRecommend,
            LinearLayout btnMode, RecyclerView rvHistory, NestedScrollView scrollView, CustomTextView tvAlarmDesc, CustomTextView tvAlarmTitle,
            CustomTextView tvSummaryLabel, CustomTextView tvSummaryValue, CustomTextView tvChartUnit, CustomTextView tvDateRange,
            CustomTextView tvDetail, CustomTextView tvTodayVolume, CustomTextView tvTodayUnit, CustomTextView tvTitle, View viewLine) {
        // The base constructor receives the binding component, the root, and the count of
        // observable local fields, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.bgView = bgView;
        this.btnRecord = btnRecord;
        this.btnHistory = btnHistory;
        this.btnBack = btnBack;
        this.btnPickDate = btnPickDate;
        this.btnSetAlarm = btnSetAlarm;
        this.progressView = progressView;
        this.btnAlarm = btnAlarm;
        this.alarmBubble = alarmBubble;
        this.lyAverage = lyAverage;
        this.lyChart = lyChart;
        this.lyDetails = lyDetails;
        this.placeholderView = placeholderView;
        this.lyHistory = lyHistory;
        this.lyMax = lyMax;
        this.lyRecommend = lyRecommend;
        this.btnMode = btnMode;
        this.rvHistory = rvHistory;
        this.scrollView = scrollView;
        this.tvAlarmDesc = tvAlarmDesc;
        this.tvAlarmTitle = tvAlarmTitle;
        this.tvSummaryLabel = tvSummaryLabel;
        this.tvSummaryValue = tvSummaryValue;
        this.tvChartUnit = tvChartUnit;
        this.tvDateRange = tvDateRange;
        this.tvDetail = tvDetail;
        this.tvTodayVolume = tvTodayVolume;
        this.tvTodayUnit = tvTodayUnit;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @NonNull
    public static FragmentWaterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates the layout and obtains the binding the data binding library
        // maps to this layout id. It uses the default component, so a component set through
        // DataBindingUtil.setDefaultComponent applies to every instance built here.
        return ViewDataBinding.<FragmentWaterDetailBinding>inflateInternal(inflater, R.layout.fragment_water_detail, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentWaterDetailBinding bind(@NonNull View view) {
        // The library call returns the base type, hence the cast. The cast relies on the library
        // building this class's subclass for the fragment_water_detail layout id.
        return (FragmentWaterDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_water_detail);
    }
}
