/*
 * Lets the Matisse image picker load its thumbnails and previews through Glide 4.
 */
package com.dratemex.newdoctor.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * 图片选择器使用 Glide 4 加载图片
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // override decodes at the picker's requested size, fitCenter scales the whole image into
        // the view without cropping, and HIGH priority puts these loads ahead of normal ones.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }
}
