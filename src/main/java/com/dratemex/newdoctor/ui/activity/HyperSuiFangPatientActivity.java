/*
 * Shows a doctor's paged list of hypertension follow-up patients loaded from the server, with
 * pull-to-refresh, load-more paging and a name search, and sends a tapped patient on to photo
 * verification or face recognition. onResume calls getPatientList, which loads page 0, or hands
 * off to getSearch while the search flag is set; LoadMorePatients appends later pages using the
 * shared currentPage and pageNumber fields. A tap stores the row in hsfp, which every later
 * request reads. isGoToPhotoActivity asks the server about photo records, and GotoPerson fetches
 * the patient's archive photo. When no archive photo exists, the user can take one with the
 * camera; onActivityResult then either Base64-encodes it (worker thread, SnapHandler,
 * updateBase64) or sends it as a multipart upload in upLoad, and both routes end in another
 * GotoPerson call.
 */
package com.dratemex.newdoctor.ui.activity;

import Decoder.BASE64Encoder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.HbpSuiFangPatient;
import com.dratemex.newdoctor.model.UpdatephotoBean;
import com.dratemex.newdoctor.ui.adapter.SuifangPatientAdapter;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;
import com.dratemex.newdoctor.view.CustomProgressDialog;
import com.dratemex.newdoctor.view.XListView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 高血压随访
 */
