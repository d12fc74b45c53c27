/*
 * Builds one string from the request and hashes it with the secret. Each input map may be null, in
 * which case its part is left blank or skipped.
 */
package com.ixlalix.meituan.http;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The gateway signature: HmacSHA256, keyed by the secret, over
 * METHOD\nAccept\nContent-MD5\nContent-Type\nDate\n, then each header named in the list as
 * name:value\n in name order, then the path with its query and form parameters
 * (?name=value&... in name order); Base64.
 */
public class SignUtil {

    public static String sign(String secret, String method, String path, Map<String, String> headers,
                              Map<String, String> querys, Map<String, String> bodys, List<String> signHeaderPrefixList) {
        StringBuilder text = new StringBuilder(method.toUpperCase()).append('\n');
        // The four fixed headers always give four lines in this order, and a missing one leaves an
        // empty line, so a GET with no headers starts GET\n\n\n\n\n.
        for (String name : new String[]{HttpHeader.HTTP_HEADER_ACCEPT, HttpHeader.HTTP_HEADER_CONTENT_MD5,
                HttpHeader.HTTP_HEADER_CONTENT_TYPE, HttpHeader.HTTP_HEADER_DATE}) {
            if (headers != null && headers.get(name) != null) {
                text.append(headers.get(name));
            }
            text.append('\n');
        }
        if (headers != null && signHeaderPrefixList != null) {
            // Copying into a TreeMap gives name order; a header is signed only when its exact
            // name, case included, is in the list.
            for (Map.Entry<String, String> header : new TreeMap<>(headers).entrySet()) {
                if (signHeaderPrefixList.contains(header.getKey())) {
                    text.append(header.getKey()).append(':').append(header.getValue() == null ? "" : header.getValue()).append('\n');
                }
            }
        }
        text.append(path);
        // Query and body parameters are merged, so a body value replaces a query value of the same
        // name.
        TreeMap<String, String> params = new TreeMap<>();
        if (querys != null) {
            params.putAll(querys);
        }
        if (bodys != null) {
            params.putAll(bodys);
        }
        String separator = "?";
        for (Map.Entry<String, String> param : params.entrySet()) {
            text.append(separator).append(param.getKey());
            // A null or empty value adds the name alone: {b=2, a=""} on /x gives /x?a&b=2.
            if (param.getValue() != null && !param.getValue().isEmpty()) {
                text.append('=').append(param.getValue());
            }
            separator = "&";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The key and the text are both taken as UTF-8, and NO_WRAP keeps the Base64 result on
            // one line so it fits a header.
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
