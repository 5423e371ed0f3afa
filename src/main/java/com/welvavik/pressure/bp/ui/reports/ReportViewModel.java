/*
 * Holds the data and date ranges behind the reports screen and publishes them as LiveData. Each
 * range is a Pair of start and end millis: two week windows (duration and calories) and one month
 * window. The previous and next methods move a window and post the new pair. The UI then passes
 * the pair's bounds to the matching query method. Query results arrive through private callbacks
 * that set the matching list LiveData. All subscriptions live in one CompositeDisposable, which is
 * cleared when the ViewModel is cleared.
 */
package com.welvavik.pressure.bp.ui.reports;

import android.text.format.DateUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.common.utils.DateUtils2;
import com.welvavik.pressure.bp.repository.HealthRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import com.vellaria.rxutils.RxTransformers;


public class ReportViewModel extends ViewModel {

    MutableLiveData<List<BmiRecordModel>> bmiRecords = new MutableLiveData<>();

    MutableLiveData<List<WorkoutModel>> allWorkouts = new MutableLiveData<>();
    MutableLiveData<List<WorkoutModel>> caloriesWorkouts = new MutableLiveData<>();
    MutableLiveData<List<WorkoutModel>> durationWorkouts = new MutableLiveData<>();
    MutableLiveData<List<WorkoutModel>> monthlyWorkouts = new MutableLiveData<>();

    /**
     * Each range runs from a day's midnight to one second before the midnight that follows the
     * window.
     */
    MutableLiveData<Pair<Long, Long>> durationRange = new MutableLiveData<>();
    MutableLiveData<Pair<Long, Long>> caloriesRange = new MutableLiveData<>();
    MutableLiveData<Pair<Long, Long>> monthRange = new MutableLiveData<>();

    /**
     * Moves below use whole days of this length plus a half-day margin, and then snap to midnight.
     * A one-hour clock shift therefore cannot push a boundary onto the wrong day.
     */
    private final long dayMillis = DateUtils.DAY_IN_MILLIS;
    /**
     * Owns every live subscription. The three query fields below also keep a handle on their
     * latest subscription so it can be swapped out.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Disposable monthQuery;
    private Disposable durationQuery;
    private Disposable caloriesQuery;

    public ReportViewModel() {
        initRanges();
    }

    /**
     * LiveData.setValue must run on the main thread, so the constructor call requires the
     * ViewModel to be created there.
     */
    public void initRanges() {
        durationRange.setValue(DateUtils2.currentWeekRange());
        caloriesRange.setValue(DateUtils2.currentWeekRange());
        monthRange.setValue(DateUtils2.currentMonthRange());
    }

    public void loadRecords() {
        loadAllWorkouts();
        loadBmiRecords();
    }

    private void onBmiRecordsLoaded(List<BmiRecordModel> records) throws Exception {
        bmiRecords.setValue(records);
    }

    private void onBmiRangeLoaded(List<BmiRecordModel> records) throws Exception {
        bmiRecords.setValue(records);
    }

    /**
     * The current window's start minus one second falls in the previous month, and that month's
     * day count sets the step. Example: a window starting March 1 gives Feb 28, so days is 28.
     * Start moves back 28 days plus a half day, snaps to Feb 1 midnight, and the end is Feb 28 at
     * 23:59:59. If no range is set, the current month is used.
     */
    public void previousMonth() {
        long start = monthRange.getValue() != null ? monthRange.getValue().first : DateUtils2.currentMonthRange().first;
        long end = start - 1000;
        int[] dateFields = DateUtils2.getDateFields(end);
        int days = DateUtils2.getDaysInMonth(dateFields[0], dateFields[1]);
        start = DateUtils2.startOfDay(start - days * dayMillis + dayMillis / 2);
        monthRange.setValue(new Pair<>(start, start + days * dayMillis - 1000));
    }

    public void previousDurationRange() {
        durationRange.setValue(stepWeek(durationRange.getValue(), -7));
    }

    public void previousCaloriesRange() {
        caloriesRange.setValue(stepWeek(caloriesRange.getValue(), -7));
    }

