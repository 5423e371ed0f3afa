/*
 * Reads and removes health records through Room. Each query method acquires a pooled
 * RoomSQLiteQuery and binds its arguments. It then wraps a Callable in a Flowable from RxRoom,
 * which reruns the query whenever the observed tables change and maps every cursor row to a fresh
 * model object. The cursor is closed after each run, but the query goes back to Room's pool only
 * when the Callable is finalized, so one bound query serves every emission of its Flowable. The
 * remove methods run synchronously on the caller's thread, each in its own transaction that
 * commits only if the statement or adapter call returns without throwing.
 */
package com.welvavik.pressure.bp.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of the RecordDao methods shown here; every method below works through the
 * single database field.
 */
public final class HealthRecordDao extends RecordDao {
    /**
     * Source of cursors, transactions and invalidation tracking for every method; the Flowables
     * created by RxRoom observe this instance for table changes.
     */
    private final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter<CourseModel> courseAdapter;
    /**
     * Statement adapter shared by both list-style remove methods; handleMultiple binds each
     * WorkoutModel in turn and executes its statement once per element.
     */
    private final EntityDeletionOrUpdateAdapter<WorkoutModel> workoutAdapter;
    private final EntityDeletionOrUpdateAdapter<BpRecordModel> bpRecordAdapter;
    /**
     * Pooled statement with one parameter, bound with a start time in removeWorkout; it must be
     * released after each use so the next acquire can reuse it.
     */
    private final SharedSQLiteStatement removeWorkoutStatement;

