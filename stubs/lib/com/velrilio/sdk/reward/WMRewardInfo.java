package com.velrilio.sdk.reward;

/**
 * Stand-in for the ad SDK's reward: whether it was earned, and the request's options.
 */
public class WMRewardInfo {

    private final boolean isReward;
    private final java.util.Map<String, Object> options;

    public WMRewardInfo(boolean isReward, java.util.Map<String, Object> options) {
        this.isReward = isReward;
        this.options = options;
    }

    public boolean isReward() {
        return isReward;
    }

    @Override
    public String toString() {
        return "WMRewardInfo{" + isReward + ", " + options + "}";
    }
}