    /**
     * One second past the current end is the first instant of the next month. A half day is added
     * and the value snapped to get that month's midnight. The new month's own day count then sets
     * the end, one second before the following month.
     */
    public void nextMonth() {
        long start = monthRange.getValue() != null ? monthRange.getValue().second : DateUtils2.currentMonthRange().second;
        start = DateUtils2.startOfDay(start + 1000 + dayMillis / 2);
        int[] dateFields = DateUtils2.getDateFields(start);
        int days = DateUtils2.getDaysInMonth(dateFields[0], dateFields[1]);
        long end = start - 1000 + days * dayMillis;
        monthRange.setValue(new Pair<>(start, end));
    }

    public void nextDurationRange() {
        durationRange.setValue(stepWeek(durationRange.getValue(), 7));
    }

    public void nextCaloriesRange() {
        caloriesRange.setValue(stepWeek(caloriesRange.getValue(), 7));
    }

    /**
     * Shifts the window start by the given number of days (−7 or 7), falling back to the current
     * week when range is null. The result always spans exactly seven days less one second.
     */
    private Pair<Long, Long> stepWeek(Pair<Long, Long> range, int days) {
        long first = range != null ? range.first : DateUtils2.currentWeekRange().first;
        long start = DateUtils2.startOfDay(first + days * dayMillis + dayMillis / 2);
        return new Pair<>(start, start + dayMillis * 7 - 1000);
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

    private void onCaloriesWorkoutsLoaded(List<WorkoutModel> workouts) throws Exception {
        caloriesWorkouts.setValue(workouts);
    }

    private void onDurationWorkoutsLoaded(List<WorkoutModel> workouts) throws Exception {
        durationWorkouts.setValue(workouts);
    }

    private void onMonthlyWorkoutsLoaded(List<WorkoutModel> workouts) throws Exception {
        monthlyWorkouts.setValue(workouts);
    }

    /**
     * This stream is subscribed without the scheduler and default transformers applied to the BMI
     * loads.
     */
    public void loadAllWorkouts() {
        compositeDisposable.add(HealthRepository.getInstance().getWorkouts()
                .subscribe(workouts -> onAllWorkoutsLoaded(workouts)));
    }

    public void queryCaloriesRecords(long start, long end) {
        caloriesQuery = replaceQuery(caloriesQuery, HealthRepository.getInstance().getWorkoutsBetween(start, end)
                .subscribe(workouts -> onCaloriesWorkoutsLoaded(workouts)));
    }

    public void queryDurationRecords(long start, long end) {
        durationQuery = replaceQuery(durationQuery, HealthRepository.getInstance().getWorkoutsBetween(start, end)
                .subscribe(workouts -> onDurationWorkoutsLoaded(workouts)));
    }

    public void queryMonthWorkouts(long start, long end) {
        monthQuery = replaceQuery(monthQuery, HealthRepository.getInstance().getWorkoutsBetween(start, end)
                .subscribe(workouts -> onMonthlyWorkoutsLoaded(workouts)));
    }

    /**
     * CompositeDisposable.remove also disposes the earlier subscription. A slower, outdated query
     * for the same chart therefore cannot overwrite newer results after the range has moved.
     */
    private Disposable replaceQuery(Disposable former, Disposable query) {
        if (former != null) {
            compositeDisposable.remove(former);
        }
        compositeDisposable.add(query);
        return query;
    }

    public LiveData<List<BmiRecordModel>> getBmiRecords() {
        return bmiRecords;
    }

    public LiveData<List<WorkoutModel>> getWorkoutRecords() {
        return allWorkouts;
    }

    public LiveData<List<WorkoutModel>> getCaloriesRecords() {
        return caloriesWorkouts;
    }

    public LiveData<List<WorkoutModel>> getDurationRecords() {
        return durationWorkouts;
    }

    public LiveData<List<WorkoutModel>> getMonthWorkoutRecords() {
        return monthlyWorkouts;
    }

    public LiveData<Pair<Long, Long>> getDurationRange() {
        return durationRange;
    }

    public LiveData<Pair<Long, Long>> getCaloriesRange() {
        return caloriesRange;
    }

    public LiveData<Pair<Long, Long>> getMonthRange() {
        return monthRange;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every remaining subscription so no callback posts to LiveData after the screen
        // is gone.
        compositeDisposable.clear();
    }

}
