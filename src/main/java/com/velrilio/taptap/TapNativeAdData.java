/*
 * Wraps a TapFeedAd so the WMNativeAdData interface can show it: text, icon, image and privacy
 * getters read from the feed ad and fall back to empty or null values when it is absent.
 * connectAdToView remembers the Activity weakly, builds a view through the supplied render for the
 * pattern type from getAdPatternType, and puts it in the container. bindViewForInteraction then
 * registers the click and creative views with the feed ad, preferring that remembered Activity,
 * while video and download calls are forwarded to the feed ad and TapAdNative.
 * TapInteractionListener, TapClickListener and TapDownloadListener each receive this object, whose
 * listener fields hold what callers set.
 */
package com.velrilio.taptap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.czhj.sdk.common.utils.ImageManager;
import com.tapsdk.tapad.ComplianceInfo;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapFeedAd;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.natives.WMNativeAdContainer;
import com.velrilio.sdk.natives.WMNativeAdData;
import com.velrilio.sdk.natives.WMNativeAdRender;
import com.velrilio.sdk.natives.WMNativePrivacyInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class TapNativeAdData extends WMNativeAdData {
    public final TapAdNative tapAdNative;
    public final TapFeedAd feedAd;
    public final WMCustomNativeAdapter adapter;

    /**
     * Maps the feed ad to the last download listener created for it; the key is weak, so the entry
     * goes once the feed ad is no longer strongly reachable.
     */
    public final WeakHashMap downloadListenerMap = new WeakHashMap();

    public DislikeInteractionCallback dislikeCallback;
    public NativeAdInteractionListener interactionListener;

    /**
     * Weak, so remembering the Activity for bindViewForInteraction does not keep it alive after it
     * finishes.
     */
    public WeakReference activityRef;

    public TapNativeAdData(TapAdNative tapAdNative, TapFeedAd feedAd, WMCustomNativeAdapter adapter) {
        this.tapAdNative = tapAdNative;
        this.feedAd = feedAd;
        this.adapter = adapter;
    }

    @Override
    public void connectAdToView(Activity activity, WMNativeAdContainer wmNativeAdContainer, WMNativeAdRender wmNativeAdRender) {
        // Recorded before the render check, so even a call without a render sets the Activity
        // later used for interaction binding.
        this.activityRef = new WeakReference(activity);
        if (wmNativeAdRender == null) {
            return;
        }

        // The render chooses its layout from the pattern type; for example a feed ad in image mode
        // 1 gives type 2.
        View view = wmNativeAdRender.createView(activity, getAdPatternType());
        wmNativeAdRender.renderAdView(view, this);

        if (wmNativeAdContainer != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Clearing first leaves this ad's view as the container's only child, at full width
            // and wrapped height.
            wmNativeAdContainer.removeAllViews();
            wmNativeAdContainer.addView(view, layoutParams);
        }
    }

    @Override
    public void destroy() {
        if (feedAd != null) {
            // Only the feed ad is released; the listener fields and the download listener map keep
            // their contents.
            feedAd.dispose();
        }
    }

    @Override
    public String getTitle() {
        if (feedAd != null) {
            return feedAd.getTitle();
        }

        return "";
    }

    @Override
    public String getDesc() {
        if (feedAd != null) {
            return feedAd.getDescription();
        }

        return "";
    }

    @Override
    public String getCTAText() {
        // Fixed call-to-action text, the same for every ad.
        return "查看详情";
    }

    @Override
    public boolean isExpressAd() {
        return false;
    }

    @Override
    public View getExpressAdView() {
        return null;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public Object getOriginNativeAdData() {
        return feedAd;
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener listener) {
        // A null listener is ignored, so the previously set listener stays in place.
        if (listener != null) {
            this.interactionListener = listener;
        }
    }

    @Override
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        // Same rule as for the interaction listener: null keeps the earlier callback; the Activity
        // argument is not used.
        if (callback != null) {
            this.dislikeCallback = callback;
        }
    }

    @Override
    public void setMediaListener(NativeADMediaListener listener) {

    }

    @Override
    public void startVideo() {
        if (tapAdNative != null) {
            // Resumes the ad loader before starting playback; pauseVideo pauses both in the same
            // order.
            tapAdNative.resume();
        }

        if (feedAd != null) {
            feedAd.startVideoPlay();
        }
    }

    @Override
    public void pauseVideo() {
        if (tapAdNative != null) {
            tapAdNative.pause();
        }

        if (feedAd != null) {
            feedAd.stopVideoPlay();
        }
    }

    @Override
    public void bindMediaView(Context context, ViewGroup viewGroup) {
        if (feedAd == null || viewGroup == null) {
            return;
        }

        View adView = feedAd.getAdView();
        if (adView != null) {
            // Layout params already on the ad view are kept; only a view without them gets full
            // width and wrapped height.
            ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // An ad view that already has a parent is left where it is, and viewGroup is then not
            // cleared either.
            if (adView.getParent() == null) {
                viewGroup.removeAllViews();
                viewGroup.addView(adView, layoutParams);
            }
        }
    }

    @Override
    public void bindViewForInteraction(Context context, View nativeAdContainer, List clickViewList, List creativeViewList, View nativeAdLogo) {
        if (feedAd != null) {
            Activity activity = null;
            // The Activity remembered by connectAdToView wins over the passed context; a
            // non-Activity context with no remembered Activity leaves activity null.
            if (activityRef != null && activityRef.get() != null) {
                context = (Context) activityRef.get();
                activity = (Activity) context;
            } else if (context instanceof Activity) {
                activity = (Activity) context;
            }

            // The container is cast to ViewGroup, so passing any other kind of view throws
            // ClassCastException here.
            feedAd.registerViewForInteraction(activity, (ViewGroup) nativeAdContainer, clickViewList, creativeViewList, null, null, null, new TapInteractionListener(this));
            if (nativeAdLogo != null) {
                // The logo view gets its own click listener bound to this object.
                nativeAdLogo.setOnClickListener(new TapClickListener(this));
            }
        }
    }

    @Override
    public void bindImageViews(Context context, final List imageView, int placeholderId) {
        // image mode 1: single image
        if (feedAd != null && !imageView.isEmpty() && feedAd.getImageMode() == 1) {
            // Only the first image goes into the first ImageView, other images and views are left
            // alone, the placeholder shows both while loading and on error, and other image modes
            // load nothing.
            if (feedAd.getImageInfoList() != null && feedAd.getImageInfoList().size() > 0) {
                ImageInfo imageInfo = feedAd.getImageInfoList().get(0);
                if (imageInfo != null && !TextUtils.isEmpty(imageInfo.imageUrl)) {
                    ImageManager.with(context).load(imageInfo.imageUrl).placeholder(placeholderId).error(placeholderId).into((ImageView) imageView.get(0));
                }
            }
        }
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public String getIconUrl() {
        if (feedAd != null) {
            return feedAd.getIconUrl();
        }
        return "";
    }

    @Override
    public List getImageList() {
        if (feedAd != null) {
            List<ImageInfo> list = feedAd.getImageInfoList();
            // A missing or empty image list returns null rather than an empty list; null entries
            // are skipped, so the result may be shorter than the source.
            if (list != null && list.size() > 0) {
                List<TapImage> images = new ArrayList();
                for (int i = 0; i < list.size(); i++) {
                    ImageInfo info = list.get(i);
                    if (info != null) {
                        images.add(new TapImage(info));
                    }
                }
                return images;
            }
        }
        return null;
    }

    @Override
    public List getImageUrlList() {
        if (feedAd != null) {
            List<ImageInfo> list = feedAd.getImageInfoList();
            if (list != null && list.size() > 0) {
                List<String> images = new ArrayList();
                for (int i = 0; i < list.size(); i++) {
                    ImageInfo info = list.get(i);
                    // Null entries and entries with an empty URL are dropped, so the result can be
                    // shorter than the image list or even empty.
                    if (info != null && !TextUtils.isEmpty(info.imageUrl)) {
                        images.add(info.imageUrl);
                    }
                }
                return images;
            }
        }
        return null;
    }

    @Override
    public AppInfo getAppInfo() {
        if (feedAd != null) {
            ComplianceInfo complianceInfo = feedAd.getComplianceInfo();
            if (complianceInfo != null) {
                // Positions with no matching ComplianceInfo value get 0L and empty strings;
                // without a feed ad or compliance info the result is null.
                return new WMNativePrivacyInfo(complianceInfo.getAppName(), complianceInfo.getAppVersion(),
                        0L, "", complianceInfo.getDeveloperName(), complianceInfo.getPrivacyUrl(), "",
                        complianceInfo.getPermissionUrl(), complianceInfo.getFunctionDescUrl());
            }
        }
        return null;
    }

    @Override
    public boolean isNativeDrawAd() {
        return false;
    }

    @Override
    public int getAdPatternType() {
        if (feedAd != null) {
            // Example: image mode 1 maps to 2, mode 2 to 4, and any other mode or a missing feed
            // ad to 0.
            if (feedAd.getImageMode() == 1) {
                return 2;
            } else if (feedAd.getImageMode() == 2) {
                return 4;
            }
        }
        return 0;
    }

    @Override
    public void setDownloadListener(AppDownloadListener listener) {
        if (feedAd != null) {
            // The tag is the app name from the compliance info, or empty when there is none.
            String tag = "";
            ComplianceInfo complianceInfo = feedAd.getComplianceInfo();
            if (complianceInfo != null) {
                tag = complianceInfo.getAppName();
            }

            TapDownloadListener tapDownloadListener = new TapDownloadListener(this, listener, tag);
            feedAd.setDownloadListener(tapDownloadListener);
            // A later call replaces the map entry stored for the same feed ad.
            downloadListenerMap.put(feedAd, tapDownloadListener);
        }
    }

    @Override
    public void render() {

    }

    @Override
    public int getNetworkId() {
        if (adapter != null) {
            // Without an adapter the network id is 0.
            return adapter.getChannelId();
        }
        return 0;
    }
}
