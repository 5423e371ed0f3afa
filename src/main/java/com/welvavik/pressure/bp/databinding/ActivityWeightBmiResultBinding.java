/*
 * Abstract data-binding base for the BMI result layout. It declares eighteen views, including a
 * bar chart, a flow layout for tags, a level view and a native ad view. A subclass fills them
 * through the protected constructor. The static inflate and bind methods go through
 * ViewDataBinding with R.layout.activity_weight_bmi_result and the default component.
 */
package com.welvavik.pressure.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.BarChart;
import com.nex3z.flowlayout.FlowLayout;
import com.vellaria.ad.view.NativeView;
import com.welvavik.pressure.bp.widget.WeightBmiLevelView;

import fitness.health.loseweight.R;

// Views of activity_weight_bmi_result (BMI result screen).
public abstract class ActivityWeightBmiResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView bmiText;
    @NonNull
    public final TextView weightText;
    @NonNull
    public final TextView heightText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final ImageView levelTipsButton;
    @NonNull
    public final TextView levelRangeText;
    @NonNull
    public final WeightBmiLevelView bmiLevelView;
    @NonNull
    public final TextView healthyWeightText;
    @NonNull
    public final FlowLayout tagContainer;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final LinearLayout extraView;
    @NonNull
    public final BarChart bmiChart;
    @NonNull
    public final TextView historyButton;
    @NonNull
    public final NativeView adView;

    /**
     * _localFieldCount tells the base how many observable fields the subclass tracks. The view
     * arguments arrive in field declaration order and are stored as given.
     */
    protected ActivityWeightBmiResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ImageView deleteButton, ImageView closeButton, TextView timeText, TextView bmiText, TextView weightText, TextView heightText, TextView levelText, ImageView levelTipsButton, TextView levelRangeText, WeightBmiLevelView bmiLevelView, TextView healthyWeightText, FlowLayout tagContainer, TextView descriptionText, LinearLayout extraView, BarChart bmiChart, TextView historyButton, NativeView adView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.closeButton = closeButton;
        this.timeText = timeText;
        this.bmiText = bmiText;
        this.weightText = weightText;
        this.heightText = heightText;
        this.levelText = levelText;
        this.levelTipsButton = levelTipsButton;
        this.levelRangeText = levelRangeText;
        this.bmiLevelView = bmiLevelView;
        this.healthyWeightText = healthyWeightText;
        this.tagContainer = tagContainer;
        this.descriptionText = descriptionText;
        this.extraView = extraView;
        this.bmiChart = bmiChart;
        this.historyButton = historyButton;
        this.adView = adView;
    }

    @NonNull
    public static ActivityWeightBmiResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates the layout and builds the binding registered for it. The attach
        // flag goes straight to the library, so parent must be non-null when it is true.
        return ViewDataBinding.<ActivityWeightBmiResultBinding>inflateInternal(inflater, R.layout.activity_weight_bmi_result, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeightBmiResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: a null parent and no attach, so the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    public static ActivityWeightBmiResultBinding bind(@NonNull View view) {
        // Looks up the binding registered for this layout and casts it. The view should come from
        // activity_weight_bmi_result, or the lookup will not yield this type.
        return (ActivityWeightBmiResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_weight_bmi_result);
    }
}
