/*
 * Annotation type declaring four int constants valued zero through three.
 */
package com.welvavik.pressure.bp.common.utils;

public @interface ChartRange {
    int VALUE_0 = 0;
    int VALUE_1 = 1;
    int VALUE_2 = 2;
    int VALUE_3 = 3;
}
