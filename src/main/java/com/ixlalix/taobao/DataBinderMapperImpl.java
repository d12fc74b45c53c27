/*
 * Tells the binding library how to build the binding for this module's one recycler item layout
 * and how to map its tag and variable ids back.
 */
package com.ixlalix.taobao;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalix.taobao.databinding.LayoutYqzTaobaoRecyclerItemViewBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * This module's data-binding mapper, which the data binding compiler would generate.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String ITEM_TAG = "layout/layout_yqz_taobao_recycler_item_view_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.layout_yqz_taobao_recycler_item_view) {
            Object tag = view.getTag();
            // Only the expected tag on the item's root binds; anything else, null included, throws
            // so a mismatched view is never bound.
            if (ITEM_TAG.equals(tag)) {
                return new LayoutYqzTaobaoRecyclerItemViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_yqz_taobao_recycler_item_view is invalid. Received: " + tag);
        }
        // Null for other layouts lets the remaining mappers answer.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Unknown tags map to 0.
        return ITEM_TAG.equals(tag) ? R.layout.layout_yqz_taobao_recycler_item_view : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // 1 gives sku and 0 gives _all; other ids give null.
        return id == BR.sku ? "sku" : id == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
