/*
 * Builds the hypertension follow-up page address from the doctor id plus twelve intent extras and
 * stores it as the "url" extra. It puts the item name in the "title" extra and marks the photo
 * page to close, then lets H5Activity's onCreate run.
 */
package com.dratemex.newdoctor.ui.activity;

import android.net.Uri;
import android.os.Bundle;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.util.ConfigUtil;

/**
 * 高血压随访记录：打开该患者本次随访任务的随访网页
 */
public class HypertensionFlupNoteActivity extends H5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Uri.Builder url = Uri.parse(BaseConstant.BaseUrl + "HbpPatient/jumpToHbpFlupNote.html").buildUpon()
                .appendQueryParameter("doctorId", ConfigUtil.getInstance().getDoctorId());
        // The keys are appended in this order; any absent extra is sent as an empty value, so the
        // query always holds every key even when the caller passes only some of them.
        String[] keys = {"task_id", "type", "hbpRecordId", "customer_main_id", "client_id", "plan_item_id",
                "customDetailId", "startTime", "planOrTaskId", "urlPtient", "urlDoctor", "MaxConfidence"};
        for (String key : keys) {
            String value = getIntent().getStringExtra(key);
            url.appendQueryParameter(key, value == null ? "" : value);
        }
        getIntent().putExtra("url", url.build().toString());
        getIntent().putExtra("title", getIntent().getStringExtra("suiFangItemName"));
        //拍照认证已完成，返回时关闭拍照页面
        BaseConstant.offPhoto = "1";
        super.onCreate(savedInstanceState);
    }
}
