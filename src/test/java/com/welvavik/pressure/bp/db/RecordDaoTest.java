/*
 * Exercises RecordDao on a fresh in-memory database per test: range reads and deletes for heart
 * rate and BMI, the RR-interval array through storage, and weekly water totals. Reads use
 * blockingFirst, which waits for the first list each query emits.
 */
package com.welvavik.pressure.bp.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.WaterModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecordDaoTest {
    private BPRecordDb db;
    private RecordDao dao;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BPRecordDb.class).allowMainThreadQueries().build();
        dao = db.recordDao();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Both helpers set record time and change time to the same value, so the times passed in are
     * the ones the range queries and deletes match on.
     */
    private static HrRecordModel hr(int bpm, long time) {
        HrRecordModel r = new HrRecordModel(bpm);
        r.setRecordTime(time);
        r.setDataChangesTime(time);
        return r;
    }

    private static BmiRecordModel bmi(float weight, long time) {
        BmiRecordModel r = new BmiRecordModel(weight, 170);
        r.setRecordTime(time);
        r.setDataChangesTime(time);
        return r;
    }

    @Test
    public void heartRateAndBmiAreSavedReadByRangeAndDeleted() {
        dao.insertHr(hr(72, 1000), hr(90, 5000));
        dao.insertBmi(bmi(65, 2000), bmi(80, 9000));

        // The range 500 to 3000 holds the records at 1000 and 2000 but not those at 5000 and 9000,
        // so each type yields exactly one row.
        List<HrRecordModel> hrs = dao.loadHrRange(500, 3000).blockingFirst();
        assertEquals(1, hrs.size());
        assertEquals(72, hrs.get(0).getBpm());
        List<BmiRecordModel> bmis = dao.loadBmiRange(500, 3000).blockingFirst();
        assertEquals(1, bmis.size());
        assertEquals(65f, bmis.get(0).getWeight(), 0.001f);

        // Deleting by record time removes only the row at that time; the later rows stay, as the
        // counts of 1 confirm.
        dao.deleteHr(1000);
        dao.deleteBmi(2000);
        assertTrue(dao.loadHrRange(500, 3000).blockingFirst().isEmpty());
        assertTrue(dao.loadBmiRange(500, 3000).blockingFirst().isEmpty());
        assertEquals(1, (int) dao.countHrRecords().blockingFirst());
        assertEquals(1, (int) dao.countBmiRecords().blockingFirst());
    }

    @Test
    public void rrIntervalsRoundTripThroughTheConverter() {
        HrvRecordModel hrv = new HrvRecordModel(70, 20f);
        hrv.setRecordTime(1000);
        hrv.setRrdata(new float[]{812.5f, 790f, 845.25f});
        dao.insertHrv(hrv);

        List<HrvRecordModel> back = dao.loadHrvRecords().blockingFirst();
        assertEquals(1, back.size());
        // A tolerance of 0 demands exact values, which these can meet because each is exactly
        // representable as a float.
        assertArrayEquals(new float[]{812.5f, 790f, 845.25f}, back.get(0).getRrdata(), 0f);
    }

    @Test
    public void weeklyWaterTotalsKeepTheSameWeekOfDifferentYearsApart() {
        // Wednesdays 2024-01-03 and 2025-01-08, noon UTC: both in week 01 of their year
        WaterModel early = WaterModel.emptyWater(1704283200000L);
        early.setCupVol(250);
        WaterModel late = WaterModel.emptyWater(1736337600000L);
        late.setCupVol(300);
        dao.insertWater(early, late);

        // The two records share a week number in different years, so grouping must keep the year
        // to give two rows; merged, they would make one row of 550. The newer week comes first.
        List<WaterModel> weeks = dao.loadWeeklyWaterTotals().blockingFirst();
        assertEquals(2, weeks.size());
        assertEquals(300f, weeks.get(0).getCupVol(), 0.001f);
        assertEquals(250f, weeks.get(1).getCupVol(), 0.001f);
    }
}
