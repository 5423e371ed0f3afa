/*
 * Declares the Room database that holds twelve entity tables, from the BP, HR, BS, BMI and HRV
 * records through alarms, challenges, steps, chat messages, water, workouts and courses. Room
 * implements the class and both DAO accessors.
 */
package com.welvavik.pressure.bp.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.ChallengeModel;
import com.welvavik.pressure.bp.beans.ChatMessage;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.StringDecoder;

/**
 * The schema version is 1, so any change to this entity list or to an entity's columns needs a
 * higher version and a migration. Without them, Room rejects an existing database file when it
 * opens it.
 */
@Database(entities = {
        BpRecordModel.class,
        HrRecordModel.class,
        BsRecordModel.class,
        BmiRecordModel.class,
        HrvRecordModel.class,
        AlarmModel.class,
        ChallengeModel.class,
        StepInfo.class,
        ChatMessage.class,
        WaterModel.class,
        WorkoutModel.class,
        CourseModel.class
}, version = 1, exportSchema = true)
@TypeConverters(value = {Converters.class})
public abstract class BPRecordDb extends RoomDatabase {

    private static final String configKey = StringDecoder.decode("", "");

    public abstract RecordDao recordDao();

    public abstract ChatDao chatDao();

}
