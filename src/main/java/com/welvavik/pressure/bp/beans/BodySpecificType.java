/*
 * Four int constants, 0 to 3, naming body-type course codes.
 */
package com.welvavik.pressure.bp.beans;

public @interface BodySpecificType {
    int BODY_BUTT = 0;
    int BODY_ABS = 1;
    int BODY_LEG = 2;
    int BODY_FULL = 3;
}
