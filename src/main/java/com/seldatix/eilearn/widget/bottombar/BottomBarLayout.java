/*
 * Keeps a list of tabs and one current index, and sends every selection through setCurrentItem. A
 * tab click, a page change in the pager or a direct call each update every tab's look, move the
 * pager if it is elsewhere, and tell the listener. smoothScroll comes from the layout attribute
 * and only affects how the pager moves.
 */
package com.seldatix.eilearn.widget.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.seldatix.eilearn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom bar: a row of tabs that selects the pager's page, and follows it.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem item, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private final boolean smoothScroll;
    private ViewPager viewPager;
    private OnItemSelectedListener listener;
    /**
     * -1 means no tab has been selected yet; the first addItem changes it to 0.
     */
    private int current = -1;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBarLayout);
        smoothScroll = a.getBoolean(R.styleable.BottomBarLayout_smoothScroll, false);
        a.recycle();
    }

    public void addItem(BottomBarItem item) {
        int position = items.size();
        items.add(item);
        addView(item);
        // The position is fixed when the tab is added, as its index in the list.
        item.setOnClickListener(v -> setCurrentItem(position));
        // Only the first tab added triggers a selection, and it is reported with a previous
        // position of -1.
        if (current < 0) {
            setCurrentItem(0);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return current;
    }

    public BottomBarItem getItem(int position) {
        return items.get(position);
    }

    public void setCurrentItem(int position) {
        // This early return also ends the loop with the pager. current is set before the pager
        // moves, so when the pager calls onPageSelected back into this method, the call stops
        // here. Example: tapping tab 2 while on 0 moves the pager, and its callback passes 2,
        // which now equals current.
        if (position == current) {
            return;
        }
        int previous = current;
        current = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStatus(i == position);
        }
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
        if (listener != null) {
            listener.onItemSelected(items.get(position), previous, position);
        }
    }
}
