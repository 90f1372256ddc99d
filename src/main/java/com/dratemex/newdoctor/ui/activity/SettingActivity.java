/*
 * Settings screen with two rows, each of which opens a web page in H5Activity. initView sets the
 * title bar's back action and subscribes to clicks on the consult record and consult setting rows.
 * Each click builds an address under BaseConstant.imessageUrl with the current doctor id and
 * passes it, with a title, in the url and TITLE extras. getContentView supplies the layout, and
 * initData does nothing.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.ConfigUtil;

import io.reactivex.functions.Consumer;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mConsultRecord)
    LinearLayout mConsultRecord;
    @BindView(R.id.mConsultSetting)
    LinearLayout mConsultSetting;

    @Override
    protected void initView() {
        mTitleBarView.setTitleBar(true, true, false, "设置",
                0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        // RxView.clicks emits once per tap; the doctor id is read at tap time, so any change
        // between screen start and the tap is picked up.
        RxView.clicks(mConsultRecord).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(SettingActivity.this, H5Activity.class);
                intent.putExtra("TITLE", "咨询记录");
                intent.putExtra("url", BaseConstant.imessageUrl + "personCenter/jumpToZixunjilu.html?doctorId="+ ConfigUtil.getInstance().getDoctorId());
                startActivity(intent);
            }
        });
        // Same pattern as the row above, with a different page path and title.
        RxView.clicks(mConsultSetting).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(SettingActivity.this, H5Activity.class);
                intent.putExtra("TITLE", "咨询设置");
                intent.putExtra("url", BaseConstant.imessageUrl + "personCenter/jumpToSetConsult.html?doctorId="+ ConfigUtil.getInstance().getDoctorId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    /**
     * Nothing to load; the screen is fully set up in initView.
     */
    @Override
    protected void initData() {

    }
}
