/*
 * Holds one coupon pack's name, picture address, prices, sales volume, sale state, coupon count
 * and time values. Prices and sales volume are strings, so they are shown exactly as received.
 * ProductAdapter puts the name, sell price, original price and picture into a row and uses
 * skuViewId to request referral links.
 */
package com.ixlalix.meituan.model;

/**
 * Sku基础信息。
 */
public class CouponPackDetail {


  // 券数量
  private int couponNum;

  // 结束时间
  private long endTime;

  // SKU图片地址
  private String headUrl;

  // 团购名称
  private String name;

  // 门市价
  private String originalPrice;

  // 是否在售，true：在售，false：非在售
  private boolean saleStatus;

  // 销售量
  private String saleVolume;

  // 售价
  private String sellPrice;

  // SkuViewId
  private String skuViewId;

  // 开始时间
  private long startTime;

  // 有效时长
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
