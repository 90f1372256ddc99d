/*
 * Shows one lab report. It reads either a FormListModel or a HisLisReq from the launching intent
 * and requests the report detail from the server by key number and hospital code. It then fills
 * the header text views and renders the returned HTML in a WebView. Wherever the two sources are
 * consulted, FormListModel takes precedence over HisLisReq. The share button builds a link from
 * the same key and hospital code and passes it to the doctor-group share helper.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.FormListModel;
import com.dratemex.newdoctor.model.HisLisReq;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class FormActivity extends IBaseActivity {
    private WebView webView;
    private TextView form_name,form_no,form_age,form_gender,form_department,
            form_sampletype,form_doctor,form_surveyor,form_auditor;
    private TextView tv_title,tv_share;
    private ImageButton ib_back;
    /**
     * Report list entry from the intent extras. When non-null, it supplies the key number and
     * hospital code ahead of hisLisReq.
     */
    private FormListModel formListModel=null;
    private Context context;
    /**
     * Alternative report source, read with getSerializable and consulted only when formListModel
     * is null.
     */
    private HisLisReq hisLisReq=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        formListModel= (FormListModel) getIntent().getExtras().get("FormListModel");
        hisLisReq= (HisLisReq) getIntent().getExtras().getSerializable("hisLisReq");
        setContentView(R.layout.activity_form);

        webView= (WebView) findViewById(R.id.form_webview);
        form_name= (TextView) findViewById(R.id.form_name);
        form_no= (TextView) findViewById(R.id.form_no);
        form_age= (TextView) findViewById(R.id.form_age);
        form_gender= (TextView) findViewById(R.id.form_gender);
        form_department= (TextView) findViewById(R.id.form_department);
        form_sampletype= (TextView) findViewById(R.id.form_sampletype);
        form_doctor= (TextView) findViewById(R.id.form_doctor);
        form_surveyor= (TextView) findViewById(R.id.form_surveyor);
        form_auditor= (TextView) findViewById(R.id.form_auditor);

        tv_title= (TextView) findViewById(R.id.tv_title);
        tv_title.setText("检验报告");
        ib_back= (ImageButton) findViewById(R.id.ib_back);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only one request is sent: formListModel's key number if it is present, otherwise the HIS
        // report id. With neither, no request is made and the views keep their layout contents.
        if (formListModel!=null){
            getCheckUpInfoBySoap(formListModel.getKeyNo());
        }else if (hisLisReq!=null){
            getCheckUpInfoBySoap(hisLisReq.getHisReportId());
        }

        //分享
        tv_share= (TextView) findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享报告
                String title = (String) tv_title.getText();
                // Falls back to the anonymous label when ConfigUtil holds no doctor info.
                String doctorName="匿名";
                if (ConfigUtil.getInstance().getDoctorInfo()!=null)
                    doctorName= ConfigUtil.getInstance().getDoctorInfo().getDocName();
                String param="";
                if (formListModel!=null){
                    param=formListModel.getKeyNo();
                }
                else if (hisLisReq!=null){
                    param=hisLisReq.getHisReportId();
                }
                // The link parameter is the key and the hospital code joined by a comma. For
                // example, key A1 and hospital H2 give lisreortparams=A1,H2. The hospital code is
                // chosen from the same source as the key.
                String shareUrl= BaseConstant.BaseUrl+"jumpLisReport.html?lisreortparams="+param+","+(formListModel!=null?formListModel.getHospitalCode():hisLisReq.getHospitalCode());;
                Utils.shareToDoctorGroups(context,title,doctorName,shareUrl);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a GET url from the given key plus the hospital code of whichever source object is
     * set, then fills the views from the JSON reply. Callers pass the key taken from that same
     * source, so key and hospital code stay paired.
     */
    private void getCheckUpInfoBySoap(String keyNo){
        String strUrl=BaseConstant.BaseUrl+"getLisReprotDetailByKeyNo.html?";
        strUrl+="keyNo="+keyNo;
        strUrl+="&hospitalCode="+(formListModel!=null?formListModel.getHospitalCode():hisLisReq.getHospitalCode());
        Utils.get(this, strUrl, new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result, Boolean code, String errorMessage) {
                // An empty body, the literal text null, or a null result is ignored, and the views
                // stay as they were.
                if (!"".equals(result) && !"null".equals(result) && result != null) {
                    JSONObject resultObject = null;
                    try {
                        resultObject = new JSONObject(result);
                        // getString throws when a key is absent, so a missing report stops all
                        // filling. A field missing further down leaves the views above it already
                        // filled.
                        String report=resultObject.getString("report");

                        // With a null base URL, the HTML string is loaded as standalone data,
                        // declared as UTF-8 text/html.
                        webView.loadDataWithBaseURL(null,report,"text/html", "utf-8",null);
                        form_name.setText(resultObject.getString("xm"));
                        form_no.setText(resultObject.getString("keyNo"));
                        form_age.setText(resultObject.getString("nl"));
                        form_gender.setText(resultObject.getString("xb"));
                        form_department.setText(resultObject.getString("ksmc"));
                        form_sampletype.setText(resultObject.getString("lx"));
                        form_doctor.setText(resultObject.getString("ysxm"));
                        form_surveyor.setText(resultObject.getString("czy"));
                        form_auditor.setText(resultObject.getString("checker"));

                    } catch (JSONException e) {
                        // A parse failure is only printed to the log; the user sees no message.
                        e.printStackTrace();
                    }
                }
            }

            // Network failures are not reported, and the screen stays unfilled.
            @Override
            public void onFailure(HttpException error, String msg) {

            }

            @Override
            public void onLoading(long count, long current, boolean isUploading) {

            }

            @Override
            public void onCancelled() {

            }
        });
    }



}
