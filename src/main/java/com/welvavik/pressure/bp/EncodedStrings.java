/*
 * Holds string constants, each either computed once by StringDecoder.decode when the class is
 * first initialized or set to null. Because they are static finals built from method calls rather
 * than literals, they are not compile-time constants, so code that reads them triggers that
 * decoding on first use.
 */
package com.welvavik.pressure.bp;

public class EncodedStrings {
    public static final String ENCODED_A = StringDecoder.decode("", "");
    public static final String ENCODED_B = StringDecoder.decode("", "");
    public static final String ENCODED_C = StringDecoder.decode("", "");
    public static final String UNUSED_D = null;
    public static final String ENCODED_E = StringDecoder.decode("", "");
    public static final String ENCODED_F = StringDecoder.decode("", "");
    public static final String UNUSED_G = null;
    public static final String ENCODED_H = StringDecoder.decode("", "");
    public static final String UNUSED_I = null;
    public static final String UNUSED_J = null;
    public static final String ENCODED_K = StringDecoder.decode("", "");
    public static final String ENCODED_L = StringDecoder.decode("", "");
    public static final String ENCODED_M = StringDecoder.decode("", "");
    public static final String ENCODED_N = StringDecoder.decode("", "");
    public static final String ENCODED_O = StringDecoder.decode("", "");
    public static final String ENCODED_P = StringDecoder.decode("", "");
}
