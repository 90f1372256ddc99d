/*
 * Static helpers for an Android app. Many of them wrap xUtils HttpUtils requests. The parsing
 * variants expect a JSON envelope with string result, boolean success and string msg, and they
 * forward either onSuccess or onFailure to the caller's callback. Timeouts live on the shared
 * static http instance, so post, postNoResult and posWithOutTime change them for every later call
 * on it, while httpdelay and the per-call instances keep their own. The two image uploads run an
 * AsyncTask that shows a dialog, streams a multipart body with progress, then calls JavaScript in
 * an AgentWeb page, passing state through the static ad, mProgress, isCancel and photoPath fields.
 */
package com.dratemex.newdoctor.util.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.DoctorLoginEntity;
import com.dratemex.newdoctor.model.IMMessage;
import com.dratemex.newdoctor.model.PatientGetuiAccount;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.StringUtil;
import com.dratemex.newdoctor.util.webview.JScriptInterface;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Only the Cancel button of an upload dialog sets this to true, and onPostExecute resets it to
     * false after a parsed response. While it is true, onPostExecute skips the JavaScript call
     * into the page, so a cancelled upload still finishes on the network but leaves the page
     * unchanged.
     */
    static boolean isCancel;
    /**
     * Holds the dialog of the upload started most recently. The onPreExecute of either upload
     * method replaces it, and onPostExecute dismisses whatever this field holds when it runs.
     */
    static AlertDialog ad;
    //通用的网络请求实例
    public static HttpUtils http = new HttpUtils(30 * 1000);
    //单独的网络请求实例, 不受其他请求修改的超时设置影响
    public static HttpUtils httpdelay = new HttpUtils(30 * 1000);

    //存放Activity的集合
    public static List<Activity> activities = new ArrayList<Activity>();

    public static ArrayList<String> name=new ArrayList<>();
    /**
     *
     * @param activity       上下文
     * @param url            请求路径
     * @param onHttpCallBack 请求回调
     */
    public static void get(final Context activity, String url, final AsyncTaskInterface.OnHttpCallBack onHttpCallBack) {
        // Sends a GET through the shared http instance, using whatever timeouts earlier post calls
        // left on it. Lifecycle events pass straight to the callback. onSuccess reads the body as
        // a JSON object and calls the callback with result, success and msg; for example
        // {"result":"ok","success":false,"msg":"denied"} gives onSuccess("ok", false, "denied"). A
        // body that is not JSON, or that lacks any of the three keys, goes to onFailure instead,
        // wrapped in an HttpException.
        LogUtils.i(url);
        http.send(HttpRequest.HttpMethod.GET,
                url,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        onHttpCallBack.onStart();
                        super.onStart();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        onHttpCallBack.onLoading(total, current, isUploading);
                        super.onLoading(total, current, isUploading);
                    }

                    @Override
                    public void onCancelled() {
                        onHttpCallBack.onCancelled();
                        super.onCancelled();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        onHttpCallBack.onFailure(error, msg);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String response = responseInfo.result;
                        LogUtils.i("************");
                        LogUtils.i(response);
                        // The caller's onSuccess runs inside this try, so an exception it throws
                        // lands in the catch too. By then parsed is already true, which stops that
                        // exception from also firing onFailure and keeps the outcome to a single
                        // callback.
                        boolean parsed = false;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString coerces non-string values, so a nested object or array
                            // under result arrives as its JSON text for the caller to parse again.
                            String result = jsonObject.getString("result");
                            boolean success = jsonObject.getBoolean("success");
                            String msg = jsonObject.getString("msg");
                            parsed = true;
                            onHttpCallBack.onSuccess(result, success, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!parsed) {
                                onHttpCallBack.onFailure(new HttpException(e), e.getMessage());
                            }
                        }
                    }
                });
    }

    public static void getNoresult(final Context activity, String url, final HttpInterFace.HttpCallBack onHttpCallBack) {
        // Same GET path as get, but the body is passed through untouched. Any response the
        // transport accepts, JSON or not, reaches onSuccess, and the caller does its own parsing.
        LogUtils.i(url);
        http.send(HttpRequest.HttpMethod.GET,
                url,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        onHttpCallBack.onStart();
                        super.onStart();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        onHttpCallBack.onLoading(total, current, isUploading);
                        super.onLoading(total, current, isUploading);
                    }

                    @Override
                    public void onCancelled() {
                        onHttpCallBack.onCancelled();
                        super.onCancelled();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        onHttpCallBack.onFailure(error, msg);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String response = responseInfo.result;
                        LogUtils.i("************");
                        LogUtils.i(response);
                        onHttpCallBack.onSuccess(response);
                    }
                });
    }

    public static void post(Context activity, String url, String str, final AsyncTaskInterface.OnHttpCallBack onHttpCallBack) {
        // Posts str as a UTF-8 JSON body on the shared http instance. If the body entity cannot be
        // built, the method returns with no callback at all, so the caller's onStart is never
        // reached. Response parsing and the parsed guard work as in get.
        LogUtils.i(url);
        LogUtils.i("************");
        LogUtils.i(str);
        RequestParams params = new RequestParams();
        try {
            params.setHeader("Content-Type", "application/json");
            params.setBodyEntity(new StringEntity(str, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Sets the read timeout on the shared instance to 15000 ms, and it stays set. Later get
        // calls and everything else using http inherit it, and it overrides the socket timeout
        // that posWithOutTime configured.
        http.configSoTimeout(15000);
        http.send(HttpRequest.HttpMethod.POST,
                url,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        onHttpCallBack.onStart();
                        super.onStart();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        onHttpCallBack.onLoading(total, current, isUploading);
                        super.onLoading(total, current, isUploading);
                    }

                    @Override
                    public void onCancelled() {
                        onHttpCallBack.onCancelled();
                        super.onCancelled();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        onHttpCallBack.onFailure(error, msg);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String response = responseInfo.result;
                        LogUtils.i("************");
                        LogUtils.i(response);
                        boolean parsed = false;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String result = jsonObject.getString("result");
                            boolean success = jsonObject.getBoolean("success");
                            String msg = jsonObject.getString("msg");
                            parsed = true;
                            onHttpCallBack.onSuccess(result, success, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!parsed) {
                                onHttpCallBack.onFailure(new HttpException(e), e.getMessage());
                            }
                        }
                    }
                });
    }
    //设置超时时间的请求方法
    public static void posWithOutTime(Context activity,String url,int seconds,String str,final AsyncTaskInterface.OnHttpCallBack onHttpCallBack)
    {
        // Variant of post that first applies seconds as the socket timeout, connection timeout and
        // current cache expiry of the shared http instance. These settings outlive this call:
        // later get requests keep all three, while later post or postNoResult calls reset only the
        // socket timeout to 15000. Response parsing is the same as in get.
        LogUtils.i(url);
        LogUtils.i("************");
        LogUtils.i(str);
        RequestParams params = new RequestParams();
        try {
            params.setHeader("Content-Type","application/json");
            params.setBodyEntity(new StringEntity(str,"UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        http.configSoTimeout(seconds);
        http.configTimeout(seconds);
        http.configCurrentHttpCacheExpiry(seconds);
        http.send(HttpRequest.HttpMethod.POST,
                url,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        onHttpCallBack.onStart();
                        super.onStart();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        onHttpCallBack.onLoading(total, current, isUploading);
                        super.onLoading(total, current, isUploading);
                    }

                    @Override
                    public void onCancelled() {
                        onHttpCallBack.onCancelled();
                        super.onCancelled();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        onHttpCallBack.onFailure(error, msg);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String response = responseInfo.result;
                        LogUtils.i("************");
                        LogUtils.i(response);
                        boolean parsed = false;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String result = jsonObject.getString("result");
                            boolean success = jsonObject.getBoolean("success");
                            String msg = jsonObject.getString("msg");
                            parsed = true;
                            onHttpCallBack.onSuccess(result, success, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!parsed) {
                                onHttpCallBack.onFailure(new HttpException(e), e.getMessage());
                            }
                        }
                    }
                });
    }
    public static void postdelay(Context activity, String url, String str, final AsyncTaskInterface.OnHttpCallBack onHttpCallBack) {
        // Same body building and response parsing as post, but sent through httpdelay. Nothing in
        // this class reconfigures httpdelay, so it keeps the 30 * 1000 timeout given at
        // construction, whatever post or posWithOutTime did to http.
        LogUtils.i(url);
        LogUtils.i("************");
        LogUtils.i(str);
        RequestParams params = new RequestParams();
        try {
            params.setHeader("Content-Type", "application/json");
            params.setBodyEntity(new StringEntity(str, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        httpdelay.send(HttpRequest.HttpMethod.POST,
                url,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        onHttpCallBack.onStart();
                        super.onStart();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        onHttpCallBack.onLoading(total, current, isUploading);
                        super.onLoading(total, current, isUploading);
                    }

                    @Override
                    public void onCancelled() {
                        onHttpCallBack.onCancelled();
                        super.onCancelled();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        onHttpCallBack.onFailure(error, msg);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String response = responseInfo.result;
                        LogUtils.i("************");
                        LogUtils.i(response);
                        boolean parsed = false;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String result = jsonObject.getString("result");
                            boolean success = jsonObject.getBoolean("success");
                            String msg = jsonObject.getString("msg");
                            parsed = true;
                            onHttpCallBack.onSuccess(result, success, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!parsed) {
                                onHttpCallBack.onFailure(new HttpException(e), e.getMessage());
                            }
                        }
                    }
                });
    }

