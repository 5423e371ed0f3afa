/*
 * Maps eleven model types onto SQLite statements through Room. Each type gets an insertion adapter
 * that fills numbered placeholders from its getters. Nine types also get a deletion adapter that
 * binds only a key, and ten get an update adapter that binds every column and then the key once
 * more. All adapters and the twelve shared statements are built on the one database passed to the
 * constructor. Every bind method must fill placeholders in the exact order its createQuery text
 * lists them, with booleans stored as 0 or 1 and absent strings as NULL.
 */
package com.welvavik.pressure.bp.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvavik.pressure.bp.StringDecoder;
import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.ChallengeModel;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;

/**
 * Holds one prebuilt Room adapter per operation and type, all final and all created in the
 * constructor. Callers reach the database only through these fields, so adding a column to an
 * entity means updating its insert, update and query text together.
 */
public final class HealthRecordDao extends RecordDao {
  /**
   * The same database instance is handed to every adapter and shared statement below, so they all
   * compile against one connection source.
   */
  private final RoomDatabase __db;

  /**
   * Room's insert helpers acquire this adapter's compiled statement, call bind once per entity,
   * execute it and release it. A bind that skips a placeholder leaves it unbound, and one that
   * uses an index past the query's count fails.
   */
  private final EntityInsertionAdapter<BpRecordModel> __insertionAdapterOfBpRecordModel;

  /**
   * The only insertion adapter for HrRecordModel; its seven bound values must match the seven
   * placeholders of its query.
   */
  private final EntityInsertionAdapter<HrRecordModel> __insertionAdapterOfHrRecordModel_1;

  private final EntityInsertionAdapter<BsRecordModel> __insertionAdapterOfBsRecordModel;

  private final EntityInsertionAdapter<BmiRecordModel> __insertionAdapterOfBmiRecordModel;

  private final EntityInsertionAdapter<AlarmModel> __insertionAdapterOfAlarmModel;

  private final EntityInsertionAdapter<ChallengeModel> __insertionAdapterOfChallengeModel;

  private final EntityInsertionAdapter<StepInfo> __insertionAdapterOfStepInfo;

  /**
   * HrvRecordModel has the widest row here, fourteen bound values, and unlike the other record
   * types it has no update adapter among the fields below.
   */
  private final EntityInsertionAdapter<HrvRecordModel> __insertionAdapterOfHrvRecordModel;

  private final EntityInsertionAdapter<WaterModel> __insertionAdapterOfWaterModel;

  private final EntityInsertionAdapter<CourseModel> __insertionAdapterOfCourseModel;

  private final EntityInsertionAdapter<WorkoutModel> __insertionAdapterOfWorkoutModel;

  /**
   * Deletion adapters bind only a key, so two objects with the same key are bound identically
   * whatever their other fields hold. AlarmModel and ChallengeModel have no deletion adapter here.
   */
  private final EntityDeletionOrUpdateAdapter<BpRecordModel> __deletionAdapterOfBpRecordModel;

  private final EntityDeletionOrUpdateAdapter<HrRecordModel> __deletionAdapterOfHrRecordModel;

  private final EntityDeletionOrUpdateAdapter<BsRecordModel> __deletionAdapterOfBsRecordModel;

  private final EntityDeletionOrUpdateAdapter<BmiRecordModel> __deletionAdapterOfBmiRecordModel;

  private final EntityDeletionOrUpdateAdapter<StepInfo> __deletionAdapterOfStepInfo;

  private final EntityDeletionOrUpdateAdapter<HrvRecordModel> __deletionAdapterOfHrvRecordModel;

  private final EntityDeletionOrUpdateAdapter<WaterModel> __deletionAdapterOfWaterModel;

  private final EntityDeletionOrUpdateAdapter<CourseModel> __deletionAdapterOfCourseModel;

  private final EntityDeletionOrUpdateAdapter<WorkoutModel> __deletionAdapterOfWorkoutModel;

  /**
   * Update adapters bind all columns in insert order and then the key again as the final
   * parameter, so each update query has one more placeholder than the matching insert.
   */
  private final EntityDeletionOrUpdateAdapter<BpRecordModel> __updateAdapterOfBpRecordModel;

