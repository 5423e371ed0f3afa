/*
 * Checks that the heart-rate helpers in HealthLevelUtils agree with each other on readings at and
 * inside the band edges. For each reading it compares the level-and-colour pair, the bare level,
 * the level and range texts, and the model chosen by level, and checks that the model's advice
 * arrays line up. A last test opens the level-tips dialog for blood pressure and reads the range
 * shown on one row.
 */
package com.welvavik.pressure.bp.ui.heartrate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.welvavik.pressure.bp.beans.HealthLevelModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.common.utils.HealthLevelUtils;
import com.welvavik.pressure.bp.ui.dialog.LevelTipsDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import fitness.health.loseweight.R;

// The level a manual entry shows on its result, computed as HeartRateResultActivity.bindViews does.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeartRateLevelTest {

    /**
     * Resource ids are passed in rather than strings: levelText and rangeText are resolved through
     * the application context before being compared with the helpers' strings, while the model's
     * getLevelText is compared as a raw id.
     */
    private void assertLevel(int bpm, int level, int levelText, int rangeText, int color) {
        Context context = RuntimeEnvironment.getApplication();
        Pair<Integer, Integer> levelColor = HealthLevelUtils.getHeartRateLevelColor(bpm);
        assertEquals(level, (int) levelColor.first);
        assertEquals(color, (int) levelColor.second);
        assertEquals(level, HealthLevelUtils.getHeartRateLevel(bpm));
        assertEquals(context.getString(levelText), HealthLevelUtils.getHeartRateLevelText(context, bpm));
        assertEquals(context.getString(rangeText), HealthLevelUtils.getHeartRateRange(context, bpm));
        // The model is looked up from the level that the pair returned, not from bpm, so a wrong
        // pair level also shows up as a wrong model.
        HealthLevelModel model = HealthLevelUtils.getHeartRateModel(levelColor.first);
        assertEquals(levelText, model.getLevelText());
        // the advice panel reads a title and a description for each advice line
        String[] titles = context.getResources().getStringArray(model.getAdviceTitleArr());
        // Only the lengths are compared, so a title array and a description array with the same
        // count pass even if their contents differ.
        assertEquals(titles.length, context.getResources().getStringArray(model.getAdviceDescArr()).length);
    }

    @Test
    public void belowSixtyIsSlow() {
        // 59 is the top of the slow band and 45 lies inside it; with 60 in the next test they pin
        // the boundary between level 0 and level 1.
        assertLevel(45, 0, R.string.hr_level_slow, R.string.hr_range_slow, R.color.color_hr_level_0);
        assertLevel(59, 0, R.string.hr_level_slow, R.string.hr_range_slow, R.color.color_hr_level_0);
    }

    @Test
    public void sixtyToHundredIsNormal() {
        // Both 60 and 100 must map to level 1, so the normal band includes both of its ends.
        assertLevel(60, 1, R.string.hr_level_normal, R.string.hr_range_normal, R.color.color_hr_level_1);
        assertLevel(100, 1, R.string.hr_level_normal, R.string.hr_range_normal, R.color.color_hr_level_1);
    }

    @Test
    public void aboveHundredIsFast() {
        // 101 is the first fast value, just past the inclusive 100 above.
        assertLevel(101, 2, R.string.hr_level_fast, R.string.hr_range_fast, R.color.color_hr_level_2);
        assertLevel(180, 2, R.string.hr_level_fast, R.string.hr_range_fast, R.color.color_hr_level_2);
    }

    @Test
    public void bloodPressureTipsGiveTheNormalRowTheBloodPressureRange() {
        // setup() moves the activity through create, start and resume, so its fragment manager can
        // commit the dialog.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LevelTipsDialogFragment.showLevelTips(activity.getSupportFragmentManager(), MainFunctionID.BLOOD_PRESSURE);
        // Runs the queued fragment transactions so the dialog is attached and has a view before
        // getFragments is read.
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ViewGroup tips = dialog.requireView().findViewById(R.id.ly_tips);
        // The child at index 1 of the tips container is the normal row; its range text must be the
        // blood-pressure normal range, not a heart-rate range.
        TextView normalRange = tips.getChildAt(1).findViewById(R.id.tv_range);
        assertEquals(activity.getString(R.string.bp_range_normal), normalRange.getText().toString());
    }
}
