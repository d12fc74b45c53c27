/*
 * Read-only holder of one integer count; nothing here assigns it.
 */
package com.ixlalix.didi.model;

public class AvailablePoiInfo {
    private int availablePoiNum;

    // Getter
    public int getAvailablePoiNum() {
        return availablePoiNum;
    }
}
