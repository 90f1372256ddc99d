/*
 * Shows a page bundled in res/raw inside a WebView, chosen by the intent's "flag" extra. 1 loads
 * about.html and 2 loads guild.html. Any other value, including a missing extra that defaults to
 * 0, loads nothing.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.dallavex.R;

public class AboutVersionActivity extends Activity {

	private WebView mWebView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv_infoview);
		int flag = getIntent().getIntExtra("flag", 0);
		Log.v("liujw", "##############flag "+flag);
		if(flag==1){
			mWebView = (WebView)findViewById(com.konsung.R.id.mWebView);
			mWebView.loadUrl("file:///android_res/raw/about.html");
		}else if(flag==2){//guild.html
			mWebView = (WebView)findViewById(com.konsung.R.id.mWebView);
			mWebView.loadUrl("file:///android_res/raw/guild.html");
		}
		
	}
}
