/*
 * Shows a QR code for the address passed in the intent's url extra. initView sets a title bar
 * whose back action closes the screen, initData encodes the address into a bitmap shown in
 * mErweimaIV, and getContentView supplies the layout.
 */
package com.dratemex.newdoctor.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * Description:app下载二维码页面
 */
public class SeeErweimaActivity extends BaseActivity {

    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mErweimaIV)
    ImageView mErweimaIV;

    @Override
    protected void initView() {
        mTitleBarView.setTitleBar(true, true, false,
                "扫描二维码下载", 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // CodeUtils draws the code as a 400 by 400 pixel bitmap; the null argument means no logo
        // bitmap is drawn on it.
        Bitmap mBitmap= CodeUtils.createImage(url,400,400,null);

        mErweimaIV.setImageBitmap(mBitmap);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_see_erweima;
    }


}
