/*
 * Turns the gap between two millisecond timestamps into hours, minutes and seconds, prefixing each
 * value below 10 with a decoded string and joining the three with decoded separators.
 */
package com.welvavik.pressure.bp.common.utils;

import com.welvavik.pressure.bp.StringDecoder;

public class ElapsedTimeFormat {

    public static String formatElapsed(long startTime, long endTime, String format) {
        long time = endTime - startTime;
        // Hours are not wrapped at 24, so 90,000,000 ms gives 25; 3,725,000 ms gives 1, 2 and 5.
        long hours = time / (60 * 60 * 1000);
        long remainderMillis = time % (60 * 60 * 1000);
        long minute = remainderMillis / (60 * 1000);
        long second = remainderMillis % (60 * 1000) / 1000;

        String hourStr = hours < 10 ? StringDecoder.decode("", "") + hours : hours + "";
        String minuteStr = minute < 10 ? StringDecoder.decode("", "") + minute : minute + "";
        String secondStr = second < 10 ? StringDecoder.decode("", "") + second : second + "";
        return hourStr + StringDecoder.decode("", "") + minuteStr + StringDecoder.decode("", "") + secondStr;
    }

}
