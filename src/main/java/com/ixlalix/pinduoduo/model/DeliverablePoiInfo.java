/*
 * Delivery details for one poi entry: distance, duration, distribution cost, last delivery fee,
 * logo URL and name. Every value, distances and fees included, is stored as a String, so numeric
 * use needs parsing and null checks.
 */
package com.ixlalix.pinduoduo.model;

public class DeliverablePoiInfo {
    private String deliveryDistance;
    private String deliveryDuration;
    private String distributionCost;
    private String lastDeliveryFee;
    private String poiLogoUrl;
    private String poiName;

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
