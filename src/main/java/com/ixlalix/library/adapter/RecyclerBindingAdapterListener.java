package com.ixlalix.library.adapter;

import androidx.databinding.ViewDataBinding;

/**
 * Receives clicks on views inside a row. It also receives clicks on the row itself when no item
 * listener is set.
 */
public interface RecyclerBindingAdapterListener<B extends ViewDataBinding> {
    /**
     * 点击事件
     *
     * @param position     当前条目的position
     * @param childViewId  当前点击view的id
     * @param childDataBinding 当前条目的binding
     */
    void onClickEvent(int position, int childViewId, B childDataBinding);

    void onLongClickEvent(int position, int childViewId, B childDataBinding);
}
