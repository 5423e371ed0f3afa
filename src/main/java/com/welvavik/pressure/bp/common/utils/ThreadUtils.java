/*
 * Small helpers that run work after a delay, on the main thread, on a new background thread, when
 * the main queue goes idle, or with exceptions caught. They use Android Handler and Looper
 * together with RxJava schedulers.
 */
package com.welvavik.pressure.bp.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThreadUtils {
    public static void postDelayed2(Runnable runnable, long delayMillis) {
        try {
            // new Handler() takes the calling thread's Looper. On a thread without one it throws,
            // which is caught and logged, and the runnable is then never run.
            new Handler().postDelayed(runnable, delayMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void addIdleHandler2(MessageQueue.IdleHandler idleHandler) {
        // Looper.myQueue() is the queue of whichever thread runs this, so the caller picks the
        // target queue by the thread it runs on.
        Looper.myQueue().addIdleHandler(idleHandler);
    }

    public static void runOnMainThread(Runnable runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        // Schedulers.newThread starts a separate new thread for each call.
        Schedulers.newThread().scheduleDirect(runnable);
    }

    public static void runOnIdle(MessageQueue.IdleHandler idleHandler) {
        // Registration is first moved onto the main thread, so the handler joins the main queue
        // rather than the caller's. It stays registered for as long as its queueIdle returns true.
        AndroidSchedulers.mainThread().scheduleDirect(() -> addIdleHandler2(idleHandler));
    }

    /**
     * A null runnable is ignored. Exceptions are caught and logged, but Errors are not caught and
     * still propagate.
     */
    public static void runSafely(Runnable runnable) {
        if (runnable != null) {
            try {
                runnable.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
