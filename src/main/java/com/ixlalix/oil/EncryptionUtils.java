/*
 * Derives a request header value by hashing three strings joined in a fixed order.
 */
package com.ixlalix.oil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtils {

    /**
     * The pencil header: md5 of appId + bizCode + appSecret, 32 lower-case hex digits.
     */
    public static String toMd5(String bizCode, String appId, String appSecret) {
        try {
            // The strings are joined as appId, bizCode, appSecret, not in parameter order, and a
            // different order gives a different hash.
            byte[] digest = MessageDigest.getInstance("MD5").digest((appId + bizCode + appSecret).getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
