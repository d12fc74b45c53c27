/*
 * Groups seven nested read-only records that describe one coupon pack entry: brand, commission,
 * pack detail, validity window, deliverable store, available store count and purchase limit. Each
 * getter returns its stored reference unchanged. Any nested object that was never assigned comes
 * back as null, so callers must check before dereferencing it.
 */
package com.ixlalix.didi.model;

public class CouponData {
    private AvailablePoiInfo availablePoiInfo;
    private BrandInfo brandInfo;
    private CommissionInfo commissionInfo;
    private CouponPackDetail couponPackDetail;
    private CouponValidTimeInfo couponValidTimeInfo;
    private DeliverablePoiInfo deliverablePoiInfo;
    private PurchaseLimitInfo purchaseLimitInfo;

    // Getter
    public AvailablePoiInfo getAvailablePoiInfo() {
        return availablePoiInfo;
    }

    public BrandInfo getBrandInfo() {
        return brandInfo;
    }

    public CommissionInfo getCommissionInfo() {
        return commissionInfo;
    }

    public CouponPackDetail getCouponPackDetail() {
        return couponPackDetail;
    }

    public CouponValidTimeInfo getCouponValidTimeInfo() {
        return couponValidTimeInfo;
    }

    public DeliverablePoiInfo getDeliverablePoiInfo() {
        return deliverablePoiInfo;
    }

    public PurchaseLimitInfo getPurchaseLimitInfo() {
        return purchaseLimitInfo;
    }
}
