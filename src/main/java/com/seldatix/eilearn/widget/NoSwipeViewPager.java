/*
 * A ViewPager that ignores all touch, so pages change only through setCurrentItem calls.
 */
package com.seldatix.eilearn.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager that a swipe does not turn; only the bottom bar does.
 */
public class NoSwipeViewPager extends ViewPager {

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Not intercepting lets the views inside a page still receive their own touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reporting the touch as unhandled keeps the pager from dragging between pages.
        return false;
    }
}
