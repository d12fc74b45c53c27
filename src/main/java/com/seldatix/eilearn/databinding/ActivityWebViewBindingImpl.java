/*
 * Builds activity_web_view's binding: mapBindings walks the view tree once, filling a six-slot
 * array from the id table, and the private constructor passes those views to
 * ActivityWebViewBinding. With no variables or expressions, a rebind only clears the dirty flags.
 */
package com.seldatix.eilearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldatix.eilearn.R;

/**
 * What the data binding compiler generates for activity_web_view: its views are found by id and
 * no expression is bound.
 */
public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the bindings array; slot 0, which no id claims, is left for the
    // layout's root.
    sViewsWithIds.put(R.id.back_text_btn, 1);
    sViewsWithIds.put(R.id.ll_back, 2);
    sViewsWithIds.put(R.id.ll_content, 3);
    sViewsWithIds.put(R.id.rl_bar_view, 4);
    sViewsWithIds.put(R.id.title_text, 5);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2],
        (LinearLayout) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending; executeBindings sets it back to 0, after which
      // hasPendingBindings answers false.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
