/*
 * Decodes a Base64 public key and uses it to check a Base64 signature over a text, with the key
 * and signature algorithm names held in constants set once when the class loads. verifySignature
 * is the entry point: it rejects empty input, then calls decodePublicKey and passes the key to
 * verify. Malformed or failing input mostly yields false, while an unreadable key raises
 * IOException and a missing algorithm raises an unchecked exception.
 */
package com.welvavik.pressure.bp.billing;

import android.text.TextUtils;
import android.util.Base64;

import com.welvavik.pressure.bp.StringDecoder;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {
    private static final String LOG_TAG = StringDecoder.decode("", "");
    private static final String KEY_ALGORITHM = StringDecoder.decode("", "");
    private static final String SIGNATURE_ALGORITHM = StringDecoder.decode("", "");

    /**
     * Flag 0 is Base64.DEFAULT, and the bytes are read as an X.509 SubjectPublicKeyInfo structure;
     * a missing algorithm becomes a RuntimeException, and a bad key spec becomes an IOException
     * whose message ends with the cause's text.
     */
    public static PublicKey decodePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, 0);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = StringDecoder.decode("", "") + e;
            throw new IOException(msg);
        }
    }

    /**
     * A malformed signature string, an unusable key or a signature engine error all return false
     * instead of throwing; only a missing algorithm escapes, as a RuntimeException.
     */
    public static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, 0);
        } catch (IllegalArgumentException e) {
            StringDecoder.decode("", "");
            return false;
        }
        try {
            Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(publicKey);
            // getBytes() with no argument uses the platform default charset, so the signer must
            // have encoded the same text the same way.
            sig.update(signedData.getBytes());
            if (sig.verify(signatureBytes)) {
                return true;
            }
            StringDecoder.decode("", "");
            return false;
        } catch (NoSuchAlgorithmException e2) {
            throw new RuntimeException(e2);
        } catch (InvalidKeyException e3) {
            StringDecoder.decode("", "");
            return false;
        } catch (SignatureException e4) {
            StringDecoder.decode("", "");
            return false;
        }
    }

    /**
     * A null or empty argument returns false before any key decoding, but a key that decodes to an
     * invalid spec still throws IOException rather than returning false.
     */
    public static boolean verifySignature(String base64PublicKey, String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            StringDecoder.decode("", "");
            return false;
        }
        return verify(decodePublicKey(base64PublicKey), signedData, signature);
    }
}
