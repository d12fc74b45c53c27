/*
 * Groups one coupon entry's seven nested detail objects (availability, brand, commission, pack,
 * validity, delivery and purchase limit), each exposed read-only by a getter. Nothing here creates
 * or assigns them, so any getter can return null and callers must check before chaining calls such
 * as getBrandInfo().getBrandName().
 */
package com.ixlalix.pinduoduo.model;

public class CouponData {
    private AvailablePoiInfo availablePoiInfo;
    private BrandInfo brandInfo;
    private CommissionInfo commissionInfo;
    private CouponPackDetail couponPackDetail;
    private CouponValidTimeInfo couponValidTimeInfo;
    private DeliverablePoiInfo deliverablePoiInfo;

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

    /**
     * Declared after the getters but still one of the seven fields; its position has no effect.
     */
    private PurchaseLimitInfo purchaseLimitInfo;
}
