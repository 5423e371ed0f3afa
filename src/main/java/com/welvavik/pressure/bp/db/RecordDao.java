/*
 * Declares the Room reads and writes for the BS, BMI, BP, HR and HRV record tables, and for
 * alarms, challenges, steps, water, workouts and courses. Room generates the abstract methods, and
 * their writes run synchronously on the calling thread. Most reads return RxJava Flowables, which
 * Room re-queries and re-emits each time a table they read changes. The concrete wrapper methods
 * turn those Flowables into Observables with toObservable(), and the stream keeps updating after
 * the change. A few reads return plain lists instead, taken once. The five record tables list rows
 * newest first by dataChangesTime, with recordTime breaking ties, and their range reads include
 * both bounds.
 */
package com.welvavik.pressure.bp.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.beans.BloodSugarState;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.ChallengeModel;
import com.welvavik.pressure.bp.beans.CourseModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.common.utils.DateUtils2;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

@Dao
public abstract class RecordDao {

    /**
     * REPLACE deletes any stored row whose primary key matches an inserted record and writes the
     * new one in its place. Re-inserting an edited record therefore overwrites it instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBs(BsRecordModel... records);

    /**
     * Applies the same replace-on-conflict rule to every element inside one transaction; an empty
     * list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBsList(List<BsRecordModel> bsRecordModels);

    @Delete
    public abstract void removeBsList(List<BsRecordModel> bsRecordModels);

    /**
     * Matches rows by primary key and only changes rows that already exist, so a record with no
     * stored match is not added. New records go through insertBs.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateBs(BsRecordModel... records);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateBsList(List<BsRecordModel> newData);

    /**
     * Deletes by recordTime value, not by object: every BS row with exactly that recordTime is
     * removed, and a value with no match deletes nothing.
     */
    @Query("DELETE FROM BS_Record WHERE recordTime = (:primaryKey)")
    public abstract void deleteBs(long primaryKey);

    /**
     * Uses the same replace-on-conflict insert as insertBs, here for BMI rows.
     */
    @Insert(onConflict = OnConflictStrategy. REPLACE)
    public abstract void insertBmi(BmiRecordModel... records);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateBmi(BmiRecordModel... records);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBmiList(List<BmiRecordModel> bmiRecordModels);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateBmiList(List<BmiRecordModel> newData);

    @Delete
    public abstract void removeBmiList(List<BmiRecordModel> bmiRecordModels);

    /**
     * Room re-runs this query and emits a fresh list whenever BS_Record changes.
     */
    @Query("SELECT * FROM BS_Record ORDER BY dataChangesTime DESC, recordTime DESC")
    public abstract Flowable<List<BsRecordModel>> queryBsAll();

    /**
     * Filters on dataChangesTime, not recordTime, and includes both bounds. For example, start
     * 1000 and end 2000 return rows stamped 1000 through 2000 inclusive.
     */
    @Query("SELECT * FROM BS_Record where dataChangesTime >= (:start) and dataChangesTime <= (:end) ORDER BY dataChangesTime DESC, recordTime DESC")
    public abstract Flowable<List<BsRecordModel>> queryBsRange(long start, long end);

    /**
     * When no row has the given state, the stream emits an empty list rather than nothing.
     */
    @Query("SELECT * FROM BS_Record where state = (:state) ORDER BY dataChangesTime DESC, recordTime DESC")
    public abstract Flowable<List<BsRecordModel>> queryBsByState(int state);

    /**
     * Returns at most limit of the newest rows. SQLite treats a negative LIMIT as no limit, so -1
     * returns the whole table.
     */
    @Query("SELECT * FROM BS_Record ORDER BY dataChangesTime DESC, recordTime DESC LIMIT (:limit)")
    public abstract Flowable<List<BsRecordModel>> queryBsLimited(int limit);

