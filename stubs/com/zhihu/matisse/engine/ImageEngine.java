// Stands in for Matisse's com.zhihu.matisse.engine.ImageEngine: the image loader that the picker is given.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /** Loads the image at uri into imageView, scaled to resizeX x resizeY. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
