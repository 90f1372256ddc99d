/*
 * Fetches system messages for the doctor whose id ConfigUtil holds, and lists each message's send
 * date and content. initView wires the back button, posts the request, and installs the row-click
 * handler. On success the JSON array of string maps is parsed and copied into listItem, which
 * backs a SimpleAdapter. Row taps read INFO_TYPE from the same listItem entry: 34 opens
 * BloodPicActivity and 35 opens StepActivity, each given the row's USER_PATIENT_ID. Other types do
 * nothing.
 */
package com.dratemex.newdoctor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataBySelfActivity extends Activity {

    /**
     * Raw parsed response, keyed by the server's field names; replaced on each successful
     * response.
     */
    ArrayList<Map<String, String>> mArrayList;
    ListView lv_dataBySelf;
    /**
     * Adapter rows. Entries are appended in response order, and the click handler indexes them by
     * list position, so this order must match what the ListView shows.
     */
    ArrayList<HashMap<String, String>> listItem = new ArrayList<HashMap<String, String>>();
    ImageButton ib_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_by_self);
        initView();
    }

    private void initView() {
        String docId = ConfigUtil.getInstance().getDoctorId();
        // 控件初始化
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        // 控件点击
        ib_back.setOnClickListener(new back());
        lv_dataBySelf = (ListView) findViewById(R.id.lv_dataBySelf);
        AsyncTaskInterface.OnHttpCallBack callback = new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onSuccess(String result, Boolean success, String message) {
                if (success) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // so Gson builds maps of strings rather than untyped objects.
                    Type type = new TypeToken<ArrayList<Map<String, String>>>() {
                    }.getType();
                    mArrayList = gson.fromJson(result, type);
                    // An empty array adds no rows, but an adapter is still set below, so the list
                    // is shown empty.
                    if (mArrayList.size() > 0) {
                        for (int i = 0; mArrayList.size() > i; i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            // Copies the server keys into the adapter's keys; a key absent from a
                            // message is stored as null.
                            map.put("dataBySelf_Time", mArrayList.get(i).get("SEND_DATE"));
                            map.put("dataBySelf_Content", mArrayList.get(i).get("CONTENT"));
                            map.put("INFO_TYPE", mArrayList.get(i).get("INFO_TYPE"));
                            map.put("USER_PATIENT_ID", mArrayList.get(i).get("USER_PATIENT_ID"));
                            listItem.add(map);
                        }
                    }
                    // Only the time and content keys are mapped to the row's two TextViews;
                    // INFO_TYPE and USER_PATIENT_ID ride along for the click handler.
                    SimpleAdapter simpleAdapter = new SimpleAdapter(DataBySelfActivity.this, listItem,//需要绑定的数据
                            R.layout.data_by_self_adapter,//每一行的布局
                            new String[]{"dataBySelf_Time", "dataBySelf_Content"},
                            new int[]{R.id.dataBySelf_Time, R.id.dataBySelf_Content});
                    lv_dataBySelf.setAdapter(simpleAdapter);
                } else {
                    // When success is false, the list is left without an adapter and a "no data"
                    // toast is shown.
                    Toast.makeText(DataBySelfActivity.this, "查询无数据", Toast.LENGTH_SHORT).show();
                }
            }

            // Network failures show nothing, and the list stays empty.
            @Override
            public void onFailure(HttpException e, String msg) {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        };
        // The doctor id travels in the query string, and the post body is empty.
        String url = BaseConstant.BaseUrl + "systemInfo/getDoctorSysInfoZiCe.action?DoctorId=" + docId;
        String params = "";
        com.dratemex.newdoctor.util.net.Utils.post(DataBySelfActivity.this, url, params, callback);
        // The listener is attached before the response arrives; rows only exist to be tapped once
        // the adapter is set.
        lv_dataBySelf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // INFO_TYPE must hold an integer string for parseInt; e.g. "34" opens the blood
                // picture screen and "35" the step screen.
                if (Integer.parseInt(listItem.get(position).get("INFO_TYPE")) == 34) {
                    Intent intent1 = new Intent(DataBySelfActivity.this, BloodPicActivity.class);
                    intent1.putExtra("USER_PATIENT_ID", listItem.get(position).get("USER_PATIENT_ID"));
                    startActivity(intent1);
                }
                if (Integer.parseInt(listItem.get(position).get("INFO_TYPE")) == 35) {
                    Intent intent1 = new Intent(DataBySelfActivity.this, StepActivity.class);
                    intent1.putExtra("USER_PATIENT_ID", listItem.get(position).get("USER_PATIENT_ID"));
                    startActivity(intent1);
                }
            }

        });
    }
    /**
     * Back button handler; it only finishes this activity.
     */
    public class back implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            DataBySelfActivity.this.finish();
        }
    }
}
