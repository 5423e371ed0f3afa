/*
 * Integer codes for the blood sugar unit, mmol/L 0 and mg/dL 1, checked by lint through @IntDef.
 */
package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

@IntDef({BloodSugarUnit.MMOL_L, BloodSugarUnit.MG_DL})
public @interface BloodSugarUnit {
    int MMOL_L = 0;
    int MG_DL = 1;
}
