/*
 * Tests the report screen's view model against an in-memory Room database, which is put into the
 * HealthRepository singleton by reflection before each test and removed after. Setup picks two
 * days of the current week that lie in one calendar month and stores three workouts on them. Tests
 * observe the view model's LiveData while stepping the week and month ranges back and forth,
 * rebuild per-day chart series and month calendar cells from the records, and check a summary load
 * and the BMI card of a real ReportFragment.
 */
package com.welvavik.pressure.bp.ui.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.welvavik.pressure.bp.TestApp;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.databinding.FragmentReportsBinding;
import com.welvavik.pressure.bp.databinding.MonthItemViewBinding;
import com.welvavik.pressure.bp.db.BPRecordDb;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.ui.common.DataBoundViewHolder;

import fitness.health.loseweight.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The app's database name is a hidden string (""), so the repository is given an in-memory Room database of the same class.
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ReportWorkoutsTest {
    private static final long DAY = 86400000L;
    private static final long MINUTE = 60000L;

    private BPRecordDb db;
    private ReportViewModel viewModel;
    private long dayA;
    private long dayB;

    private static void setField(Object target, String name, Object value) throws Exception {
        // Names are resolved on HealthRepository; a null target sets a static field, used here for
        // the singleton.
        Field field = HealthRepository.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static WorkoutModel workout(long time, long minutes, double calories) {
        WorkoutModel model = new WorkoutModel();
        model.setTimestamp(time);
        // Duration is stored in milliseconds, so 10 minutes becomes 600000.
        model.setDuration(minutes * MINUTE);
        model.setCalories(calories);
        model.setCourseName("course");
        model.setExerciseCount(3);
        return model;
    }

    @Before
    public void saveWorkouts() throws Exception {
        // allowMainThreadQueries lets the DAO insert below run directly on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BPRecordDb.class).allowMainThreadQueries().build();
        HealthRepository repository = new HealthRepository();
        setField(repository, "database", db);
        setField(null, "instance", repository);
        viewModel = new ReportViewModel();

        // The duration range starts out as the current week and serves as the reference week for
        // setup.
        Pair<Long, Long> week = viewModel.getDurationRange().getValue();
        List<Long> first = new ArrayList<>();
        List<Long> second = new ArrayList<>();
        int month = DateUtils2.getDateFields(week.first)[1];
        for (int i = 0; i < 7; i++) {
            // Adding half a day before startOfDay keeps each step inside the intended day even
            // across a daylight-saving change, when a day lasts 23 or 25 hours.
            long day = DateUtils2.startOfDay(week.first + i * DAY + DAY / 2);
            (DateUtils2.getDateFields(day)[1] == month ? first : second).add(day);
        }
        // A week that crosses a month boundary splits into two runs, and the longer run is kept
        // (the first on a tie). A week from the 28th to the 3rd gives four days against three, so
        // the first run wins. A run of at least four days also keeps dayA and dayB apart.
        List<Long> days = first.size() >= second.size() ? first : second;
        dayA = days.get(0);
        dayB = days.get(days.size() - 1);
        // Two workouts on dayA total 30 minutes and 150 kcal, and the one on dayB gives 30 minutes
        // and 200 kcal.
        repository.getHealthDao().insertWorkout(workout(dayA + 10 * 3600000L, 10, 50),
                workout(dayA + 14 * 3600000L, 20, 100), workout(dayB + 12 * 3600000L, 30, 200));
    }

    @After
    public void closeDatabase() throws Exception {
        db.close();
        // The singleton is cleared so a later test cannot reach the closed database.
        setField(null, "instance", null);
    }

    /**
     * Registers a permanent observer and clears whatever value it received on registering, so only
     * values caused by the action count. It then idles the main looper up to 500 times with 10 ms
     * sleeps, about 5 s, so results delivered from other threads can arrive, and returns the
     * latest one.
     */
    private <T> T next(LiveData<T> data, Runnable action) throws InterruptedException {
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        data.observeForever(observer);
        seen.clear();
        action.run();
        for (int i = 0; i < 500 && seen.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (seen.isEmpty()) {
                Thread.sleep(10);
            }
        }
        data.removeObserver(observer);
        assertFalse(seen.isEmpty());
        return seen.get(seen.size() - 1);
    }

    private static List<Long> series(List<WorkoutModel> records, Pair<Long, Long> range, boolean duration) {
        // A range spans whole days minus 1000 ms, so adding 1000 before dividing gives the day
        // count: 7 * DAY - 1000 becomes 7.
        int days = (int) ((range.second - range.first + 1000) / DAY);
        List<Long> values = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            long value = 0;
            for (WorkoutModel record : records) {
                if (DateUtils2.daysBetween(range.first + i * DAY, record.getTimestamp()) == 0) {
                    // Durations are summed as whole minutes and calories as rounded values,
                    // matching the units passed to expected(...).
                    value += duration ? record.getDuration() / MINUTE : Math.round(record.getCalories());
                }
            }
            values.add(value);
        }
        return values;
    }

    private List<Long> expected(Pair<Long, Long> range, long a, long b) {
        // An empty record list gives a zero series of the right length, and only the two workout
        // days are then filled in.
        List<Long> values = series(new ArrayList<>(), range, true);
        values.set(DateUtils2.daysBetween(range.first, dayA), a);
        values.set(DateUtils2.daysBetween(range.first, dayB), b);
        return values;
    }

    @Test
    public void weeklyDurationAndCaloriesShowTheTwoDaysAndStepByOneWeek() throws Exception {
        Pair<Long, Long> week = viewModel.getDurationRange().getValue();
        assertEquals(7 * DAY - 1000, week.second - week.first);

        List<WorkoutModel> durations = next(viewModel.getDurationRecords(),
                () -> viewModel.getDurationRange().observeForever(r -> viewModel.queryDurationRecords(r.first, r.second)));
        assertEquals(2, durations.size());
        assertEquals(expected(week, 30, 30), series(durations, week, true));

        List<WorkoutModel> calories = next(viewModel.getCaloriesRecords(),
                () -> viewModel.getCaloriesRange().observeForever(r -> viewModel.queryCaloriesRecords(r.first, r.second)));
        // 150 is 50 + 100 on dayA; 200 is dayB's single workout.
        assertEquals(expected(week, 150, 200), series(calories, viewModel.getCaloriesRange().getValue(), false));

        assertTrue(next(viewModel.getDurationRecords(), viewModel::previousDurationRange).isEmpty());
        Pair<Long, Long> previous = viewModel.getDurationRange().getValue();
        assertEquals(7, DateUtils2.daysBetween(previous.first, week.first));
        assertEquals(previous.first + 7 * DAY - 1000, (long) previous.second);
        // Stepping the duration range must leave the calories range unchanged; the two charts page
        // independently.
        assertEquals(week, viewModel.getCaloriesRange().getValue());

        assertEquals(expected(week, 30, 30), series(next(viewModel.getDurationRecords(), viewModel::nextDurationRange), week, true));
        assertEquals(week, viewModel.getDurationRange().getValue());

        assertTrue(next(viewModel.getCaloriesRecords(), viewModel::nextCaloriesRange).isEmpty());
        assertEquals(7, DateUtils2.daysBetween(week.first, viewModel.getCaloriesRange().getValue().first));
        assertEquals(expected(week, 150, 200), series(next(viewModel.getCaloriesRecords(), viewModel::previousCaloriesRange), week, false));
        assertEquals(week, viewModel.getCaloriesRange().getValue());
    }

    @Test
    public void monthCalendarMarksExactlyTheTwoDaysAndStepsByOneMonth() throws Exception {
        List<WorkoutModel> records = next(viewModel.getMonthWorkoutRecords(),
                () -> viewModel.getMonthRange().observeForever(r -> viewModel.queryMonthWorkouts(r.first, r.second)));
        // The view model's current month may not contain the chosen days, so the month range is
        // stepped once toward dayA.
        if (dayA < viewModel.getMonthRange().getValue().first) {
            records = next(viewModel.getMonthWorkoutRecords(), viewModel::previousMonth);
        } else if (dayA > viewModel.getMonthRange().getValue().second) {
            records = next(viewModel.getMonthWorkoutRecords(), viewModel::nextMonth);
        }
        Pair<Long, Long> month = viewModel.getMonthRange().getValue();
        int[] fields = DateUtils2.getDateFields(month.first);
        assertEquals(1, fields[2]);
        int days = DateUtils2.getDaysInMonth(fields[0], fields[1]);
        // A 30-day month spans 30 * DAY - 1000 ms, ending one second before the next month starts.
        assertEquals(days * DAY - 1000, month.second - month.first);

        // Cells are built by hand, one per day of the month; a day is finished when the first
        // workout found on it has calories above zero.
        List<MonthAdapter.DayCell> cells = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            MonthAdapter.DayCell cell = new MonthAdapter.DayCell();
            cell.setDay(i + 1);
            cell.setTimestamp(month.first + i * DAY);
            for (WorkoutModel record : records) {
                if (DateUtils2.daysBetween(cell.getTimestamp(), record.getTimestamp()) == 0) {
                    cell.setFinished(record.getCalories() > 0);
                    break;
                }
            }
            cells.add(cell);
        }
        MonthAdapter adapter = new MonthAdapter();
        adapter.replaceList(cells);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        List<Integer> marked = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder for each position keeps visibility from one bind from carrying into
            // the next.
            DataBoundViewHolder<MonthItemViewBinding> holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            if (holder.binding.done.getVisibility() == View.VISIBLE) {
                marked.add(i + 1);
                // A finished day hides its number with INVISIBLE, keeping its space, while the
                // done mark shows.
                assertEquals(View.INVISIBLE, holder.binding.day.getVisibility());
            } else {
                assertEquals(String.valueOf(i + 1), holder.binding.day.getText().toString());
            }
        }
        // Days are collected in ascending order, and dayA comes before dayB in the same month, so
        // the list order is fixed.
        assertEquals(Arrays.asList(DateUtils2.getDateFields(dayA)[2], DateUtils2.getDateFields(dayB)[2]), marked);

        List<WorkoutModel> before = next(viewModel.getMonthWorkoutRecords(), viewModel::previousMonth);
        Pair<Long, Long> previous = viewModel.getMonthRange().getValue();
        assertTrue(before.isEmpty());
        int[] previousFields = DateUtils2.getDateFields(previous.first);
        assertEquals(1, previousFields[2]);
        // Month indexes wrap, so the month before index 0 is 11.
        assertEquals((fields[1] + 11) % 12, previousFields[1]);
        assertEquals(DateUtils2.getDaysInMonth(previousFields[0], previousFields[1]) * DAY - 1000, previous.second - previous.first);

        // Stepping forward again brings back the month holding both days and its two records.
        assertEquals(2, next(viewModel.getMonthWorkoutRecords(), viewModel::nextMonth).size());
        assertEquals(month, viewModel.getMonthRange().getValue());
    }

    @Test
    public void summaryHoldsEveryWorkout() throws Exception {
        assertEquals(3, next(viewModel.getWorkoutRecords(), viewModel::loadRecords).size());
    }

    @Test
    public void theBmiCardShowsTheLatestWeightWhenNoneIsFromThisWeek() throws Exception {
        // 95 kg at 165 cm gives 95 / 1.65² ≈ 34.9, which the card must show as obese class 1. The
        // record is 14 days old, so it lies outside the current week.
        BmiRecordModel old = new BmiRecordModel(95f, 165f);
        old.setRecordTime(System.currentTimeMillis() - 14 * DAY);
        old.setDataChangesTime(old.getRecordTime());
        db.recordDao().insertBmi(old);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReportFragment fragment = ReportFragment.newInstance();
        // commitNow attaches the fragment at once, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentReportsBinding binding = FragmentReportsBinding.bind(fragment.requireView());
        String obese = activity.getString(R.string.bmi_level_obese_class1);
        // Polls for up to about 5 s, since the card text is filled in after the database is read.
        for (int i = 0; i < 500 && !obese.contentEquals(binding.tvBmiLevel.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(obese, binding.tvBmiLevel.getText().toString());
    }
}
