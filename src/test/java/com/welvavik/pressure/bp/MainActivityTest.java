package com.welvavik.pressure.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.welvavik.pressure.bp.settings.NotiPermissionActivity;
import com.welvavik.pressure.bp.ui.heartrate.AddHeartRateActivity;
import com.welvavik.pressure.bp.ui.scan.ScanMainActivity;
import com.welvavik.pressure.bp.ui.setting.SettingFragment;
import com.welvavik.pressure.bp.ui.water.WaterActivity;
import com.welvavik.pressure.bp.ui.workout.WorkoutFragment;

import fitness.health.loseweight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void hostsTheTabsAndOpensEachEntry() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof WorkoutFragment);

        activity.findViewById(R.id.tab_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof SettingFragment);

        int[] entries = {R.id.entry_water, R.id.entry_heart_rate, R.id.entry_scan, R.id.entry_notification};
        Class<?>[] screens = {WaterActivity.class, AddHeartRateActivity.class, ScanMainActivity.class, NotiPermissionActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
