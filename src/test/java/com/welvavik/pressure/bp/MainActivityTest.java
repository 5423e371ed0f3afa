/*
 * Drives the main screen under Robolectric: the workout tab shows first, the settings tab swaps in
 * its fragment, four entries each start their own screen, back opens an exit dialog whose buttons
 * either keep or close the activity, and measuring with the guide flag shows the guide before the
 * measuring fragment. The helpers read the fragment manager, by container id or by scanning for
 * the dialog, so each assertion sees what is attached at that moment.
 */
package com.welvavik.pressure.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.welvavik.pressure.bp.settings.NotiPermissionActivity;
import com.welvavik.pressure.bp.ui.dialog.ExitDialogFragment;
import com.welvavik.pressure.bp.ui.heartrate.AddHeartRateActivity;
import com.welvavik.pressure.bp.ui.measure.MeasureGuideFragment;
import com.welvavik.pressure.bp.ui.measure.MeasureHrActivity;
import com.welvavik.pressure.bp.ui.measure.MeasureHrFragment;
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
        // Draining the main looper runs any fragment change the click posted before the container
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof SettingFragment);

        // The two arrays pair by index, and the entry ids are looked up after the settings tab is
        // shown; each getNextStartedActivity call removes one started intent, so a click that
        // started nothing leaves null and fails on getComponent.
        int[] entries = {R.id.entry_water, R.id.entry_heart_rate, R.id.entry_scan, R.id.entry_notification};
        Class<?>[] screens = {WaterActivity.class, AddHeartRateActivity.class, ScanMainActivity.class, NotiPermissionActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        exitDialog(activity).requireView().findViewById(R.id.btn_cancel).performClick();
        // Draining the looper lets the dismissal finish, so the dialog leaves the fragment manager
        // and exitDialog returns null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(exitDialog(activity));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        exitDialog(activity).requireView().findViewById(R.id.btn_exit).performClick();
        // No idle runs here, so finishing has to happen within the exit click itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void measuringWithTheGuideShowsItFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent is taken from the main activity's started queue and used to build the
        // measuring screen, so the flag passed here reaches it as sent.
        MeasureHrActivity.start(main, true);
        Intent intent = shadowOf(main).getNextStartedActivity();
        MeasureHrActivity activity = Robolectric.buildActivity(MeasureHrActivity.class, intent).setup().get();
        Fragment guide = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(guide instanceof MeasureGuideFragment);

        guide.requireView().findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MeasureHrFragment);
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static ExitDialogFragment exitDialog(MainActivity activity) {
        // Returns the first attached ExitDialogFragment, or null once it has been dismissed and
        // removed.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExitDialogFragment) {
                return (ExitDialogFragment) fragment;
            }
        }
        return null;
    }
}
