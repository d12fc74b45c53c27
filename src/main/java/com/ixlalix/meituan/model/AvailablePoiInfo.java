/*
 * Holds the count of stores where a coupon can be used.
 */
package com.ixlalix.meituan.model;

/**
 * 可用门店信息。
 */
public class AvailablePoiInfo {

  // 可用门店数量
  private int availablePoiNum;

  public int getAvailablePoiNum() {
    return availablePoiNum;
  }
}