//网络是否可用
    public static boolean isConnectedNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Activity.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network at all; otherwise it returns whether the
        // active network reports itself available.
        if (manager.getActiveNetworkInfo() != null) {
            return manager.getActiveNetworkInfo().isAvailable();
        } else {
            return false;
        }
    }

//退出进程
    public static void killProcess() {
        // Ends the current process at once. Nothing here finishes the activities in the activities
        // list first.
        int pid = android.os.Process.myPid(); // 获取当前程序进程id
        android.os.Process.killProcess(pid); // 关闭当前进程
    }

//弹出文本
    public static void showToast(Context activity, String desc) {
        Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
    }

//URL编码(UTF-8)
    public static String URLEncodingString(String source) {
        // Uses UTF-8 form encoding, so a space becomes + and & becomes %26; for example "a b&c"
        // gives "a+b%26c". The empty string comes back only when UTF-8 is reported as unsupported.
        String stemp = "";
        try {
            stemp = URLEncoder.encode(source, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return stemp;
    }

//加载进度条
    public static ProgressDialog initProgressDialog(Context context,
                                          ProgressDialog progressDialog) {
        // The progressDialog argument is replaced by a new dialog with the custom style and
        // layout, so the caller must use the returned instance. The dialog is not shown here.
        progressDialog = new ProgressDialog(context, R.style.CustomProgressDialog);
        progressDialog.setContentView(R.layout.custom_progressdialog);
        progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return progressDialog;
    }

    public static void showProgressDialog(Context context,
                                          final Dialog progressDialog) {
        // The dialog ignores normal cancel requests, yet the key listener dismisses it on Back and
        // consumes that key. Back is therefore the one user path that closes it; every other key
        // is passed on.
        progressDialog.setCancelable(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    progressDialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        progressDialog.show();
    }

    public static void dismissProgressDialog(Dialog progressDialog) {
        // Null-safe, so callers can dismiss a dialog that was never created.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * 获取http请求状态码
     */
    public static int getRespStatus(String url) {
        // Sends a HEAD request with a fresh Apache client on the calling thread and returns the
        // status code, for example 200 or 404. Any IOException, including an unreachable host,
        // yields -1. The call blocks, so on Android it has to run off the main thread.
        int statusCode = -1;
        try {
            HttpHead request = new HttpHead(url);
            HttpClient client = new DefaultHttpClient();
            HttpResponse response = client.execute(request);
            statusCode = response.getStatusLine().getStatusCode();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return statusCode;
    }

    /*
    绑定设备的别名
     */
    public static void bindClientId(Context context, String clientId) {
        // Registers clientId with the backend together with the stored doctor id (or an empty id
        // when none is stored) and an empty hospital code.
        PatientGetuiAccount pga = new PatientGetuiAccount();
        pga.setClientId(clientId);
        pga.setHospitalCode("");
        // The isEmpty test turns both a missing and a null stored id into the empty string before
        // it goes into the JSON.
        pga.setDoctorId(TextUtils.isEmpty((String) ConfigUtil.getInstance().get("dratemex_doctorId", "")) ?
                "" :
                (String) ConfigUtil.getInstance().get("dratemex_doctorId", "")
        );
        Gson gson = new Gson();
        String jsonString = gson.toJson(pga);
        String url = BaseConstant.BaseUrl + "patientGetuiAccount/newBindClientId.html";
        LogUtils.i("请求路径: " + url + ";    请求参数: " + jsonString);
        RequestParams params = new RequestParams();
        params.setHeader("Content-Type", "application/json");
        try {
            params.setBodyEntity(new StringEntity(jsonString, "UTF-8"));
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
            return;
        }
        // A separate instance with a 5000 ms timeout, so this call never changes the settings on
        // the shared http instance. The response is only logged. The parsed fields are discarded,
        // and failures are neither retried nor reported to the caller.
        HttpUtils send = new HttpUtils(5000);
        send.send(
                HttpRequest.HttpMethod.POST,
                url, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        LogUtils.i("onFailure");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        String response = responseInfo.result;
                        LogUtils.i(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String result = jsonObject.getString("result");
                            boolean success = jsonObject.getBoolean("success");
                            String msg = jsonObject.getString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void setClientid(Context context, String clientid) {
        // Stores the id in a private preferences file named by ConfigUtil.clientid, under key
        // clientid. commit writes synchronously, so getClientid sees the value as soon as this
        // returns.
        SharedPreferences.Editor sharedata = context.getSharedPreferences(ConfigUtil.clientid, 0).edit();
        sharedata.putString("clientid", clientid);
        sharedata.commit();
        if (TextUtils.isEmpty((String) ConfigUtil.getInstance().get("dratemex_doctorId", ""))) {
            //如果未登录的话, 就执行绑定, 如果已经登录了, 就不执行这个方法了
            bindClientId(context, clientid);
        }
    }

    public static String getClientid(Context context) {
        // Reads the value that setClientid stored, or an empty string if none was ever saved.
        String clientid = context.getSharedPreferences(ConfigUtil.clientid, 0).getString("clientid", "");
        return clientid;
    }

    public static int getAgeByBirthday(String str) {
        // Returns 0 for empty input and for text that does not parse as yyyy-MM-dd.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }

        String birthday = str;
        int age = 0;
        // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13 rolls
        // into the next year instead of failing the parse.
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dBirthday = null;
        Calendar c = Calendar.getInstance();
        int year = 0, month = 0, day = 0;

        try {
            dBirthday = sFormat.parse(birthday);
            // Today's year, month and day must be read before setTime. The same Calendar is then
            // moved to the birthday and read again below, so reversing the order would compare the
            // birthday with itself.
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DATE);

            c.setTime(dBirthday);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        int yearLater = 0, monthLater = 0, dayLater = 0;

        yearLater = c.get(Calendar.YEAR);
        monthLater = c.get(Calendar.MONTH) + 1;
        dayLater = c.get(Calendar.DATE);
        // Subtracts one when this year's birthday has not come yet: either the current month is
        // before the birth month, or it is the same month and the current day is before the birth
        // day. For example, with a 24-year gap, today in month 3 day 10 and a birth date of month
        // 3 day 15 gives 23, while day 15 or later gives 24. A birthday in the future gives a
        // negative result.
        age = year - yearLater;
        if (month > monthLater) {
            age -= 0;
        } else if (month == monthLater) {
            if (day < dayLater) {
                age -= 1;
            } else {
                age -= 0;
            }
        } else {
            age -= 1;
        }

        return age;
    }
    /**
     * 动态设置listview的高度
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView){

        // Resizes the ListView so it is tall enough for all rows without scrolling; it returns at
        // once when no adapter is set.
        ListAdapter adapter=listView.getAdapter();
        if(adapter==null){
            return;
        }
        int totalHeight=0;
        // Only the view for position 0 is created and measured. measure(0, 0) passes UNSPECIFIED
        // specs, so the view reports its natural height, and every row is counted at that height.
        View view=adapter.getView(0, null, listView);
        view.measure(0, 0);
        for(int i=0;i<adapter.getCount();i++){
            totalHeight+=view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params= listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        params.height=totalHeight+5+ (listView.getDividerHeight()*(adapter.getCount()-1));
        listView.setLayoutParams(params);
    }
    //创建文件夹
    public static void CreateFolder(String filePath) {
        // Creates the directory and any missing parents. The result of mkdirs is not checked, so
        // the caller cannot tell if creation failed.
        File file1 = new File(filePath);
        if(!file1.exists() && !file1.isDirectory()){
            file1.mkdirs();
        }
    }
    public static void shareToDoctorGroups(Context context, String title, String authorName, String url) {
        // Opens H5Activity on a share page whose base comes from BaseConstant.server. Its link
        // parameter carries the given url, extended with title, author, the configured hospital
        // name and an empty deptname. These values are concatenated as given, not URL-encoded.
        Intent intent = new Intent();
        intent.setClass(context, H5Activity.class);
        final String baseUrl=BaseConstant.server("http://203.0.113.10:9800/DoctorCircle/test/sendCirclenew.action");
        url=url+"&title="+title+"&author="+authorName+"&hostipalname="+BaseConstant.hospitalName+"&deptname=";
        String finalUrl=baseUrl+"?link="+url;
        intent.putExtra("url", finalUrl);
        context.startActivity(intent);
    }

    public static void alertLogin(final Context context) {
        // Shows a modal not-logged-in dialog that neither Back nor an outside touch closes; only
        // its two buttons do. The login button opens the login page in H5Activity, and the cancel
        // button just closes the dialog.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage("您还没有登录!");
        dialogBuilder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(context, H5Activity.class);
                intent.putExtra("url", BaseConstant.BaseUrl + "personCenter/jumpToLogin.html");
                context.startActivity(intent);
            }
        });
        dialogBuilder.setNegativeButton("取消", null);
        // This local ad shadows the static field, so the login prompt never replaces or dismisses
        // an upload dialog.
        AlertDialog ad = dialogBuilder.create();
        ad.setCancelable(false);
        ad.setCanceledOnTouchOutside(false);

        ad.show();
    }

    public static void updateLatestReceiveMsg(Context context, IMMessage msg) {
        // Reports a received chat message to the backend as the latest message. Call start and
        // stop markers in the text are replaced by localized labels. Any exception, such as one
        // from a message with null content, is caught and logged rather than thrown to the caller.
        try {
            String message = "";
            //区分语音通话消息和普通消息
            if (msg.getContent().startsWith("msnu_call_video")) {
                message = context.getResources().getString(R.string.startVideo);
            } else if (msg.getContent().startsWith("stop_video_msun")) {
                message = context.getResources().getString(R.string.endVideo);
            } else {
                message = msg.getContent();
            }

            String receiveId = (String) ConfigUtil.getInstance().get("dratemex_doctorId", "");
            // All fields travel in the query string, and only message is URL-encoded. The sender
            // is derived from the message's from-sub-JID through StringUtil, and the receiver is
            // the stored doctor id.
            String bean = BaseConstant.BaseUrl
                    + "systemInfo/updateSysInfoFromAndroid.html?sendId="
                    + StringUtil.getUserNameByJid(msg.getFromSubJid())
                    + "&receiveId=" + receiveId
                    + "&infoType=" + msg.getProperty("immessage.user.chat")
                    + "&message=" + URLEncodingString(message);
            doUpdateLatestMsg(context, bean);
        } catch (Exception e) {
            LogUtils.i("updateLatestReceiveMsg Exception");
            e.printStackTrace();
        }
    }

    public static void updateLatestSendMsg(Context context, IMMessage msg) {
        // Same report as updateLatestReceiveMsg, but for a sent message, with one extra rule. A
        // non-empty file name replaces the text: a name ending in .amr gets the voice label and
        // any other name the image label, so rec_1.amr becomes the voice label and pic.jpg the
        // image label.
        try {
            String message = "";
            //区分语音通话消息和普通消息
            String fileNameStr = msg.getFileName();
            if (fileNameStr == null || "".equals(fileNameStr)) {
                if (msg.getContent().startsWith("msnu_call_video")) {
                    message = context.getResources().getString(R.string.startVideo);
                } else if (msg.getContent().startsWith("stop_video_msun")) {
                    message = context.getResources().getString(R.string.endVideo);
                } else {
                    message = msg.getContent();
                }
            } else {
                if (fileNameStr.endsWith(".amr")) {
                    message = "语音消息";
                } else {
                    message = "图片消息";
                }
            }
            String receiveId = (String) ConfigUtil.getInstance().get("dratemex_doctorId", "");
            String bean = BaseConstant.BaseUrl
                    + "systemInfo/updateSysInfoFromAndroid.html?sendId="
                    + StringUtil.getUserNameByJid(msg.getFromSubJid())
                    + "&receiveId=" + receiveId
                    + "&infoType=" + msg.getProperty("immessage.user.chat")
                    + "&message=" + URLEncodingString(message);
            doUpdateLatestMsg(context, bean);
        } catch (Exception e) {
            LogUtils.i("updateLatestReceiveMsg Exception");
            e.printStackTrace();
        }
    }

    private static void doUpdateLatestMsg(Context context, String bean) {
        // Sends the report through post with an empty body, so it also sets the shared socket
        // timeout to 15000. The outcome is only logged; a success of false is logged with the
        // server's msg.
        Utils.post(context,
                bean,
                "",
                new AsyncTaskInterface.OnHttpCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result, Boolean success, String msg) {
                        if (!success) {
                            LogUtils.i("updateSysInfoFromAndroid false：" + msg);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        LogUtils.i("updateSysInfoFromAndroid onFailure：" + msg);
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onCancelled() {

                    }
                });
    }
    // 照片的路径, 用来在上传成功后,替换页面的原图片路径
    static String photoPath = "";
    /**
     * The progress bar inside the current upload dialog. onPreExecute sets it, and
     * onProgressUpdate updates it on the main thread.
     */
    static ProgressBar mProgress;
    /**
     * 原生上传照片
     * */
    public static void upLoadImage(String filePath,final Context context,final AgentWeb wv){
        // Uploads the file at filePath as multipart form data and reports the outcome into the
        // AgentWeb page. onPreExecute shows a non-cancelable dialog on the main thread, and
        // doInBackground streams the file and returns the raw response or null. onPostExecute then
        // dismisses the dialog and calls page JavaScript. Each call runs on a new cached thread
        // pool rather than the default serial AsyncTask executor.
        new AsyncTask<String, Integer, String>() {
            protected void onPreExecute() {
                    AlertDialog.Builder dialog=new AlertDialog.Builder(context);
                dialog.setTitle("正在上传");
                View view = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
                mProgress = (ProgressBar) view.findViewById(R.id.update_progress);
                dialog.setView(view);
                // Cancel only closes the dialog and sets isCancel. The background upload keeps
                // running and onPostExecute still runs, where the flag suppresses the page update.
                dialog.setPositiveButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        isCancel=true;
                        Toast.makeText(context, "已停止上传", Toast.LENGTH_SHORT).show();
                    }
                });
                ad=dialog.create();
                ad.setCancelable(false);
                ad.setCanceledOnTouchOutside(false);
                ad.show();
            };
            @Override
            protected String doInBackground(String... params) {

                // The last path segment becomes the uploaded file name; for example
                // /sdcard/DCIM/a.jpg gives a.jpg.
                String pathParts[] = filePath.split("/");
                int partCount = pathParts.length;

                String serverResponseString = null;
                try {


                    String urlBase;
                    // The target depends on state left in JScriptInterface. When its filePath is
                    // null, the general upload endpoint is used with the configured folder and
                    // thumbnail flag. Otherwise the image endpoint receives
                    // JScriptInterface.filePath and tag. These query values are appended without
                    // encoding.
                    if(JScriptInterface.filePath == null){
                        urlBase = BaseConstant.imgUrl + "UploadFileOrImage/ExeUploadFileOrImage.html?filePath="+BaseConstant.fileFolder+"&fileType="+BaseConstant.createThumbnail;
                    }else {
                        urlBase = BaseConstant.imgUrl + "UploadFileOrImage/uploadImage.html?filePath="+JScriptInterface.filePath+"&tag="+ JScriptInterface.tag;
                    }
                    URL url = new URL(urlBase);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("POST");

                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Charset", "UTF-8");
                    // The body written below is: --*****, CRLF, one Content-Disposition line for
                    // the part named file, an empty line, the raw file bytes, CRLF, and finally
                    // --*****-- CRLF as the closing delimiter. Changing BOUNDARY requires the
                    // header and both delimiter lines to stay in step.
                    String BOUNDARY = "*****";
                    conn.setRequestProperty("Content-Type",
                            "multipart/form-data;boundary=" + BOUNDARY);

                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                    dos.writeBytes("--" + BOUNDARY + "\r\n");
                    String uuid = "";
                    UUID uid = UUID.randomUUID();
                    uuid = uid.toString();
                    // This local shadows the static photoPath. The assignment further down copies
                    // it to the static field, so onPostExecute, which cannot see this local, can
                    // use it. The name is the random UUID, an underscore and the file name,
                    // URL-encoded, so repeated uploads of the same file get distinct names.
                    String photoPath = "";
                    if ("".equals(uuid) || uuid == null) {
                        photoPath = URLEncodingString( pathParts[partCount-1]);
                    } else {
                        photoPath = URLEncodingString(uuid + "_" + pathParts[partCount-1]);
                    }

                        // 保存路径变量, 缓存在内存中, 在上传成功后赋值给页面上的相应标签
                    Utils.photoPath = photoPath;


                    dos.writeBytes("Content-Disposition: form-data; name=\"file\";filename=\""+ photoPath +"\"" + "\r\n");

                    dos.writeBytes("\r\n");

                    File file2 = new File(filePath);
                    // Progress is bytes written over file length as a percent, capped at 99, so
                    // the bar never reaches 100. For example, 1024 of 4096 bytes gives 25, and the
                    // last chunk's 100 becomes 99. A zero-length file publishes no progress.
                    final long fSize = file2.length();
                    FileInputStream fis = new FileInputStream(filePath);

                    byte[] buffer = new byte[1024];
                    int count = 0;
                    int uploaded = 0; // 即时记录上传大小，用于计算进度

                    while ((count = fis.read(buffer)) != -1)
                    {
                        dos.write(buffer, 0, count);
                        uploaded += count;
                        if (fSize > 0)
                        {
                            int per = (int) ((float) uploaded / fSize * 100);
                            if (per == 100)
                                per = 99;
                            this.publishProgress(per);
                        }
                    }

                    dos.writeBytes("\r\n");
                    dos.writeBytes("--" + BOUNDARY + "--" + "\r\n");
                    fis.close();
                    dos.flush();

                    // getInputStream completes the request and waits for the response; a server
                    // error status makes it throw, which ends in the catch with a null result. The
                    // response is read one byte at a time, and each byte is appended as one char.
                    InputStream is = conn.getInputStream();
                    StringBuffer responseBuffer = new StringBuffer();
                    int ch;
                    while ((ch = is.read()) != -1) {
                        responseBuffer.append((char) ch);
                    }
                    serverResponseString = responseBuffer.toString();

                    dos.close();
                } catch (Exception e) {
                    // Any failure, such as a missing file, a bad URL or a refused connection,
                    // leaves serverResponseString null, which onPostExecute reports as a failed
                    // upload.
                    e.printStackTrace();
                }
                return serverResponseString;

            }

            protected void  onProgressUpdate(Integer... loadSizes)
            {
                // Runs on the main thread with the percent published from doInBackground; it
                // writes into whichever bar mProgress holds at that moment.
                mProgress.setProgress(loadSizes[0]);
            }

            @Override
            protected void onPostExecute(String resultStr) {
                // A null result means doInBackground failed. The dialog is dismissed and a failure
                // toast is shown, with no page call, and isCancel is left as it was. Otherwise
                // JScriptInterface.type is cleared and the JSON decides which page function is
                // called.
                if (resultStr!=null) {
                    JSONObject jsonObject;
                    try {
                        JScriptInterface.type = "";
                        jsonObject = new JSONObject(resultStr);
                        boolean success = jsonObject.getBoolean("success");
                        if (success){
                            // On success, the server's result object must hold imgPath and tag.
                            // Both go to the page's setImagePic function as two single-quoted
                            // string arguments.
                            JSONObject result = jsonObject.getJSONObject("result");
                            String imgPath = result.getString("imgPath");
                            String tag = result.getString("tag");
                            // 在这里dismiss加载对话框
                            ad.dismiss();
                            // 当上传过程没有被停止的情况下,刷新WebView
                            if (!isCancel) {
                                // 刷新相应的照片
                                wv.getWebCreator().getWebView().loadUrl("javascript:setImagePic('" + imgPath + "','" + tag + "')");
                            }
                            // 重置状态
                            isCancel = false;
                        }else {
                            // 在这里dismiss加载对话框
                            ad.dismiss();
                            // 当上传过程没有被停止的情况下,刷新WebView
                            if (!isCancel) {
                                // On a server-side failure, the page's refreshUploadImage receives
                                // the name this upload was sent under, taken from the static
                                // photoPath that doInBackground set.
                                LogUtils.i(photoPath);
                                // 刷新照片为原图片
                                wv.getWebCreator().getWebView().loadUrl("javascript:refreshUploadImage('"+photoPath+"')");
                            }
                            // 重置状态
                            isCancel = false;
                        }
                    } catch (Exception e) {
                        // A response that is not JSON, or that lacks success, imgPath or tag, ends
                        // here and is only logged.
                        e.printStackTrace();
                    }
                } else {
                    ad.dismiss();
                    Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }





    /**
     * 原生上传照片到dsign接口
     * */
    public static void upLoadImageToDsign(String filePath, final Context context, final AgentWeb wv){
        // Uses the same upload protocol, dialog, progress handling and shared static state as
        // upLoadImage. The differences are the target URL and the early return on a null result.
        new AsyncTask<String, Integer, String>() {
            protected void onPreExecute() {
                AlertDialog.Builder dialog=new AlertDialog.Builder(context);
                dialog.setTitle("正在上传");
                View view = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
                mProgress = (ProgressBar) view.findViewById(R.id.update_progress);
                dialog.setView(view);
                dialog.setPositiveButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        isCancel=true;
                        Toast.makeText(context, "已停止上传", Toast.LENGTH_SHORT).show();
                    }
                });
                ad=dialog.create();
                ad.setCancelable(false);
                ad.setCanceledOnTouchOutside(false);
                ad.show();
            };
            @Override
            protected String doInBackground(String... params) {

                String pathParts[] = filePath.split("/");
                int partCount = pathParts.length;

                String serverResponseString = null;
                try {


                    // The target URL is built from basepath, tag, area_code, card_id and
                    // signsdetailid stored in JScriptInterface, appended without encoding, so
                    // those fields have to be set before this runs.
                    String urlBase = JScriptInterface.basepath + "/dsign/uploadImage.html?tag="
                            + JScriptInterface.tag + "&area_code=" + JScriptInterface.area_code + "&card_id=" + JScriptInterface.card_id +"&signsdetailid="+
                            JScriptInterface.signsdetailid;
                    URL url = new URL(urlBase);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("POST");

                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Charset", "UTF-8");
                    String BOUNDARY = "*****";
                    conn.setRequestProperty("Content-Type",
                            "multipart/form-data;boundary=" + BOUNDARY);

                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                    dos.writeBytes("--" + BOUNDARY + "\r\n");
                    String uuid = "";
                    UUID uid = UUID.randomUUID();
                    uuid = uid.toString();
                    String photoPath = "";
                    if ("".equals(uuid) || uuid == null) {
                        photoPath = URLEncodingString( pathParts[partCount-1]);
                    } else {
                        photoPath = URLEncodingString(uuid + "_" + pathParts[partCount-1]);
                    }

                    // 保存路径变量, 缓存在内存中, 在上传成功后赋值给页面上的相应标签
                    Utils.photoPath = photoPath;


                    dos.writeBytes("Content-Disposition: form-data; name=\"file\";filename=\""+ photoPath +"\"" + "\r\n");

                    dos.writeBytes("\r\n");

                    File file2 = new File(filePath);
                    final long fSize = file2.length();
                    FileInputStream fis = new FileInputStream(filePath);

                    byte[] buffer = new byte[1024];
                    int count = 0;
                    int uploaded = 0; // 即时记录上传大小，用于计算进度

                    while ((count = fis.read(buffer)) != -1)
                    {
                        dos.write(buffer, 0, count);
                        uploaded += count;
                        if (fSize > 0)
                        {
                            int per = (int) ((float) uploaded / fSize * 100);
                            if (per == 100)
                                per = 99;
                            this.publishProgress(per);
                        }
                    }

                    dos.writeBytes("\r\n");
                    dos.writeBytes("--" + BOUNDARY + "--" + "\r\n");
                    fis.close();
                    dos.flush();

                    InputStream is = conn.getInputStream();
                    StringBuffer responseBuffer = new StringBuffer();
                    int ch;
                    while ((ch = is.read()) != -1) {
                        responseBuffer.append((char) ch);
                    }
                    serverResponseString = responseBuffer.toString();

                    dos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return serverResponseString;

            }

            protected void  onProgressUpdate(Integer... loadSizes)
            {
                mProgress.setProgress(loadSizes[0]);
            }

            @Override
            protected void onPostExecute(String resultStr) {
                // Null means the background upload failed. The early return skips the JSON
                // handling and leaves isCancel unchanged.
                if (resultStr == null) {
                    ad.dismiss();
                    Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                try {
                    JScriptInterface.type = "";
                    JSONObject jsonObject = new JSONObject(resultStr);
                    boolean success = jsonObject.getBoolean("success");
                    // Each of the two branches dismisses the dialog and resets isCancel, calling
                    // setImagePic or refreshUploadImage in the same way upLoadImage does.
                    if (success) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        String imgPath = result.getString("imgPath");
                        String tag = result.getString("tag");
                        // 在这里dismiss加载对话框
                        ad.dismiss();
                        // 当上传过程没有被停止的情况下,刷新WebView
                        if (!isCancel) {
                            // 刷新相应的照片
                            wv.getWebCreator().getWebView().loadUrl("javascript:setImagePic('" + imgPath + "','" + tag + "')");
                        }
                        // 重置状态
                        isCancel = false;
                    } else {
                        // 在这里dismiss加载对话框
                        ad.dismiss();
                        // 当上传过程没有被停止的情况下,刷新WebView
                        if (!isCancel) {
                            LogUtils.i(photoPath);
                            // 刷新照片为原图片
                            wv.getWebCreator().getWebView().loadUrl("javascript:refreshUploadImage('" + photoPath + "')");
                        }
                        // 重置状态
                        isCancel = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
    /**
     * 获取系统api
     */
    public static int getAndroidOSVersion()
    {
        int osVersion;
        try {
            // Build.VERSION.SDK holds the API level as a string; a value that is not a plain
            // integer gives 0 instead of throwing.
            osVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            osVersion = 0;
        }

        return osVersion;
    }
    public static int getAge(Date birthDay) {
        // Unlike getAgeByBirthday, a null date throws here instead of returning 0.
        if (birthDay == null) {
            throw new RuntimeException("出生日期不能为null");
        }
        int age = 0;
        Date now = new Date();

        SimpleDateFormat format_y = new SimpleDateFormat("yyyy");
        SimpleDateFormat format_M = new SimpleDateFormat("MM");

        String str_nowYear = format_y.format(now);
        String str_birthYear = format_y.format(birthDay);

        String str_birthMonth = format_M.format(birthDay);
        String str_nowMonth = format_M.format(now);

        // Only year and month are compared, never the day. The two-digit MM format makes string
        // order match numeric order, for example "09" before "10". A 30-year gap with current
        // month 03 and birth month 05 gives 29, while in the birth month itself the full gap is
        // kept.
        age = Integer.parseInt(str_nowYear) - Integer.parseInt(str_birthYear);

        // 如果当前月份小于出生日期的月份，则年龄-1
        if (str_nowMonth.compareTo(str_birthMonth) < 0) {
            age--;
        }
        // A birth date in the future is clamped to 0.
        age = age < 0 ? 0 : age;
        return age;
    }
    public  static  void logininfo(final Context context){
        // Refreshes the stored doctor profile from the server. With no stored doctor id, nothing
        // is sent.
        String doctorId = (String) ConfigUtil.getInstance().get("dratemex_doctorId","");
        if (!TextUtils.isEmpty(doctorId)) {
            String loginUrl = BaseConstant.BaseUrl + "personCenter/loginByDoctorId.html?doctorId=" + doctorId;
            LogUtils.i(loginUrl);
            // A separate 5000 ms instance, which leaves the shared http settings alone. Only a
            // success of true with a non-empty result updates the profile: Gson maps result to
            // DoctorLoginEntity, which is handed to ConfigUtil. JSON errors and transport failures
            // are dropped silently.
            HttpUtils httpUtils=new HttpUtils(5 * 1000);
            httpUtils.send(
                    HttpRequest.HttpMethod.GET,
                    loginUrl,
                    new RequestCallBack<String>() {

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            String response = responseInfo.result;
                            LogUtils.i(response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String result = jsonObject.getString("result");
                                boolean success = jsonObject.getBoolean("success");
                                if (success) {
                                    if (!TextUtils.isEmpty(result)) {
                                        Gson gson=new Gson();
                                        DoctorLoginEntity doctorLoginEntity=gson.fromJson(result,DoctorLoginEntity.class);
                                        ConfigUtil.getInstance().putDoctorInfo(doctorLoginEntity);
                                    }
                                }
                            } catch (JSONException e) {

                            }
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {

                        }
                    });
        }
    }
    //利用异常捕获机制, 获得字符串转换为float时的解析结果
    public static float getFloat(String strNum)
    {
        // For example, "3.5" gives 3.5f and "abc" gives 0, so a caller cannot tell a real 0 from
        // an unparsable string.
        float fltNum = 0f;
        try
        {
            fltNum = Float.parseFloat(strNum);
        } catch (NumberFormatException e)
        {
            // 非数字字符串时返回0
        }
        // 返回解析结果(fltNum)
        return fltNum;
    }
    //添加Activity
    public static void  addActivity(Activity activity)
    {
        // The list allows duplicates and keeps each activity referenced until removeActivity is
        // called; remove drops only the first matching entry.
        activities.add(activity);
    }

    public static  void removeActivity(Activity activity)
    {
        activities.remove(activity);
    }
    //关闭所有的Activity
    public static void finshAll()
    {
        // Calls finish on each listed activity that is not already finishing. The list itself is
        // not cleared here, so entries only leave through removeActivity.
        for (Activity activity:activities)
        {
            if (!activity.isFinishing())
                activity.finish();
        }
    }

    /**
     * 图片压缩
     * @param fromFile 需要压缩的图片
     * @param toFile  压缩后图片存储路径
     */
    public static String saveBitmapToFile(File fromFile, String toFile) {
        FileOutputStream outputStream = null;
        try {
            // Downsamples an image and writes it out as JPEG. The first pass sets
            // inJustDecodeBounds, so decodeStream only fills the dimensions into options without
            // building a bitmap.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;

            FileInputStream fileInputStream = new FileInputStream(fromFile);
            BitmapFactory.decodeStream(fileInputStream, null, options);
            fileInputStream.close();


            // The new size we want to scale to
            final int REQUIRED_SIZE = 75;


            // Find the correct scale value. It should be the power of 2.
            int width_tmp = options.outWidth, height_tmp = options.outHeight;
            // scale doubles while both dimensions divided by it stay at 75 or more, stopping at
            // the first power of two that takes either below 75. For bounds of 4000 by 3000, 32
            // still gives 125 and 93, so the loop stops at 64, which gives 62 and 46. Zero bounds
            // stop at 1.
            int scale = 1;
            while (true) {
                if (width_tmp / scale / 1 < REQUIRED_SIZE ||
                        height_tmp / scale / 1 < REQUIRED_SIZE) {
                    break;
                }
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fileInputStream = new FileInputStream(fromFile);
            Bitmap thumbnail = BitmapFactory.decodeStream(fileInputStream, null, o2);
            fileInputStream.close();

            // Save the scaled image to a file
            File toTempFile = fromFile;
            // The sampled bitmap is compressed as JPEG at quality 100, written first over fromFile
            // itself and then to toFile. The returned path is the absolute path of toFile.
            toTempFile.createNewFile();

            outputStream = new FileOutputStream(toTempFile);
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            toTempFile = new File(toFile);
            outputStream = new FileOutputStream(toTempFile);
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            String path=toTempFile.getAbsolutePath();
            Log.e("getAbsolutePath",toTempFile.getAbsolutePath());

            LogUtil.error(new File(path).length()+"AAAAAAAAAAAAAAAAAAAAAA");
            return path;
        } catch (Exception e) {
            // Any exception returns null, including the case where the source does not decode and
            // thumbnail is null.
            return null;
        }
    }

    /**
     * 创建目录
     * @param path 目录路径
     * @return 对应的File
     */
    public static File file(String path){
        // Same as CreateFolder but returns the File. It is returned even when mkdirs failed, so
        // exists() tells the caller whether the directory is really there.
        File file = new File(path);
        if(!file.exists() && !file.isDirectory()){
            file.mkdirs();
        }
        return file;
    }

    //请求结果不做解析的post请求
    public static void postNoResult(Context activity, String url, String str, final HttpInterFace.HttpCallBack onHttpCallBack)
        {
            // POSTs str as a UTF-8 JSON body on the shared http instance with the socket timeout
            // set to 15000, like post, but hands the raw response body to onSuccess unparsed. If
            // the entity cannot be built, the method returns with no callback.
            LogUtils.i(url);
            LogUtils.i("************");
            LogUtils.i(str);
            RequestParams params = new RequestParams();
            try {
                params.setHeader("Content-Type","application/json");
                params.setBodyEntity(new StringEntity(str,"UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            http.configSoTimeout(15000);
            http.send(HttpRequest.HttpMethod.POST,
                    url,
                    params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onStart() {
                            onHttpCallBack.onStart();
                            super.onStart();
                        }

                        @Override
                        public void onLoading(long total, long current,
                                              boolean isUploading) {
                            onHttpCallBack.onLoading(total, current, isUploading);
                            super.onLoading(total, current, isUploading);
                        }

                        @Override
                        public void onCancelled() {
                            onHttpCallBack.onCancelled();
                            super.onCancelled();
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            onHttpCallBack.onFailure(error, msg);
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            String response = responseInfo.result;
                            LogUtils.i("************");
                            LogUtils.i(response);
                            onHttpCallBack.onSuccess(response);
                        }
                    });
        }
    /**
     * Orders sizes by width, then by height, both ascending; getProperSize relies on this order to
     * end on the largest match.
     */
    static class SizeComparator implements Comparator<Camera.Size>
    {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs)
        {
            if (lhs.width < rhs.width || (lhs.width == rhs.width && lhs.height < rhs.height))
                return -1;
            if (lhs.width == rhs.width && lhs.height == rhs.height)
                return 0;
            return 1;
        }
    }


    public static Camera.Size getProperSize(List<Camera.Size> sizes, float minRatio)
    {
        // Sorts the caller's list in place, then keeps the last, and so the largest, size whose
        // width over height equals minRatio exactly as a float. For 640x480, 1280x720 and
        // 1920x1080 with minRatio 16f/9, 1920x1080 wins. Without a match, it falls back to the
        // largest size whose ratio is exactly 0.75, such as 480x640. It returns null if neither
        // exists or the list is empty.
        Camera.Size curSize = null;
        Collections.sort(sizes, new SizeComparator());

        for (Camera.Size size : sizes)
        {
            if ((float) size.width / size.height - minRatio == 0)
                curSize = size;
        }

        if (curSize == null)
        {
            for (Camera.Size size : sizes)
            {
                if ((float) size.width / size.height == 0.75f)
                    curSize = size;
            }
        }
        return curSize;
    }

    /**
     * 向指定 URL 发送POST方法的请求
     *
     * @param url
     *            发送请求的 URL
     * @param param
     *            请求参数(json字符串)
     * @return 所代表远程资源的响应结果, 出现异常时返回空字符串
     */
    public static String sendPost2(String url, String param) {
        // Blocking POST of param as the raw body, encoded with the platform default charset and
        // sent with no Content-Type set. Response lines are joined without separators, so a body
        // of a, newline, b returns ab. Any exception returns the empty string after finally closes
        // the reader.
        BufferedReader in = null;
        StringBuffer buffer=new StringBuffer();
        try {
            // 打开和URL之间的连接
            URL realUrl = new URL(url);
            HttpURLConnection httpurl = (HttpURLConnection) realUrl
                    .openConnection();
            httpurl.setRequestMethod("POST");
            httpurl.setRequestProperty("Connection", "keep-alive");
            httpurl.setRequestProperty("Charset", "UTF-8");

            httpurl.setDoOutput(true);
            httpurl.setDoInput(true);

            OutputStream outputStream = httpurl.getOutputStream();
            outputStream.write(param.getBytes());
            outputStream.flush();
            outputStream.close();

            // 定义BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(httpurl.getInputStream()));

            String line = null;
            while ((line = in.readLine())!=null)
            {
                buffer.append(line);
            }
            return buffer.toString();
        } catch (Exception e) {
            System.out.println("发送 POST 请求出现异常！" + e);
            e.printStackTrace();
        }
        // 使用finally块来关闭输入流
        finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * 请求返回byte下载文件
     */
    public static String postDownloadJson(String path, String requestString)
    {
        // Blocking POST that sends requestString through a PrintWriter, then reads the whole
        // response as bytes before decoding it as UTF-8 in one step. Multibyte characters split
        // across 1024-byte chunks therefore still decode correctly. Any exception returns null,
        // whereas sendPost2 returns an empty string.
        try {
            // Http路径
            URL url = new URL(path);
            // 连接打开
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            // 可输入
            con.setDoInput(true);
            con.setRequestMethod("POST");
            // 可输出
            con.setDoOutput(true);
            // 推送数据
            PrintWriter writer = new PrintWriter(con.getOutputStream());
            // 提交输出
            writer.write(requestString);
            // 刷新数据
            writer.flush();
            // 输入到byte流中
            BufferedInputStream in = new BufferedInputStream(con.getInputStream());
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            byte[] buf = new byte[1024];
            int size = 0;
            while((size = in.read(buf)) != -1)
            {
                out.write(buf, 0, size);
                out.flush();
            }
            out.close();
            return out.toString("utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据url返回Bitmap对象
     * */
    public static Bitmap getImageBitmap(String imgUrl)
    {
        // Blocking download and decode of an image. Returns null when the URL is malformed, when
        // the connection or read fails, or when the bytes do not decode as an image.
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try
        {
            myFileUrl = new URL(imgUrl);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (MalformedURLException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }
}