    @Override
    public Flowable<List<BpRecordModel>> queryBpRange(final long left, final long right) {
        StringDecoder.decode("",
                "");
        // The second argument of acquire is the parameter count, and it must match the two
        // bindLong calls that follow.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 2);
        query.bindLong(1, left);
        query.bindLong(2, right);
        // The false flag runs the Callable outside a transaction, and the String array lists the
        // tables whose invalidation triggers a new run of call.
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<BpRecordModel>>() {
            @Override
            public List<BpRecordModel> call() throws Exception {
                // No cursor copy and no cancellation signal are requested, so the cursor reads the
                // database directly and must be closed in the finally block.
                Cursor cursor = DBUtil.query(HealthRecordDao.this.database, query, false, null);
                List<BpRecordModel> list;
                try {
                    // Column indexes are resolved once per run, before the row loop.
                    // getColumnIndexOrThrow throws if a named column is absent, so a schema
                    // mismatch fails the emission instead of producing partly filled models.
                    int recordTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int dataChangesTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int idByInsertTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int diastolicIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int systolicIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int pulseIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int otherTextIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int userTagIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    // Presizing to the row count avoids regrowth; an empty result yields an empty
                    // list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        BpRecordModel model = new BpRecordModel();
                        model.setRecordTime(cursor.getLong(recordTimeIndex));
                        model.setDataChangesTime(cursor.getLong(dataChangesTimeIndex));
                        model.setIdByInsertTime(cursor.getLong(idByInsertTimeIndex));
                        model.setDiastolic(cursor.getInt(diastolicIndex));
                        model.setSystolic(cursor.getInt(systolicIndex));
                        model.setPulse(cursor.getInt(pulseIndex));
                        // SQLite has no boolean type, so a stored 0 maps to false and any other
                        // integer, such as 1 or 2, maps to true.
                        model.setDeleted(cursor.getInt(deletedIndex) != 0);
                        // Nullable text columns are checked with isNull first, so a NULL value is
                        // kept as null rather than being read through getString.
                        model.setOtherText(cursor.isNull(otherTextIndex) ? null
                                : cursor.getString(otherTextIndex));
                        model.setUserTag(cursor.isNull(userTagIndex) ? null
                                : cursor.getString(userTagIndex));
                        list.add(model);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            // The query goes back to Room's shared pool only when this Callable is garbage
            // collected, because the Flowable may run call many times with the same bound query.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Flowable<List<HrRecordModel>> queryAllHr() {
        StringDecoder.decode("",
                "");
        // A parameter count of 0 matches the absence of bindLong calls.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<HrRecordModel>>() {
            @Override
            public List<HrRecordModel> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao.this.database, query, false, null);
                List<HrRecordModel> list;
                try {
                    int recordTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int dataChangesTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int idByInsertTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int bpmIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int otherTextIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int userTagIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        HrRecordModel model = new HrRecordModel();
                        model.setRecordTime(cursor.getLong(recordTimeIndex));
                        model.setDataChangesTime(cursor.getLong(dataChangesTimeIndex));
                        model.setIdByInsertTime(cursor.getLong(idByInsertTimeIndex));
                        // Only the bpm reading differs from the blood pressure mapping; the time,
                        // deleted and text fields are read the same way.
                        model.setBpm(cursor.getInt(bpmIndex));
                        model.setDeleted(cursor.getInt(deletedIndex) != 0);
                        model.setOtherText(cursor.isNull(otherTextIndex) ? null
                                : cursor.getString(otherTextIndex));
                        model.setUserTag(cursor.isNull(userTagIndex) ? null
                                : cursor.getString(userTagIndex));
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

    @Override
    public Flowable<List<HrRecordModel>> queryHrRange(final long left, final long right) {
        StringDecoder.decode("",
                "");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 2);
        query.bindLong(1, left);
        query.bindLong(2, right);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<HrRecordModel>>() {
            @Override
            public List<HrRecordModel> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao.this.database, query, false, null);
                List<HrRecordModel> list;
                try {
                    int recordTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int dataChangesTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int idByInsertTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int bpmIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int otherTextIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int userTagIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        HrRecordModel model = new HrRecordModel();
                        model.setRecordTime(cursor.getLong(recordTimeIndex));
                        model.setDataChangesTime(cursor.getLong(dataChangesTimeIndex));
                        model.setIdByInsertTime(cursor.getLong(idByInsertTimeIndex));
                        model.setBpm(cursor.getInt(bpmIndex));
                        model.setDeleted(cursor.getInt(deletedIndex) != 0);
                        model.setOtherText(cursor.isNull(otherTextIndex) ? null
                                : cursor.getString(otherTextIndex));
                        model.setUserTag(cursor.isNull(userTagIndex) ? null
                                : cursor.getString(userTagIndex));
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

    @Override
    public Flowable<List<WaterModel>> queryWaterDailyTotals() {
        StringDecoder.decode("",
                "");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<WaterModel>>() {
            @Override
            public List<WaterModel> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao.this.database, query, false, null);
                List<WaterModel> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    // Columns are read by position in the order the query selects them
                    while (cursor.moveToNext()) {
                        WaterModel model = new WaterModel();
                        // Positional reads mean that reordering the selected columns in the query
                        // shifts these values silently instead of throwing, unlike the named
                        // lookups in the other queries.
                        model.setRecordTime(cursor.getLong(0));
                        model.setDataChangesTime(cursor.getLong(1));
                        // Cup volume is read as a float, so a fractional value from the query is
                        // kept rather than truncated.
                        model.setCupVol(cursor.getFloat(2));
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

    @Override
    public Flowable<List<WaterModel>> queryWaterMonthlyTotals() {
        StringDecoder.decode("",
                "");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<WaterModel>>() {
            @Override
            public List<WaterModel> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao.this.database, query, false, null);
                List<WaterModel> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    // Columns are read by position in the order the query selects them
                    while (cursor.moveToNext()) {
                        WaterModel model = new WaterModel();
                        model.setRecordTime(cursor.getLong(0));
                        model.setDataChangesTime(cursor.getLong(1));
                        model.setCupVol(cursor.getFloat(2));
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

    @Override
    public Flowable<List<StepInfo>> queryAllSteps() {
        StringDecoder.decode("", "");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<StepInfo>>() {
            @Override
            public List<StepInfo> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao.this.database, query, false, null);
                List<StepInfo> list;
                try {
                    int stepIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int secondsIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    int stepsIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                            StringDecoder.decode("", ""));
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        StepInfo info = new StepInfo();
                        info.setStepId(cursor.getLong(stepIdIndex));
                        // The date column is text and may be NULL, which is kept as null; seconds
                        // is read as a long and steps as an int.
                        info.setDate(cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex));
                        info.setSeconds(cursor.getLong(secondsIndex));
                        info.setSteps(cursor.getInt(stepsIndex));
                        list.add(info);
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

    @Override
    public void removeWorkout(final long startTime) {
        // Room rejects this blocking call when the current thread is inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = removeWorkoutStatement.acquire();
        // Index 1 is the statement's only parameter; it is bound before the transaction starts
        // because binding reads or writes no rows.
        statement.bindLong(1, startTime);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marking success before endTransaction is what makes the transaction commit; if
            // executeUpdateDelete throws, this line is skipped and endTransaction rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after endTransaction on every path, including failure, so
            // the shared statement is never left held.
            removeWorkoutStatement.release(statement);
        }
    }

    @Override
    public void removeWorkoutList(final List<WorkoutModel> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            workoutAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void removeWorkouts(final WorkoutModel... records) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            workoutAdapter.handleMultiple(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
