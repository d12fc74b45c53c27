/*
 * Passes the splash ad object between screens through one static field, which is null until set.
 */
package com.seldatix.eilearn.advertising;

import com.velrilio.sdk.splash.IWMSplashEyeAd;

/**
 * The closed splash ad that may zoom out into the main screen.
 */
public class SplashEyeAdHolder {
    public static IWMSplashEyeAd splashEyeAd;
}
