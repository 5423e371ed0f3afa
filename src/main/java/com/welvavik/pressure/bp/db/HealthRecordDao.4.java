/*
 * Data-access layer over a Room database for several kinds of health records. Writes insert lists
 * or varargs of one entity type through a prepared insertion adapter, remove rows by primary key
 * through reusable delete statements, or delete a list of BMI models through a deletion adapter.
 * Every write runs inside its own transaction. Reads either build a list at once on the calling
 * thread, or return an RxJava Flowable that re-runs a prepared query when watched tables change.
 * All methods share one RoomDatabase and its prepared adapters and statements.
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
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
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
 * Every write follows one order: check the transaction context, begin a transaction, do the work,
 * mark it successful, and end it in finally.
 */
public final class HealthRecordDao extends RecordDao {
    /**
     * Every query, transaction and statement in this class goes through this database, so they all
     * share its connection and transaction state.
     */
    private final RoomDatabase roomDatabase;
    /**
     * Each insertion adapter holds the insert SQL for one entity type and binds each item's fields
     * to it; the list and varargs overloads insert one row per element.
     */
    private final EntityInsertionAdapter<BpRecordModel> bpRecordInsertionAdapter;
    private final EntityInsertionAdapter<HrRecordModel> hrRecordInsertionAdapter;
    private final EntityInsertionAdapter<BsRecordModel> bsRecordInsertionAdapter;
    private final EntityInsertionAdapter<StepInfo> stepInfoInsertionAdapter;
    private final EntityInsertionAdapter<HrvRecordModel> hrvRecordInsertionAdapter;
    private final EntityInsertionAdapter<WaterModel> waterInsertionAdapter;
    private final EntityInsertionAdapter<WorkoutModel> workoutInsertionAdapter;
    /**
     * Deletes rows by matching each model's primary key; used only by removeBmiList.
     */
    private final EntityDeletionOrUpdateAdapter<BmiRecordModel> bmiRecordDeletionAdapter;
    /**
     * Shared delete statements are compiled once and reused; each acquire must be paired with a
     * release so the cached statement returns to its slot for the next call.
     */
    private final SharedSQLiteStatement deleteRecordStatement;
    private final SharedSQLiteStatement deleteEntryStatement;
    private final SharedSQLiteStatement deleteItemStatement;

    @Override
    public List<WaterModel> queryWaterAllList() {
        StringDecoder.decode("",
                "");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        // Room check that fails fast if this blocking call is made from inside a suspending
        // transaction's context, where it could deadlock.
        roomDatabase.assertNotSuspendingTransaction();
        // Passing false keeps the cursor as returned by the database rather than copying it into
        // memory first; null means no cancellation signal.
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        List<WaterModel> list;
        try {
            // Column indices are resolved once before the loop; a missing column throws here
            // instead of reading wrong data for every row.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode("", ""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode("", ""));
            // Capacity is sized from the row count, so the list never grows while rows are read.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                WaterModel model = new WaterModel();
                model.setRecordTime(cursor.getLong(columnIndexOrThrow));
                model.setDataChangesTime(cursor.getLong(columnIndexOrThrow1));
                model.setCupVol(cursor.getFloat(columnIndexOrThrow2));
                list.add(model);
            }
        } finally {
            // Closing the cursor and releasing the query back to Room's pool happens even if
            // mapping a row throws; the query must not be used after release.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void insertHrvList(final List<HrvRecordModel> items) {
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            hrvRecordInsertionAdapter.insert(items);
            // Marks the transaction for commit; if insert throws, this line is skipped and
            // endTransaction rolls everything back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public Flowable<Integer> queryRecordCount() {
        StringDecoder.decode("", "");
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        // false means the callable is not wrapped in a transaction; the String array names the
        // tables whose changes trigger a new query.
        return RxRoom.createFlowable(roomDatabase, false, new String[]{StringDecoder.decode("", "")},
                new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                RoomDatabase database = HealthRecordDao.this.roomDatabase;
                RoomSQLiteQuery query = countQuery;
                // Holds the fallback result, returned when there is no row or the first column is
                // SQL NULL.
                Integer integer = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Reads only column 0 of the first row; for a single row holding 5,
                    // moveToFirst succeeds, the value is not null, and 5 is returned.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : integer;
                } finally {
                    // A fresh cursor is opened for each emission and closed here, while countQuery
                    // itself stays acquired for later re-runs.
                    cursor.close();
                }
            }

