/*
 * Loads health history lists from the repositories through RxJava and publishes each result to a
 * LiveData that the UI observes through the public getters. Each load method builds an observable,
 * usually composes RxTransformers.standard() and applySchedulers(), and subscribes a private
 * handler that calls setValue on the matching field. Most load methods first clear the shared
 * CompositeDisposable, which disposes every subscription still in it; loadSteps, loadWaterRecent
 * and loadWaterFiltered only add to it. For blood pressure, heart rate, blood sugar and BMI, an
 * empty result triggers a whole-table count, and a count of zero publishes sample records to a
 * separate default LiveData.
 */
package com.welvavik.pressure.bp.ui.history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.beans.BloodSugarState;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.FoodBean;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.beans.MainFunctionID;
import com.welvavik.pressure.bp.beans.StepInfo;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.beans.WorkoutModel;
import com.welvavik.pressure.bp.repository.HealthRepository;
import com.welvavik.pressure.bp.repository.ScanHistoryRepository;
import com.welvavik.pressure.bp.settings.SettingsManager.AlarmPrefs;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import com.vellaria.rxutils.RxTransformers;


public class HistoryViewModel extends ViewModel {

    /**
     * Latest result of a query for a date range or state; set even when the list is empty, so
     * observers can tell "no rows" apart from "not loaded".
     */
    private final MutableLiveData<List<BpRecordModel>> bpRecords = new MutableLiveData<>();
    private final MutableLiveData<List<HrRecordModel>> hrRecords = new MutableLiveData<>();
    private final MutableLiveData<List<BsRecordModel>> bsRecords = new MutableLiveData<>();
    private final MutableLiveData<List<BmiRecordModel>> bmiRecords = new MutableLiveData<>();
    private final MutableLiveData<List<WorkoutModel>> workouts = new MutableLiveData<>();
    
    /**
     * The default lists are written only by the createDefault methods, and only when the whole
     * table is empty; nothing in this class resets them afterwards.
     */
    private final MutableLiveData<List<BpRecordModel>> defaultBpRecords = new MutableLiveData<>();
    private final MutableLiveData<List<HrRecordModel>> defaultHrRecords = new MutableLiveData<>();
    private final MutableLiveData<List<BsRecordModel>> defaultBsRecords = new MutableLiveData<>();
    private final MutableLiveData<List<BmiRecordModel>> defaultBmiRecords = new MutableLiveData<>();
    private final MutableLiveData<List<StepInfo>> steps = new MutableLiveData<>();
    private final MutableLiveData<List<WaterModel>> waterRecent = new MutableLiveData<>();
    private final MutableLiveData<List<WaterModel>> waterFiltered = new MutableLiveData<>();
    /**
     * Written by both loadWaterHistory and loadWaterRange, so observers see whichever result was
     * delivered last.
     */
    private final MutableLiveData<List<WaterModel>> waterHistory = new MutableLiveData<>();
    /**
     * Shared by loadFoods and loadFoodsInRange; the two handlers write it the same way.
     */
    private final MutableLiveData<List<com.welvavik.pressure.bp.beans.FoodBean>> foods = new MutableLiveData<>();

    /**
     * Every subscription in this class goes here, so a clear() in one load method also cancels
     * unrelated loads that are still in flight.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * The three count subscriptions share the composite with later loads, so a clearing load
     * called right after construction can dispose them before any count is saved.
     */
    public HistoryViewModel() {
        // Store the current record counts for blood pressure (0), blood sugar (1) and heart rate (2)
        disposables.add(HealthRepository.getInstance().getHealthDao().countBpRecords()
                .compose(RxTransformers.standard())
                .compose(RxTransformers.applySchedulers())
                .subscribe(count -> {
                    saveBpRecordCount(count);
                }));
        disposables.add(HealthRepository.getInstance().getHealthDao().countHrRecords()
                .compose(RxTransformers.standard())
                .compose(RxTransformers.applySchedulers())
                .subscribe(count -> {
                    saveHrRecordCount(count);
                }));
        disposables.add(HealthRepository.getInstance().getHealthDao().countBsRecords()
                .compose(RxTransformers.standard())
                .compose(RxTransformers.applySchedulers())
                .subscribe(count -> {
                    saveBsRecordCount(count);
                }));
    }

