package com.dratemex.newdoctor.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/** The web view of an H5Activity page (the bridge JScriptInterface is added to it). */
public class H5Pages {

    public static WebView webView(H5Activity page) {
        return find(page.getWindow().getDecorView());
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = find(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }
}
