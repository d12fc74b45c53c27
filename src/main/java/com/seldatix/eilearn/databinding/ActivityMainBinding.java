/*
 * Binds activity_main's views: bind checks that ll_content exists under the given root and casts
 * the root itself to LinearLayout, and inflate builds the layout without a parent before binding
 * it.
 */
package com.seldatix.eilearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldatix.eilearn.R;

/**
 * View binding for activity_main, whose root ll_data holds ll_content, the page's parent.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view object as the root, exposed under its layout id name.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llContent;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.llData = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller must add
    // it, for example by setContentView.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
    // findChildViewById searches below the root, so a layout lacking ll_content fails here with
    // the id's full resource name rather than later with a bare null.
    if (llContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_content)));
    }
    return new ActivityMainBinding((LinearLayout) rootView, llContent);
  }
}
