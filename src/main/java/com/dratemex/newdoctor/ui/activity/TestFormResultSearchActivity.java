/*
 * Shows a grid of diagnoses fetched from the server and returns the one the user picks. On
 * creation it loads a recommended list for the current doctor and hospital. Each edit of the
 * search box either reloads that list (when the box is empty) or queries by the typed input code.
 * Each successful reply other than "[]" clears and refills the shared hisDianosis list and builds
 * a new adapter over it. Tapping an item's check view indexes that same list by position, puts the
 * item in the result intent and closes the screen.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.HisDiagnosis;
import com.dratemex.newdoctor.model.interfaces.OnAdapterClickInterface;
import com.dratemex.newdoctor.ui.adapter.HisDiagnosisAdapter;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestFormResultSearchActivity extends IBaseActivity implements
        OnAdapterClickInterface {

    private GridView gv_diagnosis;// gridview
    private EditText et_jiansuo;// 检索编辑区
    private List<HisDiagnosis> hisDianosisCollect = new ArrayList<HisDiagnosis>();// 收藏的字符串集合
    /**
     * Shared by both fetches and by onClick, so the grid position of a tapped item is an index
     * into whatever reply last filled it.
     */
    private List<HisDiagnosis> hisDianosis = new ArrayList<HisDiagnosis>();// 存储输入框输入字符确定的字符串集合
    private HisDiagnosis diagnosis;
    private HisDiagnosisAdapter adapter;
    private ImageButton ib_back;
    private Context context;
    private TextView tv_hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnosis_search_gridview);
        context = this;

        tv_hint = (TextView) findViewById(R.id.tv_hint);
        gv_diagnosis = (GridView) findViewById(R.id.gv_diagnosis);
        // Any change of scroll state, including a return to idle, hides the soft keyboard for the
        // grid's window.
        gv_diagnosis.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                InputMethodManager imm = (InputMethodManager) TestFormResultSearchActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
        et_jiansuo = (EditText) findViewById(R.id.et_jiansuo);
        et_jiansuo.addTextChangedListener(new MyTextWatcher());

        ib_back = (ImageButton) findViewById(R.id.ib_back);
        ib_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fills the grid with recommendations before anything is typed.
        getCollectionInfo();
    }

    private void getCollectionInfo() {
        // getHospitalCode is called on the result of getDoctorInfo, so doctor info must already be
        // loaded in ConfigUtil when this screen opens.
        String url = BaseConstant.BaseUrl + "diagnosis/getRecommendHidDiagnosis.action" + "?doctorId=" + ConfigUtil.getInstance().getDoctorId()
                + "&hospitalCode=" + ConfigUtil.getInstance().getDoctorInfo().getHospitalCode();
        Utils.get(context, url, new AsyncTaskInterface.OnHttpCallBack() {

            @Override
            public void onSuccess(String t, Boolean result, String errMsg) {
                // A body of exactly "[]" leaves the previous list, adapter and visibility as they
                // were; any other body is parsed as an array of objects.
                if (!"[]".equals(t)) {// 返回数据不为空
                    hisDianosis.clear();
                    try {
                        JSONArray jsonArray = new JSONArray(t);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            HisDiagnosis hisDiagnosis = new HisDiagnosis();
                            // getString throws JSONException when a key is missing, so parsing
                            // stops at that element and the views below are not updated.
                            hisDiagnosis.setStandard_diagnoiss_name(jsonObject.getString("standard_diagnoiss_name"));
                            hisDiagnosis.setStandard_diagnosis_id(jsonObject.getString("standard_diagnosis_id"));
                            hisDianosis.add(hisDiagnosis);
                        }
                        tv_hint.setVisibility(View.GONE);
                        gv_diagnosis.setVisibility(View.VISIBLE);
                        // A fresh adapter is built on every reply rather than reusing the old one.
                        adapter = new HisDiagnosisAdapter(TestFormResultSearchActivity.this, hisDianosis, TestFormResultSearchActivity.this);
                        gv_diagnosis.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            // Failures are ignored, so the grid keeps whatever it showed before.
            @Override
            public void onFailure(HttpException e, String strMsg) {

            }
        });
    }

    /**
     * Runs a request on every character change, and replies may arrive in any order, so the last
     * reply to come back decides what the grid shows.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, final int start, final int before,
                                  final int count) {
            // The success callback of getCollectionInfo hides the hint and shows the grid, so
            // whichever of that callback and these two lines runs last decides which view is
            // visible.
            if (TextUtils.isEmpty(s)) {
                getCollectionInfo();
                tv_hint.setVisibility(View.VISIBLE);
                gv_diagnosis.setVisibility(View.GONE);
            } else {
                // For example, " ABC " becomes "abc" under an English default locale and is
                // appended unchanged to the query string.
                String key = s.toString().trim().toLowerCase(Locale.getDefault());
                String url = BaseConstant.BaseUrl + "reqPacs/findDiagnosisByInputCode.html" + "?inputCode=" + key;
                Utils.get(context, url, new AsyncTaskInterface.OnHttpCallBack() {

                    @Override
                    public void onSuccess(String t, Boolean result, String errMsg) {
                        // Parsing and view updates follow the same rules as the recommendation
                        // reply, including the "[]" check.
                        if (!"[]".equals(t)) {// 返回数据不为空
                            hisDianosis.clear();
                            try {
                                JSONArray jsonArray = new JSONArray(t);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    HisDiagnosis hisDiagnosis = new HisDiagnosis();
                                    hisDiagnosis.setStandard_diagnoiss_name(jsonObject.getString("standard_diagnoiss_name"));
                                    hisDiagnosis.setStandard_diagnosis_id(jsonObject.getString("standard_diagnosis_id"));
                                    hisDianosis.add(hisDiagnosis);
                                }
                                tv_hint.setVisibility(View.GONE);
                                gv_diagnosis.setVisibility(View.VISIBLE);
                                adapter = new HisDiagnosisAdapter(TestFormResultSearchActivity.this, hisDianosis, TestFormResultSearchActivity.this);
                                gv_diagnosis.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onFailure(HttpException e, String strMsg) {

                    }
                });
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(int position, int id, boolean isCompare) {
        // Only taps on the check view of an item are handled; any other view id is ignored.
        switch (id) {
            case R.id.textView_check:
                // For example, a tap at position 2 takes the third item of the most recent reply,
                // then copies its standard id and name into the diagnosis id and name fields.
                diagnosis = hisDianosis.get(position);
                diagnosis.setDiagnosisId(diagnosis.getStandard_diagnosis_id());
                diagnosis.setDiagnosisName(diagnosis.getStandard_diagnoiss_name());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("HisDiagnosis", diagnosis);
                intent.putExtras(bundle);
                // RESULT_OK together with the "HisDiagnosis" extra is what the opening screen
                // receives once finish runs.
                setResult(RESULT_OK, intent);
                finish();// 结束当前activity
                break;
        }
    }

    @Override
    public void onClick(int position, boolean isChecked) {

    }

}
