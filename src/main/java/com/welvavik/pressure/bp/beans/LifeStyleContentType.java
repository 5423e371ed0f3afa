/*
 * Int constants 0 to 3 for lifestyle content kinds, which lint checks through @IntDef.
 */
package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

@IntDef({LifeStyleContentType.TEST, LifeStyleContentType.ARTICLE, LifeStyleContentType.SOUND, LifeStyleContentType.RECIPE})
public @interface LifeStyleContentType {
    int TEST = 0;
    int ARTICLE = 1;
    int SOUND = 2;
    int RECIPE = 3;
}
