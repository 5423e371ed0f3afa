/*
 * Feeds the heart-rate measuring screen a folder of generated frames and checks that the pulse it
 * finds lies within 6 bpm of the rate the frames were drawn at, and that the result screen opens
 * afterwards. The folder path reaches the app through the camera.frames.dir system property, which
 * is set before the activity is built and cleared after each test. The fragment's private finished
 * flag and peakTimestamps list are read by reflection, and R-R intervals rebuilt from the peaks go
 * through HrvCalculator. A second test checks computeHeartRate on a single interval.
 */
package com.welvavik.pressure.bp.ui.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.common.utils.HrvCalculator;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasureHrFragmentTest {
    private static final int BPM = 72;
    private static final int FRAME_MS = 33; // the camera stand-in's frame interval

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clearFrames() {
        System.clearProperty("camera.frames.dir");
    }

    // Small red frames whose brightness pulses BPM times a minute, as a fingertip over the lit camera.
    private File writeFrames(int count) throws Exception {
        File dir = tmp.newFolder("frames");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < count; i++) {
            // t is in seconds. At 33 ms a frame, 1500 frames span 49.5 s, and one beat at 72 bpm
            // lasts 60/72 ≈ 0.833 s, about 25 frames.
            double t = i * FRAME_MS / 1000.0;
            // The red channel swings between 110 and 190 around 150, while green and blue stay 0.
            bitmap.eraseColor(Color.rgb((int) Math.round(150 + 40 * Math.sin(2 * Math.PI * BPM / 60.0 * t)), 0, 0));
            // Names are zero-padded to five digits with Locale.ROOT, so frame 7 becomes 00007.png
            // and text order matches frame order.
            try (OutputStream out = new FileOutputStream(new File(dir, String.format(Locale.ROOT, "%05d.png", i)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return dir;
    }

    private static Object field(Object target, String name) throws Exception {
        // The name must match a field declared on MeasureHrFragment itself, or getDeclaredField
        // throws NoSuchFieldException.
        Field f = MeasureHrFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pulsingFramesGiveAHeartRateNearTheirRate() throws Exception {
        System.setProperty("camera.frames.dir", writeFrames(1500).getPath());
        Application app = RuntimeEnvironment.getApplication();
        // the fragment asks for its permissions by hidden (empty) names, so "" is granted too
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, "");
        MeasureHrActivity activity = Robolectric.buildActivity(MeasureHrActivity.class).setup().get();
        MeasureHrFragment fragment = (MeasureHrFragment) activity.getSupportFragmentManager().getFragments().get(0);

        // frames arrive in real time; the main looper's clock is kept in step with it
        long deadline = System.currentTimeMillis() + 60_000;
        while (!(Boolean) field(fragment, "finished") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("measurement finished", (Boolean) field(fragment, "finished"));
        // After finishing, 150 more passes give 1.5 s of real sleep and 3 s of looper time, so the
        // finish animation can end and the next screen can start.
        for (int i = 0; i < 150; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        // R-R intervals from the fragment's pulse peaks, into HrvCalculator as finishMeasurement does
        List<Long> peaks = (List<Long>) field(fragment, "peakTimestamps");
        // n peaks give n-1 intervals; with no peaks at all the length is -1 and array creation
        // throws.
        float[] rr = new float[peaks.size() - 1];
        for (int i = 0; i < rr.length; i++) {
            // Each interval is the gap between neighbouring peak timestamps, about 833 ms at 72
            // bpm.
            rr[i] = peaks.get(i + 1) - peaks.get(i);
        }
        HrvRecordModel record = new HrvRecordModel();
        HrvCalculator.populateRecord(rr, record);
        // A tolerance of 6 accepts any pulse from 66 to 78.
        assertTrue("pulse " + record.getPulse() + " from " + rr.length + " beats", Math.abs(record.getPulse() - BPM) <= 6);

        // after the finish animation the result screen is opened
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MeasureResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSingleBeatLeftAfterFilteringGivesItsOwnRate() {
        // One 1000 ms interval is 60000 / 1000 = 60 beats a minute.
        assertEquals(60f, HrvCalculator.computeHeartRate(new float[]{1000f}), 0.01f);
    }
}
