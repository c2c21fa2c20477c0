/*
 * Feeds the banner library's image loader. Each path object is cast to Banner and its URL is
 * loaded into the view through RXGlideUtil, so a path of any other type throws ClassCastException.
 */
package com.mx.galletra.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.beldelix.RXGlideUtil;

import com.mx.galletra.main.model.Banner;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RXGlideUtil.loadUrlForBGABannerImg(context, ((Banner) path).getUrl(), imageView);
    }
}