    /**
     * Emits the count again after each change to BS_Record, so it tracks inserts and deletes.
     */
    @Query("SELECT COUNT(*) FROM BS_Record")
    public abstract Flowable<Integer> queryBsCount();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBp(BpRecordModel... records);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBpList(List<BpRecordModel> bpRecordModels);

    @Delete
    public abstract void removeBpList(List<BpRecordModel> bpRecordModels);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateBp(BpRecordModel... records);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateBpList(List<BpRecordModel> newData);

    @Query("SELECT * FROM BMI_Record ORDER BY dataChangesTime DESC, recordTime DESC")
    public abstract Flowable<List<BmiRecordModel>> queryBmiAll();

    /**
     * Uses the same inclusive dataChangesTime window as queryBsRange, here over BMI_Record.
     */
    @Query("SELECT * FROM BMI_Record where dataChangesTime >= (:start) and dataChangesTime <= (:end) ORDER BY dataChangesTime DESC, recordTime DESC")
    public abstract Flowable<List<BmiRecordModel>> queryBmiRange(long start, long end);

    @Query("SELECT * FROM BMI_Record ORDER BY dataChangesTime DESC, recordTime DESC LIMIT (:limit)")
    public abstract Flowable<List<BmiRecordModel>> queryBmiLimited(int limit);

    @Query("DELETE FROM BMI_Record WHERE recordTime = (:primaryKey)")
    public abstract void deleteBmi(long primaryKey);

    // Deletes the records whose dataChangesTime equals that of the first row of the newest-first subquery.
    @Query("DELETE FROM BMI_Record WHERE dataChangesTime = (SELECT dataChangesTime FROM BMI_Record ORDER BY dataChangesTime DESC, recordTime DESC LIMIT (:limit))")
    public abstract void deleteNewestBmi(int limit);

    @Query("SELECT COUNT(*) FROM BMI_Record")
    public abstract Flowable<Integer> queryBmiCount();

    /**
     * Unlike the other full-table reads, this one caps the result at the 10000 newest rows. Older
     * BP rows beyond that never reach loadBpRecords.
     */
    @Query("SELECT * FROM BP_Record ORDER BY dataChangesTime DESC, recordTime DESC LIMIT 10000")
    public abstract Flowable<List<BpRecordModel>> queryBpAll();

    @Query("SELECT * FROM BP_Record where dataChangesTime >= (:start) and dataChangesTime <= (:end) ORDER BY dataChangesTime DESC, recordTime DESC")
    public abstract Flowable<List<BpRecordModel>> queryBpRange(long start, long end);

    @Query("SELECT COUNT(*) FROM BP_Record")
    public abstract Flowable<Integer> queryBpCount();

    @Query("SELECT * FROM BP_Record ORDER BY dataChangesTime DESC, recordTime DESC LIMIT (:limit)")
    public abstract Flowable<List<BpRecordModel>> queryBpLimited(int limit);

    @Query("DELETE FROM BP_Record WHERE recordTime = (:primaryKey)")
    public abstract void deleteBp(long primaryKey);

    @Query("SELECT * FROM HRV_Record ORDER BY dataChangesTime DESC, recordTime DESC")
    public abstract Flowable<List<HrvRecordModel>> queryAllHrv();

    /**
     * Orders by timestamp only, so workouts with equal timestamps come back in no guaranteed
     * order.
     */
    @Query("SELECT * FROM WorkoutModel ORDER BY timestamp DESC  LIMIT (:limit)")
    public abstract Flowable<List<WorkoutModel>> queryWorkoutsLimited(int limit);

    @Query("SELECT * FROM HRV_Record where dataChangesTime >= (:start) and dataChangesTime <= (:end) ORDER BY dataChangesTime DESC, recordTime DESC")
    public abstract Flowable<List<HrvRecordModel>> queryHrvRange(long start, long end);

    @Query("SELECT COUNT(*) FROM HRV_Record")
    public abstract Flowable<Integer> queryHrvCount();

