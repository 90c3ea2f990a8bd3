/*
 * Loads a URL into an ImageView through Glide, with the request scoped to a Fragment or a Context.
 * The shorter overloads fill in holderId -1 and FIT_CENTER and end in the two five-argument
 * methods, which share the same body. Each ScaleType carries one shared RequestOptions, which is
 * cloned on every call. A null or empty URL starts no request; it shows the holder resource if one
 * was given and otherwise leaves the image unchanged.
 */
package com.quavivex.common;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    public enum ScaleType {

        /**
         * These constants read the static fields below when ScaleType is first used. ImageLoader's
         * own initializers never touch ScaleType, so those fields are already set by then.
         */
        FIT_CENTER(fitCenterOptions),
        CENTER_CROP(centerCropOptions),
        CENTER_INSIDE(centerInsideOptions),
        CIRCLE_CROP(circleCropOptions),
        CIRCLE_INSIDE(circleInsideOptions);

        private final RequestOptions options;

        ScaleType(RequestOptions options) {
            this.options = options;
        }

        public RequestOptions getOptions() {
            return options;
        }
    }

    private static final RequestOptions fitCenterOptions =
            new RequestOptions().fitCenter();
    private static final RequestOptions centerCropOptions
            = new RequestOptions().centerCrop();
    private static final RequestOptions centerInsideOptions
            = new RequestOptions().centerInside();
    /**
     * optionalCircleCrop, used for CIRCLE_CROP, applies the circle only to resource types Glide
     * can transform. circleCrop, used for CIRCLE_INSIDE, requires it.
     */
    private static final RequestOptions circleCropOptions
            = new RequestOptions().optionalCircleCrop();
    private static final RequestOptions circleInsideOptions
            = new RequestOptions().circleCrop();

    public static void load(Fragment fragment, String url, ImageView imageView) {
        load(fragment, url, imageView, -1, ScaleType.FIT_CENTER);
    }

    public static void load(Fragment fragment,String url, ImageView imageView, ScaleType scaleType) {
        load(fragment, url, imageView, -1, scaleType);
    }

    public static void load(Fragment fragment, String url, ImageView imageView, int holderId) {
        load(fragment, url, imageView, holderId, ScaleType.FIT_CENTER);
    }

    public static void load(Fragment fragment, String url, ImageView imageView, int holderId,
                            ScaleType scaleType) {
        // With a URL, holderId goes to Glide as both placeholder and error image even when it is
        // -1.
        if (url != null && !url.isEmpty()) {
            // skipMemoryCache(false) keeps the memory cache on. RESOURCE stores the decoded,
            // transformed result on disk rather than the source.
            Glide.with(fragment).load(url).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(scaleType.options.clone()
                            .placeholder(holderId)
                            .error(holderId))
                    .into(imageView);
        } else if (holderId != -1) {
            imageView.setImageResource(holderId);
        }
    }

    public static void load(Context context, String url, ImageView imageView) {
        load(context, url, imageView, -1, ScaleType.FIT_CENTER);
    }

    public static void load(Context context, String url, ImageView imageView, ScaleType scaleType) {
        load(context, url, imageView, -1, scaleType);
    }

    public static void load(Context context, String url, ImageView imageView, int holderId) {
        load(context, url, imageView, holderId, ScaleType.FIT_CENTER);
    }

    public static void load(Context context, String url, ImageView imageView, int holderId,
                            ScaleType scaleType) {
        // Same flow as the Fragment version, but the request is scoped to the Context.
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(scaleType.options.clone()
                            .placeholder(holderId)
                            .error(holderId))
                    .into(imageView);
        } else if (holderId != -1) {
            imageView.setImageResource(holderId);
        }
    }
}
