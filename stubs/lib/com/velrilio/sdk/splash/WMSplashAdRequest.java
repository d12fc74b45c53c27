package com.velrilio.sdk.splash;

import java.util.Map;

/**
 * Stand-in for the ad SDK's splash request.
 */
public class WMSplashAdRequest {

    final String placementId;
    boolean disableAutoHideAd;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }
}
