/*
 * Compresses a list of image files through a builder: load() adds each path, the setters configure
 * the size threshold, target folder, alpha handling, filter and listener, and launch() starts the
 * work. launch() calls onStart on the calling thread, then starts one thread per image; each
 * thread runs compress() and posts either onSuccess with the result file or onError to the main
 * thread, so n images give n such callbacks in no fixed order. compress() returns the source file
 * untouched when the filter rejects it or it is small enough, and otherwise writes a new
 * downscaled, rotation-corrected file.
 */
package com.dratemex.newdoctor.util.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：按长边缩小采样并以JPEG重新编码，在后台线程压缩，结果在主线程回调
 * 用法：Luban.with(context).load(path).ignoreBy(100).setTargetDir(dir).filter(...).setCompressListener(...).launch();
 */
public class Luban {

    //压缩后长边不超过的像素
    private static final int MAX_SIDE = 1280;
    /**
     * Quality from 0 to 100 passed to Bitmap.compress; PNG output ignores it.
     */
    private static final int QUALITY = 60;

    private Context mContext;
    private String mTargetDir;
    private boolean focusAlpha;
    /**
     * Threshold in KB; files at or below it are returned unchanged.
     */
    private int mLeastCompressSize = 100;
    private OnCompressListener mCompressListener;
    private CompressionPredicate mCompressionPredicate;
    /**
     * One provider per load() call, in order; each reopens its file on demand.
     */
    private List<InputStreamProvider> mStreamProviders = new ArrayList<>();
    /**
     * Lets worker threads post listener callbacks to the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    /**
     * 要压缩的图片路径
     */
    public Luban load(final String path) {
        mStreamProviders.add(new InputStreamProvider() {
            private InputStream inputStream;

            @Override
            public InputStream open() throws IOException {
                // Closes any previous stream first, because compress() opens the file twice, once
                // for bounds and once for pixels, and only the latest stream is tracked for
                // close().
                close();
                inputStream = new FileInputStream(path);
                return inputStream;
            }

            @Override
            public void close() {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                    // Cleared so repeated close() calls do nothing.
                    inputStream = null;
                }
            }

            @Override
            public String getPath() {
                return path;
            }
        });
        return this;
    }

    /**
     * 不超过多少KB的图片不压缩
     */
    public Luban ignoreBy(int size) {
        mLeastCompressSize = size;
        return this;
    }

    /**
     * 压缩后图片的存放目录
     */
    public Luban setTargetDir(String targetDir) {
        mTargetDir = targetDir;
        return this;
    }

    /**
     * 为true时保留透明通道（存为PNG）
     */
    public Luban setFocusAlpha(boolean focusAlpha) {
        this.focusAlpha = focusAlpha;
        return this;
    }

    /**
     * 返回false的图片不压缩，原样返回
     */
    public Luban filter(CompressionPredicate predicate) {
        mCompressionPredicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mCompressListener = listener;
        return this;
    }

    /**
     * 开始压缩
     */
    public void launch() {
        if (mCompressListener != null) {
            // onStart runs synchronously on the caller's thread before any worker starts.
            mCompressListener.onStart();
        }
        for (final InputStreamProvider provider : mStreamProviders) {
            // A plain thread per image, so n loaded images start n threads at once.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compress(provider);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCompressListener != null) mCompressListener.onSuccess(result);
                            }
                        });
                    } catch (final Exception e) {
                        // Any exception, including the IOException for an undecodable image, is
                        // handed to onError on the main thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCompressListener != null) mCompressListener.onError(e);
                            }
                        });
                    } finally {
                        // Closes the stream left open by the last open(), whether compression
                        // succeeded or not.
                        provider.close();
                    }
                }
            }).start();
        }
    }

    private File compress(InputStreamProvider provider) throws IOException {
        File source = new File(provider.getPath());
        // The filter sees the path; false skips compression and the original file is reported as
        // the result.
        if (mCompressionPredicate != null && !mCompressionPredicate.apply(provider.getPath())) {
            return source;
        }
        // Compares in bytes: ignoreBy(100) keeps files up to 102400 bytes as they are; 1024L
        // avoids int overflow for large thresholds.
        if (source.length() <= mLeastCompressSize * 1024L) {
            return source;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions without allocating pixels, so the sample size
        // can be chosen before the full decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(provider.open(), null, options);
        // Non-positive dimensions mean the data is not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("无法解析图片：" + provider.getPath());
        }
        options.inJustDecodeBounds = false;
        // The second pass decodes at the reduced size from a fresh stream, since the first stream
        // has been consumed.
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        Bitmap bitmap = BitmapFactory.decodeStream(provider.open(), null, options);
        if (bitmap == null) {
            throw new IOException("无法解析图片：" + provider.getPath());
        }
        // EXIF rotation is baked into the pixels because Bitmap.compress writes no EXIF, so the
        // new file would otherwise lose the orientation.
        int degree = readDegree(provider.getPath());
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // createBitmap with the matrix returns a rotated copy; for 90 or 270 degrees width and
            // height swap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        // PNG only when alpha is requested and the bitmap actually has it; otherwise JPEG, which
        // drops transparency.
        boolean png = focusAlpha && bitmap.hasAlpha();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, stream);
        // Pixels are freed once encoded; only the byte buffer is kept for writing.
        bitmap.recycle();

        // The suffix follows the chosen format so the file name matches its content.
        File target = targetFile(png ? ".png" : ".jpg");
        FileOutputStream fos = new FileOutputStream(target);
        try {
            fos.write(stream.toByteArray());
            fos.flush();
        } finally {
            // Closed in finally so a failed write still releases the file handle; the error then
            // reaches onError.
            fos.close();
        }
        return target;
    }

    /**
     * 采样率取2的幂，使长边不超过 MAX_SIDE
     */
    private static int sampleSize(int width, int height) {
        int longSide = Math.max(width, height);
        int sampleSize = 1;
        // Doubles until the long side fits: 4000 x 3000 tries 4000, then 2000, then 1000, giving
        // 4; an image already within 1280 keeps 1.
        while (longSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Maps the EXIF orientation tag to a rotation in degrees; mirrored orientations and unreadable
     * files give 0.
     */
    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private File targetFile(String suffix) {
        // Without a target dir the app's cache directory is used.
        File dir = TextUtils.isEmpty(mTargetDir) ? mContext.getCacheDir() : new File(mTargetDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the current milliseconds followed by a random 0 to 999, which makes clashes
        // between parallel threads unlikely.
        return new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + suffix);
    }
}
