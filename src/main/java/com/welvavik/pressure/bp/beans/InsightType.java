/*
 * Int constants 0 to 5 for insight topics; @IntDef lets lint flag any other int passed as an
 * InsightType.
 */
package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

@IntDef({InsightType.BLOOD_PRESSURE, InsightType.BLOOD_SUGAR, InsightType.BODY_WEIGHT,
        InsightType.HEALTHY_DIET, InsightType.HEART_HEALTH, InsightType.STRESS})
public @interface InsightType {
    int BLOOD_PRESSURE = 0;
    int BLOOD_SUGAR = 1;
    int BODY_WEIGHT = 2;
    int HEALTHY_DIET = 3;
    int HEART_HEALTH = 4;
    int STRESS = 5;
}
