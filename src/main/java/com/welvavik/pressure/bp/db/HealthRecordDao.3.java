/*
 * Reads and writes health-tracking entities through a Room database. Every write method runs one
 * adapter call inside its own transaction, so a failure part-way leaves no partial batch. Every
 * query method acquires a pooled RoomSQLiteQuery and binds its arguments once. It then gives
 * RxRoom a Callable that maps cursor rows onto model objects column by column and runs again
 * whenever a watched table changes. The pooled query is released from that Callable's finalize.
 * The two count queries read only the first column of the first row.
 */
package com.welvavik.pressure.bp.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.ChallengeModel;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.StringDecoder;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO for RecordDao; each public method overrides a declaration there, and all of them
 * share the single database field below.
 */
public final class HealthRecordDao extends RecordDao {
    /**
     * Write methods open transactions on this instance, query callables read through it with
     * DBUtil.query, and RxRoom watches it for table invalidation.
     */
    private final RoomDatabase database;
    /**
     * Only three entity types have insertion adapters: BsRecordModel, BmiRecordModel and
     * AlarmModel. The other types here can be updated but never inserted through this class.
     */
    private final EntityInsertionAdapter<BsRecordModel> bsRecordInsertionAdapter;
    private final EntityInsertionAdapter<BmiRecordModel> bmiRecordInsertionAdapter;
    private final EntityInsertionAdapter<AlarmModel> alarmInsertionAdapter;
    /**
     * Each update adapter issues one UPDATE per entity, matched on its primary key. handleMultiple
     * returns the number of changed rows, which every caller here discards.
     */
    private final EntityDeletionOrUpdateAdapter<BpRecordModel> bpRecordUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<HrRecordModel> hrRecordUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<BsRecordModel> bsRecordUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<BmiRecordModel> bmiRecordUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<AlarmModel> alarmUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<ChallengeModel> challengeUpdateAdapter;
    private final EntityDeletionOrUpdateAdapter<CourseModel> courseUpdateAdapter;
    private final SharedSQLiteStatement firstSharedStatement;
    private final SharedSQLiteStatement secondSharedStatement;
    private final SharedSQLiteStatement thirdSharedStatement;
    private final SharedSQLiteStatement fourthSharedStatement;
    private final SharedSQLiteStatement fifthSharedStatement;

