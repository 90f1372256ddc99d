/*
 * Builds the follow-up plan page URL from the customer ID extra and the current doctor ID, then
 * lets the parent web activity take over.
 */
package com.dratemex.newdoctor.ui.activity;

import android.os.Bundle;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.util.ConfigUtil;

/**
 * 为高血压患者添加随访计划：打开添加计划的网页
 */
public class AddHBPPlanActivity extends H5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String customerMainId = getIntent().getStringExtra("customer_main_id");
        // A null customer ID extra is concatenated as the text "null". The url and title extras
        // are put on the intent before super.onCreate runs.
        getIntent().putExtra("url", BaseConstant.BaseUrl + "HbpPatient/jumpToHbpPlan.html?customerMainId="
                + customerMainId + "&doctorId=" + ConfigUtil.getInstance().getDoctorId());
        getIntent().putExtra("title", "添加计划");
        super.onCreate(savedInstanceState);
    }
}
