/*
 * Holds a coupon's brand name and logo address, both shown by ProductAdapter.
 */
package com.ixlalix.meituan.model;

/**
 * 品牌信息。
 */
public class BrandInfo {

  // BrandLogo
  private String brandLogoUrl;
  // 品牌Name
  private String brandName;

  public String getBrandLogoUrl() {
    return brandLogoUrl;
  }

  public String getBrandName() {
    return brandName;
  }
}
