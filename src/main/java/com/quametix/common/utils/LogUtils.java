/*
 * Logging entry points that write nothing anywhere. Callers still pay for building their message
 * strings, because arguments are evaluated before each call.
 */
package com.quametix.common.utils;

import com.welvavik.pressure.bp.StringDecoder;

/**
 * 日志工具类
 * <p>
 * 所有方法均为空实现
 */
public class LogUtils {
    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Throwing here stops the class from being instantiated.
     */
    private LogUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode("",
                ""));
    }

    public static void logVerbose(String msg) {
    }

    public static void logVerboseTagged(String tag, String msg) {
    }

    public static void logDebug(String msg) {
    }

    public static void logDebugTagged(String tag, String msg) {
    }

    public static void logInfo(String msg) {
    }

    public static void logInfoTagged(String tag, String msg) {
    }

    public static void logWarn(String msg) {
    }

    public static void logWarnTagged(String tag, String msg) {
    }

    public static void logError(String msg) {
    }

    public static void logErrorTagged(String tag, String msg) {
    }
}
