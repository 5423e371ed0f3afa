/*
 * Static holder for shared constants: one float factor, six int codes valued 1 through 6, and a
 * set of strings each produced by StringDecoder.decode. The strings come from method calls, so
 * they are not compile-time constants. They are all computed, in declaration order, when the class
 * is first initialized. An exception in any one decode surfaces as an initialization error for the
 * whole class.
 */
package com.welvavik.pressure.bp;

public class StringConstants {
    public static final float scaleFactor = 1.15f;

    /**
     * The int codes and the float are compile-time constants, so reads of them are inlined at the
     * caller and never trigger the string decoding below.
     */
    public static final int codeOne = 1;
    public static final int codeTwo = 2;
    public static final int codeThree = 3;
    public static final int codeFour = 4;
    public static final int codeFive = 5;
    public static final int codeSix = 6;

    public static final String encodedTextA = StringDecoder.decode("", "");
    public static final String encodedTextB = StringDecoder.decode("", "");

    public static final String encodedTextC = StringDecoder.decode("", "");
    public static final String encodedTextD = StringDecoder.decode("", "");
    public static final String encodedTextE = StringDecoder.decode("", "");
    public static final String encodedTextF = StringDecoder.decode("", "");
    public static final String encodedTextG = StringDecoder.decode("", "");
    public static final String encodedTextH = StringDecoder.decode("", "");

    public static final String encodedTextP = StringDecoder.decode("", "");
    public static final String encodedTextQ = StringDecoder.decode("", "");
    public static final String encodedTextR = StringDecoder.decode("", "");
    public static final String encodedTextS = StringDecoder.decode("", "");
    public static final String encodedTextT = StringDecoder.decode("", "");
    public static final String encodedTextU = StringDecoder.decode("", "");
    public static final String encodedTextV = StringDecoder.decode("", "");
    public static final String encodedTextW = StringDecoder.decode("", "");
    public static final String encodedTextX = StringDecoder.decode("", "");
    public static final String encodedTextY = StringDecoder.decode("", "");
    public static final String encodedTextZ = StringDecoder.decode("", "");

    /**
     * Like the fields above, each of these is decoded eagerly at class initialization, not on the
     * first read of that particular field.
     */
    public static final String encodedTextUpperA = StringDecoder.decode("", "");
    public static final String encodedTextUpperB = StringDecoder.decode("", "");
    public static final String encodedTextUpperC = StringDecoder.decode("", "");
    public static final String encodedTextUpperD = StringDecoder.decode("", "");
    public static final String encodedTextUpperE = StringDecoder.decode("", "");



    private StringConstants() {
        // Prevent instantiation
    }
}
