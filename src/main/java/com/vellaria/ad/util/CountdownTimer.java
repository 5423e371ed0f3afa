/*
 * Runs a countdown from an RxJava interval that emits every 1000 ms on the main thread and reports
 * progress, ticks and lifecycle events to a CountdownListener. start, pause and resume only set a
 * pending state; handleTick applies it on the next emission, so onStart, onResume and onPause
 * arrive on the main thread. elapsedMillis always grows by one second per emission, while the
 * configured interval only decides when onTick fires. finish, cancel and fail stop the
 * subscription; reset and reconfigure return the timer to idle so start works again.
 */
package com.vellaria.ad.util;

import com.welvavik.pressure.bp.StringDecoder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CountdownTimer {
    /**
     * The instance hash code is appended in the constructor so log lines from different timers can
     * be told apart.
     */
    private String tag = StringDecoder.decode("", "");
    /**
     * The real clock step: elapsedMillis grows by this much per emission, whatever interval is
     * set.
     */
    private static final long TICK_INTERVAL_MS = 1000;

    private static final int STATE_IDLE = -1;
    /**
     * STARTING, RESUMING and PAUSING are pending states that handleTick turns into RUNNING or
     * PAUSED on the next emission.
     */
    private static final int STATE_STARTING = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_RESUMING = 2;
    private static final int STATE_PAUSING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_FINISHED = 5;
    private static final int STATE_CANCELLED = 6;
    private static final int STATE_FAILED = -2;

    private final CountdownListener listener;
    private long duration;
    /**
     * Used in long division in onTick, so it must be positive; zero throws ArithmeticException on
     * the first emission.
     */
    private long interval;
    private long elapsedMillis;
    private int state = STATE_IDLE;

    private Disposable tickSubscription;
    /**
     * Index of the next tick to report; it also gives how many ticks have fired so far.
     */
    private int ticksEmitted;

    public CountdownTimer(long totalMillis, long intervalMillis, CountdownListener listener) {
        this.duration = totalMillis;
        this.interval = intervalMillis;
        this.listener = listener;
        this.tag += this.hashCode();
    }

    private void startTicking() {
        // Disposing first keeps at most one subscription alive, so restarting never doubles the
        // tick rate.
        stopTicking();
        // Initial delay 0 means the first emission, and so the first onTick, happens immediately
        // after start or resume.
        tickSubscription = Observable.interval(0, TICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    handleTick(tick);
                });
    }

    private void stopTicking() {
        if (tickSubscription != null && !tickSubscription.isDisposed())
            tickSubscription.dispose();
    }

    private void onTick() {
        // Example: duration 5000, interval 2000 gives a total of round(2.5)=3; ticks 0, 1 and 2
        // fire at elapsed 0, 2000 and 4000, and at 5000, 5000/2000=2 is below 3 so no tick fires
        // but progress 1.0 finishes the timer.
        float progress = 1.0f * elapsedMillis / duration;
        // At most one tick is reported per emission, so a jump from skipToEnd reports one tick,
        // not every skipped one.
        if (elapsedMillis / interval >= ticksEmitted) {
            notifyTick(ticksEmitted, Math.round(1.0f * duration / interval));
            ++ticksEmitted;
        }
        // Progress is reported as exactly 1.0f, never above it; onFinish runs before state becomes
        // FINISHED, so getState inside onFinish still returns RUNNING.
        if (progress >= 1.0f) {
            notifyProgress(1.0f);
            notifyFinished();
            state = STATE_FINISHED;
        } else {
            notifyProgress(progress);
        }
        String message = StringDecoder.decode("", "") + elapsedMillis + StringDecoder.decode("", "") + duration;
        AdLogger.logDebugWithTag(tag, message);
        // Advancing after reporting makes the first emission report elapsed 0.
        elapsedMillis += TICK_INTERVAL_MS;
    }

    private void handleTick(Long tick) throws Exception {
        // Idle, paused, finished, cancelled and failed states fall to the default case, so
        // emissions that are still in flight after a stop do nothing.
        switch (state) {
            case STATE_RUNNING:
                onTick();
                break;
            case STATE_STARTING:
                state = STATE_RUNNING;
                notifyStart();
                onTick();
                break;
            case STATE_RESUMING:
                state = STATE_RUNNING;
                notifyResume();
                onTick();
                break;
            case STATE_PAUSING:
                // notifyPause disposes the subscription, so no emissions arrive until resume
                // starts a new one.
                state = STATE_PAUSED;
                notifyPause();
                break;
            case STATE_PAUSED:
            default:
                break;
        }
    }

    /**
     * Counters are cleared and onCancel is called on the caller's thread, not through the tick
     * stream.
     */
    private void cancelInternal() {
        stopTicking();
        elapsedMillis = 0;
        ticksEmitted = 0;
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void notifyFinished() {
        stopTicking();
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void notifyTick(int currentTick, int totalTicks) {
        if (listener != null) {
            listener.onTick(currentTick, totalTicks);
        }
    }

    private void notifyPause() {
        stopTicking();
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
     * Skip to the end of the timer
     */
    public void skipToEnd() {
        if (state == STATE_FINISHED || state == STATE_CANCELLED) {
            return;
        }else{
            // Only moves the clock; the next emission sees progress at least 1.0 and finishes, so
            // while paused nothing happens until resume.
            elapsedMillis = duration;
        }
    }

    /**
     * Cancel the timer
     */
    public void cancel() {
        if (state == STATE_FINISHED || state == STATE_CANCELLED) {
            return;
        }
        state = STATE_CANCELLED;
        cancelInternal();
        AdLogger.logDebugWithTag(tag, StringDecoder.decode("", ""));
    }

    /**
     * Finish the timer
     */
    public void finish() {
        if (state == STATE_FINISHED || state == STATE_CANCELLED) {
            return;
        }
        // Finishes at once on the caller's thread with progress 1.0 and onFinish, without waiting
        // for a tick.
        state = STATE_FINISHED;
        notifyProgress(1.0f);
        notifyFinished();
        AdLogger.logDebugWithTag(tag, StringDecoder.decode("", ""));
    }

    /**
     * Get remaining ticks
     */
    public int getRemainingTicks() {
        // Uses the same rounded total as onTick; with duration 5000 and interval 2000 and one tick
        // fired, this returns 3 - 1 = 2.
        return Math.round(1.0f * duration / interval) - ticksEmitted;
    }

    /**
     * Get timer state
     */
    public int getState() {
        return state;
    }

    /**
     * Get elapsed time
     */
    public long getElapsedMillis() {
        return elapsedMillis;
    }

    /**
     * Check if timer is finished
     */
    public boolean isFinished() {
        return state == STATE_FINISHED;
    }

    /**
     * Check if timer has failed
     */
    public boolean isFailed() {
        return state == STATE_FAILED;
    }

    /**
     * Pause the timer
     */
    public void pause() {
        if (state == STATE_FINISHED || state == STATE_CANCELLED) {
            return;
        }
        // Only active or about-to-run timers can pause; the actual stop and onPause wait for the
        // next emission.
        if (state == STATE_RUNNING || state == STATE_STARTING || state == STATE_RESUMING) {
            state = STATE_PAUSING;
            AdLogger.logDebugWithTag(tag, StringDecoder.decode("", ""));
        }
    }

    /**
     * Reset the timer to initial state
     */
    public void reset() {
        // No listener callback is made; the timer can be started again afterwards.
        state = STATE_IDLE;
        stopTicking();
        elapsedMillis = 0;
        ticksEmitted = 0;
        AdLogger.logDebugWithTag(tag, StringDecoder.decode("", ""));
    }

    /**
     * Reset with new total millis and interval millis
     */
    public void reconfigure(long newTotalMillis, long newIntervalMillis) {
        state = STATE_IDLE;
        stopTicking();
        elapsedMillis = 0;
        ticksEmitted = 0;
        // Same as reset, but the new total and interval also change the tick total seen by onTick
        // and getRemainingTicks.
        this.duration = newTotalMillis;
        this.interval = newIntervalMillis;
        AdLogger.logDebugWithTag(tag, StringDecoder.decode("", "") + newTotalMillis + StringDecoder.decode("", "") + newIntervalMillis);
    }

    /**
     * Set timer to failed state
     */
    public void fail() {
        // No listener callback; start needs the idle state, so reset or reconfigure must run
        // before the timer can be reused.
        state = STATE_FAILED;
        stopTicking();
        elapsedMillis = 0;
        ticksEmitted = 0;
        AdLogger.logDebugWithTag(tag, StringDecoder.decode("", ""));
    }

    /**
     * Resume the timer
     */
    public void resume() {
        if (state == STATE_FINISHED || state == STATE_CANCELLED) {
            return;
        }
        if (state == STATE_PAUSING || state == STATE_PAUSED) {
            // Also covers a pause that was not applied yet: the subscription restarts, onPause
            // never fires and onResume does; the immediate first emission calls onTick at the
            // current elapsed time.
            state = STATE_RESUMING;
            startTicking();
            AdLogger.logDebugWithTag(tag, StringDecoder.decode("", ""));
        }
    }

    /**
     * Set total and interval
     */
    public void setDurations(long totalMillis, long intervalMillis) {
        // State, elapsed time and tick count are kept, so the new values apply from the next
        // emission.
        this.duration = totalMillis;
        this.interval = intervalMillis;
        String message = StringDecoder.decode("", "") + totalMillis + StringDecoder.decode("", "") + this.interval;
        AdLogger.logDebugWithTag(tag, message);
    }

    /**
     * Start the timer
     */
    public void start() {
        // Only an idle timer starts; repeated calls while running are ignored.
        if (state != STATE_IDLE) {
            return;
        }
        state = STATE_STARTING;
        startTicking();
        AdLogger.logDebugWithTag(tag, StringDecoder.decode("", ""));
    }

    /**
     * Callbacks driven by ticks arrive on the main thread; onCancel and the onFinish from finish()
     * run on whatever thread called those methods.
     */
    public interface CountdownListener {
        void onProgress(float progressPercent);

        void onFinish();

        void onTick(int tickIndex, int totalTicks);

        void onCancel();

        void onPause();

        void onResume();

        void onStart();
    }

    /**
     * Empty implementations, so a listener can override only the callbacks it needs.
     */
    public static class CountdownListenerAdapter implements CountdownListener {
        @Override
        public void onProgress(float progressPercent) {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(int tickIndex, int totalTicks) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onStart() {
        }
    }
}
