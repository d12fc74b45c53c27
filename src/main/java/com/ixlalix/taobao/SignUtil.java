/*
 * Turns a parameter map into one string, hashes it with the secret and returns the digest as hex.
 * Any signMethod other than hmac selects the plain MD5 form.
 */
package com.ixlalix.taobao;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The open platform's request signature: every parameter but sign, sorted by name, written as
 * name and value one after the other; md5 over secret + that + secret, or hmac-md5 keyed by the
 * secret; upper-case hex.
 */
public class SignUtil {

    public static String signTopRequest(Map<String, Object> params, String secret, String signMethod) throws IOException {
        StringBuilder query = new StringBuilder();
        // The TreeMap copy sorts by name; a null key makes the copy throw.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            String value = entry.getValue() == null ? "" : String.valueOf(entry.getValue());
            // Skipping sign means a map that already holds one signs to the same result; null and
            // empty values are dropped, so {method=x, sign=s, app_key=k, v=""} gives
            // app_keykmethodx.
            if (!"sign".equals(entry.getKey()) && !value.isEmpty()) {
                query.append(entry.getKey()).append(value);
            }
        }
        try {
            byte[] digest;
            if ("hmac".equals(signMethod)) {
                Mac mac = Mac.getInstance("HmacMD5");
                mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
                digest = mac.doFinal(query.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                String text = secret + query + secret;
                digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            }
            // Upper-case hex padded to 32 digits, since BigInteger drops leading zeros.
            return String.format("%032X", new BigInteger(1, digest));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
