package com.seldatix.eilearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldatix.eilearn.R;
import com.seldatix.eilearn.widget.NoSwipeViewPager;
import com.seldatix.eilearn.widget.bottombar.BottomBarLayout;

/**
 * Data-binding base for activity_old_main. Its three view fields are assigned once in the
 * constructor and never change afterwards.
 */
public abstract class ActivityOldMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomBarLayout bbl;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NoSwipeViewPager vpContent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   * ActivityOldMainBindingImpl passes 0.
   */
  protected ActivityOldMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBarLayout bbl, LinearLayout llContent, NoSwipeViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bbl = bbl;
    this.llContent = llContent;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityOldMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; any custom component set through DataBindingUtil
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_old_main,
   *             root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOldMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityOldMainBinding>inflateInternal(inflater, R.layout.activity_old_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOldMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * 
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_old_main,
   *             null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOldMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout_* attributes have no parent to resolve
    // against.
    return ViewDataBinding.<ActivityOldMainBinding>inflateInternal(inflater, R.layout.activity_old_main, null, false, component);
  }

  public static ActivityOldMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * 
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityOldMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_old_main; the cast fails if a binding for another layout is
    // returned.
    return (ActivityOldMainBinding)bind(component, view, R.layout.activity_old_main);
  }
}
