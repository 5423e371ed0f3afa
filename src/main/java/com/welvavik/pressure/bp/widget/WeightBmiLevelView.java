/*
 * Shows one of eight BMI categories as a label, a range caption and an indicator view pinned under
 * that category's marker. Callers either pass a raw BMI to setBmi, which converts it to a level
 * index through HealthLevelUtils, or pass the index straight to setLevel. The binding is inflated
 * in the constructor before the first setLevel call, so every setter can assume the child views
 * exist. The info button opens a level tips dialog on whatever activity the App singleton reports
 * as current.
 */
package com.welvavik.pressure.bp.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.HealthLevelUtils;
import com.welvavik.pressure.bp.databinding.ViewWeightBmiLevelBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.LevelTipsDialogFragment;

import fitness.health.loseweight.R;

public class WeightBmiLevelView extends FrameLayout {

    /**
     * Inflated with this view as parent and attached to it, so the bound children live directly
     * inside this FrameLayout.
     */
    private ViewWeightBmiLevelBinding binding;

    public WeightBmiLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        binding = ViewWeightBmiLevelBinding.inflate((LayoutInflater) getContext().getSystemService(StringDecoder.decode("", "")), this, true);
        binding.infoButton.setOnClickListener(v -> WeightBmiLevelView.showLevelTips(v));
        // Draws level 0 right away so the label and indicator are never blank before data arrives.
        setLevel(0);
    }

    /**
     * Static and ignores the clicked view. Only an activity of type BaseActivity supplies the
     * fragment manager used for the dialog; for any other activity the click does nothing.
     */
    private static void showLevelTips(View view) {
        try {
            Activity activity = App.getInstance().getCurrentActivity();
            if (activity instanceof BaseActivity) {
                LevelTipsDialogFragment.showLevelTips(((BaseActivity) activity).getSupportFragmentManager(), MainFunctionID.WEIGHT_BMI);
            }
        } catch (Exception e) {
            // Any failure while showing the dialog is printed and swallowed, so a tap on the info
            // button cannot crash the screen.
            e.printStackTrace();
        }
    }

    public void setBmi(float bmi) {
        setLevel(HealthLevelUtils.getBmiLevel(bmi));
    }

    /**
     * Expects an index from 0 to 7, one per marker view view_bmi_level_0 to view_bmi_level_7.
     */
    public void setLevel(int level) {
        // These defaults equal case 0, so a level outside 0 to 7 matches no case and is displayed
        // as level 0.
        String text = getResources().getString(R.string.bmi_level_very_severely_underweight);
        String range = StringDecoder.decode("", "");
        int indicatorResId = R.id.view_bmi_level_0;

        switch (level) {
            case 0 : {
                text = getResources().getString(R.string.bmi_level_very_severely_underweight);
                range = StringDecoder.decode("", "");
                indicatorResId = R.id.view_bmi_level_0;
                break;
            }
            case 1 : {
                text = getResources().getString(R.string.bmi_level_severely_underweight);
                range = StringDecoder.decode("", "");
                indicatorResId = R.id.view_bmi_level_1;
                break;
            }
            case 2 : {
                text = getResources().getString(R.string.bmi_level_underweight);
                range = StringDecoder.decode("", "");
                indicatorResId = R.id.view_bmi_level_2;
                break;
            }
            case 3 : {
                text = getResources().getString(R.string.bmi_level_normal);
                range = StringDecoder.decode("", "");
                indicatorResId = R.id.view_bmi_level_3;
                break;
            }
            case 4 : {
                text = getResources().getString(R.string.bmi_level_overweight);
                range = StringDecoder.decode("", "");
                indicatorResId = R.id.view_bmi_level_4;
                break;
            }
            case 5 : {
                text = getResources().getString(R.string.bmi_level_obese_class1);
                range = StringDecoder.decode("", "");
                indicatorResId = R.id.view_bmi_level_5;
                break;
            }
            case 6 : {
                text = getResources().getString(R.string.bmi_level_obese_class2);
                range = StringDecoder.decode("", "");
                indicatorResId = R.id.view_bmi_level_6;
                break;
            }
            case 7 : {
                text = getResources().getString(R.string.bmi_level_obese_class3);
                range = StringDecoder.decode("", "");
                indicatorResId = R.id.view_bmi_level_7;
                break;
            }
        }

        binding.levelText.setText(text);
        binding.rangeText.setText(range);
        // The description is cleared on every call; no level sets it.
        binding.descriptionText.setText("");

        // The cast requires the indicator to sit inside a ConstraintLayout. Constraining both its
        // start and end to the same marker centres it horizontally over that marker.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.indicator.getLayoutParams();
        layoutParams.startToStart = indicatorResId;
        layoutParams.endToEnd = indicatorResId;
        // Setting the params back is what makes the layout re-run with the new constraints;
        // mutating the object alone does not request a layout.
        binding.indicator.setLayoutParams(layoutParams);
    }

}
