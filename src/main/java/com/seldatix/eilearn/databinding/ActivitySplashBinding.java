/*
 * Binds activity_splash's views: bind looks up five required children under the root and hands
 * them, cast to their widget types, to the private constructor, and inflate builds the layout
 * without a parent first.
 */
package com.seldatix.eilearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldatix.eilearn.R;

/**
 * View binding for activity_splash: the ad container and the update's download progress.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final CardView cvProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvDownload;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout splashContainer,
      @NonNull CardView cvProgress, @NonNull ProgressBar progressBar, @NonNull TextView tvProgress,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
    this.cvProgress = cvProgress;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_splash, null, false));
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The order of ids fixes each view's slot in views, and the constructor call below reads the
    // slots in that same order, so an id added or moved here must be added or moved there too.
    int[] ids = {R.id.splash_container, R.id.cv_progress, R.id.progress_bar, R.id.tv_progress, R.id.tv_download};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first missing id stops the loop: if tv_progress is absent, slots 0 to 2 are filled and
      // i = 3 throws, naming tv_progress.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // A view whose type differs from the cast here fails with ClassCastException, as does a root
    // that is not a FrameLayout.
    return new ActivitySplashBinding((FrameLayout) rootView, (FrameLayout) views[0], (CardView) views[1],
        (ProgressBar) views[2], (TextView) views[3], (TextView) views[4]);
  }
}
