/*
 * Read-only description of one coupon pack: coupon count, name, image URL, original and sell
 * prices, sale state, sale volume, a sku view id and three long time values. Nothing here assigns
 * the fields, so strings may be null and numbers default to 0.
 */
package com.ixlalix.pinduoduo.model;

public class CouponPackDetail {
    private int couponNum;
    private long endTime;
    private String headUrl;
    private String name;
    /**
     * Prices and sale volume are text, so sorting or summing them needs parsing first.
     */
    private String originalPrice;
    private boolean saleStatus;
    private String saleVolume;
    private String sellPrice;
    private String skuViewId;
    private long startTime;
    private long validTime;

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
