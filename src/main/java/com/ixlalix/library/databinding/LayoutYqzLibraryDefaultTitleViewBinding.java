/*
 * Holds typed references to the views of the default title layout, whose root is a DefaultTitle.
 * inflate creates the layout and hands it to bind. bind looks up the five required child views by
 * ID and throws if any is absent, so every public view field is non-null once an instance exists.
 * The root view serves as both getRoot and titleBaseActivity.
 */
package com.ixlalix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalix.library.R;
import com.ixlalix.library.view.DefaultTitle;

public final class LayoutYqzLibraryDefaultTitleViewBinding implements ViewBinding {
  @NonNull
  private final DefaultTitle rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final DefaultTitle titleBaseActivity;

  @NonNull
  public final ImageView titleDefaultLeftArrow;

  @NonNull
  public final LinearLayout titleDefaultLeftContainer;

  @NonNull
  public final TextView titleDefaultRight;

  @NonNull
  public final LinearLayout titleDefaultRightContainer;

  @NonNull
  public final TextView titleDefaultTitle;

  private LayoutYqzLibraryDefaultTitleViewBinding(@NonNull DefaultTitle rootView,
      @NonNull DefaultTitle titleBaseActivity, @NonNull ImageView titleDefaultLeftArrow,
      @NonNull LinearLayout titleDefaultLeftContainer, @NonNull TextView titleDefaultRight,
      @NonNull LinearLayout titleDefaultRightContainer, @NonNull TextView titleDefaultTitle) {
    this.rootView = rootView;
    this.titleBaseActivity = titleBaseActivity;
    this.titleDefaultLeftArrow = titleDefaultLeftArrow;
    this.titleDefaultLeftContainer = titleDefaultLeftContainer;
    this.titleDefaultRight = titleDefaultRight;
    this.titleDefaultRightContainer = titleDefaultRightContainer;
    this.titleDefaultTitle = titleDefaultTitle;
  }

  @Override
  @NonNull
  public DefaultTitle getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYqzLibraryDefaultTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout parameters, so the caller must
    // set them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYqzLibraryDefaultTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards, so the view passed to bind is the
    // inflated root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.layout_yqz_library_default_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYqzLibraryDefaultTitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root must itself be a DefaultTitle; any other view type makes this cast throw
      // ClassCastException before any child lookup.
      DefaultTitle titleBaseActivity = (DefaultTitle) rootView;

      // id is set before each lookup so that, when a lookup returns null and the block is left, it
      // still holds the failing ID and the error can name it.
      id = R.id.title_default_left_arrow;
      ImageView titleDefaultLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleDefaultLeftArrow == null) {
        break missingId;
      }

      id = R.id.title_default_left_container;
      LinearLayout titleDefaultLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleDefaultLeftContainer == null) {
        break missingId;
      }

      id = R.id.title_default_right;
      TextView titleDefaultRight = ViewBindings.findChildViewById(rootView, id);
      if (titleDefaultRight == null) {
        break missingId;
      }

      id = R.id.title_default_right_container;
      LinearLayout titleDefaultRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleDefaultRightContainer == null) {
        break missingId;
      }

      id = R.id.title_default_title;
      TextView titleDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleDefaultTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups have succeeded.
      return new LayoutYqzLibraryDefaultTitleViewBinding((DefaultTitle) rootView, titleBaseActivity,
          titleDefaultLeftArrow, titleDefaultLeftContainer, titleDefaultRight,
          titleDefaultRightContainer, titleDefaultTitle);
    }
    // Turns the numeric ID into its resource name in package:id/name form, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