public class HyperSuiFangPatientActivity extends IBaseActivity implements AdapterView.OnItemClickListener {
    /**
     * pf_shownull is the placeholder shown in place of the list when a load returns no rows or
     * fails; the loaders switch it and the list view as a pair, one visible and the other gone.
     */
    private TextView tv_title,pf_shownull;
    private ImageButton sfp_back;
    private XListView pf_flutPatientListView;
    private SuifangPatientAdapter patientAdapter;
    /**
     * Passed as the adapter's second refreshData argument by load-more and search; nothing in this
     * class assigns it, so it stays false.
     */
    private boolean isAll = false;
    /**
     * currentPage is the page index last reported by the server, and pageNumber is the page total
     * it reported; LoadMorePatients stops once pageNumber <= currentPage, e.g. with pageNumber 3
     * it keeps fetching until currentPage reaches 3.
     */
    private int currentPage = 0;
    /**
     * Page size sent to the server, and also the row count at which the load-more footer becomes
     * visible.
     */
    private int pageCount = 10;
    private boolean isSearch = false;
    private int pageNumber = 0;
    private Context context;
    /**
     * SuiFangPatientList backs the adapter; a successful getPatientList replaces this reference
     * with the freshly parsed hbpSuiFang list and hands it to the adapter through refreshData,
     * while load-more and search mutate it in place.
     */
    private List<HbpSuiFangPatient> SuiFangPatientList,hbpSuiFang;
    private CustomProgressDialog progressDialog;
    private ProgressBar mProgress;
    /**
     * Upload progress dialog built in upLoad's onPreExecute and dismissed in onPostExecute or by
     * its cancel button.
     */
    private AlertDialog ad;
    /**
     * Both are set in onActivityResult: imgPath ends up as the camera's output file, and
     * newSmallPath is the copy that gets encoded or uploaded.
     */
    private String imgPath,newSmallPath;
    /**
     * Despite the name, holds Base64 text of the photo, written by the encoding thread and then
     * stripped and URL-encoded in SnapHandler before it is posted.
     */
    private String photoBase64Path;
    private String picUrlForShow;
    /**
     * The what value the encoding thread sends and SnapHandler matches to start the Base64 upload.
     */
    final int SUCCESS=233;
    /**
     * Created during field initialisation, so the no-argument Handler binds to the main looper and
     * handleMessage runs on the UI thread.
     */
    SnapHandler snapHandler = new SnapHandler();
    /**
     * Zero means no pull-refresh has finished yet; RefreshFinish1 stamps it and beforeRefresh
     * turns it into a relative label.
     */
    private long mLastRefreshTime = 0;
    /**
     * The patient row last tapped; isGoToPhotoActivity, GotoPerson, upLoad and SnapHandler all
     * read their ids from it.
     */
    HbpSuiFangPatient hsfp;
    private ImageView im_search;
    /**
     * getSearch reads the query from this field, which getSearchDoctor replaces with a new
     * EditText each time the search dialog opens.
     */
    private EditText Searchet;
    /**
     * 0 means normal paging and 1 means search mode; getSearch sets 1 and pull-to-refresh resets
     * 0. While it is 1, onResume and load-more rerun the search instead of paging.
     */
    private int search = 0 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suifang_patient);
        // Only wires views here; the first data load comes from onResume, which runs after
        // onCreate.
        init();
    }
    private String title = "";
    public void init() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        title = getIntent().getStringExtra("title");
        // Any non-empty title extra selects the task heading and anything else the patient
        // heading; the extra's own text is never displayed.
        if(title!=null&&!title.equals("")){
            tv_title.setText("高血压随访任务");
        }else{
            tv_title.setText("高血压随访患者");
        }
        pf_flutPatientListView = (XListView) findViewById(R.id.pf_flutPatientListView);
        im_search = (ImageView) this.findViewById(R.id.im_search);
        im_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getSearchDoctor();
            }
        });
        pf_shownull = (TextView) findViewById(R.id.pf_shownull);
        sfp_back = (ImageButton) findViewById(R.id.sfp_back);
        sfp_back.setOnClickListener(new back());
        SuiFangPatientList = new ArrayList<>();
        patientAdapter = new SuifangPatientAdapter(context,SuiFangPatientList,false);
        pf_flutPatientListView.setAdapter(patientAdapter);
        pf_flutPatientListView.setOnItemClickListener(this);
        pf_flutPatientListView.setXListViewListener(ScrollRefresh);
        // Both gestures are enabled, but the footer stays hidden until a load returns at least
        // pageCount rows.
        pf_flutPatientListView.setPullRefreshEnable(true);
        pf_flutPatientListView.setPullLoadEnable(true);
        //默认是隐藏的
        pf_flutPatientListView.setFooterVisibility(View.GONE);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of SuiFangPatientList, matching a header row before the
        // data, so position 1 maps to element 0.
        hsfp = SuiFangPatientList.get(position - 1);
        isGoToPhotoActivity();
    }

    private void progressDialogInstance() {
        // Created once on first need and reused by every later load and search.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
    }

    private XListView.IXListViewListener ScrollRefresh = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            RefreshPatients();
        }

        @Override
        public void onLoadMore() {
            LoadMorePatients();
        }

        @Override
        public void beforeRefresh() {
            // Builds the "last refreshed" label from the gap since mLastRefreshTime; the variable
            // named second actually holds milliseconds. Example: a 90000 ms gap fails the first
            // test, passes the second, and gives 90000/1000/60 = 1, so "1 minute ago".
            String time = "刚刚";
            if (mLastRefreshTime > 0) {
                long now = System.currentTimeMillis();
                long second = now - mLastRefreshTime;

                if (second < 60 * 1000) {
                    time = second / 1000 + "秒前";
                } else if (second < 60 * 60 * 1000) {
                    time = second / 1000 / 60 + "分钟前";
                } else if (second < 60 * 60 * 24 * 1000) {
                    time = second / 60 / 60 / 1000 + "小时前";
                } else if (second < 60 * 60 * 24 * 7 * 1000) {
                    time = second / 1000 / 60 / 60 / 24 + "天前";
                } else if (second < 60L * 60 * 24 * 7 * 30 * 1000) {
                    time = second / 1000 / 60 / 60 / 24 / 7 + "周前";
                } else {
                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    // The absolute timestamp is always formatted in GMT+8, whatever the device's
                    // time zone.
                    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
                    time = dateFormat.format(new Date(mLastRefreshTime));
                }
            }
            pf_flutPatientListView.setRefreshTime(time);
        }
    };
    /**
     * 下拉刷新
     */
    private void RefreshPatients() {
       // Pull-to-refresh leaves search mode first, so it reloads page 0 of the full list rather
       // than rerunning the search.
       search = 0;
       getPatientList();
    }


    private void LoadMorePatients() {
        // In search mode the whole result set arrives in one request, so load-more simply reruns
        // getSearch.
        if(search==0){
            // Before the first load both counters are 0, so load-more reports "no more" until
            // getPatientList has stored real values.
            if (pageNumber <= currentPage) {
                RefreshFinish("没有更多了");
                return;
            }
            // The request carries the last recorded currentPage; the reply's own currentPage
            // decides whether new rows arrived.
            String URL = BaseConstant.BaseUrl + "HbpPatient/getPatientList.html?doctorId=" + ConfigUtil.getInstance().getDoctorId() + "&currentPage=" + currentPage + "&pageCount=" + pageCount;
            Utils.postdelay(context, URL, "", new AsyncTaskInterface.OnHttpCallBack() {

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String result, Boolean status, String message) {
                    // Defaults used if parsing fails: an empty list string ends the load through
                    // RefreshFinish with nothing appended.
                    String result1 = "";
                    int currentPage1 = 0;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Unlike getPatientList, which looks for list under a "result" object in
                        // the raw xUtils reply, this callback finds list, currentPage and
                        // pageNumber at the top level of the string Utils.postdelay passes in.
                        result1 = jsonObject.getString("list");
                        currentPage1 = jsonObject.getInt("currentPage");
                        pageNumber = jsonObject.getInt("pageNumber");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (result1 == null || "".equals(result1)) {
                        RefreshFinish();
                        return;
                    }

                    //排除页面重复
                    if (currentPage1 == 0) {
                        RefreshFinish();
                        return;
                    }
                    if (currentPage1 == currentPage) {
                        RefreshFinish();
                        return;
                    }

                    // The page counter advances before the rows are parsed, so the next load-more
                    // asks from here even if this page turns out empty.
                    currentPage = currentPage1;

                    final List<HbpSuiFangPatient> morePatient = new Gson().fromJson(result1, new TypeToken<List<HbpSuiFangPatient>>() {
                    }.getType());

                    if (morePatient != null && morePatient.size() > 0) {
                        // New rows are appended to the shared list, and the footer test then uses
                        // the grown total rather than this page's size.
                        SuiFangPatientList.addAll(morePatient);
                        patientAdapter.refreshData(SuiFangPatientList, isAll);
                        //不够10条，不显示加载更多
                        if (SuiFangPatientList.size() < pageCount) {
                            pf_flutPatientListView.setFooterVisibility(View.GONE);
                        } else {
                            pf_flutPatientListView.setFooterVisibility(View.VISIBLE);
                        }
                        RefreshFinish();
                    } else {
                        RefreshFinish();
                    }
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                }

                @Override
                public void onCancelled() {
                }


                @Override
                public void onFailure(HttpException e, String s) {
                }
            });
        }else{
            getSearch();
        }

    }

    /**
     * 刷新结束
     */
    private void RefreshFinish() {
        // Ends the load-more footer with no message; the overload below passes its text to
        // stopLoadMore, e.g. "no more" from LoadMorePatients.
        RefreshFinish("");
    }

    private void RefreshFinish(CharSequence msg) {
        pf_flutPatientListView.stopLoadMore(msg);
    }

    private class back implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Ends the pull-refresh header, labels it "just now" and stamps mLastRefreshTime for the next
     * beforeRefresh.
     */
    private void RefreshFinish1() {
        pf_flutPatientListView.stopRefresh();
        pf_flutPatientListView.setRefreshTime("刚刚");
        mLastRefreshTime = System.currentTimeMillis();
    }
    /**
     * 高血压随访患者列表
     */
    public void getPatientList() {
        // In search mode this reruns the search, so returning to the screen keeps the filtered
        // list.
        if(search==0){
            progressDialogInstance();
            Utils.showProgressDialog(context,progressDialog);
            // Always asks for page 0, and a success replaces the whole list rather than appending.
            String URL = BaseConstant.BaseUrl + "HbpPatient/getPatientList.html?doctorId=" + ConfigUtil.getInstance().getDoctorId() + "&currentPage=0&pageCount=" + pageCount;
            LogUtils.i(URL);
            // 10000 ms connection timeout for this single request.
            HttpUtils sendConfigGetHttpUtils = new HttpUtils(10000);
            sendConfigGetHttpUtils.send(HttpRequest.HttpMethod.POST, URL, new RequestCallBack<String>() {
                @Override
                public void onFailure(HttpException e, String s) {
                    LogUtils.i("onFailure - 随访患者列表失败");
                    Toast.makeText(context, "请求失败！", Toast.LENGTH_SHORT).show();
                    if(progressDialog!=null){
                        Utils.dismissProgressDialog(progressDialog);
                    }
                    // The failure path also stops the refresh header, so a pull gesture does not
                    // stay spinning.
                    RefreshFinish1();
                }

                @Override
                public void onSuccess(ResponseInfo<String> info) {
                    // The header is stopped before parsing, so every success path, including the
                    // exception path, ends the refresh.
                    RefreshFinish1();
                    String result = info.result;
                    LogUtils.i("************");
                    LogUtils.i(result);
                    try {
                        if(progressDialog!=null){
                            Utils.dismissProgressDialog(progressDialog);
                        }
                        JSONObject object = new JSONObject(result);
                        // A reply without a "result" object throws here and lands in the catch,
                        // which shows the placeholder.
                        JSONObject json = object.getJSONObject("result");
                        if (json != null && !"".equals(json)) {
                            String list = "";
                            if (json.has("list")) {
                                list = json.getString("list");
                            }
                            if (list != null && !"".equals(list)) {
                                // Paging counters are stored from the reply before the success
                                // flag is checked.
                                currentPage = json.getInt("currentPage");
                                pageNumber=json.getInt("pageNumber");
                                boolean loginResult = object.getBoolean("success");
                                if (loginResult) {
                                    hbpSuiFang = new Gson().fromJson(list, new TypeToken<List<HbpSuiFangPatient>>() {
                                    }.getType());
                                    // A null parse result clears the current list, so the empty
                                    // branch below shows the placeholder.
                                    if (hbpSuiFang!=null){
                                        SuiFangPatientList=hbpSuiFang;
                                    }else{
                                        SuiFangPatientList.clear();
                                    }
                                   if (SuiFangPatientList.size()>0){
                                       pf_shownull.setVisibility(View.GONE);
                                       patientAdapter.refreshData(SuiFangPatientList,false);
                                       pf_flutPatientListView.setVisibility(View.VISIBLE);
                                       //不够10条，不显示加载更多
                                       if (SuiFangPatientList.size() < pageCount) {
                                           pf_flutPatientListView.setFooterVisibility(View.GONE);
                                       } else {
                                           pf_flutPatientListView.setFooterVisibility(View.VISIBLE);
                                       }
                                   }else{
                                       LogUtils.i("count=0 - 没有随访患者数据！");
                                       pf_shownull.setVisibility(View.VISIBLE);
                                       pf_flutPatientListView.setVisibility(View.GONE);
                                   }

                                } else {
                                    LogUtils.i("success:false - 随访患者列表失败");
                                    pf_shownull.setVisibility(View.VISIBLE);
                                    pf_flutPatientListView.setVisibility(View.GONE);
                                }
                            } else {
                                LogUtils.i("success:false - 随访患者列表失败");
                                pf_shownull.setVisibility(View.VISIBLE);
                                pf_flutPatientListView.setVisibility(View.GONE);
                            }
                        } else {
                            LogUtils.i("success:false - 随访患者列表失败");
                            pf_shownull.setVisibility(View.VISIBLE);
                            pf_flutPatientListView.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        LogUtils.i("Exception - 随访患者列表失败");
                        pf_shownull.setVisibility(View.VISIBLE);
                        pf_flutPatientListView.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            });
        }else{
            getSearch();
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the request code photograph uses when it launches the camera.
        if (requestCode == 17) {
            // Rebuilds the camera output path from the static file name photograph stored before
            // launching, and names a second timestamped .jpg as the target for
            // Utils.saveBitmapToFile; a null return is reported by the toast below.
            imgPath = Environment.getExternalStorageDirectory().getAbsolutePath().toString() + "/dratemex/image/";
            Utils.CreateFolder(imgPath);
            String _filePath_file_tmp = imgPath + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            imgPath = imgPath + BaseConstant.fileName_paizhao;
            newSmallPath = Utils.saveBitmapToFile(new File(imgPath), _filePath_file_tmp);
            if (newSmallPath != null) {
                // BaseConstant.mbType picks the upload route: "0" posts Base64 JSON through
                // SnapHandler and updateBase64, "1" sends a multipart upload; any other value does
                // nothing with the photo.
                if (BaseConstant.mbType.equals("0")) {
                    final File newPhotoPath = new File(newSmallPath);
                    if (!newPhotoPath.exists()) {
                        try {
                            newPhotoPath.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Encoding reads the whole file, so it runs on a worker thread and hands the
                    // result back through snapHandler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                photoBase64Path = encodeBase64File(newPhotoPath);
                                snapHandler.sendEmptyMessage(SUCCESS);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else if (BaseConstant.mbType.equals("1")) {
                    upLoad(newSmallPath);
                }
            } else {
                Toast.makeText(context, "没获取到图片路径", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen resumes, including first start and returning from the
        // photo or recognition screens.
        getPatientList();
    }

    /**
     * 1.是否有高血压随访记录，有随访记录中是否有拍照记录
     */
    private void isGoToPhotoActivity() {
        // Asks whether the tapped task already has a follow-up record with a photo; the reply body
        // is then matched by substring.
        String URL = BaseConstant.BaseUrl + "dataInterface/getHaveTakePic.html?taskId=" + hsfp.getId() + "&doctorId=" + ConfigUtil.getInstance().getDoctorId();
        Utils.post(context, URL, "", new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(String result, Boolean status, String message) {
                // Branches are tested in order with contains, so a body holding several digits
                // takes the first match; e.g. "10" contains "0" and opens photo authentication
                // with isjumpToSuifang "1". Only a body containing "2" but neither "0", "null" nor
                // "1" reaches GotoPerson.
                if (result.contains("0") || result.contains("null")) {
                    Intent intent = new Intent();
                    intent.setClass(context, PhotoauthenticationActivity.class);
                    // The task id is sent twice, as task_id and planOrTaskId, together with the
                    // patient and plan fields the next screen reads.
                    intent.putExtra("task_id", hsfp.getId());
                    intent.putExtra("flag", "1");
                    intent.putExtra("planOrTaskId", hsfp.getId());
                    intent.putExtra("type", hsfp.getType());
                    intent.putExtra("hbpRecordId", hsfp.getHbp_record_id());
                    intent.putExtra("patientName", hsfp.getCustomer_name());
                    intent.putExtra("customer_main_id", hsfp.getCustomer_main_id());
                    intent.putExtra("client_id", hsfp.getClient_id());
                    intent.putExtra("plan_item_id", hsfp.getPlan_item_id());
                    intent.putExtra("customDetailId", hsfp.getCustomer_detail_id());
                    intent.putExtra("suiFangItemName", hsfp.getItem_name());
                    intent.putExtra("startTime", hsfp.getStart_time());
                    intent.putExtra("isjumpToSuifang", "1");
                    context.startActivity(intent);
                } else if (result.contains("1")) {
                    Intent intent = new Intent();
                    intent.setClass(context, PhotoauthenticationActivity.class);
                    intent.putExtra("task_id", hsfp.getId());
                    intent.putExtra("flag", "1");
                    intent.putExtra("planOrTaskId", hsfp.getId());
                    intent.putExtra("type", hsfp.getType());
                    intent.putExtra("hbpRecordId", hsfp.getHbp_record_id());
                    intent.putExtra("patientName", hsfp.getCustomer_name());
                    intent.putExtra("customer_main_id", hsfp.getCustomer_main_id());
                    intent.putExtra("client_id", hsfp.getClient_id());
                    intent.putExtra("plan_item_id", hsfp.getPlan_item_id());
                    intent.putExtra("customDetailId", hsfp.getCustomer_detail_id());
                    intent.putExtra("suiFangItemName", hsfp.getItem_name());
                    intent.putExtra("startTime", hsfp.getStart_time());
                    intent.putExtra("isjumpToSuifang", "2");
                    context.startActivity(intent);

                } else if (result.contains("2")) {
                    GotoPerson();
                }
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    private void GotoPerson() {
        //获取照片
        String URL = BaseConstant.BaseUrl + "dataInterface/getBase64HeadPicByCusMainId.html?hbpCustomerMainId=" + hsfp.getCustomer_main_id() + "&doctorId=" + ConfigUtil.getInstance().getDoctorId();
        Utils.post(context, URL, "", new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(String result, Boolean status, String message) {
                // On success the reply must hold picFullUrl and picBase64; if either key is
                // missing, getString throws and no screen opens.
                if (status) {
                    // 照片地址
                    try {
                        JSONObject object = new JSONObject(result);
                        String picFullUrl = object.getString("picFullUrl");
                        String strBase64 = object.getString("picBase64");
                        Intent intent = new Intent(context, FaceRecognitionActivity.class);
                        intent.putExtra("task_id",hsfp.getId());
                        intent.putExtra("flag", "1");
                        intent.putExtra("planOrTaskId", hsfp.getId());
                        intent.putExtra("type", hsfp.getType());
                        intent.putExtra("hbpRecordId", hsfp.getHbp_record_id());
                        intent.putExtra("patientName", hsfp.getCustomer_name());
                        intent.putExtra("customer_main_id", hsfp.getCustomer_main_id());
                        intent.putExtra("client_id", hsfp.getClient_id());
                        intent.putExtra("plan_item_id", hsfp.getPlan_item_id());
                        intent.putExtra("customDetailId", hsfp.getCustomer_detail_id());
                        intent.putExtra("suiFangItemName", hsfp.getItem_name());
                        intent.putExtra("startTime", hsfp.getStart_time());
                        intent.putExtra("picFullUrl", picFullUrl);
                        intent.putExtra("picBase64", strBase64);
                        context.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //询问是否拍摄档案照
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage("此患者尚未拥有档案照，是否进行拍摄？");
                    builder.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            photograph();
                        }
                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }


    /**
     * 拍照
     */
    public void photograph() {
        RxPermissions rxPermissions=new RxPermissions(HyperSuiFangPatientActivity.this);
        // RxPermissions emits a single true only when both camera and storage permissions are
        // granted; otherwise nothing happens.
        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean granted) throws Exception {
                if (!granted) {
                    return;
                }
                Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The file name goes into a static field because onActivityResult rebuilds the
                // output path from it after the camera returns.
                BaseConstant.fileName_paizhao = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dratemex/image/";
                Utils.CreateFolder(path);
                // The camera writes the full image to this file through a FileProvider URI; the
                // authority must match the provider declared for package name + ".fileprovider".
                it.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(HyperSuiFangPatientActivity.this, BaseApp.mApp.getPackageName() + ".fileprovider", new File(path + BaseConstant.fileName_paizhao)));
                startActivityForResult(it, 17);
            }
        });
    }

    /**
     * Sends the photo at uploadFile as a multipart POST to the photo server, showing byte progress
     * in a dialog; a non-null server reply counts as success and leads back to GotoPerson.
     */
    private void upLoad(final String uploadFile) {
        // 异步访问
        new AsyncTask<String, Integer, String>() {

            @Override
            protected void onPreExecute() {
                System.out.println(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("正在上传");
                View view = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
                mProgress = (ProgressBar) view.findViewById(R.id.update_progress);
                builder.setView(view);
                // Cancelling calls cancel(true), after which AsyncTask skips onPostExecute, so the
                // button dismisses the dialog itself.
                builder.setPositiveButton("取消",

                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                cancel(true);
                                Toast.makeText(context, "已停止上传", Toast.LENGTH_SHORT).show();
                            }
                        });
                ad = builder.create();
                ad.setCancelable(false);
                ad.setCanceledOnTouchOutside(false);
                ad.show();
            }

            @Override
            protected String doInBackground(String... unused) {
                HttpURLConnection connection = null;
                DataOutputStream dataOutputStream = null;
                // Uses BaseConstant.photoUrl, a different base from the other requests, with the
                // customer main id of the tapped row.
                String pathUrl = BaseConstant.photoUrl + "ncdms/hbpCustomerMain/uploadHeadPicFromDocApp.html?hbpCustomerMainId=" + hsfp.getCustomer_main_id();
                String lineEnd = "\r\n";
                String twoHyphens = "--";
                String boundary = "*****";
                int bytesRead;
                byte[] buffer;
                // The file is streamed in 1 KB chunks, with progress published after each chunk.
                int maxBufferSize = 1 * 1024;
                String responseFromServer = null;
                // The last path segment becomes the uploaded file name.
                String[] filePaths = uploadFile.split("/");
                try {
                    /**
                     * 上传图片路径访问地址
                     */
                    URL url = new URL(pathUrl);
                    connection = (HttpURLConnection) url.openConnection();

                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setUseCaches(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Connection", "Keep-Alive");
                    connection.setRequestProperty("Charset", "UTF-8");
                    connection.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundary);

                    dataOutputStream = new DataOutputStream(connection.getOutputStream());

                    String temp = UUID.randomUUID().toString();
                    String URLEncoder = "";
                    if (!"".equals(temp) && temp != null) {
                        // Prefixing a random UUID gives repeated uploads of the same file
                        // distinct, URL-encoded names.
                        URLEncoder = Utils.URLEncodingString(temp + "_" + filePaths[filePaths.length - 1]);

                    } else {
                        URLEncoder = Utils.URLEncodingString(filePaths[filePaths.length - 1]);
                    }
                    // Multipart framing: "--" + boundary line, the Content-Disposition header
                    // naming field "file", a blank line, the raw bytes, CRLF, then the closing
                    // boundary with a trailing "--".
                    dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
                    dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"file\";" + "filename=\"" + URLEncoder + "\"" + lineEnd);
                    dataOutputStream.writeBytes(lineEnd);

                    FileInputStream fileInputStream = new FileInputStream(uploadFile);

                    long totalSize = new File(uploadFile).length(); // 文件总大小
                    long length = 0; // 已上传的字节数
                    int progress;

                    buffer = new byte[maxBufferSize];
                    while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                        dataOutputStream.write(buffer, 0, bytesRead);
                        length += bytesRead;
                        // 更新进度
                        if (totalSize > 0) {
                            // Example: 512 of 2048 bytes sent gives 25; 100 is held at 99 so the
                            // bar never looks complete before the server responds.
                            progress = (int) (((float) length / totalSize) * 100);
                            if (progress == 100) {
                                progress = 99;
                            }
                            publishProgress(progress);
                        }
                    }

                    dataOutputStream.writeBytes(lineEnd);
                    dataOutputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

                    fileInputStream.close();

                    dataOutputStream.flush();
                    InputStream inputStream = connection.getInputStream();

                    StringBuffer temp1 = new StringBuffer();
                    int ch;
                    // The reply is read byte by byte, each byte cast to a char, into a single
                    // string.
                    while ((ch = inputStream.read()) != -1) {
                        temp1.append((char) ch);
                    }
                    responseFromServer = temp1.toString();

                    dataOutputStream.close();

                } catch (Exception e) {

                    // Any failure leaves responseFromServer null, which onPostExecute reports as
                    // an upload failure.
                    e.printStackTrace();
                }
                return responseFromServer;
            }

            @Override
            protected void onProgressUpdate(Integer... progresses) {
                mProgress.setProgress(progresses[0]);
            }

            @Override
            protected void onPostExecute(String unused) {
                ad.dismiss();
                // A non-null reply counts as success: picUrlForShow is read from it, then
                // GotoPerson fetches the archive photo again.
                if (unused != null) {
                    Toast.makeText(context, "上传成功", Toast.LENGTH_LONG).show();
                    try {
                        JSONObject obj = new JSONObject(unused);
                        picUrlForShow = obj.getString("picUrlForShow");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    GotoPerson();
                } else {
                    Toast.makeText(context, "上传失败，请重试", Toast.LENGTH_LONG).show();
                }
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 查询随访记录
     */
    public void getSearch() {
        // Switching to search mode makes later resume and load-more calls rerun this query.
        search = 1;
        // Asks for up to 200 rows in one page, so search results are not paged; the query text
        // comes from the dialog's EditText.
        String URL = BaseConstant.BaseUrl + "HbpPatient/getPatientList.html?doctorId=" + ConfigUtil.getInstance().getDoctorId() + "&customerName=" + Searchet.getText().toString()+ "&currentPage=0&pageCount=200";
        Utils.postdelay(context, URL, "", new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onStart() {
                progressDialogInstance();
                Utils.showProgressDialog(context,progressDialog);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(String result, Boolean status, String message) {
                if(progressDialog!=null){
                    Utils.dismissProgressDialog(progressDialog);
                }
                // Also stops the pull-refresh header and resets its label, since a search may run
                // from a refresh or resume.
                RefreshFinish1();
                if (status) {
                    String splist = "";
                    try {
                        JSONObject json = new JSONObject(result);
                        splist = json.getString("list");
                        json.getInt("currentPage");
                        // Only pageNumber is kept; currentPage is read but not stored, so the
                        // paging counter keeps its previous value.
                        pageNumber=json.getInt("pageNumber");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // An empty string or "[]" shows the placeholder and leaves the previous rows
                    // in the list.
                    if (splist.equals("") || splist.equals("[]") || splist == null) {
                        LogUtils.i("success:false - 随访患者列表失败");
                        pf_shownull.setVisibility(View.VISIBLE);
                        pf_flutPatientListView.setVisibility(View.GONE);
                        return;
                    }
                    pf_shownull.setVisibility(View.GONE);
                    pf_flutPatientListView.setVisibility(View.VISIBLE);

                    // The local named search shadows the search flag field inside this callback.
                    List<HbpSuiFangPatient> search = new Gson().fromJson(splist, new TypeToken<List<HbpSuiFangPatient>>() {}.getType());
                    // Results replace the list contents in place, so the adapter's list object
                    // stays the same.
                    SuiFangPatientList.clear();
                    SuiFangPatientList.addAll(search);
                    patientAdapter.refreshData(SuiFangPatientList, isAll);
                    //不够10条，不显示加载更多
                    if (SuiFangPatientList.size() < pageCount) {
                        pf_flutPatientListView.setFooterVisibility(View.GONE);
                    } else {
                        pf_flutPatientListView.setFooterVisibility(View.VISIBLE);
                    }
                    RefreshFinish();
                }
            }

            @Override
            public void onCancelled() {

            }

            // On failure the dialog is hidden and the header stopped, but the list keeps whatever
            // it showed before.
            @Override
            public void onFailure(HttpException e, String s) {
                if(progressDialog!=null){
                    Utils.dismissProgressDialog(progressDialog);
                }
                RefreshFinish1();
            }
        });
    }

    /**
     * 搜索
     */
    private void getSearchDoctor() {
        // A fresh EditText per dialog; the field is reassigned so getSearch reads the latest
        // query.
        Searchet = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(HyperSuiFangPatientActivity.this);
        builder.setTitle("患者搜索");
        builder.setView(Searchet);
        builder.setCancelable(true);
        // Buttons are created with null listeners, and the positive one is rebound after show(),
        // because getButton returns it only once the dialog is shown; the override lets an empty
        // query keep the dialog open.
        builder.setPositiveButton("确认", null);
        builder.setNegativeButton("取消", null);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Searchet.setSingleLine();
        Searchet.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        Searchet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or IME_NULL (Enter on a hardware
                // keyboard) with the same empty-text check as the confirm button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    if (!TextUtils.isEmpty(Searchet.getText().toString())) {
                        getSearch();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(HyperSuiFangPatientActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(Searchet.getText().toString())) {
                    getSearch();
                    dialog.dismiss();
                } else {
                    Toast.makeText(HyperSuiFangPatientActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Runs on the main looper: strips any CR/LF from the Base64 text, then URL-encodes it as UTF-8
     * (e.g. '+' becomes %2B), and starts a thread that calls updateBase64.
     */
    class SnapHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SUCCESS:
                    //图片上传
                    try {
                        photoBase64Path = photoBase64Path.replaceAll("\n|\r", "");
                        photoBase64Path = URLEncoder.encode(photoBase64Path, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Reads hsfp when the thread runs, so it posts for whichever patient
                            // is selected at that moment.
                            updateBase64(ConfigUtil.getInstance().getDoctorId(),hsfp.getCustomer_main_id(),photoBase64Path);
                        }
                    }).start();
                    break;

            }
        }
    }
    /**
     * 上传base64位图片
     */
    private void updateBase64(final String doctorId, String customerId, String strBase64) {
        // Posts a JSON body built from UpdatephotoBean with the encoded image, doctor id and
        // customer id.
        String URL = BaseConstant.BaseUrl + "dataInterface/uploadMbCustomerImgToPhs.html";
        UpdatephotoBean base64 = new UpdatephotoBean();
        base64.strBase64 = strBase64;
        base64.doctorId = doctorId;
        base64.customerId = customerId;
        Utils.post(context, URL, new Gson().toJson(base64), new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(String results, Boolean status, String message) {
                // Success with a non-null body leads on to GotoPerson; a false status shows the
                // server's message instead.
                if (status) {
                    if (results != null) {
                        Toast.makeText(context, "上传成功", Toast.LENGTH_LONG).show();
                        try {
                            JSONObject obj = new JSONObject(results);
                            picUrlForShow = obj.getString("picUrlForShow");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        GotoPerson();
                    }
                } else {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancelled() {
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }
    /**
     * 将图片进行base64编码
     */
    public String encodeBase64File(File file) throws Exception {
        // The buffer is sized to the file length and filled by one read call, and BASE64Encoder
        // encodes those bytes.
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return new BASE64Encoder().encode(buffer);
    }

}
