/*
 * Holds a coupon's commission percentage, kept as text, not a number.
 */
package com.ixlalix.meituan.model;

/**
 * 佣金信息。
 */
public class CommissionInfo {

  // 佣金百分比
  private String commissionPercent;

  public String getCommissionPercent() {
    return commissionPercent;
  }
}
