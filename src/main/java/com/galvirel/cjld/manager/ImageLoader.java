/*
 * A static wrapper over Universal Image Loader. initImageLoader configures the library's singleton
 * with default options, and displayImage prefixes relative paths with AppConfig.resUrl before
 * handing them on. Every set of options starts from builder(), which caches in memory and on disk
 * and decodes to RGB_565. The getters add rounded corners, a view reset or a placeholder on top of
 * that.
 */
package com.galvirel.cjld.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Images through Universal Image Loader. A path without a scheme is taken from RES_URL.
 */
public class ImageLoader {

    /**
     * Must run before any displayImage, since the library's singleton needs a configuration before
     * it can load.
     */
    public static void initImageLoader(Context context) {
        getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(getOptions())
                .build());
    }

    public static com.nostra13.universalimageloader.core.ImageLoader getInstance() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        // Only a non-empty address without "://" gets the prefix, so "a/b.jpg" becomes resUrl +
        // "a/b.jpg"; null and empty pass through unchanged, so the options' empty-address image
        // can apply.
        if (url != null && !url.isEmpty() && !url.contains("://")) {
            url = AppConfig.resUrl + url;
        }
        getInstance().displayImage(url, imageView, options);
    }

    /** The address with a processing request (a query) after it. */
    public static void displayImage(String url, String suffix, ImageView imageView, DisplayImageOptions options) {
        // The suffix is added only to a non-empty address, so null and empty stay empty.
        displayImage(url == null || url.isEmpty() ? url : url + suffix, imageView, options);
    }

    public static DisplayImageOptions getOptions() {
        return builder().build();
    }

    public static DisplayImageOptions getRoundOptions() {
        // Corners are rounded with a radius of 8 pixels.
        return builder().displayer(new RoundedBitmapDisplayer(8)).build();
    }

    public static DisplayImageOptions getHeadOptions() {
        return getDisplayOptions(R.drawable.ic_default_head);
    }

    public static DisplayImageOptions getDisplayOptions() {
        return builder().resetViewBeforeLoading(true).build();
    }

    /** Shows the drawable while loading, for an empty address and where the load fails. */
    public static DisplayImageOptions getDisplayOptions(int placeholder) {
        return builder().showImageOnLoading(placeholder).showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder).build();
    }

    private static DisplayImageOptions.Builder builder() {
        // RGB_565 uses two bytes per pixel instead of four and keeps no alpha channel.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }
}
