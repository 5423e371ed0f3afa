/*
 * Robolectric tests of SettingFragment, hosted in a bare FragmentActivity under TestApp. The first
 * test clicks the purchase row and then registers a billing callback to learn the outcome. It
 * checks that an error was reported and that the VIP state, the ads flag and both purchase rows
 * stay as an unpaid user sees them. The second test opens the export picker twice, reads the
 * labels of its two rows, and presses save first with the preselected row and then with the second
 * row. Saving fails inside the data layer with an IllegalArgumentException, so that exception's
 * stack trace shows which HealthRepository query the chosen kind led to.
 */
package com.welvavik.pressure.bp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.ad.manager.AdConfig;
import com.welvavik.pressure.bp.TestApp;
import com.welvavik.pressure.bp.billing.BillingManager;
import com.welvavik.pressure.bp.settings.SettingsManager;
import com.welvavik.pressure.bp.ui.dialog.TypeDialogPicker;

import fitness.health.loseweight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SettingFragmentTest {

    /**
     * commitNow adds the fragment synchronously, so its view exists when this returns; the idle
     * then runs whatever the fragment posted to the main looper while starting.
     */
    private SettingFragment open(FragmentActivity activity) {
        SettingFragment fragment = SettingFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void purchaseWithTheBillingStandInLeavesTheUserUnpaid() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingFragment fragment = open(activity);
        // Before any click the user is shown as unpaid: the purchase row is visible and the
        // purchased row is gone.
        View purchase = fragment.requireView().findViewById(R.id.item_purchase);
        View purchased = fragment.requireView().findViewById(R.id.item_purchased);
        assertEquals(View.VISIBLE, purchase.getVisibility());
        assertEquals(View.GONE, purchased.getVisibility());

        purchase.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The stand-in connected, found no product to sell and no purchase to restore.
        final boolean[] answer = new boolean[2];
        // Registering a callback also makes the manager refresh; the idle lets any result that the
        // refresh posts to the main looper arrive before the checks.
        BillingManager.getInstance().setCallbackAndRefresh(new BillingManager.BillingCallback() {
            @Override
            public void onPurchaseSuccess() {
                answer[0] = true;
            }

            @Override
            public void onPurchaseError() {
                answer[1] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(answer[0]);
        assertTrue(answer[1]);

        // The failed purchase must change nothing that reflects VIP status: the stored type, the
        // live value (0), the ads flag and the two rows.
        assertFalse(SettingsManager.hasVipType(activity));
        assertEquals(0, (int) SettingsManager.getInstance().liveData.getVipTypeData().getValue());
        assertFalse(AdConfig.adsDisabled);
        assertEquals(View.VISIBLE, purchase.getVisibility());
        assertEquals(View.GONE, purchased.getVisibility());
    }

    /**
     * Looks for the picker among the fragment's child fragments, so it is found only if it was
     * shown through the child fragment manager. The first TypeDialogPicker found is returned; if
     * there is none, the test fails.
     */
    private TypeDialogPicker openExportPicker(SettingFragment fragment) {
        fragment.requireView().findViewById(R.id.item_export).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof TypeDialogPicker) {
                return (TypeDialogPicker) child;
            }
        }
        throw new AssertionError("export picker not shown");
    }

    /**
     * Titles of the picker's first two rows, filled by exportThrough and read by the test after it
     * returns.
     */
    private String[] labels;

    /**
     * findViewHolderForAdapterPosition gives null for a row that isn't laid out, so this works
     * only after exportThrough has measured and laid out the list.
     */
    private static String label(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    private String exportThrough(TypeDialogPicker picker, int row) {
        View root = picker.requireView();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // Under Robolectric the list has no size until it is measured. A width of 1080 and a
        // height of up to 1920 leave room to bind both rows, so both view holders exist for label
        // and for the click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        labels = new String[]{label(list, 0), label(list, 1)};
        // A negative row keeps the picker's preselected row; any other value clicks that row
        // first.
        if (row >= 0) {
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        try {
            // The save click is expected to throw synchronously. fail throws an AssertionError,
            // which this catch doesn't take, so a save that succeeds fails the test.
            root.findViewById(R.id.btn_save).performClick();
            fail("the records were read without the app database");
        } catch (IllegalArgumentException e) {
            // Room refuses the app database, whose name is a hidden (empty) string; the stack shows which records were asked for.
            return Arrays.toString(e.getStackTrace());
        }
        // fail never returns, so this line only lets the method compile.
        return null;
    }

    @Test
    public void exportPickerReadsTheRecordsOfTheKindItNames() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingFragment fragment = open(activity);

        TypeDialogPicker picker = openExportPicker(fragment);
        RecyclerView list = picker.requireView().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The preselected row is Workout (6).
        String stack = exportThrough(picker, -1);
        assertEquals(activity.getString(R.string.workout), labels[0]);
        assertEquals(activity.getString(R.string.weight_bmi), labels[1]);
        // Each stack must name the query of the selected kind and not the other kind's query.
        assertTrue(stack, stack.contains("HealthRepository.getWorkouts"));
        assertFalse(stack, stack.contains("getBmiRecordsAll"));

        picker = openExportPicker(fragment);
        // The second row is Weight & BMI (3).
        stack = exportThrough(picker, 1);
        assertTrue(stack, stack.contains("HealthRepository.getBmiRecordsAll"));
        assertFalse(stack, stack.contains("getWorkouts"));
        // The exceptions from save leave the settings fragment with its view.
        assertNotNull(fragment.getView());
    }
}
