/*
 * A weighted tab view whose look comes from a Builder. create() inflates the item layout into this
 * view and keeps the Builder. setStatus() switches the icon, the title colour and the selected
 * state between the Builder's normal and selected values. create() must run before setStatus() or
 * getTitle(), because both read the binding or the Builder that it stores.
 */
package com.seldatix.eilearn.widget.bottombar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.seldatix.eilearn.databinding.ItemBottomBarBinding;

/**
 * One tab of the bottom bar: an icon over a title, each in its normal or selected look.
 */
public class BottomBarItem extends LinearLayout {

    private Builder builder;
    private ItemBottomBarBinding binding;

    public BottomBarItem(Context context) {
        super(context);
    }

    /**
     * Builds the tab's views from the builder and returns this tab.
     */
    public BottomBarItem create(Builder builder) {
        this.builder = builder;
        // Clearing first means a second create() on the same tab replaces the layout instead of
        // stacking another copy.
        removeAllViews();
        binding = ItemBottomBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Width 0 with weight 1 gives every tab an equal share of the bar's width.
        setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // marginTop becomes top padding on the inflated root, in pixels, since setPadding takes
        // pixels.
        binding.getRoot().setPadding(0, builder.marginTop, 0, 0);
        binding.tvText.setText(builder.title);
        binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize);
        // Every tab starts unselected; BottomBarLayout decides which tab is selected.
        setStatus(false);
        return this;
    }

    public void setStatus(boolean selected) {
        binding.ivIcon.setImageDrawable(selected ? builder.selectedIcon : builder.normalIcon);
        // The colour fields hold colour resource ids, which are resolved here on each call, not
        // colour values.
        binding.tvText.setTextColor(ContextCompat.getColor(getContext(), selected ? builder.titleSelectedColor : builder.titleNormalColor));
        // Selecting the view as well lets drawables or colour lists in the item that depend on
        // selection follow it.
        setSelected(selected);
    }

    public String getTitle() {
        return builder.title;
    }

    public static class Builder {
        private final Context context;
        private int marginTop;
        /**
         * The title is 12 sp unless titleTextSize is called.
         */
        private int titleTextSize = 12;
        private int titleNormalColor;
        private int titleSelectedColor;
        private Drawable normalIcon;
        private Drawable selectedIcon;
        private String title;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder marginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        /**
         * In sp.
         */
        public Builder titleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        /**
         * A colour resource.
         */
        public Builder titleNormalColor(int titleNormalColor) {
            this.titleNormalColor = titleNormalColor;
            return this;
        }

        public Builder titleSelectedColor(int titleSelectedColor) {
            this.titleSelectedColor = titleSelectedColor;
            return this;
        }

        public Builder normalIcon(Drawable normalIcon) {
            this.normalIcon = normalIcon;
            return this;
        }

        public Builder selectedIcon(Drawable selectedIcon) {
            this.selectedIcon = selectedIcon;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }
    }
}
