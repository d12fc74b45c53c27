/*
 * Request manager that hands out GlideRequest builders instead of plain ones, so every chain
 * started from it keeps the typed API of GlideRequest. Builders are created in as, and the
 * asBitmap, asGif, asDrawable, load and download overrides only cast what the superclass returns,
 * so those casts depend on the base class building its requests through as. Default options passed
 * in are stored as GlideOptions, with wrapping where needed, before reaching the base class. The
 * synchronized default-option methods match the locking of the base class.
 */
package com.ixlalix.library.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    /**
     * The lifecycle starts, stops and clears this manager's requests together with its host, and
     * the tree node links it to child managers.
     */
    public GlideRequests(
          @NonNull Glide glide,
          @NonNull Lifecycle lifecycle,
          @NonNull RequestManagerTreeNode treeNode,
          @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
      }

    @SuppressWarnings("unchecked")
      @NonNull
      @CheckResult
      @Override
      public <ResourceType> GlideRequest<ResourceType> as(
          @NonNull Class<ResourceType> resourceClass) {
        // Creates a new builder on every call; glide and context are fields inherited from
        // RequestManager, and this manager becomes the owner of the request.
        return new GlideRequest<>(glide, this, resourceClass, context);
      }

      @NonNull
      @CheckResult
      @Override
      public synchronized  GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Merges the given options into the current defaults, while setDefaultRequestOptions below
        // replaces them outright; both affect only builders created afterwards.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
      }

      @NonNull
      @CheckResult
      @Override
      public synchronized  GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
      }

      @NonNull
      @CheckResult
      @Override
      public GlideRequests addDefaultRequestListener(
          @Nullable RequestListener<Object> requestListener) {
        // The listener is added to every request started from this manager, in addition to any
        // listener set on a single request.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
      }

      @NonNull
      @Override
      @CheckResult
      public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
      }

      @NonNull
      @Override
      @CheckResult
      public GlideRequest<GifDrawable> asGif() {
        // Forces GIF decoding, so a model that is not an animated GIF fails to load.
        return (GlideRequest<GifDrawable>) super.asGif();
      }

      @NonNull
      @Override
      @CheckResult
      public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
      }

      @NonNull
      @Override
      @CheckResult
      public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload here is shorthand for asDrawable().load(model), which is why all of
        // them produce GlideRequest<Drawable>.
        return (GlideRequest<Drawable>) super.load(bitmap);
      }

      @NonNull
      @Override
      @CheckResult
      public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
      }

      @NonNull
      @Override
      @CheckResult
      public GlideRequest<Drawable> load(@Nullable String url) {
        return (GlideRequest<Drawable>) super.load(url);
      }

      @NonNull
      @Override
      @CheckResult
      public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
      }

      @NonNull
      @Override
      @CheckResult
      public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
      }

      @NonNull
      @Override
      @CheckResult
      public GlideRequest<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
      }

      @NonNull
      @Deprecated
      @Override
      @CheckResult
      public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
      }

      @NonNull
      @Override
      @CheckResult
      public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
      }

      @NonNull
      @Override
      @CheckResult
      public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
      }

      @Override
      @NonNull
      @CheckResult
      public GlideRequest<File> downloadOnly() {
        // downloadOnly, download and asFile all produce a File: the source is fetched into the
        // disk cache and not decoded for display.
        return (GlideRequest<File>) super.downloadOnly();
      }

      @Override
      @NonNull
      @CheckResult
      public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
      }

      @Override
      @NonNull
      @CheckResult
      public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
      }

      @Override
      protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Defaults that are already GlideOptions are stored as they are; any other RequestOptions
        // have their settings copied onto a new GlideOptions, so the stored defaults are always
        // GlideOptions.
        if (toSet instanceof GlideOptions) {
          super.setRequestOptions(toSet);
        } else {
          super.setRequestOptions(new GlideOptions().apply(toSet));
        }
      }
}
