/*
 * Shows the step-count web page for the patient id passed in the intent, inside a WebView with
 * JavaScript and DOM storage enabled. The hardware back key steps back through the page history
 * first, while the on-screen back button closes the screen at once.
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

public class StepActivity extends Activity {
    private WebView wv;
    private String url;
    String USER_PATIENT_ID;
    ImageButton ib_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step);
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        ib_back.setOnClickListener(new back());
        // If the intent has no such extra this is null, and string concatenation then writes the
        // text "null" into the userId query value.
        USER_PATIENT_ID = getIntent().getStringExtra("USER_PATIENT_ID");
        // The address is BaseConstant.BaseUrl followed by the page path and the userId query.
        url = BaseConstant.BaseUrl + "healthType/goToStepNumPage.html?userId=" + USER_PATIENT_ID;
        wv = (WebView) findViewById(R.id.wv);
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        wv.loadUrl(url);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                view.loadUrl(url);
                // Links that are clicked are loaded again in this same WebView, so they do not
                // open in another app.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes one page back and the event is used up; only on
        // the first page does the key reach the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) {
            wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the activity at once, whatever web history there is.
     */
    public class back implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            StepActivity.this.finish();

        }

    }
}
