/*
 * Implements the library's IStringFog contract by sending bytes and key through
 * Decoder.decodeBytes in both directions; shouldFog accepts only non-empty text.
 */
package com.welvavik.pressure.bp;

import android.text.TextUtils;

import com.core.decode.Decoder;

import java.nio.charset.StandardCharsets;

@annotation.FogImpl
public class StringFogDecoder implements com.github.megatronking.stringfog.IStringFog {


    @Override
    public byte[] encrypt(String data, byte[] key) {
        return Decoder.decodeBytes(data.getBytes(StandardCharsets.UTF_8), key);
    }

    @Override
    public boolean shouldFog(String data) {
        return !TextUtils.isEmpty(data);
    }

    @Override
    public String decrypt(byte[] data, byte[] key) {
        // The String is built with the platform default charset, which is UTF-8 on Android,
        // matching the UTF-8 bytes that encrypt reads.
        return new String(Decoder.decodeBytes(data, key));
    }
}
