package com.velrilio.sdk.models;

/**
 * Stand-in for the ad SDK's report of a shown ad.
 */
public class AdInfo {

    private final String placementId;
    private final String networkName = "stand-in";

    public AdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    @Override
    public String toString() {
        return "AdInfo{" + placementId + ", " + networkName + "}";
    }
}
