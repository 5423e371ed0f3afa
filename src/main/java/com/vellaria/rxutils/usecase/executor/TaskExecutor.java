package com.vellaria.rxutils.usecase.executor;

import java.util.concurrent.Executor;

/**
 * 执行任务的线程池
 */
public interface TaskExecutor extends Executor {
}
