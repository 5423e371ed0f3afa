/*
 * Annotation type holding three int mode constants, numbered 0, 1 and 2.
 */
package com.welvavik.pressure.bp.common.utils;

public @interface Mode {
    int MODE_FIRST = 0;
    int MODE_SECOND = 1;
    int MODE_THIRD = 2;
}
