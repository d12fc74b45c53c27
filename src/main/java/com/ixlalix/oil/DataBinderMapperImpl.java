/*
 * Builds the binding for the one layout this module binds from its root view, and maps tags and
 * variable ids back for the binding library.
 */
package com.ixlalix.oil;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalix.oil.databinding.ActivityOilAuthBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * This module's data-binding mapper, which the data binding compiler would generate.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String AUTH_TAG = "layout/activity_oil_auth_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_oil_auth) {
            Object tag = view.getTag();
            // The root's tag must match exactly; any other tag, null included, throws rather than
            // binding the wrong view tree.
            if (AUTH_TAG.equals(tag)) {
                return new ActivityOilAuthBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_oil_auth is invalid. Received: " + tag);
        }
        // Null means this mapper does not know the layout, leaving it to the other mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return AUTH_TAG.equals(tag) ? R.layout.activity_oil_auth : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // For example, 2 gives userName and 0 gives _all; any other id gives null.
        return id == BR.userName ? "userName" : id == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
