// Stand-in for the string-fog decoder (not served here): decodes nothing, so hidden strings stay empty.
package com.core.decode;

public final class Decoder {
    private Decoder() {
    }

    public static byte[] decodeBytes(byte[] data, byte[] key) {
        return new byte[0];
    }
}
