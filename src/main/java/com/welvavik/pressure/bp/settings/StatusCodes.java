package com.welvavik.pressure.bp.settings;

public @interface StatusCodes {
    int LEVEL_NONE = 0;
    int LEVEL_ONE = 1;
    int LEVEL_TWO = 2;
}
