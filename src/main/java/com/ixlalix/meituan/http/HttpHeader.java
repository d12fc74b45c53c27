/*
 * Gathers the names of standard HTTP request headers as string constants; the class holds no state
 * or behavior.
 */
package com.ixlalix.meituan.http;

/**
 * Http协议头
 */
public class HttpHeader {

    /**
     * 请求的内容类型
     */
    public static final String HTTP_HEADER_ACCEPT = "Accept";

    /**
     * http body内容的MD5值
     */
    public static final String HTTP_HEADER_CONTENT_MD5 = "Content-MD5";

    /**
     * http body的内容类型
     */
    public static final String HTTP_HEADER_CONTENT_TYPE = "Content-Type";

    /**
     * http请求的日期值
     */
    public static final String HTTP_HEADER_DATE = "Date";

    /**
     * Header that carries the client identification string.
     */
    public static final String HTTP_HEADER_USER_AGENT = "User-Agent";
}
