// Device stand-in for CameraX (no camera here): frames are the PNG/JPEG files of the folder named by the system
// property camera.frames.dir, in name order, one at a time every 33 ms, the next only after the previous is closed.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ImageAnalysis extends UseCase {
    private static final String FRAMES_DIR_PROPERTY = "camera.frames.dir";
    private static final long FRAME_INTERVAL_MS = 33;

    private final Object lock = new Object();
    private Executor executor;
    private Analyzer analyzer;
    private ScheduledExecutorService sensor;
    private File[] frames;
    private int next;
    private boolean frameOpen;

    private ImageAnalysis() {
    }

    public void setAnalyzer(@NonNull Executor executor, @NonNull Analyzer analyzer) {
        synchronized (lock) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    public void clearAnalyzer() {
        synchronized (lock) {
            executor = null;
            analyzer = null;
        }
    }

    @Override
    public void onStateAttached() {
        synchronized (lock) {
            if (sensor != null) {
                return;
            }
            if (frames == null) {
                String dir = System.getProperty(FRAMES_DIR_PROPERTY);
                File[] files = dir == null ? null : new File(dir).listFiles((d, name) ->
                        name.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g)"));
                // With camera.frames.dir unset or not a readable folder, the analyzer never gets a
                // frame, while a bound CameraX camera keeps delivering them.
                if (files == null) {
                    return;
                }
                Arrays.sort(files);
                frames = files;
            }
            sensor = Executors.newSingleThreadScheduledExecutor();
            sensor.scheduleAtFixedRate(this::deliverFrame, FRAME_INTERVAL_MS, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void onStateDetached() {
        synchronized (lock) {
            if (sensor != null) {
                sensor.shutdownNow();
                sensor = null;
            }
        }
    }

    private void deliverFrame() {
        File file;
        synchronized (lock) {
            if (frameOpen || analyzer == null || sensor == null) {
                return;
            }
            // After the last file no frame ever comes again, even after a later detach and attach,
            // because next is never reset; a real camera keeps producing frames while bound.
            if (next >= frames.length) {
                sensor.shutdown();
                return;
            }
            file = frames[next++];
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return;
        }
        synchronized (lock) {
            if (analyzer == null || sensor == null) {
                next--;
                return;
            }
            Analyzer target = analyzer;
            FrameImageProxy image = new FrameImageProxy(bitmap, this::onFrameClosed);
            frameOpen = true;
            try {
                executor.execute(() -> target.analyze(image));
            } catch (RejectedExecutionException e) {
                frameOpen = false;
            }
        }
    }

    private void onFrameClosed() {
        synchronized (lock) {
            frameOpen = false;
        }
    }

    public interface Analyzer {
        void analyze(@NonNull ImageProxy image);
    }

    public static final class Builder {
        @NonNull
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
