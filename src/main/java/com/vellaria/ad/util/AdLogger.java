/*
 * Static logging entry points at debug, info and error level, each with or without a tag; every
 * method body is empty, so calls have no effect.
 */
package com.vellaria.ad.util;

import com.welvavik.pressure.bp.StringDecoder;

public class AdLogger {
    private static final String TAG = StringDecoder.decode("", "");

    public static void logDebug(String message) {
    }

    public static void logDebugWithTag(String tag, String message) {
    }

    public static void logInfo(String message) {
    }

    public static void logInfoWithTag(String tag, String message) {
    }

    public static void logError(String message) {
    }

    public static void logErrorWithTag(String tag, String message) {
    }
}
