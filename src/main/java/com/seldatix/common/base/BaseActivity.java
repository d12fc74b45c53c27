/*
 * Sets up a screen in a fixed order: the context field, then the optional presenter, then the
 * status bar, then the subclass views, so initViews can already use both fields.
 */
package com.seldatix.common.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * A screen with a presenter: the presenter is made from getPresenterClass() with this activity as
 * its getViewClass() view, then initStatusBar() and initViews() run.
 */
public abstract class BaseActivity<P extends IBasePresenter, V extends IBaseView> extends RxAppCompatActivity implements IBaseView {

    protected P mPresenter;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for subclasses; it is the activity itself, not the application.
        mContext = this;
        // a screen without a presenter returns null for its classes
        if (getPresenterClass() != null) {
            try {
                // The presenter needs a public constructor taking exactly getViewClass(), and the
                // cast fails if this activity is not of that type.
                mPresenter = getPresenterClass().getConstructor(getViewClass()).newInstance(getViewClass().cast(this));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        initStatusBar();
        initViews();
    }

    protected abstract Class<P> getPresenterClass();

    protected abstract Class<V> getViewClass();

    protected abstract void initViews();

    /**
     * A white status bar with dark icons.
     */
    protected void initStatusBar() {
        // Dark icons are requested because the bar is white, which keeps them visible.
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * This base shows no progress of its own, so there is nothing to hide.
     */
    @Override
    public void hideProgress() {
    }
}
