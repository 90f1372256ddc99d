/*
 * Shows a patient's blood-pressure trend page in a WebView. Its URL is built from
 * BaseConstant.BaseUrl, the USER_PATIENT_ID intent extra and type=2. JavaScript and DOM storage
 * are enabled, and links open inside the same WebView. The back key steps back through the WebView
 * history before leaving, while the top back button closes the screen at once.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;

/**
 * 血压趋势图
 */
public class BloodPicActivity extends Activity {
	private WebView wv;
	private String url;
	String USER_PATIENT_ID;
	ImageButton ib_back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blood_pic);
		ib_back = (ImageButton) findViewById(R.id.ib_back);
		ib_back.setOnClickListener(new back());
		USER_PATIENT_ID = getIntent().getStringExtra("USER_PATIENT_ID");
		url=BaseConstant.BaseUrl+"bloodPressureInfo/jumpToZiCeBloodHomePage.html?userPatientId="+USER_PATIENT_ID+"&type=2";
		wv = (WebView) findViewById(R.id.wv);
		WebSettings ws = wv.getSettings();// 获取WebView视图的类
		ws.setJavaScriptEnabled(true);// 设置允许js脚本运行
		ws.setDomStorageEnabled(true);
		wv.loadUrl(url);// 加载URL
		// 可以让webview处理网页的请求，而不是跳用系统默认的浏览器处理
		wv.setWebViewClient(new WebViewClient() {
			// 复写shouldOverrideUrlLoading()方法，使得打开网页时不调用系统浏览器， 而是在本WebView中显示
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loads the clicked link in this same WebView rather than handing it to an outside
				// browser.
				view.loadUrl(url);
				return super.shouldOverrideUrlLoading(view, url);
			}
		});

	}
	

	//点击返回
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// The key is consumed only while WebView history exists; on the first page it
				// falls through to the default handling, which closes the activity.
				if (wv.canGoBack()) { // 设置WebView可以返回线面
					wv.goBack(); // /返回上一页面
					return true;
				}
				break;
			}
			return super.onKeyDown(keyCode, event);
		}
		/**
		 * Closes the activity at once, whatever the WebView history holds.
		 */
		public class back implements View.OnClickListener{
			@Override
			public void onClick(View v) {
				BloodPicActivity.this.finish();
			}  
		} 

}
