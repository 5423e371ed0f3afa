/*
 * Checks that a NativeViewMulti removed from the window stops reacting to bus events. After it is
 * detached, a retry event and a show event for its primary unit must not lead to an ad-loaded
 * callback.
 */
package com.vellaria.ad.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.vellaria.ad.events.AdRetryEvent;
import com.vellaria.ad.events.AdShowEvent;
import com.vellaria.ad.manager.AdConfig;
import com.vellaria.rxutils.RxBus;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeViewMultiTest {

    /**
     * Sleeps and idles the main looper twenty times, about 200 ms in all, so that background work
     * and posted main-thread tasks can finish between steps.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aDetachedViewNoLongerFollowsTheRetryEvent() throws Exception {
        // Both unit ids are set before the view is built, and the events below name the primary
        // one.
        AdConfig.primaryUnitId = "primary";
        AdConfig.secondaryUnitId = "secondary";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeViewMulti view = new NativeViewMulti(activity);
        AtomicInteger loaded = new AtomicInteger();
        view.setCallback(new NativeViewMulti.EmptyCallback() {
            @Override
            public void onAdLoaded() {
                loaded.incrementAndGet();
            }
        });
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(view);
        // Settles after attaching, so any work started on attach finishes before the view is
        // removed.
        settle();
        content.removeView(view);
        settle();
        RxBus.getInstance().post(AdRetryEvent.create("slot", "primary", 0, false));
        settle();
        RxBus.getInstance().post(AdShowEvent.create("primary"));
        settle();
        // The counter covers the whole test, so the view must not report a load while it was
        // attached either.
        assertEquals(0, loaded.get());
    }
}
