/*
 * Activity that returns its layout resource from getContentView and leaves both the initData and
 * initView hooks empty.
 */
package com.dratemex.newdoctor.ui.activity;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseActivity;

public class GlySuiFangPatientActivity extends BaseActivity {


    @Override
    protected int getContentView() {
        return R.layout.activity_gly_suifang_patient;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
