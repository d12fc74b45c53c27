/*
 * Base for screens with a DefaultTitle bar: it applies a no-action-bar AppCompat theme, draws the
 * layout under the status bar, pads the content by the system bar insets and colours the status
 * bar with the title colour. setTitle must run first, after the layout is set, because it is what
 * finds the title view and assigns mDefaultTitle. The other title setters work on that field.
 * Subclasses change the bar through customizeMyTitle, getTitleThemeColor and onPageClosed.
 */
package com.ixlalix.pinduoduo.activity;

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

import com.ixlalix.library.view.DefaultTitle;

@SuppressWarnings("deprecation")
public abstract class BaseTitleActivity extends AppCompatActivity {

  /**
   * Null until setTitle runs; setRightText, setTitleThemeColor and setLeftArrowVisible use it with
   * no null check.
   */
  protected DefaultTitle mDefaultTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate so the theme is in place when the window is set up.
    setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
    super.onCreate(savedInstanceState);
    translucentStatus();
  }

  private void translucentStatus() {
    try {
      Window window = getWindow();
      // Fullscreen layout lets content draw behind the status bar; the insets listener below pads
      // it back out.
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      window.setStatusBarColor(getTitleThemeColor());
      ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Without this padding, the title bar would sit under the status and navigation bars.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
      });
    } catch (Exception ignored) {
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only a back press that onPageClosed reports as handled is consumed; any other key, or an
    // unhandled back, goes to the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && onPageClosed()) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * 設定最左側 view
   */
  public void setLeftTitleView(View view) {
    if (mDefaultTitle != null) {
      mDefaultTitle.setLeftView(view, null);
    }
  }

  /**
   * 設定最右側 view
   */
  public void setRightTitleView(View view) {
    if (mDefaultTitle != null) {
      mDefaultTitle.setRightView(view, null);
    }
  }

  /**
   * 設定標題
   */
  public void setTitle(String title) {
    // The layout set by the subclass must contain a DefaultTitle with this id; each call finds it
    // again and reruns customizeMyTitle.
    mDefaultTitle = findViewById(com.ixlalix.pinduoduo.R.id.title_base_activity);
    mDefaultTitle.setBackgroundColor(getTitleThemeColor());
    customizeMyTitle(mDefaultTitle);
    // A null or empty title shows as an empty string.
    if (!TextUtils.isEmpty(title)) {
      mDefaultTitle.setTitle(title);
    } else {
      mDefaultTitle.setTitle("");
    }
  }

  /**
   * 設定右側文字
   */
  public void setRightText(String text) {
    if (!TextUtils.isEmpty(text)) {
      mDefaultTitle.setRightText(text);
    } else {
      mDefaultTitle.setRightText("");
    }
  }

  /**
   * 設定標題底色
   */
  public void setTitleThemeColor(int color) {
    // Takes a colour resource id, not a colour value, and resolves it through the resources.
    mDefaultTitle.setBackgroundColor(getResources().getColor(color));
  }

  /**
   * Used for both the status bar and the title background, so an override changes both.
   */
  public int getTitleThemeColor() {
    return Color.parseColor("#ED6E2D");
  }

  /**
   * 顯示左側圖標
   */
  public void setLeftArrowVisible(boolean visible) {
    mDefaultTitle.setLeftArrowVisible(visible);
  }

  /**
   * 可客製化Title
   */
  public void customizeMyTitle(DefaultTitle defaultTitle) {
  }

  /**
   * 按下返回鍵時呼叫，回傳 true 表示已處理
   */
  public boolean onPageClosed() {
    return false;
  }
}
