/*
 * Defines integer codes 0 to 12 for the health measures, and the IntDef annotation lets lint flag
 * any int that is not one of these constants when passed where a HealthType is expected.
 */
package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

@IntDef({HealthType.BLOOD_PRESSURE,//
        HealthType.BLOOD_SUGAR, //
        HealthType.HEART_RATE, //
        HealthType.BMI, //
        HealthType.STRESS, //
        HealthType.HRV, //
        HealthType.ENERGY, //
        HealthType.SDNN, //
        HealthType.RMSSD, //
        HealthType.MEANRR, //
        HealthType.PNN50, //
        HealthType.AMO, //
        HealthType.ZONE, //
})
public @interface HealthType {
    int BLOOD_PRESSURE = 0;
    int BLOOD_SUGAR = 1;
    int HEART_RATE = 2;
    int BMI = 3; // 体重
    int STRESS = 4;
    int HRV = 5;
    int ENERGY = 6;
    int SDNN = 7;
    int RMSSD = 8;
    int MEANRR = 9;
    int PNN50 = 10;
    int AMO = 11;
    int ZONE = 12;
}
