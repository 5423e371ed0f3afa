/*
 * Three integer constants, 0, 1 and 2, with no behavior of their own.
 */
package com.welvavik.pressure.bp;

public class ResultCodes {

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
}
