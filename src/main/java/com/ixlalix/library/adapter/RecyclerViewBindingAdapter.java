/*
 * RecyclerView adapter that keeps a list of items of type M and shows each one in a data-binding
 * row of type B. Subclasses create the binding in onCreateDataBinding and fill rows in convert.
 * Each holder gets this adapter as its event listener, so taps come back to onClick and
 * onLongClick, which route them to the item listeners or to the binding listener. A marked
 * position, -1 for none, tracks one highlighted row, and the data methods change the list and then
 * send the matching notify call.
 */
package com.ixlalix.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewBindingAdapter<M, B extends ViewDataBinding>
        extends RecyclerView.Adapter<RecyclerViewBindingHolder<B>>
        implements RecyclerViewBindingHolder.SubViewEventListener<B> {
    protected Context mContext;
    protected List<M> mDatas;
    protected RecyclerBindingAdapterListener<B> mBindingAdapterListener;
    protected OnItemClickListener itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;
    /**
     * -1 means no row is marked. refresh and setData(list, position) change it, while insertions
     * and removals leave it as it is.
     */
    protected int mMarkedPosition = -1;

    private boolean optionCancelable = true;

    /**
     * 多选
     */
    private final List<M> selected = new ArrayList<>();

    private final OnRebindCallback<B> mOnRebindCallback = new OnRebindCallback<B>() {
        @Override
        public boolean onPreBind(B binding) {
            if (mRecyclerView == null || mRecyclerView.isComputingLayout()) {
                return true;
            }
            int position = mRecyclerView.getChildAdapterPosition(binding.getRoot());
            if (position == RecyclerView.NO_POSITION) {
                return true;
            }
            notifyItemChanged(position);

            return false;
        }
    };

    public RecyclerViewBindingAdapter(Context context) {
        this(context, null);
    }

    public RecyclerViewBindingAdapter(Context context, List<M> data) {
        this(context, data, null);
    }

    public RecyclerViewBindingAdapter(Context context, List<M> data, RecyclerBindingAdapterListener<B> listener) {
        mContext = context;
        mDatas = data;
        mBindingAdapterListener = listener;
    }

    @NonNull
    @Override
    public RecyclerViewBindingHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The three-argument factory is tried first. When it returns null, the two-argument hook
        // is used instead, and that hook returns null unless overridden.
        B binding = onCreateDataBinding(LayoutInflater.from(mContext), parent, viewType);
        if (null == binding) {
            binding = onCreateDataBinding(parent, viewType);
        }
        return new RecyclerViewBindingHolder<>(binding, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewBindingHolder<B> holder, int position) {
        convert(holder, getItem(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewBindingHolder<B> holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise the partial convert runs, which
        // does nothing unless overridden, and executePendingBindings applies the binding changes
        // at once instead of on the next frame.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            convert(holder, getItem(position), position, payloads);
            holder.getBinding().executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private RecyclerView mRecyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.mRecyclerView = null;
    }

    public int getMarkedPosition() {
        return mMarkedPosition;
    }

    public void setMarkedPosition(int markedPosition) {
        this.mMarkedPosition = markedPosition;
    }

    public M getMarkedPositionItem() {
        // With no mark (-1), getItem's bounds check returns null.
        return getItem(mMarkedPosition);
    }

    /**
     * 更新条目
     */
    public void refresh(int position) {
        if (mDatas == null) {
            return;
        }
        // Only 0 to size - 1 is accepted. The old marked row is redrawn to clear it, then the new
        // one: with mark 2, refresh(5) notifies rows 2 and 5 and stores 5.
        if (position < 0 || position > mDatas.size() - 1) {
            return;
        }

        if (mMarkedPosition >= 0) {
            notifyItemChanged(mMarkedPosition);
        }
        mMarkedPosition = position;
        notifyItemChanged(position);
    }

    public void setData(List<M> datas) {
        // The given list is kept by reference, not copied, so the caller's later changes show up
        // in the adapter, and a full refresh follows. The append, insert and remove methods change
        // it in place, so it must be mutable.
        if (null == mDatas || mDatas != datas) {
            mDatas = datas;
        }
        notifyDataSetChanged();
    }

    public void setData(List<M> datas, int position) {
        mDatas = datas;
        // The position is stored without a bounds check.
        mMarkedPosition = position;
        notifyDataSetChanged();
    }

    public void appendData(List<M> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }

        int oldSize = mDatas.size();
        mDatas.addAll(datas);
        // The new rows start at the old size: with 3 items, appending 2 reports an insertion of 2
        // at position 3.
        notifyItemRangeInserted(oldSize, datas.size());
    }

    public void appendData(M data) {
        if (data == null) {
            return;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }

        int oldSize = mDatas.size();
        mDatas.add(data);
        notifyItemRangeInserted(oldSize, 1);
    }

    public void insertData(int position, List<M> data) {
        // position may equal the item count, which appends at the end; with a null list only 0
        // passes.
        if (position < 0 || position > getItemCount() || data == null || data.size() == 0) {
            return;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }

        mDatas.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
    }

    public void insertData(int position, M data) {
        if (data == null || position < 0 || position > getItemCount()) {
            return;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }

        mDatas.add(position, data);
        notifyItemRangeInserted(position, 1);
    }

    public void remove(int position) {
        if (mDatas == null) {
            return;
        }
        if (position < 0 || position > mDatas.size() - 1) {
            return;
        }
        // Reports a single removal, whereas removeUpdate below rebinds every row.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void removeUpdate(int position) {
        if (mDatas == null) {
            return;
        }
        if (position < 0 || position > mDatas.size() - 1) {
            return;
        }
        mDatas.remove(position);

        // A full refresh rebinds every row, so each convert call sees its new position.
        notifyDataSetChanged();
    }

    public void clearData() {
        if (mDatas != null) {
            // The same list object is emptied rather than replaced, so a list passed in through
            // setData is cleared too.
            mDatas.clear();
        }

        notifyDataSetChanged();
    }

    public List<M> getData() {
        return mDatas;
    }

    public M getItem(int position) {
        // Out-of-range positions and a null list give null instead of throwing.
        if (mDatas == null || position < 0 || position > mDatas.size() - 1) {
            return null;
        }
        return mDatas.get(position);
    }

    public void setBindingAdapterListener(RecyclerBindingAdapterListener<B> bindingAdapterListener) {
        mBindingAdapterListener = bindingAdapterListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public void onClick(View item, int position, B dataBinding) {
        // The row root (the clicked holder's own binding root) goes to itemClickListener when one
        // is set. Any other view, or the root with no item listener, goes to the binding listener
        // with the clicked view's id.
        if (item == dataBinding.getRoot() && itemClickListener != null) {
            itemClickListener.onItemClick(item, position);
        } else {
            if (mBindingAdapterListener != null) {
                mBindingAdapterListener.onClickEvent(position, item.getId(), dataBinding);
            }
        }
    }

    @Override
    public void onLongClick(View item, int position, B viewDataBinding) {
        // Mirrors onClick: the row root goes to itemLongClickListener when one is set, and
        // anything else goes to the binding listener's long-click event.
        if (item == viewDataBinding.getRoot() && itemLongClickListener != null) {
            itemLongClickListener.onItemLongClick(item, position);
        } else {
            if (mBindingAdapterListener != null) {
                mBindingAdapterListener.onLongClickEvent(position, item.getId(), viewDataBinding);
            }
        }
    }

    @Override
    public void onItemClick(View item, int position, int childClickViewIds, B dataBinding) {
    }

    public abstract B onCreateDataBinding(LayoutInflater inflater, ViewGroup parent, int viewType);

    public B onCreateDataBinding(ViewGroup parent, int viewType) {
        return null;
    }

    public abstract void convert(RecyclerViewBindingHolder<B> helper, M data, int position);

    public void convert(RecyclerViewBindingHolder<B> holder, M data, int position, List<Object> payloads) {

    }


}
