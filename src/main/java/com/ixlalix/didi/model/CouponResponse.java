/*
 * Top-level response wrapper that holds a status code, a message, one page of coupon entries, and
 * a flag telling whether another page follows.
 */
package com.ixlalix.didi.model;

import java.util.List;

public class CouponResponse {
    private int code; // 状态码
    private List<CouponData> data; // 优惠券列表
    private boolean hasNext;
    private String message; // 响应消息

    // Getter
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
