/*
 * Backs UseCase's subscribeOn scheduler with a private thread pool. Each Runnable that RxJava
 * hands to execute is queued there and run by one of the pool's numbered threads.
 */
package com.vellaria.rxutils.usecase.executor.impl;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.annotations.NonNull;
import com.vellaria.rxutils.usecase.executor.TaskExecutor;

/**
 * 使用 ThreadPoolExecutor 实现的任务执行者
 * （核心线程 3 个，最多 5 个）
 */
public class ThreadPoolTaskExecutor implements TaskExecutor {
    private final ThreadPoolExecutor executor;

    public ThreadPoolTaskExecutor() {
        //核心线程数, 最大线程数，保持活动时间；超过核心线程数的线程，空闲时间大于10秒就被回收；
        //无界阻塞队列；线程创建工厂（为线程按序号命名）
        executor = new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS
                , new LinkedBlockingQueue<Runnable>(), new ThreadNameFactory());
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        executor.execute(runnable);
    }

    private static class ThreadNameFactory implements ThreadFactory {

        private int threadNumber = 0;

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // Numbering starts at 0, so the first thread is android_0 and the next is android_1.
            return new Thread(runnable, "android_" + (threadNumber++));
        }
    }
}