    @Query("SELECT * FROM HRV_Record ORDER BY dataChangesTime DESC, recordTime DESC LIMIT (:limit)")
    public abstract Flowable<List<HrvRecordModel>> queryHrvLimited(int limit);

    /**
     * Removes every HRV row whose recordTime equals the argument.
     */
    @Query("DELETE FROM HRV_Record WHERE recordTime = (:primaryKey)")
    public abstract void deleteHrv(long primaryKey);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertHrv(HrvRecordModel... records);

    @Query("SELECT * FROM HR_Record ORDER BY dataChangesTime DESC, recordTime DESC")
    public abstract Flowable<List<HrRecordModel>> queryAllHr();

    @Query("SELECT * FROM HR_Record where dataChangesTime >= (:start) and dataChangesTime <= (:end) ORDER BY dataChangesTime DESC, recordTime DESC")
    public abstract Flowable<List<HrRecordModel>> queryHrRange(long start, long end);

    @Query("SELECT COUNT(*) FROM HR_Record")
    public abstract Flowable<Integer> queryHrCount();

    @Query("SELECT * FROM HR_Record ORDER BY dataChangesTime DESC, recordTime DESC LIMIT (:limit)")
    public abstract Flowable<List<HrRecordModel>> queryHrLimited(int limit);

    @Query("DELETE FROM HR_Record WHERE recordTime = (:primaryKey)")
    public abstract void deleteHr(long primaryKey);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertHr(HrRecordModel... records);

    /**
     * Only rows already stored under the same primary key change; unmatched records are skipped.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateHr(HrRecordModel... records);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateHrList(List<HrRecordModel> newData);

    @Delete
    public abstract void removeHrList(List<HrRecordModel> hrRecordModels);

    /**
     * Removes every alarm whose recordTime equals the argument.
     */
    @Query("DELETE FROM ALARM_TABLE WHERE recordTime = (:primaryKey)")
    public abstract void deleteAlarm(long primaryKey);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAlarms(AlarmModel... alarms);

    @Delete
    public abstract void removeHrvList(List<HrvRecordModel> hrvRecordModels);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertHrvList(List<HrvRecordModel> hrvRecordModels);

    /**
     * Each of the three alarm reads returns at most the 20 rows with the highest recordTime. Older
     * alarms stay stored but are never emitted.
     */
    @Query("SELECT * FROM ALARM_TABLE ORDER BY recordTime DESC LIMIT 20")
    public abstract Flowable<List<AlarmModel>> queryAlarms();

    /**
     * SQL applies the filter before the 20-row limit, so the result can still hold 20 rows when
     * enough other alarms exist.
     */
    @Query("SELECT * FROM ALARM_TABLE WHERE alarmType != 4 ORDER BY recordTime DESC LIMIT 20")
    public abstract Flowable<List<AlarmModel>> queryRecentAlarms();

    /**
     * Filters by type before limiting, so each type gets up to 20 of its own newest alarms.
     */
    @Query("SELECT * FROM ALARM_TABLE WHERE alarmType = (:alarmType) ORDER BY recordTime DESC LIMIT 20")
    public abstract Flowable<List<AlarmModel>> queryAlarmsByType(@MainFunctionID int alarmType);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertChallenges(ChallengeModel... challenges);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertChallengeList(List<ChallengeModel> data);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateAlarms(AlarmModel... alarms);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateChallenges(ChallengeModel... challenges);

    /**
     * Every challenge read keeps rows with isInstance 0 apart from rows with isInstance 1, and
     * sorts by challengeId, highest first.
     */
    @Query("SELECT * FROM daily_challenge WHERE isInstance = 0 ORDER BY challengeId DESC")
    public abstract Flowable<List<ChallengeModel>> queryChallenges();

    /**
     * Returns the same rows as queryChallenges, but reads them once on the calling thread as a
     * plain list that never updates.
     */
    @Query("SELECT * FROM daily_challenge WHERE isInstance = 0 ORDER BY challengeId DESC")
    public abstract List<ChallengeModel> queryNonInstanceChallenges();

