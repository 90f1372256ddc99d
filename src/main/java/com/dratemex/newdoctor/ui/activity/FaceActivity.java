/*
 * Hosts a JavaScript-enabled WebView page and runs the native work that page asks for through the
 * webInteractive bridge: photo capture and upload, signature capture, QR scanning, and Bluetooth
 * blood pressure or glucose readings. Each bridge call stores its arguments in fields and starts a
 * camera or activity for a result. onActivityResult then either shrinks and uploads the photo
 * through two Handlers or passes the returned values back into the page with javascript: URLs. The
 * page must call jump or compare before the camera flow, because the upload step reads picUrl,
 * tzurl, personalid and faceUrl set by those calls.
 */
package com.dratemex.newdoctor.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.measureGLY.DeviceScanActivity;
import com.msun.medical.BaseActivity;
import com.msun.medical.HttpUtils;
import com.msun.medical.PathUrl;
import com.msun.medical.Test;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class FaceActivity extends BaseActivity {

    private WebView webView = null;
    /**
     * Set only by the jump bridge call and sent with the first-photo upload.
     */
    private String picUrl = "";
    /**
     * Upload target for the second photo; set by both jump and compare, and echoed back to the
     * page in the jump callback string.
     */
    private String tzurl = "";
    private String visitCode = "";
    private String personalid = "";
    private String doctorId = "";
    private String fileName = "";
    private String cameraPath = "";
    /**
     * Name of the file the camera writes to, kept so onActivityResult can open the same file after
     * the camera returns.
     */
    public String fileName_paizhao = "";
    /**
     * Path of the downscaled photo built in onActivityResult and read by the upload handler, so it
     * must be set before a message is sent to handler.
     */
    public String newSmallPath = "";


    private static final String TAG = "FaceActivity";
    private static final int REQUECT_CODE_SDCARD = 2;
    /**
     * doctorId is appended in onCreate before the first load; its host is also one of the two
     * hosts shouldOverrideUrlLoading keeps inside the WebView.
     */
    private String Jurl =BaseConstant.server("http://203.0.113.10:7680/lifecycle-web/app/apphdrouter/getApphdrouterUrl.action?doctorId=");
    /**
     * Replaced by the jump bridge call, so the page can change both the upload target and the
     * second allowed host.
     */
    private String faceUrl = BaseConstant.server("http://10.68.132.111:8088/nbphs-mb/app/apphdindex/FaceCompare.action");
    private String scanCode = BaseConstant.server("http://patient-query.example/imessage/");
    public ImageView im_face_back;

    /**
     * Message codes for handler; the PAIZHAO and SHOUXIEQIANMING values are request codes for
     * startActivityForResult and are matched in onActivityResult.
     */
    public static final int UPFILETOSERVICE = 13;   //上传文件到服务器
    public static final int UPPARAMTOSERVICE = 14;   //上传参数到服务器
    public static final int PAIZHAOFIRST = 11;     //拍照后结果
    public static final int PAIZHAOSECOND = 12;    //拍照后结果  第二个处理结果
    public static final int SHOUXIEQIANMING = 77;  //手写签名后结果返回
    public static final int Diabetes = 9;
    public static final int Hypertension = 10;
    /**
     * Declared, but the scan flow starts the capture screen with the literal request code 500, and
     * onActivityResult checks that literal.
     */
    public static final int SCAN_CODE = 1111;

    /**
     * Created on the main thread as a field, so it handles messages on the UI looper; it only
     * picks which upload to run and gives handler_file as the callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Shown for any message code; handler_file closes it on codes 0, 1, 3 and 4, not on
            // the toast codes 2 and 5.
            showProgressDialog("正在上传");
            switch (msg.what) {
                case UPFILETOSERVICE:
                    // First photo: the shrunken file goes to faceUrl together with the reference
                    // picUrl.
                    HttpUtils.uploadFileToService1(handler_file, faceUrl, newSmallPath, picUrl);
                    break;
                case UPPARAMTOSERVICE:
                    // Second photo: the shrunken file goes to the tzurl address given by the page.
                    HttpUtils.upPicModificate(handler_file, tzurl, newSmallPath);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Receives upload results from HttpUtils keyed by msg.what and turns successful JSON replies
     * into JavaScript calls on the page.
     */
    @SuppressLint("HandlerLeak")
    Handler handler_file = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 3:    //拍照后对比
                    closeProgressDialog();
                    flag = false;
                    String result = (String) msg.obj;
                    // The reply is parsed as PathUrl, and its two URLs are joined with a comma
                    // into one string argument, e.g. "a.jpg,b.jpg" for compare('a.jpg,b.jpg').
                    PathUrl pathUrl = new com.google.gson.Gson().fromJson(result, PathUrl.class);
                    String s = pathUrl.getPicUrl() + "," + pathUrl.getOrlPath();
                    final String urlCompare = "javascript:compare('" + s + "')";
                    // The WebView is set to null in onDestroy, so a reply that arrives after
                    // teardown is dropped here and checked again inside the posted Runnable.
                    if (webView == null) break;
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webView != null) webView.loadUrl(urlCompare);
                        }
                    });

                    break;
                case 2:
                    String result1 = (String) msg.obj;
                    showToast(result1);
                    break;
                case 1:
                    closeProgressDialog();
                    flag = false;
                    String result2 = (String) msg.obj;
                    Test test = new com.google.gson.Gson().fromJson(result2, Test.class);
                    // Four comma-joined values go to jump(): the flag from the reply, the stored
                    // tzurl and personalid, and the reply's picture URL, in that order.
                    String s1 = test.getFlag() + "," + tzurl + "," + personalid + "," + test.getPicUrl();
                    final String hhh = "javascript:jump('" + s1 + "')";
                    if (webView == null) break;
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (webView != null) webView.loadUrl(hhh);
                        }
                    });
                    break;
                // Codes 0 and 4 only close the progress dialog.
                case 0:
                    closeProgressDialog();
                    break;
                case 4:
                    closeProgressDialog();
                    break;
                // Codes 2 and 5 show the message text without closing the dialog.
                case 5:
                    String result4 = (String) msg.obj;
                    showToast(result4);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * True while a loading dialog shown by onPageStarted is open; it keeps further page starts
     * from opening another, and upload replies reset it.
     */
    private boolean flag = false;

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);
        if (getIntent() != null) {
            // This local shadows the doctorId field, so only Jurl receives the value and the field
            // stays empty.
            String doctorId = getIntent().getStringExtra("doctorId");
            Jurl=Jurl+doctorId;
        }
        initView();
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // jumpToDiabetes starts DeviceScanActivity without asking for a result, so the glucose
        // value is read here from the shared static BaseConstant.glyValue when this activity
        // returns to the foreground. The value is not cleared here, so a later restart sends it
        // again.
        if (BaseConstant.glyValue != null && !BaseConstant.glyValue.equals("")) {
            String str = BaseConstant.glyValue;
            // The value is wrapped in single quotes inside a javascript: URL and passed to the
            // page function obtainFbg.
            String urlCompare = "javascript:obtainFbg('" + str + "')";
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(urlCompare);
                }
            });
            return;
        } else {
            return;
        }

    }

    /**
     * Sets up the WebView, the back arrow, dialog-based handling of JS alert and confirm, host
     * filtering and the loading dialog, then registers this activity as webInteractive and loads
     * Jurl.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        webView = (WebView) findViewById(R.id.face_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// true---表示支持 而默认是不支持的
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //左上角返回箭头
        im_face_back = (ImageView) findViewById(R.id.im_face_back);
        // Steps back through WebView history when there is any, otherwise closes the screen, the
        // same as onKeyDown does for the hardware back key.
        im_face_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    closeProgressDialog();
                } else {
                    finish();
                }
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                FaceActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                super.onReceivedTitle(view, title);
            }

            // 处理javascript中的confirm
            public boolean onJsConfirm(WebView view, String url,
                                       String message, final JsResult result) {
                // The dialog cannot be dismissed by back or an outside touch, so the script stays
                // blocked until one button calls confirm or cancel on the JsResult; returning true
                // tells the WebView the dialog was handled here.
                AlertDialog.Builder b = new AlertDialog.Builder(FaceActivity.this);
                b.setTitle("提示");
                b.setMessage(message);
                b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                AlertDialog dialog=b.create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return true;
            }

            // 处理javascript中的alert
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(FaceActivity.this);
                b.setTitle("提示");
                b.setMessage(message);
                b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An alert has a single button, and cancel only releases the waiting
                        // script; the page gets no confirm/cancel choice from it.
                        result.cancel();
                    }
                });

                AlertDialog dialog=b.create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return true;
            }
        };
        webView.setWebChromeClient(webChromeClient);

        // 在加载webview的时候，使用client处理加载，但是主要是控制加载进度
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只在本模块的服务器内打开，别处的网页交给浏览器，不能调用 webInteractive
                String host = Uri.parse(url).getAuthority();
                // Only URLs whose authority matches Jurl or the current faceUrl stay in this
                // WebView, where the webInteractive bridge is reachable; any other URL goes to an
                // external viewer through ACTION_VIEW.
                if (!TextUtils.equals(host, Uri.parse(Jurl).getAuthority())
                        && !TextUtils.equals(host, Uri.parse(faceUrl).getAuthority())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }

                android.webkit.WebView.HitTestResult hitTestResult = view
                        .getHitTestResult();

                // 如果hitTestResult==null解决重定向问题
                if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                    // A null hit test result means the navigation did not come from a tap, such as
                    // a redirect, so it is loaded in this WebView directly and consumed.
                    view.loadUrl(url);
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Page starts while the dialog is already shown do nothing, so a chain of
                // redirects opens a single dialog.
                if (!flag) {
                    showProgressDialog("正在加载");
                    flag = true;
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the dialog on every finished page, but flag is not reset here; only the
                // upload replies in handler_file reset it.
                closeProgressDialog();
            }
        });
        // Exposes all public @JavascriptInterface methods of this activity to page scripts under
        // the name webInteractive.
        webView.addJavascriptInterface(this, "webInteractive");
        webView.loadUrl(Jurl);

    }

    /**
     * Starts the screen with no doctorId extra, so onCreate appends whatever getStringExtra
     * returns for a missing key.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FaceActivity.class);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void jumpToHypertension() {
        // 18 is the API level where Android's Bluetooth Low Energy support starts; the blood
        // pressure result comes back through onActivityResult with request code Hypertension.
        if (Utils.getAndroidOSVersion() >= 18) {
            Intent intent = new Intent(this, BleMeasureActivity.class);
            startActivityForResult(intent, Hypertension);
        } else {
            Toast.makeText(this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public void jumpToDiabetes() {
        // Uses the same API level check, but starts the scan screen without a request code; the
        // reading is picked up in onRestart instead.
        if (Utils.getAndroidOSVersion() >= 18) {
            Intent intent = new Intent(this, DeviceScanActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public void compare(String modificationUrl) {
        // Called on the WebView's bridge thread, so the camera is started through webView.post on
        // the UI thread; the second photo is uploaded to this URL.
        tzurl = modificationUrl;
        webView.post(new Runnable() {
            @Override
            public void run() {
                openCamera(PAIZHAOSECOND);
            }
        });
    }

    @JavascriptInterface
    public void jump(String faceUrl, String picUrl, String modificationUrl, String visitCode, String personalid) {
        // Stores all page-given values before the camera starts, because onActivityResult and
        // handler_file read them after the photo returns; replacing faceUrl also changes which
        // host shouldOverrideUrlLoading keeps in the WebView.
        this.faceUrl = faceUrl;
        this.picUrl = picUrl;
        tzurl = modificationUrl;
        this.visitCode = visitCode;
        this.personalid = personalid;
        webView.post(new Runnable() {
            @Override
            public void run() {
                openCamera(PAIZHAOFIRST);
            }
        });

    }

    @JavascriptInterface
    public void jumpToSignature(String gongwei) {
        Intent intent = new Intent(context, SignActivity.class);
        // gongwei is passed through the static BaseConstant field and not as an intent extra; the
        // signature comes back under the "result" extra.
        BaseConstant.gongwei = gongwei;
        startActivityForResult(intent, SHOUXIEQIANMING);

    }

    @JavascriptInterface
    public void jumpToScanning() {
        Intent intent = new Intent();
        intent.setClass(context, CaptureActivity.class);
        // Request code 500 is what onActivityResult matches for the scan result.
        startActivityForResult(intent, 500);
    }

    /**
     * 打开相机拍照
     */
    public void openCamera(int requestCode) {
        // The camera writes the photo to a file under external storage named from the current
        // time; the same name is kept in fileName_paizhao so onActivityResult can read it back.
        Intent imageCaptureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        imageCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fileName_paizhao = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dratemex/image/";
        FaceActivity.CreateFolder(sdPath);
        // FileProvider.getUriForFile needs a provider declared with the authority package name
        // plus ".fileprovider" whose paths cover this folder; otherwise it throws
        // IllegalArgumentException.
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(FaceActivity.this,
                BaseApp.mApp.getPackageName() + ".fileprovider", new File(sdPath + fileName_paizhao)));
        startActivityForResult(imageCaptureIntent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PAIZHAOSECOND || requestCode == PAIZHAOFIRST) {
                // Only RESULT_OK is handled, so a cancelled camera, scan, signature or meter
                // screen changes nothing.
                cameraPath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath().toString();
                CreateFolder(cameraPath + "/dratemex/image/");
                // A second time-based name for the downscaled copy; it is formed the same way as
                // the camera file name and can be equal to it when both land in the same second.
                String smallPath = cameraPath + "/dratemex/image/"
                        + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA))
                        + ".jpg";
                cameraPath = cameraPath + "/dratemex/image/" + fileName_paizhao;
                File f = new File(cameraPath);
                // saveBitmapToFile returns null on any exception, and then no upload message is
                // sent.
                newSmallPath = saveBitmapToFile(f, smallPath);
                if (newSmallPath != null) {
                    // The shrunken file is reread, quality-compressed and written back under its
                    // own name before the upload is triggered.
                    saveImageToFile(context, FaceActivity.getImage(newSmallPath), newSmallPath);
                    //调用对比或上传服务
                    if (requestCode == PAIZHAOFIRST) {
                        handler.sendEmptyMessage(UPFILETOSERVICE);
                    } else {
                        handler.sendEmptyMessage(UPPARAMTOSERVICE);
                    }
                }
            } else if (requestCode == Hypertension) {
                // The meter screen returns systolic, diastolic and pulse under sys, dia and pul,
                // sent to obtainHg as one comma-joined string such as "120,80,72".
                Bundle bundle = data.getExtras();
                String str = bundle.getString("sys") + "," + bundle.getString("dia") + "," + bundle.getString("pul");
                final String urlCompare = "javascript:obtainHg('" + str + "')";
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(urlCompare);
                    }
                });

            } else if (requestCode == SHOUXIEQIANMING) {//签名结果返回
                String result = data.getExtras().getString("result");
                // onActivityResult runs on the main thread, so the WebView is called directly here
                // without post.
                webView.loadUrl("javascript:signatureGoBack('" + result + "')");
            } else if (requestCode == 500) {
                if (data != null) {
                    String result = data.getExtras().getString("result");
                    // The scanned text is sent to the patient query service, and the reply goes to
                    // the page.
                    sacnCode(result);
                } else {
                    Toast.makeText(context, "扫码失败", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    //扫码获取的结果返回给js
    private void sacnCode(String result) {
        // The scanned code is appended unencoded as the hisCardCode query parameter.
        String url = scanCode + "UserInfoController/queryPatientByHisCardCode.html?hisCardCode=" + result;
        Utils.get(context, url, new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onLoading(long count, long current, boolean isUpLoading) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result, Boolean errType, String errMsg) {
                // errType true marks success here: the reply body goes through H5Activity.escapeJs
                // before it is placed inside quotes in scanningGoTo; on false, errMsg is shown as
                // a toast.
                if (errType) {
                    if (result != null && webView != null) {
                        webView.loadUrl("javascript:scanningGoTo('" + H5Activity.escapeJs(result) + "')");
                    }
                } else {
                    Toast.makeText(FaceActivity.this.context, errMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String errMsg) {

            }

            @Override
            public void onCancelled() {

            }
        });

    }


    /**
     * 将图片保存至文件
     */
    public static String saveImageToFile(Context context, Bitmap pic, String url) {
        FileOutputStream out = null;
        String filePath = "";
        // The file keeps the last path segment of url but always goes into the dratemex/image
        // folder, so for newSmallPath it overwrites that same file.
        String filename = url.substring(url.lastIndexOf("/") + 1, url.length());
        String sdcardpath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/dratemex/image/";
        File file2 = new File(sdcardpath);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        filePath = file2 + File.separator + filename;
        File photofile = new File(filePath);
        if (!photofile.exists()) {
            try {
                photofile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            out = new FileOutputStream(filePath);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            pic.compress(Bitmap.CompressFormat.PNG, 100, out);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                out.flush();
                // The bitmap is recycled after writing and cannot be used by the caller
                // afterwards.
                if (pic != null)
                    pic.recycle();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filePath;
    }

    /**
     * 图片等比例压缩
     */
    public static Bitmap getImage(String picpath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The first decode reads only the image size and returns no pixels.
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(picpath, newOpts);
        int width = newOpts.outWidth;
        int height = newOpts.outHeight;
        // The sample factor is the shorter side divided by 100 and truncated; for 1200x1600 it is
        // 12, and the decoder may round it down to a power of two, giving about 150x200.
        int scal = Math.min(width, height);
        int be = 1;
        if (scal > 100) {
            be = (int) (scal / 100f);
        }
        newOpts.inJustDecodeBounds = false;
        newOpts.inSampleSize = be;
        // The second decode reads the pixels at that reduced size.
        bitmap = BitmapFactory.decodeFile(picpath, newOpts);
        Log.w("TAG", "size: " + bitmap.getByteCount() + " width: " + bitmap.getWidth() + " heigth:" + bitmap.getHeight());
        return FaceActivity.compressImage(bitmap);
    }

    /**
     * 质量压缩
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The start is a full-quality JPEG encode held in memory.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division means the loop runs only while the encoded data is at least 101 KB
        // (103424 bytes). The first pass re-encodes at 100, then quality drops by 10 on each
        // further pass: 90, 80 and so on.
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();  //重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);  //将压缩后的图片保存到baos中
            options -= 10;  //每次都减少10
        }
        // The bytes are decoded back into a new Bitmap, so the result carries the JPEG quality
        // loss but takes the same memory per pixel as before.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());  //将压缩后的图片保存到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);  //将ByteArrayInputStream数据生成图片
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        // Nulling the field lets the null checks in the upload and scan callbacks skip late
        // replies.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first; with no history it finishes the activity and
        // still passes the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            closeProgressDialog();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void CreateFolder(String folderPath) {
        File file = new File(folderPath);
        // mkdirs also creates any missing parent folders.
        if (!file.exists() && !file.isDirectory()) {
            file.mkdirs();
        }
    }

    //图片等比例压缩后，质量压缩
    public String saveBitmapToFile(File inputFile, String savePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;
            FileInputStream fis = new FileInputStream(inputFile);
            BitmapFactory.decodeStream(fis, null, options);
            fis.close();
            int scale = 1;
            int targetWidth = 75;
            int targetHeight = 75;
            int widthTmp = options.outWidth;
            int heightTmp = options.outHeight;
            // Doubles scale until one side divided by it falls below 75. For 3000x4000 the loop
            // stops at 64, because 3000/64 is 46, so the decoded bitmap is about 47x62.
            while (true) {
                if (widthTmp / scale / 1 < targetWidth
                        || heightTmp / scale / 1 < targetHeight) {
                    break;
                }
                scale *= 2;
            }

            BitmapFactory.Options option = new BitmapFactory.Options();
            // A fresh Options object is used, so this second decode reads pixels at the computed
            // scale.
            option.inSampleSize = scale;
            fis = new FileInputStream(inputFile);
            Bitmap bm = BitmapFactory.decodeStream(fis, null, option);
            fis.close();
            // The original camera file is overwritten with the downscaled JPEG, so the full-size
            // photo is no longer kept.
            inputFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(inputFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            File picfile = new File(savePath);
            FileOutputStream fos2 = new FileOutputStream(picfile);
            // The same bitmap is written again to savePath, which becomes newSmallPath for the
            // upload.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos2);
            Log.e("getAbsolutePath", picfile.getAbsolutePath());
            return picfile.getAbsolutePath();
        } catch (Exception e) {

            // Any failure, including an unreadable camera file, returns null, and onActivityResult
            // then skips the upload.
            return null;
        }
    }
}
