/*
 * Groups static helpers for an Android app: capturing, downsampling, rotating and saving bitmaps;
 * reading fields from ID numbers; converting sizes and numbers; keeping login state in the
 * ConfigUtil singleton; and turning network exceptions into toasts. handlePhoto reads the EXIF
 * angle with getBitmapDegree, decodes with getCompressPhoto, then rotates with rotaingImageView,
 * which takes ownership of the decoded bitmap. Data import starts in doUnZip, which extracts an
 * archive and passes the last regular file it wrote to readCsvFile or readKangShangCsvFile. Those
 * build entity lists and hand them to batching methods that run DAO writes on a thread pool. Each
 * stage reports through broadcasts: unzip.finish or unzip.error, then disk.finish, db.finish or
 * write.error.
 */
package com.dratemex.newdoctor.util;

import Decoder.BASE64Encoder;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.entity.DoctorLoginEntity;
import com.dratemex.newdoctor.entity.db.GUserEntity;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.util.net.Utils;
import com.dratemex.newdoctor.util.threads.ThreadPoolProxy;
import com.dratemex.newdoctor.util.threads.ThreadPoolProxyFactory;
import com.orhanobut.logger.Logger;
import com.synjones.bluetooth.BmpUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 工具方法集合
 */

public class CommonUtil {
    // 验证中文的正则表达式
    private static Pattern chinesePattern = Pattern.compile("[\u4E00-\u9FA5]");

