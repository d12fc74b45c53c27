/*
 * Read-only holder of a brand name and a logo URL string; nothing here assigns either field.
 */
package com.ixlalix.didi.model;

public class BrandInfo {
    private String brandLogoUrl;
    private String brandName;

    // Getter
    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public String getBrandName() {
        return brandName;
    }
}
