/*
 * Holds two strings resolved once through StringDecoder when the class is initialized; only the
 * first has a getter.
 */
package com.welvavik.pressure.bp;

public class DecodedStrings {
    private static final String primaryText = StringDecoder.decode("", "");
    private static final String secondaryText = StringDecoder.decode("", "");

    // Getter methods
    public static String getPrimaryText() {
        return primaryText;
    }


}
