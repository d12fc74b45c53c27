/*
 * Describes a coupon's validity: a day count, start and end longs and an int type code, all
 * read-only.
 */
package com.ixlalix.pinduoduo.model;

public class CouponValidTimeInfo {
    private int couponValidDay;
    // 时间戳
    private long couponValidETime;
    // 时间戳
    private long couponValidSTime;
    /**
     * Type code kept as a raw int; no meanings are defined here.
     */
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
