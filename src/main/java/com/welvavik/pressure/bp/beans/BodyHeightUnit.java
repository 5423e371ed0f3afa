/*
 * Integer codes for the height unit, centimetres 0 and feet 1, checked by lint through @IntDef.
 */
package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

@IntDef({BodyHeightUnit.CM, BodyHeightUnit.FEET})
public @interface BodyHeightUnit {
    int CM = 0;
    int FEET = 1;
}