    private void onStepsLoaded(List<StepInfo> list) throws Exception {
        // A null list is ignored, so the previous steps value stays visible.
        if (list != null) {
            steps.setValue(list);
        }
    }

    private void onWaterHistoryLoaded(List<WaterModel> list) throws Exception {
        // Unlike onStepsLoaded, there is no null check; a null list is published as is.
        waterHistory.setValue(list);
    }

    private void onBmiLoaded(List<BmiRecordModel> list) throws Exception {
        bmiRecords.setValue(list);
        // An empty list only means nothing fell in the requested range; the count query then
        // checks the whole table, e.g. an empty range with 5 stored rows gives count 5 and no
        // samples.
        if (list.isEmpty()) {
            // Added inside a handler, so a later clearing load can cancel this count before it
            // arrives.
            disposables.add(HealthRepository.getInstance().getHealthDao().countBmiRecords()
                    .compose(RxTransformers.standard())
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(this::createDefaultBmiRecords));
        }
    }

    // Sample records shown while nothing has been recorded yet
    private void createDefaultBmiRecords(Integer count) throws Exception {
        // The Integer is unboxed here, so a null count would throw a NullPointerException.
        if (count == 0) {
            List<BmiRecordModel> defaults = new ArrayList<>();
            defaults.add(new BmiRecordModel(60.0f, 165.0f));
            defaults.add(new BmiRecordModel(60.0f, 175.0f));
            defaults.add(new BmiRecordModel(65.0f, 185.0f));
            defaults.add(new BmiRecordModel(65.0f, 165.0f));
            defaults.add(new BmiRecordModel(70.0f, 175.0f));
            defaults.add(new BmiRecordModel(70.0f, 185.0f));
            defaultBmiRecords.setValue(defaults);
        }
    }

    private void createDefaultBpRecords(Integer count) throws Exception {
        // Same rule as the BMI samples: only a completely empty table yields them, and every
        // sample uses the same third constructor value.
        if (count == 0) {
            List<BpRecordModel> defaults = new ArrayList<>();
            defaults.add(new BpRecordModel(100, 70, 60));
            defaults.add(new BpRecordModel(110, 70, 60));
            defaults.add(new BpRecordModel(110, 80, 60));
            defaults.add(new BpRecordModel(120, 80, 60));
            defaults.add(new BpRecordModel(120, 90, 60));
            defaults.add(new BpRecordModel(100, 80, 60));
            defaultBpRecords.setValue(defaults);
        }
    }

    private void onBpLoaded(List<BpRecordModel> list) throws Exception {
        bpRecords.setValue(list);
        if (list.isEmpty()) {
            disposables.add(HealthRepository.getInstance().getHealthDao().countBpRecords()
                    .compose(RxTransformers.standard())
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(this::createDefaultBpRecords));
        }
    }

    private void createDefaultBsRecordsForState(@BloodSugarState int state, Integer count) throws Exception {
        if (count == 0) {
            List<BsRecordModel> defaults = new ArrayList<>();
            // ALL is replaced with BloodSugarState.DEFAULT for the samples, while any other state
            // is copied through, e.g. loadBsByState(s) with an empty table gives six samples
            // tagged s.
            defaults.add(new BsRecordModel(state == BloodSugarState.ALL ? BloodSugarState.DEFAULT : state, 80.0f));
            defaults.add(new BsRecordModel(state == BloodSugarState.ALL ? BloodSugarState.DEFAULT : state, 100.0f));
            defaults.add(new BsRecordModel(state == BloodSugarState.ALL ? BloodSugarState.DEFAULT : state, 120.0f));
            defaults.add(new BsRecordModel(state == BloodSugarState.ALL ? BloodSugarState.DEFAULT : state, 80.0f));
            defaults.add(new BsRecordModel(state == BloodSugarState.ALL ? BloodSugarState.DEFAULT : state, 100.0f));
            defaults.add(new BsRecordModel(state == BloodSugarState.ALL ? BloodSugarState.DEFAULT : state, 120.0f));
            defaultBsRecords.setValue(defaults);
        }
    }

