/*
 * Lists integer ids 0 to 7 for the app's main functions, checked by lint through IntDef. The first
 * four share numbers with HealthType but form a separate set, and WEIGHT_BMI (3) is a different id
 * from WEIGHT (5).
 */
package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

@IntDef({MainFunctionID.BLOOD_PRESSURE, //
        MainFunctionID.BLOOD_SUGAR, //
        MainFunctionID.HEART_RATE, //
        MainFunctionID.WEIGHT_BMI, //
        MainFunctionID.WATER_TRACKER, //
        MainFunctionID.WEIGHT, //
        MainFunctionID.WORKOUT, //
        MainFunctionID.FOOD_SCANNER})
public @interface MainFunctionID {
    int BLOOD_PRESSURE = 0;
    int BLOOD_SUGAR = 1;
    int HEART_RATE = 2;
    int WEIGHT_BMI = 3;
    int WATER_TRACKER = 4;
    int WEIGHT = 5;
    int WORKOUT = 6;
    int FOOD_SCANNER = 7;
}
