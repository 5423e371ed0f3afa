/*
 * Turns a Base64 value and a Base64 key into text: both are Base64-decoded with flags 0 and handed
 * to one shared StringFogDecoder.
 */
package com.welvavik.pressure.bp;

public final class StringDecoder {
    private static final StringFogDecoder decoder = new StringFogDecoder();
    public static String decode(String value, String key) {
        return decoder.decrypt(
                com.github.megatronking.stringfog.Base64.decode(value, 0),
                com.github.megatronking.stringfog.Base64.decode(key, 0)
        );
    }



}
