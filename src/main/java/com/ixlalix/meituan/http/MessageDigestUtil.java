/*
 * Hashes text for a body-integrity header: the UTF-8 bytes go through MD5, and the 16-byte digest
 * is Base64 encoded without line breaks, always 24 characters.
 */
package com.ixlalix.meituan.http;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MessageDigestUtil {

    /**
     * Base64 of the MD5 of the text's UTF-8 bytes: the Content-MD5 of a body.
     */
    public static String base64AndMD5(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(md5, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
