/*
 * Builds the diabetes follow-up page address from the doctor id, the task id of the passed patient
 * and four optional intent extras. It stores that address as the "url" extra, marks the photo page
 * to close, and only then lets H5Activity's onCreate run.
 */
package com.dratemex.newdoctor.ui.activity;

import android.net.Uri;
import android.os.Bundle;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.model.GLYSuiFangPatient;
import com.dratemex.newdoctor.util.ConfigUtil;

/**
 * 糖尿病随访记录：打开该患者本次随访任务的随访网页
 */
public class GlycuresisNoteActivity extends H5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getTaskid is called on the extra directly, so this page must be started with a
        // "gly_info" patient in its intent.
        GLYSuiFangPatient glyInfo = (GLYSuiFangPatient) getIntent().getSerializableExtra("gly_info");
        Uri.Builder url = Uri.parse(BaseConstant.BaseUrl + "Gly/jumpToTnbFlupNote.action").buildUpon()
                .appendQueryParameter("doctorId", ConfigUtil.getInstance().getDoctorId())
                .appendQueryParameter("taskId", glyInfo.getTaskid());
        String[] keys = {"gly_tag", "urlPtient", "urlDoctor", "MaxConfidence"};
        for (String key : keys) {
            String value = getIntent().getStringExtra(key);
            // A missing extra is sent as an empty value, e.g. with no MaxConfidence extra the
            // query still carries "MaxConfidence=", so the page always receives all four keys.
            url.appendQueryParameter(key, value == null ? "" : value);
        }
        getIntent().putExtra("url", url.build().toString());
        //拍照认证已完成，返回时关闭拍照页面
        BaseConstant.offPhoto = "1";
        super.onCreate(savedInstanceState);
    }
}
