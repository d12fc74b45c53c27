/*
 * Holds one int count behind a getter; no code here assigns it.
 */
package com.ixlalix.pinduoduo.model;

public class AvailablePoiInfo {
    private int availablePoiNum;

    public int getAvailablePoiNum() {
        return availablePoiNum;
    }
}
