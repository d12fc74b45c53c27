/*
 * Read-only delivery details for one store: name, logo URL, distance, duration, delivery cost and
 * last delivery fee. All six are strings, so they carry whatever formatting the source used and
 * need parsing before any comparison or arithmetic.
 */
package com.ixlalix.didi.model;

public class DeliverablePoiInfo {
    private String deliveryDistance;
    private String deliveryDuration;
    private String distributionCost;
    private String lastDeliveryFee;
    private String poiLogoUrl;
    private String poiName;

    // Getter
    public String getDeliveryDistance() {
        return deliveryDistance;
    }

    public String getDeliveryDuration() {
        return deliveryDuration;
    }

    public String getDistributionCost() {
        return distributionCost;
    }

    public String getLastDeliveryFee() {
        return lastDeliveryFee;
    }

    public String getPoiLogoUrl() {
        return poiLogoUrl;
    }

    public String getPoiName() {
        return poiName;
    }
}
