/*
 * Relays the feed ad's show and click events to the interaction listener on the TapNativeAdData.
 * Each event carries a new AdInfo holding the network id as text.
 */
package com.velrilio.taptap;

import com.tapsdk.tapad.TapFeedAd;
import com.velrilio.sdk.models.AdInfo;

/**
 * Hands the feed ad's show and click to the listener set on its TapNativeAdData.
 */
public final class TapInteractionListener implements TapFeedAd.AdInteractionListener {

    private final TapNativeAdData adData;

    public TapInteractionListener(TapNativeAdData adData) {
        this.adData = adData;
    }

    @Override
    public void onAdShow(TapFeedAd ad) {
        // The field is read at each event, so a listener set after this object was made still
        // receives events. When no listener is set, the event is dropped.
        if (adData.interactionListener != null) {
            adData.interactionListener.onADExposed(new AdInfo(String.valueOf(adData.getNetworkId())));
        }
    }

    @Override
    public void onAdClick(TapFeedAd ad) {
        if (adData.interactionListener != null) {
            adData.interactionListener.onADClicked(new AdInfo(String.valueOf(adData.getNetworkId())));
        }
    }
}
