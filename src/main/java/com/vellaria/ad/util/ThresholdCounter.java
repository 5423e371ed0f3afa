/*
 * Compares an event count with a threshold that cycles upward. increment counts events,
 * checkReached compares the count with the threshold and stores the result, and advance raises the
 * threshold by one, wrapping to resetValue once it passes maxValue, and clears the count. When
 * disabled, increment and advance do nothing and checkReached returns false.
 */
package com.vellaria.ad.util;

import com.welvavik.pressure.bp.StringDecoder;

class ThresholdCounter {
    private boolean enabled;
    /**
     * Defaults used when the constructor gets a negative value or the one-argument constructor is
     * used.
     */
    private int startValue = 5;
    private int resetValue = 4;
    private int maxValue = 5;
    private int threshold = 5;
    private boolean reached = false;
    private int count;

    public boolean isReached() {
        return reached;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ThresholdCounter(boolean enabled, int startValue, int resetValue, int maxValue) {
        count = 0;
        this.enabled = enabled;
        // A negative value in any argument keeps all the defaults; maxValue is raised to at least
        // resetValue.
        if (startValue >= 0 && resetValue >= 0 && maxValue >= 0) {
            this.startValue = startValue;
            this.resetValue = resetValue;
            this.maxValue = Math.max(resetValue, maxValue);
            this.threshold = this.startValue;
        }
    }

    public ThresholdCounter(boolean enabled) {
        count = 0;
        this.enabled = enabled;
        this.threshold = this.startValue;
    }

    public synchronized void advance() {
        if (!enabled) {
            return;
        }
        // Example with start 2, reset 1, max 3: successive advances give thresholds 3, then 4>3 so
        // 1, then 2.
        threshold++;
        if (threshold > maxValue) {
            threshold = resetValue;
        }
        reset();
    }

    /**
     * Increment the counter
     */
    public synchronized void increment() {
        if (!enabled) {
            return;
        }
        count++;
        String tag = StringDecoder.decode("", "");
        String message = StringDecoder.decode("", "") + (count);
        AdLogger.logDebugWithTag(tag, message);
    }

    public synchronized void reset() {
        count = 0;
    }

    public void setReached(boolean reached) {
        this.reached = reached;
    }

    public boolean checkReached() {
        if (!enabled) {
            return false;
        }
        String tag = StringDecoder.decode("", "");
        String message = StringDecoder.decode("", "") + threshold + StringDecoder.decode("", "") + count;
        AdLogger.logDebugWithTag(tag, message);

        // The result is also stored, so isReached returns it until the next check or setReached.
        reached = count >= threshold;
        return reached;
    }
}
