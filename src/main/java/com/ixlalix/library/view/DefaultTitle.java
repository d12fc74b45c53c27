/*
 * A title bar with a left back arrow, a centered title and an optional right text, each in its own
 * container, inflated from a layout resource through the two factory methods. The child views are
 * looked up once when inflation finishes, and those references are what every setter and getter
 * works on. On each layout pass the title's width is recomputed from the wider of the two side
 * containers so the title stays centered on screen.
 */
package com.ixlalix.library.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalix.library.R;
import com.ixlalix.library.utils.ActivityUtils;
import com.ixlalix.library.utils.ScreenUtils;

/**
 * 默认的标题栏
 */
public class DefaultTitle extends FrameLayout {

    // 左侧箭头
    private ImageView mLeftArrow;
    // 左侧布局
    private LinearLayout mLeftLayout;

    // 右侧文字
    private TextView mRightText;
    // 右侧布局
    private LinearLayout mRightLayout;

    // 中间标题
    private TextView mTitleName;

    /**
     * Fields are filled only in onFinishInflate, so an instance built with this constructor alone
     * has null children and its setters cannot work.
     */
    public DefaultTitle(Context context) {
        super(context);
    }

    public DefaultTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing the parent with attachToRoot false lets the root pick up layout params from the
     * parent's type without being added to it; the cast holds only if the layout's root is a
     * DefaultTitle.
     */
    public static DefaultTitle newInstance(ViewGroup parent) {
        return (DefaultTitle) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_yqz_library_default_title_view, parent, false);
    }

    /**
     * With a null root no layout params are generated for the returned view, so the caller must
     * supply them when adding it.
     */
    public static DefaultTitle newInstance(Context context) {
        return (DefaultTitle) LayoutInflater.from(context).inflate(R.layout.layout_yqz_library_default_title_view, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // All child lookups happen here because the children exist only once inflation has
        // finished.
        mLeftArrow = findViewById(R.id.title_default_left_arrow);
        mLeftLayout = findViewById(R.id.title_default_left_container);

        mRightText = findViewById(R.id.title_default_right);
        mRightLayout = findViewById(R.id.title_default_right_container);

        mTitleName = findViewById(R.id.title_default_title);

        mLeftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hosting Activity is found from the clicked view; if none is found the click
                // does nothing.
                Activity activity = ActivityUtils.findActivity(v);
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs after every layout, so the title width follows any change in the side containers'
        // widths, such as the right text being shown or hidden.
        setTitleLayoutParams();
    }

    /**
     * 设置标题的宽度
     */
    private void setTitleLayoutParams() {
        // 设置 Title 的宽度，使其居中
        int rightLayoutWidth = mRightLayout.getWidth();
        // The cast requires the side containers and the title to sit in a RelativeLayout; margins
        // count toward the side width.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRightLayout.getLayoutParams();
        if (layoutParams != null) {
            rightLayoutWidth += layoutParams.rightMargin + layoutParams.leftMargin;
        }

        int leftLayoutWidth = mLeftLayout.getWidth();
        layoutParams = (RelativeLayout.LayoutParams) mLeftLayout.getLayoutParams();
        if (layoutParams != null) {
            leftLayoutWidth += layoutParams.rightMargin + layoutParams.leftMargin;
        }

        int titleWidth;
        // 左右布局宽度的大小
        if (rightLayoutWidth > leftLayoutWidth) {
            // The wider side is reserved on both edges so the centered title cannot overlap either
            // side; e.g. screen 1080, right 150, left 120 gives 1080 - 300 = 780.
            titleWidth = ScreenUtils.getScreenWidth(getContext()) - rightLayoutWidth * 2;
        } else {
            titleWidth = ScreenUtils.getScreenWidth(getContext()) - leftLayoutWidth * 2;
        }

        // 设置 Title 的宽度信息
        layoutParams = (RelativeLayout.LayoutParams) mTitleName.getLayoutParams();
        layoutParams.width = titleWidth;
        mTitleName.setLayoutParams(layoutParams);
    }

    /**
     * 设置标题
     * @param title     标题
     */
    public void setTitle(String title) {
        mTitleName.setText(title);
    }

    public void setTitle(int resource) {
        mTitleName.setText(getContext().getString(resource));
    }

    /**
     * 设置右侧文字
     */
    public void setRightText(String text) {
        // Null or empty text hides the view with GONE, so it takes no width and the next layout
        // pass widens the title.
        if (!TextUtils.isEmpty(text)) {
            mRightText.setText(text);
            mRightText.setVisibility(VISIBLE);
        } else {
            mRightText.setText("");
            mRightText.setVisibility(GONE);
        }
    }

    /**
     * 设置左侧视图
     */
    public void setLeftView(View view, LinearLayout.LayoutParams params) {
        // A null view is ignored and the current left content stays as it is.
        if (view == null) {
            return;
        }

        // 移除所有的布局，保证只有一个左侧视图
        mLeftLayout.removeAllViews();

        if (params == null) {
            mLeftLayout.addView(view);
        } else {
            mLeftLayout.addView(view, params);
        }
    }

    /**
     * 设置右侧视图
     */
    public void setRightView(View view, LinearLayout.LayoutParams params) {
        // Same rule as the left side: null is ignored, otherwise the container holds exactly the
        // new view.
        if (view == null) {
            return;
        }

        // 移除所有的布局，保证只有一个右侧视图
        mRightLayout.removeAllViews();

        if (params == null) {
            mRightLayout.addView(view);
        } else {
            mRightLayout.addView(view, params);
        }
    }

    /**
     * 设置返回按钮是否可见
     * @param visible   true-可见，false-不可见
     */
    public void setLeftArrowVisible(boolean visible) {
        if (visible) {
            // GONE rather than INVISIBLE, so a hidden arrow also frees its space in the left
            // container.
            mLeftArrow.setVisibility(VISIBLE);
        } else {
            mLeftArrow.setVisibility(GONE);
        }
    }

    /**
     * 获取左侧箭头
     */
    public ImageView getLeftArrow() {
        return mLeftArrow;
    }

    /**
     * 获取右侧文字
     */
    public TextView getRightText() {
        return mRightText;
    }

    /**
     * 获取中间标题
     */
    public TextView getTitle() {
        return mTitleName;
    }
}
