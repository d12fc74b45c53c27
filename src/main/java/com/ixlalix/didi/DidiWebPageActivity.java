/*
 * Shows one web page, whose address arrives as an Intent extra, in a WebView built in code and
 * placed in the layout's container. start builds the Intent, onCreate reads the address, and
 * initView configures the WebView, installs its clients and loads the page last. The chrome client
 * passes each page title to updateTitle and asks the user before sharing location; the view client
 * cancels any load that hits a certificate error. onDestroy detaches and tears down the WebView so
 * nothing keeps using it after the screen goes away.
 */
package com.ixlalix.didi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.ixlalix.didi.activity.BaseTitleActivity;

public class DidiWebPageActivity extends BaseTitleActivity {

    private FrameLayout webViewContainer;
    private WebView webView;

    // 滴滴地址链接
    private String url;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, DidiWebPageActivity.class);
        // A non-Activity context has no task for the new screen to join, so without NEW_TASK the
        // platform refuses to start it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The key must match the one read in onCreate; a missing or mismatched key leaves url
        // null.
        intent.putExtra("didi_link_url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_yqz_didi_web_page);
        setTitle("滴滴");
        Intent intent = getIntent();
        if (intent != null) {
            // Without an Intent or the extra, url stays null and initView still passes it to
            // loadUrl.
            url = intent.getStringExtra("didi_link_url");
        }
        initView();
    }

    private WebView createWebView() {
        // 创建WebView
        WebView webView = new WebView(getApplicationContext());
        // The WebView is built on the application context, so it holds no reference to this
        // Activity; match-parent params make it fill the container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        // 滚动条覆盖显示在内容区域外侧
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setVerticalScrollBarEnabled(true);
        return webView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解决内存泄漏，释放WebView资源
        if (webView != null) {
            // Loading a blank page first replaces the current page so its content no longer runs
            // while the view is torn down.
            webView.loadUrl("about:blank");
        }
        if (webViewContainer != null) {
            // The WebView is detached from the container before destroy, which is meant for a view
            // no longer in the view hierarchy.
            webViewContainer.removeAllViews();
        }
        if (webView != null) {
            // Pauses this WebView only; pauseTimers would pause JavaScript timers for every
            // WebView of the process, with nothing to resume them.
            webView.onPause();
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearMatches();
            webView.clearSslPreferences();
            webView.clearDisappearingChildren();
            webView.clearHistory();
            webView.clearAnimation();
            webView.removeAllViews();
            webView.destroy();
            // Clearing the field makes a repeated teardown skip this block and leaves no reference
            // to the destroyed view.
            webView = null;
        }
    }

    @Override
    public int getTitleThemeColor() {
        return Color.BLACK;
    }

    private void initView() {
        // 将WebView添加到容器中
        webViewContainer = findViewById(R.id.webView_container);
        // Clearing first guarantees the container holds only the WebView created here.
        webViewContainer.removeAllViews();
        webView = createWebView();
        webViewContainer.addView(webView);

        // WebView配置
        WebSettings webSettings = webView.getSettings();
        // 设置背景
        webView.setBackground(new ColorDrawable(Color.WHITE));
        // 设置WebView缩放适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        // 设置webview推荐使用的窗口
        webView.getSettings().setUseWideViewPort(true);
        // 支持DOM
        webView.getSettings().setDomStorageEnabled(true);
        // 媒体播放不需要用户动作
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // 禁止保存密码
        webSettings.setSavePassword(false);
        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 加载图片
        webView.getSettings().setLoadsImagesAutomatically(true);
        // 禁止文件URL跨域访问
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 字体缩放
        webView.getSettings().setTextZoom(100);
        // 启用地理定位
        webView.getSettings().setGeolocationEnabled(true);
        // 允许访问文件
        webView.getSettings().setAllowFileAccess(true);
        // 移除系统默认注入的JS接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // 禁止https页面加载http内容
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // 处理请求需要的回调
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each title the page reports replaces the initial title set in onCreate.
                updateTitle(title);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // No dialog is shown when the callback is null; dismissing the dialog counts as a
                // refusal.
                if (callback != null) {
                    // The user allows or refuses each requesting origin, and the answer is not
                    // remembered (retain false), so the request is asked again next time.
                    new AlertDialog.Builder(DidiWebPageActivity.this)
                            .setTitle("位置权限请求")
                            .setMessage("网站 " + origin + " 请求获取您的位置信息，是否允许？")
                            .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                            .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                            .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                            .show();
                }
            }
        });

        // 处理页面加载相关的回调
        webView.setWebViewClient(new WebViewClient() {

            // Page start and finish need no handling here; these bodies are empty on purpose.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load; nothing lets the user continue past it.
                if (handler != null) {
                    handler.cancel();
                }
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }
        });

        // Loading comes after both clients are set, so title, location and certificate events for
        // this page reach them.
        webView.loadUrl(url);
    }

}
