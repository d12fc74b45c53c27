/*
 * A subclass names its call through getType, getVersion and getDataType. It fills its own
 * parameters in setUserParams by way of setUserParam, and names the class its answer is parsed
 * into.
 */
package com.dratalix.pop.sdk.http;

import com.dratalix.pop.sdk.common.util.JsonUtil;

import java.util.Map;

/**
 * One call of the open platform: its type and version, and its own parameters, which
 * PopHttpClient sends with the common ones and answers with an instance of getResponseClass().
 */
public abstract class PopBaseHttpRequest<T extends PopBaseHttpResponse> {

    public abstract String getType();

    public abstract String getVersion();

    public abstract String getDataType();

    public abstract Integer getPlatform();

    public abstract HttpMethod getHttpMethod();

    public abstract Class<T> getResponseClass();

    /**
     * Puts the request's own parameters into the map.
     */
    protected abstract void setUserParams(Map<String, String> map);

    /**
     * A string goes as it is, any other value as JSON; null values are left out.
     */
    protected void setUserParam(Map<String, String> map, String key, Object value) {
        // For example, the String abc goes as abc, without JSON quotes. The Integer 10 goes as 10,
        // and a list of a and b goes as ["a","b"].
        if (value instanceof String) {
            map.put(key, (String) value);
        } else if (value != null) {
            map.put(key, JsonUtil.transferToJson(value));
        }
    }
}
