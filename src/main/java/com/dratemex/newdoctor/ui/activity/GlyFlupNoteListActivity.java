/*
 * Runs the diabetes follow-up screen for one customer, whose id arrives as the "customer_main_id"
 * intent extra. On start it asks the server for the customer's next follow-up task, and the result
 * shows or hides the plan time and enables or disables the follow-up entry. Tapping that entry
 * checks whether the task's photo authentication is done, then opens PhotoauthenticationActivity
 * or goes to GotoPerson, which loads the archive head picture for FaceRecognitionActivity or
 * offers to take one. A taken photo comes back through onActivityResult, is compressed and
 * uploaded, either as Base64 JSON via SnapHandler and updateBase64 or as a multipart upload, and
 * both paths call GotoPerson again. The next-task result is kept in gLYSuiFangPatient, and the
 * camera file name is kept in BaseConstant.fileName_paizhao so the photo can be found after the
 * camera returns.
 */
package com.dratemex.newdoctor.ui.activity;

import Decoder.BASE64Encoder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.dratemex.newdoctor.model.GLYSuiFangPatient;
import com.dratemex.newdoctor.model.UpdatephotoBean;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;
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
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/***
 *
 * 随访患者列表
 */
public class GlyFlupNoteListActivity extends IBaseActivity {
    /**
     * Set to the activity itself in onCreate, so callbacks and dialogs can use it for toasts,
     * dialogs and intents.
     */
    private Context context;
    private int HANDLE_FRIEND_REQUEST = 1;
    private TextView hfn_title, tv_plantime, tvmb_plantime, tvmb_shnull;
    private ImageButton i_back;
    private LinearLayout ll_hyper,ll_addplan;
    /**
     * Read from the intent in init; when null or empty, no task is fetched and both click handlers
     * only show a toast.
     */
    private String customer_main_id;
    /**
     * Reused in onActivityResult: it first holds the image folder, then the folder plus the camera
     * file name.
     */
    private String imgPath;
    /**
     * Path of the compressed copy of the capture; a null value after saving is treated as failure.
     */
    private String newSmallPath;
    /**
     * Base64 text of the compressed photo, written by a worker thread and then cleaned and
     * URL-encoded in SnapHandler before it is sent.
     */
    private String photoBase64Path;
    /**
     * Message code the encoding thread sends to snapHandler once photoBase64Path is ready.
     */
    final int SUCCESS = 233;
    /**
     * Filled from the "picUrlForShow" key of either upload response.
     */
    private String picUrlForShow;
    /**
     * The upload progress dialog and its bar, created in onPreExecute and used by onProgressUpdate
     * and onPostExecute.
     */
    private AlertDialog ad;
    private ProgressBar mProgress;
    /**
     * Built with the no-argument Handler constructor while the activity object is created, so it
     * is bound to the main looper and handleMessage runs on the UI thread.
     */
    SnapHandler snapHandler = new SnapHandler();
    /**
     * Set only when the next-task query returns a task. While it is null, isGoToPhotoActivity does
     * nothing. It is passed on as the "gly_info" extra.
     */
    GLYSuiFangPatient gLYSuiFangPatient;
    private String userPatientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before init, because init looks up views with findViewById; the
        // title is set afterwards because hfn_title is assigned inside init.
        setContentView(R.layout.hyper_flup_note_list_dl7);
        context = this;
        init();
        hfn_title.setText("糖尿病随访");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int friendRequest = HANDLE_FRIEND_REQUEST;
        // 17 is the request code that photograph passes to the camera intent.
        if (requestCode == 17) {
            // The same folder that photograph told the camera to write into.
            imgPath = Environment.getExternalStorageDirectory().getAbsolutePath().toString() + "/dratemex/image/";
            Utils.CreateFolder(imgPath);
            // The compressed copy gets a new name built from the current time, so it does not
            // overwrite the full-size capture.
            newSmallPath = imgPath + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            // fileName_paizhao was set by photograph just before the camera launched, so imgPath
            // now names the full-size capture.
            imgPath = imgPath + BaseConstant.fileName_paizhao;
            File photoPath = new File(imgPath);
            // The returned path replaces the planned one, and a null return is reported by the
            // toast below.
            newSmallPath = Utils.saveBitmapToFile(photoPath, newSmallPath);
            if (newSmallPath != null) {
                // mbType chooses the upload route: "0" sends Base64 in JSON, and "1" sends a
                // multipart file upload. Any other value uploads nothing.
                if (BaseConstant.mbType.equals("0")) {
                    //压缩 photoPath
                    final File newPhotoPath = new File(newSmallPath);
                    // Makes sure the file exists before the worker thread opens it for reading.
                    if (!newPhotoPath.exists()) {
                        try {
                            newPhotoPath.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The encoding runs off the UI thread, and the result is handed back through
                    // snapHandler. If it throws, no message is sent and nothing is uploaded.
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
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, "没获取到图片路径", 1).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void init() {
        customer_main_id = getIntent().getStringExtra("customer_main_id");
        // The request is asynchronous, so its callback runs after the view lookups below have
        // assigned the fields it touches.
        getFlupNoteList();
        tvmb_plantime = (TextView) findViewById(R.id.tvmb_plantime);
        ll_hyper = (LinearLayout) findViewById(R.id.ll_hyper);
        ll_addplan = (LinearLayout) findViewById(R.id.ll_addplan);
        tvmb_shnull = (TextView) findViewById(R.id.tvmb_shnull);
        tv_plantime = (TextView) findViewById(R.id.tv_plantime);
        hfn_title = (TextView) findViewById(R.id.hfn_title);
        i_back = (ImageButton) findViewById(R.id.i_back);


        i_back.setOnClickListener(new back());

        // Whether this entry is enabled is controlled by getFlupNoteList, depending on whether a
        // next task exists.
        ll_hyper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(customer_main_id)){
                    isGoToPhotoActivity();
                }else{
                    Toast.makeText(context,"该患者类型暂不支持随访",1).show();
                }
            }
        });

        ll_addplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(!TextUtils.isEmpty(customer_main_id)){
                    // Opens the server's diabetes plan page for this customer and doctor in
                    // H5Activity, passing the address as the "url" extra.
                    String urString = BaseConstant.BaseUrl + "Gly/jumpToTnbPlan.action?customerId="+customer_main_id+"&doctorId="+ConfigUtil.getInstance().getDoctorId();
                    Intent intent = new Intent();
                    intent.putExtra("url", urString);
                    intent.setClass(context, H5Activity.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(context,"该患者类型暂不支持随访",1).show();
                }

            }
        });
    }
    //获取随访患者详情
    private void getFlupNoteList() {
        if (customer_main_id == null || customer_main_id.equals("")) {
            return;
        }
        String url = BaseConstant.BaseUrl + "Gly/getNextTaskTimeByCustomerMainId.action?customerMainId=" + customer_main_id + "&doctorId=" + ConfigUtil.getInstance().getDoctorId();
        // 10000 ms connection timeout.
        HttpUtils http = new HttpUtils(10000);
        http.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result; //获取请求返回的参数
                try {
                    // The expected body is {"result":{"glyNextTimeTmp":...,"glyNextTime":...}},
                    // where glyNextTime is itself JSON text that Gson turns into a
                    // GLYSuiFangPatient.
                    JSONObject jb = new JSONObject(result);
                    JSONObject data = jb.getJSONObject("result");
                    String glyNextTimeTmp = data.getString("glyNextTimeTmp");
                    String glyNextTime = data.getString("glyNextTime");
                    // "0" means there is no pending task: the time views are hidden, the empty
                    // hint is shown and the follow-up entry is disabled. A parse error leaves the
                    // views unchanged.
                    if (!glyNextTimeTmp.equals("0")) {
                                                //获得接口返回的数据
                        gLYSuiFangPatient = new Gson().fromJson(glyNextTime, new TypeToken<GLYSuiFangPatient>() {
                        }.getType());
                        String tasktime = gLYSuiFangPatient.getTasktime();
                            tv_plantime.setVisibility(View.VISIBLE);
                            tvmb_plantime.setVisibility(View.VISIBLE);
                            tvmb_shnull.setVisibility(View.GONE);
                            tvmb_plantime.setText(tasktime);
                            ll_hyper.setEnabled(true);
                    } else {

                        tv_plantime.setVisibility(View.GONE);
                        tvmb_plantime.setVisibility(View.GONE);
                        tvmb_shnull.setVisibility(View.VISIBLE);
                        ll_hyper.setEnabled(false);
                    }
                } catch (Exception e) {
                    LogUtils.i("Exception - 随访患者列表失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }


    /*
    * 判断是否可以进入拍照认证页面
    */
    private void isGoToPhotoActivity() {
        // Null until the next-task query has returned a task, so early taps or customers without a
        // task do nothing.
        if (gLYSuiFangPatient == null) {
            return;
        }
        String url = BaseConstant.BaseUrl + "dataInterface/getHaveTakePic.html?taskId=" + gLYSuiFangPatient.getTaskid() + "&doctorId=" + ConfigUtil.getInstance().getDoctorId();
        Utils.post(context, url, "", new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(String responseInfo, Boolean success, String message) {
                // The raw body is checked by substring, in this order: anything containing "0" or
                // "null" counts as not authenticated, so a body of "20" takes this branch, not the
                // "2" branch.
                if (null != responseInfo && (responseInfo.contains("0") || responseInfo.contains("null"))) {//未拍照认证
                    Intent intent = new Intent();
                    intent.setClass(context, PhotoauthenticationActivity.class);
                    intent.putExtra("flag", "2");
                    intent.putExtra("gly_tag", "1");
                    intent.putExtra("gly_info", gLYSuiFangPatient);
                    intent.putExtra("isjumpToSuifang", "1");
                    startActivity(intent);
                } else if (responseInfo.contains("1")) {
                    Intent intent = new Intent();
                    intent.setClass(context, PhotoauthenticationActivity.class);
                    intent.putExtra("flag", "2");
                    intent.putExtra("gly_tag", "1");
                    intent.putExtra("gly_info", gLYSuiFangPatient);
                    intent.putExtra("isjumpToSuifang", "2");
                    startActivity(intent);
                } else if (responseInfo.contains("2")) {//拍照认证成功
                    // Authentication is complete, so the flow continues to loading the archive
                    // photo for face recognition.
                    GotoPerson();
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

    /**
     * 准入，获取 头像
     */
    private void GotoPerson() {
        // Asks for the customer's archive head picture, both as a full URL and as Base64.
        String url = BaseConstant.BaseUrl + "dataInterface/getBase64HeadPicByCusMainId.html?hbpCustomerMainId=" + customer_main_id + "&doctorId=" + ConfigUtil.getInstance().getDoctorId();
        Utils.post(context, url, "", new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(String responseInfo, Boolean success, String message) {
                // When the success flag is true, the body must contain both picFullUrl and
                // picBase64. If either key is missing, a JSONException is caught and no page
                // opens.
                if (success) {
                    try {
                        JSONObject job = new JSONObject(responseInfo);
                        String picFullUrl = job.getString("picFullUrl");
                        String picBase64 = job.getString("picBase64");
                        Intent intent = new Intent(context, FaceRecognitionActivity.class);
                        intent.putExtra("flag", "2");
                        intent.putExtra("gly_tag", "1");
                        intent.putExtra("gly_info", gLYSuiFangPatient);
                        intent.putExtra("picFullUrl",job.getString("picFullUrl"));
                        intent.putExtra("picBase64",job.getString("picBase64"));
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // No archive photo exists, so the user is asked whether to take one; "拍照"
                    // starts photograph and "放弃" only closes the dialog.
                    AlertDialog.Builder chooseDialog = new AlertDialog.Builder(context);
                    chooseDialog.setTitle("提示");
                    chooseDialog.setMessage("此患者尚未拥有档案照，是否进行拍摄？");
                    chooseDialog.setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            photograph();
                        }
                    });
                    chooseDialog.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    chooseDialog.show();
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

    public void photograph() {
        // The camera and storage permissions are requested together, and the result is a single
        // granted flag.
        RxPermissions rxPermission = new RxPermissions(GlyFlupNoteListActivity.this);
        rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        // If either permission is denied, nothing happens and no message is shown.
                        if (!granted) {
                            return;
                        }
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // Lets the camera app write to the content URI passed as EXTRA_OUTPUT.
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // The name is kept in a static field so onActivityResult can rebuild the
                        // same path after the camera returns.
                        BaseConstant.fileName_paizhao = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dratemex/image/";
                        Utils.CreateFolder(path);
                        // The authority, package name plus ".fileprovider", must match the
                        // FileProvider declared in the app manifest, or getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(GlyFlupNoteListActivity.this, BaseApp.mApp.getPackageName() + ".fileprovider", new File(path + BaseConstant.fileName_paizhao));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, 17);
                    }
                });
    }

    /*上传头像*/
    private void upLoad(final String imgPath) {
        // Shows a progress dialog that cannot be dismissed by tapping outside, streams the file as
        // one multipart part on a background thread, and returns the response body or null.
        AsyncTask<String, Integer, String> updateAsyncTask = new AsyncTask<String, Integer, String>() {
            @Override
            protected void onPreExecute() {
                System.out.println(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("正在上传");
                View v = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
                mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
                builder.setView(v);
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // After cancel(true), AsyncTask calls onCancelled instead of
                        // onPostExecute, so the dialog is closed here by the button itself.
                        cancel(true);
                        Toast.makeText(context, "已停止上传", 0).show();
                    }
                });
                ad = builder.create();
                ad.setCancelable(false);
                ad.setCanceledOnTouchOutside(false);
                ad.show();
            }

            @Override
            protected String doInBackground(String... params) {
                // The last path segment is used as the file name in the multipart header.
                String[] strs = imgPath.split("/");
                int len = strs.length;

                String response = null;
                try {
                    URL url = new URL(BaseConstant.photoUrl + "ncdms/hbpCustomerMain/uploadHeadPicFromDocApp.html?hbpCustomerMainId=" + customer_main_id);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // The same boundary must appear in the Content-Type header and in every
                    // delimiter line written below.
                    String BOUNDARY = "*****";
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

                    String uuid = UUID.randomUUID().toString();
                    String fileName;
                    // A random UUID prefix keeps uploads with the same file name apart, and the
                    // name is URL-encoded before it goes into the header.
                    if (!"".equals(uuid) && uuid != null) {
                        fileName = Utils.URLEncodingString(uuid + "_" + strs[len - 1]);
                    } else {
                        fileName = Utils.URLEncodingString(strs[len - 1]);
                    }
                    // A part is the boundary line, then its headers, then a blank line, then the
                    // raw file bytes.
                    dos.writeBytes("--" + BOUNDARY + "\r\n");
                    String str1 = "Content-Disposition: form-data; name=\"file\";filename=\"" + fileName + "\"\r\n";
                    dos.writeBytes(str1);
                    dos.writeBytes("\r\n");
                    long fileSize = new File(imgPath).length();
                    FileInputStream fis = new FileInputStream(imgPath);
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    int uploadCount = 0;

                    while ((count = fis.read(buffer)) != -1) {
                        dos.write(buffer, 0, count);
                        uploadCount += count;
                        // Progress is bytes sent over file size: 512 of 2048 bytes gives 25. The
                        // size check avoids dividing by zero for an empty file.
                        if (fileSize > 0) {
                            int progress = (int) (((float) uploadCount / (float) fileSize) * 100);
                            // The bar stays at 99 while the server's reply is still pending; the
                            // dialog is dismissed in onPostExecute.
                            if (progress == 100) {
                                progress = 99;
                            }
                            publishProgress(progress);
                        }
                    }

                    dos.writeBytes("\r\n");
                    // The closing delimiter ends with "--" to mark the last part.
                    dos.writeBytes("--" + BOUNDARY + "--" + "\r\n");
                    fis.close();
                    dos.flush();
                    // The response is read only after the whole request body has been written and
                    // flushed.
                    InputStream is = conn.getInputStream();
                    StringBuffer b = new StringBuffer();
                    int ch;
                    while ((ch = is.read()) != -1) {
                        b.append((char) ch);
                    }
                    response = b.toString();
                    dos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return response;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // Receives the 0–99 values published by doInBackground.
                mProgress.setProgress(values[0]);
            }

            @Override
            protected void onPostExecute(String result) {
                ad.dismiss();
                // Any non-null body counts as success. GotoPerson is then called again so the new
                // photo can be fetched for face recognition.
                if (null != result) {
                    Toast.makeText(context, "上传成功", 1).show();
                    try {
                        JSONObject job = new JSONObject(result);
                        picUrlForShow = job.getString("picUrlForShow");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    GotoPerson();
                } else {
                    Toast.makeText(context, "上传失败，请重试", Toast.LENGTH_LONG).show();
                }
            }
        };

        // Runs on a new cached thread pool instead of AsyncTask's default serial executor.
        updateAsyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Sends the Base64 photo as a JSON body with strBase64, doctorId and customerId. On success it
     * stores picUrlForShow and moves on to GotoPerson; otherwise it shows the server's message.
     */
    private void updateBase64(String doctorId, String customerId, String strBase64) {
        String url = BaseConstant.BaseUrl + "dataInterface/uploadMbCustomerImgToPhs.html";
        UpdatephotoBean updatephotoBean = new UpdatephotoBean();
        updatephotoBean.strBase64 = strBase64;
        updatephotoBean.doctorId = doctorId;
        updatephotoBean.customerId = customerId;
        String json = new Gson().toJson(updatephotoBean);
        Utils.post(context, url, json, new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(String responseInfo, Boolean success, String message) {
                if (success) {
                    if (null != responseInfo) {
                        Toast.makeText(context, "上传成功", 1).show();
                        try {
                            JSONObject job = new JSONObject(responseInfo);
                            picUrlForShow = job.getString("picUrlForShow");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        GotoPerson();
                    }
                } else {
                    Toast.makeText(context, message, 1).show();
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

    //文件转Base64
    public String encodeBase64File(File file) throws Exception {
        FileInputStream inputFile = new FileInputStream(file);
        // The buffer is sized to the whole file and filled with a single read call.
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return (new BASE64Encoder()).encode(buffer);
    }

    /**
     * Receives SUCCESS from the encoding thread on the main looper, prepares the Base64 text, and
     * starts the upload on another thread.
     */
    class SnapHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SUCCESS) {//拍照
                try {
                    // Removes any line breaks the encoder put into its output, so the value is one
                    // continuous string.
                    photoBase64Path = photoBase64Path.replaceAll("\n|\r", "");
                    // URL-encoding keeps '+', '/' and '=' intact in transit; for example "a+b="
                    // becomes "a%2Bb%3D".
                    photoBase64Path = URLEncoder.encode(photoBase64Path, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        updateBase64(ConfigUtil.getInstance().getDoctorId(), customer_main_id, photoBase64Path);
                    }
                }).start();
            }
        }
    }

    /*****
     *
     * 回退
     *
     */
    public class back implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Closes the screen, returning to the previous activity.
            finish();
        }
    }
}
