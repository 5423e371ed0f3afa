/*
 * Lint-checked int constants: NONE is 0, ONE is 1, TWO is 2.
 */
package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

@IntDef({VipType.NONE, VipType.ONE, VipType.TWO})
public @interface VipType {
    int NONE = 0;
    int ONE = 1;
    int TWO = 2;
}
