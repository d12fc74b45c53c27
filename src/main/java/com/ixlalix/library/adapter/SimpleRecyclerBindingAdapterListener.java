/*
 * No-op implementation of RecyclerBindingAdapterListener, so subclasses override only the click or
 * long-click callbacks they need.
 */
package com.ixlalix.library.adapter;

import androidx.databinding.ViewDataBinding;

public class SimpleRecyclerBindingAdapterListener<B extends ViewDataBinding>
        implements RecyclerBindingAdapterListener<B> {

    @Override
    public void onClickEvent(int sub, int pos, B binding) {

    }

    @Override
    public void onLongClickEvent(int sub, int pos, B binding) {

    }
}
