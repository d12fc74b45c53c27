package com.ixlalix.meituan.http;

/**
 * 系统支持的协议头和协议尾
 *
 */
public class SystemHeader {
    /**
     * 时间戳header
     */
    public static final String S_CA_TIMESTAMP = "S-Ca-Timestamp";
    /**
     * 签名header
     */
    public static final String S_CA_SIGNATURE = "S-Ca-Signature";
    /**
     * 签名用到的headers header
     */
    public static final String S_CA_SIGNATURE_HEADERS = "S-Ca-Signature-Headers";
    /**
     *  one-time 标识
     */
    public static final String S_CA_NONCE = "S-Ca-Nonce";
    /**
     * app header
     */
    public static final String S_CA_APP = "S-Ca-App";
}
