/*
 * Wraps one page of coupon results: a status code, a message, the CouponData list and a hasNext
 * flag.
 */
package com.ixlalix.meituan.model;

import java.util.List;

/**
 * 优惠券响应结果
 */
public class CouponResponse {

  private int code;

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
