/*
 * Keeps, as final fields of a RecordDao subclass, the Room machinery for eleven entity types:
 * eleven insertion adapters, nine delete adapters, ten update adapters and twelve shared SQL
 * statements, all beside one RoomDatabase handle. Java requires each final field to be assigned
 * exactly once in every constructor before use. Entity writes go through the adapters, while the
 * statements cover bulk or keyed deletes that an entity object cannot express.
 */
package com.welvavik.pressure.bp.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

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

// Room DAO implementation: holds the database handle, the insert, update and delete
// adapters for each entity and the reusable SQL statements.
@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthRecordDao extends RecordDao {
  // Room insertion adapters and shared statements each take a RoomDatabase when built; being
  // final, this handle stays fixed for the DAO's lifetime.
  private final RoomDatabase database;

  // An insertion adapter binds an entity's fields into one prepared INSERT; there is one per
  // imported entity type.
  private final EntityInsertionAdapter<BpRecordModel> bpRecordInsertAdapter;

  private final EntityInsertionAdapter<HrRecordModel> hrRecordInsertAdapter;

  private final EntityInsertionAdapter<BsRecordModel> bsRecordInsertAdapter;

  private final EntityInsertionAdapter<BmiRecordModel> bmiRecordInsertionAdapter;

  private final EntityInsertionAdapter<AlarmModel> alarmInsertionAdapter;

  private final EntityInsertionAdapter<ChallengeModel> challengeInsertionAdapter;

  private final EntityInsertionAdapter<StepInfo> stepInfoInsertionAdapter;

  // HrvRecordModel has an insert and a delete adapter here but no update adapter.
  private final EntityInsertionAdapter<HrvRecordModel> hrvRecordInsertAdapter;

  private final EntityInsertionAdapter<WaterModel> waterInsertAdapter;

  private final EntityInsertionAdapter<CourseModel> courseInsertionAdapter;

  private final EntityInsertionAdapter<WorkoutModel> workoutInsertAdapter;

  // Room's delete-or-update adapters match rows by primary key and return how many rows changed;
  // this delete group leaves out AlarmModel and ChallengeModel.
  private final EntityDeletionOrUpdateAdapter<BpRecordModel> bpRecordDeleteAdapter;

  private final EntityDeletionOrUpdateAdapter<HrRecordModel> hrRecordDeleteAdapter;

  private final EntityDeletionOrUpdateAdapter<BsRecordModel> bsRecordDeleteAdapter;

  private final EntityDeletionOrUpdateAdapter<BmiRecordModel> bmiRecordDeleteAdapter;

  private final EntityDeletionOrUpdateAdapter<StepInfo> stepDeleteAdapter;

  private final EntityDeletionOrUpdateAdapter<HrvRecordModel> hrvRecordDeleteAdapter;

  private final EntityDeletionOrUpdateAdapter<WaterModel> waterDeleteAdapter;

  private final EntityDeletionOrUpdateAdapter<CourseModel> courseDeleteAdapter;

  private final EntityDeletionOrUpdateAdapter<WorkoutModel> workoutDeleteAdapter;

  // These update adapters cover ten types, every imported type except HrvRecordModel.
  private final EntityDeletionOrUpdateAdapter<BpRecordModel> bpRecordUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<HrRecordModel> hrRecordUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<BsRecordModel> bsRecordUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<BmiRecordModel> bmiRecordUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<AlarmModel> alarmUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<ChallengeModel> challengeUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<StepInfo> stepUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<WaterModel> waterUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<CourseModel> courseUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<WorkoutModel> workoutUpdateAdapter;

  // A SharedSQLiteStatement compiles its SQL once and lends that statement to one caller at a
  // time, so each use must acquire it and release it in a finally block; otherwise later calls
  // compile fresh statements instead of reusing it.
  private final SharedSQLiteStatement firstDeleteByKeyStatement;

  private final SharedSQLiteStatement secondDeleteByKeyStatement;

  private final SharedSQLiteStatement firstDeleteStatement;

  private final SharedSQLiteStatement deleteOverLimitStatement;

  private final SharedSQLiteStatement secondDeleteStatement;

  private final SharedSQLiteStatement thirdDeleteStatement;

  private final SharedSQLiteStatement deleteAlarmStatement;

  private final SharedSQLiteStatement deleteByTypeStatement;

  private final SharedSQLiteStatement deleteByKeyStatement;

  // Steps, water and workouts each have a delete-all statement as well as their delete adapters.
  private final SharedSQLiteStatement deleteAllStepsStatement;

  private final SharedSQLiteStatement deleteAllWaterStatement;

  private final SharedSQLiteStatement deleteAllWorkoutsStatement;
}
