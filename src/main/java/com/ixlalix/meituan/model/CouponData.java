/*
 * Groups the parts of one coupon listing: stores, brand, commission, pack details, validity,
 * delivery and purchase limits. Any part can be null, which is why ProductAdapter checks
 * couponPackDetail and brandInfo before reading them.
 */
package com.ixlalix.meituan.model;

/**
 * 团购视图信息。
 */
public class CouponData {

  private AvailablePoiInfo availablePoiInfo;

  private BrandInfo brandInfo;

  private CommissionInfo commissionInfo;

  private CouponPackDetail couponPackDetail;

  private CouponValidTimeInfo couponValidTimeInfo;

  private DeliverablePoiInfo deliverablePoiInfo;

  private PurchaseLimitInfo purchaseLimitInfo;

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
