/*
 * Holds a per-day purchase limit as an int; nothing here assigns it.
 */
package com.ixlalix.pinduoduo.model;

public class PurchaseLimitInfo {
    private int singleDayPurchaseLimit;

    public int getSingleDayPurchaseLimit() {
        return singleDayPurchaseLimit;
    }

}