    /**
     * Runs synchronously, like queryNonInstanceChallenges, over the isInstance 1 rows.
     */
    @Query("SELECT * FROM daily_challenge WHERE isInstance = 1 ORDER BY challengeId DESC")
    public abstract List<ChallengeModel> queryInstanceChallenges();

    /**
     * Narrows the isInstance 1 rows to a single challengeType; == and = mean the same in SQLite.
     */
    @Query("SELECT * FROM daily_challenge WHERE isInstance = 1 AND challengeType == (:type) ORDER BY challengeId DESC")
    public abstract Flowable<List<ChallengeModel>> queryInstanceChallengesByType(int type);

    @Query("DELETE FROM daily_challenge WHERE challengeId = (:primaryKey)")
    public abstract void deleteChallenge(long primaryKey);

    /**
     * Clears only isInstance 1 rows of the given type; isInstance 0 rows of that type stay stored.
     */
    @Query("DELETE FROM daily_challenge WHERE isInstance == 1 and challengeType = (:type)")
    public abstract void deleteInstanceChallenges(int type);

    /**
     * toObservable() keeps Room's re-emission, so each change to daily_challenge pushes a new
     * list.
     */
    public Observable<List<ChallengeModel>> loadChallenges() {
        return queryChallenges().toObservable();
    }

    public Observable<List<ChallengeModel>> loadChallengesByType(int type) {
        return queryInstanceChallengesByType(type).toObservable();
    }

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateSteps(StepInfo... steps);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertSteps(StepInfo... steps);

    /**
     * Returns a single StepInfo. When several rows share the date, Room takes the first, which is
     * the one with the highest stepId. When none match, this single-object Flowable emits nothing
     * until a matching row appears.
     */
    @Query("SELECT * FROM StepInfo WHERE date = (:date) ORDER BY stepId DESC")
    public abstract Flowable<StepInfo> queryStepByDate(String date);

    @Query("SELECT * FROM StepInfo ORDER BY stepId DESC")
    public abstract Flowable<List<StepInfo>> queryAllSteps();

    /**
     * Keeps the no-emission-on-no-match behaviour of queryStepByDate, so subscribers see nothing
     * until a row for that date exists.
     */
    public Observable<StepInfo> loadStepByDate(String date) {
        return queryStepByDate(date).toObservable();
    }

    public Observable<List<StepInfo>> loadSteps() {
        return queryAllSteps().toObservable();
    }

