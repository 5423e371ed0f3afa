/*
 * Formats times as text with SimpleDateFormat in the English locale, building a new formatter on
 * each call so that no formatter is shared between threads. utcNowMillis formats the current time
 * in a decoded time zone, then parses that text back with a formatter built the same way. It
 * returns 0 if the parse fails.
 */
package com.quametix.common.utils;

import com.welvavik.pressure.bp.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {

    /**
     * Throwing here stops the utility class from being instantiated, even through reflection.
     */
    private DateTimeUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode("",
                ""));
    }

    public static String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
        Date date = new Date(time);
        return sdf.format(date);
    }

    public static String nowString() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
        Date date = new Date();
        return sdf.format(date);
    }

    public static String utcNowString() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("", "")));
        Date date = new Date();
        return sdf.format(date);
    }

    public static long utcNowMillis() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("", "")));
        // The time is rounded to whatever precision the pattern keeps, because the value comes
        // from a format-then-parse round trip.
        String utcString = utcNowString();
        long now = 0;
        try {
            Date date = sdf.parse(utcString);
            now = date.getTime();
        } catch (ParseException e) {
            // On a parse failure the trace is printed, and the method returns the initial 0.
            e.printStackTrace();
        }
        return now;
    }
}
