/*
 * Runs the alarm screen against an in-memory Room database that is put into HealthRepository by
 * reflection before each test and taken out after. One test recreates the activity and counts the
 * fragments in the container, catching a second alarm fragment added on top of the restored one;
 * the other binds one row holder twice, first to a water alarm and then to a workout alarm, to
 * check that the second bind shows the icon and repeat text the first one hid.
 */
package com.welvavik.pressure.bp.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;

import com.welvavik.pressure.bp.TestApp;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.databinding.ItemViewAlarmBinding;
import com.welvavik.pressure.bp.db.BPRecordDb;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.ui.common.DataBoundViewHolder;

import fitness.health.loseweight.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AlarmActivityTest {
    private BPRecordDb db;

    // The app's database name is a hidden string, so the alarm list reads an in-memory one.
    private static void setField(Object target, String name, Object value) throws Exception {
        // The field is always looked up on HealthRepository; a null target sets the static field.
        Field field = HealthRepository.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Before
    public void openDatabase() throws Exception {
        // Main-thread queries are allowed because the tests run on the main thread, where Room
        // otherwise rejects queries.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BPRecordDb.class).allowMainThreadQueries().build();
        HealthRepository repository = new HealthRepository();
        setField(repository, "database", db);
        setField(null, "instance", repository);
    }

    @After
    public void closeDatabase() throws Exception {
        db.close();
        // Clearing the static instance keeps the next test from finding a repository whose
        // database is closed.
        setField(null, "instance", null);
    }

    @Test
    public void recreatedScreenKeepsOneAlarmFragment() {
        ActivityController<AlarmActivity> controller = Robolectric.buildActivity(AlarmActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        long shown = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.container).count();
        assertEquals(1, shown);
    }

    @Test
    public void rowRecycledFromAWaterAlarmShowsTheNextAlarmsIconAndDays() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlarmAdapter adapter = new AlarmAdapter();
        adapter.replaceList(Arrays.asList(new AlarmModel(MainFunctionID.WATER_TRACKER),
                new AlarmModel(MainFunctionID.WORKOUT)));
        // One holder serves both binds, as a recycled row would, so state left by the first bind
        // is what the assertions test against.
        DataBoundViewHolder<ItemViewAlarmBinding> row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);

        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.binding.iconImage.getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.binding.iconImage.getVisibility());
        assertEquals(View.VISIBLE, row.binding.repeatText.getVisibility());
    }
}
