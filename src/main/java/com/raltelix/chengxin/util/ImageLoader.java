/*
 * Static wrappers that start a Glide load of a url into an ImageView, tied to the context's
 * lifecycle. They differ only in scaling: no transform, centre-crop to fill, or fit-center to show
 * the whole image.
 */
package com.raltelix.chengxin.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads for the app's images.
 */
public class ImageLoader {

    public static void defaultWith(Context context, String url, ImageView imageView) {
        // With no transform set, Glide picks the scaling from the view's scaleType.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Avatars, cropped to fill the (usually round) view.
     */
    public static void headWith(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    public static void bgWith(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * Coupon and goods logos, shown whole.
     */
    public static void youhuijuanWith(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.fitCenterTransform()).into(imageView);
    }
}
