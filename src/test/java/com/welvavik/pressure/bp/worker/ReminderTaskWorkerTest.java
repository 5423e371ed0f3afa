/*
 * Tests ReminderTaskWorker.rescheduleAll against a real WorkManager, set up with a default
 * configuration before each test and removed from its statics after. Each test builds an alarm for
 * an hour and minute and reschedules. It then counts the enqueued reminder work whose initial
 * delay matches the time left until that hour and minute, reading each WorkSpec from WorkManager's
 * own database on one background thread. Rescheduling twice shows that a changed time replaces the
 * old work, and that a switched-off alarm loses its work while the evening reminder at 20:00
 * stays.
 */
package com.welvavik.pressure.bp.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.welvavik.pressure.bp.SplashActivity;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.common.utils.DateUtils2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The work names, tag and Data keys of ReminderTaskWorker are hidden strings, i.e. "".
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReminderTaskWorkerTest {
    /**
     * Runs enqueuedAt's WorkSpec reads off the test thread.
     */
    private final ExecutorService db = Executors.newSingleThreadExecutor();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // No work-testing here: WorkManager with its default background executors (Room refuses main-thread queries).
        WorkManager.initialize(context, new Configuration.Builder().build());
    }

    @After
    public void tearDown() throws Exception {
        // WorkManager keeps its instance in statics, which outlive Robolectric's per-test application
        WorkManagerImpl.setDelegate(null);
        // WorkManager.initialize throws if an instance is already set, so the delegate and the
        // default instance must both be cleared before the next setUp.
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private AlarmModel alarm(int hour, int minute) {
        AlarmModel alarm = new AlarmModel(6);
        // Only this time's hour and minute matter, since enqueuedAt compares against the next
        // occurrence of that time of day.
        alarm.setAlarmTime(DateUtils2.toMillis(2023, 4, 13, hour, minute));
        alarm.setRepeatDays("1111111");
        alarm.setOpen(true);
        return alarm;
    }

    /**
     * Gives the milliseconds from now to the next hour:minute:00, moving a time already past today
     * to tomorrow. For example, at 21:00 the target 8:30 gives 41,400,000 ms, and at 8:29:30.500
     * it gives 29,500 ms.
     */
    private long delayUntil(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.getTimeInMillis() < now) c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis() - now;
    }

    // enqueued reminder work (tag: hidden string "") that is due at hour:minute
    private int enqueuedAt(int hour, int minute) throws Exception {
        int count = 0;
        for (WorkInfo info : WorkManager.getInstance(context).getWorkInfosByTag("").get()) {
            WorkSpec spec = db.submit(() -> WorkManagerImpl.getInstance(context).getWorkDatabase().workSpecDao()
                    .getWorkSpec(info.getId().toString())).get();
            // Only ENQUEUED work counts, so cancelled or replaced work drops out. The 60,000 ms
            // tolerance absorbs the gap between when the work's delay was set and when delayUntil
            // measures it here.
            if (info.getState() == WorkInfo.State.ENQUEUED && Math.abs(spec.initialDelay - delayUntil(hour, minute)) < 60_000) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void savingAnAlarmEnqueuesItsWorkAtItsTime() throws Exception {
        ReminderTaskWorker.rescheduleAll(context, Collections.singletonList(alarm(8, 30)));

        // At least one, so duplicate work for the same time would still pass.
        assertTrue(enqueuedAt(8, 30) >= 1);
        // the evening workout reminder is scheduled beside the alarms
        assertTrue(enqueuedAt(20, 0) >= 1);
    }

    @Test
    public void editingTheTimeMovesTheWork() throws Exception {
        AlarmModel alarm = alarm(8, 30);
        ReminderTaskWorker.rescheduleAll(context, Collections.singletonList(alarm));
        alarm.setAlarmTime(DateUtils2.toMillis(2023, 4, 13, 21, 15));
        ReminderTaskWorker.rescheduleAll(context, Collections.singletonList(alarm));

        // After the edit, no enqueued work remains at the old time.
        assertEquals(0, enqueuedAt(8, 30));
        assertTrue(enqueuedAt(21, 15) >= 1);
    }

    @Test
    public void switchingAnAlarmOffCancelsItsWork() throws Exception {
        AlarmModel alarm = alarm(8, 30);
        ReminderTaskWorker.rescheduleAll(context, Collections.singletonList(alarm));
        alarm.setOpen(false);
        ReminderTaskWorker.rescheduleAll(context, Collections.singletonList(alarm));

        assertEquals(0, enqueuedAt(8, 30));
        // Switching the alarm off leaves the evening reminder enqueued.
        assertTrue(enqueuedAt(20, 0) >= 1);
    }
}
