/*
 * Tests WorkoutViewModel.unlockCourses on small plans built in memory, and tests ExerciseActivity
 * starting with one such day. day builds a day whose course id and day index both equal its index,
 * with two actions or, for a rest day, none; finish marks a day as done. The unlock tests check
 * which later days unlockCourses unlocks and, for a rest day, also marks started. The last test
 * runs ExerciseActivity for about two seconds while RxJava errors are collected, then checks that
 * the activity is finishing and that no error reached a subscriber without an error handler.
 */
package com.welvavik.pressure.bp.ui.workout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.welvavik.pressure.bp.beans.CourseAction;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.TestApp;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The plan's unlock rule; the save that follows each unlock goes to the app DB, which can't open here.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkoutViewModelTest {

    /**
     * A workday gets actions coded action0 and action1, each with a total count of 10; a rest day
     * keeps an empty action list, not null.
     */
    private static CourseModel day(int index, boolean restDay) {
        CourseModel course = new CourseModel();
        course.setCourseId(index);
        course.setDayIndex(index);
        ArrayList<CourseAction> actions = new ArrayList<>();
        for (int i = 0; !restDay && i < 2; i++) {
            CourseAction action = new CourseAction();
            action.setCode("action" + i);
            action.setTotalCount(10);
            actions.add(action);
        }
        course.setActions(actions);
        return course;
    }

    // What ExerciseActivity leaves behind: the day started and every action at status 1.
    private static void finish(CourseModel course) {
        course.setStart(true);
        for (CourseAction action : course.getActions()) {
            action.setStatus(1);
        }
    }

    @Test
    public void finishingDayOneUnlocksDayTwoOnly() {
        // Only day 1 starts unlocked. Once it is finished, day 2 opens without being started, and
        // unlocking stops at day 2.
        CourseModel day1 = day(1, false), day2 = day(2, false), day3 = day(3, false);
        day1.setUnlocked(true);
        finish(day1);
        // Wrapped in a modifiable ArrayList, unlike the fixed-size list that Arrays.asList
        // returns.
        new WorkoutViewModel().unlockCourses(new ArrayList<>(Arrays.asList(day1, day2, day3)));
        assertTrue(day2.isUnlocked());
        assertFalse(day2.isStart());
        assertFalse(day3.isUnlocked());
    }

    @Test
    public void anUnfinishedDayUnlocksNothing() {
        CourseModel day1 = day(1, false), day2 = day(2, false);
        day1.setUnlocked(true);
        // Day 1 is started with only the first of its two actions at status 1, so it doesn't count
        // as finished.
        day1.setStart(true);
        day1.getActions().get(0).setStatus(1);
        new WorkoutViewModel().unlockCourses(new ArrayList<>(Arrays.asList(day1, day2)));
        assertFalse(day2.isUnlocked());
    }

    @Test
    public void aRestDayAfterAFinishedDayIsPassedAndTheNextDayOpens() {
        CourseModel day1 = day(1, false), day2 = day(2, true), day3 = day(3, false), day4 = day(4, false);
        day1.setUnlocked(true);
        finish(day1);
        new WorkoutViewModel().unlockCourses(new ArrayList<>(Arrays.asList(day1, day2, day3, day4)));
        // The rest day after a finished day is both unlocked and marked started, and unlocking
        // goes on to day 3. Day 4 stays locked because day 3 isn't finished.
        assertTrue(day2.isUnlocked());
        assertTrue(day2.isStart());
        assertTrue(day3.isUnlocked());
        assertFalse(day4.isUnlocked());
    }

    // Here no action has a definition (the actions come from the app DB), so the exercise ends at its first action.
    @Test
    @Config(application = TestApp.class)
    public void anActionWithNoDefinitionEndsTheExerciseBeforeItsTimerStarts() throws Exception {
        // Errors that RxJava can't deliver go to this list instead of the default handling, which
        // passes them to the thread's uncaught exception handler.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // putExtra accepts the course only as a Serializable or Parcelable, so CourseModel
            // must be one of these.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseActivity.class)
                    .putExtra(ExerciseActivity.EXTRA_COURSE, day(1, false));
            ExerciseActivity activity = Robolectric.buildActivity(ExerciseActivity.class, intent).setup().get();
            // About 2 s of real time in 100 ms steps, idling the main looper each step so that
            // timer and background results posted there can run.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(activity.isFinishing());
            // a crash in a timer callback; the app DB's own error here (it can't open) is left aside
            for (Throwable error : errors) {
                // RxJava raises OnErrorNotImplementedException when a subscription without an
                // onError handler receives an error.
                assertFalse(error.toString(), error instanceof OnErrorNotImplementedException);
            }
        } finally {
            // Resetting in finally keeps the collecting handler from staying installed for later
            // tests.
            RxJavaPlugins.reset();
        }
    }
}
