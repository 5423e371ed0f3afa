/*
 * Decides whether two epoch-millisecond timestamps fall on the same calendar day in the device's
 * default time zone, by shifting each into local time and dividing it into whole days.
 */
package com.welvavik.pressure.bp.common.utils;

import java.util.TimeZone;

public class DateUtils {
    public static final int SECONDS_PER_DAY = 60 * 60 * 24;
    public static final long MILLIS_PER_DAY = SECONDS_PER_DAY * 1000L;

    public static boolean isSameDay(final long ms1, final long ms2) {
        final long interval = ms1 - ms2;
        return interval < MILLIS_PER_DAY
                && interval > -1L * MILLIS_PER_DAY
                && getDayIndex(ms1) == getDayIndex(ms2);
    }

    /**
     * convert timeMillis to day index
     */
    private static long getDayIndex(long timeMillis) {
        // Adding the zone offset for this instant turns UTC time into local wall time before
        // dividing, so with a +2 h offset, 23:00 UTC gets the next day's index.
        return (timeMillis + TimeZone.getDefault().getOffset(timeMillis)) / MILLIS_PER_DAY;
    }
}
