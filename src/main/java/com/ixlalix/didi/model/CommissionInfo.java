/*
 * Read-only holder of a commission percentage, stored as a string rather than a number.
 */
package com.ixlalix.didi.model;

public class CommissionInfo {
    private String commissionPercent;

    // Getter
    public String getCommissionPercent() {
        return commissionPercent;
    }
}
