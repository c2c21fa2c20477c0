/*
 * Stand-in for Banner 1.4 (com.youth.banner), which no registry here serves.
 * Replaces com.youth.banner.loader.ImageLoader: what Banner asks to show each item in an
 * ImageView (the app's GlideImageLoader extends it).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows path, one item of the list given to Banner.setImages, in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
