/*
 * Tells the data binding runtime which binding class to build for a layout: the layout id must
 * match together with the root view's tag, and the reverse lookup from tag to id uses the same two
 * constants. collectDependencies adds the library's base adapters mapper beside this one.
 */
package com.seldatix.eilearn;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatix.eilearn.databinding.ActivityOldMainBindingImpl;
import com.seldatix.eilearn.databinding.ActivityWebViewBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * This module's data-binding mapper, which the data binding compiler would generate.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String WEB_VIEW_TAG = "layout/activity_web_view_0";
    private static final String OLD_MAIN_TAG = "layout/activity_old_main_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // Both the id and the tag must match; for activity_web_view with tag
        // "layout/activity_web_view_0" an ActivityWebViewBindingImpl is built.
        if (layoutId == R.layout.activity_web_view && WEB_VIEW_TAG.equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_old_main && OLD_MAIN_TAG.equals(tag)) {
            return new ActivityOldMainBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_web_view || layoutId == R.layout.activity_old_main) {
            throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
        }
        // Null means this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any unknown tag answers 0.
        return WEB_VIEW_TAG.equals(tag) ? R.layout.activity_web_view : OLD_MAIN_TAG.equals(tag) ? R.layout.activity_old_main : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name here, "_all"; every other id answers null.
        return id == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
