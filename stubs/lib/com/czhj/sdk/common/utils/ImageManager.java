/*
 * Hands every load straight to Glide and keeps only the url, placeholder and error settings.
 */
package com.czhj.sdk.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for the ad SDK's image loader: it hands the load on to Glide.
 */
public class ImageManager {

    private final Context context;
    private String url;
    private RequestOptions options = new RequestOptions();

    private ImageManager(Context context) {
        this.context = context;
    }

    public static ImageManager with(Context context) {
        return new ImageManager(context);
    }

    public ImageManager load(String url) {
        this.url = url;
        return this;
    }

    public ImageManager placeholder(int resId) {
        options = options.placeholder(resId);
        return this;
    }

    public ImageManager error(int resId) {
        options = options.error(resId);
        return this;
    }

    public void into(ImageView view) {
        Glide.with(context).load(url).apply(options).into(view);
    }
}
