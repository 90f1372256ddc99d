/*
 * Wraps Glide calls for plain images and for avatars that need a fallback drawable.
 */
package com.dratemex.newdoctor.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dratemex.newdoctor.R;

/**
 * 图片加载
 */
public class GlideUtil {

    /**
     * 加载网络图片或本地文件
     */
    public static void loadNormal(Context context, String url, ImageView imageView) {
        // The string may be a URL or a local path; the load is tied to the lifecycle of the given
        // context.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载头像，地址为空或加载失败时显示默认头像
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // The same drawable shows while the avatar is loading and stays when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_ks_avatar)
                .error(R.drawable.icon_ks_avatar);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
