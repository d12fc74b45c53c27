package com.tapsdk.tapad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tapsdk.tapad.model.entities.ImageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TapTap ad SDK's feed ad (the ad SDK is not rebuilt here): an ad made from its
 * texts, image mode (1 one image, 2 several) and images; registering views reports the ad shown,
 * and a tap on a registered view reports a click.
 */
public class TapFeedAd {

    public interface AdInteractionListener {
        void onAdShow(TapFeedAd ad);

        void onAdClick(TapFeedAd ad);
    }

    public interface DownloadListener {
        void onDownloadProgress(int percent);

        void onDownloadComplete();

        void onDownloadError();

        void onInstalled();
    }

    private final String title;
    private final String description;
    private final String iconUrl;
    private final int imageMode;
    private final List<ImageInfo> images;
    private final ComplianceInfo complianceInfo;
    private DownloadListener downloadListener;
    private boolean playing;
    private boolean disposed;

    public TapFeedAd(String title, String description, String iconUrl, int imageMode, List<ImageInfo> images,
                     ComplianceInfo complianceInfo) {
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.imageMode = imageMode;
        this.images = images;
        this.complianceInfo = complianceInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getImageMode() {
        return imageMode;
    }

    public List<ImageInfo> getImageInfoList() {
        return images;
    }

    public ComplianceInfo getComplianceInfo() {
        return complianceInfo;
    }

    /**
     * A feed ad of this stand-in has no video view.
     */
    public View getAdView() {
        return null;
    }

    public void startVideoPlay() {
        playing = !disposed;
    }

    public void stopVideoPlay() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setDownloadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           List<View> directDownloadViews, View closeView, Map<String, Object> extras,
                                           AdInteractionListener listener) {
        List<View> views = new ArrayList<>();
        if (clickViews != null) {
            views.addAll(clickViews);
        }
        if (creativeViews != null) {
            views.addAll(creativeViews);
        }
        for (View view : views) {
            view.setOnClickListener(v -> listener.onAdClick(this));
        }
        listener.onAdShow(this);
    }

    public void dispose() {
        disposed = true;
        playing = false;
        downloadListener = null;
    }
}
