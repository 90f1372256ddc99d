/*
 * Opens an article web page from the URL extra and adds a share action to the title bar, which
 * shares the title, URL and content.
 */
package com.dratemex.newdoctor.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.dratemex.newdoctor.entity.ShareEntity;
import com.dratemex.newdoctor.ui.dialog.ShareDialog;

/**
 * 医生文章：打开文章网页，标题栏右侧可分享
 */
public class ArticleActivity extends H5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final String url = getIntent().getStringExtra("URL");
        final String title = getIntent().getStringExtra("title");
        final String content = getIntent().getStringExtra("content");
        // Copies the "URL" extra into the "url" key before super.onCreate runs.
        getIntent().putExtra("url", url);
        super.onCreate(savedInstanceState);
        // The listener captures the values read above, so what it shares is fixed when the page
        // opens.
        mTitleBarView.setRightTV("分享", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareDialog(ArticleActivity.this, new ShareEntity(title, url, "", content))
                        .show(getSupportFragmentManager());
            }
        });
    }
}