    /**
     * Deletes by primary key, ignoring elements that are not stored.
     */
    @Delete
    public abstract void removeSteps(List<StepInfo> itemList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertWater(WaterModel... waterModels);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertWaterList(List<WaterModel> waterModels);

    @Delete
    public abstract void removeWater(WaterModel... waterModels);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateWater(WaterModel... waterModels);

    /**
     * Removes every water entry whose recordTime equals the argument.
     */
    @Query("DELETE FROM Water_Record WHERE recordTime = (:primaryKey)")
    public abstract void deleteWater(long primaryKey);

    /**
     * Skips rows whose cupVol is 0 or less before taking the newest count. For example, count 5
     * yields the five latest positive entries.
     */
    @Query("SELECT * FROM Water_Record where cupVol > 0 ORDER BY recordTime DESC limit (:count)")
    public abstract Flowable<List<WaterModel>> queryRecentWater(int count);

    /**
     * Half-open on recordTime: start is included and end is excluded, unlike the inclusive
     * dataChangesTime ranges. Back-to-back spans therefore never share a row. Rows whose cupVol is
     * 0 or less are left out.
     */
    @Query("SELECT * FROM Water_Record where cupVol > 0 and recordTime >= (:startTime) and recordTime < (:endTime) ORDER BY recordTime DESC")
    public abstract Flowable<List<WaterModel>> queryWaterRange(long startTime, long endTime);

    /**
     * recordTime is divided by 1000 because SQLite's unixepoch modifier takes seconds, and date()
     * without a localtime modifier yields UTC days. SELECT * with GROUP BY returns one row per
     * day, and SQLite takes its columns from an arbitrary row of that day. Rows with cupVol 0 or
     * less are not filtered out here. At most 60 days come back, read once on the calling thread.
     */
    @Query("SELECT * FROM Water_Record group by date(recordTime / 1000,'unixepoch') ORDER BY recordTime DESC limit 60")
    public abstract List<WaterModel> queryWaterDailyGroups();

    /**
     * Unlike the other load methods, this returns a snapshot list, not an Observable, and runs on
     * the caller's thread.
     */
    public List<WaterModel> loadWaterHistory() {
        return queryWaterDailyGroups();
    }

    /**
     * Takes the start of the day from DateUtils2.startOfDay and asks for the half-open span of
     * 86400000 ms after it. A start of S covers recordTime S through S+86399999.
     */
    public Observable<List<WaterModel>> loadTodayWater() {
        long start = DateUtils2.startOfDay(System.currentTimeMillis());
        // one day in milliseconds
        return queryWaterRange(start, 86400000L + start).toObservable();
    }

    /**
     * SUM(cupVol) is aliased back to cupVol so Room can map each day's total into a WaterModel,
     * while recordTime and dataChangesTime come from one row of that day. For example, cups of 250
     * and 300 on one UTC day give one row with cupVol 550. Entries with cupVol 0 or less still
     * count toward the sum.
     */
    @Query("SELECT recordTime, dataChangesTime, SUM(cupVol) as cupVol FROM Water_Record group by date(recordTime / 1000,'unixepoch') ORDER BY recordTime DESC limit 60")
    public abstract Flowable<List<WaterModel>> queryWaterDailyTotals();

    public Observable<List<WaterModel>> loadDailyWaterTotals() {
        return queryWaterDailyTotals().toObservable();
    }

    /**
     * Groups by UTC year and month, and keeps the 12 groups whose chosen recordTime is highest.
     */
    @Query("SELECT recordTime, dataChangesTime, SUM(cupVol) as cupVol FROM Water_Record GROUP BY strftime('%Y-%m', recordTime / 1000, 'unixepoch') ORDER BY recordTime DESC limit 12")
    public abstract Flowable<List<WaterModel>> queryWaterMonthlyTotals();

    public Observable<List<WaterModel>> loadMonthlyWaterTotals() {
        return queryWaterMonthlyTotals().toObservable();
    }

    /**
     * %W numbers weeks from Monday within each year, 00 to 53. A week that spans the turn of the
     * year is therefore split into two groups, one per year.
     */
    @Query("SELECT recordTime, dataChangesTime, SUM(cupVol) as cupVol FROM Water_Record GROUP BY strftime('%Y-%W', recordTime / 1000, 'unixepoch') ORDER BY recordTime DESC limit 12")
    public abstract Flowable<List<WaterModel>> queryWaterWeeklyTotals();

    public Observable<List<WaterModel>> loadWeeklyWaterTotals() {
        return queryWaterWeeklyTotals().toObservable();
    }

    /**
     * Passes end through unchanged, so it stays exclusive.
     */
    public Observable<List<WaterModel>> loadWaterRange(long start, long end) {
        return queryWaterRange(start, end).toObservable();
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertWorkout(WorkoutModel... workouts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertWorkoutList(List<WorkoutModel> workouts);

    @Delete
    public abstract void removeWorkouts(WorkoutModel... workoutModels);

    @Delete
    public abstract void removeWorkoutList(List<WorkoutModel> workoutModels);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateWorkouts(WorkoutModel... workoutModels);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateWorkoutList(List<WorkoutModel> workoutModels);

    /**
     * Includes both bounds of timestamp.
     */
    @Query("SELECT * FROM WorkoutModel where timestamp >= (:start) and timestamp <= (:end) ORDER BY timestamp DESC")
    public abstract Flowable<List<WorkoutModel>> queryWorkoutRange(long start, long end);

    @Query("SELECT * FROM WorkoutModel ORDER BY timestamp DESC")
    public abstract Flowable<List<WorkoutModel>> queryAllWorkouts();

    /**
     * Totals duration, calories and exerciseCount per UTC day of timestamp (milliseconds divided
     * by 1000) within the inclusive range. timestamp, courseId, courseName and dayIndex come from
     * one row of that day. A day with two courses therefore shows one course's name beside both
     * courses' totals.
     */
    @Query("SELECT timestamp, courseId, courseName, dayIndex, SUM(duration) as duration, SUM(calories) as calories, courseName, SUM(exerciseCount) as exerciseCount " +
            "FROM WorkoutModel where timestamp >= (:start) and timestamp <= (:end) group by date(timestamp / 1000,'unixepoch') ORDER BY timestamp DESC")
    public abstract Flowable<List<WorkoutModel>> queryWorkoutSummaries(long start, long end);

    /**
     * Deletes every workout whose timestamp equals the argument.
     */
    @Query("DELETE FROM WorkoutModel WHERE timestamp = (:timestamp)")
    public abstract void deleteWorkout(long timestamp);

    @Query("SELECT COUNT(*) FROM WorkoutModel")
    public abstract Flowable<Integer> queryWorkoutCount();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCourseList(List<CourseModel> courses);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCourses(CourseModel... classModels);

    @Delete
    public abstract void removeCourseList(List<CourseModel> courses);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateCourses(CourseModel... classModels);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateCourseList(List<CourseModel> classModels);

    /**
     * Sorts by dayIndex ascending; courses with the same dayIndex have no guaranteed order.
     */
    @Query("SELECT * FROM CourseModel ORDER BY dayIndex ASC")
    public abstract Flowable<List<CourseModel>> queryCourses();

    /**
     * Single-object Flowable: it emits nothing while no course has this courseId.
     */
    @Query("SELECT * FROM CourseModel where courseId = (:courseId)")
    public abstract Flowable<CourseModel> queryCourse(long courseId);

    /**
     * A row is removed only when both its name and its dayIndex match; every such row goes.
     */
    @Query("DELETE FROM CourseModel WHERE courseName = (:name) and dayIndex = (:index)")
    public abstract void deleteCourseByNameDay(String name, int index);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertHrList(List<HrRecordModel> hrRecordModels);


    /**
     * Inherits the 10000-row cap of queryBpAll.
     */
    public Observable<List<BpRecordModel>> loadBpRecords() {
        return queryBpAll().toObservable();
    }

    public Observable<List<BpRecordModel>> loadBpRange(long start, long end) {
        return queryBpRange(start, end).toObservable();
    }

    public Observable<Integer> countBpRecords() {
        return queryBpCount().toObservable();
    }

    /**
     * Emits a list of at most one element, the newest BP row, or an empty list when the table is
     * empty. Check the size before reading element 0.
     */
    public Observable<List<BpRecordModel>> loadLatestBp() {
        return loadRecentBp(1);
    }

    /**
     * Emits again after every change to BP_Record, not only when the newest rows change.
     */
    public Observable<List<BpRecordModel>> loadRecentBp(int limit) {
        return queryBpLimited(limit).toObservable();
    }

    public Observable<List<BsRecordModel>> loadAllBs() {
        return queryBsAll().toObservable();
    }

    public Observable<List<BsRecordModel>> loadBsRange(long start, long end) {
        return queryBsRange(start, end).toObservable();
    }

    public Observable<Integer> countBsRecords() {
        return queryBsCount().toObservable();
    }

    /**
     * Follows the same single-element pattern as loadLatestBp: the list is empty when BS_Record
     * has no rows.
     */
    public Observable<List<BsRecordModel>> loadLatestBs() {
        return loadRecentBs(1);
    }

    public Observable<List<BsRecordModel>> loadRecentBs(int limit) {
        return queryBsLimited(limit).toObservable();
    }

    public Observable<List<BsRecordModel>> loadBsByState(@BloodSugarState int state) {
        return queryBsByState(state).toObservable();
    }

    public Observable<List<BmiRecordModel>> loadAllBmi() {
        return queryBmiAll().toObservable();
    }

    public Observable<List<BmiRecordModel>> loadBmiRange(long start, long end) {
        return queryBmiRange(start, end).toObservable();
    }

    public Observable<Integer> countBmiRecords() {
        return queryBmiCount().toObservable();
    }

    /**
     * Gives the newest BMI row in a list of at most one element, and an empty list when there are
     * none.
     */
    public Observable<List<BmiRecordModel>> loadLatestBmi() {
        return loadRecentBmi(1);
    }

    public Observable<List<BmiRecordModel>> loadRecentBmi(int limit) {
        return queryBmiLimited(limit).toObservable();
    }

    public Observable<List<HrRecordModel>> loadAllHr() {
        return queryAllHr().toObservable();
    }

    public Observable<List<HrRecordModel>> loadHrRange(long start, long end) {
        return queryHrRange(start, end).toObservable();
    }

    public Observable<Integer> countHrRecords() {
        return queryHrCount().toObservable();
    }

    /**
     * Gives the newest HR row in a list of at most one element, and an empty list on an empty
     * table.
     */
    public Observable<List<HrRecordModel>> loadLatestHr() {
        return loadRecentHr(1);
    }

    public Observable<List<HrRecordModel>> loadRecentHr(int limit) {
        return queryHrLimited(limit).toObservable();
    }

    public Observable<List<HrvRecordModel>> loadHrvRecords() {
        return queryAllHrv().toObservable();
    }

    public Observable<List<HrvRecordModel>> loadHrvRange(long start, long end) {
        return queryHrvRange(start, end).toObservable();
    }

    public Observable<Integer> countHrvRecords() {
        return queryHrvCount().toObservable();
    }

    /**
     * Gives the newest HRV row in a list of at most one element, and an empty list on an empty
     * table.
     */
    public Observable<List<HrvRecordModel>> loadLatestHrv() {
        return loadRecentHrv(1);
    }

    public Observable<List<HrvRecordModel>> loadRecentHrv(int limit) {
        return queryHrvLimited(limit).toObservable();
    }

    public Observable<List<AlarmModel>> loadAlarms() {
        return queryAlarms().toObservable();
    }

    /**
     * Excludes alarmType 4 and stays within the 20-row window of queryRecentAlarms.
     */
    public Observable<List<AlarmModel>> loadRecentAlarms() {
        return queryRecentAlarms().toObservable();
    }

    public Observable<List<AlarmModel>> loadAlarmsByType(@MainFunctionID int alarmType) {
        return queryAlarmsByType(alarmType).toObservable();
    }

    /**
     * Only positive cupVol entries are counted toward count.
     */
    public Observable<List<WaterModel>> loadRecentWater(int count) {
        return queryRecentWater(count).toObservable();
    }

    public Observable<List<CourseModel>> loadCourses() {
        return queryCourses().toObservable();
    }

    /**
     * Emits nothing until a course with this courseId exists.
     */
    public Observable<CourseModel> loadCourse(long courseId) {
        return queryCourse(courseId).toObservable();
    }

    public Observable<List<WorkoutModel>> loadWorkouts() {
        return queryAllWorkouts().toObservable();
    }

    public Observable<List<WorkoutModel>> loadWorkoutsInRange(long start, long end) {
        return queryWorkoutRange(start, end).toObservable();
    }

    public Observable<List<WorkoutModel>> loadRecentWorkouts(int limit) {
        return queryWorkoutsLimited(limit).toObservable();
    }

    /**
     * Emits one WorkoutModel per UTC day, holding summed totals rather than single workouts.
     */
    public Observable<List<WorkoutModel>> loadWorkoutSummaries(long start, long end) {
        return queryWorkoutSummaries(start, end).toObservable();
    }
}
