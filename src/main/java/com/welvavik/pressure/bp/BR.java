package com.welvavik.pressure.bp;

// Data binding variable ids, at the numbers the binding Impls' setVariable compares with (InnerBrLookup keys 0..2).
public class BR {
    public static final int _all = 0;
    public static final int bodyCourse = 2;
    public static final int clickListener = 1;
    public static final int course = 2;
    public static final int courseAction = 2;
    public static final int info = 2;
    public static final int item = 2;
}
