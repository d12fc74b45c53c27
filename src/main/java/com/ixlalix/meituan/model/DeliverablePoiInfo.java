/*
 * Describes the store that delivers a coupon: its name and logo, plus delivery distance, duration
 * and fees. All of these are kept as text, not numbers.
 */
package com.ixlalix.meituan.model;

/**
 * 可配送门店信息。
 */
public class DeliverablePoiInfo {

  // 可配送距离
  private String deliveryDistance;

  // 配送时长
  private String deliveryDuration;

  private String distributionCost;

  private String lastDeliveryFee;

  // PoiLogoUrl
  private String poiLogoUrl;

  // 配送门店
  private String poiName;

  public String getDeliveryDistance() {
    return deliveryDistance;
  }

  public String getDeliveryDuration() {
    return deliveryDuration;
  }

  public String getDistributionCost() {
    return distributionCost;
  }

  public String getLastDeliveryFee() {
    return lastDeliveryFee;
  }

  public String getPoiLogoUrl() {
    return poiLogoUrl;
  }

  public String getPoiName() {
    return poiName;
  }
}
