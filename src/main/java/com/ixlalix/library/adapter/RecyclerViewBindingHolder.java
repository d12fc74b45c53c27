/*
 * Wraps a data-binding item layout in a RecyclerView holder and sends every click, long click and
 * item click to one SubViewEventListener. Each event carries the holder's current adapter position
 * and its binding. create inflates the layout and builds the holder. The constructor routes clicks
 * on the whole item view through this holder, and setClickListener adds child views to the same
 * route. The setters return the holder, so several view updates can be chained in one expression
 * while binding.
 */
package com.ixlalix.library.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalix.library.utils.glide.GlideUtils;

public class RecyclerViewBindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener, OnItemClickListener {

    /**
     * May be null; every callback checks it, so a holder built without a listener ignores clicks.
     */
    private final SubViewEventListener<B> mEventListener;
    private final B binding;

    private View clickedView;

    public RecyclerViewBindingHolder(B bind, SubViewEventListener<B> eventListener) {
        super(bind.getRoot());
        mEventListener = eventListener;
        binding = bind;

        // Both listeners point at this holder, so for the item itself onClick and onLongClick
        // receive the item root as their view argument.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public static <B extends ViewDataBinding> RecyclerViewBindingHolder<B> create(ViewGroup parent, int layoutResId,
                                                                                  SubViewEventListener<B> eventListener) {
        // attachToParent is false because RecyclerView attaches item views itself; the parent is
        // passed only so the root's layout parameters are resolved against it.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                layoutResId, parent, false);
        return new RecyclerViewBindingHolder<>(binding, eventListener);
    }

    public B getBinding() {
        return binding;
    }

    public RecyclerViewBindingHolder<B> setText(TextView tv, String text) {
        tv.setText(text);
        return this;
    }

    public RecyclerViewBindingHolder<B> setText(TextView tv, int text) {
        tv.setText(text);
        return this;
    }

    public RecyclerViewBindingHolder<B> setImageResource(ImageView iv, int resId) {
        iv.setImageResource(resId);
        return this;
    }

    public RecyclerViewBindingHolder<B> setImageBitmap(ImageView iv, Bitmap bitmap) {
        iv.setImageBitmap(bitmap);
        return this;
    }

    public RecyclerViewBindingHolder<B> setImageUrl(ImageView iv, String url, int errorResId) {
        GlideUtils.load(itemView.getContext(), url, iv, errorResId);
        return this;
    }

    public RecyclerViewBindingHolder<B> setImageUrl(ImageView iv, String url, int errorResId, boolean isCenterCrop, int radius) {
        GlideUtils.load(itemView.getContext(), url, iv, errorResId, isCenterCrop, radius);
        return this;
    }

    /**
     * Child views registered here share onClick with the item root; the listener tells them apart
     * by the View argument.
     */
    public RecyclerViewBindingHolder<B> setClickListener(View v) {
        v.setOnClickListener(this);
        return this;
    }

    public RecyclerViewBindingHolder<B> setVisibility(View v, int visibility) {
        v.setVisibility(visibility);
        return this;
    }

    public RecyclerViewBindingHolder<B> setBackgroundResource(View v, int resId) {
        v.setBackgroundResource(resId);
        return this;
    }

    public RecyclerViewBindingHolder<B> setTextColor(TextView tv, int color) {
        tv.setTextColor(color);
        return this;
    }

    public RecyclerViewBindingHolder<B> setEnable(View v, boolean enable) {
        v.setEnabled(enable);
        return this;
    }

    public RecyclerViewBindingHolder<B> setAdapter(RecyclerView rv, RecyclerView.Adapter adapter) {
        rv.setAdapter(adapter);
        return this;
    }

    public RecyclerView.Adapter getAdapter(RecyclerView rv) {
        return rv.getAdapter();
    }

    @Override
    public void onClick(View v) {
        if (mEventListener != null) {
            // The position is read at click time, not at bind time, so it reflects moves and
            // inserts made since binding; it is RecyclerView.NO_POSITION (-1) once the holder is
            // no longer bound.
            mEventListener.onClick(v, getBindingAdapterPosition(), binding);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mEventListener != null) {
            mEventListener.onLongClick(v, getBindingAdapterPosition(), binding);
        }
        // Returning true consumes the long press even when no listener is set, so the platform
        // does not also fire a click when the finger lifts.
        return true;
    }

    @Override
    public void onItemClick(View view, int pos) {
        if (mEventListener != null) {
            // Forwards two positions: the holder's own position in its adapter, and the pos given
            // by whoever called onItemClick.
            mEventListener.onItemClick(view, getBindingAdapterPosition(), pos, binding);
        }
    }

    /**
     * In onItemClick, the parameter named itemView receives the holder's adapter position and pos
     * receives the caller-supplied position.
     */
    public interface SubViewEventListener<B extends ViewDataBinding> {
        /**
         * 点击事件
         *
         * @param sub     目标视图
         * @param pos     点击条目对应数据集位置
         * @param binding 绑定实例
         */
        void onClick(View sub, int pos, B binding);

        /**
         * 长按事件
         *
         * @param sub     目标视图
         * @param pos     点击条目对应数据集位置
         * @param binding 绑定实例
         */
        void onLongClick(View sub, int pos, B binding);

        /**
         * 条目点击事件
         *
         * @param sub      目标视图
         * @param itemView 点击条目对应数据集位置
         * @param pos      添加时传入的条目对应数据集位置
         * @param binding  绑定实例
         */
        void onItemClick(View sub, int itemView, int pos, B binding);
    }
}
