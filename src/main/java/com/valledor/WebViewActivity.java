/*
 * Shows the page named by the url extra under a title bar showing the TITLE extra; a missing extra
 * becomes an empty string. The WebView runs JavaScript with DOM storage, exposes JScriptInterface
 * to the page as android, and feeds a progress bar until the page finishes. The page closes from
 * the title bar's listener or from a pull-down on the inherited slideFinishLayout, and the back
 * key first walks back through the web history.
 */
package com.valledor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.webview.JScriptInterface;
import com.valledor.weghit.SlideFinishLayout;

/**
 * 检查申请页面：显示传入的网页（url、TITLE），下拉或返回关闭
 */
public class WebViewActivity extends BaseWebActivity {
    private TitleBarView mTitleBarView;
    private ProgressBar progressBar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through BaseWebActivity, which inflates the layout into slideFinishLayout. It has
        // to come after super.onCreate and before initView looks the views up.
        setContentView(R.layout.activity_valledor_web);
        initView();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    protected void initView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.valledor_title_bar);
        progressBar = (ProgressBar) findViewById(R.id.valledor_progress);
        webView = (WebView) findViewById(R.id.valledor_web);
        String title = getIntent().getStringExtra("TITLE") == null ? "" : getIntent().getStringExtra("TITLE");
        String url = getIntent().getStringExtra("url") == null ? "" : getIntent().getStringExtra("url");
        mTitleBarView.setTitleBar(true, true, false, title, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Page scripts reach JScriptInterface through the global object android; on API 17 and
        // later, only its @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(new JScriptInterface(this, this), "android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which is the default maximum of a ProgressBar.
                progressBar.setProgress(newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Nothing makes the bar visible again, so it stays hidden for pages opened later
                // in this WebView.
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
        slideFinishLayout.setOnFinishScroll(new SlideFinishLayout.OnFinishScroll() {
            @Override
            public void complete() {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web history while there is some; otherwise the default handling
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
