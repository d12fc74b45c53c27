package com.ixlalix.didi.model;

/**
 * Read-only validity rule for a coupon: a type code, a day count, and start and end times held as
 * longs. The type code is a plain int, and nothing here interprets it or relates it to the other
 * fields.
 */
public class CouponValidTimeInfo {
    private int couponValidDay;
    private long couponValidETime;
    private long couponValidSTime;
    private int couponValidTimeType;

    // Getter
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
