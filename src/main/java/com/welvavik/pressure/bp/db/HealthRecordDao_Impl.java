/*
 * Reads and writes health-tracking records through Room, mapping between database rows and the
 * model beans for heart rate, HRV, alarms, challenges, courses, workouts, steps, water and
 * blood-sugar records. Each write method runs an insert, update or delete adapter or a shared
 * statement inside one transaction on the single database field, which commits the whole batch or
 * none of it. Blocking reads run on the caller's thread, map every cursor row into a fresh list
 * and release their pooled query in a finally block. Flowable reads bind their arguments once and
 * hand a Callable to RxRoom, which re-runs that same query whenever the watched table is
 * invalidated. Because of that, their query object lives until the Callable's finalize rather than
 * being released after each run.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.ChallengeModel;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.StringDecoder;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of {@link HealthRecordDao}.
 */
public final class HealthRecordDao_Impl extends HealthRecordDao {
    /**
     * The one Room database shared by every method; the anonymous Callables reach it through
     * HealthRecordDao_Impl.this so each re-run queries the same instance.
     */
    private final RoomDatabase database;
    /**
     * Insert adapter for heart-rate rows, shared by insertHrList and insertHr so the list and
     * varargs forms go through the same compiled insert.
     */
    private final EntityInsertionAdapter<HrRecordModel> insertionAdapterOfHrRecordModel;
    private final EntityInsertionAdapter<BmiRecordModel> insertionAdapterOfBmiRecordModel;
    /**
     * Insert adapter shared by insertChallengeList and insertChallenges.
     */
    private final EntityInsertionAdapter<ChallengeModel> insertionAdapterOfChallengeModel;
    private final EntityInsertionAdapter<StepInfo> insertionAdapterOfStepInfo;
    /**
     * Insert adapter shared by insertCourseList and insertCourseModels.
     */
    private final EntityInsertionAdapter<CourseModel> insertionAdapterOfCourseModel;
    /**
     * Update adapter used by updateSteps; Room update adapters match each entity to its row by
     * primary key.
     */
    private final EntityDeletionOrUpdateAdapter<StepInfo> updateAdapterOfStepInfo;
    private final EntityDeletionOrUpdateAdapter<WaterModel> updateAdapterOfWaterModel;
    /**
     * Update adapter shared by updateWorkoutList and updateWorkouts, so both forms write the same
     * columns.
     */
    private final EntityDeletionOrUpdateAdapter<WorkoutModel> updateAdapterOfWorkoutModel;
    private final SharedSQLiteStatement firstSharedStatement;
    private final SharedSQLiteStatement secondSharedStatement;
    private final SharedSQLiteStatement thirdSharedStatement;
    private final EntityInsertionAdapter<BmiRecordModel> bmiInsertionAdapter;
    private final EntityInsertionAdapter<AlarmModel> alarmInsertionAdapter;
    /**
     * Delete adapter used by removeBsList; each item is matched to its row by primary key.
     */
    private final EntityDeletionOrUpdateAdapter<BsRecordModel> bsDeletionAdapter;
    /**
     * Reusable delete statement with one bind slot, used only by deleteChallenge; it must be
     * acquired and released around each use so that two concurrent callers never bind into the
     * same compiled statement.
     */
    private final SharedSQLiteStatement deleteByPrimaryKeyStatement;

    /**
     * Updates every given step record in one transaction, so a failure part way through leaves no
     * partial update behind.
     */
    @Override
    public void updateSteps(final StepInfo... items) {
        // Throws if the calling thread is inside a suspending Room transaction; a blocking
        // transaction opened from there could deadlock against it.
        database.assertNotSuspendingTransaction();
        // Opening the transaction before the adapter call makes all the per-item updates one
        // atomic unit.
        database.beginTransaction();
        try {
            // handleMultiple issues one UPDATE per item. An empty array updates nothing, but the
            // transaction is still opened and committed.
            updateAdapterOfStepInfo.handleMultiple(items);
            // Only this mark makes endTransaction commit; if handleMultiple throws, this line is
            // skipped and the finally block rolls everything back.
            database.setTransactionSuccessful();
        } finally {
            // In finally so the transaction is always closed, whether the body completed or threw.
            database.endTransaction();
        }
    }

