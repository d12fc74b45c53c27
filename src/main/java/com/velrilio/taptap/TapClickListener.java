/*
 * Opens the ad's app privacy link in whatever app handles a view intent. It does nothing when the
 * ad has no app info or no link.
 */
package com.velrilio.taptap;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.velrilio.sdk.natives.WMNativeAdData;

/**
 * A tap on the ad's logo opens the advertised app's privacy page.
 */
public final class TapClickListener implements View.OnClickListener {

    private final TapNativeAdData adData;

    public TapClickListener(TapNativeAdData adData) {
        this.adData = adData;
    }

    @Override
    public void onClick(View view) {
        WMNativeAdData.AppInfo appInfo = adData.getAppInfo();
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getPrivacyUrl())) {
            // The new-task flag lets this start an activity from the view's context even when that
            // context is not an activity.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.getPrivacyUrl()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
