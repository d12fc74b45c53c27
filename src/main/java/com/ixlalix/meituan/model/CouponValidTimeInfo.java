/*
 * Describes a coupon's validity period as a day count, start and end time values, and an integer
 * time type code.
 */
package com.ixlalix.meituan.model;

/**
 * 有效时间信息。
 */
public class CouponValidTimeInfo {

  // 券有效期天数
  private int couponValidDay;
  // 券有效期结束时间
  private long couponValidETime;
  // 券有效期开始时间
  private long couponValidSTime;
  // 券的时间类型
  private int couponValidTimeType;

  public int getCouponValidDay() {
    return couponValidDay;
  }

  public long getCouponValidETime() {
    return couponValidETime;
  }

  public long getCouponValidSTime() {
    return couponValidSTime;
  }

  public int getCouponValidTimeType() {
    return couponValidTimeType;
  }
}
