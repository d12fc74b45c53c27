/*
 * Activity base that, after the BaseTitleActivity setup, inflates the layout named by
 * getLayoutResId as content view and keeps its data binding.
 */
package com.ixlalix.library.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBindingActivity<B extends ViewDataBinding> extends BaseTitleActivity {
    protected B dataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutResId());
    }

    protected abstract int getLayoutResId();
}
