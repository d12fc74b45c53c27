/*
 * Binds the activity_oil_auth layout to its FrameLayout root and loadingView. It uses a dirty-flag
 * word that marks when views need a refresh, but the current code writes no view. The public
 * constructor maps the view tree into a two-slot array, the private constructor takes the views
 * from it and calls invalidateAll, and executeBindings later clears the flags. setVariable and
 * setUserName only store userName.
 */
package com.ixlalix.oil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalix.oil.BR;
import com.ixlalix.oil.R;

public class ActivityOilAuthBindingImpl extends ActivityOilAuthBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Places the view with id loadingView in slot 1 of the bindings array; slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 1);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public ActivityOilAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 is the FrameLayout root and index 1 is loadingView, as mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityOilAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // never reports a change.
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and asks for a rebind, so executeBindings runs once after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with the single bit 0x2, which is the only flag this
        // class sets.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, and the flag stays nonzero until executeBindings clears
        // it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // userName is the only variable recognized; any other id returns false and leaves state
    // unchanged.
    if (BR.userName == variableId) {
      setUserName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUserName(@Nullable String UserName) {
    // Stores the value without setting a dirty flag or requesting a rebind.
    this.mUserName = UserName;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing under the same lock as invalidateAll means hasPendingBindings returns false
        // after this runs.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
