/*
 * Loads alarms from HealthRepository into LiveData for the reminder screens. loadAlarms and
 * loadWaterAlarms each subscribe to a repository stream and apply RxTransformers.apply twice. Each
 * emitted list is published to that stream's own LiveData. All subscriptions go into one
 * CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.welvavik.pressure.bp.alarm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.beans.AlarmModel;
import com.welvavik.pressure.bp.repository.HealthRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import com.vellaria.rxutils.RxTransformers;


public class AlarmViewModel extends ViewModel {
    private MutableLiveData<List<AlarmModel>> alarmsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<AlarmModel>> waterAlarmsLiveData = new MutableLiveData<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each call adds a new subscription to the composite without removing earlier ones.
     */
    public void loadAlarms() {
        disposables.add(HealthRepository.getInstance().getActiveAlarms()
                .compose(RxTransformers.apply())
                .compose(RxTransformers.apply())
                .subscribe(this::postAlarms));
    }

    /**
     * Uses setValue, which LiveData only accepts on the main thread, so the stream must deliver
     * there; the throws clause matches the Rx consumer signature.
     */
    private void postAlarms(List<AlarmModel> alarms) throws Exception {
        alarmsLiveData.setValue(alarms);
    }

    public void loadWaterAlarms() {
        disposables.add(HealthRepository.getInstance().getWaterAlarms()
                .compose(RxTransformers.apply())
                .compose(RxTransformers.apply())
                .subscribe(this::postWaterAlarms));
    }
    private void postWaterAlarms(List<AlarmModel> alarms) throws Exception {
        waterAlarmsLiveData.setValue(alarms);
    }

    public LiveData<List<AlarmModel>> getAlarms() {
        return alarmsLiveData;
    }

    public LiveData<List<AlarmModel>> getWaterAlarms() {
        return waterAlarmsLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // dispose ends every subscription still held, so no list is published after the ViewModel
        // is cleared.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
