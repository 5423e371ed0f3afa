/*
 * Integer codes for the moment a blood sugar reading was taken. Through @IntDef, lint accepts only
 * these values wherever the annotation is used.
 */
package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

@IntDef({BloodSugarState.ALL, BloodSugarState.DEFAULT, BloodSugarState.FASTING, BloodSugarState.BEFORE_EATING,
        BloodSugarState.AFTER_EATING_1H, BloodSugarState.AFTER_EATING_2H, BloodSugarState.BEFORE_BEDTIME,
        BloodSugarState.BEFORE_SPORT, BloodSugarState.AFTER_SPORT})
public @interface BloodSugarState {
    // -1 lies outside the 0..7 run of the other codes, so it can never equal one of them.
    int ALL = -1;
    int DEFAULT = 0;
    int FASTING = 1;
    int BEFORE_EATING = 2;
    int AFTER_EATING_1H = 3;
    int AFTER_EATING_2H = 4;
    int BEFORE_BEDTIME = 5;
    int BEFORE_SPORT = 6;
    int AFTER_SPORT = 7;
}
