/*
 * Base activity that gives subclasses a window laid out full screen with a colored status bar, and
 * content padded by the system bar insets. It also gives them a DefaultTitle bar found in their
 * own layout. Subclasses call setTitle after setContentView to find and style the title. The other
 * title setters act on the view that setTitle stored. getTitleThemeColor, customizeMyTitle and
 * onPageClosed are hooks that subclasses may override.
 */
package com.ixlalix.meituan.activity;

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

public abstract class BaseTitleActivity extends AppCompatActivity {

    protected DefaultTitle mDefaultTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        translucentStatus();
    }

    private void translucentStatus() {
        try {
            Window window = getWindow();
            // Lays the content out behind the status bar; the insets listener below pads it back
            // so nothing is hidden.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.setStatusBarColor(getTitleThemeColor());

            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                // Returning CONSUMED stops the insets from reaching child views, so they are not
                // padded a second time.
                return WindowInsetsCompat.CONSUMED;
            });

        } catch (Exception e) {
        }
    }

    //在onkeydown中进行返回事件的拦截
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A subclass that returns true from onPageClosed swallows the back key, so the activity
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && onPageClosed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置标题栏左侧视图，请在setTitle之后调用
     */
    public void setLeftTitleView(View leftView) {
        if (mDefaultTitle != null) {
            mDefaultTitle.setLeftView(leftView, null);
        }
    }

    /**
     * 设置标题栏右侧视图，请在setTitle之后调用
     */
    public void setRightTitleView(View view) {
        if (mDefaultTitle != null) {
            mDefaultTitle.setRightView(view, null);
        }
    }

    public void setTitle(String title) {
        // mDefaultTitle is assigned only here, so setContentView must already have shown a layout
        // with this id, and the setters below depend on this call having run.
        mDefaultTitle = (DefaultTitle) findViewById(com.ixlalix.meituan.R.id.title_base_activity);
        mDefaultTitle.setBackgroundColor(getTitleThemeColor());
        customizeMyTitle(mDefaultTitle);

        if (!TextUtils.isEmpty(title)) {
            mDefaultTitle.setTitle(title);
        } else {
            mDefaultTitle.setTitle("");
        }
    }

    /**
     * 限子类重写
     **/
    public void customizeMyTitle(DefaultTitle defaultTitle) {

    }

    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mDefaultTitle.setRightText(text);
        } else {
            mDefaultTitle.setRightText("");
        }
    }

    public void setTitleThemeColor(int cResId) {

        // Takes a color resource id, not a color value, and resolves it here.
        mDefaultTitle.setBackgroundColor(getResources().getColor(cResId));
    }

    public int getTitleThemeColor() {
        // Feeds both the status bar and the title background, so a subclass can override it to
        // change both.
        return Color.parseColor("#FAE259");
    }

    public void setLeftArrowVisible(boolean isVisible) {
        mDefaultTitle.setLeftArrowVisible(isVisible);
    }

    public boolean onPageClosed() {
        return false;
    }
}
