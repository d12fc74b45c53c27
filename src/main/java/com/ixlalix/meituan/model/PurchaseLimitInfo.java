/*
 * Holds how many of a coupon one buyer may purchase per day.
 */
package com.ixlalix.meituan.model;

/**
 * 购买限制信息。
 */
public class PurchaseLimitInfo {

  // 单日限购数量
  private int singleDayPurchaseLimit;

  public int getSingleDayPurchaseLimit() {
    return singleDayPurchaseLimit;
  }
}
