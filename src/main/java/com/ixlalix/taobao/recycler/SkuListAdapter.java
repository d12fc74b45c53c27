/*
 * Adapts Sku items to row bindings. Each row is inflated from its generated binding, given its
 * Sku, and has its promote button registered for clicks, which the list screen handles.
 */
package com.ixlalix.taobao.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixlalix.library.adapter.RecyclerViewBindingAdapter;
import com.ixlalix.library.adapter.RecyclerViewBindingHolder;
import com.ixlalix.taobao.databinding.LayoutYqzTaobaoRecyclerItemViewBinding;
import com.ixlalix.taobao.model.Sku;

import java.util.List;

public class SkuListAdapter extends RecyclerViewBindingAdapter<Sku, LayoutYqzTaobaoRecyclerItemViewBinding> {
    public SkuListAdapter(Context context, List<Sku> data) {
        super(context, data);
    }

    @Override
    public LayoutYqzTaobaoRecyclerItemViewBinding onCreateDataBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return LayoutYqzTaobaoRecyclerItemViewBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void convert(RecyclerViewBindingHolder<LayoutYqzTaobaoRecyclerItemViewBinding> holder, Sku item, int position) {
        // The sku variable is what the layout binds its displayed fields from.
        holder.getBinding().setSku(item);
        // The activity's listener matches this button by its id to open the item's link.
        holder.setClickListener(holder.getBinding().buttonPromote);
    }


}
