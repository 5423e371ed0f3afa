/*
 * Lint-checked int constants for the water volume unit: ML is 0, OZ is 1.
 */
package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

@IntDef({WaterCapacityUnit.ML, WaterCapacityUnit.OZ})
public @interface WaterCapacityUnit {
    int ML = 0;
    int OZ = 1;
}
