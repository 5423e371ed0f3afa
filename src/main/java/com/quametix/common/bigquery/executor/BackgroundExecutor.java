/*
 * Runs background work on one process-wide thread pool that callers reach only through static
 * methods. Tasks go first to core threads, then wait in a 128-slot queue. Extra threads start only
 * when that queue is full, up to the maximum. Past that, the pool's default policy rejects the
 * task with RejectedExecutionException.
 */
package com.quametix.common.bigquery.executor;

import com.welvavik.pressure.bp.StringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class BackgroundExecutor {

    private static final int KEEP_ALIVE_SECONDS = 30;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Keeps the core size between 2 and 4: with 8 processors min(7, 4) gives 4, and with 2
     * processors min(1, 4) gives 1, which max raises to 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Never below the core size, as the pool requires; for example, 1 processor gives 3 and 8 give
     * 17.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, StringDecoder.decode("", "") + threadCount.getAndIncrement());
        }
    };

    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>(128);
    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            WORK_QUEUE,
            THREAD_FACTORY
    );

    static {
        // Core threads also end after 30 idle seconds, so an idle pool can shrink to no threads.
        // This call needs a keep-alive above zero or it throws.
        THREAD_POOL_EXECUTOR.allowCoreThreadTimeOut(true);
    }

    public static void execute(Runnable runnable) {
        THREAD_POOL_EXECUTOR.execute(runnable);
    }

    public static ThreadPoolExecutor getThreadPoolExecutor() {
        return THREAD_POOL_EXECUTOR;
    }

    public static Future<?> submitRunnable(Runnable runnable) {
        // submit wraps the task, so an exception it throws is kept in the Future and comes back
        // from get() as ExecutionException. With execute, the same exception ends the worker
        // thread instead.
        return THREAD_POOL_EXECUTOR.submit(runnable);
    }

    public static <T> Future<T> submitRunnableWithResult(Runnable runnable, T result) {
        return THREAD_POOL_EXECUTOR.submit(runnable, result);
    }

    public static <T> Future<T> submitCallable(Callable<T> callable) {
        return THREAD_POOL_EXECUTOR.submit(callable);
    }
}