    /**
     * Inserts every challenge in the list inside a single transaction; any failure rolls back the
     * rows already inserted for this call.
     */
    @Override
    public void insertChallengeList(final List<ChallengeModel> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter reuses one compiled insert for each element, binding the fields of each
            // model in turn.
            insertionAdapterOfChallengeModel.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Blocking read that returns a fully built list straight away; unlike the Flowable queries, it
     * does not react to later table changes.
     */
    @Override
    public List<ChallengeModel> queryNonInstanceChallenges() {
        StringDecoder.decode("",
                "");
        // Takes a pooled query object with zero bind slots; it returns to the pool only through
        // the release in the finally block below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        database.assertNotSuspendingTransaction();
        // Passing false means the cursor is read directly rather than copied into memory first;
        // null means the query cannot be cancelled.
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<ChallengeModel> list;
        try {
            // Column positions are resolved by name once, before the loop, so each row uses cheap
            // positional getters. getColumnIndexOrThrow throws if the result set lacks a column,
            // which surfaces schema mismatches at once.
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
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            // Pre-sized to the row count. A query with no matching rows yields an empty list,
            // never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChallengeModel model = new ChallengeModel();
                model.setChallengeId(cursor.getLong(columnIndexOrThrow));
                model.setChallengeType(cursor.getInt(columnIndexOrThrow1));
                // Booleans are stored as integers: any non-zero value reads as true, so 1 or 2
                // gives true and only 0 gives false.
                int instance = cursor.getInt(columnIndexOrThrow2);
                boolean going = true;
                model.setInstance(instance != 0);
                // The going flag starts true and is cleared only when the stored integer is
                // exactly 0, which is the same rule as the instance flag above.
                if (cursor.getInt(columnIndexOrThrow3) == 0) {
                    going = false;
                }
                model.setGoing(going);
                // The isNull check keeps a SQL NULL as a Java null instead of relying on the
                // cursor's implementation-specific getString behaviour for NULL.
                model.setChallengeName(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                model.setChallengeDesc(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                model.setStartTime(cursor.getLong(columnIndexOrThrow6));
                model.setEndTime(cursor.getLong(columnIndexOrThrow7));
                // The stored dates text is turned into the model's dates value by
                // Converters.toDates, which receives null when the column is NULL.
                model.setDates(Converters.toDates(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8)));
                list.add(model);
            }
        } finally {
            // The cursor is closed before the pooled query is released, and both happen in finally
            // so an exception while mapping still frees them.
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Updates each water record by primary key in one transaction; all of the updates commit
     * together or none do.
     */
    @Override
    public void updateWater(final WaterModel... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapterOfWaterModel.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Varargs form of insertChallengeList; it uses the same adapter and the same all-or-nothing
     * transaction.
     */
    @Override
    public void insertChallenges(final ChallengeModel... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfChallengeModel.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Live query: the returned Flowable emits a fresh list for this type each time the observed
     * table changes.
     */
    @Override
    public Flowable<List<ChallengeModel>> queryInstanceChallengesByType(final int type) {
        StringDecoder.decode("",
                "");
        // One bind slot; the index passed to bindLong below is 1-based, so slot 1 is the first
        // placeholder.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 1);
        // The type is bound once here, so every re-run triggered by a table change filters on the
        // same value.
        statement.bindLong(1, type);
        // RxRoom watches the named table for invalidation and calls call() again after each
        // change, emitting the new result. The false flag means each run is not wrapped in a
        // transaction.
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<ChallengeModel>>() {
            @Override
            public List<ChallengeModel> call() throws Exception {
                // The same bound statement is reused on every emission, so only the cursor is
                // closed after each run and the statement itself stays alive.
                Cursor cursor = DBUtil.query(HealthRecordDao_Impl.this.database, statement, false, null);
                List<ChallengeModel> list;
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
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    // Each emission builds a new list, so a list handed to a subscriber is not
                    // changed later by the next emission.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ChallengeModel model = new ChallengeModel();
                        model.setChallengeId(cursor.getLong(columnIndexOrThrow));
                        model.setChallengeType(cursor.getInt(columnIndexOrThrow1));
                        int instance = cursor.getInt(columnIndexOrThrow2);
                        boolean going = true;
                        model.setInstance(instance != 0);
                        if (cursor.getInt(columnIndexOrThrow3) == 0) {
                            going = false;
                        }
                        model.setGoing(going);
                        model.setChallengeName(cursor.isNull(columnIndexOrThrow4) ? null
                                : cursor.getString(columnIndexOrThrow4));
                        model.setChallengeDesc(cursor.isNull(columnIndexOrThrow5) ? null
                                : cursor.getString(columnIndexOrThrow5));
                        model.setStartTime(cursor.getLong(columnIndexOrThrow6));
                        model.setEndTime(cursor.getLong(columnIndexOrThrow7));
                        model.setDates(Converters.toDates(cursor.isNull(columnIndexOrThrow8) ? null
                                : cursor.getString(columnIndexOrThrow8)));
                        list.add(model);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            // The query is released once the observable's callable is collected.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * List form of updateWorkouts; each workout is updated by primary key and the batch commits as
     * one transaction.
     */
    @Override
    public void updateWorkoutList(final List<WorkoutModel> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple accepts the list directly; an empty list commits a transaction with
            // no changes.
            updateAdapterOfWorkoutModel.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts all the courses in the list atomically through the shared course insert adapter.
     */
    @Override
    public void insertCourseList(final List<CourseModel> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfCourseModel.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Blocking read with the same row mapping as queryNonInstanceChallenges; the two differ only
     * in the SQL they run.
     */
    @Override
    public List<ChallengeModel> queryInstanceChallenges() {
        StringDecoder.decode("",
                "");
        // Zero bind slots; the query is released in the finally block once the cursor is done.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<ChallengeModel> list;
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
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            // No matching rows gives an empty, non-null list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChallengeModel model = new ChallengeModel();
                model.setChallengeId(cursor.getLong(columnIndexOrThrow));
                model.setChallengeType(cursor.getInt(columnIndexOrThrow1));
                int instance = cursor.getInt(columnIndexOrThrow2);
                boolean going = true;
                model.setInstance(instance != 0);
                if (cursor.getInt(columnIndexOrThrow3) == 0) {
                    going = false;
                }
                model.setGoing(going);
                model.setChallengeName(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                model.setChallengeDesc(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                model.setStartTime(cursor.getLong(columnIndexOrThrow6));
                model.setEndTime(cursor.getLong(columnIndexOrThrow7));
                model.setDates(Converters.toDates(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8)));
                list.add(model);
            }
        } finally {
            cursor.close();
            // Releasing returns the query object to Room's pool; it must not be used after this
            // point.
            query.release();
        }
        return list;
    }

    /**
     * Varargs form of updateWorkoutList, sharing its adapter and its transaction handling.
     */
    @Override
    public void updateWorkouts(final WorkoutModel... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapterOfWorkoutModel.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Varargs form of insertCourseList; all the courses commit together or not at all.
     */
    @Override
    public void insertCourseModels(final CourseModel... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfCourseModel.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Live single-value query that re-reads a count whenever the observed table changes.
     */
    @Override
    public Flowable<Integer> queryHrDayCount() {
        StringDecoder.decode("", "");
        // No bind arguments; the query object is reused for every re-run and released only in
        // finalize.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                RoomDatabase roomDatabase = HealthRecordDao_Impl.this.database;
                RoomSQLiteQuery query = statement;
                // Null default returned when the query yields no usable value.
                Integer integer = null;
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
                try {
                    // Returns column 0 of the first row, or null when there is no row or that
                    // value is NULL. RxRoom wraps the Callable in a Maybe, so a null result emits
                    // nothing for that round instead of an error.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : integer;
                } finally {
                    // The cursor is closed even when the return expression throws.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Inserts the heart-rate list in one transaction through the adapter it shares with insertHr.
     */
    @Override
    public void insertHrList(final List<HrRecordModel> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfHrRecordModel.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Live lookup of a single course by its id; it re-queries whenever the observed table changes.
     */
    @Override
    public Flowable<CourseModel> queryCourse(final long courseId) {
        StringDecoder.decode("", "");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 1);
        // courseId is bound once; every re-run looks up the same course.
        statement.bindLong(1, courseId);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<CourseModel>() {
            @Override
            public CourseModel call() throws Exception {
                RoomDatabase roomDatabase = HealthRecordDao_Impl.this.database;
                RoomSQLiteQuery query = statement;
                // Fallback used when the start column is zero; it is false, so the result matches
                // a plain non-zero test.
                boolean notStarted = false;
                // Passed to the actions converter when the actions column is NULL.
                String noActions = null;
                // Stays null when no row matches, in which case RxRoom emits nothing for that run.
                CourseModel model = null;
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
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
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    // Only the first row is read; if the query returns several rows, the rest are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        model = new CourseModel();
                        model.setCourseId(cursor.getLong(columnIndexOrThrow));
                        model.setCourseName(cursor.isNull(columnIndexOrThrow1) ? null
                                : cursor.getString(columnIndexOrThrow1));
                        model.setDayIndex(cursor.getInt(columnIndexOrThrow2));
                        model.setTotalTime(cursor.getInt(columnIndexOrThrow3));
                        model.setKCal(cursor.getInt(columnIndexOrThrow4));
                        // The stored actions text is decoded by Converters.getWorkOutActions; a
                        // NULL column passes null to the converter.
                        model.setActions(Converters.getWorkOutActions(!cursor.isNull(columnIndexOrThrow5)
                                ? cursor.getString(columnIndexOrThrow5) : noActions));
                        // Any non-zero integer marks the course as unlocked.
                        model.setUnlocked(cursor.getInt(columnIndexOrThrow6) != 0);
                        // Non-zero gives true and zero gives notStarted (false); for example, a
                        // stored 1 yields true and a stored 0 yields false.
                        model.setStart(cursor.getInt(columnIndexOrThrow7) != 0 ? true : notStarted);
                    }
                } finally {
                    cursor.close();
                }
                return model;
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Varargs form of insertHrList, using the same adapter and the same atomic transaction.
     */
    @Override
    public void insertHr(final HrRecordModel... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfHrRecordModel.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Live list of alarms taken from a query with no bind arguments; it re-emits on each change to
     * the observed table.
     */
    @Override
    public Flowable<List<AlarmModel>> queryRecentAlarms() {
        StringDecoder.decode("",
                "");
        // The query object is captured by the Callable and reused for every emission, so it is
        // released only in finalize.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<AlarmModel>>() {
            @Override
            public List<AlarmModel> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao_Impl.this.database, query, false, null);
                List<AlarmModel> list;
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
                    // Pre-sized to the row count; an empty table emits an empty list rather than
                    // nothing.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        AlarmModel model = new AlarmModel();
                        model.setRecordTime(cursor.getLong(columnIndexOrThrow));
                        model.setAlarmTime(cursor.getLong(columnIndexOrThrow1));
                        // The start minute is read as a long, the same way as the two time columns
                        // before it.
                        model.setStartMinute(cursor.getLong(columnIndexOrThrow2));
                        model.setRepeatDays(cursor.isNull(columnIndexOrThrow3) ? null
                                : cursor.getString(columnIndexOrThrow3));
                        // The open flag is true for any non-zero stored value.
                        model.setOpen(cursor.getInt(columnIndexOrThrow4) != 0);
                        model.setAlarmType(cursor.getInt(columnIndexOrThrow5));
                        // Tag text stays null when the column is NULL, as do the repeat days
                        // above.
                        model.setAlarmTags(cursor.isNull(columnIndexOrThrow6) ? null
                                : cursor.getString(columnIndexOrThrow6));
                        list.add(model);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Live list of heart-rate records; the single bound argument is the given limit.
     */
    @Override
    public Flowable<List<HrRecordModel>> queryHrLimited(final int limit) {
        StringDecoder.decode("",
                "");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 1);
        // The limit is bound once; changing it needs a new call to this method, which builds a new
        // Flowable.
        query.bindLong(1, limit);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<HrRecordModel>>() {
            @Override
            public List<HrRecordModel> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao_Impl.this.database, query, false, null);
                List<HrRecordModel> list;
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
                    // Holds at most as many records as the cursor returned; it is empty when no
                    // rows match.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        HrRecordModel model = new HrRecordModel();
                        model.setRecordTime(cursor.getLong(columnIndexOrThrow));
                        model.setDataChangesTime(cursor.getLong(columnIndexOrThrow1));
                        // The insert-time id is read as a plain long and copied onto the model.
                        model.setIdByInsertTime(cursor.getLong(columnIndexOrThrow2));
                        model.setBpm(cursor.getInt(columnIndexOrThrow3));
                        // Soft-delete flag: any non-zero stored value marks the record as deleted;
                        // the rows are still returned and mapped.
                        model.setDeleted(cursor.getInt(columnIndexOrThrow4) != 0);
                        model.setOtherText(cursor.isNull(columnIndexOrThrow5) ? null
                                : cursor.getString(columnIndexOrThrow5));
                        model.setUserTag(cursor.isNull(columnIndexOrThrow6) ? null
                                : cursor.getString(columnIndexOrThrow6));
                        list.add(model);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Deletes each given blood-sugar record by primary key in one transaction. Items that have no
     * matching row delete nothing and raise no error.
     */
    @Override
    public void removeBsList(final List<BsRecordModel> recordModels) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // One DELETE per item; the whole batch is rolled back if any single delete throws.
            bsDeletionAdapter.handleMultiple(recordModels);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Live alarm list filtered by the bound alarm type; the row mapping is the same as in
     * queryRecentAlarms.
     */
    @Override
    public Flowable<List<AlarmModel>> queryAlarmsByType(final int alarmType) {
        StringDecoder.decode("",
                "");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 1);
        // alarmType fills the single placeholder; each re-run reuses this binding.
        query.bindLong(1, alarmType);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<AlarmModel>>() {
            @Override
            public List<AlarmModel> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao_Impl.this.database, query, false, null);
                List<AlarmModel> list;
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
                    // A fresh list for each emission; no matching alarms gives an empty list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        AlarmModel model = new AlarmModel();
                        model.setRecordTime(cursor.getLong(columnIndexOrThrow));
                        model.setAlarmTime(cursor.getLong(columnIndexOrThrow1));
                        model.setStartMinute(cursor.getLong(columnIndexOrThrow2));
                        model.setRepeatDays(cursor.isNull(columnIndexOrThrow3) ? null
                                : cursor.getString(columnIndexOrThrow3));
                        model.setOpen(cursor.getInt(columnIndexOrThrow4) != 0);
                        model.setAlarmType(cursor.getInt(columnIndexOrThrow5));
                        model.setAlarmTags(cursor.isNull(columnIndexOrThrow6) ? null
                                : cursor.getString(columnIndexOrThrow6));
                        list.add(model);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Live list of HRV records capped by the bound limit; each row is mapped across fourteen
     * columns.
     */
    @Override
    public Flowable<List<HrvRecordModel>> queryHrvLimited(final int limit) {
        StringDecoder.decode("",
                "");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 1);
        // The limit is bound once and stays fixed for the life of this Flowable.
        query.bindLong(1, limit);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<HrvRecordModel>>() {
            @Override
            public List<HrvRecordModel> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao_Impl.this.database, query, false, null);
                List<HrvRecordModel> list;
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
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    // Pre-sized to the number of rows returned.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        HrvRecordModel model = new HrvRecordModel();
                        model.setRecordTime(cursor.getLong(columnIndexOrThrow));
                        model.setDataChangesTime(cursor.getLong(columnIndexOrThrow1));
                        model.setIdByInsertTime(cursor.getLong(columnIndexOrThrow2));
                        // RR data is decoded by DbConverters.toRrData, a different converter class
                        // from the Converters used by the other queries; a NULL column passes
                        // null.
                        model.setRrdata(DbConverters.toRrData(cursor.isNull(columnIndexOrThrow3) ? null
                                : cursor.getString(columnIndexOrThrow3)));
                        model.setPulse(cursor.getInt(columnIndexOrThrow4));
                        // The quality, stress, energy, health, SDNN and RMSSD scores are read as
                        // floats, so values stored with more precision are narrowed.
                        model.setQuality(cursor.getFloat(columnIndexOrThrow5));
                        model.setStress(cursor.getFloat(columnIndexOrThrow6));
                        model.setEnergy(cursor.getFloat(columnIndexOrThrow7));
                        model.setHealth(cursor.getFloat(columnIndexOrThrow8));
                        model.setSdnn(cursor.getFloat(columnIndexOrThrow9));
                        model.setRmssd(cursor.getFloat(columnIndexOrThrow10));
                        // Soft-delete flag; a non-zero value means deleted.
                        model.setDeleted(cursor.getInt(columnIndexOrThrow11) != 0);
                        String otherText;
                        // Same NULL-to-null rule as the ternaries elsewhere, written as an
                        // if/else.
                        if (cursor.isNull(columnIndexOrThrow12)) {
                            otherText = null;
                        } else {
                            otherText = cursor.getString(columnIndexOrThrow12);
                        }
                        model.setOtherText(otherText);
                        String userTag;
                        if (cursor.isNull(columnIndexOrThrow13)) {
                            userTag = null;
                        } else {
                            userTag = cursor.getString(columnIndexOrThrow13);
                        }
                        model.setUserTag(userTag);
                        list.add(model);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Deletes the one challenge row whose key matches primaryKey; a key that matches no row
     * changes nothing and is not an error.
     */
    @Override
    public void deleteChallenge(final long primaryKey) {
        database.assertNotSuspendingTransaction();
        // Takes the shared compiled statement, or a separate one if another caller already holds
        // it, so the binding below cannot collide.
        SupportSQLiteStatement statement = deleteByPrimaryKeyStatement.acquire();
        // The key is bound before the transaction opens; binding needs no transaction.
        statement.bindLong(1, primaryKey);
        database.beginTransaction();
        try {
            // The returned count of affected rows is discarded, so callers cannot tell whether
            // anything was deleted.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction, and in finally, so the statement returns for reuse
            // even when the delete throws.
            deleteByPrimaryKeyStatement.release(statement);
        }
    }

    /**
     * Live list of workouts with the row count bounded by the bound limit argument; it re-emits
     * when the observed table changes.
     */
    @Override
    public Flowable<List<WorkoutModel>> queryWorkoutsLimited(final int limit) {
        StringDecoder.decode("",
                "");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 1);
        // The limit fills the only bind slot and is fixed for this Flowable.
        query.bindLong(1, limit);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<WorkoutModel>>() {
            @Override
            public List<WorkoutModel> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao_Impl.this.database, query, false, null);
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
                    // No workouts gives an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        WorkoutModel model = new WorkoutModel();
                        model.setTimestamp(cursor.getLong(columnIndexOrThrow));
                        model.setDuration(cursor.getLong(columnIndexOrThrow1));
                        // Calories are read as a double, unlike the float scores in
                        // queryHrvLimited.
                        model.setCalories(cursor.getDouble(columnIndexOrThrow2));
                        model.setCourseName(cursor.isNull(columnIndexOrThrow3) ? null
                                : cursor.getString(columnIndexOrThrow3));
                        model.setDayIndex(cursor.getInt(columnIndexOrThrow4));
                        // The course id is copied as a plain long; a NULL column is not told apart
                        // from a stored value here.
                        model.setCourseId(cursor.getLong(columnIndexOrThrow5));
                        model.setExerciseCount(cursor.getInt(columnIndexOrThrow6));
                        list.add(model);
                    }
                } finally {
                    // Only the cursor is closed after each run; the query stays bound for the next
                    // emission until finalize releases it.
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }
}
