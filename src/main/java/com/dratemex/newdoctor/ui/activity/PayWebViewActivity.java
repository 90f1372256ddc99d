/*
 * Renders an HTML payment page, passed in as the "html" extra, inside a JavaScript-enabled
 * WebView. The page signals the outcome through the bridge object "hu". xiang() closes both this
 * screen and the activity held in TestPaymentDetailActivity.intance, while abort() closes only
 * this one. The back key walks the WebView history, except on certain gateway pages, where it
 * closes the screen or is swallowed.
 */
package com.dratemex.newdoctor.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.IBaseActivity;

/**
 *支付界面
 */
@ContentView(R.layout.activity_annexwebview)
public class PayWebViewActivity extends IBaseActivity {
	/**
	 * Filled in by ViewUtils.inject in onCreate, which is why init runs only after injection.
	 */
	@ViewInject(R.id.wv)
	private WebView wv;
	/**
	 * 从前一个Activity传过来的html
	 */
	private String html;
	
	private Context context;
	private HttpUtils http = new HttpUtils(5000); // 异步后台请求数据
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this); // 自动加载注解
		this.context = this;
		html=getIntent().getStringExtra("html");
		init();
	}
    
    @SuppressLint("JavascriptInterface")
	private void init(){
    	wv.getSettings().setJavaScriptEnabled(true);
    	wv.addJavascriptInterface(new MyJavaScriptInterface(),"hu");
		wv.requestFocusFromTouch();
		// The HTML string is rendered directly rather than fetched from a URL.
		wv.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		
		wv.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
    }
    class MyJavaScriptInterface {
		@JavascriptInterface
		public void xiang() {
			Log.i("js", "success");
			TestPaymentDetailActivity.intance.finish();
			finish();
		}
		@JavascriptInterface
		public void abort(){
			Log.i("js", "success");
			finish();
		}
	}
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Back is intercepted only when the WebView has history; otherwise the default handling
        // runs. On the first prefix the screen finishes, and the code then falls through to
        // goBack. The next two prefixes consume the key without navigating.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) {  
            Log.i("KEYCODE_BACK", wv.getOriginalUrl());
            if(wv.getOriginalUrl().startsWith("http://wappaygw.alipay.com/service/rest.htm?")){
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
