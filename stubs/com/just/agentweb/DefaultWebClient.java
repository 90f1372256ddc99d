// Replaces AgentWeb's DefaultWebClient (not served here): the WebViewClient an AgentWeb puts on its WebView. It
// passes each event on to the page's own client; a link to another app (not http, https, file, about, data,
// javascript) opens that app the chosen way, or is dropped when no app takes it and unknown links are to be
// intercepted; a main-frame load error shows the error view.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;
import java.util.Arrays;

public class DefaultWebClient extends WebViewClient {
    /**
     * Only ASK exists here, unlike AgentWeb's enum, which also has DERECT and DISALLOW. A non-null
     * way therefore always asks first, and an app is opened straight away only when ways is null.
     */
    public enum OpenOtherPageWays { ASK }

    private final Activity mActivity;
    private final WebViewClient mDelegate;
    private final OpenOtherPageWays mWays;
    private final boolean mInterceptUnknownUrl;
    private final AgentWeb mAgentWeb;

    DefaultWebClient(Activity activity, WebViewClient delegate, OpenOtherPageWays ways, boolean interceptUnknownUrl,
                     AgentWeb agentWeb) {
        mActivity = activity;
        mDelegate = delegate == null ? new WebViewClient() : delegate;
        mWays = ways;
        mInterceptUnknownUrl = interceptUnknownUrl;
        mAgentWeb = agentWeb;
    }

    /** true when the url is another app's and has been dealt with here */
    private boolean openOtherApp(String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || Arrays.asList("http", "https", "file", "about", "data", "javascript").contains(scheme.toLowerCase())) {
            return false;
        }
        final Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return mInterceptUnknownUrl;
        }
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            return mInterceptUnknownUrl;
        }
        if (mWays == OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage("是否离开当前页面，打开其他应用？")
                    .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mActivity.startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            mActivity.startActivity(intent);
        }
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return openOtherApp(url) || mDelegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return openOtherApp(request.getUrl().toString()) || mDelegate.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return mDelegate.shouldInterceptRequest(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mDelegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        mDelegate.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mDelegate.onReceivedError(view, errorCode, description, failingUrl);
        mAgentWeb.showErrorView();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        mDelegate.onReceivedError(view, request, error);
        if (request.isForMainFrame()) mAgentWeb.showErrorView();
    }
}
