/*
 * Binds the views of the reports layout to typed, final fields, so calling code can reach each
 * chart, button and label without doing its own lookups. Callers either go through inflate, which
 * inflates the layout and hands its root to bind, or call bind directly on a view tree they
 * already hold. bind looks up every expected child by resource id in a fixed order and calls the
 * private constructor only when all of them are found. If any lookup fails, no binding is created
 * and a NullPointerException naming that id's resource is thrown instead, so a returned binding
 * never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.widget.CustomTextView;
import com.welvavik.pressure.bp.widget.WeightBmiBarView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import fitness.health.loseweight.R;

/**
 * Instances are immutable once built: every field is final, and the only constructor is private
 * and reached solely from bind, so a binding always reflects the tree it was bound to at that
 * moment.
 */
public final class FragmentReportsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and it is the same
     * object as the public root field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field below, this one holds the view found for its id exactly as found;
     * the binding registers no listeners, sets no text and changes no visibility on any of them.
     */
    @NonNull
    public final WeightBmiBarView bmiBar;

    @NonNull
    public final RelativeLayout btnBmi;

    @NonNull
    public final CustomTextView btnBmiAddRecord;

    @NonNull
    public final RelativeLayout btnFoodScanner;

    @NonNull
    public final RelativeLayout btnHeartRate;

    /**
     * The left and right calorie, duration and workout controls are plain ImageViews stored as
     * found; the binding gives them no behaviour, so clicks on them do nothing unless a listener
     * is set on the field.
     */
    @NonNull
    public final ImageView btnLeftCalories;

    @NonNull
    public final ImageView btnLeftDuration;

    @NonNull
    public final ImageView btnLeftWorkout;

    @NonNull
    public final CustomTextView btnMeasure;

    @NonNull
    public final ImageView btnRightCalories;

    @NonNull
    public final ImageView btnRightDuration;

    @NonNull
    public final ImageView btnRightWorkout;

    @NonNull
    public final RelativeLayout btnSetTargetWeight;

    @NonNull
    public final RelativeLayout btnWeight;

    @NonNull
    public final CustomTextView btnWeightAddRecord;

    @NonNull
    public final RelativeLayout btnWorkout;

    /**
     * Both bar charts are MPAndroidChart views held with no data, axes or styling; they render
     * whatever defaults the chart library uses until data is set through these fields.
     */
    @NonNull
    public final BarChart chartViewCalories;

    @NonNull
    public final BarChart chartViewDuration;

    @NonNull
    public final ImageView ivBpmTag;

    @NonNull
    public final ImageView ivEnergyTag;

    @NonNull
    public final ImageView ivHrvTag;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ImageView ivNoDataHr;

    @NonNull
    public final ImageView ivWeightEdit;

    /**
     * The two line charts, like the bar charts, are stored untouched, so any chart configuration
     * must be applied through these references after bind returns.
     */
    @NonNull
    public final LineChart lineChartViewHr;

    @NonNull
    public final LineChart lineChartViewWeight;

    @NonNull
    public final ConstraintLayout lyBmiDetail;

    @NonNull
    public final LinearLayout lyCaloriesBurned;

    @NonNull
    public final LinearLayout lyDuration;

    @NonNull
    public final FrameLayout lyNoDataHr;

    @NonNull
    public final FrameLayout lyTitle;

    @NonNull
    public final LinearLayout lyWorkouts;

    /**
     * Held with no adapter or layout manager attached, so the list draws nothing until both are
     * set on this field.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootView: bind fills both from the single view it was given, so changes made
     * through root and through getRoot act on one view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CustomTextView tvAvrCalories;

    @NonNull
    public final CustomTextView tvAvrDuration;

    @NonNull
    public final CustomTextView tvBmiLevel;

    @NonNull
    public final CustomTextView tvBmiRange;

    @NonNull
    public final CustomTextView tvBpm;

    @NonNull
    public final CustomTextView tvCalTitle;

    @NonNull
    public final CustomTextView tvCalories;

    @NonNull
    public final CustomTextView tvCurrentWeightDesc;

    @NonNull
    public final CustomTextView tvCurrentWeightValue;

    @NonNull
    public final CustomTextView tvDateCalories;

    @NonNull
    public final CustomTextView tvDateDuration;

    @NonNull
    public final CustomTextView tvDateHistory;

    @NonNull
    public final CustomTextView tvDuration;

    @NonNull
    public final CustomTextView tvDurationTitle;

    @NonNull
    public final CustomTextView tvEnergy;

    @NonNull
    public final CustomTextView tvHeartRate;

    @NonNull
    public final CustomTextView tvHrv;

    @NonNull
    public final CustomTextView tvNoDataHr;

    @NonNull
    public final CustomTextView tvTargetWeight;

    @NonNull
    public final CustomTextView tvTargetWeightDesc;

    @NonNull
    public final CustomTextView tvTargetWeightValue;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final CustomTextView tvWeightTitle;

    @NonNull
    public final CustomTextView tvWeightTitleUnit;

    @NonNull
    public final CustomTextView tvWorkouts;

    @NonNull
    public final FrameLayout viewColorBg;

    private FragmentReportsBinding(@NonNull ConstraintLayout rootView,
            @NonNull WeightBmiBarView bmiBar, @NonNull RelativeLayout btnBmi,
            @NonNull CustomTextView btnBmiAddRecord, @NonNull RelativeLayout btnFoodScanner,
            @NonNull RelativeLayout btnHeartRate, @NonNull ImageView btnLeftCalories,
            @NonNull ImageView btnLeftDuration, @NonNull ImageView btnLeftWorkout,
            @NonNull CustomTextView btnMeasure, @NonNull ImageView btnRightCalories,
            @NonNull ImageView btnRightDuration, @NonNull ImageView btnRightWorkout,
            @NonNull RelativeLayout btnSetTargetWeight, @NonNull RelativeLayout btnWeight,
            @NonNull CustomTextView btnWeightAddRecord, @NonNull RelativeLayout btnWorkout,
            @NonNull BarChart chartViewCalories, @NonNull BarChart chartViewDuration,
            @NonNull ImageView ivBpmTag, @NonNull ImageView ivEnergyTag, @NonNull ImageView ivHrvTag,
            @NonNull ImageView ivInfo, @NonNull ImageView ivNoDataHr, @NonNull ImageView ivWeightEdit,
            @NonNull LineChart lineChartViewHr, @NonNull LineChart lineChartViewWeight,
            @NonNull ConstraintLayout lyBmiDetail, @NonNull LinearLayout lyCaloriesBurned,
            @NonNull LinearLayout lyDuration, @NonNull FrameLayout lyNoDataHr,
            @NonNull FrameLayout lyTitle, @NonNull LinearLayout lyWorkouts,
            @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout root,
            @NonNull NestedScrollView scrollView, @NonNull CustomTextView tvAvrCalories,
            @NonNull CustomTextView tvAvrDuration, @NonNull CustomTextView tvBmiLevel,
            @NonNull CustomTextView tvBmiRange, @NonNull CustomTextView tvBpm,
            @NonNull CustomTextView tvCalTitle, @NonNull CustomTextView tvCalories,
            @NonNull CustomTextView tvCurrentWeightDesc, @NonNull CustomTextView tvCurrentWeightValue,
            @NonNull CustomTextView tvDateCalories, @NonNull CustomTextView tvDateDuration,
            @NonNull CustomTextView tvDateHistory, @NonNull CustomTextView tvDuration,
            @NonNull CustomTextView tvDurationTitle, @NonNull CustomTextView tvEnergy,
            @NonNull CustomTextView tvHeartRate, @NonNull CustomTextView tvHrv,
            @NonNull CustomTextView tvNoDataHr, @NonNull CustomTextView tvTargetWeight,
            @NonNull CustomTextView tvTargetWeightDesc, @NonNull CustomTextView tvTargetWeightValue,
            @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvWeightTitle,
            @NonNull CustomTextView tvWeightTitleUnit, @NonNull CustomTextView tvWorkouts,
            @NonNull FrameLayout viewColorBg) {
        this.rootView = rootView;
        this.bmiBar = bmiBar;
        this.btnBmi = btnBmi;
        this.btnBmiAddRecord = btnBmiAddRecord;
        this.btnFoodScanner = btnFoodScanner;
        this.btnHeartRate = btnHeartRate;
        this.btnLeftCalories = btnLeftCalories;
        this.btnLeftDuration = btnLeftDuration;
        this.btnLeftWorkout = btnLeftWorkout;
        this.btnMeasure = btnMeasure;
        this.btnRightCalories = btnRightCalories;
        this.btnRightDuration = btnRightDuration;
        this.btnRightWorkout = btnRightWorkout;
        this.btnSetTargetWeight = btnSetTargetWeight;
        this.btnWeight = btnWeight;
        this.btnWeightAddRecord = btnWeightAddRecord;
        this.btnWorkout = btnWorkout;
        this.chartViewCalories = chartViewCalories;
        this.chartViewDuration = chartViewDuration;
        this.ivBpmTag = ivBpmTag;
        this.ivEnergyTag = ivEnergyTag;
        this.ivHrvTag = ivHrvTag;
        this.ivInfo = ivInfo;
        this.ivNoDataHr = ivNoDataHr;
        this.ivWeightEdit = ivWeightEdit;
        this.lineChartViewHr = lineChartViewHr;
        this.lineChartViewWeight = lineChartViewWeight;
        this.lyBmiDetail = lyBmiDetail;
        this.lyCaloriesBurned = lyCaloriesBurned;
        this.lyDuration = lyDuration;
        this.lyNoDataHr = lyNoDataHr;
        this.lyTitle = lyTitle;
        this.lyWorkouts = lyWorkouts;
        this.recyclerView = recyclerView;
        this.root = root;
        this.scrollView = scrollView;
        this.tvAvrCalories = tvAvrCalories;
        this.tvAvrDuration = tvAvrDuration;
        this.tvBmiLevel = tvBmiLevel;
        this.tvBmiRange = tvBmiRange;
        this.tvBpm = tvBpm;
        this.tvCalTitle = tvCalTitle;
        this.tvCalories = tvCalories;
        this.tvCurrentWeightDesc = tvCurrentWeightDesc;
        this.tvCurrentWeightValue = tvCurrentWeightValue;
        this.tvDateCalories = tvDateCalories;
        this.tvDateDuration = tvDateDuration;
        this.tvDateHistory = tvDateHistory;
        this.tvDuration = tvDuration;
        this.tvDurationTitle = tvDurationTitle;
        this.tvEnergy = tvEnergy;
        this.tvHeartRate = tvHeartRate;
        this.tvHrv = tvHrv;
        this.tvNoDataHr = tvNoDataHr;
        this.tvTargetWeight = tvTargetWeight;
        this.tvTargetWeightDesc = tvTargetWeightDesc;
        this.tvTargetWeightValue = tvTargetWeightValue;
        this.tvTitle = tvTitle;
        this.tvWeightTitle = tvWeightTitle;
        this.tvWeightTitleUnit = tvWeightTitleUnit;
        this.tvWorkouts = tvWorkouts;
        this.viewColorBg = viewColorBg;
    }

    /**
     * Satisfies the ViewBinding contract by returning the outermost view of the bound tree, the
     * one originally passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the inflater then has no parent to build layout params from, so the
     * root's layout attributes in the XML are not applied until the root is added to a parent some
     * other way.
     */
    @NonNull
    public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, even when attachToParent is true, so the value
        // returned is the layout's own root rather than parent; passing parent still lets the
        // inflater create matching layout params for the root.
        View root = inflater.inflate(R.layout.fragment_reports, parent, false);
        // Attaching happens here instead of inside inflate; a null parent combined with
        // attachToParent true fails at addView with a NullPointerException after inflation has
        // already run.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout's own root in both cases, so its lookups start from the same
        // view whether or not the root was attached.
        return bind(root);
    }

    /**
     * Works on any view already inflated from fragment_reports and inflates nothing itself; the
     * view must be a ConstraintLayout whose descendants carry every id checked below.
     */
    @NonNull
    public static FragmentReportsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names exactly the view
        // that was not found and can be turned into a message.
        int id;
        // Labeled block: each failed lookup breaks out of it to the error path below, skipping the
        // constructor; control cannot fall off its end because its last statement returns.
        missingId: {
            // Each step sets id before searching, so the order of steps decides which missing view
            // is reported: if both bmi_bar and btn_bmi were absent, id still holds R.id.bmi_bar
            // when the break happens, and only that one is named.
            id = R.id.bmi_bar;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when nothing matches; if rootView were not a
            // ViewGroup, this first lookup would return null and bmi_bar would be reported.
            WeightBmiBarView bmiBar = ViewBindings.findChildViewById(rootView, id);
            if (bmiBar == null) {
                break missingId;
            }

            id = R.id.btn_bmi;
            // The result type is inferred from the variable, so a view that has this id but a
            // different class fails with a ClassCastException on assignment instead of taking the
            // missing-id path.
            RelativeLayout btnBmi = ViewBindings.findChildViewById(rootView, id);
            if (btnBmi == null) {
                break missingId;
            }

            id = R.id.btn_bmi_add_record;
            CustomTextView btnBmiAddRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnBmiAddRecord == null) {
                break missingId;
            }

            id = R.id.btn_food_scanner;
            RelativeLayout btnFoodScanner = ViewBindings.findChildViewById(rootView, id);
            if (btnFoodScanner == null) {
                break missingId;
            }

            id = R.id.btn_heart_rate;
            RelativeLayout btnHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (btnHeartRate == null) {
                break missingId;
            }

            id = R.id.btn_left_calories;
            ImageView btnLeftCalories = ViewBindings.findChildViewById(rootView, id);
            if (btnLeftCalories == null) {
                break missingId;
            }

            id = R.id.btn_left_duration;
            ImageView btnLeftDuration = ViewBindings.findChildViewById(rootView, id);
            if (btnLeftDuration == null) {
                break missingId;
            }

            id = R.id.btn_left_workout;
            ImageView btnLeftWorkout = ViewBindings.findChildViewById(rootView, id);
            if (btnLeftWorkout == null) {
                break missingId;
            }

            id = R.id.btn_measure;
            CustomTextView btnMeasure = ViewBindings.findChildViewById(rootView, id);
            if (btnMeasure == null) {
                break missingId;
            }

            id = R.id.btn_right_calories;
            ImageView btnRightCalories = ViewBindings.findChildViewById(rootView, id);
            if (btnRightCalories == null) {
                break missingId;
            }

            id = R.id.btn_right_duration;
            ImageView btnRightDuration = ViewBindings.findChildViewById(rootView, id);
            if (btnRightDuration == null) {
                break missingId;
            }

            id = R.id.btn_right_workout;
            ImageView btnRightWorkout = ViewBindings.findChildViewById(rootView, id);
            if (btnRightWorkout == null) {
                break missingId;
            }

            id = R.id.btn_set_target_weight;
            RelativeLayout btnSetTargetWeight = ViewBindings.findChildViewById(rootView, id);
            if (btnSetTargetWeight == null) {
                break missingId;
            }

            id = R.id.btn_weight;
            RelativeLayout btnWeight = ViewBindings.findChildViewById(rootView, id);
            if (btnWeight == null) {
                break missingId;
            }

            id = R.id.btn_weight_add_record;
            CustomTextView btnWeightAddRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnWeightAddRecord == null) {
                break missingId;
            }

            id = R.id.btn_workout;
            RelativeLayout btnWorkout = ViewBindings.findChildViewById(rootView, id);
            if (btnWorkout == null) {
                break missingId;
            }

            id = R.id.chart_view_calories;
            // Chart lookups follow the same set-id, search, break pattern; a missing chart stops
            // binding just as a missing label does, since no view is treated as optional.
            BarChart chartViewCalories = ViewBindings.findChildViewById(rootView, id);
            if (chartViewCalories == null) {
                break missingId;
            }

            id = R.id.chart_view_duration;
            BarChart chartViewDuration = ViewBindings.findChildViewById(rootView, id);
            if (chartViewDuration == null) {
                break missingId;
            }

            id = R.id.iv_bpm_tag;
            ImageView ivBpmTag = ViewBindings.findChildViewById(rootView, id);
            if (ivBpmTag == null) {
                break missingId;
            }

            id = R.id.iv_energy_tag;
            ImageView ivEnergyTag = ViewBindings.findChildViewById(rootView, id);
            if (ivEnergyTag == null) {
                break missingId;
            }

            id = R.id.iv_hrv_tag;
            ImageView ivHrvTag = ViewBindings.findChildViewById(rootView, id);
            if (ivHrvTag == null) {
                break missingId;
            }

            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.iv_no_data_hr;
            ImageView ivNoDataHr = ViewBindings.findChildViewById(rootView, id);
            if (ivNoDataHr == null) {
                break missingId;
            }

            id = R.id.iv_weight_edit;
            ImageView ivWeightEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivWeightEdit == null) {
                break missingId;
            }

            id = R.id.line_chart_view_hr;
            LineChart lineChartViewHr = ViewBindings.findChildViewById(rootView, id);
            if (lineChartViewHr == null) {
                break missingId;
            }

            id = R.id.line_chart_view_weight;
            LineChart lineChartViewWeight = ViewBindings.findChildViewById(rootView, id);
            if (lineChartViewWeight == null) {
                break missingId;
            }

            id = R.id.ly_bmi_detail;
            ConstraintLayout lyBmiDetail = ViewBindings.findChildViewById(rootView, id);
            if (lyBmiDetail == null) {
                break missingId;
            }

            id = R.id.ly_calories_burned;
            LinearLayout lyCaloriesBurned = ViewBindings.findChildViewById(rootView, id);
            if (lyCaloriesBurned == null) {
                break missingId;
            }

            id = R.id.ly_duration;
            LinearLayout lyDuration = ViewBindings.findChildViewById(rootView, id);
            if (lyDuration == null) {
                break missingId;
            }

            id = R.id.ly_no_data_hr;
            FrameLayout lyNoDataHr = ViewBindings.findChildViewById(rootView, id);
            if (lyNoDataHr == null) {
                break missingId;
            }

            id = R.id.ly_title;
            FrameLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }

            id = R.id.ly_workouts;
            LinearLayout lyWorkouts = ViewBindings.findChildViewById(rootView, id);
            if (lyWorkouts == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // Last lookup before the root is handled; everything above it has already been checked
            // for null.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is not looked up but cast directly; if the view passed to bind is not a
            // ConstraintLayout, this throws a ClassCastException before the remaining lookups run,
            // not the NullPointerException used for missing ids.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // Written with the fully qualified name of the same R class imported above, so it
            // resolves to the same id table as every other lookup.
            id = fitness.health.loseweight.R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The remaining lookups are text labels, all CustomTextView, each following the same
            // set-id, search, break sequence, so adding a label means adding one more such step
            // and a matching constructor argument.
            id = R.id.tv_avr_calories;
            CustomTextView tvAvrCalories = ViewBindings.findChildViewById(rootView, id);
            if (tvAvrCalories == null) {
                break missingId;
            }

            id = R.id.tv_avr_duration;
            CustomTextView tvAvrDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvAvrDuration == null) {
                break missingId;
            }

            id = R.id.tv_bmi_level;
            CustomTextView tvBmiLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvBmiLevel == null) {
                break missingId;
            }

            id = R.id.tv_bmi_range;
            CustomTextView tvBmiRange = ViewBindings.findChildViewById(rootView, id);
            if (tvBmiRange == null) {
                break missingId;
            }

            id = R.id.tv_bpm;
            CustomTextView tvBpm = ViewBindings.findChildViewById(rootView, id);
            if (tvBpm == null) {
                break missingId;
            }

            id = R.id.tv_cal_title;
            CustomTextView tvCalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCalTitle == null) {
                break missingId;
            }

            id = R.id.tv_calories;
            CustomTextView tvCalories = ViewBindings.findChildViewById(rootView, id);
            if (tvCalories == null) {
                break missingId;
            }

            id = R.id.tv_current_weight_desc;
            CustomTextView tvCurrentWeightDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentWeightDesc == null) {
                break missingId;
            }

            id = R.id.tv_current_weight_value;
            CustomTextView tvCurrentWeightValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentWeightValue == null) {
                break missingId;
            }

            id = R.id.tv_date_calories;
            CustomTextView tvDateCalories = ViewBindings.findChildViewById(rootView, id);
            if (tvDateCalories == null) {
                break missingId;
            }

            id = R.id.tv_date_duration;
            CustomTextView tvDateDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDateDuration == null) {
                break missingId;
            }

            id = R.id.tv_date_history;
            CustomTextView tvDateHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvDateHistory == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            CustomTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_duration_title;
            CustomTextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationTitle == null) {
                break missingId;
            }

            id = R.id.tv_energy;
            CustomTextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
            if (tvEnergy == null) {
                break missingId;
            }

            id = R.id.tv_heart_rate;
            CustomTextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRate == null) {
                break missingId;
            }

            id = R.id.tv_hrv;
            CustomTextView tvHrv = ViewBindings.findChildViewById(rootView, id);
            if (tvHrv == null) {
                break missingId;
            }

            id = R.id.tv_no_data_hr;
            CustomTextView tvNoDataHr = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataHr == null) {
                break missingId;
            }

            id = R.id.tv_target_weight;
            CustomTextView tvTargetWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetWeight == null) {
                break missingId;
            }

            id = R.id.tv_target_weight_desc;
            CustomTextView tvTargetWeightDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetWeightDesc == null) {
                break missingId;
            }

            id = R.id.tv_target_weight_value;
            CustomTextView tvTargetWeightValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetWeightValue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_weight_title;
            CustomTextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightTitle == null) {
                break missingId;
            }

            id = R.id.tv_weight_title_unit;
            CustomTextView tvWeightTitleUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightTitleUnit == null) {
                break missingId;
            }

            id = R.id.tv_workouts;
            CustomTextView tvWorkouts = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkouts == null) {
                break missingId;
            }

            // Final lookup; passing its check means every view the binding needs was found under
            // rootView.
            id = R.id.view_color_bg;
            FrameLayout viewColorBg = ViewBindings.findChildViewById(rootView, id);
            if (viewColorBg == null) {
                break missingId;
            }

            // All views found: the constructor receives them in field declaration order, with
            // rootView cast again for the private field, so rootView and root end up as the same
            // object.
            return new FragmentReportsBinding((ConstraintLayout) rootView, bmiBar, btnBmi,
                    btnBmiAddRecord, btnFoodScanner, btnHeartRate, btnLeftCalories, btnLeftDuration,
                    btnLeftWorkout, btnMeasure, btnRightCalories, btnRightDuration, btnRightWorkout,
                    btnSetTargetWeight, btnWeight, btnWeightAddRecord, btnWorkout, chartViewCalories,
                    chartViewDuration, ivBpmTag, ivEnergyTag, ivHrvTag, ivInfo, ivNoDataHr,
                    ivWeightEdit, lineChartViewHr, lineChartViewWeight, lyBmiDetail,
                    lyCaloriesBurned, lyDuration, lyNoDataHr, lyTitle, lyWorkouts, recyclerView,
                    root, scrollView, tvAvrCalories, tvAvrDuration, tvBmiLevel, tvBmiRange, tvBpm,
                    tvCalTitle, tvCalories, tvCurrentWeightDesc, tvCurrentWeightValue,
                    tvDateCalories, tvDateDuration, tvDateHistory, tvDuration, tvDurationTitle,
                    tvEnergy, tvHeartRate, tvHrv, tvNoDataHr, tvTargetWeight, tvTargetWeightDesc,
                    tvTargetWeightValue, tvTitle, tvWeightTitle, tvWeightTitleUnit, tvWorkouts,
                    viewColorBg);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // package:type/name form, so the message identifies the missing view by name rather than
        // by number.
        String resourceName = rootView.getResources().getResourceName(id);
        // The decoded prefix is joined in front of that resource name to form the exception
        // message.
        String missingId = StringDecoder.decode("", "")
                .concat(resourceName);
        // Thrown as a NullPointerException, so a layout that lacks any expected view fails at bind
        // time, instead of handing back a binding with a null field that would fail later at its
        // first use.
        throw new NullPointerException(missingId);
    }
}
