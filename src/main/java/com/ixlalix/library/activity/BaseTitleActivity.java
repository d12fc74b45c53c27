/*
 * Base activity for pages with a DefaultTitle bar. On creation it switches to a no-action-bar
 * theme, lets content draw behind the system bars, colours the status bar and pads the content
 * view by the system-bar insets. setTitle must run first, after a content view holding the title
 * view is set, because it looks that view up. The other title setters then use it without checks,
 * except the left and right view setters. The back key can be intercepted by overriding
 * onPageClosed.
 */
package com.ixlalix.library.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ixlalix.library.view.DefaultTitle;

/**
 * Describe:基础的Activity
 */
public abstract class BaseTitleActivity extends AppCompatActivity {

    protected DefaultTitle mDefaultTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        translucentStatus();
    }

    /**
     * 设置状态栏透明
     */
    private void translucentStatus() {
        // Any exception during this setup is caught and ignored, so a failure here does not stop
        // onCreate.
        try {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(getTitleThemeColor());
            // Padding the content by the system-bar insets keeps it out from under the status and
            // navigation bars. Returning CONSUMED stops the insets from reaching child views.
            ViewCompat.setOnApplyWindowInsetsListener(
                    findViewById(android.R.id.content), (v, insets) -> {
                        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
                        return WindowInsetsCompat.CONSUMED;
                    }
            );
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when onPageClosed returns true. Any other key, or back when it
        // returns false, takes the default path.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && onPageClosed()) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 设置左侧标题的控件
     */
    public void setLeftTitleView(View view) {
        if (mDefaultTitle != null) {
            mDefaultTitle.setLeftView(view, null);
        }
    }

    /**
     * 设置右侧标题的控件
     */
    public void setRightTitleView(View view) {
        if (mDefaultTitle != null) {
            mDefaultTitle.setRightView(view, null);
        }
    }

    /**
     * 设置标题
     *
     * @param title title
     */
    public void setTitle(String title) {
        // Overloads Activity.setTitle(CharSequence) for String arguments. Each call looks up the
        // title again, reapplies the theme colour and runs customizeMyTitle, so the current layout
        // must contain title_base_activity.
        mDefaultTitle = findViewById(com.ixlalix.library.R.id.title_base_activity);
        mDefaultTitle.setBackgroundColor(getTitleThemeColor());
        customizeMyTitle(mDefaultTitle);
        if (!TextUtils.isEmpty(title)) {
            mDefaultTitle.setTitle(title);
        } else {
            mDefaultTitle.setTitle("");
        }
    }

    /**
     * 在生命周期内更新标题
     *
     * @param title title
     */
    public void updateTitle(String title) {
        // Once the title is found, only the text changes; before that it falls back to the full
        // setTitle setup.
        if (mDefaultTitle != null) {
            if (!TextUtils.isEmpty(title)) {
                mDefaultTitle.setTitle(title);
            } else {
                mDefaultTitle.setTitle("");
            }
        } else {
            setTitle(title);
        }
    }

    /**
     * 设置自定义的右侧按钮的文字
     *
     * @param rightText 自定义的右侧按钮的文字
     */
    public void setRightText(String rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            mDefaultTitle.setRightText(rightText);
        } else {
            mDefaultTitle.setRightText("");
        }
    }

    /**
     * 设置标题的背景色
     */
    public void setTitleThemeColor(int color) {
        // Takes a colour resource id, not a colour value, and resolves it through the resources.
        mDefaultTitle.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * 重写该方法自定义标题数据
     *
     * @param defaultTitle 原始标题
     */
    public void customizeMyTitle(DefaultTitle defaultTitle) {

    }

    /**
     * 获取标题的背景色
     *
     * @return 标题的背景色
     */
    public int getTitleThemeColor() {
        // Used both for the status bar and for the title background, so overriding it changes
        // both.
        return Color.parseColor("#000000");
    }

    /**
     * 左侧箭头是否显示
     */
    public void setLeftArrowVisible(boolean leftArrowVisible) {
        mDefaultTitle.setLeftArrowVisible(leftArrowVisible);
    }


    /**
     * 找到当前页面处理关闭页面事件
     *
     * @return 返回true时为拦截事件，返回false为不拦截
     */
    public boolean onPageClosed() {
        return false;
    }

}
