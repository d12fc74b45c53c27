/*
 * Carries one login result as an immutable pair, set once in the constructor and read through the
 * two getters.
 */
package com.seldatix.eilearn.config;

/**
 * WeChat's answer to a login: status 0 with the code, or the error code as status.
 */
public class WxLoginEvent {

    private final int status;
    private final String code;

    public WxLoginEvent(int status, String code) {
        this.status = status;
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }
}
