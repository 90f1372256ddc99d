/*
 * Builds and submits a patient-side lab test request form. onCreate takes the selected inspection
 * items and a PictureConsult from the launching intent. It fills the patient header and the
 * running total, and binds the items to TestFormAdapter. Adapter row clicks either open a sample
 * picker (request code 11) or delete an item and recompute the total. Long-pressing the diagnosis
 * field opens a diagnosis search (request code RESULT). Saving validates the form, posts a
 * HisLisReq as JSON, then posts again with the returned id before setting the result and
 * finishing, with one progress dialog shared across both requests.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.HisDiagnosis;
import com.dratemex.newdoctor.model.HisLisReq;
import com.dratemex.newdoctor.model.HisLisReqItem;
import com.dratemex.newdoctor.model.InspectionItems;
import com.dratemex.newdoctor.model.LisReqSample;
import com.dratemex.newdoctor.model.PictureConsult;
import com.dratemex.newdoctor.model.interfaces.OnAdapterClickInterface;
import com.dratemex.newdoctor.ui.adapter.TestFormAdapter;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;
import com.dratemex.newdoctor.view.CustomProgressDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检验申请单 患者版
 *
 */
public class TestFormActivity_newForUser extends IBaseActivity implements
        OnAdapterClickInterface, View.OnClickListener, View.OnLongClickListener {


    private Context context;
    private TestFormAdapter testFormAdapter;

    private EditText et_beizhu;
    private Button bt_back;
    private ListView listview;

    /**
     * Created lazily by whichever request's onStart runs first and reused by the second request,
     * so it stays visible across the two chained posts until one of them dismisses it.
     */
    private CustomProgressDialog progressDialog;

    /**
     * 姓名 性别 年龄 总金额
     */
    private TextView tv_name, tv_sex, tv_age, tv_sum;

    /**
     * Hidden in getPatientInfo when the sex is "男"; et_yunqi is still read and sent as the
     * pregnancy field whether or not this row is visible.
     */
    private LinearLayout ll_yunqi;

    private EditText et_zhenduan, et_yunqi;
    private Button bt_save;
    /**
     * 已选检验项目信息
     */
    private List<InspectionItems> inspectionItems_isChecked = new ArrayList<InspectionItems>();

    /**
     * 患者信息
     */
    private String patientId;
    /**
     * Read from the launching intent and dereferenced without a null check in getPatientInfo and
     * createHisLisReq, so the caller must supply it.
     */
    private PictureConsult pictureConsult;
    /**
     * 诊断检索页面的请求码
     */
    private static final int RESULT = 12;
    /**
     * 从诊断列表中选择后传入的诊断
     */
    private HisDiagnosis diagnosis;

    /**
     * First holds the launching intent, then is overwritten by the diagnosis-search intent in
     * onLongClick; createHisLisReq calls getIntent() directly, so that overwrite does not affect
     * the extras it reads.
     */
    private Intent intent;

    private ImageButton ib_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testform_new);
        context = this;
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_age = (TextView) findViewById(R.id.tv_age);
        tv_sum = (TextView) findViewById(R.id.tv_sum);
        et_zhenduan = (EditText) findViewById(R.id.et_zhenduan);
        et_beizhu = (EditText) findViewById(R.id.et_beizhu);
        ll_yunqi = (LinearLayout) findViewById(R.id.ll_yunqi);
        et_yunqi = (EditText) findViewById(R.id.et_yunqi);
        listview = (ListView) findViewById(R.id.listview);
        bt_back = (Button) findViewById(R.id.bt_back);
        bt_save = (Button) findViewById(R.id.bt_save);

        bt_back.setOnClickListener(this);
        bt_save.setOnClickListener(this);
        et_zhenduan.setOnLongClickListener(this);
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        ib_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        intent = getIntent();
        // Replaces the empty default list with the caller's list; size(), get() and remove() are
        // later called on it, so the extra must be present.
        inspectionItems_isChecked = (List<InspectionItems>) intent
                .getSerializableExtra("inspectionItems_isChecked");
        // Must run after the list is assigned, because it totals the items and hands this same
        // list instance to the adapter; later in-place edits are what the adapter then displays.
        getPatientInfo();
    }

    /**
     * 获取患者信息
     */
    private void getPatientInfo() {
        patientId = getIntent().getStringExtra("patientId");
        pictureConsult = (PictureConsult)
                getIntent().getSerializableExtra("pictureConsult");

        tv_name.setText(pictureConsult.getUserName());
        tv_sex.setText(pictureConsult.getSex());
        // Age is derived from the birth value and suffixed with "岁"; createHisLisReq recomputes it
        // the same way without the suffix.
        tv_age.setText(Utils.getAgeByBirthday(pictureConsult.getBirth()) + "岁");
        tv_sum.setText(getAllCost() + "元");

        // Only an exact match on "男" hides the pregnancy row; any other or null sex leaves it
        // shown.
        if ("男".equals(pictureConsult.getSex())) {
            ll_yunqi.setVisibility(View.GONE);
        }
        testFormAdapter = new TestFormAdapter(this, inspectionItems_isChecked, this);
        listview.setAdapter(testFormAdapter);
        // Sizes the list view to its current rows; the delete branch repeats this so the height
        // follows the item count.
        Utils.setListViewHeightBasedOnChildren(listview);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the diagnosis search result; the chosen name is put in the text field, and
        // createHisLisReq later compares the field text against this name to decide whether the
        // diagnosis id is sent.
        if (requestCode == RESULT && resultCode == RESULT_OK) {
            diagnosis = (HisDiagnosis) data.getExtras().getSerializable(
                    "HisDiagnosis");
            et_zhenduan.setText(diagnosis == null ? "" : diagnosis
                    .getDiagnosisName());

        }
        // 11 is the request code used when opening the sample picker from a row click.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            LisReqSample item = (LisReqSample) bundle.getSerializable("simple");
            int position = bundle.getInt("position");
            // A position of -1 or a missing sample leaves the list untouched.
            if (position != -1 && item != null) {
                // Writes into the shared list item, so both the adapter display and the sample
                // check in createHisLisReq see the new name.
                inspectionItems_isChecked.get(position).setReqSampleName(
                        item.getReqSampleName());
                testFormAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adapter checkbox callback; this form has nothing to do on it.
     */
    @Override
    public void onClick(int position, boolean isChecked) {

    }

    @Override
    public void onClick(int position, int id, boolean isCompare) {
        switch (id) {

            case R.id.jianyanbiaoben:// 标本种类
                Intent intent = new Intent();
                // onActivityResult reads "position" from the returned extras to know which row to
                // update.
                intent.putExtra("position", position);
                intent.setClass(this, TestFormSimpleActivity.class);
                startActivityForResult(intent, 11);
                break;
            case R.id.tv_del://删除按钮
                // Removing from the list the adapter holds, then notifying, refreshes the rows;
                // the total and list height are recomputed from the shrunken list.
                inspectionItems_isChecked.remove(position);
                testFormAdapter.notifyDataSetChanged();
                tv_sum.setText(getAllCost() + "元");
                Utils.setListViewHeightBasedOnChildren(listview);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.bt_save:
                //数据提交到网络
                if (inspectionItems_isChecked.size() == 0) {
                    Toast.makeText(context, "至少选择一项检验项目", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(et_zhenduan.getText().toString().trim())) {
                    Toast.makeText(context, "请填写诊断结果", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    //封装HisLisReq
                    final HisLisReq hisLisReq = createHisLisReq();
                    if (hisLisReq == null) {
                        return;
                    }
                    //提交
                    String url = BaseConstant.BaseUrl + "lisReq/insertHisLisReqforUser.html";
                    Utils.postdelay(context, url, new Gson().toJson(hisLisReq), new AsyncTaskInterface.OnHttpCallBack() {

                        @Override
                        public void onSuccess(String t, Boolean result, String errMsg) {
                            // On success the response JSON's "id" drives the second request, and
                            // the progress dialog is deliberately left open for it; only the
                            // failure paths dismiss it here.
                            if (result) {
                                try {
                                    JSONObject jsonObject = new org.json.JSONObject(t);
                                    String id = jsonObject.getString("id");
                                    MoveDateToInHos(id);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Utils.dismissProgressDialog(progressDialog);
                                Toast.makeText(context, "检验数据记录失败！", Toast.LENGTH_SHORT)
                                        .show();

                            }

                        }

                        @Override
                        public void onStart() {
                            if (progressDialog == null) {
                                progressDialog = CustomProgressDialog.createDialog(TestFormActivity_newForUser.this);
                            }
                            Utils.showProgressDialog(context, progressDialog);
                        }

                        @Override
                        public void onLoading(long total, long current,
                                              boolean isUploading) {

                        }

                        @Override
                        public void onFailure(HttpException e, String strMsg) {
                            Utils.dismissProgressDialog(progressDialog);
                            Toast.makeText(context, "请求失败",
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancelled() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * 封装检验单字段值
     */
    private HisLisReq createHisLisReq() {
        final HisLisReq hisLisReq = new HisLisReq();
        hisLisReq.setHisLisReqId("");
        hisLisReq.setDoctorId(ConfigUtil.getInstance().getDoctorId());
        hisLisReq.setPatientId(patientId);
        hisLisReq.setUserId(pictureConsult.getUserId());
        hisLisReq.setOutPatId(pictureConsult.getOutPatId());
        // No locale or time zone is given, so the request time uses the device defaults in
        // year/month/day hour:minute:second form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        hisLisReq.setReqDate(format.format(date));
        hisLisReq.setPatientName(pictureConsult.getUserName());
        hisLisReq.setPatientSex(pictureConsult.getSex());
        hisLisReq.setPatientAge(Utils.getAgeByBirthday(pictureConsult.getBirth())
                + "");
        hisLisReq.setPregnancy(et_yunqi.getText().toString().trim());
        // Sends "id,name" only when the field still holds exactly the picked diagnosis name;
        // otherwise the typed text goes out with an empty id, e.g. typed "头痛" becomes ",头痛". The
        // comparison trims the field text, but the fallback sends it untrimmed.
        if (diagnosis != null
                && et_zhenduan.getText().toString().trim()
                .equals(diagnosis.getDiagnosisName())) {
            hisLisReq.setDiagnosis(diagnosis.getDiagnosisId() + ","
                    + diagnosis.getDiagnosisName());
        } else {
            hisLisReq.setDiagnosis("," + et_zhenduan.getText().toString());
        }
        // Replaces the userId set from pictureConsult earlier with the launching intent's "userId"
        // extra, so the extra's value is what gets sent.
        hisLisReq.setUserId(getIntent().getExtras().getString("userId"));
        hisLisReq.setUsersPatientId(pictureConsult.getUserPatientId().toString());
        List<HisLisReqItem> hisLisReqItems = new ArrayList<>();
        // Each selected item becomes one request line carrying its price819 value, content name,
        // content id and sample name, with empty ids.
        for (InspectionItems item : inspectionItems_isChecked) {
            HisLisReqItem hisLisReqItem = new HisLisReqItem();
            hisLisReqItem.setHisLisReqId("");
            hisLisReqItem.setHisLisReqItemId("");
            hisLisReqItem.setPrice(item.getPrice819());
            hisLisReqItem.setReqContentName(item.getReqContentName());
            // A single item with a null or empty sample aborts the whole build and returns null,
            // so no partial request is posted.
            if (item.getReqSampleName() == null || "".equals(item.getReqSampleName())) {
                Toast.makeText(context, "检验标本不能为空", Toast.LENGTH_SHORT).show();
                return null;
            } else {
                hisLisReqItem.setReqSampleName(item.getReqSampleName());
            }
            hisLisReqItem.setReqContentId(item.getLisReqContentId());
            hisLisReqItems.add(hisLisReqItem);
        }
        // The total is sent as the same formatted string shown in tv_sum.
        hisLisReq.setSum(getAllCost());
        hisLisReq.setHisLisReqItems(hisLisReqItems);
        hisLisReq.setRemark(et_beizhu.getText().toString().trim());
        hisLisReq.setHospitalCode(ConfigUtil.getInstance().getDoctorInfo().getHospitalCode());
        return hisLisReq;
    }

    /**
     * 计算检验项目总金额
     */
    private String getAllCost() {
        double sum = 0.0;
        for (int i = 0; i < inspectionItems_isChecked.size(); i++) {
            // Prices are stored as strings; a non-numeric price throws NumberFormatException and a
            // null one throws NullPointerException, neither caught here.
            double price = Double.parseDouble(inspectionItems_isChecked.get(i)
                    .getPrice819());
            sum += price;
        }
        // "#.00" forces two decimals but drops a zero integer part, e.g. 12.3 becomes "12.30"
        // while 0.5 becomes ".50", and an empty list gives ".00".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");

        String cost = decimalFormat.format(sum);
        // Restores the leading zero for sums below one, so ".50" becomes "0.50" and ".00" becomes
        // "0.00".
        if (cost.startsWith(".")) {
            return "0" + cost;
        }
        return cost;
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.et_zhenduan) {
            intent = new Intent(TestFormActivity_newForUser.this,
                    TestFormResultSearchActivity.class);
            startActivityForResult(intent, RESULT);
        }
        // Returning false leaves the long press unconsumed, so the EditText's own long-press
        // handling still runs after the search screen is started.
        return false;
    }

    public void MoveDateToInHos(String id) {
        // The id from the first post goes in the query string and the body is empty.
        String url = BaseConstant.BaseUrl + "lisReq/putLisMessage.html" + "?id=" + id;
        Utils.post(context, url, "", new AsyncTaskInterface.OnHttpCallBack() {

            @Override
            public void onSuccess(String t, Boolean result, String errMsg) {
                Utils.dismissProgressDialog(progressDialog);
                LogUtils.i(t + "---" + result);
                if (result) {
                    try {

                        Intent intent = new Intent();
                        // The caller receives the raw response text under "id", not the id that
                        // was passed in.
                        intent.putExtra("id", t);
                        setResult(RESULT_OK, intent);
                        Toast.makeText(context, "发送检验申请成功！", Toast.LENGTH_SHORT).show();

                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    Toast.makeText(context, "发送检验申请失败！", Toast.LENGTH_SHORT).show();
                }
                Utils.dismissProgressDialog(progressDialog);
                // The activity finishes whether the second post reported success or not; only
                // success sets RESULT_OK.
                finish();
            }

            @Override
            public void onStart() {
                if (progressDialog == null) {
                    progressDialog = CustomProgressDialog.createDialog(TestFormActivity_newForUser.this);
                }
                Utils.showProgressDialog(context, progressDialog);
            }

            @Override
            public void onLoading(long total, long current,
                                  boolean isUploading) {

            }

            @Override
            public void onFailure(HttpException e, String strMsg) {
                Utils.dismissProgressDialog(progressDialog);
                Toast.makeText(context, "请求失败",
                        Toast.LENGTH_SHORT).show();
                // A failed second request also finishes without setting a result, so the caller
                // gets Android's default RESULT_CANCELED.
                finish();
            }

            @Override
            public void onCancelled() {

            }
        });
    }


}
