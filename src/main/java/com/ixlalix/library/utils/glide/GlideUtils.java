/*
 * Static helpers that start a Glide image load into an ImageView after checking inputs for null,
 * with short overloads for common cases that fill in defaults for corner radius, circle crop,
 * placeholder, downsampling and listener. The short overloads funnel into one final method per
 * model type (String, Drawable, Uri and resource id), and each of those builds its RequestOptions
 * with one of the two getRequestOptions variants before calling into. The two variants differ only
 * in whether the placeholder is a resource id or a Drawable. Loads are asynchronous; these methods
 * only start the request and return.
 */
package com.ixlalix.library.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide加载图片工具类，对Glide的API封装，更加简洁
 */
public class GlideUtils {


    /**
     * 加载图片
     *
     * @param imageView
     * @param url
     * @param radius
     */
    public static void load(ImageView imageView, String url, int radius, boolean isCircleCrop, Drawable placeholder, DownsampleStrategy downsampleStrategy) {
        // A null view, context or URL returns with no request started, so the view keeps whatever
        // image it already shows.
        if (imageView == null || imageView.getContext() == null || url == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).apply(getRequestOptions(radius, isCircleCrop, placeholder, downsampleStrategy)).into(imageView);
    }

    /**
     * The Drawable parameter is the model itself, even though it is named url.
     */
    public static void load(ImageView imageView, Drawable url, int radius, boolean isCircleCrop, Drawable placeholder, DownsampleStrategy downsampleStrategy) {
        if (imageView == null || imageView.getContext() == null || url == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).apply(getRequestOptions(radius, isCircleCrop, placeholder, downsampleStrategy)).into(imageView);
    }

    /**
     * 加载矩形图
     *
     * @param context
     * @param url
     * @param imageView
     * @param placeholderResId
     */
    public static void load(Context context, String url, ImageView imageView, int placeholderResId) {
        // A radius of 0 with no circle crop makes getRequestOptions pick noTransformation.
        load(context, url, imageView, 0, false, placeholderResId);
    }

    /**
     * 加载圆形图
     *
     * @param context
     * @param url
     * @param imageView
     * @param placeholderResId
     */
    public static void loadCircle(Context context, String url, ImageView imageView, int placeholderResId) {
        load(context, url, imageView, 0, true, placeholderResId);
    }

    /**
     * 加载圆角图
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadRadius(Context context, String url, ImageView imageView, int radius, int placeholderResId) {
        load(context, url, imageView, radius, false, placeholderResId);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param radius
     * @param isCircleCrop
     * @param placeholderResId
     */
    public static void load(Context context, String url, ImageView imageView, int radius, boolean isCircleCrop, int placeholderResId) {
        load(context, url, imageView, radius, isCircleCrop, placeholderResId, null, null);
    }

    public static void load(Context context, String url, ImageView imageView, int radius, boolean isCircleCrop, int placeholderResId, DownsampleStrategy downsampleStrategy) {
        load(context, url, imageView, radius, isCircleCrop, placeholderResId, downsampleStrategy, null);
    }

    public static void load(Context context, String url, ImageView imageView, int radius, boolean isCircleCrop, int placeholderResId, RequestListener<Drawable> requestListener) {
        load(context, url, imageView, radius, isCircleCrop, placeholderResId, null, requestListener);
    }

    /**
     * Final method for String models; the two branches differ only in whether a listener is
     * attached.
     */
    public static void load(Context context, String url, ImageView imageView, int radius, boolean isCircleCrop, int placeholderResId, DownsampleStrategy downsampleStrategy, RequestListener<Drawable> requestListener) {
        if (context == null || url == null || imageView == null) {
            return;
        }

        if (requestListener != null) {
            // listener replaces any listener set earlier on the builder, so only the given one
            // gets callbacks for this request.
            Glide.with(context).load(url).apply(getRequestOptions(radius, isCircleCrop, placeholderResId, downsampleStrategy)).listener(requestListener).into(imageView);
        } else {
            Glide.with(context).load(url).apply(getRequestOptions(radius, isCircleCrop, placeholderResId, downsampleStrategy)).into(imageView);
        }
    }

    /**
     * 加载相册图片
     *
     * @param context
     * @param uri
     * @param imageView
     * @param placeholderResId
     */
    public static void load(Context context, Uri uri, ImageView imageView, int placeholderResId) {
        load(context, uri, imageView, 0, false, placeholderResId);
    }


