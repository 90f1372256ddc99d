/*
 * Shows a menu of follow-up categories and opens the matching screen when a row is tapped. The
 * suifang_tag extra on the launching intent picks the mode: with "1", patient fields read from the
 * intent in inti are passed on to the note-list screens; with "2", the patient-list screens open
 * instead. The rl_chanfu and rl_xinshenger rows both open ChanFuOrXinShengErActivity with a URL
 * ending in the current doctor id. The rl_gongweisf row asks for camera and storage permissions
 * before opening FaceActivity.
 */
package com.dratemex.newdoctor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class SuiFangTypeActivity extends IBaseActivity implements View.OnClickListener {
    private RelativeLayout rl_hbp, rl_gly, rl_gongweisf, rl_chanfu, rl_xinshenger;
    private ImageButton typ_back;
    /**
     * These four fields are filled only when suifang_tag is "1"; in any other mode they stay null,
     * and only the "1" branches of onClick read them.
     */
    private String userPatientId;
    private String suifang_tag;
    private String mark;
    private String type;
    private String customer_main_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sui_fang_type);
        // Wires the click listeners and loads the intent extras before the user can tap anything,
        // since onClick reads what this sets.
        inti();
    }

    private void inti() {
        rl_hbp = (RelativeLayout) findViewById(R.id.rl_hbp);
        rl_gly = (RelativeLayout) findViewById(R.id.rl_gly);
        typ_back = (ImageButton) findViewById(R.id.typ_back);
        rl_chanfu = (RelativeLayout) findViewById(R.id.rl_chanfu);
        rl_xinshenger = (RelativeLayout) findViewById(R.id.rl_xinshenger);
        rl_gongweisf = (RelativeLayout) findViewById(R.id.rl_gongweisf);
        rl_xinshenger.setOnClickListener(this);
        rl_chanfu.setOnClickListener(this);
        typ_back.setOnClickListener(this);
        rl_hbp.setOnClickListener(this);
        rl_gly.setOnClickListener(this);
        rl_gongweisf.setOnClickListener(this);

        // Every row except back and the two web rows calls equals on this value, so the launching
        // intent must carry suifang_tag.
        suifang_tag = getIntent().getStringExtra("suifang_tag");
        if (suifang_tag.equals("1")) {
            mark = getIntent().getStringExtra("mark");
            type = getIntent().getStringExtra("type");
            userPatientId = getIntent().getStringExtra("userPatientId");
            customer_main_id = getIntent().getStringExtra("customer_main_id");
        }


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.typ_back:
                finish();
                break;
            case R.id.rl_hbp:
                if (suifang_tag.equals("1")) {
                    // In mode "1" the blood-pressure list opens only for a patient whose type is
                    // "2"; any other type shows a short toast instead.
                    if (type.equals("2")) {
                        Intent sfintent = new Intent();
                        sfintent.setClass(SuiFangTypeActivity.this, HyperFlupNoteListActivity.class);
                        sfintent.putExtra("userPatientId", userPatientId);
                        sfintent.putExtra("customer_main_id", customer_main_id);
                        // The mark extra is passed on only when it is "0", so for any other value
                        // the next screen gets no mark extra at all.
                        if ("0".equals(mark)) {
                            sfintent.putExtra("mark", "0");
                        }
                        startActivity(sfintent);
                    } else {
                        Toast.makeText(this, "暂时不能随访", Toast.LENGTH_SHORT).show();
                    }
                } else if (suifang_tag.equals("2")) {
                    Intent i = new Intent(this, HyperSuiFangPatientActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.rl_gly:
                // Unlike the rl_hbp row, this branch has no type check and passes on only
                // customer_main_id.
                if (suifang_tag.equals("1")) {
                    Intent sfintent = new Intent();
                    sfintent.setClass(SuiFangTypeActivity.this, GlyFlupNoteListActivity.class);
                    sfintent.putExtra("customer_main_id", customer_main_id);
                    startActivity(sfintent);
                } else if (suifang_tag.equals("2")) {
                    Intent i = new Intent(this, GlySuiFangPatientActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.rl_chanfu://产妇随访
                Intent cf = new Intent(this, ChanFuOrXinShengErActivity.class);
                // BaseConstant.server is applied to the base address first, and the doctor id is
                // then appended, so it becomes the value of the trailing userId= parameter.
                cf.putExtra("URL", com.dratemex.newdoctor.BaseConstant.server("http://203.0.113.10:6222/lifecycle-web/http/config/appmcwomannewborn/loadMcWomanPostPartum.action?userId=") + ConfigUtil.getInstance().getDoctorId());
                cf.putExtra("title", "产后随访");
                startActivity(cf);
                break;
            case R.id.rl_xinshenger://新生儿随访
                Intent hj = new Intent(this, ChanFuOrXinShengErActivity.class);
                // Built the same way as the rl_chanfu URL, with only the action path and the title
                // different.
                hj.putExtra("URL", com.dratemex.newdoctor.BaseConstant.server("http://203.0.113.10:6222/lifecycle-web/http/config/appmcwomannewborn/loadMcNewBorn.action?userId=") + ConfigUtil.getInstance().getDoctorId());
                hj.putExtra("title", "新生儿随访");
                startActivity(hj);
                break;
            case R.id.rl_gongweisf://共卫随访
                // Both permissions must be granted together, since the emitted Boolean is true
                // only when every requested permission is granted.
                RxPermissions rxPermissions = new RxPermissions(SuiFangTypeActivity.this);
                rxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {@Override
                        public void accept(@NonNull Boolean aBoolean) throws Exception {
                            // When either permission is denied, nothing is shown and the user
                            // stays on this menu.
                            if (aBoolean) {
                                Intent face = new Intent(SuiFangTypeActivity.this, FaceActivity.class);
                                face.putExtra("doctorId", ConfigUtil.getInstance().getDoctorId());
                                startActivity(face);
                            }
                        }
                        });

                break;
        }
    }
}
