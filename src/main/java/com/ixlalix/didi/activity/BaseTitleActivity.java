/*
 * Base activity that draws its content under a colored status bar and manages a shared title view
 * found by id in the subclass layout. onCreate sets up the window. setTitle must run after
 * setContentView, because it looks up the title view, stores it in mDefaultTitle, colors it and
 * lets subclasses adjust it through customizeMyTitle. The other title setters act on that stored
 * view, and the back key is routed through onPageClosed.
 */
package com.ixlalix.didi.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ixlalix.didi.view.DefaultTitle;

/**
 * 带标题栏的基类Activity
 */
public abstract class BaseTitleActivity extends AppCompatActivity {

    protected DefaultTitle mDefaultTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        translucentStatus();
    }

    private void translucentStatus() {
        try {
            Window window = getWindow();
            View decor = window.getDecorView();
            // The two layout flags let content extend under the status bar. The insets listener
            // below then pads the content view by the system bar sizes so nothing is hidden, and
            // returning CONSUMED keeps child views from applying the same insets again. Any
            // exception leaves the window with its default setup.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decor.setSystemUiVisibility(option);
            window.setStatusBarColor(getTitleThemeColor());

            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content),
                    (v, insets) -> {
                        final Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
                        return WindowInsetsCompat.CONSUMED;
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is first offered to onPageClosed, and the default key handling runs only when that
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onPageClosed()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 重写这个方法处理自定义返回键事件
     *
     * @return true 代表事件被消费
     */
    public boolean onPageClosed() {
        return false;
    }

    /**
     * 请在onCreate完成后使用
     *
     * @param view
     */
    public void setLeftTitleView(View view) {
        if (mDefaultTitle != null) {
            mDefaultTitle.setLeftView(view, null);
        }
    }

    /**
     * 请在onCreate完成后使用
     *
     * @param view
     */
    public void setRightTitleView(View view) {
        if (mDefaultTitle != null) {
            mDefaultTitle.setRightView(view, null);
        }
    }

    public void setTitle(String title) {
        // The title view is looked up again on every call, so a layout containing
        // title_base_activity must already be set. This is the only place mDefaultTitle gets
        // assigned, so the setters that use it depend on a prior setTitle.
        mDefaultTitle = findViewById(com.ixlalix.didi.R.id.title_base_activity);
        mDefaultTitle.setBackgroundColor(getTitleThemeColor());
        customizeMyTitle(mDefaultTitle);
        // Null and empty titles both display as "".
        if (!TextUtils.isEmpty(title)) {
            mDefaultTitle.setTitle(title);
        } else {
            mDefaultTitle.setTitle("");
        }
    }

    public void updateTitle(String title) {
        if (mDefaultTitle != null) {
            if (!TextUtils.isEmpty(title)) {
                mDefaultTitle.setTitle(title);
            } else {
                mDefaultTitle.setTitle("");
            }
        } else {
            // Before any setTitle call there is no stored title view, so the first update does the
            // full setup instead.
            setTitle(title);
        }
    }

    /**
     * 需要在setTitle之后调用
     *
     * @param text
     */
    public void setRightText(String text) {
        // Dereferences mDefaultTitle without a null check, unlike the left and right view setters.
        if (!TextUtils.isEmpty(text)) {
            mDefaultTitle.setRightText(text);
        } else {
            mDefaultTitle.setRightText("");
        }
    }

    /**
     * 需要在onCreate之后调用
     *
     * @param colorId
     */
    public void setTitleThemeColor(int colorId) {
        // The argument is a color resource id. Only the title background changes, and the status
        // bar keeps the color from getTitleThemeColor.
        mDefaultTitle.setBackgroundColor(getResources().getColor(colorId));
    }

    public int getTitleThemeColor() {
        // Parsed on each call and used for both the status bar and the title background, so
        // overriding it changes both.
        return Color.parseColor("#ED6E2D");
    }

    /**
     * 需要在onCreate之后调用
     *
     * @param visible
     */
    public void setLeftArrowVisible(boolean visible) {
        mDefaultTitle.setLeftArrowVisible(visible);
    }

    /**
     * Empty hook, called by setTitle after the background is set and before the text.
     */
    public void customizeMyTitle(DefaultTitle title) {
    }
}
