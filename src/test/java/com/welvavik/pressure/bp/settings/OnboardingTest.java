/*
 * Walks the onboarding screens one hop at a time: each test builds a screen from the intent the
 * previous step started, clicks its button and reads the next started intent through nextStarted.
 * The plan-page test swaps Rx's computation scheduler for a test clock so the countdown can be
 * advanced by hand; resetRx restores default scheduler handling after each test because
 * RxJavaPlugins is global.
 */
package com.welvavik.pressure.bp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.common.utils.LanguageUtils;

import fitness.health.loseweight.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

// Onboarding as far as it runs: language -> guide -> intro. IntroActivity itself fails (Room DB name is hidden), so the plan page is hosted alone.
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the main looper first so work posted by clicks has run, then takes the next
        // started intent from the application's queue, or null if none.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void confirmOnLanguageScreenStoresTheLanguageAndOpensTheGuide() {
        // A language is stored before the screen opens, so confirm writes over an existing value
        // rather than an empty one.
        SettingsManager.LanguagePrefs.setLanguage(app, "fr");
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        LanguageSettingActivity.startFromSplash(splash);
        LanguageSettingActivity screen = Robolectric.buildActivity(LanguageSettingActivity.class, nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.rv_languages);
        // Clicking the first row selects the first entry of getLanguageOptions, the value the
        // final assertion expects to be stored.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.btn_confirm).performClick();

        Intent next = nextStarted();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(LanguageUtils.getLanguageOptions().get(0).getLanguage(), SettingsManager.LanguagePrefs.getLanguage(app));
    }

    @Test
    public void nextOnTheGuideOpensTheIntro() {
        Activity language = Robolectric.buildActivity(Activity.class).setup().get();
        GuideActivity.start(language);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        guide.findViewById(R.id.btn_next).performClick();

        assertEquals(IntroActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void planPageCountdownEndsInMain() {
        // The countdown ticks on Rx's computation scheduler; a test scheduler stands in for its clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntroItemPlanFragment plan = IntroItemPlanFragment.newInstance();
        // commitNow attaches the fragment at once, so startCountdown runs on a fragment already in
        // its host.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plan).commitNow();

        plan.startCountdown();
        // Nothing has started at 7 seconds, and 2 more, 9 in all, must bring MainActivity, so the
        // countdown ends after 7 and by 9 seconds.
        clock.advanceTimeBy(7, TimeUnit.SECONDS);
        assertNull(nextStarted());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags must match exactly, so MainActivity opens as the root of a new task with the
        // onboarding screens cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(host.isFinishing());
    }
}
