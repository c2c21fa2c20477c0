/*
 * Wraps Glide for the app's image loading: an ImageEngine for PictureSelector, plus static helpers
 * that load into an ImageView plainly, circle-cropped, centre-cropped, with rounded corners or
 * with caching off. Each request goes through Glide.with(context), so it follows that context's
 * lifecycle.
 */
package cn.beldelix;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide 图片加载工具类
 */
public class RXGlideUtil {

    /**
     * PictureSelector 的图片加载引擎
     */
    public static ImageEngine createGlideEngine() {
        // Each override sends the url to Glide, except when the long-image view is visible, which
        // takes the url itself.
        return new ImageEngine() {
            @Override
            public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
                Glide.with(context).load(url).into(imageView);
            }

            @Override
            public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                                  SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
                // The preview shows a long image in longImageView and hides imageView.
                if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.uri(url));
                } else {
                    // Uses the three-argument overload, so a normal image loads exactly as in the
                    // plain preview.
                    loadImage(context, url, imageView);
                }
            }

            @Override
            public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
                // Folder and grid images are centre-cropped so they fill the view without empty
                // bands.
                Glide.with(context).load(url).centerCrop().into(imageView);
            }

            @Override
            public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
                Glide.with(context).load(url).centerCrop().into(imageView);
            }
        };
    }

    /**
     * With no transform given, Glide scales the image to match the ImageView's scaleType.
     */
    public static void loadAnyImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The model is a url, a path or image bytes; nothing is cached, so the same url loads again.
     */
    public static void loadAnyImageWithoutCache(Context context, Object model, ImageView imageView) {
        // Both caches must be off: with only the disk cache skipped, a bitmap still held in memory
        // would be shown again.
        Glide.with(context).load(model)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        // The same drawable is shown while loading and when the load fails; circleCrop changes
        // only the loaded image, not this drawable.
        Glide.with(context).load(url).circleCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * An empty path shows the placeholder; radius is the corner radius in dp.
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int placeholder, int radius) {
        // CenterCrop comes first, so the corners are cut on the cropped image; radius 8 on a
        // density 2 screen gives 8 * 2 + 0.5 = 16.5, so RoundedCorners(16).
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(RXScreenTool.dp2px(context, radius)))
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * Banner 图片
     */
    public static void loadUrlForBGABannerImg(Context context, String url, ImageView imageView) {
        // Same request as the folder and grid loads of the engine above.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
