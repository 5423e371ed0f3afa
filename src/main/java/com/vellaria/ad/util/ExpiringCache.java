/*
 * Tracks per-key last-access times against one timeout, measured on the uptime clock. It pairs
 * them with an optional ThresholdCounter that the recording calls advance or increment and that
 * isExpired resets or checks. A key counts as expired when it was never recorded or its age
 * exceeds the timeout; otherwise the result depends on the counter.
 */
package com.vellaria.ad.util;

import android.os.SystemClock;

import androidx.collection.ArrayMap;

import java.util.concurrent.TimeUnit;

public final class ExpiringCache<KEY> implements Cloneable {
    private ArrayMap<KEY, Long> timestamps = new ArrayMap<>();
    private long timeoutMillis;
    private ThresholdCounter limiter;

    public ExpiringCache(long timeout, TimeUnit timeUnit) {
        this(timeout, timeUnit, false);
    }

    private long now() {
        // Uptime does not advance during deep sleep, so time the device spends asleep does not age
        // entries.
        return SystemClock.uptimeMillis();
    }

    @Override
    public ExpiringCache<KEY> clone() {
        // Copies only the timeout; timestamps are not carried over and the counter is created with
        // limiterEnabled false.
        return new ExpiringCache<>(this.timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public boolean isThrottled() {
        return this.limiter.isReached();
    }

    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public ExpiringCache<KEY> setTimeoutFrom(ExpiringCache<KEY> expiringCache) {
        this.timeoutMillis = expiringCache.timeoutMillis;
        return this;
    }

    public synchronized void recordAccess(KEY key) {
        if (key != null) {
            this.timestamps.put(key, Long.valueOf(now()));
            if (this.limiter != null && this.limiter.isEnabled()) {
                this.limiter.advance();
            }
        }
    }

    public synchronized void recordAccessAt(KEY key, long remainingMillis) {
        if (key != null) {
            // Back-dates the entry so that it expires remainingMillis from now. For example, with
            // timeout 60000, remaining 10000 and now 500000, it stores 450000, which turns expired
            // once now passes 510000.
            this.timestamps.put(key, Long.valueOf((now() + remainingMillis) - this.timeoutMillis));
            if (this.limiter != null && this.limiter.isEnabled()) {
                this.limiter.advance();
            }
        }
    }

    public synchronized void recordMiss(KEY key) {
        if (key != null) {
            if (this.limiter != null && this.limiter.isEnabled()) {
                this.limiter.increment();
            }
        }
    }

    public synchronized void remove(KEY key) {
        this.timestamps.remove(key);
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public synchronized boolean isExpired(KEY key) {
        boolean expired;
        boolean reached = false;
        if (key == null) {
            return false;
        }
        Long l = this.timestamps.get(key);
        if (l == null || now() - l.longValue() > this.timeoutMillis) {
            expired = true;
        } else {
            expired = false;
        }
        // On expiry the counter is reset and its reached flag cleared, so counting starts over for
        // the next period.
        if (expired) {
            if (this.limiter != null && this.limiter.isEnabled()) {
                this.limiter.reset();
                this.limiter.setReached(false);
            }
            return true;
        }
        // A key still within the timeout is reported expired only when an enabled counter reports
        // its threshold reached.
        if (this.limiter != null && this.limiter.isEnabled() && this.limiter.checkReached()) {
            reached = true;
        }
        return reached;
    }

    public ExpiringCache(long timeout, TimeUnit timeUnit, boolean limiterEnabled) {
        this.timeoutMillis = timeUnit.toMillis(timeout);
        this.limiter = new ThresholdCounter(limiterEnabled);
    }

    public ExpiringCache(long timeout, TimeUnit timeUnit, boolean limiterEnabled, int startValue, int resetValue, int maxValue) {
        this.timeoutMillis = timeUnit.toMillis(timeout);
        this.limiter = new ThresholdCounter(limiterEnabled, startValue, resetValue, maxValue);
    }
}
