/*
 * Supplies the Scheduler on which a use case delivers its results.
 */
package com.vellaria.rxutils.usecase.executor;

import io.reactivex.Scheduler;

/**
 * 提供接收结果的 Scheduler
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
