/*
 * Holds a brand name and logo URL behind getters; nothing here assigns either, so both may be
 * null.
 */
package com.ixlalix.pinduoduo.model;

public class BrandInfo {
    private String brandLogoUrl;
    private String brandName;

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public String getBrandName() {
        return brandName;
    }
}
