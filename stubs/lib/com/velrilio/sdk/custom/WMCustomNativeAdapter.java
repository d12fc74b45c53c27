package com.velrilio.sdk.custom;

/**
 * Stand-in for the ad SDK's base of a custom network's native adapter: the network's channel id.
 */
public class WMCustomNativeAdapter {

    private final int channelId;

    public WMCustomNativeAdapter(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }
}
