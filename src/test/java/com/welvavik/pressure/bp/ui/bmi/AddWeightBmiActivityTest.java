/*
 * Opens the weight and BMI entry screen with a 70 kg, 170 cm record and a flag for whether it was
 * reached from the history list. The first test picks one weight per BMI band, checks the level
 * text, saves and reads the screen's record field; the second changes the height and checks that a
 * save from the history list finishes without starting the result screen.
 */
package com.welvavik.pressure.bp.ui.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.common.utils.HealthLevelUtils;

import fitness.health.loseweight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddWeightBmiActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private AddWeightBmiActivity open(boolean fromHistory) {
        Intent intent = new Intent(app, AddWeightBmiActivity.class)
                .putExtra(AddWeightBmiActivity.EXTRA_RECORD, new BmiRecordModel(70f, 170f))
                .putExtra(AddWeightBmiActivity.EXTRA_FROM_HISTORY, fromHistory);
        return Robolectric.buildActivity(AddWeightBmiActivity.class, intent).setup().get();
    }

    @Test
    public void savedRecordGetsTheLevelTheBmiThresholdsGive() {
        // At 170 cm these weights give BMI 13.8, 16.6, 18.0, 22.5, 27.7, 32.9, 38.1, 41.5: one in each band of
        // the thresholds 16, 17, 18.5, 25, 30, 35 and 40.
        float[] weights = {40f, 48f, 52f, 65f, 80f, 95f, 110f, 120f};
        int[] names = {R.string.bmi_level_very_severely_underweight, R.string.bmi_level_severely_underweight,
                R.string.bmi_level_underweight, R.string.bmi_level_normal, R.string.bmi_level_overweight,
                R.string.bmi_level_obese_class1, R.string.bmi_level_obese_class2, R.string.bmi_level_obese_class3};
        // The loop index is the expected level and indexes both arrays, and each round opens a new
        // screen so no selection carries over; for example 52 kg gives 52 / 1.7 / 1.7 ≈ 17.99,
        // between 17 and 18.5, so level 2 and the underweight name.
        for (int level = 0; level < weights.length; level++) {
            AddWeightBmiActivity screen = open(false);
            screen.onWeightSelected(weights[level], 0);
            assertEquals(app.getString(names[level]), ((TextView) screen.findViewById(R.id.tv_level)).getText().toString());

            screen.findViewById(R.id.btn_save).performClick();

            BmiRecordModel saved = screen.record;
            assertEquals(weights[level], saved.getWeight(), 0.001f);
            assertEquals(170f, saved.getHeight(), 0.001f);
            // BMI is weight in kilograms over height in metres squared, matched within 0.01.
            assertEquals(weights[level] / 1.7f / 1.7f, saved.getBmi(), 0.01f);
            assertEquals(level, HealthLevelUtils.getBmiLevel(saved.getBmi()));
            assertTrue(screen.isFinishing());
            // A save not started from history both finishes the screen and opens
            // WeightBmiResultActivity.
            Intent result = shadowOf(screen).getNextStartedActivity();
            assertEquals(WeightBmiResultActivity.class.getName(), result.getComponent().getClassName());
        }
    }

    @Test
    public void addingFromTheHistoryListReturnsToIt() {
        AddWeightBmiActivity screen = open(true);
        screen.onHeightChanged(180f);
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals(180f, screen.record.getHeight(), 0.001f);
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