    /**
     * Reads the whole file into a buffer sized from File.length() with one read call and returns
     * its Base64 text. A missing file or an I/O error is logged and yields an empty string rather
     * than null, so callers cannot tell an empty file from a failure.
     */
    public static String encodeBase64File(String filePath) {
        try {
            File file = new File(filePath);
            FileInputStream inputFile = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            return new BASE64Encoder().encode(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 保存bitmap到本地文件
     */
    public static String saveBitmapToLocalFile(Bitmap bitmap) {
        // Creates the image folder before a stream is opened in it. The random UUID name gives
        // each save its own file.
        Utils.CreateFolder(BaseConstant.ImageFilePath);
        File file = new File(BaseConstant.ImageFilePath + UUID.randomUUID().toString() + ".jpg");
        try {
            // 第一参数是图片格式，第二参数是图片质量，第三参数是输出流
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Writes PNG-encoded data, and the quality argument is ignored for PNG. The stream is
            // flushed and closed only when compress reports success. The path is returned either
            // way.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 针对recyclerview
     */
    public static Bitmap shotRecyclerView(RecyclerView recyclerView) {
        // Stays null, and is returned as null, when the RecyclerView has no adapter.
        Bitmap bigBitmap = null;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            int iHeight = 0;
            // Runtime.maxMemory is in bytes, so this value is in kilobytes. This LruCache does not
            // override sizeOf, so each bitmap counts as 1 and cacheSize acts as an item limit: a
            // 256 MB heap gives 262144 KB and a limit of 32768 items.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // Use 1/8th of the available memory for this memory cache.
            final int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(cacheSize);
            // 得到整个recyclerview的高度并缓存所有的item的bitmap
            for (int i = 0; i < size; i++) {
                // Every item, including off-screen ones, gets a fresh view holder bound to
                // position i, so the snapshot does not depend on which rows are currently shown.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(holder, i);
                // Width is forced to the RecyclerView's width and height is UNSPECIFIED, so each
                // item reports its natural height. Layout must follow measure before a drawing
                // cache can be built.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }
                // Height is added for every item, including any whose drawing cache came back
                // null.
                height += holder.itemView.getMeasuredHeight();
            }
            // The canvas is as tall as all items together. With zero items or a total height of 0,
            // Bitmap.createBitmap throws IllegalArgumentException.
            bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            // Only a plain ColorDrawable background is painted in. Any other background leaves the
            // area behind the items transparent.
            Drawable lBackground = recyclerView.getBackground();
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }
            // 遍历所有view的长度并画到bitmap上
            for (int i = 0; i < size; i++) {
                Bitmap bitmap = bitmapCache.get(String.valueOf(i));
                if (bitmap == null) {
                    continue;
                }
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();
                // Each item bitmap is recycled right after drawing, so cache entries must not be
                // used after this loop.
                bitmap.recycle();
            }
        }
        return bigBitmap;
    }

    /**
     * 保存view 到相册
     */
    public static void saveViewToGallery(Context context, View view) {
        // The drawing cache is copied with Bitmap.createBitmap before the cache is disabled and
        // destroyed. destroyDrawingCache releases the cached bitmap, so it could not be saved
        // afterwards.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        saveImageToGallery(context, bitmap);
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
    }

    /**
     * 保存recyclerview 到相册
     */
    public static void saveRecyclerViewToGallery(Context context, RecyclerView recyclerView) {
        // Renders every adapter item through shotRecyclerView. If there is no adapter, the null
        // bitmap fails inside saveImageToGallery's try block, which is caught there, and only an
        // empty file is left.
        Bitmap mBitmap = shotRecyclerView(recyclerView);
        saveImageToGallery(context, mBitmap);
    }

    /**
     * 保存图片到GALLERY
     */
    public static String saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片

        File appDir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "BLHealth");
        // File(appDir, "") names the same BLHealth directory, which is created with its parents
        // when missing.
        File file = new File(appDir, "");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name comes from the current milliseconds. Two saves in the same millisecond share a
        // name, and the second overwrites the first.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file1 = new File(file, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file1);
            // Encodes as JPEG at quality 100. Errors are only logged and the path is still
            // returned, so a returned path does not prove an image was written.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file1.getAbsolutePath();
    }

    /**
     * @param datastr        数据流
     * @param zwFileFullPath 头像文件全路径
     */
    public static void saveKSAvatar(String datastr, String zwFileFullPath) {
        // Null or empty data is ignored, leaving any existing file untouched.
        if (!TextUtils.isEmpty(datastr)) {
            try {
                // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the string works
                // as a carrier of raw bytes. BmpUtil.saveHeadPic writes those bytes to the given
                // path.
                byte data[] = datastr.getBytes("ISO-8859-1");
                BmpUtil.saveHeadPic(data, zwFileFullPath);
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 设置头像
     *
     * @param iv        imageview ui
     * @param afileName 头像文件位置
     * @param astr      头像数据
     * @param isMale    没有头像数据时，按性别选择默认头像
     */
    public static void setKSAvatar(ImageView iv, String afileName, String astr, boolean isMale) {
        // An image already decoded from afileName wins. Otherwise astr is written to that file and
        // decoded. The sex-based default appears only when astr is empty. If astr is given but
        // still yields no bitmap, the ImageView is left as it was. Any exception is logged and
        // swallowed.
        try {
            Bitmap bitmap = BmpUtil.getBitmapByFileName(afileName);
            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
            } else if (!TextUtils.isEmpty(astr)) {
                saveKSAvatar(astr, afileName);
                Bitmap b = BmpUtil.getBitmapByFileName(afileName);
                if (b != null) {
                    iv.setImageBitmap(b);
                }
            } else {
                if (isMale) {
                    iv.setImageResource(R.drawable.icon_ks_avatar);
                } else {
                    iv.setImageResource(R.drawable.icon_ks_avatar_women);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前日期的前后几天 + 或者 -
     *
     * @param distanceDay -代表前几天 +代表后几天
     */
    public static String getDateFromToday(int distanceDay) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        Date date;
        date = new Date();
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Calendar is lenient by default, so a day outside the month rolls over. On the 30th of a
        // 30-day month, distanceDay 3 gives the 3rd of the next month, and -30 moves into the
        // previous month.
        c.set(Calendar.DATE, day + distanceDay);
        String dayBefore = sdf.format(c.getTime());
        return dayBefore;
    }

    /**
     * 将时间字符串按指定格式转换为时间
     */
    public static Date strToDate(String strDate, String format) {
        // Uses the ParsePosition overload, which returns null instead of throwing when parsing
        // fails. It parses only a matching prefix, so text after a complete date is ignored.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

    // 通过身份证得出出生时间，年龄，性别
    public static Map<String, String> getBirAgeSex(String certNo) {
        String birthday = "";
        String age = "";
        String sex = "";
        // 获取年
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // certNo must not be null.
        char[] number = certNo.toCharArray();
        boolean flag = true;
        // A 15-character number must be all digits; for 18 characters only the first 17 are
        // checked, so a final X passes. flag is tested before it is updated, so a non-digit at an
        // earlier position returns an empty map. A non-digit in the last checked position leaves
        // flag false and gives a map of empty strings. Other lengths skip the check and also give
        // empty strings.
        if (number.length == 15) {
            for (int x = 0; x < number.length; x++) {
                if (!flag) return new HashMap<String, String>();
                flag = Character.isDigit(number[x]);
            }
        } else if (number.length == 18) {
            for (int x = 0; x < number.length - 1; x++) {
                if (!flag) return new HashMap<String, String>();
                flag = Character.isDigit(number[x]);
            }
        }
        if (flag && certNo.length() == 15) { //老一代身份证
            // In 15-digit numbers, positions 6–7 hold a two-digit year, taken as 19xx, and month
            // and day follow at 8–9 and 10–11. Sex is the parity of the last three digits
            // (positions 12–14): odd gives M, even gives F.
            birthday = "19" + certNo.substring(6, 8) + "-" + certNo.substring(8, 10) + "-" + certNo.substring(10, 12);
            // 通过身份证得出性别 性别代码为：偶数代表“女”，奇数代表“男”
            sex = Integer.parseInt(certNo.substring(certNo.length() - 3, certNo.length())) % 2 == 0 ? "F" : "M";
            // Age is only the difference of years, ignoring month and day. Someone who has not yet
            // had this year's birthday is counted one year older.
            age = year - Integer.parseInt("19" + certNo.substring(6, 8)) + "";
        } else if (flag && certNo.length() == 18) { // 新一代身份证算法
            // In 18-digit numbers, positions 6–9 hold the full year, 10–11 the month and 12–13 the
            // day. Sex parity comes from positions 14–16, the three digits before the final check
            // character.
            birthday = certNo.substring(6, 10) + "-" + certNo.substring(10, 12) + "-" + certNo.substring(12, 14);
            // 通过身份证得出性别 性别代码为：偶数代表“女”，奇数代表“男”
            sex = Integer.parseInt(certNo.substring(certNo.length() - 4, certNo.length() - 1)) % 2 == 0 ? "F" : "M";
            age = year - Integer.parseInt(certNo.substring(6, 10)) + "";
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("birthday", birthday);
        map.put("age", age);
        map.put("sexCode", sex);
        return map;
    }


    /**
     * 图片压缩并按EXIF角度旋转后保存到目标路径，失败返回空串
     */
    public static String handlePhoto(String from, String to) {
        // The angle is read from the source file before decoding, because the decoded Bitmap
        // carries no EXIF orientation. Decoding then downsamples starting from sample size 4.
        int degree = getBitmapDegree(from);
        Bitmap bitmap = getCompressPhoto(from, 4);
        if (bitmap == null) {
            return "";
        }

        // rotaingImageView recycles the decoded bitmap whenever it produces a new one, so only
        // finalBitmap is tracked from here on.
        Bitmap finalBitmap = rotaingImageView(degree, bitmap);
        FileOutputStream foutput = null;
        try {
            foutput = new FileOutputStream(to);
            // The compress result is not checked, so a failed encode still returns to. The finally
            // block closes the stream and recycles the bitmap on both the success and the failure
            // path.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, foutput);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                if (foutput != null) foutput.close();
                if (finalBitmap != null) finalBitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return to;
    }

    // 按采样率解码图片，宽高都大于400时加倍采样率
    public static Bitmap getCompressPhoto(String path, int p) {
        // The first pass decodes bounds only, with no pixels, at sample size p. While it reports
        // both sides above 400, the method recurses with p doubled (4, 8, 16 from handlePhoto),
        // then decodes pixels once at the final size. An unreadable file reports -1 sizes, skips
        // the recursion, and the final decode returns null.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = p;
            BitmapFactory.decodeFile(path, options);
            int w = options.outWidth;
            int h = options.outHeight;
            if (w > 400 && h > 400) {
                return getCompressPhoto(path, p * 2);
            }
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = false;
            option.inSampleSize = p;
            return BitmapFactory.decodeFile(path, option);
        } catch (Exception e) {
            return null;
        }
    }

    // 读取图片属性：旋转的角度
    public static int getBitmapDegree(String path) {
        // Only the three rotate orientations map to an angle. Flipped or transposed values, a
        // missing tag, or an IOException while reading all give 0.
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Builds a rotated, filtered copy through the matrix. If that allocation throws
     * OutOfMemoryError, the unrotated input is returned instead.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (result == null) {
            result = bitmap;
        }
        // The source is recycled only when a distinct bitmap was produced. createBitmap can return
        // the source itself, for example at angle 0 with an immutable source, and recycling it
        // would destroy the result.
        if (bitmap != result) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * 安装apk
     */
    public static void installApk(Context context, String filePath) {
        // Asks the system installer to open the file through ACTION_VIEW with the APK MIME type.
        // NEW_TASK allows this to be started from a non-Activity context.
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.dratemex.newdoctor.FileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * 根据屏幕尺寸转换为对应的尺寸
     *
     * @param px 基于1080宽度的尺寸
     */
    public static int getPx(Context context, float px) {
        // Scales a size designed for a 1080-pixel-wide screen by the real screen width, truncating
        // the result. On a 720-pixel screen, 30 becomes 30 × 720 / 1080 = 20.
        int left = context.getResources().getDisplayMetrics().widthPixels;
        return (int) (px * left / 1080f);
    }


    /**
     * 保存登录的信息
     */
    public static void saveLoginInfo(DoctorLoginEntity entity) {
        // hasLogin checks this doctorId key, so it must be written for the session to count as
        // logged in.
        ConfigUtil.getInstance().put("dratemex_doctorId", entity.getDoctorId());
        ConfigUtil.getInstance().putDoctorInfo(entity);
    }

    /**
     * 清除登录信息
     */
    public static void clearLoginInfo() {
        // Blanks the three string keys and sets every stored entity to null. Clearing
        // dratemex_doctorId alone is already enough for hasLogin to return false.
        ConfigUtil.getInstance().put("dratemex_phone", "");
        ConfigUtil.getInstance().put("dratemex_role", "");
        ConfigUtil.getInstance().put("dratemex_doctorId", "");
        ConfigUtil.getInstance().putDoctorInfo(null);
        ConfigUtil.getInstance().putOrganInfo(null);
        ConfigUtil.getInstance().putDoctorSignInfo(null);
        ConfigUtil.getInstance().putPersonalInfo(null);
        ConfigUtil.getInstance().putCurrentChatInfo(null);
    }

    /**
     * 是否已经登录
     */
    public static boolean hasLogin() {
        // Logged in means a non-empty stored doctorId. The cast assumes the value was stored as a
        // String.
        if (TextUtils.isEmpty((String) ConfigUtil.getInstance().get("dratemex_doctorId", ""))) {
            return false;
        }
        return true;
    }

    public static int dp2px(final Context context, final float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 1.5 gives
        // 22.5 + 0.5, which truncates to 23 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(final Context context, final float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // This is not the inverse of dp2px. Besides density, it applies the same 1080 reference
        // width as getPx: px × widthPixels / (1080 × density), rounded. A 720-wide screen at
        // density 2 turns 90 px into 30.
        return (int) (pxValue * (context.getResources().getDisplayMetrics().widthPixels) / (1080 * scale) + 0.5f);
    }

    public static void logout() {
        // Finishes the tracked activities before opening the login web page from the application
        // context with its title hidden.
        Utils.finshAll();
        Intent intent = new Intent(BaseApp.mApp, H5Activity.class);
        intent.putExtra("url", BaseConstant.BaseUrl + "authorized/view/login");
        intent.putExtra("hideTitle", "1");
        BaseApp.mApp.startActivity(intent);
    }

    /**
     * Callback for getAreaHospitalCode. It is used there as a raw type, so T is unchecked and
     * receives the String result.
     */
    public interface HospitalCodeHandler<T> {
        void success(T t);

        void error(Throwable e);
    }

    public static void getAreaHospitalCode(String areaCode, final HospitalCodeHandler handler) {
        // HttpResultFunc unwraps the response and RxUtil.normalSchedulers sets the threads. The
        // Disposable from onSubscribe is ignored, so the caller cannot cancel the request.
        ApiRetrofit.getInstance().getApiService()
                .getAreaHospitalCode(areaCode)
                .map(new HttpResultFunc<String>())
                .compose(RxUtil.normalSchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // A null or empty result shows a toast and calls neither success nor
                        // error, so the handler gets no callback in that case.
                        if (s == null || "".equals(s)) {
                            ToastUtil.showToast("获取医院机构失败");
                        } else {
                            handler.success(s);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path only logs and forwards the raw throwable; it shows no
                        // toast.
                        Logger.e(e.getMessage());
                        handler.error(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static int getMaxCha(List<Integer> a) {
        // Finds max and min in one pass and returns their difference: [3, 9, 1] gives 8, and a
        // single element gives 0. An empty list throws IndexOutOfBoundsException at get(0).
        int max = a.get(0);
        int min = a.get(0);
        for (int i = 1; i < a.size(); i++) {
            if (a.get(i) > max) {
                max = a.get(i);
            }
            if (a.get(i) < min) {
                min = a.get(i);
            }
        }
        return max - min;
    }

    /**
     * 动态设置Listview高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {

        // 获取listview的适配器
        ListAdapter listAdapter = listView.getAdapter();
        // Nothing changes when no adapter is set.
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        // 垂直方向上遍历子项
        // listAdapter.getCount()返回数据项的数目
        for (int position = 0; position < listAdapter.getCount(); position++) {
            // Creates a fresh row view for each position without a convertView, so the cost grows
            // with the item count. measure(0, 0) is UNSPECIFIED in both directions, so rows that
            // depend on the parent's width, such as wrapping text, can report a smaller height.
            View listItem = listAdapter.getView(position, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three rows of 100 px with a 2 px divider
        // give 300 + 2 × 2 = 304.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.invalidate();
    }


    /**
     * 通过url获取文件名称
     */
    public static String getFileNameFromUrl(String url) {

        // At each position the alternatives are tried in order, so docx is tried before doc and
        // jpeg before jpg, keeping the longer extension. find returns the first run of word
        // characters, a dot and an extension: "/dl/report_1.pdf?v=2" gives "report_1.pdf". In a
        // name containing a hyphen, only the part after the hyphen is returned.
        String fileNameRegex = "[\\w]+[\\.](" + "avi" + "|" + "mpeg" + "|" + "3gp" + "|" + "mp3" + "|" + "mp4" + "|" + "wav" + "|" + "jpeg" + "|" + "gif" + "|" + "jpg" + "|" + "png" + "|" + "apk" + "|" + "exe" + "|" + "pdf" + "|" + "rar" + "|" + "zip" + "|" + "docx" + "|" + "doc" + "|" + "csv"+")";

        Pattern p = Pattern.compile(fileNameRegex);
        Matcher m = p.matcher(url);
        if (m.find()) {
            return m.group();
        }
        return "";
    }

    public static void doUnZip(Context context, File theFile, String destDir, boolean isKangShang) {
        // Holds the last regular entry written. Only that file is handed to the CSV reader, so
        // when an archive holds several files, only the last one is imported.
        File file = null;
        // 解压失败时只发送失败广播，不再读取文件
        boolean unzipFailed = false;
        try {
            ZipInputStream zipIn = new ZipInputStream(new FileInputStream(theFile));
            File temp = new File(destDir);
            // A missing destination directory is only logged; the mkdirs calls below create what
            // each entry needs.
            if (!temp.exists()) {
                LogUtil.error("文件不存在");
            }
            ZipEntry anEntry;
            while ((anEntry = zipIn.getNextEntry()) != null) {
                String aName = anEntry.getName();
                if (anEntry.isDirectory()) {
                    // Directory entry names end with '/', which is stripped here. A directory that
                    // would resolve outside destDir is silently not created.
                    aName = aName.substring(0, aName.length() - 1);
                    File tempFile = new File(destDir + File.separator + aName);
                    if (isInsideDir(new File(destDir + File.separator), tempFile)) {
                        tempFile.mkdirs();
                    }
                    LogUtil.error("文件不存在");
                } else {
                    File targetFile = new File(destDir + File.separator + aName);
                    // A file entry whose canonical path leaves destDir, such as a name containing
                    // ../, throws. That aborts the whole extraction and leads to the error
                    // broadcast.
                    if (!isInsideDir(new File(destDir + File.separator), targetFile)) {
                        throw new IOException("Zip entry outside target directory: " + aName);
                    }
                    if (!targetFile.exists()) {
                        targetFile.getParentFile().mkdirs();
                        targetFile.createNewFile();
                    }
                    // pipe closes the FileOutputStream but leaves zipIn open (false). Closing
                    // zipIn would stop reading of the remaining entries.
                    pipe(zipIn, new FileOutputStream(targetFile), false);
                    file = targetFile;
                }
            }
            zipIn.close();
        } catch (Exception e) {
            // Any failure sends unzip.error. The flag keeps the finally block from also sending
            // finish and starting the import.
            unzipFailed = true;
            Intent intent = new Intent();
            intent.setAction("com.lance.user.unzip.error");
            context.sendBroadcast(intent);
        } finally {
            // On success, unzip.finish is sent before parsing, and the CSV is read on the calling
            // thread. If the archive held no regular file, file is null, the reader's
            // FileInputStream throws, and the reader sends write.error.
            if (!unzipFailed) {
                Intent intent = new Intent();
                intent.setAction("com.lance.user.unzip.finish");
                context.sendBroadcast(intent);
                if (isKangShang) {
                    CommonUtil.readKangShangCsvFile(context, file);
                } else {
                    CommonUtil.readCsvFile(context, file);
                }
            }
        }

    }

    private static boolean isInsideDir(File dir, File target) throws IOException {
        // Canonical paths resolve .. and symbolic links before comparing. The trailing separator
        // rejects siblings that share a prefix: with base /data/out, /data/outside/a fails because
        // it does not start with /data/out/. destDir itself also fails.
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return target.getCanonicalPath().startsWith(base);
    }

    public static void pipe(InputStream input, OutputStream output, boolean coseInput) throws IOException {
        // Copies in 2 KB chunks until read returns -1. The output stream is closed when the copy
        // completes; the input stream is closed only when coseInput is true.
        byte[] buffer = new byte[2 * 1024];
        int lenth = -1;
        while (true) {
            lenth = input.read(buffer);
            if (lenth == -1) {
                break;
            } else {
                output.write(buffer, 0, lenth);
            }
        }
        if (coseInput) {
            input.close();
        }
        output.close();
    }

    public static void readCsvFile(Context context, File file) {
        InputStreamReader isr = null;
        BufferedReader bf = null;
        try {
            // Decodes the file as GB2312 and splits each line on commas with no quote handling, so
            // a field containing a comma shifts every later column.
            isr = new InputStreamReader(new FileInputStream(file), "GB2312");
            bf = new BufferedReader(isr);
            String str;
            List<GUserEntity> guserEntityList = new ArrayList<>();
            while ((str = bf.readLine()) != null) {
                String zStr[] = str.split(",");
                GUserEntity guserEntity = new GUserEntity();
                // Columns 0 to 8 go, in order, to the setters below. A short row throws
                // ArrayIndexOutOfBoundsException partway through; the fields set so far are kept
                // and the row is still added, including any header line.
                try {
                    guserEntity.setUserNo(zStr[0]);
                    guserEntity.setName(zStr[1]);
                    guserEntity.setSex(zStr[2]);
                    guserEntity.setBirth(zStr[3]);
                    guserEntity.setCardId(zStr[4]);
                    guserEntity.setIsFollowGxy(zStr[5]);
                    guserEntity.setNextTimeHbp(zStr[6]);
                    guserEntity.setIsFollowTnb(zStr[7]);
                    guserEntity.setNextTimeGly(zStr[8]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                guserEntityList.add(guserEntity);
            }
            // disk.finish is sent once reading ends and before the database writes.
            // saveDataIntoSqlLite blocks until every batch is done and then sends db.finish.
            Intent intent = new Intent();
            intent.setAction("com.lance.user.disk.finish");
            context.sendBroadcast(intent);
            saveDataIntoSqlLite(context, guserEntityList);
            bf.close();
            isr.close();
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.setAction("com.lance.user.write.error");
            context.sendBroadcast(intent);
            e.printStackTrace();
        }
    }

    public static void readKangShangCsvFile(Context context, File file) {
        InputStreamReader isr = null;
        BufferedReader bf = null;
        try {
            isr = new InputStreamReader(new FileInputStream(file), "GB2312");
            bf = new BufferedReader(isr);
            String str;
            List<KSPersonEntity> guserEntityList = new ArrayList<>();
            while ((str = bf.readLine()) != null) {
                String zStr[] = str.split(",");
                KSPersonEntity guserEntity = new KSPersonEntity();
                try {
                    guserEntity.setBdUserId(zStr[0]);
                    guserEntity.setName(zStr[1]);
                    // Sex is stored as 1 only for the exact text 男 and 0 for anything else. Only
                    // columns 0 to 4 are used here.
                    guserEntity.setSex("男".equals(zStr[2]) ? 1 : 0);
                    guserEntity.setBirthday(zStr[3]);
                    guserEntity.setIdcard(zStr[4]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                guserEntityList.add(guserEntity);
            }
            Intent intent = new Intent();
            intent.setAction("com.lance.user.disk.finish");
            context.sendBroadcast(intent);
            saveKangShangDataIntoSqlLite(context, guserEntityList);
            bf.close();
            isr.close();
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.setAction("com.lance.user.write.error");
            context.sendBroadcast(intent);
            e.printStackTrace();
        }
    }

    /**
     * 多线程存储到数据库，每批20000条
     */
    private static void saveDataIntoSqlLite(Context context, List<GUserEntity> clist) {
        // Each batch of at most 20000 entities runs as its own task on the pool. 45000 rows give
        // 45000 / 20000 = 2, plus 1 for the remainder of 5000, so the batches are [0,20000),
        // [20000,40000) and [40000,45000).
        ThreadPoolProxy threadPoolProxy = ThreadPoolProxyFactory.getDownLoadThreadPoolProxy();
        int every = 20000;// 多线程存储,每条线程执行20000条数据
        int listCount = clist.size();
        // A list of 20000 or fewer entities, including an empty one, goes out as a single task.
        if (clist != null && every >= listCount) {
            Runnable runnable = saveToSqlList(clist);
            threadPoolProxy.execute(runnable);
        } else {
            if (clist != null) {
                // 得到大循环的次数
                int size = listCount / every;
                // 判断有没有余数所在再加一次循环
                if (listCount % every != 0) {
                    size++;
                }
                for (int i = 0; i < size; i++) {
                    int smallBegin = i * every;
                    int smallEnd = every * (i + 1);// 小循环的结束位置
                    if (smallEnd <= listCount) {
                        // 如果小循环的结果位置存在，就使用该位置进行截取
                        Runnable runnable = saveToSqlList(clist.subList(smallBegin, smallEnd));
                        threadPoolProxy.execute(runnable);
                    } else {
                        Runnable runnable = saveToSqlList(clist.subList(smallBegin, listCount));
                        threadPoolProxy.execute(runnable);
                    }
                }
            }
        }

        // After submitting, the executor is shut down and this thread loops on isTerminated until
        // every batch has finished. As a result, db.finish is sent only after all inserts are
        // done, and the calling thread stays blocked until then.
        threadPoolProxy.getExecutor().shutdown(); // 关闭线程池
        while (true) {
            if (threadPoolProxy.getExecutor().isTerminated()) { // 执行完了
                break;
            }
        }
        Intent intent = new Intent();
        intent.setAction("com.lance.user.db.finish");
        context.sendBroadcast(intent);
    }

    /**
     * 多线程存储到数据库，每批2000条
     */
    private static void saveKangShangDataIntoSqlLite(Context context, List<KSPersonEntity> clist) {
        // Same batching as saveDataIntoSqlLite but with 2000 per task: 4500 rows give three tasks
        // of 2000, 2000 and 500.
        ThreadPoolProxy threadPoolProxy = ThreadPoolProxyFactory.getDownLoadThreadPoolProxy();
        int every = 2000;// 多线程存储,每条线程执行2000条数据
        int listCount = clist.size();
        if (clist != null && every >= listCount) {
            Runnable runnable = saveToKangShangSqlList(clist);
            threadPoolProxy.execute(runnable);
        } else {
            if (clist != null) {
                // 得到大循环的次数
                int size = listCount / every;
                // 判断有没有余数所在再加一次循环
                if (listCount % every != 0) {
                    size++;
                }
                for (int i = 0; i < size; i++) {
                    int smallBegin = i * every;
                    int smallEnd = every * (i + 1);// 小循环的结束位置
                    if (smallEnd <= listCount) {
                        // 如果小循环的结果位置存在，就使用该位置进行截取
                        Runnable runnable = saveToKangShangSqlList(clist.subList(smallBegin, smallEnd));
                        threadPoolProxy.execute(runnable);
                    } else {
                        Runnable runnable = saveToKangShangSqlList(clist.subList(smallBegin, listCount));
                        threadPoolProxy.execute(runnable);
                    }
                }
            }
        }

        // Blocks until every batch task has ended, so the db.finish broadcast follows all writes.
        threadPoolProxy.getExecutor().shutdown(); // 关闭线程池
        while (true) {
            if (threadPoolProxy.getExecutor().isTerminated()) { // 执行完了
                break;
            }
        }
        Intent intent = new Intent();
        intent.setAction("com.lance.user.db.finish");
        context.sendBroadcast(intent);
    }

    /**
     * 存储数据到数据库
     */
    private static Runnable saveToSqlList(List<GUserEntity> clist) {
        final List<GUserEntity> list = clist;
        return new Runnable() {
            @Override
            public void run() {
                // detachAll clears the DAO's in-memory identity scope, so entities loaded earlier
                // are not reused. insertOrReplaceInTx writes the whole batch in one transaction
                // and replaces rows that have the same key.
                BaseApp.mApp.getDaoSession().getGUserEntityDao().detachAll();
                BaseApp.mApp.getDaoSession().getGUserEntityDao().insertOrReplaceInTx(list);
            }
        };
    }

    private static Runnable saveToKangShangSqlList(List<KSPersonEntity> clist) {
        final List<KSPersonEntity> list = clist;
        return new Runnable() {
            @Override
            public void run() {
                // Rows with an empty idcard are skipped. Otherwise idcard is the load key: a new
                // row is inserted, or an existing row gets bdUserId, name, sex and birthday copied
                // in and keeps its other fields. Each insert or update is its own operation, not
                // one transaction.
                BaseApp.mApp.getDaoSession().getKSPersonEntityDao().detachAll();
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).getIdcard())) {
                        KSPersonEntity userEntity = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load(list.get(i).getIdcard());
                        if (userEntity == null) {
                            BaseApp.mApp.getDaoSession().getKSPersonEntityDao().insert(list.get(i));
                        } else {
                            userEntity.setBdUserId(list.get(i).getBdUserId());
                            userEntity.setName(list.get(i).getName());
                            userEntity.setSex(list.get(i).getSex());
                            userEntity.setBirthday(list.get(i).getBirthday());
                            BaseApp.mApp.getDaoSession().getKSPersonEntityDao().update(userEntity);
                        }
                    }

                }

            }
        };
    }

    /**
     * 验证是否包含中文
     */
    public static boolean isContainChinese(String str) {
        // chinesePattern covers U+4E00 to U+9FA5, and find succeeds on the first such character,
        // so "abc中" gives true. Full-width punctuation falls outside the range, and a null string
        // throws.
        Matcher m = chinesePattern.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * 判断view是否被遮挡、不可见
     */
    public static boolean getIsVisable(NestedScrollView nestedScrollView, View view) {
        // getLocalVisibleRect returns true if any part of the view is visible, and it overwrites
        // scrollBounds with that visible part. A partly covered view therefore still counts as
        // visible.
        Rect scrollBounds = new Rect();
        nestedScrollView.getHitRect(scrollBounds);
        boolean localVisibleRect = view.getLocalVisibleRect(scrollBounds);
        return localVisibleRect;
    }

    /**
     * @param str 字符转int值
     */
    public static int strToInt(String str) {
        int value;
        try {
            // Null, blank, decimal ("1.5") or out-of-range input is logged and becomes 0, so 0
            // cannot be told apart from bad input.
            value = Integer.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
            value = 0;
        }
        return value;
    }

    public static float strToFloat(String str) {
        float value;
        try {
            // Float.valueOf trims whitespace and accepts forms such as "1e3". A null or unparsable
            // string gives 0.
            value = Float.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
            value = 0;
        }
        return value;
    }

    public static short strToShort(String str) {
        short value;
        try {
            // Anything outside -32768 to 32767, such as "40000", fails to parse and becomes 0.
            value = Short.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
            value = 0;
        }
        return value;
    }

    /**
     * 设置输入框只能输入小数，并且小数后面保留2位
     *
     * @param et_items EditText初始化
     */
    public static void setEditTextLittleNumber(EditText et_items, int MAX_VALUE) {

        // The filters run in array order: first the decimal rule, then a limit on the character
        // count, not on the numeric value.
        InputFilter lengthfilter = new InputFilter.LengthFilter(MAX_VALUE);
        // EditText的删减过滤
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Typing "." into an empty field inserts "0." instead.
                if (dest.length() == 0 && source.equals(".")) {
                    return "0.";
                }
                String dValue = dest.toString();
                // The check looks at the whole current text, not at the edit position. Once two
                // digits follow the dot, as in "12.34", diff is 1 and every insertion becomes "",
                // even in the integer part; deletions still work because their source is already
                // empty. "12." splits into one element, so digits can be typed after the dot until
                // there are two.
                String[] splitArray = dValue.split("\\.");
                if (splitArray.length > 1) {
                    String dotValue = splitArray[1];
                    int diff = dotValue.length() + 1 - 2;// 2表示保留小数位数
                    if (diff == 1) {
                        return "";
                    }
                }
                // Returning null keeps the edit unchanged.
                return null;
            }
        };

        et_items.setFilters(new InputFilter[]{filter, lengthfilter});

    }


    /**
     * 获取 体重指数
     */
    public static float getPhysique(String weight, String height) {

        // Both strings pass through strToFloat, so bad input counts as 0. Height is squared and
        // divided by 10000, then weight is divided by that. For 70 and 175: 175 × 175 / 10000 =
        // 3.0625, and 70 / 3.0625 ≈ 22.857, formatted as "22.86" and returned as 22.86.
        DecimalFormat df = new DecimalFormat("######0.00");
        float physique = 0;
        try {
            float f = strToFloat(height);
            float f1 = strToFloat(height);
            float f2 = f * f1;
            float f3 = f2 / 10000;
            float weight1 = strToFloat(weight);
            physique = weight1 / f3;
        } catch (Exception e) {
        }
        return strToFloat(df.format(physique));
    }

    /**
     * 计算文字width长度最好用这个
     */
    public static float getTextWidth(Activity activity, String text, int textSize) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // textSize is in sp and is multiplied by scaledDensity to get pixels. The measured width
        // then goes through px2dp, so the result includes its 1080 reference-width scaling rather
        // than plain dp.
        float textSizeDp = textSize * dm.scaledDensity;
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSizeDp);
        float width = paint.measureText(text);
        return px2dp(activity, width);
    }

    public static boolean isEmpty(String s) {
        // Besides null and "", the literal text "null" also counts as empty.
        if (TextUtils.isEmpty(s) || s.equals("null")) {
            return true;
        } else {
            return false;
        }
    }

    public static void fillStringToText(TextView text, String str) {
        // Null, empty or "null" strings show as blank text.
        if (isEmpty(str)) {
            text.setText("");
        } else {
            text.setText(str);
        }
    }

    public static void fillString(EditText text, String str) {
        if (isEmpty(str)) {
            text.setText("");
        } else {
            text.setText(str);
        }
    }

    public static void fillFloat(EditText text, Float i) {
        // Zero is treated like null and shown blank, so a real value of 0 never appears in the
        // field; fillShort and fillInt follow the same rule.
        if (i == null || i == 0) {
            text.setText("");
        } else {
            text.setText("" + i);
        }
    }

    public static void fillShort(EditText text, Short i1) {
        if (i1 == null || i1 == 0) {
            text.setText("");
        } else {
            text.setText("" + i1);
        }
    }

    public static void fillInt(EditText text, Integer i) {
        if (i == null || i == 0) {
            text.setText("");
        } else {
            text.setText("" + i);
        }
    }

    public static void refreshViewInt(TextView text, Integer i) {
        // For display rather than input: null or zero shows the placeholder "-?-" instead of
        // blank.
        if (i == null || i == 0) {
            text.setText("-?-");
        } else {
            text.setText("" + i);
        }
    }

    public static void refreshViewFloat(TextView text, Float i) {
        if (i == null || i == 0) {
            text.setText("-?-");
        } else {
            text.setText("" + i);
        }

    }

    public static String getDate() {
        // Formats local time with slashes and seconds. A new SimpleDateFormat is made per call
        // because that class is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String retStrFormatNowDate = format.format(curDate);
        return retStrFormatNowDate;
    }


    public static MultipartBody.Part prepareFilePart(String partName, String filePath) {
        File file = new File(filePath);
        // Wraps the whole file as the request body under the given media type string and names the
        // form part after the file itself. OkHttp reads the file when the body is written, not
        // here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * 根据URL  url=出参  失败 出参为null
     */
    public static String getRedirectUrl(String url) {
        String redirectUrl = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Redirects are not followed, so the Location header of a 3xx response stays readable.
            // getHeaderField connects and sends the request implicitly. The result is null when
            // there is no Location header or an IOException occurs, and only a 5-second connect
            // timeout is set.
            conn.setInstanceFollowRedirects(false);
            conn.setConnectTimeout(5000);
            redirectUrl = conn.getHeaderField("Location");

            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return redirectUrl;
    }

    /**
     * 根据PID获取进程的name
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running processes in turn. Returns null when the list is unavailable or no
        // entry has this pid.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningAppProcesses) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 处理异常
     */
    public static void handlerError(Throwable e) {

        // The toast text depends on the exception type. Unknown-host and socket or timeout
        // failures get different texts depending on whether NetUtil reports a connection.
        // Parse-type errors get a generic no-data text. Anything else shows its own message, or an
        // unknown-error text when that message is empty. The new Throwable keeps only the
        // original's cause, and only its message is used.
        Throwable throwable = e;
        if (throwable instanceof UnknownHostException) {
            if (!NetUtil.isConnected(BaseApp.mApp)) {
                throwable = new Throwable("网络连接失败", throwable.getCause());
            } else {
                throwable = new Throwable("服务器无法连接,请稍后重试！", throwable.getCause());
            }
        } else if (throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof SocketException) {
            if (!NetUtil.isConnected(BaseApp.mApp)) {
                throwable = new Throwable("网络连接超时，请检查您的网络状态！", throwable.getCause());
            } else {
                throwable = new Throwable("服务器连接超时，请稍后重试", throwable.getCause());
            }
        } else if (throwable instanceof NumberFormatException
                || throwable instanceof IllegalArgumentException
                || throwable instanceof JsonSyntaxException) {
            throwable = new Throwable("未能请求到数据!", throwable.getCause());
        } else {
            if (TextUtils.isEmpty(e.getMessage())) {
                throwable = new Throwable("未知异常！", throwable.getCause());
            } else {
                throwable = new Throwable(e.getMessage(), throwable.getCause());
            }
        }
        ToastUtil.showCenterToast(throwable.getMessage());
    }

    /**
     * 处理异常，服务器连接超时时提示msg
     */
    public static void handlerError(Throwable e, String msg) {
        // Same mapping as handlerError(Throwable), except that a connect or timeout failure while
        // the network is up shows msg.
        Throwable throwable = e;
        if (throwable instanceof UnknownHostException) {
            if (!NetUtil.isConnected(BaseApp.mApp)) {
                throwable = new Throwable("网络连接失败", throwable.getCause());
            } else {
                throwable = new Throwable("服务器无法连接,请稍后重试！", throwable.getCause());
            }
        } else if (throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof SocketException) {
            if (!NetUtil.isConnected(BaseApp.mApp)) {
                throwable = new Throwable("网络连接超时，请检查您的网络状态！", throwable.getCause());
            } else {
                throwable = new Throwable(msg, throwable.getCause());
            }
        } else if (throwable instanceof NumberFormatException
                || throwable instanceof IllegalArgumentException
                || throwable instanceof JsonSyntaxException) {
            throwable = new Throwable("未能请求到数据!", throwable.getCause());
        } else {

            if (TextUtils.isEmpty(e.getMessage())) {
                throwable = new Throwable("未知异常！", throwable.getCause());
            } else {
                throwable = new Throwable(e.getMessage(), throwable.getCause());
            }
        }
        ToastUtil.showCenterToast(throwable.getMessage());
    }


    /**
     * 鲁班压缩放置位置
     */
    public static String getLubanPath() {
        // mkdirs returns false when the folder already exists, so both branches return the same
        // path; the call only ensures the folder is there.
        String path = BaseConstant.ImageFilePath;
        File dir = new File(path);
        if (dir.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * @param AcceptTime 以四位年份开头的日期字符串
     * @return 是否年满65岁
     */
    public static boolean isOldMan(String AcceptTime) {
        // Compares years only, so a birth year 65 below the current year gives true even before
        // that year's birthday. A non-numeric prefix makes strToInt return 0, so the age equals
        // the current year and the result is true. Text shorter than four characters throws.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        if (TextUtils.isEmpty(AcceptTime)) {
            return false;
        }
        int oldYear = strToInt(AcceptTime.substring(0, 4));
        int age = year - oldYear;
        return age >= 65;
    }

    public static boolean isPhoneNumber(String inputText) {

        // matches requires the whole string to fit one form. The first is a landline: 0, a nonzero
        // digit, one or two more area digits, an optional hyphen, then 7 or 8 digits. The second
        // is 11 digits starting with 1.
        Pattern p = Pattern.compile("(0[1-9]\\d{1,2}-?\\d{7,8})|(1\\d{10})");
        Matcher m = p.matcher(inputText);
        return m.matches();

    }

    public static boolean isIdCard(String inputText) {
        // Checks characters only: digits and x or X in any position, with no length check, so ""
        // and "XX" both return true.
        for (int i = 0; i < inputText.length(); i++) {
            if (!Character.isDigit(inputText.charAt(i))
                    && (inputText.charAt(i) != 'x') && (inputText.charAt(i) != 'X')) {
                return false;
            }
        }
        return true;
    }

    /**
     * 年龄计算
     */
    public static Integer getAge(String birthday) throws Exception {
        // Throws ParseException for unparsable text and IllegalArgumentException for a birth date
        // in the future. The year difference drops by one when today's day of the year comes
        // before the birth's, so a birthday not yet reached this year is not counted.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date birthDay = dateFormat.parse(birthday);
        Calendar cal = Calendar.getInstance();
        Calendar bir = Calendar.getInstance();
        cal.setTime(new Date());
        bir.setTime(birthDay);

        if (bir.after(cal)) {
            throw new IllegalArgumentException("Can't be born in the future");
        }
        int year = cal.get(Calendar.YEAR) - bir.get(Calendar.YEAR);
        if (cal.get(Calendar.DAY_OF_YEAR) < bir.get(Calendar.DAY_OF_YEAR)) {
            year -= 1;
        }
        return year;
    }

    /**
     * list按时间降序排列
     *
     * @param aList yyyy-MM-dd HH:mm:ss
     */
    private List<HealthMeasureEntity> invertOrderList(List<HealthMeasureEntity> aList) {
        // Sorts aList in place, newest first, by comparing each position with every later one and
        // swapping when the later time is newer; the cost is quadratic in the list size. An
        // unparsable time yields null, and the before call then throws NullPointerException. The
        // same list instance is returned.
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos1 = null;
        ParsePosition pos2 = null;
        HealthMeasureEntity aVO = new HealthMeasureEntity();
        for (int i = 0; i < aList.size() - 1; i++) {
            for (int j = i + 1; j < aList.size(); j++) {
                pos1 = new ParsePosition(0);
                pos2 = new ParsePosition(0);
                Date date1 = sFormat.parse(aList.get(i).getEcgCreatTime(), pos1);
                Date date2 = sFormat.parse(aList.get(j).getEcgCreatTime(), pos2);
                if (date1.before(date2)) {
                    aVO = aList.get(i);
                    aList.set(i, aList.get(j));
                    aList.set(j, aVO);
                }
            }
        }
        return aList;
    }


}
