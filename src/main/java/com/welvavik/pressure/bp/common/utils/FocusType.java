/*
 * Integer focus-area constants numbered 0 to 5, from none through stretch.
 */
package com.welvavik.pressure.bp.common.utils;

public @interface FocusType {
    int focusNone = 0;
    int focusButt = 1;
    int focusAbs = 2;
    int focusLeg = 3;
    int focusFullBody = 4;
    int focusStretch = 5;
}
