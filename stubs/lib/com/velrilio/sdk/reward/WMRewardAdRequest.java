package com.velrilio.sdk.reward;

import java.util.Map;

/**
 * Stand-in for the ad SDK's reward request.
 */
public class WMRewardAdRequest {

    final String placementId;
    final String userId;
    final Map<String, Object> options;

    public WMRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
