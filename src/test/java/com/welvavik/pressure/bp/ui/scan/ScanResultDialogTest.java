/*
 * Robolectric tests of the scan screens. The first test reads the first product from the
 * products.json test resource with Gson and shows ScanResultDialog for it in a bare
 * FragmentActivity. It checks the texts, the card colors of four nutrient levels and the hidden
 * ingredient tags, then clicks close and checks that the dismiss callback ran. The second test
 * inflates the scanner's binding and checks that two views start hidden. Each step that posts work
 * is followed by idling the main looper, because in its default paused mode Robolectric keeps
 * queued main-thread tasks until then.
 */
package com.welvavik.pressure.bp.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.databinding.FragmentScanBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import fitness.health.loseweight.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanResultDialogTest {

    /**
     * A missing id gives a NullPointerException and a view of another type gives a
     * ClassCastException; either one fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Gives the color a CardView shows in its default state, taken from its background
     * ColorStateList, so it can be compared with a resolved color resource.
     */
    private static int cardColor(View root, int id) {
        return ((CardView) root.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void showsTheProductWithItsLevelsAndReportsDismiss() throws Exception {
        FoodBean food;
        // If the resource is absent, the stream is null and the reader's constructor throws.
        // Try-with-resources closes the reader after Gson has parsed the whole array.
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/scan/products.json"), StandardCharsets.UTF_8)) {
            food = new Gson().fromJson(in, FoodBean[].class)[0];
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array, so that the lambda, which can't assign a captured local, can record
        // the dismiss.
        boolean[] dismissed = new boolean[1];
        ScanResultDialog.show(activity.getSupportFragmentManager(), food, () -> dismissed[0] = true);
        // Runs the main-thread work queued by show, so the dialog and its view exist before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();

        ScanResultDialog dialog = (ScanResultDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        View root = dialog.getView();
        assertEquals("5901234123457", text(root, R.id.tv_barcode));
        assertEquals("Oat Crunch Muesli", text(root, R.id.tv_product_name));
        assertEquals("500 g", text(root, R.id.tv_quantity));
        assertEquals("kcal", text(root, R.id.tv_energy_unit));
        // Fat and saturated fat share one level color, while sugars and salt each get another; the
        // dialog maps the product's values to these colors.
        assertEquals(activity.getColor(R.color.color_bmi_level_5), cardColor(root, R.id.card_fat));
        assertEquals(activity.getColor(R.color.color_bmi_level_5), cardColor(root, R.id.card_saturated_fat));
        assertEquals(activity.getColor(R.color.color_bmi_level_7), cardColor(root, R.id.card_sugars));
        assertEquals(activity.getColor(R.color.color_bmi_level_3), cardColor(root, R.id.card_salt));
        assertEquals(View.GONE, root.findViewById(R.id.layout_ingredients_tags).getVisibility());

        // The idle lets a posted dismissal reach the callback given to show.
        root.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed[0]);
    }

    @Test
    public void scannerLayoutHasEveryViewItsBindingNeeds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Inflating with no parent checks that the layout satisfies the generated binding; the
        // asserts then check the initial visibility of two views.
        FragmentScanBinding binding = FragmentScanBinding.inflate(LayoutInflater.from(activity), null, false);
        assertEquals(View.GONE, binding.viewNoPermit.getVisibility());
        assertEquals(View.GONE, binding.loadingView.getVisibility());
    }
}
