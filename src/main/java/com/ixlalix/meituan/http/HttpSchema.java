/*
 * URL scheme prefixes, each already ending in the "://" separator.
 */
package com.ixlalix.meituan.http;

public class HttpSchema {
    /**
     * HTTPS协议的schema
     */
    public static final String HTTPS = "https://";

    /**
     * HTTP协议的schema
     */
    public static final String HTTP = "http://";
}
