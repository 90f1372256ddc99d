/*
 * Opens a recharge payment page in a WebView after checking the target address from the launching
 * intent. onCreate enables JavaScript and DOM storage, keeps link clicks in the same view and
 * shows page alerts and confirms as native dialogs. A background thread then asks
 * Utils.getRespStatus for the address's status and posts it to handler. On 200 the handler exposes
 * PayJavaScriptInterface as hu and loads the address. Otherwise it exposes Jscript_Error as error
 * and loads the local reload page, whose refresh call repeats the same check.
 */
package com.dratemex.newdoctor.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.net.Utils;

//充值支付页面
public class RechargePayActivity extends IBaseActivity {

    private WebView wv_rechargepay;
    private String url;
    /**
     * Local asset page loaded in place of url whenever the status check returns anything other
     * than 200.
     */
    private String error_page = "file:///android_asset/reload.html";

    /**
     * Created without a looper argument while the activity is constructed, so it is bound to the
     * main thread; handleMessage can therefore touch the WebView even though the status checks run
     * on worker threads.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int responseCode = msg.what;
            if (responseCode == 200) {
                // The interface is added before loadUrl because WebView only makes injected
                // objects visible to JavaScript from the next page load on.
                wv_rechargepay.addJavascriptInterface(new PayJavaScriptInterface(), "hu");
                wv_rechargepay.loadUrl(url);
            } else {
                wv_rechargepay.addJavascriptInterface(new Jscript_Error(), "error");
                wv_rechargepay.loadUrl(error_page);
            }
        }

    };

    /**
     * Exposed to the payment page as hu; either method closes the activity, so the page decides
     * when the payment flow ends.
     */
    class PayJavaScriptInterface {
        @JavascriptInterface
        public void xiang() {
            finish();
        }

        @JavascriptInterface
        public void abort() {
            Log.i("js", "success");
            finish();
        }

    }

    /**
     * Exposed to the reload page as error; refresh reruns the status check, so a later 200
     * replaces the reload page with the real address.
     */
    class Jscript_Error {
        @JavascriptInterface
        public void refresh() {
            // The check blocks, so it runs on its own thread and hands only the status value back
            // through handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = Utils.getRespStatus(url);
                    handler.sendMessage(msg);
                }
            }).start();
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_pay);

        wv_rechargepay = findViewById(R.id.wv_rechargepay);
        url = getIntent().getStringExtra("url");

        WebSettings settings = wv_rechargepay.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Every link is loaded inside this same WebView instead of being handed to another app.
        wv_rechargepay.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        wv_rechargepay.setWebChromeClient(new WebChromeClient() {

            // Returning true tells the WebView the alert is handled here; the page's script waits
            // until the dialog's button settles result.
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        RechargePayActivity.this);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                AlertDialog dialog = builder.create();
                // Back presses and outside taps are disabled, so the dialog can only close through
                // its button, which settles result.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return true;
            }

            // The positive button maps to result.confirm and the negative one to result.cancel, so
            // the page's confirm call returns true or false to match.
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        RechargePayActivity.this);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return true;
            }

        });
        //判断url是否有效
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This is the first status check; handler uses the same status value to choose
                // between url and the reload page.
                Message msg = new Message();
                msg.what = Utils.getRespStatus(url);
                handler.sendMessage(msg);
            }
        }).start();
    }
}
