package com.dratemex.newdoctor.ui.activity;

import android.os.Bundle;

/**
 * 产后随访、新生儿随访：打开传入的随访网页
 */
public class ChanFuOrXinShengErActivity extends H5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("url", getIntent().getStringExtra("URL"));
        super.onCreate(savedInstanceState);
    }
}
