/*
 * Concrete data binding for the old main layout. It pulls the content LinearLayout, the view pager
 * and the bottom bar out of a mapped bindings array into the base class fields. The layout
 * declares no variables and no observed fields. The dirty-flag cycle therefore only sets one bit
 * on invalidation and clears it when bindings execute, and no view is ever updated from data.
 */
package com.seldatix.eilearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatix.eilearn.R;
import com.seldatix.eilearn.widget.NoSwipeViewPager;
import com.seldatix.eilearn.widget.bottombar.BottomBarLayout;

public class ActivityOldMainBindingImpl extends ActivityOldMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: vp_content goes to 1 and bbl to 2. Slot 0
        // holds llContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_content, 1);
        sViewsWithIds.put(R.id.bbl, 2);
    }

    public ActivityOldMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOldMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. Each cast takes a view from its mapped
        // slot, so the slot numbers must match sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.seldatix.eilearn.widget.bottombar.BottomBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.seldatix.eilearn.widget.NoSwipeViewPager) bindings[1]
            );
        // Clears llContent's tag once mapping has read it.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout defines. Setting it makes hasPendingBindings
                // return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
