/*
 * Binds the view tree inflated from layout_play_video_dialog, exposing its LinearLayout root and
 * one required NewsGSYVideoPlayer child. inflate inflates without attaching, adds the root to the
 * parent if asked, then hands the root to bind. bind builds the binding only if the player view is
 * found, and otherwise throws an exception naming the missing id.
 */
package com.seldatix.eilearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldatix.eilearn.R;
import com.seldatix.eilearn.widget.NewsGSYVideoPlayer;

public final class LayoutPlayVideoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewsGSYVideoPlayer videoPlayer;

  private LayoutPlayVideoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NewsGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_play_video_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayVideoDialogBinding bind(@NonNull View rootView) {
    // The lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.video_player;
      NewsGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutPlayVideoDialogBinding((LinearLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
