/*
 * Passes the feed ad SDK's download callbacks one for one to the app download listener, tagging
 * each with the app name given at construction.
 */
package com.velrilio.taptap;

import com.tapsdk.tapad.TapFeedAd;
import com.velrilio.sdk.natives.WMNativeAdData;

/**
 * Hands the advertised app's download progress to the ad SDK's listener, named by the app.
 */
public final class TapDownloadListener implements TapFeedAd.DownloadListener {

    private final WMNativeAdData.AppDownloadListener listener;
    private final String appName;

    public TapDownloadListener(TapNativeAdData adData, WMNativeAdData.AppDownloadListener listener, String appName) {
        this.listener = listener;
        this.appName = appName;
    }

    @Override
    public void onDownloadProgress(int percent) {
        // percent is passed on unchanged, in the order the SDK delivers it. The listener must be
        // non-null, since none of these calls checks it.
        listener.onDownloadActive(percent, appName);
    }

    @Override
    public void onDownloadComplete() {
        listener.onDownloadFinished(appName);
    }

    @Override
    public void onDownloadError() {
        listener.onDownloadFailed(appName);
    }

    @Override
    public void onInstalled() {
        listener.onInstalled(appName);
    }
}
