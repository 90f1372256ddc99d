package com.dratemex.newdoctor.ui.activity;

import android.webkit.WebView;

import com.dratemex.newdoctor.ui.LoggedIn;

/** The web view of an H5Activity page (the bridge JScriptInterface is added to it). */
public class H5Pages {

    public static WebView webView(H5Activity page) {
        return LoggedIn.find(page.getWindow().getDecorView(), WebView.class);
    }
}
