package com.velrilio.sdk.natives;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's render, which the app writes: a view for the ad's pattern type, then
 * the ad's data put into it.
 */
public interface WMNativeAdRender {

    View createView(Context context, int adPatternType);

    void renderAdView(View view, WMNativeAdData adData);
}
