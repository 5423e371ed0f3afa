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
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.ChallengeModel;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.StringDecoder;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HealthRecordDao_Impl extends HealthRecordDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<HrRecordModel> insertionAdapterOfHrRecordModel;
    private final EntityInsertionAdapter<BmiRecordModel> insertionAdapterOfBmiRecordModel;
    private final EntityInsertionAdapter<ChallengeModel> insertionAdapterOfChallengeModel;
    private final EntityInsertionAdapter<StepInfo> insertionAdapterOfStepInfo;
    private final EntityInsertionAdapter<CourseModel> insertionAdapterOfCourseModel;
    private final EntityDeletionOrUpdateAdapter<StepInfo> updateAdapterOfStepInfo;
    private final EntityDeletionOrUpdateAdapter<WaterModel> updateAdapterOfWaterModel;
    private final EntityDeletionOrUpdateAdapter<WorkoutModel> updateAdapterOfWorkoutModel;
    private final SharedSQLiteStatement firstSharedStatement;
    private final SharedSQLiteStatement secondSharedStatement;
    private final SharedSQLiteStatement thirdSharedStatement;

    @Override
    public void updateSteps(final StepInfo... items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapterOfStepInfo.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertChallengeList(final List<ChallengeModel> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfChallengeModel.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ChallengeModel> queryNonInstanceChallenges() {
        StringDecoder.decode("",
                "");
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
            query.release();
        }
        return list;
    }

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

    @Override
    public Flowable<List<ChallengeModel>> queryInstanceChallengesByType(final int type) {
        StringDecoder.decode("",
                "");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 1);
        statement.bindLong(1, type);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<List<ChallengeModel>>() {
            @Override
            public List<ChallengeModel> call() throws Exception {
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

    @Override
    public void updateWorkoutList(final List<WorkoutModel> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapterOfWorkoutModel.handleMultiple(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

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

    @Override
    public List<ChallengeModel> queryInstanceChallenges() {
        StringDecoder.decode("",
                "");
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
            query.release();
        }
        return list;
    }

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

    @Override
    public Flowable<Integer> queryHrDayCount() {
        StringDecoder.decode("", "");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 0);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                RoomDatabase roomDatabase = HealthRecordDao_Impl.this.database;
                RoomSQLiteQuery query = statement;
                Integer integer = null;
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
                try {
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : integer;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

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

    @Override
    public Flowable<CourseModel> queryCourse(final long courseId) {
        StringDecoder.decode("", "");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode("",
                ""), 1);
        statement.bindLong(1, courseId);
        return RxRoom.createFlowable(database, false, new String[]{StringDecoder.decode("", "")},
                new Callable<CourseModel>() {
            @Override
            public CourseModel call() throws Exception {
                RoomDatabase roomDatabase = HealthRecordDao_Impl.this.database;
                RoomSQLiteQuery query = statement;
                boolean notStarted = false;
                String noActions = null;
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
                    if (cursor.moveToFirst()) {
                        model = new CourseModel();
                        model.setCourseId(cursor.getLong(columnIndexOrThrow));
                        model.setCourseName(cursor.isNull(columnIndexOrThrow1) ? null
                                : cursor.getString(columnIndexOrThrow1));
                        model.setDayIndex(cursor.getInt(columnIndexOrThrow2));
                        model.setTotalTime(cursor.getInt(columnIndexOrThrow3));
                        model.setKCal(cursor.getInt(columnIndexOrThrow4));
                        model.setActions(Converters.getWorkOutActions(!cursor.isNull(columnIndexOrThrow5)
                                ? cursor.getString(columnIndexOrThrow5) : noActions));
                        model.setUnlocked(cursor.getInt(columnIndexOrThrow6) != 0);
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
}
