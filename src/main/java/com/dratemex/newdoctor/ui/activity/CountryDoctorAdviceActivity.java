/*
 * Shows a screen whose layout comes from getContentView; initView sets the title bar to the
 * medication-advice heading, and initData loads nothing.
 */
package com.dratemex.newdoctor.ui.activity;

import butterknife.BindView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.TitleBarView;

public class CountryDoctorAdviceActivity extends BaseActivity {
    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleBarView.setTitleBar(true,true,false,"用药建议",0,null,null);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_country_doctor_advice;
    }
}
