/*
 * Read-only details of one coupon pack: name, image URL, coupon count, prices, sales figures, a
 * SKU view id, and start, end and validity times. Prices and sale volume are kept as strings, so
 * any arithmetic or comparison on them needs parsing first.
 */
package com.ixlalix.didi.model;

public class CouponPackDetail {

    private int couponNum;
    /**
     * Times are held as long values, and this class does not fix their unit.
     */
    private long endTime;
    private String headUrl;
    private String name;
    private String originalPrice;
    /**
     * Boolean flag, read through isSaleStatus rather than a get-prefixed getter.
     */
    private boolean saleStatus;
    private String saleVolume;
    private String sellPrice;
    private String skuViewId;
    private long startTime;
    private long validTime;

    // Getter 方法
    public int getCouponNum() {
        return couponNum;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getName() {
        return name;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public boolean isSaleStatus() {
        return saleStatus;
    }

    public String getSaleVolume() {
        return saleVolume;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getSkuViewId() {
        return skuViewId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getValidTime() {
        return validTime;
    }
}
