/*
 * Checks isSameDay on times built in the default time zone: two minutes apart across midnight
 * count as different days, as does the same clock time a week later.
 */
package com.welvavik.pressure.bp.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilsTest {

    private static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // Clearing first zeroes the seconds and milliseconds that getInstance would carry from the
        // current time.
        c.clear();
        c.set(2026, Calendar.MARCH, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void sameDayFollowsTheLocalCalendarDay() {
        assertTrue(DateUtils.isSameDay(at(10, 0, 1), at(10, 23, 59)));
        assertFalse(DateUtils.isSameDay(at(10, 23, 59), at(11, 0, 1)));
        assertFalse(DateUtils.isSameDay(at(10, 12, 0), at(17, 12, 0)));
    }
}
