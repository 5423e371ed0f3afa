package com.welvavik.pressure.bp.ui.reports;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.repository.HealthRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import com.vellaria.rxutils.RxTransformers;


public class ReportViewModel extends ViewModel {

    MutableLiveData<List<BmiRecordModel>> bmiRecords = new MutableLiveData<>();

    MutableLiveData<List<WorkoutModel>> allWorkouts = new MutableLiveData<>();
    MutableLiveData<List<WorkoutModel>> dailyWorkouts = new MutableLiveData<>();
    MutableLiveData<List<WorkoutModel>> weeklyWorkouts = new MutableLiveData<>();
    MutableLiveData<List<WorkoutModel>> monthlyWorkouts = new MutableLiveData<>();

    MutableLiveData<Pair<Long, Long>> weekRange = new MutableLiveData<>();
    MutableLiveData<Pair<Long, Long>> secondWeekRange = new MutableLiveData<>();
    MutableLiveData<Pair<Long, Long>> monthRange = new MutableLiveData<>();

    private final long dayMillis = 1000L * 60 * 60 * 24;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ReportViewModel() {
        weekRange.setValue(DateUtils2.currentWeekRange());
        secondWeekRange.setValue(DateUtils2.currentWeekRange());
        monthRange.setValue(DateUtils2.currentMonthRange());
    }

    private void onBmiRecordsLoaded(List<BmiRecordModel> records) throws Exception {
        bmiRecords.setValue(records);
    }

    private void onBmiRangeLoaded(List<BmiRecordModel> records) throws Exception {
        bmiRecords.setValue(records);
    }

    public void rewindMonthRange() {
        long start = monthRange.getValue() != null ? monthRange.getValue().first : (Long) DateUtils2.currentMonthRange().first;
        long end = start - 1000;
        int[] dateFields = DateUtils2.getDateFields(end);
        int days = DateUtils2.getDaysInMonth(dateFields[0], dateFields[1]);
        start = start - days * dayMillis;
        monthRange.setValue(new Pair<>(start, end));
    }

    public void rewindWeekRange() {
        long end = weekRange.getValue() != null ? weekRange.getValue().first : (Long) DateUtils2.currentWeekRange().first;
        long start = end - dayMillis * 7;
        end = end - 1000;
        weekRange.setValue(new Pair<>(start, end));
    }

    public void rewindSecondWeekRange() {
        long end = secondWeekRange.getValue() != null ? secondWeekRange.getValue().first : (Long) DateUtils2.currentWeekRange().first;
        long start = end - dayMillis * 7;
        end = end - 1000;
        secondWeekRange.setValue(new Pair<>(start, end));
    }

    public void advanceMonthRange() {
        long start = monthRange.getValue() != null ? monthRange.getValue().second : (Long) DateUtils2.currentMonthRange().second;
        start = start + 1000;
        int[] dateFields = DateUtils2.getDateFields(start);
        int days = DateUtils2.getDaysInMonth(dateFields[0], dateFields[1]);
        long end = start - 1000 + days * dayMillis;
        monthRange.setValue(new Pair<>(start, end));
    }

    public void advanceWeekRange() {
        long start = weekRange.getValue() != null ? weekRange.getValue().second : (Long) DateUtils2.currentWeekRange().second;
        long end = start + dayMillis * 7;
        start = start + 1000;
        weekRange.setValue(new Pair<>(start, end));
    }

    public void advanceSecondWeekRange() {
        long start = secondWeekRange.getValue() != null ? secondWeekRange.getValue().second : (Long) DateUtils2.currentWeekRange().second;
        long end = start + dayMillis * 7;
        start = start + 1000;
        secondWeekRange.setValue(new Pair<>(start, end));
    }

    public void loadBmiRecords() {
        compositeDisposable.add(HealthRepository.getInstance().getBmiRecordsAll()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.defaultTransformer())
                .subscribe(records -> onBmiRecordsLoaded(records)));
    }

    public void loadBmiRecordsBetween(long start, long end) {
        compositeDisposable.add(HealthRepository.getInstance().getBmiRecords(start, end)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.defaultTransformer())
                .subscribe(records -> onBmiRangeLoaded(records)));
    }

    private void onAllWorkoutsLoaded(List<WorkoutModel> workouts) throws Exception {
        allWorkouts.setValue(workouts);
    }

    private void onDailyWorkoutsLoaded(List<WorkoutModel> workouts) throws Exception {
        dailyWorkouts.setValue(workouts);
    }

    private void onWeeklyWorkoutsLoaded(List<WorkoutModel> workouts) throws Exception {
        weeklyWorkouts.setValue(workouts);
    }

    private void onMonthlyWorkoutsLoaded(List<WorkoutModel> workouts) throws Exception {
        monthlyWorkouts.setValue(workouts);
    }

    public void loadAllWorkouts() {
        compositeDisposable.add(HealthRepository.getInstance().getWorkouts()
                .subscribe(workouts -> onAllWorkoutsLoaded(workouts)));
    }

    public void loadDailyWorkouts(long start, long end) {
        compositeDisposable.add(HealthRepository.getInstance().getWorkoutsBetween(start, end)
                .subscribe(workouts -> onDailyWorkoutsLoaded(workouts)));
    }

    public void loadWeeklyWorkouts(long start, long end) {
        compositeDisposable.add(HealthRepository.getInstance().getWorkoutsBetween(start, end)
                .subscribe(workouts -> onWeeklyWorkoutsLoaded(workouts)));
    }

    public void loadMonthlyWorkouts(long start, long end) {
        compositeDisposable.add(HealthRepository.getInstance().getWorkoutsBetween(start, end)
                .subscribe(workouts -> onMonthlyWorkoutsLoaded(workouts)));
    }

    public LiveData<List<BmiRecordModel>> getBmiRecords() {
        return bmiRecords;
    }

    public LiveData<List<WorkoutModel>> getAllWorkouts() {
        return allWorkouts;
    }

    public LiveData<List<WorkoutModel>> getDailyWorkouts() {
        return dailyWorkouts;
    }

    public LiveData<List<WorkoutModel>> getWeeklyWorkouts() {
        return weeklyWorkouts;
    }

    public LiveData<List<WorkoutModel>> getMonthlyWorkouts() {
        return monthlyWorkouts;
    }

    public LiveData<Pair<Long, Long>> getWeekRange() {
        return weekRange;
    }

    public LiveData<Pair<Long, Long>> getSecondWeekRange() {
        return secondWeekRange;
    }

    public LiveData<Pair<Long, Long>> getMonthRange() {
        return monthRange;
    }


}
