/*
 * Walks a chain of activity starts, giving each activity a bounded slice of simulated main-looper
 * time before following the intent it queued, then renders the last one's decor view into a
 * bitmap. Native graphics mode lets that draw produce real pixels, and the start.png property
 * changes where the image goes.
 */
package com.welvavik.pressure.bp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program in Robolectric, its host here: App from the manifest, then the launcher
 * SplashActivity (or the activity named by -Dstart.activity); runs the main looper and follows each
 * activity started, printing its class and visible text, and saves a PNG of the last screen to
 * target/last-screen.png. Run: mvn -B -q test -Dtest=StartRun (see README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", SplashActivity.class.getName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        Activity activity = null;
        // The loop ends after eight activities or once an activity started nothing, since
        // getNextStartedActivity then returns null.
        for (int step = 0; step < 8 && intent != null; step++) {
            // The class comes from the intent's component name, and asSubclass throws if that
            // class is not an Activity.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Each activity gets at most 40 idle steps of 500 ms, 20 seconds of simulated time,
            // and stops early when it is finishing or has queued a start; peek leaves that intent
            // for the read at the end of the step.
            for (int i = 0; i < 40 && !activity.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                    break;
                }
            }
            StringBuilder text = new StringBuilder();
            collectText(activity.getWindow().getDecorView(), text);
            System.out.println("activity: " + activity.getClass().getName() + "\n  text: " + text);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        // Each size is raised to at least 1 because a bitmap can't be made with zero width or
        // height, as for a view never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("start.png", "target/last-screen.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out.getAbsolutePath());
    }

    private static void collectText(View view, StringBuilder text) {
        // A gone or invisible view ends the walk for its whole subtree, so only visible branches
        // are read, depth first, each non-empty text in brackets.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
