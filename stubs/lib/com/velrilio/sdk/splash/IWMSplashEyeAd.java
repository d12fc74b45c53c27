package com.velrilio.sdk.splash;

import android.view.View;

/**
 * Stand-in for the ad SDK's splash that zooms out into the app after closing.
 */
public interface IWMSplashEyeAd {
    View getSplashView();
}