    /**
     * 加载相册图片
     *
     * @param context
     * @param uri
     * @param imageView
     * @param radius
     * @param isCircleCrop
     * @param placeholderResId
     */
    public static void load(Context context, Uri uri, ImageView imageView, int radius, boolean isCircleCrop, int placeholderResId) {
        load(context, uri, imageView, radius, isCircleCrop, placeholderResId, null);
    }


    public static void load(Context context, Uri uri, ImageView imageView, int radius, boolean isCircleCrop, int placeholderResId, DownsampleStrategy downsampleStrategy) {
        // Same guard-then-load pattern as the String path, for content or file Uris, with no
        // listener option.
        if (context == null || uri == null || imageView == null) return;
        Glide.with(context).load(uri).apply(getRequestOptions(radius, isCircleCrop, placeholderResId, downsampleStrategy)).into(imageView);
    }

    /**
     * 加载本地图片
     *
     * @param context
     * @param resId
     * @param imageView
     * @param placeholderResId
     */
    public static void load(Context context, int resId, ImageView imageView, int placeholderResId) {
        load(context, resId, imageView, 0, false, placeholderResId);
    }

    /**
     * 加载本地图片
     *
     * @param context
     * @param resId
     * @param imageView
     * @param radius
     * @param isCircleCrop
     * @param placeholderResId
     */
    public static void load(Context context, int resId, ImageView imageView, int radius, boolean isCircleCrop, int placeholderResId) {
        load(context, resId, imageView, radius, isCircleCrop, placeholderResId, null);
    }


    public static void load(Context context, int resId, ImageView imageView, int radius, boolean isCircleCrop, int placeholderResId, DownsampleStrategy downsampleStrategy) {
        // A resource id of 0 is treated as no image, and the method returns without loading.
        if (context == null || resId == 0 || imageView == null) return;
        Glide.with(context).load(resId).apply(getRequestOptions(radius, isCircleCrop, placeholderResId, downsampleStrategy)).into(imageView);
    }

    /**
     * 加载gif
     *
     * @param context
     * @param resId
     * @param imageView
     */
    public static void loadGif(Context context, int resId, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Only the context is checked here; asGif decodes the resource as an animated GIF, so a
        // non-GIF resource fails to load.
        Glide.with(context).asGif().load(resId).into(imageView);
    }

    /**
     * Circle crop wins over radius: radius 16 with isCircleCrop true yields only a circle crop,
     * and radius 16 with false yields corners rounded by 16 pixels. The radius > 0 test matters
     * because RoundedCorners rejects radii that are not positive. Zero or negative radii fall
     * through to noTransformation, which also stops into(ImageView) adding a crop based on the
     * view's scale type.
     */
    public static RequestOptions getRequestOptions(int radius, boolean isCircleCrop, int placeholderResId, DownsampleStrategy downsampleStrategy) {
        RequestOptions requestOptions;

        if (isCircleCrop) {
            requestOptions = RequestOptions.circleCropTransform();
        } else if (radius > 0) {
            requestOptions = RequestOptions.noTransformation().optionalTransform(new RoundedCorners(radius));
        } else {
            requestOptions = RequestOptions.noTransformation();
        }
        // A placeholder id of 0 means no placeholder, so the option is left unset.
        if (placeholderResId != 0) {
            requestOptions = requestOptions.placeholder(placeholderResId);
        }
        // A null strategy keeps Glide's default downsampling.
        if (downsampleStrategy != null) {
            requestOptions = requestOptions.downsample(downsampleStrategy);
        }
        return requestOptions;
    }

    public static RequestOptions getRequestOptions(int radius, boolean isCircleCrop, Drawable placeholder, DownsampleStrategy downsampleStrategy) {
        RequestOptions requestOptions;

        if (isCircleCrop) {
            requestOptions = RequestOptions.circleCropTransform();
        } else if (radius > 0) {
            requestOptions = RequestOptions.noTransformation().optionalTransform(new RoundedCorners(radius));
        } else {
            requestOptions = RequestOptions.noTransformation();
        }
        // Unlike the id variant, this is always applied, so a null Drawable means no placeholder
        // is shown.
        requestOptions = requestOptions.placeholder(placeholder);
        if (downsampleStrategy != null) {
            return requestOptions.downsample(downsampleStrategy);
        }

        return requestOptions;
    }
}
