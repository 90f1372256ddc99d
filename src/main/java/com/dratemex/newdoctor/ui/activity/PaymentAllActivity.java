/*
 * Opens a payment URL, given as the "url" extra, in a JavaScript-enabled WebView. It first checks
 * the URL's status on a background thread. The main-thread handler then loads the URL with the
 * "hu" bridge when the status is 200, or a local reload page with the "error" bridge otherwise.
 * That page's refresh() repeats the check. JavaScript confirm and alert prompts become
 * non-cancellable dialogs. xiang() opens H5Activity at otherJumpUrl and closes, and abort() only
 * closes.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.net.Utils;

public class PaymentAllActivity extends IBaseActivity {
	private Context context;
	/**
	 * 从前一个Activity传过来的请求
	 */
	private String url="";
	
	private WebView wv;
	
	/**
	 * 支付成功后跳转的地址
	 */
	private String otherJumpUrl="";
	
	/**
	 * Local asset page shown whenever the status check does not return 200.
	 */
	private String error_page="file:///android_asset/reload.html";
	
	/**
	 * Created on the main thread, so handleMessage runs where the WebView may be touched. The
	 * interface is added before loadUrl because an injected object only appears to scripts after
	 * the next page load. For example, a status of 404 takes the default branch.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 200:
				wv.addJavascriptInterface(new MyJavaScriptInterface(),"hu");
				wv.loadUrl(url);
				break;

			default:
				wv.addJavascriptInterface(new Jscript_Error(),"error");
				wv.loadUrl(error_page);
				break;
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_annexwebview);
		wv = (WebView) findViewById(R.id.wv);
		context=this;
		// A missing extra yields null here, replacing the empty-string defaults.
		url=getIntent().getStringExtra("url");
		otherJumpUrl=getIntent().getStringExtra("otherJumpUrl");
		init();
	}

	private void init(){
		WebSettings setting = wv.getSettings();
		setting.setJavaScriptEnabled(true);
		// 设置HTML5提供的一个本地缓存功能
		setting.setDomStorageEnabled(true);
		wv.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url){
				// Keeps followed links inside this WebView instead of opening another app.
				view.loadUrl(url);//重新加载	
				return true;
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon){
				super.onPageStarted(view, url, favicon);
			}
			@Override
			public void onPageFinished(WebView view, String url){
				super.onPageFinished(view, url);
			}
			
		});
		
		wv.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onReceivedTitle(WebView view, String title){
				super.onReceivedTitle(view,title);
			}
			
			// Returning true means the app owns the prompt. The script stays blocked until
			// result.confirm or result.cancel is called, which is why the dialog cannot be
			// dismissed except through one of its two buttons.
			@Override
			public boolean onJsConfirm(WebView view, String url, String message,
                    final JsResult result){
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("提示");
				builder.setMessage(message);
				
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				});	
				
				builder.setNegativeButton("取消",new DialogInterface.OnClickListener(){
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
			
			 // The alert has one button, and its cancel call releases the waiting script; the
			 // dialog cannot be dismissed any other way.
			 @Override
		        public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result){
		         	AlertDialog.Builder builder = new AlertDialog.Builder(context); 
		         	builder.setTitle("提示").setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
						
						@Override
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
		
		//检查支付系统当前状态
		new Thread(new Runnable() {
			@Override
			public void run() {
				android.os.Message m = new Message();
				m.what=Utils.getRespStatus(url);
				handler.sendMessage(m);
			}
		}).start();
	}
	
	/**
	 * Bridge exposed as "hu" only after a 200 status; its methods are called from page scripts on
	 * a WebView background thread.
	 */
	class MyJavaScriptInterface {
		
		@android.webkit.JavascriptInterface
		public void xiang() {
			Log.i("js", "success");
			Intent intent=new Intent();
			intent.setClass(PaymentAllActivity.this, H5Activity.class);
			intent.putExtra("url", otherJumpUrl);
			intent.putExtra("hideTitle", "");
			startActivity(intent);
			finish();
		}
		
		@android.webkit.JavascriptInterface
		public void abort(){
			Log.i("js", "success");
			finish();
		}
	}
	
	/**
	 * 重新加载
	 *
	 */
	class Jscript_Error{
		@android.webkit.JavascriptInterface
		public void refresh() {
			new Thread(new Runnable() {
				@Override
				public void run() {
					android.os.Message m = new Message();
					m.what=Utils.getRespStatus(url);
					handler.sendMessage(m);
				}
			}).start();
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only when the WebView has history. On the first prefix the screen
        // finishes, and the code still falls through to goBack. On the other two prefixes the key
        // is consumed, and elsewhere the WebView goes back one page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) {
            Log.i("KEYCODE_BACK", wv.getOriginalUrl());
            if(wv.getOriginalUrl().startsWith("https://wappaygw.alipay.com/service/rest.htm?")){
            	finish();
            }
            if(wv.getOriginalUrl().startsWith("https://mclient.alipay.com/h5/cashierPay.htm?")){
            	return true;
            }
            if(wv.getOriginalUrl().startsWith("https://wapcashier.alipay.com/cashier/asyn_payment_result.htm?")){
            	return true;
            }
            wv.goBack(); // goBack()表示返回WebView的上一页面   
            return true;   
        } 
        return super.onKeyDown(keyCode, event);
    }
	
}
