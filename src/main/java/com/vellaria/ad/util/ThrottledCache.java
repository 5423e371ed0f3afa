/*
 * Tracks per-key access times against a ttl and pairs them with a CountdownTimer that runs for
 * maxAge in one-second ticks. recordAccess stamps the key and restarts the countdown. isExpired is
 * true only when the key is older than the ttl and the countdown has finished, so both limits must
 * pass. The countdown is shared by all keys, so any access restarts it for every key.
 */
package com.vellaria.ad.util;

import android.os.SystemClock;

import androidx.collection.ArrayMap;

import com.welvavik.pressure.bp.StringDecoder;

import java.util.concurrent.TimeUnit;

public final class ThrottledCache<KEY> implements Cloneable {
    /**
     * Used only in a diagnostic string that isExpired builds.
     */
    private String tag = StringDecoder.decode("", "");
    protected ArrayMap<KEY, Long> timestamps = new ArrayMap<>();
    private long tickMillis = 1000;
    protected long ttlMillis;
    private long maxAgeMillis;
    private CountdownTimer ticker;

    public ThrottledCache(long maxAge, long ttl, TimeUnit timeUnit) {
        this.ttlMillis = timeUnit.toMillis(ttl);
        this.maxAgeMillis = timeUnit.toMillis(maxAge);
        // The listener is empty because isExpired reads the timer's state directly rather than
        // relying on callbacks.
        this.ticker = new CountdownTimer(this.maxAgeMillis, this.tickMillis, new CountdownTimer.CountdownListenerAdapter() {});
    }

    @Override
    public ThrottledCache<KEY> clone() {
        // Copies the durations only; timestamps and timer progress start fresh.
        return new ThrottledCache<>(this.maxAgeMillis, this.ttlMillis, TimeUnit.MILLISECONDS);
    }

    public ThrottledCache<KEY> withTimeoutOf(ExpiringCache<KEY> expiringCache) {
        // Returns a new instance with the ttl taken from the ExpiringCache's timeout and the same
        // maxAge, leaving this one unchanged.
        return new ThrottledCache<>(this.maxAgeMillis, expiringCache.getTimeoutMillis(), TimeUnit.MILLISECONDS);
    }

    public long getMaxAgeMillis() {
        return this.maxAgeMillis;
    }

    public long getTtlMillis() {
        return this.ttlMillis;
    }

    public boolean isCountdownStopped() {
        if (this.ticker != null) {
            return this.ticker.isFailed();
        }
        return false;
    }

    public ThrottledCache<KEY> copyFrom(ThrottledCache<KEY> throttledCache) {
        this.ttlMillis = throttledCache.ttlMillis;
        this.maxAgeMillis = throttledCache.maxAgeMillis;
        if (this.ticker != null) {
            this.ticker.setDurations(this.maxAgeMillis, this.tickMillis);
        }
        return this;
    }

    protected long now() {
        return SystemClock.uptimeMillis();
    }

    public void pauseCountdown() {
        if (this.ticker != null) {
            this.ticker.pause();
        }
    }

    public synchronized void recordAccess(KEY key) {
        if (key != null) {
            this.timestamps.put(key, Long.valueOf(now()));
            resetCountdown();
            startCountdown();
        }
    }

    public synchronized void recordAccessAt(KEY key, long remainingMillis) {
        if (key != null) {
            // Back-dates the key so its ttl runs out remainingMillis from now. It leaves the
            // countdown alone, so isExpired still waits for the timer.
            this.timestamps.put(key, Long.valueOf((now() + remainingMillis) - this.ttlMillis));
        }
    }

    public synchronized void remove(KEY key) {
        this.timestamps.remove(key);
    }

    public void resetCountdown() {
        if (this.ticker != null) {
            this.ticker.reset();
        }
    }

    public void stopCountdown() {
        if (this.ticker != null) {
            this.ticker.fail();
        }
    }

    public void resume() {
        if (this.ticker != null) {
            this.ticker.resume();
        }
    }

    public synchronized boolean isExpired(KEY key) {
        if (key == null) {
            return false;
        }
        Long l = this.timestamps.get(key);
        if (l == null) {
            // A key that was never recorded is expired whatever the countdown's state.
            return true;
        }
        long now = now();
        // Log message is built but never output.
        StringDecoder.decode("", "");
        new StringBuilder().append(this.tag).append(StringDecoder.decode("", "")).append(key).append(StringDecoder.decode("", "")).append(now).append(StringDecoder.decode("", "")).append(l).append(StringDecoder.decode("", "")).append(now - l.longValue()).append(StringDecoder.decode("", "")).append(this.ticker.getElapsedMillis()).append(StringDecoder.decode("", "")).append(this.ticker.getState());
        // For example, with ttl 30000 and maxAge 60000 and an access at 100000, the age at 140000
        // is 40000 and exceeds the ttl. The countdown restarted at that access has not finished,
        // so the result is false until the timer finishes.
        if (now - l.longValue() <= this.ttlMillis || !this.ticker.isFinished()) {
            return false;
        }
        return true;
    }

    public void startCountdown() {
        if (this.ticker != null) {
            this.ticker.start();
        }
    }
}
