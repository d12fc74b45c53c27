package com.velrilio.sdk.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrilio.sdk.StandInAds;
import com.velrilio.sdk.models.AdInfo;

/**
 * Stand-in for the ad SDK's splash ad, with no network: a served placement loads, shows a plain
 * "广告" panel in the container for three seconds and closes; any other fails to load.
 */
public class WMSplashAd {

    public static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * A null container shows the ad over the whole window.
     */
    public void loadAdAndShow(ViewGroup container) {
        handler.post(() -> {
            if (!StandInAds.PLACEMENTS.contains(request.placementId)) {
                listener.onSplashAdFailToLoad(StandInAds.NO_AD, request.placementId);
                return;
            }
            ready = true;
            listener.onSplashAdSuccessLoad(request.placementId);
            TextView panel = new TextView(activity);
            panel.setText("广告");
            panel.setGravity(Gravity.CENTER);
            panel.setTextColor(Color.WHITE);
            panel.setBackgroundColor(Color.DKGRAY);
            ViewGroup parent = container != null ? container : (ViewGroup) activity.getWindow().getDecorView();
            parent.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            AdInfo info = new AdInfo(request.placementId);
            panel.setOnClickListener(v -> listener.onSplashAdClicked(info));
            listener.onSplashAdSuccessPresent(info);
            handler.postDelayed(() -> {
                parent.removeView(panel);
                ready = false;
                listener.onSplashClosed(info, null);
            }, SHOW_MILLIS);
        });
    }
}
