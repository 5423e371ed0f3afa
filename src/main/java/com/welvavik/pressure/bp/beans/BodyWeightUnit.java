/*
 * Integer codes for the weight unit, kilograms 0 and pounds 1, checked by lint through @IntDef.
 */
package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

@IntDef({BodyWeightUnit.KG, BodyWeightUnit.LB})
public @interface BodyWeightUnit {
    int KG = 0;
    int LB = 1;
}
