// Replaces AgentWeb (com.just.agentweb, not served here): puts a real WebView (JavaScript and DOM storage on) into
// a parent view, with a progress bar along its top while a page loads, the page's own WebViewClient and
// WebChromeClient behind AgentWeb's, JavaScript objects injected, an error view over it after a main-frame load
// error (a tap hides it and reloads), back navigation, and the WebView's pause/resume/destroy.
package com.just.agentweb;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {
    public enum SecurityType { STRICT_CHECK }

    private final Builder mB;
    private final WebView mWebView;
    private final FrameLayout mFrame;
    private ProgressBar mIndicator;
    private View mErrorView;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    private AgentWeb(Builder b) {
        mB = b;
        mFrame = new FrameLayout(b.mActivity);
        mWebView = new WebView(b.mActivity);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (b.mIndicator) {
            mIndicator = new ProgressBar(b.mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            mIndicator.setVisibility(View.GONE);
            int h = (int) (3 * b.mActivity.getResources().getDisplayMetrics().density);
            mFrame.addView(mIndicator, new FrameLayout.LayoutParams(-1, h));
        }
        // Android below 4.2 lets pages reach any method of an injected object: strict mode injects nothing there
        if (b.mSecurityType != SecurityType.STRICT_CHECK || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            for (Map.Entry<String, Object> e : b.mJsObjects.entrySet()) mWebView.addJavascriptInterface(e.getValue(), e.getKey());
        }
        mWebView.setWebViewClient(new DefaultWebClient(b.mActivity, b.mWebViewClient, b.mOpenOtherPageWays,
                b.mInterceptUnknownUrl, this));
        mWebView.setWebChromeClient(new ChromeClient(b.mWebChromeClient == null ? new WebChromeClient() : b.mWebChromeClient));
        b.mParent.addView(mFrame, b.mLayoutParams);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** Goes back one page; false when there is none to go back to. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    void showErrorView() {
        if (mB.mErrorLayout == 0) return;
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mB.mActivity).inflate(mB.mErrorLayout, mFrame, false);
            mFrame.addView(mErrorView);
            View tap = mB.mErrorClickId == -1 ? mErrorView : mErrorView.findViewById(mB.mErrorClickId);
            tap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mErrorView.setVisibility(View.GONE);
                    mWebView.reload();
                }
            });
        }
        mErrorView.setVisibility(View.VISIBLE);
    }

    public class WebCreator {
        public WebView getWebView() {
            return mWebView;
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            // Only this WebView is paused here; AgentWeb's own life cycle also calls pauseTimers,
            // which pauses JavaScript timers for every WebView in the process, and onResume calls
            // resumeTimers.
            mWebView.onPause();
        }

        public void onResume() {
            mWebView.onResume();
        }

        public void onDestroy() {
            mWebView.stopLoading();
            if (mFrame.getParent() != null) ((ViewGroup) mFrame.getParent()).removeView(mFrame);
            mWebView.destroy();
        }
    }

    /** Moves the progress bar, then passes each event on to the page's own chrome client. */
    private class ChromeClient extends WebChromeClient {
        /**
         * Only the five overridden events reach this client; others such as onJsPrompt or
         * onShowCustomView get WebChromeClient's defaults, whereas AgentWeb passes every callback
         * on to the chrome client the app sets.
         */
        private final WebChromeClient mDelegate;

        ChromeClient(WebChromeClient delegate) {
            mDelegate = delegate;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mIndicator != null) {
                mIndicator.setProgress(newProgress);
                mIndicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
            mDelegate.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            mDelegate.onReceivedTitle(view, title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return mDelegate.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return mDelegate.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
            return mDelegate.onShowFileChooser(webView, filePathCallback, params);
        }
    }

    public static class Builder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mIndicator, mInterceptUnknownUrl;
        private final Map<String, Object> mJsObjects = new LinkedHashMap<>();
        private WebChromeClient mWebChromeClient;
        private WebViewClient mWebViewClient;
        private int mErrorLayout, mErrorClickId = -1;
        private SecurityType mSecurityType;
        private DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            mParent = parent;
            mLayoutParams = lp;
            return this;
        }

        public Builder useDefaultIndicator() {
            mIndicator = true;
            return this;
        }

        public Builder addJavascriptInterface(String name, Object o) {
            mJsObjects.put(name, o);
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            mWebChromeClient = client;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            mWebViewClient = client;
            return this;
        }

        /** layout shown after a load error; clickViewId is the view in it that reloads, -1 for the whole layout */
        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            mErrorLayout = layoutRes;
            mErrorClickId = clickViewId;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            mSecurityType = type;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            mOpenOtherPageWays = ways;
            return this;
        }

        /** links that no installed app takes are dropped instead of loaded */
        public Builder interceptUnkownUrl() {
            mInterceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
