package com.velrilio.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.velrilio.sdk.models.AdInfo;

import java.util.List;

/**
 * Stand-in for the ad SDK's native ad, which a network's adapter extends (the ad SDK is not rebuilt
 * here): the contract its adapters fill, with the listener types they report to.
 */
public abstract class WMNativeAdData {

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);
    }

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
    }

    public interface NativeADMediaListener {
        void onVideoStart();
    }

    public interface AppDownloadListener {
        void onDownloadActive(int percent, String appName);

        void onDownloadFinished(String appName);

        void onDownloadFailed(String appName);

        void onInstalled(String appName);
    }

    /**
     * What the ad says of the advertised app.
     */
    public interface AppInfo {
        String getAppName();

        String getPrivacyUrl();
    }

    public abstract void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render);

    public abstract void destroy();

    public abstract String getTitle();

    public abstract String getDesc();

    public abstract String getCTAText();

    public abstract boolean isExpressAd();

    public abstract View getExpressAdView();

    public abstract int getInteractionType();

    public abstract Object getOriginNativeAdData();

    public abstract void setInteractionListener(NativeAdInteractionListener listener);

    public abstract void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback);

    public abstract void setMediaListener(NativeADMediaListener listener);

    public abstract void startVideo();

    public abstract void pauseVideo();

    public abstract void bindMediaView(Context context, ViewGroup viewGroup);

    public abstract void bindViewForInteraction(Context context, View nativeAdContainer, List clickViews, List creativeViews, View adLogo);

    public abstract void bindImageViews(Context context, List imageViews, int placeholderId);

    public abstract Bitmap getAdLogo();

    public abstract String getIconUrl();

    public abstract List getImageList();

    public abstract List getImageUrlList();

    public abstract AppInfo getAppInfo();

    public abstract boolean isNativeDrawAd();

    public abstract int getAdPatternType();

    public abstract void setDownloadListener(AppDownloadListener listener);

    public abstract void render();

    public abstract int getNetworkId();
}
