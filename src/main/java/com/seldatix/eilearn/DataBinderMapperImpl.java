package com.seldatix.eilearn;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatix.eilearn.databinding.ActivityWebViewBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * This module's data-binding mapper, which the data binding compiler would generate.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String WEB_VIEW_TAG = "layout/activity_web_view_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_web_view) {
            Object tag = view.getTag();
            if (WEB_VIEW_TAG.equals(tag)) {
                return new ActivityWebViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return WEB_VIEW_TAG.equals(tag) ? R.layout.activity_web_view : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