            // The query is reused on every emission, so it is only released with the callable.
            @Override
            protected void finalize() {
                countQuery.release();
            }
        });
    }

    @Override
    public void insertHrv(final HrvRecordModel... items) {
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            hrvRecordInsertionAdapter.insert(items);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public void insertBpList(final List<BpRecordModel> items) {
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            bpRecordInsertionAdapter.insert(items);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public void insertBp(final BpRecordModel... items) {
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            bpRecordInsertionAdapter.insert(items);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public Flowable<Integer> queryItemCount() {
        StringDecoder.decode("", "");
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        return RxRoom.createFlowable(roomDatabase, false, new String[]{StringDecoder.decode("", "")},
                new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                RoomDatabase database = HealthRecordDao.this.roomDatabase;
                RoomSQLiteQuery query = countQuery;
                Integer integer = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Returns column 0 of the first row as an Integer, or null when there is no
                    // row or that value is SQL NULL.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : integer;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Like queryRecordCount, the query is released only when the callable itself is
                // finalized.
                countQuery.release();
            }
        });
    }

    @Override
    public void insertStep(final StepInfo... items) {
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            stepInfoInsertionAdapter.insert(items);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public void insertWaterList(final List<WaterModel> items) {
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            waterInsertionAdapter.insert(items);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public void deleteItem(final long primaryKey) {
        roomDatabase.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteItemStatement.acquire();
        statement.bindLong(1, primaryKey);
        roomDatabase.beginTransaction();
        try {
            // The affected-row count is discarded, so callers cannot tell whether a row was
            // removed.
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // Release comes after endTransaction in finally, so the shared statement is freed even
            // when the delete throws.
            deleteItemStatement.release(statement);
        }
    }

    @Override
    public void insertWater(final WaterModel... items) {
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            waterInsertionAdapter.insert(items);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public Flowable<List<BpRecordModel>> queryBpLimited(final int limit) {
        StringDecoder.decode("",
                "");
        RoomSQLiteQuery limitedQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 1);
        limitedQuery.bindLong(1, limit);
        return RxRoom.createFlowable(roomDatabase, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<BpRecordModel>>() {
            @Override
            public List<BpRecordModel> call() throws Exception {
                // Each re-run opens a new cursor over the same prepared query and builds a fresh
                // list; earlier emitted lists are not touched.
                Cursor cursor = DBUtil.query(HealthRecordDao.this.roomDatabase, limitedQuery, false, null);
                List<BpRecordModel> list;
                try {
                    // Nine columns are resolved on each run; any missing column makes the callable
                    // throw, which ends the Flowable with an error.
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
                        BpRecordModel model = new BpRecordModel();
                        model.setRecordTime(cursor.getLong(columnIndexOrThrow));
                        model.setDataChangesTime(cursor.getLong(columnIndexOrThrow1));
                        model.setIdByInsertTime(cursor.getLong(columnIndexOrThrow2));
                        model.setDiastolic(cursor.getInt(columnIndexOrThrow3));
                        model.setSystolic(cursor.getInt(columnIndexOrThrow4));
                        model.setPulse(cursor.getInt(columnIndexOrThrow5));
                        // The deleted flag is stored as an integer: 0 maps to false, and any other
                        // value, such as 1, maps to true.
                        model.setDeleted(cursor.getInt(columnIndexOrThrow6) != 0);
                        // isNull is checked first so an SQL NULL becomes a null string in the
                        // model.
                        model.setOtherText(cursor.isNull(columnIndexOrThrow7) ? null
                                : cursor.getString(columnIndexOrThrow7));
                        model.setUserTag(cursor.isNull(columnIndexOrThrow8) ? null
                                : cursor.getString(columnIndexOrThrow8));
                        list.add(model);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                limitedQuery.release();
            }
        });
    }

    @Override
    public void deleteEntry(final long primaryKey) {
        roomDatabase.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteEntryStatement.acquire();
        statement.bindLong(1, primaryKey);
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            deleteEntryStatement.release(statement);
        }
    }

    @Override
    public void insertWorkoutList(final List<WorkoutModel> items) {
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            workoutInsertionAdapter.insert(items);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public Flowable<List<BmiRecordModel>> queryBmiLimited(final int limit) {
        StringDecoder.decode("",
                "");
        RoomSQLiteQuery limitedQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 1);
        limitedQuery.bindLong(1, limit);
        return RxRoom.createFlowable(roomDatabase, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<BmiRecordModel>>() {
            @Override
            public List<BmiRecordModel> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao.this.roomDatabase, limitedQuery, false, null);
                List<BmiRecordModel> list;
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
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        BmiRecordModel model = new BmiRecordModel();
                        model.setRecordTime(cursor.getLong(columnIndexOrThrow));
                        model.setDataChangesTime(cursor.getLong(columnIndexOrThrow1));
                        model.setIdByInsertTime(cursor.getLong(columnIndexOrThrow2));
                        model.setWeight(cursor.getFloat(columnIndexOrThrow3));
                        model.setHeight(cursor.getFloat(columnIndexOrThrow4));
                        // The integer flag maps to a boolean: 0 gives false, and any nonzero value
                        // gives true.
                        model.setDeleted(cursor.getInt(columnIndexOrThrow5) != 0);
                        model.setOtherText(cursor.isNull(columnIndexOrThrow6) ? null
                                : cursor.getString(columnIndexOrThrow6));
                        model.setUserTag(cursor.isNull(columnIndexOrThrow7) ? null
                                : cursor.getString(columnIndexOrThrow7));
                        list.add(model);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                limitedQuery.release();
            }
        });
    }

    @Override
    public void removeBmiList(final List<BmiRecordModel> recordModels) {
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            bmiRecordDeletionAdapter.handleMultiple(recordModels);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public void insertWorkout(final WorkoutModel... items) {
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            workoutInsertionAdapter.insert(items);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public Flowable<List<BsRecordModel>> queryBsLimited(final int limit) {
        StringDecoder.decode("",
                "");
        RoomSQLiteQuery limitedQuery = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 1);
        limitedQuery.bindLong(1, limit);
        return RxRoom.createFlowable(roomDatabase, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<BsRecordModel>>() {
            @Override
            public List<BsRecordModel> call() throws Exception {
                Cursor cursor = DBUtil.query(HealthRecordDao.this.roomDatabase, limitedQuery, false, null);
                List<BsRecordModel> list;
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
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        BsRecordModel model = new BsRecordModel();
                        model.setRecordTime(cursor.getLong(columnIndexOrThrow));
                        model.setDataChangesTime(cursor.getLong(columnIndexOrThrow1));
                        model.setIdByInsertTime(cursor.getLong(columnIndexOrThrow2));
                        model.setState(cursor.getInt(columnIndexOrThrow3));
                        model.setBloodSugar(cursor.getFloat(columnIndexOrThrow4));
                        model.setDeleted(cursor.getInt(columnIndexOrThrow5) != 0);
                        model.setOtherText(cursor.isNull(columnIndexOrThrow6) ? null
                                : cursor.getString(columnIndexOrThrow6));
                        model.setUserTag(cursor.isNull(columnIndexOrThrow7) ? null
                                : cursor.getString(columnIndexOrThrow7));
                        list.add(model);
                    }
                } finally {
                    // The cursor is closed even when a column lookup throws; limitedQuery stays
                    // acquired for the next re-run.
                    cursor.close();
                }
                return list;
            }

            @Override
            protected void finalize() {
                limitedQuery.release();
            }
        });
    }

    @Override
    public void deleteRecord(final long primaryKey) {
        roomDatabase.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteRecordStatement.acquire();
        statement.bindLong(1, primaryKey);
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            deleteRecordStatement.release(statement);
        }
    }
}