    private void onBsByStateLoaded(@BloodSugarState int state, List<BsRecordModel> list) throws Exception {
        bsRecords.setValue(list);
        if (list.isEmpty()) {
            // The count covers all blood sugar rows, not just this state, so a state with no rows
            // gets no samples once any other state has records.
            disposables.add(HealthRepository.getInstance().getHealthDao().countBsRecords()
                    .compose(RxTransformers.standard())
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(count -> this.createDefaultBsRecordsForState(state, count)));
        }
    }

    private void createDefaultBsRecords(Integer count) throws Exception {
        if (count == 0) {
            List<BsRecordModel> defaults = new ArrayList<>();
            // These samples use the literal 0 as their state, unlike the state-aware variant,
            // which uses BloodSugarState constants.
            defaults.add(new BsRecordModel(0, 80.0f));
            defaults.add(new BsRecordModel(0, 100.0f));
            defaults.add(new BsRecordModel(0, 120.0f));
            defaults.add(new BsRecordModel(0, 80.0f));
            defaults.add(new BsRecordModel(0, 100.0f));
            defaults.add(new BsRecordModel(0, 120.0f));
            defaultBsRecords.setValue(defaults);
        }
    }

    private void onBsLoaded(List<BsRecordModel> list) throws Exception {
        bsRecords.setValue(list);
        if (list.isEmpty()) {
            disposables.add(HealthRepository.getInstance().getHealthDao().countBsRecords()
                    .compose(RxTransformers.standard())
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(this::createDefaultBsRecords));
        }
    }

    private void onWaterFilteredLoaded(List<WaterModel> list) throws Exception {
        // Null results are dropped, so a filter change that returns null leaves the previous
        // filtered list in place.
        if (list != null) {
            waterFiltered.setValue(list);
        }
    }

    private void onFoodsLoaded(List<com.welvavik.pressure.bp.beans.FoodBean> list) throws Exception {
        foods.setValue(list);
    }

    private void onFoodsInRangeLoaded(List<com.welvavik.pressure.bp.beans.FoodBean> list) throws Exception {
        foods.setValue(list);
    }

    private void createDefaultHrRecords(Integer count) throws Exception {
        if (count == 0) {
            List<HrRecordModel> defaults = new ArrayList<>();
            // Three values repeated twice, giving six samples like the other default lists.
            defaults.add(new HrRecordModel(60));
            defaults.add(new HrRecordModel(75));
            defaults.add(new HrRecordModel(90));
            defaults.add(new HrRecordModel(60));
            defaults.add(new HrRecordModel(75));
            defaults.add(new HrRecordModel(90));
            defaultHrRecords.setValue(defaults);
        }
    }

    private void onHrLoaded(List<HrRecordModel> list) throws Exception {
        hrRecords.setValue(list);
        if (list.isEmpty()) {
            disposables.add(HealthRepository.getInstance().getHealthDao().countHrRecords()
                    .compose(RxTransformers.standard())
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(this::createDefaultHrRecords));
        }
    }

    private void onWaterRecentLoaded(List<WaterModel> list) throws Exception {
        if (list != null) {
            waterRecent.setValue(list);
        }
    }

    private void onWaterRangeLoaded(List<WaterModel> list) throws Exception {
        waterHistory.setValue(list);
    }

    private void onWorkoutsLoaded(List<WorkoutModel> list) throws Exception {
        workouts.setValue(list);
    }

    /**
     * Each record count is stored in its own alarm-count slot: blood pressure in slot 0, blood
     * sugar in slot 1 and heart rate in slot 2.
     */
    private static void saveBpRecordCount(Integer value) throws Exception {
        // Stores the count through AlarmPrefs under the function ID, using the application context
        // from App.context().
        AlarmPrefs.setAlarmCount(App.context(),MainFunctionID.BLOOD_PRESSURE, value);

    }

