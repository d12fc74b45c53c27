/*
 * Read-only holder of a per-day purchase limit count.
 */
package com.ixlalix.didi.model;

public class PurchaseLimitInfo {
    private int singleDayPurchaseLimit;

    // Getter
    public int getSingleDayPurchaseLimit() {
        return singleDayPurchaseLimit;
    }
}
