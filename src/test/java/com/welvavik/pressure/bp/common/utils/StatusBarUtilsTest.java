/*
 * Checks that applyWhiteStatusBar sets the light-status-bar flag on a plain activity's decor view
 * under the default, non-night configuration.
 */
package com.welvavik.pressure.bp.common.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusBarUtilsTest {

    @Test
    public void aWhiteBarGetsDarkIconsInTheDayTheme() {
        Activity day = Robolectric.buildActivity(Activity.class).setup().get();
        StatusBarUtils.applyWhiteStatusBar(day);
        // Masking with the flag isolates that one bit, so other flags on the decor view don't
        // affect the result.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                day.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
