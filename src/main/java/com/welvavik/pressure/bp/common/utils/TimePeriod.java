package com.welvavik.pressure.bp.common.utils;

/**
 * Annotation type declaring three int constants valued zero through two.
 */
public @interface TimePeriod {
    int VALUE_0 = 0;
    int VALUE_1 = 1;
    int VALUE_2 = 2;
}
