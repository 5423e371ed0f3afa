/*
 * Supplies the Android main-thread Scheduler to UseCase through PostExecutionThread, so observeOn
 * delivers each result, error and completion on the UI thread.
 */
package com.vellaria.rxutils.usecase.executor.impl;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.vellaria.rxutils.usecase.executor.PostExecutionThread;

/**
 * 后执行者实现类，在 UI 线程获取返回的执行结果
 */
public class MainThreadSchedulerProvider implements PostExecutionThread {

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }

}
