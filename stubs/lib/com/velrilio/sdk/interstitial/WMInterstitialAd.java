package com.velrilio.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.velrilio.sdk.StandInAds;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.models.AdInfo;

import java.util.HashMap;

/**
 * Stand-in for the ad SDK's interstitial, with no network: a served placement loads and, when
 * shown, reports play start, play end and close in turn; any other fails to load.
 */
public class WMInterstitialAd {

    private final WMInterstitialAdRequest request;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (StandInAds.PLACEMENTS.contains(request.placementId)) {
                ready = true;
                listener.onInterstitialAdLoadSuccess(request.placementId);
            } else {
                listener.onInterstitialAdLoadError(StandInAds.NO_AD, request.placementId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Ignores the activity and options and draws nothing, unlike the SDK, which shows the ad over
     * the activity; no click is ever reported here.
     */
    public void show(Activity activity, HashMap<String, String> options) {
        if (!ready) {
            listener.onInterstitialAdPlayError(new WindMillError(600200, "ad not ready"), request.placementId);
            return;
        }
        ready = false;
        AdInfo info = new AdInfo(request.placementId);
        handler.post(() -> {
            listener.onInterstitialAdPlayStart(info);
            listener.onInterstitialAdPlayEnd(info);
            listener.onInterstitialAdClosed(info);
        });
    }

    public void destroy() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }
}
