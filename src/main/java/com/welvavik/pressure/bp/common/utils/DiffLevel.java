/*
 * Integer difficulty constants 0 to 3, compared against in getFocusCourseIds.
 */
package com.welvavik.pressure.bp.common.utils;

public @interface DiffLevel {

    int diffBeginner = 0;

    int diffIntermediate = 1;

    int diffAdvanced = 2;

    int diffExpert = 3;
}