  private final EntityDeletionOrUpdateAdapter<HrRecordModel> __updateAdapterOfHrRecordModel;

  private final EntityDeletionOrUpdateAdapter<BsRecordModel> __updateAdapterOfBsRecordModel_1;

  private final EntityDeletionOrUpdateAdapter<BmiRecordModel> __updateAdapterOfBmiRecordModel;

  private final EntityDeletionOrUpdateAdapter<AlarmModel> __updateAdapterOfAlarmModel;

  private final EntityDeletionOrUpdateAdapter<ChallengeModel> __updateAdapterOfChallengeModel;

  private final EntityDeletionOrUpdateAdapter<StepInfo> __updateAdapterOfStepInfo_1;

  private final EntityDeletionOrUpdateAdapter<WaterModel> __updateAdapterOfWaterModel;

  private final EntityDeletionOrUpdateAdapter<CourseModel> __updateAdapterOfCourseModel;

  private final EntityDeletionOrUpdateAdapter<WorkoutModel> __updateAdapterOfWorkoutModel;

  /**
   * Statements that no entity adapter fills. SharedSQLiteStatement compiles its query once and
   * hands the cached statement out through acquire, so each caller binds its own arguments,
   * executes, and then releases it for reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfBsByKey;

  private final SharedSQLiteStatement __preparedStmtOfBpByKey;

  private final SharedSQLiteStatement __preparedStmtOfHrByKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOverLimit;

  private final SharedSQLiteStatement __preparedStmtOfWeightByKey;

  private final SharedSQLiteStatement __preparedStmtOfStepByKey;

  private final SharedSQLiteStatement __preparedStmtOfHrvByKey;

  private final SharedSQLiteStatement __preparedStmtOfWaterByKey;

  private final SharedSQLiteStatement __preparedStmtOfCourseByKey;

  private final SharedSQLiteStatement __preparedStmtOfWorkoutBy;

  private final SharedSQLiteStatement __preparedStmtOfWorkoutByTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBpByTag;

  /**
   * Builds every adapter eagerly but compiles nothing yet, because Room asks createQuery for SQL
   * only when a statement is first acquired. The anonymous classes capture only the database
   * parameter, so their order here creates no dependency between them.
   */
  public HealthRecordDao(RoomDatabase __db) {
    this.__db = __db;
    // Binds nine values: three time fields, diastolic, systolic, pulse, the deleted flag and two
    // optional strings. Example: recordTime 1000, isDeleted true and userTag null put 1000 at
    // index 1, 1 at index 7 and NULL at index 9.
    this.__insertionAdapterOfBpRecordModel = new EntityInsertionAdapter<BpRecordModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, BpRecordModel entity) {
        // Index 1 carries recordTime, the same getter the BP deletion and update adapters bind as
        // their key.
        stmt.bindLong(1, entity.getRecordTime());
        stmt.bindLong(2, entity.getDataChangesTime());
        stmt.bindLong(3, entity.getIdByInsertTime());
        stmt.bindLong(4, entity.getDiastolic());
        stmt.bindLong(5, entity.getSystolic());
        stmt.bindLong(6, entity.getPulse());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; any reader must map
        // the column back the same way.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // An absent string is written as SQL NULL through bindNull instead of being passed to
        // bindString.
        if (entity.getOtherText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getOtherText());
        }
        if (entity.getUserTag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getUserTag());
        }
      }

      @Override
      public String createQuery() {
        // Supplies the insert SQL that Room compiles once and reuses; its nine placeholders must
        // follow the binding order above, or values land in the wrong columns.
        return StringDecoder.decode("", "");
      }
    };
    // Seven values for a heart-rate record: the three time fields, bpm at index 4, the deleted
    // flag at 5 and the two optional strings at 6 and 7.
    this.__insertionAdapterOfHrRecordModel_1 = new EntityInsertionAdapter<HrRecordModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, HrRecordModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
        stmt.bindLong(2, entity.getDataChangesTime());
        stmt.bindLong(3, entity.getIdByInsertTime());
        stmt.bindLong(4, entity.getBpm());
        // The deleted flag is stored as 0 or 1, as in the other record types, so a soft-deleted
        // row keeps its readings.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (entity.getOtherText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getOtherText());
        }
        if (entity.getUserTag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getUserTag());
        }
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Eight values for a blood sugar record; state is bound as an integer at index 4 and
    // bloodSugar as a double at index 5, so a reading such as 5.6 keeps its fraction.
    this.__insertionAdapterOfBsRecordModel = new EntityInsertionAdapter<BsRecordModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, BsRecordModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
        stmt.bindLong(2, entity.getDataChangesTime());
        stmt.bindLong(3, entity.getIdByInsertTime());
        stmt.bindLong(4, entity.getState());
        // bindDouble keeps the reading as a real number rather than truncating it as bindLong
        // would.
        stmt.bindDouble(5, entity.getBloodSugar());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (entity.getOtherText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getOtherText());
        }
        if (entity.getUserTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getUserTag());
        }
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Eight values for a body measurement; weight at index 4 and height at index 5 are both
    // doubles, so 72.5 and 1.78 are stored exactly as given.
    this.__insertionAdapterOfBmiRecordModel = new EntityInsertionAdapter<BmiRecordModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, BmiRecordModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
        stmt.bindLong(2, entity.getDataChangesTime());
        stmt.bindLong(3, entity.getIdByInsertTime());
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindDouble(5, entity.getHeight());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (entity.getOtherText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getOtherText());
        }
        if (entity.getUserTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getUserTag());
        }
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Seven values for an alarm: recordTime, alarmTime, startMinute, the optional repeatDays text,
    // the open flag, alarmType and optional alarmTags. Unlike the record types there is no deleted
    // flag or dataChangesTime.
    this.__insertionAdapterOfAlarmModel = new EntityInsertionAdapter<AlarmModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
        stmt.bindLong(2, entity.getAlarmTime());
        stmt.bindLong(3, entity.getStartMinute());
        if (entity.getRepeatDays() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getRepeatDays());
        }
        // isOpen becomes 1 when true and 0 when false, at index 5 between the two text columns.
        final int _tmp = entity.isOpen() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, entity.getAlarmType());
        if (entity.getAlarmTags() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getAlarmTags());
        }
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Nine values for a challenge, keyed by challengeId at index 1, with two flags at 3 and 4 and
    // the start and end times at 7 and 8.
    this.__insertionAdapterOfChallengeModel = new EntityInsertionAdapter<ChallengeModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ChallengeModel entity) {
        stmt.bindLong(1, entity.getChallengeId());
        stmt.bindLong(2, entity.getChallengeType());
        // Each flag gets its own 0 or 1 value; isInstance true and isGoing false bind 1 at index 3
        // and 0 at index 4.
        final int _tmp = entity.isInstance() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1 = entity.isGoing() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (entity.getChallengeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getChallengeName());
        }
        if (entity.getChallengeDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getChallengeDesc());
        }
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getEndTime());
        // Converters.longListToString turns the date list into one string; if it returns null, the
        // column receives NULL at index 9 instead.
        final String _tmp_2 = com.welvavik.pressure.bp.db.Converters.longListToString(entity.getDates());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Four values for a step entry: stepId at 1, the optional date text at 2, then seconds and
    // steps as integers.
    this.__insertionAdapterOfStepInfo = new EntityInsertionAdapter<StepInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, StepInfo entity) {
        stmt.bindLong(1, entity.getStepId());
        if (entity.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getDate());
        }
        stmt.bindLong(3, entity.getSeconds());
        stmt.bindLong(4, entity.getSteps());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Fourteen values for a heart rate variability record: the three time fields, the converted RR
    // data, pulse, six doubles from quality through rmssd, the deleted flag at 12 and the two
    // optional strings at 13 and 14.
    this.__insertionAdapterOfHrvRecordModel = new EntityInsertionAdapter<HrvRecordModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, HrvRecordModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
        stmt.bindLong(2, entity.getDataChangesTime());
        stmt.bindLong(3, entity.getIdByInsertTime());
        // The float array is stored as one string produced by Converters; if that string is null,
        // index 4 is bound to NULL.
        final String _tmp = com.welvavik.pressure.bp.db.Converters.floatArrayToString(entity.getRrdata());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, entity.getPulse());
        // Indexes 6 through 11 are doubles, so quality, stress, energy, health, sdnn and rmssd
        // keep their fractional parts.
        stmt.bindDouble(6, entity.getQuality());
        stmt.bindDouble(7, entity.getStress());
        stmt.bindDouble(8, entity.getEnergy());
        stmt.bindDouble(9, entity.getHealth());
        stmt.bindDouble(10, entity.getSdnn());
        stmt.bindDouble(11, entity.getRmssd());
        final int _tmp_1 = entity.isDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (entity.getOtherText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getOtherText());
        }
        if (entity.getUserTag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getUserTag());
        }
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Three values for a water entry: recordTime, dataChangesTime and cupVol as a double; there
    // are no flag or text columns.
    this.__insertionAdapterOfWaterModel = new EntityInsertionAdapter<WaterModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, WaterModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
        stmt.bindLong(2, entity.getDataChangesTime());
        stmt.bindDouble(3, entity.getCupVol());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Eight values for a course: courseId at 1, the optional name, dayIndex, totalTime, kCal, the
    // converted action list at 6 and two flags at 7 and 8.
    this.__insertionAdapterOfCourseModel = new EntityInsertionAdapter<CourseModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, CourseModel entity) {
        stmt.bindLong(1, entity.getCourseId());
        if (entity.getCourseName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCourseName());
        }
        stmt.bindLong(3, entity.getDayIndex());
        stmt.bindLong(4, entity.getTotalTime());
        stmt.bindLong(5, entity.getKCal());
        // Converters.courseActionsToString flattens the action list into text; a null result is
        // stored as NULL at index 6.
        final String _tmp = com.welvavik.pressure.bp.db.Converters.courseActionsToString(entity.getActions());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final int _tmp_1 = entity.isUnlocked() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.isStart() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Seven values for a workout, with timestamp at index 1 doubling as the key the deletion and
    // update adapters bind.
    this.__insertionAdapterOfWorkoutModel = new EntityInsertionAdapter<WorkoutModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutModel entity) {
        stmt.bindLong(1, entity.getTimestamp());
        stmt.bindLong(2, entity.getDuration());
        // Calories are bound as a double at index 3, while duration and the counts stay integers.
        stmt.bindDouble(3, entity.getCalories());
        if (entity.getCourseName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCourseName());
        }
        stmt.bindLong(5, entity.getDayIndex());
        stmt.bindLong(6, entity.getCourseId());
        stmt.bindLong(7, entity.getExerciseCount());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Binds only recordTime at index 1, so the delete statement must have exactly one placeholder.
    this.__deletionAdapterOfBpRecordModel = new EntityDeletionOrUpdateAdapter<BpRecordModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, BpRecordModel entity) {
        // A BpRecordModel with recordTime 1000 is bound the same way whatever its readings are.
        stmt.bindLong(1, entity.getRecordTime());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Heart-rate deletion also binds only recordTime, the value written at index 1 on insert.
    this.__deletionAdapterOfHrRecordModel = new EntityDeletionOrUpdateAdapter<HrRecordModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, HrRecordModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Blood sugar deletion binds only recordTime; state and reading play no part in it.
    this.__deletionAdapterOfBsRecordModel = new EntityDeletionOrUpdateAdapter<BsRecordModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, BsRecordModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // BMI deletion binds only recordTime, like the other record types that carry it at index 1.
    this.__deletionAdapterOfBmiRecordModel = new EntityDeletionOrUpdateAdapter<BmiRecordModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, BmiRecordModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // StepInfo is keyed by stepId rather than a time, matching index 1 of its insert.
    this.__deletionAdapterOfStepInfo = new EntityDeletionOrUpdateAdapter<StepInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, StepInfo entity) {
        stmt.bindLong(1, entity.getStepId());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // HRV deletion binds recordTime alone, even though this type has no update adapter.
    this.__deletionAdapterOfHrvRecordModel = new EntityDeletionOrUpdateAdapter<HrvRecordModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, HrvRecordModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Water deletion binds recordTime, the first value of its three-column insert.
    this.__deletionAdapterOfWaterModel = new EntityDeletionOrUpdateAdapter<WaterModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, WaterModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Course deletion binds courseId, the first value of its insert.
    this.__deletionAdapterOfCourseModel = new EntityDeletionOrUpdateAdapter<CourseModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, CourseModel entity) {
        stmt.bindLong(1, entity.getCourseId());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Workout deletion binds timestamp, the first value of its insert.
    this.__deletionAdapterOfWorkoutModel = new EntityDeletionOrUpdateAdapter<WorkoutModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutModel entity) {
        stmt.bindLong(1, entity.getTimestamp());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Binds the nine insert values in the same order, then recordTime again at index 10. With
    // recordTime 1000, both index 1 and index 10 receive 1000.
    this.__updateAdapterOfBpRecordModel = new EntityDeletionOrUpdateAdapter<BpRecordModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, BpRecordModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
        stmt.bindLong(2, entity.getDataChangesTime());
        stmt.bindLong(3, entity.getIdByInsertTime());
        stmt.bindLong(4, entity.getDiastolic());
        stmt.bindLong(5, entity.getSystolic());
        stmt.bindLong(6, entity.getPulse());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (entity.getOtherText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getOtherText());
        }
        if (entity.getUserTag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getUserTag());
        }
        // Both positions read the same getter, so the value written to the first column always
        // equals the value bound last; the update SQL needs exactly ten placeholders with this one
        // last.
        stmt.bindLong(10, entity.getRecordTime());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Seven heart-rate values as on insert, followed by recordTime again at index 8.
    this.__updateAdapterOfHrRecordModel = new EntityDeletionOrUpdateAdapter<HrRecordModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, HrRecordModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
        stmt.bindLong(2, entity.getDataChangesTime());
        stmt.bindLong(3, entity.getIdByInsertTime());
        stmt.bindLong(4, entity.getBpm());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (entity.getOtherText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getOtherText());
        }
        if (entity.getUserTag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getUserTag());
        }
        stmt.bindLong(8, entity.getRecordTime());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Eight blood sugar values as on insert, then recordTime at index 9 as the trailing parameter.
    this.__updateAdapterOfBsRecordModel_1 = new EntityDeletionOrUpdateAdapter<BsRecordModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, BsRecordModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
        stmt.bindLong(2, entity.getDataChangesTime());
        stmt.bindLong(3, entity.getIdByInsertTime());
        stmt.bindLong(4, entity.getState());
        stmt.bindDouble(5, entity.getBloodSugar());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (entity.getOtherText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getOtherText());
        }
        if (entity.getUserTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getUserTag());
        }
        stmt.bindLong(9, entity.getRecordTime());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Eight BMI values as on insert, then recordTime at index 9; weight and height stay doubles.
    this.__updateAdapterOfBmiRecordModel = new EntityDeletionOrUpdateAdapter<BmiRecordModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, BmiRecordModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
        stmt.bindLong(2, entity.getDataChangesTime());
        stmt.bindLong(3, entity.getIdByInsertTime());
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindDouble(5, entity.getHeight());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (entity.getOtherText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getOtherText());
        }
        if (entity.getUserTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getUserTag());
        }
        stmt.bindLong(9, entity.getRecordTime());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Seven alarm values, then recordTime at index 8. Alarms can be updated through this adapter,
    // though no deletion adapter exists for them here.
    this.__updateAdapterOfAlarmModel = new EntityDeletionOrUpdateAdapter<AlarmModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
        stmt.bindLong(2, entity.getAlarmTime());
        stmt.bindLong(3, entity.getStartMinute());
        if (entity.getRepeatDays() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getRepeatDays());
        }
        final int _tmp = entity.isOpen() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, entity.getAlarmType());
        if (entity.getAlarmTags() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getAlarmTags());
        }
        stmt.bindLong(8, entity.getRecordTime());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Nine challenge values, with the converted date list at 9, then challengeId again at index
    // 10.
    this.__updateAdapterOfChallengeModel = new EntityDeletionOrUpdateAdapter<ChallengeModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ChallengeModel entity) {
        stmt.bindLong(1, entity.getChallengeId());
        stmt.bindLong(2, entity.getChallengeType());
        final int _tmp = entity.isInstance() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1 = entity.isGoing() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (entity.getChallengeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getChallengeName());
        }
        if (entity.getChallengeDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getChallengeDesc());
        }
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getEndTime());
        final String _tmp_2 = com.welvavik.pressure.bp.db.Converters.longListToString(entity.getDates());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        stmt.bindLong(10, entity.getChallengeId());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Four step values, then stepId again at index 5; with stepId 7, indexes 1 and 5 both receive
    // 7.
    this.__updateAdapterOfStepInfo_1 = new EntityDeletionOrUpdateAdapter<StepInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, StepInfo entity) {
        stmt.bindLong(1, entity.getStepId());
        if (entity.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getDate());
        }
        stmt.bindLong(3, entity.getSeconds());
        stmt.bindLong(4, entity.getSteps());
        stmt.bindLong(5, entity.getStepId());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Three water values, then recordTime again at index 4.
    this.__updateAdapterOfWaterModel = new EntityDeletionOrUpdateAdapter<WaterModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, WaterModel entity) {
        stmt.bindLong(1, entity.getRecordTime());
        stmt.bindLong(2, entity.getDataChangesTime());
        stmt.bindDouble(3, entity.getCupVol());
        stmt.bindLong(4, entity.getRecordTime());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Eight course values, with the converted actions at 6 and the two flags at 7 and 8, then
    // courseId again at index 9.
    this.__updateAdapterOfCourseModel = new EntityDeletionOrUpdateAdapter<CourseModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, CourseModel entity) {
        stmt.bindLong(1, entity.getCourseId());
        if (entity.getCourseName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCourseName());
        }
        stmt.bindLong(3, entity.getDayIndex());
        stmt.bindLong(4, entity.getTotalTime());
        stmt.bindLong(5, entity.getKCal());
        final String _tmp = com.welvavik.pressure.bp.db.Converters.courseActionsToString(entity.getActions());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final int _tmp_1 = entity.isUnlocked() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.isStart() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindLong(9, entity.getCourseId());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // Seven workout values, then timestamp again at index 8.
    this.__updateAdapterOfWorkoutModel = new EntityDeletionOrUpdateAdapter<WorkoutModel>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutModel entity) {
        stmt.bindLong(1, entity.getTimestamp());
        stmt.bindLong(2, entity.getDuration());
        stmt.bindDouble(3, entity.getCalories());
        if (entity.getCourseName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCourseName());
        }
        stmt.bindLong(5, entity.getDayIndex());
        stmt.bindLong(6, entity.getCourseId());
        stmt.bindLong(7, entity.getExerciseCount());
        stmt.bindLong(8, entity.getTimestamp());
      }

      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }
    };
    // The returned text is compiled once by SharedSQLiteStatement; its parameters are bound by
    // whoever acquires the statement, not here.
    this.__preparedStmtOfBsByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        return _sql;
      }
    };
    // Same pattern as the statement above: the SQL is built lazily on first acquire and reused
    // until the database closes.
    this.__preparedStmtOfBpByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        return _sql;
      }
    };
    this.__preparedStmtOfHrByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        return _sql;
      }
    };
    // Like the others, this statement carries no binding logic, so its placeholder count and
    // meaning are fixed solely by the returned SQL and its callers.
    this.__preparedStmtOfDeleteOverLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        return _sql;
      }
    };
    this.__preparedStmtOfWeightByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        return _sql;
      }
    };
    this.__preparedStmtOfStepByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        return _sql;
      }
    };
    this.__preparedStmtOfHrvByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        return _sql;
      }
    };
    this.__preparedStmtOfWaterByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        return _sql;
      }
    };
    this.__preparedStmtOfCourseByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        return _sql;
      }
    };
    // Kept apart from the workout statement below as a separate compiled statement, so the two can
    // be acquired independently.
    this.__preparedStmtOfWorkoutBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        return _sql;
      }
    };
    this.__preparedStmtOfWorkoutByTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        return _sql;
      }
    };
    // The last shared statement; like the rest, it must be released after each use so the cached
    // compiled form can be handed out again.
    this.__preparedStmtOfDeleteBpByTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        return _sql;
      }
    };
  }

}
