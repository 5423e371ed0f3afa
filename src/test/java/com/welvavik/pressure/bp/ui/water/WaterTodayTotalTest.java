/*
 * Tests the water screen's data flow against an in-memory HealthRepository. Reflection writes it
 * into the repository's static instance field before each test and clears it after. The first test
 * drives WaterViewModel through two adds and an undo, waiting first for the repository's row count
 * and then for a new history list, and checks the totals from WaterActivity.totalVolume. The
 * second test gives the same repository a Room in-memory BPRecordDb, opens WaterDetailFragment and
 * checks that the mode button removes the bar chart's goal limit line.
 */
package com.welvavik.pressure.bp.ui.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import com.welvavik.pressure.bp.TestApp;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.databinding.FragmentWaterDetailBinding;
import com.welvavik.pressure.bp.db.BPRecordDb;
import com.welvavik.pressure.bp.repository.HealthRepository;

import io.reactivex.Observable;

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

// The app's database can't open (its name is a hidden string, ""), so the repository is replaced by one that keeps
// today's rows in memory and returns them as RecordDao's today query does: newest first.
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class WaterTodayTotalTest {
    /**
     * Every access to the list is synchronized, because waitFor polls size from the test thread
     * while the view model may call these methods from other threads.
     */
    static class TodayRows extends HealthRepository {
        final List<WaterModel> rows = new ArrayList<>();

        @Override
        public synchronized void saveWaterAsync(WaterModel... waterInfo) {
            // Each call goes to the front, and models passed together keep their given order among
            // themselves.
            rows.addAll(0, Arrays.asList(waterInfo));
        }

        @Override
        public synchronized void deleteWaterAsync(WaterModel... waterInfos) {
            // Removes every row equal to one of the given models, as WaterModel.equals decides;
            // models that aren't present are ignored.
            rows.removeAll(Arrays.asList(waterInfos));
        }

        @Override
        public synchronized Observable<List<WaterModel>> getWaterRecords() {
            // Returns a fresh copy on each call, so an emitted list never changes afterward and
            // each load hands the history a new list object, which load detects by reference.
            return Observable.just(new ArrayList<>(rows));
        }

        synchronized int size() {
            return rows.size();
        }
    }

    private final TodayRows repository = new TodayRows();

    /**
     * Sets the private static field, so code that reads it finds the given object; null clears it.
     */
    private void setRepository(HealthRepository value) throws Exception {
        Field instance = HealthRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, value);
    }

    @Before
    public void useMemoryRows() throws Exception {
        setRepository(repository);
    }

    @After
    public void restore() throws Exception {
        // Clears the static, so later tests don't find this in-memory repository there.
        setRepository(null);
    }

    private void waitFor(int rows) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s, for the asynchronous save or delete to land;
        // a timeout then shows up as a wrong count.
        for (int i = 0; i < 500 && repository.size() != rows; i++) Thread.sleep(10);
        assertEquals(rows, repository.size());
    }

    private List<WaterModel> load(WaterViewModel viewModel) throws InterruptedException {
        // Keeps the current list so the loop can tell, by reference, when loadHistory has
        // published a new one. On a timeout the old list is returned.
        List<WaterModel> before = viewModel.getHistory().getValue();
        viewModel.loadHistory();
        for (int i = 0; i < 500 && viewModel.getHistory().getValue() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getHistory().getValue();
    }

    @Test
    public void twoCupsAddedAndOneUndoneLeaveOneCupForToday() throws Exception {
        WaterViewModel viewModel = new WaterViewModel();
        viewModel.addWater(250f);
        waitFor(1);
        Thread.sleep(5);
        viewModel.addWater(250f);
        waitFor(2);
        List<WaterModel> today = load(viewModel);
        // Two cups of 250 sum to 500.
        assertEquals(500f, WaterActivity.totalVolume(today), 0.001f);

        // Rows are newest first, so index 0 is the second cup, the one deleteLast is expected to
        // remove.
        WaterModel second = today.get(0);
        viewModel.deleteLast();
        waitFor(1);
        today = load(viewModel);
        assertEquals(1, today.size());
        assertEquals(250f, WaterActivity.totalVolume(today), 0.001f);
        assertFalse(today.contains(second));
        // The remaining row is the very object the repository holds, because getWaterRecords
        // copies the list but not its models.
        assertSame(today.get(0), repository.rows.get(0));
    }

    @Test
    public void theModeButtonDropsTheGoalLineOutsideTheGoalView() throws Exception {
        // Main-thread queries are allowed because Room otherwise throws on any query the fragment
        // makes on the main thread.
        BPRecordDb db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BPRecordDb.class)
                .allowMainThreadQueries().build();
        Field database = HealthRepository.class.getDeclaredField("database");
        database.setAccessible(true);
        // Puts the database in the repository's private database field, so the repository's
        // queries go to it.
        database.set(repository, db);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WaterDetailFragment fragment = WaterDetailFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // getBinding finds a binding only if the fragment inflated its view through data binding;
        // otherwise it gives null.
        FragmentWaterDetailBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        // Before the click the left axis carries one limit line.
        assertEquals(1, binding.barChart.getAxisLeft().getLimitLines().size());
        binding.btnMode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.barChart.getAxisLeft().getLimitLines().isEmpty());
        db.close();
    }
}
