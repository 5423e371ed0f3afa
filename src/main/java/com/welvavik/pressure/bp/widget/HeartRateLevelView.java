/*
 * Shows a heart-rate level card. setLevel picks the level name, range and description strings for
 * level 0, 1 or 2, and moves an indicator under the matching segment by changing its constraints.
 * setHeartRate first turns a bpm value into a level through HealthLevelUtils. Tapping the tips
 * view opens a heart-rate LevelTipsDialogFragment on the app's current activity when that activity
 * is a BaseActivity. The card shows level 0 right after inflation.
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
import com.welvavik.pressure.bp.databinding.ViewHeartRateLevelBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.LevelTipsDialogFragment;

import fitness.health.loseweight.R;

public class HeartRateLevelView extends FrameLayout {
    private ViewHeartRateLevelBinding binding;

    public HeartRateLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The inflater is fetched as a system service from the view's context, and the binding
        // inflates its layout into this FrameLayout.
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(StringDecoder.decode("", ""));
        binding = ViewHeartRateLevelBinding.inflate(layoutInflater, this, true);
        // The handler is static and reaches the fragment manager through the app's current
        // activity, not through this view's context.
        binding.tipsView.setOnClickListener(HeartRateLevelView::onTipsClicked);
        setLevel(0);
    }

    /**
     * Shows nothing when the current activity is null or not a BaseActivity; any exception is
     * printed and swallowed.
     */
    private static void onTipsClicked(View view) {
        try {
            Activity activity = App.getInstance().getCurrentActivity();
            if (activity instanceof BaseActivity) {
                LevelTipsDialogFragment.showLevelTips(((BaseActivity)activity).getSupportFragmentManager(), MainFunctionID.HEART_RATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHeartRate(int heartRate) {
        setLevel(HealthLevelUtils.getHeartRateLevel(heartRate));
    }

    /**
     * The defaults before the switch equal case 0, so a level outside 0 to 2, such as 5, shows the
     * slow-level texts and indicator position.
     */
    public void setLevel(int level) {
        String levelText = getResources().getString(R.string.hr_level_slow);
        String range = getResources().getString(R.string.hr_range_slow);
        String desc = getResources().getString(R.string.hr_desc_slow);
        int id = R.id.view_hr_level_0;
        switch (level) {
            case 0:
                levelText = getResources().getString(R.string.hr_level_slow);
                range = getResources().getString(R.string.hr_range_slow);
                desc = getResources().getString(R.string.hr_desc_slow);
                id = R.id.view_hr_level_0;
                break;
            case 1:
                levelText = getResources().getString(R.string.hr_level_normal);
                range = getResources().getString(R.string.hr_range_normal);
                desc = getResources().getString(R.string.hr_desc_normal);
                id = R.id.view_hr_level_1;
                break;
            case 2:
                levelText = getResources().getString(R.string.hr_level_fast);
                range = getResources().getString(R.string.hr_range_fast);
                desc = getResources().getString(R.string.hr_desc_fast);
                id = R.id.view_hr_level_2;
                break;
        }
        binding.levelText.setText(levelText);
        binding.rangeText.setText(range);
        binding.descText.setText(desc);

        // move the level indicator under the matching level segment
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.levelIndicator.getLayoutParams();
        params.startToStart = id;
        params.endToEnd = id;
        binding.levelIndicator.setLayoutParams(params);
    }
}
