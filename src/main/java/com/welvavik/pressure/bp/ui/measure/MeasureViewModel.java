/*
 * Loads HRV records from the health repository on an IO thread and delivers them on the main
 * thread through LiveData. loadHistory and loadLatestRecords write straight into records.
 * loadRecordsBetween goes through onRecordsLoaded, which, when the range is empty, counts all
 * stored records and fills sampleRecords with placeholder entries only if the database holds none.
 * All subscriptions share one CompositeDisposable, disposed when the ViewModel is cleared.
 */
package com.welvavik.pressure.bp.ui.measure;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.repository.HealthRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import com.vellaria.rxutils.RxTransformers;


/**
 * comments：测量相关的 ViewModel
 */
public class MeasureViewModel extends ViewModel {

    private final MutableLiveData<List<HrvRecordModel>> records = new MutableLiveData<>();
    private final MutableLiveData<List<HrvRecordModel>> sampleRecords = new MutableLiveData<>();
    /**
     * Holds every pending query; loadRecordsBetween clears it first, which also cancels any load
     * still running from the other methods.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 加载样例数据
     */
    private void loadSampleData(Integer count) throws Exception{
        // Sample data is only for a database with zero records; a range that is empty while other
        // records exist leaves sampleRecords unchanged.
        if (count != 0) {
            return;
        }
        ArrayList<HrvRecordModel> list = new ArrayList<>();
        // Six placeholder records cycle through pulses 60, 75 and 90, each with the same second
        // argument 30.0F.
        list.add(new HrvRecordModel(60, 30.0F));
        list.add(new HrvRecordModel(75, 30.0F));
        list.add(new HrvRecordModel(90, 30.0F));
        list.add(new HrvRecordModel(60, 30.0F));
        list.add(new HrvRecordModel(75, 30.0F));
        list.add(new HrvRecordModel(90, 30.0F));
        sampleRecords.setValue(list);
    }

    /**
     * 记录加载完成
     */
    private void onRecordsLoaded(List<HrvRecordModel> records) throws Exception {
        // records is set even when the list is empty, so observers can show an empty state before
        // the count query returns.
        this.records.setValue(records);
        if (records.isEmpty()) {
            // 没有记录，加载样例数据
            disposables.add(HealthRepository.getInstance()
                    .getHealthDao()
                    .countHrvRecords()
                    .compose(RxTransformers.ioThread())
                    .compose(RxTransformers.mainThread())
                    .subscribe(this::loadSampleData));
        }

    }

    /**
     * 加载历史数据
     */
    public void loadHistory() {
        disposables.add(HealthRepository.getInstance()
                .getHealthDao()
                .loadHrvRecords()
                .compose(RxTransformers.ioThread())
                .compose(RxTransformers.mainThread())
                .subscribe(this.records::setValue));
    }

    /**
     * 加载指定时间范围的记录
     *
     * @param startTime 开始时间戳
     * @param endTime 结束时间戳
     */
    public void loadRecordsBetween(long startTime, long endTime) {
        disposables.clear();
        disposables.add(HealthRepository.getInstance()
                .getHrvRecordsBetween(startTime, endTime)
                .compose(RxTransformers.ioThread())
                .compose(RxTransformers.mainThread())
                .subscribe(this::onRecordsLoaded));
    }

    /**
     * 加载最新测量记录
     */
    public void loadLatestRecords() {
        disposables.add(HealthRepository.getInstance()
                .getHealthDao()
                .loadLatestHrv()
                .compose(RxTransformers.ioThread())
                .compose(RxTransformers.mainThread())
                .subscribe(this.records::setValue));
    }

    // ==================== Getter方法 ====================

    public LiveData<List<HrvRecordModel>> getSampleRecords() {
        return sampleRecords;
    }

    public LiveData<List<HrvRecordModel>> getRecords() {
        return records;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

}
