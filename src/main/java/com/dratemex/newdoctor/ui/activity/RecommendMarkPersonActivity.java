/*
 * Lists the people a doctor has had recommended and marked, and opens a health record for a tapped
 * person. Each onResume calls init, which reads the doctor id, re-fetches the list through
 * getRecommendFlagHbpByDoctor and sets the item click handler. A click looks the person up by id
 * card. If the server returns no user ids, it asks addUserByHbpCustomerMainId to create one and
 * the user must tap again. Otherwise it starts HealthRecordsActivity with the ids and the row's
 * details. listItem is shared: the fetch fills it and the click handler reads it by position.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;
import com.dratemex.newdoctor.view.iOSList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendMarkPersonActivity extends Activity {
    private ImageButton hfn_back;
    private String doctorId;
    private iOSList lv;
    SimpleAdapter madapter;
    private String userPatientId;
    private String userId;
    /**
     * Raw rows parsed from the list response, keyed by the server's own field names.
     */
    ArrayList<Map<String, String>> RecommendFlagHbp;                   //查询已推荐的标记人员
    ArrayList<Map<String, String>> mArrayList;
    /**
     * Rows that back the adapter, with keys renamed for display; click positions index straight
     * into this list.
     */
    ArrayList<HashMap<String, String>> listItem = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_mark_person);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume on every resume, so returning from another screen reloads the
        // list.
        init();
        super.onResume();
    }

    public void init() {
        doctorId = ConfigUtil.getInstance().getDoctorId();
        lv = (iOSList) findViewById(R.id.recommend_mark_person_lv);

        hfn_back = (ImageButton) findViewById(R.id.hfn_back);
        hfn_back.setOnClickListener(new back());

        getRecommendFlagHbpByDoctor();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // 如果需要触发自己的事件，重写该条目的onItemClick()方法
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

                // Position i indexes listItem directly, since the adapter was built over that same
                // list.
                String url = BaseConstant.BaseUrl + "patient/getUserPatientInfobyIdCard.action?IdCard=" + listItem.get(i).get("cardid");
                Utils.post(RecommendMarkPersonActivity.this, url, "", new AsyncTaskInterface.OnHttpCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(String s, Boolean finished, String datetime) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Android's JSONObject.getString turns a JSON null into the text
                            // "null", which is why the check below compares against that string; a
                            // missing key throws and lands in the catch.
                            userPatientId = jsonObject.getString("userspatient_id");
                            userId = jsonObject.getString("user_id");
                            if (userPatientId == null || userId == null || "null".equals(userPatientId) ||"null".equals(userId)){
                                System.out.println("userid======kong"+ userPatientId+",---"+userId);
                                // With no linked user, a user is created from the row's
                                // customer_main_id instead of opening the record, and the row has
                                // to be tapped again.
                                String addUrl = BaseConstant.BaseUrl + "SendMessageAndAddUerService/addUserByHbpCustomerMainId.html?customerMainId=" +listItem.get(i).get("customer_main_id");
                                addUserByHbpCustomerMainId(addUrl);

                            }else {
                                //跳转到健康档案页面
                                Intent intent = new Intent(RecommendMarkPersonActivity.this, HealthRecordsActivity.class);
                                // REORDER_TO_FRONT brings an existing HealthRecordsActivity
                                // forward instead of stacking a second one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                // Fixed values for patientId, type, mark, age and sex travel with
                                // the looked-up ids and the row's card number and name.
                                intent.putExtra("patientId","-1");
                                intent.putExtra("customer_main_id",listItem.get(i).get("customer_main_id"));
                                intent.putExtra("userPatientId", userPatientId);
                                intent.putExtra("userId", userId);
                                intent.putExtra("type", "2");
                                intent.putExtra("mark", "0");
                                intent.putExtra("id_card", listItem.get(i).get("cardid"));
                                intent.putExtra("name", listItem.get(i).get("name"));
                                intent.putExtra("age", "");
                                intent.putExtra("sex", "");
                                RecommendMarkPersonActivity.this.startActivity(intent);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {

                    }

                    @Override
                    public void onCancelled() {

                    }
                });


            }
        });
    }


    //查询已推荐成功的标记人
    private void getRecommendFlagHbpByDoctor() {
        String url = BaseConstant.BaseUrl + "recommendFlagHbpByDoctor.html?doctorId=" + doctorId;
        Utils.post(RecommendMarkPersonActivity.this, url, "", new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(String s, Boolean finished, String datetime) {
                // A body of exactly "null" counts as an empty result and leaves the previous list
                // and adapter as they were.
                if ("null".equals(s)) {
                    Toast.makeText(RecommendMarkPersonActivity.this, "无推荐标记人员", Toast.LENGTH_SHORT).show();
                } else {
                    // Parses the JSON array into one string map per person.
                    RecommendFlagHbp = new Gson().fromJson(s, new TypeToken<ArrayList<Map<String, String>>>() {
                    }.getType());
                    listItem.clear();                                                          //记得在加载前清空

                    // Copies each row, renaming checktime to check_time and customerid to
                    // customer_main_id. For example, {"name":"A","checktime":"T","customerid":"7"}
                    // becomes {name=A, check_time=T, customer_main_id=7}; orgname, cardid and
                    // hospital carry over, and any key the row lacks becomes null.
                    for (int i = 0; RecommendFlagHbp.size() > i; i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("name", RecommendFlagHbp.get(i).get("name"));
                        map.put("check_time", RecommendFlagHbp.get(i).get("checktime"));
                        map.put("orgname", RecommendFlagHbp.get(i).get("orgname"));
                        map.put("customer_main_id", RecommendFlagHbp.get(i).get("customerid"));
                        map.put("cardid", RecommendFlagHbp.get(i).get("cardid"));
                        map.put("hospital", RecommendFlagHbp.get(i).get("hospital"));
                        listItem.add(map);
                    }

                    // Only name, check_time and hospital are shown; the other keys stay in
                    // listItem for the click handler.
                    madapter = new SimpleAdapter(RecommendMarkPersonActivity.this, listItem,
                            R.layout.recommend_mark_person_adapter, new String[]{"name", "check_time", "hospital"},
                            new int[]{R.id.recommend_mark_person_name, R.id.recommend_mark_person_checktime, R.id.recommend_mark_person_hospital});
                    madapter.notifyDataSetChanged();
                    // A new adapter is set on each successful fetch, so the list redraws from the
                    // freshly cleared and refilled listItem.
                    lv.setAdapter(madapter);
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {

            }

            @Override
            public void onCancelled() {

            }
        });


    }

    //为标记人员创建用户
    private void addUserByHbpCustomerMainId(String url){
        Utils.get(RecommendMarkPersonActivity.this, url, new AsyncTaskInterface.OnHttpCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(String s, Boolean finished, String datetime) {
                // finished decides the outcome; when it is false, the third callback argument is
                // shown as the message.
                if (finished){
                    Toast.makeText(RecommendMarkPersonActivity.this, "为患者创建百灵用户成功请再次点击查询", Toast.LENGTH_SHORT).show();

                }else {
                    Toast.makeText(RecommendMarkPersonActivity.this, datetime, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Request failures get a fixed server error toast.
                Toast.makeText(RecommendMarkPersonActivity.this, "服务器异常，请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * Back button listener; it closes the screen without returning a result.
     */
    public class back implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }
}
