/*
 * Common parameters for every API request. The instance initializer runs for each new object,
 * subclasses included, and presets app_key, v, sign_method and format. method, session, timestamp
 * and sign stay null until set.
 */
package com.ixlalix.taobao.model.param;

public class BaseParam {

    /**
     * API接口名称
     */
    public String method;

    /**
     * 淘宝开放平台appKey
     */
    public String app_key;

    /**
     * 调用的SESSION ,如果有多个，使用逗号分隔
     */
    public String session;

    /**
     * 时间戳，格式为yyyy-MM-dd HH:mm:ss
     */
    public String timestamp;

    /**
     * API协议版本
     */
    public String v;

    /**
     * 签名的摘要算法
     */
    public String sign_method;

    /**
     * API输入参数签名结果
     */
    public String sign;

    /**
     * 响应格式
     */
    public String format;

    {
        app_key = "YOUR_APP_KEY";
        v = "2.0";
        sign_method = "md5";
        format = "json";
    }

}
