/*
 * Eight int constants, 0 through 7, grouped on an annotation type.
 */
package com.welvavik.pressure.bp.common.utils;

public @interface BmiLevel {
    int VALUE_0 = 0;
    int VALUE_1 = 1;
    int VALUE_2 = 2;
    int VALUE_3 = 3;
    int VALUE_4 = 4;
    int VALUE_5 = 5;
    int VALUE_6 = 6;
    int VALUE_7 = 7;
}
