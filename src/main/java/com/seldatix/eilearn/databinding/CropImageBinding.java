/*
 * View binding for the crop-image layout. inflate builds the view tree, and bind looks up five
 * required children by id and stores them with the root in final fields. Lookups run in a fixed
 * order and stop at the first absent view. That view is reported by resource name in a
 * NullPointerException, so a changed layout fails here rather than later.
 */
package com.seldatix.eilearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldatix.eilearn.R;
import com.seldatix.eilearn.widget.photo.cropimage.CropImageView;

public final class CropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final Button rotateLeft;

  @NonNull
  public final Button rotateRight;

  private CropImageBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull CropImageView cropImage, @NonNull Button okBtn, @NonNull Button rotateLeft,
      @NonNull Button rotateRight) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cropImage = cropImage;
    this.okBtn = okBtn;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The parent only supplies layout params, and
    // adding is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even on a freshly inflated tree, so a missing child fails here too.
    return bind(root);
  }

  @NonNull
  public static CropImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id.
    // Reaching the return means all five views were found.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // For example, if crop_image is absent, cancelBtn was found, id is now R.id.crop_image, and
      // the thrown message names crop_image.
      id = R.id.crop_image;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rotateLeft;
      Button rotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotateRight;
      Button rotateRight = ViewBindings.findChildViewById(rootView, id);
      if (rotateRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CropImageBinding((LinearLayout) rootView, cancelBtn, cropImage, okBtn, rotateLeft,
          rotateRight);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
