/*
 * Defines the abstract data-binding class for the activity_oil_auth layout: it holds the bound
 * userName value and the loadingView progress bar, and its static inflate and bind methods build
 * an instance through ViewDataBinding. The subclass that inflateInternal or bind returns supplies
 * setUserName. Callers either inflate a new view tree or bind to a view that is already inflated,
 * and read loadingView directly.
 */
package com.ixlalix.oil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalix.oil.R;

public abstract class ActivityOilAuthBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setUserName and read back through getUserName.
   */
  @Bindable
  protected String mUserName;

  /**
   * The ProgressBar the subclass pulls from the inflated layout and passes to the constructor.
   */
  public final ProgressBar loadingView;

  protected ActivityOilAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
  }

  /**
   * The subclass decides whether setting this value also refreshes any view.
   */
  public abstract void setUserName(String userName);

  public String getUserName() {
    return mUserName;
  }

  public static ActivityOilAuthBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOilAuthBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, the inflated tree is not added to root; root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityOilAuthBinding>inflateInternal(inflater, R.layout.activity_oil_auth, root, attachToRoot, component);
  }

  public static ActivityOilAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOilAuthBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the returned root view is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityOilAuthBinding>inflateInternal(inflater, R.layout.activity_oil_auth, null, false, component);
  }

  public static ActivityOilAuthBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOilAuthBinding bind(View view, Object component) {
    // The cast holds when the view was inflated from activity_oil_auth, since the layout id is
    // passed along with it.
    return (ActivityOilAuthBinding)bind(component, view, R.layout.activity_oil_auth);
  }
}
