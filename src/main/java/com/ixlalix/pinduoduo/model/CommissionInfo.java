/*
 * Holds a commission percent kept as a String, not a number.
 */
package com.ixlalix.pinduoduo.model;

public class CommissionInfo {
    private String commissionPercent;

    public String getCommissionPercent() {
        return commissionPercent;
    }
}
