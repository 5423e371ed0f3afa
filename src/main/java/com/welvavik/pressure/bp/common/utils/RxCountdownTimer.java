/*
 * Runs a pausable countdown driven by an RxJava interval that fires every 10 ms on a computation
 * thread and is observed on the Android main thread. The state field decides on each event whether
 * to announce start, resume or pause before advancing. pause and resume mostly change state or
 * restart the interval, and the next event performs the transition and its listener callback.
 * Progress and tick numbers come from elapsedSnapshot, a simulated clock, measured against
 * countdownMillis plus any pausedMillis. start works only from STATE_NONE, which reset and
 * reconfigure restore.
 */
package com.welvavik.pressure.bp.common.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RxCountdownTimer {

    private static final int STATE_NONE = -1;
    private static final int STATE_STARTING = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_RESUMING = 2;
    private static final int STATE_PAUSE_REQUESTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_FINISHED = 5;
    private static final int STATE_CANCELLED = 6;

    /**
     * Fixed ticker period, independent of intervalMillis; elapsed time advances by this amount per
     * event rather than being read from a clock, so main-thread delays stretch the countdown.
     */
    private static final long INTERVAL_MILLIS = 10L;

    private int state = STATE_NONE;
    private long countdownMillis;
    private long intervalMillis;
    private long pausedMillis;
    /**
     * Simulated elapsed milliseconds, raised by INTERVAL_MILLIS on each tick call.
     */
    private long elapsedSnapshot;
    /**
     * Number of onTick callbacks already delivered.
     */
    private int tickCount;
    private Disposable subscription;
    private final CountdownListener listener;

    public RxCountdownTimer(long countdownMillis, long countdownInterval, CountdownListener callback) {
        this.countdownMillis = countdownMillis;
        this.intervalMillis = countdownInterval;
        listener = callback;
    }

    /**
     * Disposes any previous subscription first so only one interval feeds onTimerInterval; with a
     * delay of 0 the first event arrives immediately.
     */
    private void startTicker() {
        stopTicker();
        subscription = Observable.interval(0, INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> onTimerInterval(tick));
    }

    private void stopTicker() {
        Disposable h = subscription;
        if (h != null && !h.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Example: countdownMillis 1000, intervalMillis 100. At elapsed 0, jumps = 0 - 0 = 0, so
     * onTick(0,10) fires and tickCount becomes 1. From 10 to 90, jumps = -1 and nothing fires. At
     * 100, onTick(1,10) fires. At 1000, onTick(10,10) fires and progress hits 1, giving 11 ticks
     * in all. intervalMillis must not be 0, because the long division would throw.
     */
    private void tick() {
        float progress = 1.f * elapsedSnapshot / (countdownMillis + pausedMillis);
        long jumps = elapsedSnapshot / intervalMillis - tickCount;
        // Fires at most one onTick per call, even when jumps is above 0, such as after
        // recordElapsed.
        if (jumps >= 0) {
            int totalTicks = Math.round(1.f * (countdownMillis + pausedMillis) / intervalMillis);
            notifyTick(tickCount, totalTicks);
            ++tickCount;
        }
        if (progress >= 1f) {
            state = STATE_FINISHED;
            notifyProgress(1);
            notifyFinish();
        } else {
            notifyProgress(progress);
        }
        // Advanced after notifying, so the first call reports progress 0.
        elapsedSnapshot += INTERVAL_MILLIS;
    }

    /**
     * Runs on the main thread. STATE_PAUSE_REQUESTED becomes STATE_PAUSED and disposes the ticker.
     * Events in any state without a case are ignored.
     */
    private void onTimerInterval(Long aLong) throws Exception {
        switch (state) {
            case STATE_STARTING:
                state = STATE_RUNNING;
                notifyStart();
                tick();
                break;
            case STATE_RUNNING:
                tick();
                break;
            case STATE_RESUMING:
                state = STATE_RUNNING;
                notifyResume();
                tick();
                break;
            case STATE_PAUSE_REQUESTED:
                state = STATE_PAUSED;
                notifyPause();
                break;
        }
    }

    /**
     * Zeroes the counters but leaves state STATE_CANCELLED, so start does nothing until reset or
     * reconfigure.
     */
    private void cancelInternal() {
        stopTicker();
        elapsedSnapshot = 0L;
        pausedMillis = 0L;
        tickCount = 0;
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void notifyFinish() {
        stopTicker();
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void notifyTick(int tickCount, int totalTicks) {
        if (listener != null) {
            listener.onTick(tickCount, totalTicks);
        }
    }

    private void notifyPause() {
        stopTicker();
        if (listener != null) {
            listener.onPause();
        }
    }

    private void notifyProgress(float progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    private void notifyResume() {
        if (listener != null) {
            listener.onResume();
        }
    }

    private void notifyStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * Lengthens the total duration, raising totalTicks and lowering later progress; e.g. with 500
     * added, a 1000 ms countdown finishes at elapsed 1500.
     */
    public void addPausedTime(long millis) {
        switch (state) {
            case STATE_FINISHED:
            case STATE_CANCELLED:
                return;
        }
        pausedMillis += millis;
    }

    public void cancel() {
        switch (state) {
            case STATE_FINISHED:
            case STATE_CANCELLED:
                return;
        }
        state = STATE_CANCELLED;
        cancelInternal();
    }

    /**
     * Ends at once from any non-terminal state, reporting progress 1 and then onFinish without a
     * final onTick.
     */
    public void finish() {
        switch (state) {
            case STATE_FINISHED:
            case STATE_CANCELLED:
                return;
        }
        state = STATE_FINISHED;
        notifyProgress(1f);
        notifyFinish();
    }

    /**
     * Uses the same total as tick's totalTicks minus ticks delivered; e.g. 1000/100 after 3 ticks
     * returns 7.
     */
    public int getRemainingCount() {
        return Math.round(1.f * (countdownMillis + pausedMillis) / intervalMillis) - tickCount;
    }

    /**
     * Only requests the pause; the next event on the main thread switches to STATE_PAUSED, fires
     * onPause and disposes the ticker. The call has no effect from STATE_NONE or STATE_PAUSED.
     */
    public void pause() {

        switch (state) {
            case STATE_FINISHED:
            case STATE_CANCELLED:
                return;
        }

        switch (state) {
            case STATE_RUNNING:
            case STATE_STARTING:
            case STATE_RESUMING:
                state = STATE_PAUSE_REQUESTED;
                break;
        }
    }

    /**
     * Returns to STATE_NONE without any listener callback, so start works again; countdownMillis
     * and intervalMillis are kept.
     */
    public void reset() {
        state = STATE_NONE;
        stopTicker();
        elapsedSnapshot = 0L;
        pausedMillis = 0L;
        tickCount = 0;
    }

    public void reconfigure(long countdownMillis, long countdownInterval) {
        state = STATE_NONE;
        stopTicker();
        elapsedSnapshot = 0L;
        pausedMillis = 0L;
        tickCount = 0;
        this.countdownMillis = countdownMillis;
        this.intervalMillis = countdownInterval;
    }

    /**
     * Restarts the interval, and its first event fires onResume, then ticks from the kept
     * elapsedSnapshot. From STATE_PAUSE_REQUESTED the running ticker is replaced, so onPause never
     * fires for that request.
     */
    public void resume() {
        switch (state) {
            case STATE_FINISHED:
            case STATE_CANCELLED:
                return;
        }
        switch (state) {
            case STATE_PAUSE_REQUESTED:
            case STATE_PAUSED:
                state = STATE_RESUMING;
                startTicker();
                break;
        }
    }

    /**
     * Ignored unless in STATE_NONE, so repeated calls, and calls after finishing or cancelling, do
     * nothing.
     */
    public void start() {
        if (state == STATE_NONE) {
            state = STATE_STARTING;
            startTicker();
        }
    }

    /**
     * Jumps the simulated clock to the full duration, so the next processed tick reports progress
     * 1 and finishes, with a single onTick.
     */
    public void recordElapsed() {
        switch (state) {
            case STATE_FINISHED:
            case STATE_CANCELLED:
                return;
        }
        elapsedSnapshot = countdownMillis + pausedMillis;
    }

    /**
     * Callbacks arrive on the main thread because of observeOn, except those fired directly by
     * cancel and finish, which run on the caller's thread.
     */
    public interface CountdownListener {
        void onStart();
        void onResume();
        void onTick(int tickCount, int totalTicks);
        void onProgress(float progress);
        void onPause();
        void onFinish();
        void onCancel();
    }

    /**
     * No-op implementation so callers override only the callbacks they need.
     */
    public static class CountdownListenerAdapter implements CountdownListener {
        @Override
        public void onProgress(float progress) {}
        @Override
        public void onFinish() {}
        @Override
        public void onTick(int tickCount, int totalTicks) {}
        @Override
        public void onCancel() {}
        @Override
        public void onPause() {}
        @Override
        public void onResume() {}
        @Override
        public void onStart() {}
    }
}
