/*
 * Static date and time helpers built on java.util.Calendar: they find the current week and month
 * as start and end millisecond pairs, split durations into hours, minutes and seconds, turn field
 * values into epoch milliseconds and format timestamps with SimpleDateFormat patterns. Several
 * methods share one static Calendar, so each call overwrites its fields and calls from several
 * threads would interleave on it. startOfDay, getDayOfWeek, formatTimestamp and daysBetween build
 * their own Calendar and leave the shared one untouched. Month values follow Calendar, counting
 * January as 0.
 */
package com.welvavik.pressure.bp.common.utils;

import android.util.Pair;

import com.welvavik.pressure.bp.StringDecoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {
    /**
     * Patterns passed to SimpleDateFormat by the format helpers below, decoded once when the class
     * loads.
     */
    public static final String shorthourFormat = StringDecoder.decode("", "");
    public static final String timeFormat = StringDecoder.decode("", "");
    public static final String dayFormat = StringDecoder.decode("", "");
    public static final String weekFormat = StringDecoder.decode("", "");
    public static final String monthFormat = StringDecoder.decode("", "");
    public static final String yearFormat = StringDecoder.decode("", "");
    public static final String hourFormat = StringDecoder.decode("", "");
    public static final String minuteFormat = StringDecoder.decode("", "");
    public static final String defaultFormat = StringDecoder.decode("", "");

    // From the start of the first day of this month to one second before the month ends
    public static Pair<Long, Long> currentMonthRange() {
        long now = System.currentTimeMillis();
        // Index 0 is the year, 1 the zero-based month and 2 the day of month; this call also moves
        // the shared calendar to now.
        int[] nowFields = DateUtils2.getDateFields(now);
        int dayCountInMonth = DateUtils2.getDaysInMonth(nowFields[0], nowFields[1]);
        // On the 15th, now minus 14 days lands on the 1st, and startOfDay moves that to its
        // midnight.
        long start = DateUtils2.startOfDay(now - (nowFields[2] - 1) * DateUtils.MILLIS_PER_DAY);
        // For a 30-day month this is start plus 30 days minus 1000 ms, the last whole second of
        // the 30th.
        Long endMonth = start + dayCountInMonth * DateUtils.MILLIS_PER_DAY - 1000;

        return new Pair<>(start, endMonth);
    }

    // From the start of the first day of this week to six days later, minus one second
    public static Pair<Long, Long> currentWeekRange() {
        long now = System.currentTimeMillis();
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so on a Wednesday (4) the
        // start goes back 3 days to Sunday.
        int dayOfWeek = DateUtils2.getDayOfWeek(now, TimeZone.getTimeZone(StringDecoder.decode("", "")));
        long start = DateUtils2.startOfDay(now - (dayOfWeek - 1) * DateUtils.MILLIS_PER_DAY);

        Long endTimestamp = start + 7 * DateUtils.MILLIS_PER_DAY - 1000;
        return new Pair<>(start, endTimestamp);
    }

    // Adds the zone and daylight saving offsets of the shared calendar
    public static long toLocalMillis(long orig) {
        // DST_OFFSET is taken for the instant the shared calendar last held, not for orig.
        return orig + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
    }

    // Subtracts the zone and daylight saving offsets of the shared calendar
    public static long toUtcMillis(long local) {
        return local - calendar.get(Calendar.ZONE_OFFSET) - calendar.get(Calendar.DST_OFFSET);
    }

    /**
     * Shared by getDateFields, toMillis, getDaysInMonth, the build methods and the offset
     * conversions.
     */
    private static Calendar calendar = Calendar.getInstance();

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.getDefault());

    public static Date buildLocalDate(int year, int month, int day, int hour,
                                      int minute, int second) {
        // Milliseconds are not set here, so they stay as the shared calendar last held them,
        // unlike in toMillis.
        calendar.set(year, month, day, hour, minute, second);
        return calendar.getTime();
    }

    public static Date buildDateWithOffset(int year, int month, int day, int hour,
                                           int minute, int second, boolean addOffset) {
        calendar.set(year, month, day, hour, minute, second);
        if (addOffset) {
            // Each get recomputes fields, so DST_OFFSET is read after the zone offset has already
            // shifted the time; a zone of +2 hours adds 7,200,000 ms.
            calendar.add(Calendar.MILLISECOND, calendar.get(Calendar.ZONE_OFFSET));
            calendar.add(Calendar.MILLISECOND, calendar.get(Calendar.DST_OFFSET));
        }
        return calendar.getTime();
    }

    public static int[] getDateFields(long time) {
        calendar.setTimeInMillis(time);
        return new int[]{
                // year
                calendar.get(Calendar.YEAR),
                // month
                calendar.get(Calendar.MONTH),
                // day
                calendar.get(Calendar.DAY_OF_MONTH),
                // hour
                calendar.get(Calendar.HOUR_OF_DAY),
                // minute
                calendar.get(Calendar.MINUTE)
        };
    }

    public static Pair<Integer, Integer> splitToHoursMinutes(long millis) {
        // Anything under one minute, including negative input, gives (0, 0); seconds are always
        // dropped.
        if (millis < (60 * 1000)) {
            return new Pair<>(0, 0);
        } else if (millis < (60 * 60 * 1000)) {
            return new Pair<>(0, (int) (millis / (60 * 1000)));
        } else {
            long hour = (millis / (60 * 60 * 1000));
            // 5,400,000 ms gives hour 1 and, from the 1,800,000 ms left, minute 30.
            long minute = (millis % (60 * 60 * 1000) / (60 * 1000));
            return new Pair<>((int) hour, (int) minute);
        }
    }

    /**
     * @return [Hour, Min, Second]
     */
    public static int[] splitToHms(long millis) {
        int hour = 0;
        int min = 0;
        int sec = 0;
        if (millis < 60 * 1000) {
            sec = (int) (millis / (1000));
        } else if (millis < (60 * 60 * 1000)) {
            min = (int) (millis / (60 * 1000));
            sec = (int) (millis % (60 * 1000)) / (1000);
        } else {
            // 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds; hours are not wrapped at 24.
            hour = (int) (millis / (60 * 60 * 1000));
            min = (int) (millis % (60 * 60 * 1000) / (60 * 1000));
            sec = (int) (millis % (60 * 1000)) / (1000);
        }
        return new int[]{hour, min, sec};
    }

    public static String formatClock(long millis) {
        int[] hms = splitToHms(millis);
        // With no whole hour only minutes and seconds go into the second pattern.
        if (hms[0] > 0) {// hour > 0
            return String.format(StringDecoder.decode("", ""), hms[0], hms[1], hms[2]);
        }
        return String.format(StringDecoder.decode("", ""), hms[1], hms[2]);
    }

    /**
     * @return start of that day in milliseconds
     */
    public static long startOfDay(long timestamps) {
        // A fresh Calendar in the default zone, so the shared calendar keeps its state.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(timestamps);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        return startCalendar.getTimeInMillis();
    }

    /**
     * @return epoch in milliseconds
     */
    public static long toMillis(int year, int month, int day, int hour, int minute) {
        // Seconds and milliseconds are cleared so the same fields always give the same epoch
        // value.
        calendar.set(year, month, day, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static int getDaysInMonth(int year, int month) {
        // Day 1 pins the calendar to the wanted month; month 1 of 2024 gives 29.
        long start = DateUtils2.toMillis(year, month, 1, 1, 1);
        calendar.setTimeInMillis(start);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * @param timeZone <code>null</code> to use system default timezone
     */
    public static int getDayOfWeek(long timestamp, TimeZone timeZone) {
        try {
            // This local calendar hides the static field; the instant is set first and the zone
            // change then recomputes the fields for that zone.
            Calendar calendar = Calendar.getInstance(); calendar.setTimeInMillis(timestamp);
            if (timeZone == null) {
                calendar.setTimeZone(TimeZone.getDefault());
            } else {
                calendar.setTimeZone(timeZone);
            }
            return calendar.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String formatTimestamp(long millis, String dateFormate) {
        // A new SimpleDateFormat per call; an invalid pattern throws here, and the wrappers below
        // turn that into an empty string.
        DateFormat format = new SimpleDateFormat(dateFormate, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        Date date = calendar.getTime();
        return format.format(date);
    }

    public static String formatDefault(long millis) {
        try {
            return formatTimestamp(millis, defaultFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int daysBetween(long startMillis, long endMillis) {
        Calendar sCalendar = Calendar.getInstance();
        sCalendar.setTimeInMillis(startMillis);
        Calendar eCalendar = Calendar.getInstance();
        eCalendar.setTimeInMillis(endMillis);
        // Both ends are cut to midnight in the default zone, so Monday 10:00 to Wednesday 08:00
        // counts 2 days even though only 46 hours pass.
        clearTimeOfDay(sCalendar);
        clearTimeOfDay(eCalendar);
        long diffInMillis = eCalendar.getTimeInMillis() - sCalendar.getTimeInMillis();
        // toDays truncates toward zero, and an end before the start gives a negative count.
        return (int) TimeUnit.MILLISECONDS.toDays(diffInMillis);
    }

    private static void clearTimeOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static String formatDateShort(long millis) {
        try {
            return formatTimestamp(millis, shorthourFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatDateTime(long millis) {
        try {
            return formatTimestamp(millis, timeFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
