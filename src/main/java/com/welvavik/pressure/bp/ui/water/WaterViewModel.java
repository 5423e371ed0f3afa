/*
 * Holds water history as LiveData fed by a repository Rx stream, and adds or deletes records on a
 * background thread through the repository. deleteLast works on whatever history was last
 * delivered. Every subscription goes into one CompositeDisposable, which is disposed when the
 * ViewModel is cleared.
 */
package com.welvavik.pressure.bp.ui.water;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.repository.HealthRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import com.vellaria.rxutils.RxTransformers;


public class WaterViewModel extends ViewModel {

    private MutableLiveData<List<WaterModel>> historyLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The record time and the change time are the same instant, so new records sort and display
     * consistently.
     */
    private static void insertRecord(float val) {
        WaterModel model = new WaterModel();
        model.setRecordTime(System.currentTimeMillis());
        model.setDataChangesTime(model.getRecordTime());
        model.setCupVol(val);
        HealthRepository.getInstance().saveWaterAsync(model);
    }

    private static void deleteLastRecord(List<WaterModel> data) {
        // Removes the element at index 0; callers must pass a non-empty list.
        HealthRepository.getInstance().deleteWaterAsync(data.get(0));
    }

    // Adds a water cup record with the given volume
    public void addWater(float val) {
        ThreadUtils.runInBackground(()->{
            insertRecord(val);
        });
    }

    public void loadHistory() {
        // Each call adds one more subscription; all of them end in onCleared.
        disposables.add(HealthRepository.getInstance().getWaterRecords()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.applyTransformer())
                .subscribe(historyLiveData::setValue));
    }

    public LiveData<List<WaterModel>> getHistory() {
        return historyLiveData;
    }

    // Deletes the first record of the loaded history
    public void deleteLast() {
        // Uses the history as it stands at call time; a null or empty list deletes nothing.
        List<WaterModel> data = historyLiveData.getValue();
        if (data != null && !data.isEmpty()) {
            ThreadUtils.runInBackground(()->{
                deleteLastRecord(data);
            });
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

}
