/*
 * Wraps one page of coupon results: a status code, a message, the CouponData list and a hasNext
 * flag.
 */
package com.ixlalix.pinduoduo.model;

import java.util.List;

public class CouponResponse {
    private int code;
    /**
     * May be null as well as empty; check before iterating.
     */
    private List<CouponData> data;
    private boolean hasNext;
    private String message;

    public int getCode() {
        return code;
    }

    public List<CouponData> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public String getMessage() {
        return message;
    }
}
