/*
 * Measures a RatioAdImageView built without attributes, at an exact 382 px width and an
 * unspecified height, and expects 200 px.
 */
package com.vellaria.ad.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatioAdImageViewTest {

    @Test
    public void withoutARatioAttributeTheImageKeepsTheDefaultRatio() {
        Application app = RuntimeEnvironment.getApplication();
        RatioAdImageView view = new RatioAdImageView(app);
        view.measure(View.MeasureSpec.makeMeasureSpec(382, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(200, view.getMeasuredHeight());
    }
}
