/*
 * Builds a WebView in code, adds it to the layout's container and loads the url from its intent,
 * then takes the view down when the screen is destroyed.
 */
package com.ixlalix.oil.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlalix.library.activity.BaseViewBindingActivity;
import com.ixlalix.oil.databinding.ActivityOilWebpageBinding;

/**
 * Shows the page of the url it is started with.
 */
public class OilWebpageActivity extends BaseViewBindingActivity<ActivityOilWebpageBinding> {

    private static final String EXTRA_URL = "oil_url";

    private WebView webView;

    public static void start(Context context, String url) {
        // No new-task flag is set, so the context must be an activity.
        context.startActivity(new Intent(context, OilWebpageActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("加油");
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        viewBinding.webViewContainer.addView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        // The view is detached first, so the container no longer holds it when destroy tears it
        // down.
        viewBinding.webViewContainer.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }
}