    /**
     * Returns the shared immutable empty list, so callers must not add to it.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Updates the whole batch in one transaction: if handleMultiple throws,
     * setTransactionSuccessful is skipped and the finally block rolls every row back. For example,
     * three alarms either all change or none do. An empty array opens and commits an empty
     * transaction.
     */
    @Override
    public void updateAlarms(final AlarmModel... items) {
        // Throws if the thread is inside a Room suspending transaction, which this blocking begin
        // and end pair must not nest into.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            alarmUpdateAdapter.handleMultiple(items);
            // Must come after the adapter call and before endTransaction; without it,
            // endTransaction discards the changes.
            database.setTransactionSuccessful();
        } finally {
            // Sits in finally so the transaction is closed even when the update throws; otherwise
            // the connection would stay inside an open transaction.
            database.endTransaction();
        }
    }

    /**
     * Emits a fresh list each time a watched table changes. The count argument is bound as the
     * single placeholder, so count = 7 reaches the SQL as parameter 1 with value 7.
     */
    @Override
    public Flowable<List<WaterModel>> queryWaterRecords(final int count) {
        StringDecoder.decode("",
                "");
        // The second argument of acquire is the number of bind arguments and must match the
        // placeholders, here 1. The object comes from Room's shared pool, which is why it is
        // released rather than simply dropped.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 1);
        // Bind indices are 1-based, and binding happens once, so every rerun of the Callable
        // reuses the same count.
        roomQuery.bindLong(1, count);
        // RxRoom runs the Callable on subscription and again whenever a table named in this array
        // is invalidated. The false argument means the read is not wrapped in a transaction.
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<WaterModel>>() {
            @Override
            public List<WaterModel> call() throws Exception {
                // False disables copying the cursor into memory and null passes no cancellation
                // signal, so the live cursor is read directly and must be closed below.
                Cursor cursor = DBUtil.query(HealthRecordDao.this.database, roomQuery, false, null);
                List<WaterModel> list;
                try {
                    // Column indexes are resolved by name once per run, before iterating; a
                    // missing column throws IllegalArgumentException instead of reading the wrong
                    // one.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    // Presized to the row count so adding never grows the array. An empty result
                    // yields an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        WaterModel model = new WaterModel();
                        // Each setter must read the index variable resolved for its own column;
                        // swapping two variables would silently cross the fields.
                        model.setRecordTime(cursor.getLong(columnIndexOrThrow));
                        model.setDataChangesTime(cursor.getLong(columnIndexOrThrow1));
                        model.setCupVol(cursor.getFloat(columnIndexOrThrow2));
                        list.add(model);
                    }
                } finally {
                    // Closed in finally so an exception while mapping a row still frees the
                    // cursor; the partly built list is then dropped along with the exception.
                    cursor.close();
                }
                return list;
            }

            // The pooled query is returned once the flowable's callable is collected
            @Override
            protected void finalize() {
                roomQuery.release();
            }
        });
    }

    /**
     * Same single-transaction update as updateBmi but takes a List; both go through
     * bmiRecordUpdateAdapter.
     */
    @Override
    public void updateBmiList(final List<BmiRecordModel> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bmiRecordUpdateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds start to placeholder 1 and end to placeholder 2. With start = 1000 and end = 5000, the
     * SQL receives 1000 first and 5000 second, so swapping the arguments swaps the bounds.
     */
    @Override
    public Flowable<List<WorkoutModel>> queryWorkoutRange(final long start, final long end) {
        StringDecoder.decode("",
                "");
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 2);
        roomQuery.bindLong(1, start);
        roomQuery.bindLong(2, end);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<WorkoutModel>>() {
            @Override
            public List<WorkoutModel> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao.this.database, roomQuery, false, null);
                List<WorkoutModel> list;
                try {
                    // Seven columns are resolved by name, and each index feeds exactly one setter
                    // in the loop.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        WorkoutModel model = new WorkoutModel();
                        model.setTimestamp(cursor.getLong(columnIndexOrThrow));
                        model.setDuration(cursor.getLong(columnIndexOrThrow1));
                        model.setCalories(cursor.getDouble(columnIndexOrThrow2));
                        // The course name is the only column here checked with isNull first, so a
                        // NULL stays null instead of going through getString.
                        model.setCourseName(cursor.isNull(columnIndexOrThrow3) ? null
                                : cursor.getString(columnIndexOrThrow3));
                        model.setDayIndex(cursor.getInt(columnIndexOrThrow4));
                        model.setCourseId(cursor.getLong(columnIndexOrThrow5));
                        model.setExerciseCount(cursor.getInt(columnIndexOrThrow6));
                        list.add(model);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            // Releasing here rather than at the end of call() matters because the Callable runs
            // again on every table change and needs the bound query each time.
            @Override
            protected void finalize() {
                roomQuery.release();
            }
        });
    }

    @Override
    public void updateBmi(final BmiRecordModel... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bmiRecordUpdateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Uses the same row mapping as queryWorkoutRange, but the query is acquired with zero bind
     * arguments, so nothing is bound before RxRoom runs it.
     */
    @Override
    public Flowable<List<WorkoutModel>> queryAllWorkouts() {
        StringDecoder.decode("", "");
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<WorkoutModel>>() {
            @Override
            public List<WorkoutModel> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao.this.database, roomQuery, false, null);
                List<WorkoutModel> list;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        WorkoutModel model = new WorkoutModel();
                        model.setTimestamp(cursor.getLong(columnIndexOrThrow));
                        model.setDuration(cursor.getLong(columnIndexOrThrow1));
                        model.setCalories(cursor.getDouble(columnIndexOrThrow2));
                        model.setCourseName(cursor.isNull(columnIndexOrThrow3) ? null
                                : cursor.getString(columnIndexOrThrow3));
                        model.setDayIndex(cursor.getInt(columnIndexOrThrow4));
                        model.setCourseId(cursor.getLong(columnIndexOrThrow5));
                        model.setExerciseCount(cursor.getInt(columnIndexOrThrow6));
                        list.add(model);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                roomQuery.release();
            }
        });
    }

    /**
     * Updates the list in one transaction through bsRecordUpdateAdapter, the same adapter updateBs
     * uses.
     */
    @Override
    public void updateBsList(final List<BsRecordModel> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bsRecordUpdateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Emits an Integer read from the first column of the first row. The Callable yields null when
     * there is no row or that value is NULL, so an empty result gives null rather than 0.
     */
    @Override
    public Flowable<Integer> queryRecordCount() {
        StringDecoder.decode("", "");
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                RoomDatabase database = HealthRecordDao.this.database;
                RoomSQLiteQuery query = roomQuery;
                // Fallback for both the no-row case and the NULL-column case.
                Integer integer = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // moveToFirst is tested first because reading a column needs a current row.
                    // isNull then keeps a NULL from reaching getInt, and Integer.valueOf boxes the
                    // value.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : integer;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                roomQuery.release();
            }
        });
    }

    /**
     * Varargs form of updateBsList, with the same adapter and the same all-or-nothing transaction.
     */
    @Override
    public void updateBs(final BsRecordModel... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bsRecordUpdateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates challenges in one transaction; because nothing is inserted, each entity must already
     * have a stored row with its key for any row to change.
     */
    @Override
    public void updateChallenges(final ChallengeModel... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            challengeUpdateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates courses from a List; updateCourses below does the same for varargs through the same
     * courseUpdateAdapter.
     */
    @Override
    public void updateCourseList(final List<CourseModel> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            courseUpdateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateCourses(final CourseModel... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            courseUpdateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts alarms in one transaction. What a duplicate key does depends on the insert statement
     * the adapter was built with; if it throws, every alarm in the call is rolled back.
     */
    @Override
    public void insertAlarms(final AlarmModel... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            alarmInsertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same first-row, first-column read as queryRecordCount, with its own pooled query and its own
     * watched-table list.
     */
    @Override
    public Flowable<Integer> queryItemCount() {
        StringDecoder.decode("", "");
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                RoomDatabase database = HealthRecordDao.this.database;
                RoomSQLiteQuery query = roomQuery;
                Integer integer = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : integer;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                roomQuery.release();
            }
        });
    }

    /**
     * Updates heart-rate entities from a List through hrRecordUpdateAdapter; updateHr is the
     * varargs counterpart.
     */
    @Override
    public void updateHrList(final List<HrRecordModel> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            hrRecordUpdateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction through bmiRecordInsertionAdapter, so one failing
     * row undoes the rows before it.
     */
    @Override
    public void insertBmiList(final List<BmiRecordModel> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bmiRecordInsertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateHr(final HrRecordModel... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            hrRecordUpdateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Varargs form of insertBmiList, using the same adapter and transaction rule.
     */
    @Override
    public void insertBmi(final BmiRecordModel... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bmiRecordInsertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * List form of updateBp; both share bpRecordUpdateAdapter and discard the changed-row count.
     */
    @Override
    public void updateBpList(final List<BpRecordModel> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bpRecordUpdateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts the list through bsRecordInsertionAdapter inside one transaction. An empty list
     * commits without writing anything.
     */
    @Override
    public void insertBsList(final List<BsRecordModel> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bsRecordInsertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateBp(final BpRecordModel... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bpRecordUpdateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Varargs form of insertBsList.
     */
    @Override
    public void insertBs(final BsRecordModel... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bsRecordInsertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Maps nine columns per row. Two integer columns become booleans, and the last text column is
     * turned into dates by Converters.stringToDates.
     */
    @Override
    public Flowable<List<ChallengeModel>> queryChallenges() {
        StringDecoder.decode("",
                "");
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<ChallengeModel>>() {
            @Override
            public List<ChallengeModel> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao.this.database, roomQuery, false, null);
                List<ChallengeModel> list;
                try {
                    // Nine indexes are resolved by name before the loop, in the same order the
                    // setters read them.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ChallengeModel model = new ChallengeModel();
                        model.setChallengeId(cursor.getLong(columnIndexOrThrow));
                        model.setChallengeType(cursor.getInt(columnIndexOrThrow1));
                        // Any non-zero stored value counts as true: 1 or 2 both give true, and
                        // only 0 gives false.
                        int instanceFlag = cursor.getInt(columnIndexOrThrow2);
                        // The flag starts true and is cleared only when the column reads exactly
                        // 0, which is the same non-zero-means-true rule as instance.
                        boolean going = true;
                        model.setInstance(instanceFlag != 0);
                        if (cursor.getInt(columnIndexOrThrow3) == 0) {
                            going = false;
                        }
                        model.setGoing(going);
                        // The name and description are checked with isNull so a NULL stays null on
                        // the model.
                        model.setChallengeName(cursor.isNull(columnIndexOrThrow4) ? null
                                : cursor.getString(columnIndexOrThrow4));
                        model.setChallengeDesc(cursor.isNull(columnIndexOrThrow5) ? null
                                : cursor.getString(columnIndexOrThrow5));
                        model.setStartTime(cursor.getLong(columnIndexOrThrow6));
                        model.setEndTime(cursor.getLong(columnIndexOrThrow7));
                        // A NULL dates column reaches stringToDates as null; whatever the
                        // converter returns for null becomes the model's dates.
                        model.setDates(Converters.stringToDates(cursor.isNull(columnIndexOrThrow8) ? null
                                : cursor.getString(columnIndexOrThrow8)));
                        list.add(model);
                    }
                } finally {
                    cursor.close();
                }
                // Returned only after the cursor is closed. An empty table yields an empty list,
                // which RxRoom emits like any other result.
                return list;
            }

            @Override
            protected void finalize() {
                roomQuery.release();
            }
        });
    }
}
