/*
 * Holds the two views in one lazily made instance, so the next screen can read what the splash
 * screen stored; each setSplashInfo call replaces both, and both are null until the first call.
 */
package com.seldatix.eilearn.advertising;

import android.content.Context;
import android.view.View;

/**
 * Keeps the splash ad's view and the splash window's decor view for the zoom-out into the next
 * screen.
 */
public class SplashZoomOutManager {

    private static SplashZoomOutManager sInstance;
    private View splashView;
    private View decorView;

    private SplashZoomOutManager() {
    }

    public static synchronized SplashZoomOutManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SplashZoomOutManager();
        }
        return sInstance;
    }

    public void setSplashInfo(View splashView, View decorView) {
        this.splashView = splashView;
        this.decorView = decorView;
    }
}
