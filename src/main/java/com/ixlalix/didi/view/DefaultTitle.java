/*
 * Title bar view that is inflated from a layout whose root is this class. After inflation it looks
 * up the back arrow, the left and right containers, the right text and the title text, and makes
 * the arrow finish the BaseTitleActivity that ActivityUtils.findActivity locates. On every layout
 * pass it sets the title width to the screen width minus twice the wider side. Callers then fill
 * the bar through the setters, which swap side views or show and hide parts.
 */
package com.ixlalix.didi.view;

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

import com.ixlalix.didi.R;
import com.ixlalix.didi.activity.BaseTitleActivity;
import com.ixlalix.didi.util.ActivityUtils;
import com.ixlalix.library.utils.ScreenUtils;

public class DefaultTitle extends FrameLayout {
    /**
     * The view fields are set only in onFinishInflate, so an instance made through a constructor
     * outside inflation leaves them null, and every setter then needs them.
     */
    private ImageView mLeftArrow;
    private LinearLayout mLeftLayout;

    private TextView mRightText;
    private LinearLayout mRightLayout;

    private TextView mTitleName;

    public DefaultTitle(Context context) {
        super(context);
    }

    public DefaultTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static DefaultTitle newInstance(ViewGroup parent) {
        // Inflated with attachToRoot false, so the caller must add the view itself, and the parent
        // only supplies layout params. The layout root must be a DefaultTitle or the cast fails.
        return (DefaultTitle) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_yqz_didi_default_title_view, parent, false);
    }

    public static DefaultTitle newInstance(Context context) {
        // With a null root, the layout_ attributes on the layout's root element are not turned
        // into params, and the caller must attach the view.
        return (DefaultTitle) LayoutInflater.from(context)
                .inflate(R.layout.layout_yqz_didi_default_title_view, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mLeftArrow = (ImageView) findViewById(R.id.title_default_left_arrow);
        mLeftLayout = (LinearLayout) findViewById(R.id.title_default_left_container);

        mRightText = (TextView) findViewById(R.id.title_default_right);
        mRightLayout = (LinearLayout) findViewById(R.id.title_default_right_container);

        mTitleName = (TextView) findViewById(R.id.title_default_title);
        mLeftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an activity found as a BaseTitleActivity is finished; when none is found
                // the tap does nothing.
                Activity activity = ActivityUtils.findActivity(v, BaseTitleActivity.class);
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the children are placed, so the side widths read below are their widths from
        // this pass.
        setTitleLayoutParams();
    }

    /**
     * 根据左右两侧的宽度设置标题控件的宽度
     */
    private void setTitleLayoutParams() {
        // Each side counts its width plus both horizontal margins. The params are cast to
        // RelativeLayout.LayoutParams, so both containers and the title must sit in a
        // RelativeLayout.
        int rightW = mRightLayout.getWidth();
        RelativeLayout.LayoutParams rightRp = (RelativeLayout.LayoutParams) mRightLayout.getLayoutParams();
        if (rightRp != null) {
            rightW = rightW + rightRp.rightMargin + rightRp.leftMargin;
        }

        int leftW = mLeftLayout.getWidth();
        RelativeLayout.LayoutParams layoutL = (RelativeLayout.LayoutParams) mLeftLayout.getLayoutParams();
        if (layoutL != null) {
            leftW = leftW + layoutL.rightMargin + layoutL.leftMargin;
        }

        int mW = 0;
        // Reserving the wider side on both edges leaves equal room left and right. Example: screen
        // 1080, right side 200 plus 20 of margins gives 220, left side 150, so the width is 1080 -
        // 2 times 220 = 640.
        if (rightW > leftW) {
            mW = ScreenUtils.getScreenWidth(getContext()) - rightW * 2;
        } else {
            mW = ScreenUtils.getScreenWidth(getContext()) - leftW * 2;
        }

        RelativeLayout.LayoutParams layoutP = (RelativeLayout.LayoutParams) mTitleName.getLayoutParams();
        layoutP.width = mW;
        mTitleName.setLayoutParams(layoutP);
    }

    /**
     * 设置标题文字
     *
     * @param title 文字
     */
    public void setTitle(String title) {
        mTitleName.setText(title);
    }

    /**
     * 设置标题文字
     *
     * @param titleId 文字资源ID
     */
    public void setTitle(int titleId) {
        mTitleName.setText(getContext().getString(titleId));
    }

    /**
     * 右侧文字
     */
    public void setRightText(String rightText) {
        // Null or empty text hides the view with GONE, so it takes no space and the right
        // container can shrink on the next layout.
        if (!TextUtils.isEmpty(rightText)) {
            mRightText.setText(rightText);
            mRightText.setVisibility(View.VISIBLE);
        } else {
            mRightText.setText("");
            mRightText.setVisibility(View.GONE);
        }
    }

    /**
     * 添加左侧布局
     *
     * @param view   添加的View
     * @param layout 添加View的布局
     */
    public void setLeftView(View view, LinearLayout.LayoutParams layout) {
        // A null view is ignored and the current children stay. Otherwise all children are
        // replaced by this one view, with default params when layout is null.
        if (view == null) {
            return;
        }
        mLeftLayout.removeAllViews();
        if (layout == null) {
            mLeftLayout.addView(view);
        } else {
            mLeftLayout.addView(view, layout);
        }
    }

    /**
     * 添加右侧布局
     *
     * @param view   添加的View
     * @param layout 添加View的布局
     */
    public void setRightView(View view, LinearLayout.LayoutParams layout) {
        if (view == null) {
            return;
        }
        mRightLayout.removeAllViews();
        if (layout == null) {
            mRightLayout.addView(view);
        } else {
            mRightLayout.addView(view, layout);
        }
    }

    /**
     * 设置返回按钮是否显示
     *
     * @param left 是否显示
     */
    public void setLeftArrowVisible(boolean left) {
        if(left){
            mLeftArrow.setVisibility(View.VISIBLE);
        }else{
            mLeftArrow.setVisibility(View.GONE);
        }
    }

    /**
     * 获取左侧按钮
     *
     * @return 左侧按钮
     */
    public ImageView getLeftArrow() {
        return mLeftArrow;
    }

    /**
     * 获取右侧按钮
     *
     * @return 右侧按钮
     */
    public TextView getRightText() {
        return mRightText;
    }

    /**
     * 获取标题
     *
     * @return 标题
     */
    public TextView getTitle() {
        return mTitleName;
    }
}
