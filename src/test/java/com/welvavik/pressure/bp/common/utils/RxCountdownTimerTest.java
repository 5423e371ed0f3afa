/*
 * Runs a short RxCountdownTimer to its end and checks that the listener hears finish once, and
 * that calling cancel and finish afterward adds nothing.
 */
package com.welvavik.pressure.bp.common.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The countdown that the exercise screen runs for its prepare, exercise and rest phases.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxCountdownTimerTest {

    @Test
    public void aCountdownThatRanOutIsNotCancelledOrFinishedAgain() throws Exception {
        List<String> events = new ArrayList<>();
        RxCountdownTimer timer = new RxCountdownTimer(50, 10, new RxCountdownTimer.CountdownListenerAdapter() {
            @Override
            public void onFinish() {
                events.add("finish");
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        });
        timer.start();
        // Polls for up to 200 sleeps of 10 ms, about two seconds of real time, draining the main
        // looper each time so callbacks posted there are delivered; the loop stops at the first
        // event.
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            TimeUnit.MILLISECONDS.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("finish"), events);

        timer.cancel();
        timer.finish();
        assertEquals(List.of("finish"), events);
    }
}
