/*
 * Binds the activity_oil_webpage layout: a LinearLayout root and the FrameLayout webViewContainer
 * found inside it. Both inflate overloads inflate without attaching, attach by hand if asked, and
 * then pass the root to bind. bind looks up the container by id and throws if it is missing, so
 * every instance has both views.
 */
package com.ixlalix.oil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalix.oil.R;

public final class ActivityOilWebpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Private, so instances come only from bind after the required child has been found.
   */
  private ActivityOilWebpageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOilWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches below, so bind receives the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.activity_oil_webpage, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOilWebpageBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block to the error path below; on success the
    // method returns from inside the block.
    missingId: {
      id = R.id.webView_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityOilWebpageBinding((LinearLayout) rootView, webViewContainer);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
