/*
 * Hosts a WebView built in code and added to the layout's ll_content, filling it; the title bar's
 * back button and the device back key share goBack, which steps back through the page's history
 * and closes the screen once none is left. The WebView is destroyed in onDestroy before the
 * activity's own teardown.
 */
package com.seldatix.eilearn;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.seldatix.common.base.BaseActivity;
import com.seldatix.eilearn.databinding.ActivityWebViewBinding;
import com.seldatix.eilearn.presenter.WebViewPresenter;

/**
 * Shows the page of the urlStr extra under a title bar with defaultTitleStr; back goes back in the
 * page, then closes.
 */
public class WebViewActivity extends BaseActivity<WebViewPresenter, WebViewPresenter.View> implements WebViewPresenter.View {

    private WebView webView;

    @Override
    protected void initViews() {
        ActivityWebViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        binding.titleText.setText(getIntent().getStringExtra("defaultTitleStr"));
        binding.llBack.setOnClickListener(v -> goBack());
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps clicked links loading inside this view rather than handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        binding.llContent.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(getIntent().getStringExtra("urlStr"));
    }

    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so super never sees it and the activity closes only
        // through goBack's finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected Class<WebViewPresenter> getPresenterClass() {
        return WebViewPresenter.class;
    }

    @Override
    protected Class<WebViewPresenter.View> getViewClass() {
        return WebViewPresenter.View.class;
    }
}