    private static void saveHrRecordCount(Integer value) throws Exception {
        AlarmPrefs.setAlarmCount(App.context(),MainFunctionID.HEART_RATE, value);

    }

    private static void saveBsRecordCount(Integer value) throws Exception {
        AlarmPrefs.setAlarmCount(App.context(),MainFunctionID.BLOOD_SUGAR, value);

    }

    public void loadBsRecords(long startDate, long endDate) {
        // Disposes any in-flight load first, so only this range's result reaches bsRecords.
        disposables.clear();
        disposables.add(HealthRepository.getInstance().getBloodSugarRecordsBetween(startDate, endDate)
                .compose(RxTransformers.standard())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onBsLoaded));
    }

    public void loadWaterFiltered(int filter) {
        // This initial value is the source for any filter other than 2 or 3, e.g. filter 0 falls
        // through the switch and still reads getWaterList; case 1 just fetches the same source
        // again.
        Observable<List<WaterModel>> observable = HealthRepository.getInstance().getWaterList();
        switch (filter) {
            case 1:
                observable = HealthRepository.getInstance().getWaterList();
                break;
            case 2:
                observable = HealthRepository.getInstance().getWaterStats();
                break;
            case 3:
                observable = HealthRepository.getInstance().getWaterHistory();
                break;
        }

        // Neither transformer is composed and the composite is not cleared, so this query runs
        // with the repository's own threading alongside other loads.
        disposables.add(observable
                .subscribe(this::onWaterFilteredLoaded));
    }

    public void loadFoods() {
        disposables.clear();
        disposables.add(ScanHistoryRepository.getInstance().getFoodRecords()
                .compose(RxTransformers.standard())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onFoodsLoaded));
    }

    public void loadFoodsInRange(long startDate, long endDate) {
        disposables.clear();
        disposables.add(ScanHistoryRepository.getInstance().getFoodRecordsBetween(startDate, endDate)
                .compose(RxTransformers.standard())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onFoodsInRangeLoaded));
    }

    /**
     * Dispatches by function ID; WEIGHT_BMI and WEIGHT share the BMI query, and any other ID
     * starts nothing and leaves existing subscriptions alone.
     */
    public void loadRecords(@MainFunctionID int id, long startDate, long endDate) {
        switch (id) {
            case MainFunctionID.BLOOD_PRESSURE:
                loadBpRecords(startDate, endDate);
                break;
            case MainFunctionID.BLOOD_SUGAR:
                loadBsRecords(startDate, endDate);
                break;
            case MainFunctionID.HEART_RATE:
                loadHrRecords(startDate, endDate);
                break;
            case MainFunctionID.WEIGHT_BMI:
            case MainFunctionID.WEIGHT:
                loadBmiRecords(startDate, endDate);
                break;
            case MainFunctionID.WATER_TRACKER:
                loadWaterRange(startDate, endDate);
                break;
            case MainFunctionID.WORKOUT:
                loadWorkouts(startDate, endDate);
                break;
            case MainFunctionID.FOOD_SCANNER:
                loadFoodsInRange(startDate, endDate);
                break;
            default:
                break;

        }
    }

    public void loadHrRecords(long startDate, long endDate) {
        // A new range cancels earlier pending loads, so a slow older query cannot overwrite a
        // newer heart rate result.
        disposables.clear();
        disposables.add(HealthRepository.getInstance().getHeartRateRecordsBetween(startDate, endDate)
                .compose(RxTransformers.standard())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onHrLoaded));
    }


    /**
     * Each getter returns the mutable field typed as read-only LiveData, so only this class can
     * post values.
     */
    public LiveData<List<StepInfo>> getSteps() {
        return steps;
    }

    public LiveData<List<WaterModel>> getWaterRecent() {
        return waterRecent;
    }

    public LiveData<List<WaterModel>> getWaterFiltered() {
        return waterFiltered;
    }

    public LiveData<List<WaterModel>> getWaterHistory() {
        return waterHistory;
    }

    public LiveData<List<com.welvavik.pressure.bp.beans.FoodBean>> getFoods() {
        return foods;
    }

    public LiveData<List<BmiRecordModel>> getDefaultBmiRecords() {
        return defaultBmiRecords;
    }

    public LiveData<List<BpRecordModel>> getDefaultBpRecords() {
        return defaultBpRecords;
    }

    public LiveData<List<BsRecordModel>> getDefaultBsRecords() {
        return defaultBsRecords;
    }

    public LiveData<List<HrRecordModel>> getDefaultHrRecords() {
        return defaultHrRecords;
    }

    public LiveData<List<HrRecordModel>> getHrRecords() {
        return hrRecords;
    }

    public LiveData<List<BpRecordModel>> getBpRecords() {
        return bpRecords;
    }

    public LiveData<List<BsRecordModel>> getBsRecords() {
        return bsRecords;
    }

    public LiveData<List<BmiRecordModel>> getBmiRecords() {
        return bmiRecords;
    }


    public LiveData<List<WorkoutModel>> getWorkouts() {
        return workouts;
    }

    /**
     * dispose() is used instead of clear(), so the composite stays disposed and anything added to
     * it later is disposed immediately.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * Does not clear, so the steps query runs alongside any other active load. It skips
     * RxTransformers.standard().
     */
    public void loadSteps() {
        // onStepsLoaded skips null lists, so an empty step list is published but a null one is
        // not.
        disposables.add(HealthRepository.getInstance().getStepInfos()
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onStepsLoaded));
    }

    public void loadWaterHistory() {
        disposables.clear();
        // Shares waterHistory with loadWaterRange, so whichever of the two finishes last decides
        // what observers see.
        disposables.add(HealthRepository.getInstance().getRecentWater(3000)
                .compose(RxTransformers.standard())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onWaterHistoryLoaded));
    }

    public void loadBmiRecords(long startDate, long endDate) {
        disposables.clear();
        disposables.add(HealthRepository.getInstance().getBmiRecords(startDate, endDate)
                .compose(RxTransformers.standard())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onBmiLoaded));
    }

    public void loadBpRecords(long startDate, long endDate) {
        disposables.clear();
        disposables.add(HealthRepository.getInstance().getBpRecordsBetween(startDate, endDate)
                .compose(RxTransformers.standard())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onBpLoaded));
    }

    public void loadBsByState(@BloodSugarState int state) {
        Observable<List<BsRecordModel>> observable;
        // ALL reads every blood sugar record through the repository; any other state queries the
        // DAO filtered by that state.
        if (state == BloodSugarState.ALL) {
            observable = HealthRepository.getInstance().getBloodSugarRecords();
        } else {
            observable = HealthRepository.getInstance().getHealthDao().loadBsByState(state);
        }
        // Clearing happens after the source is chosen but before subscribing, so the previous load
        // is cancelled just as this one starts.
        disposables.clear();
        disposables.add(observable
                .compose(RxTransformers.standard())
                .compose(RxTransformers.applySchedulers())
                .subscribe(list -> this.onBsByStateLoaded(state, list)));
    }


    public void loadWaterRecent(int limit) {
        // Like loadSteps, this neither clears the composite nor applies RxTransformers.standard(),
        // and its handler ignores null lists.
        disposables.add(HealthRepository.getInstance().getRecentWater(limit)
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onWaterRecentLoaded));
    }

    public void loadWaterRange(long startDate, long endDate) {
        // Cancels other pending loads, including a loadWaterHistory still running, before querying
        // this range.
        disposables.clear();
        disposables.add(HealthRepository.getInstance().getWaterBetween(startDate, endDate)
                .compose(RxTransformers.standard())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onWaterRangeLoaded));
    }

    public void loadWorkouts(long startDate, long endDate) {
        // Same clear-then-subscribe pattern; an empty workout list is published without any sample
        // records.
        disposables.clear();
        disposables.add(HealthRepository.getInstance().getWorkoutRecordsBetween(startDate, endDate)
                .compose(RxTransformers.standard())
                .compose(RxTransformers.applySchedulers())
                .subscribe(this::onWorkoutsLoaded));
    }

}
