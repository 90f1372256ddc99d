/*
 * Bridges H5 pages in a WebView to native Android features: each @JavascriptInterface method is
 * callable from page script, and opens native screens, reads or writes ConfigUtil and BaseConstant
 * values, runs the doctor login, starts Alipay or WeChat payments, picks or captures pictures, or
 * sends IM messages through RongIM. Work that needs runtime permissions or a result activity is
 * posted as a what-code to MyHandler, which requests permissions with RxPermissions against
 * currentActivity and then starts the matching screen, often with startActivityForResult and a
 * request code. Static fields such as filePath, tag, type and phoneNumber carry values from the
 * bridge call to the code that runs later. Both login flows fetch a DoctorLoginEntity, save it,
 * then call getToken, which stores the IM token and opens MainActivity.
 */
package com.dratemex.newdoctor.util.webview;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.baidu.ocr.ui.ScanUtil;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.HealthCardCaptureActivity;
import com.calmeZa.activity.BloodSugarActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.db.TaiXinEveryMethod;
import com.dratemex.newdoctor.entity.ConsultRelationEntity;
import com.dratemex.newdoctor.entity.DoctorLoginEntity;
import com.dratemex.newdoctor.entity.HisLisReq;
import com.dratemex.newdoctor.entity.HisPacsRequest;
import com.dratemex.newdoctor.entity.HisPatientDrug;
import com.dratemex.newdoctor.entity.NewAppConfigEntity;
import com.dratemex.newdoctor.manager.ContacterManager;
import com.dratemex.newdoctor.manager.MessageManager;
import com.dratemex.newdoctor.manager.NoticeManager;
import com.dratemex.newdoctor.manager.XmppConnectionManager;
import com.dratemex.newdoctor.model.AuthResult;
import com.dratemex.newdoctor.model.BlPFetalheartmonitor;
import com.dratemex.newdoctor.model.ChartHisBean;
import com.dratemex.newdoctor.model.IMMessage;
import com.dratemex.newdoctor.model.PayResult;
import com.dratemex.newdoctor.model.Trade;
import com.dratemex.newdoctor.ui.activity.ArticleActivity;
import com.dratemex.newdoctor.ui.activity.BleMeasureActivity;
import com.dratemex.newdoctor.ui.activity.DataBySelfActivity;
import com.dratemex.newdoctor.ui.activity.DoctorRegActivity;
import com.dratemex.newdoctor.ui.activity.EditMedicalRecordActivity;
import com.dratemex.newdoctor.ui.activity.GlySuiFangPatientActivity;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.ui.activity.HealthRecordsActivity;
import com.dratemex.newdoctor.ui.activity.HyperSuiFangPatientActivity;
import com.dratemex.newdoctor.ui.activity.MainActivity;
import com.dratemex.newdoctor.ui.activity.NewFriendActivity;
import com.dratemex.newdoctor.ui.activity.NewFriendApplyActivity;
import com.dratemex.newdoctor.ui.activity.PayWebViewActivity;
import com.dratemex.newdoctor.ui.activity.PaymentAllActivity;
import com.dratemex.newdoctor.ui.activity.PedometerActivity;
import com.dratemex.newdoctor.ui.activity.RechargePayActivity;
import com.dratemex.newdoctor.ui.activity.RecommendMarkPersonActivity;
import com.dratemex.newdoctor.ui.activity.SignActivity;
import com.dratemex.newdoctor.ui.activity.SuiFangTypeActivity;
import com.dratemex.newdoctor.ui.activity.chat.ChatHistoryActivity;
import com.dratemex.newdoctor.ui.activity.chat.ShowWebImageActivity;
import com.dratemex.newdoctor.ui.activity.sdses.IdCardActivity;
import com.dratemex.newdoctor.util.CameraUtil;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.DownloadUtils;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.PhotoUtils;
import com.dratemex.newdoctor.util.StringUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import com.dratemex.newdoctor.util.WxPay;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;
import com.dratemex.newdoctor.view.CustomProgressDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is built per hosting page; the two-argument constructor is needed for every method
 * that finishes, reloads or starts a result activity on currentActivity.
 */
public class JScriptInterface {
    /**
     * Context used for intents, toasts and dialogs; AlertDialog and the casts to Activity and
     * FragmentActivity below need it to be an Activity.
     */
    private Context mContext;
    /**
     * Shared by every instance: selectImg, selectImgFromCamera and UpLoadImg overwrite them, so
     * the last call before a picture result decides their values.
     */
    public static String filePath, tag;
    /**
     * Written only by UpLoadImg and read after the picture comes back; they start as empty
     * strings, not null.
     */
    public static String type = "", basepath = "", area_code = "", card_id = "", signsdetailid = "";
    /**
     * Created lazily by jumpToWeChatPay's onStart and reused on later orders, so only one progress
     * dialog exists per bridge instance.
     */
    private CustomProgressDialog customProgressDialog;
    /**
     * What-code for the Map returned by PayTask.payV2 in aliAppPay; 1 and 2 stay clear of the
     * other codes (17, 101 to 107, 500).
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private ProgressBar mProgress;
    /**
     * A Handler built with no looper argument binds to the looper of the thread that constructs
     * this bridge, so its cases run on that thread rather than on the thread that runs the script
     * call.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Static because call() stores the number here and case 104 reads it only after the permission
     * dialog returns; a second call before then replaces the number.
     */
    private static String phoneNumber = "";
    /**
     * Return page set from the aliAppPay server response; case SDK_PAY_FLAG opens it instead of
     * the built-in success page when it is non-empty.
     */
    private String callback;

    /**
     * Static nested class holding only a WeakReference, so queued messages do not keep the bridge,
     * and through it the page context, reachable.
     */
    static class MyHandler extends Handler {
        WeakReference<JScriptInterface> mActivity;

        public MyHandler(JScriptInterface jscriptInterface) {
            mActivity = new WeakReference<>(jscriptInterface);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Resolved once per message; every case reads mContext or currentActivity from this
            // reference.
            final JScriptInterface activity = mActivity.get();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is always the Map from PayTask.payV2, because aliAppPay is the only
                    // sender of SDK_PAY_FLAG.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String trade_no = null;
                        String total_amount = null;
                        // The result string is JSON holding a nested alipay_trade_app_pay_response
                        // object; a parse failure is only logged, and the two values stay null.
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                JSONObject tempObject = new JSONObject(jsonObject.getString("alipay_trade_app_pay_response"));
                                trade_no = tempObject.getString("trade_no");
                                total_amount = tempObject.getString("total_amount");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        ToastUtil.showToast("支付成功");
                        // Example: trade_no T1, total_amount 0.01 and doctor D1 give BaseUrl +
                        // doctorAccountRecharge/view/jumpToPaySuccess?trade_no=T1&total_amount=0.01&doctorId=D1.
                        String success_url = BaseConstant.BaseUrl + "doctorAccountRecharge/view/jumpToPaySuccess" +
                                "?trade_no=" + trade_no +
                                "&total_amount=" + total_amount +
                                "&doctorId=" + ConfigUtil.getInstance().getDoctorId();
                        Intent intent = new Intent(activity.mContext, H5Activity.class);
                        // A non-empty server-supplied callback takes precedence; success_url is
                        // used only when callback is null or empty.
                        if (activity.callback != null && !activity.callback.equals("")) {
                            intent.putExtra("url", activity.callback);
                        } else {
                            intent.putExtra("url", success_url);
                        }
                        activity.mContext.startActivity(intent);
                        // Closes the page that started the payment, so back navigation from the
                        // success page does not return to the pay form.
                        if (activity.currentActivity != null) {
                            activity.currentActivity.finish();
                        }
                    } else {
                        ToastUtil.showToast("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                // Case 17 is posted by the attachment dialog's camera option and by the
                // face-recognition and compare methods; it needs both camera and storage grants
                // before PhotoUtils runs.
                case 17: {
                    new RxPermissions(activity.currentActivity).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(@NonNull Boolean granted) throws Exception {
                            // A denial ends the flow silently, with no toast.
                            if (!granted) return;
                            PhotoUtils.getInstance().getPhoto(activity.mContext);
                        }
                    });
                    break;
                }
                case 101: { //血压计
                    // Case 101 is posted by jumpToHypertension; what accept does depends only on
                    // the OS level check, and the measurement result comes back under request code
                    // 101.
                    new RxPermissions(activity.currentActivity).request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(@NonNull Boolean granted) throws Exception {
                            // Utils.getAndroidOSVersion() must return at least 18 for the device
                            // screen to open; on lower levels only a toast is shown.
                            if (Utils.getAndroidOSVersion() >= 18) {
                                Intent intent = new Intent(activity.mContext, BleMeasureActivity.class);
                                activity.currentActivity.startActivityForResult(intent, 101);
                            } else {
                                Toast.makeText(activity.mContext, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
                }
                case 102: { //血糖监测
                    // Case 102, posted by jumpToDiabetes, mirrors 101 but starts
                    // BloodSugarActivity with plain startActivity, so no result comes back.
                    new RxPermissions(activity.currentActivity).request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(@NonNull Boolean granted) throws Exception {
                            if (Utils.getAndroidOSVersion() >= 18) {
                                Intent intent = new Intent(activity.mContext, BloodSugarActivity.class);
                                activity.currentActivity.startActivity(intent);
                            } else {
                                Toast.makeText(activity.mContext, "手机系统版本过低，无法打开蓝牙!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
                }
                case 104: { //拨打电话
                    // Case 104, posted by call(); ACTION_CALL dials at once and needs the
                    // CALL_PHONE grant, so a denial returns before any intent is built.
                    new RxPermissions(activity.currentActivity).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(@NonNull Boolean granted) throws Exception {
                            if (!granted) return;
                            Intent phoneIntent = new Intent();
                            phoneIntent.setAction(Intent.ACTION_CALL);
                            phoneIntent.setData(Uri.parse("tel:" + phoneNumber));
                            activity.mContext.startActivity(phoneIntent);
                        }
                    });
                    break;
                }
                case 105: { //身份证拍照识别
                    new RxPermissions(activity.currentActivity).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (!aBoolean) return;
                            // Opens the OCR camera for the front of an ID card, writing the image
                            // to the file CameraUtil.getSaveFile returns; the result arrives as
                            // request 105.
                            Intent intent = new Intent(activity.currentActivity, CameraActivity.class);
                            intent.putExtra("outputFilePath",
                                    CameraUtil.getSaveFile(BaseApp.mApp).getAbsolutePath());
                            intent.putExtra("contentType",
                                    "IDCardFront");
                            // Both static ScanUtil flags are cleared before each launch, so values
                            // left by another capture flow do not carry into this one.
                            ScanUtil.SHOW_HEALTH_CARD = false;
                            ScanUtil.JUMP_TO_DANGAN = false;
                            activity.currentActivity.startActivityForResult(intent, 105);
                        }
                    });
                    break;
                }
                case 107: { //人脸识别比对,身份证阅读器
                    // Case 107 starts the ID card reader screen without any permission request;
                    // the result comes back as request 107.
                    Intent intent = new Intent(activity.mContext, IdCardActivity.class);
                    activity.currentActivity.startActivityForResult(intent, 107);
                    break;
                }
                case 106: { //刷新当前H5页面
                    // Case 106 requires currentActivity to be an H5Activity; any other page type
                    // throws ClassCastException here.
                    H5Activity h5Activity = (H5Activity) activity.currentActivity;
                    h5Activity.reload();
                    break;
                }
                case 500: {
                    new RxPermissions(activity.currentActivity).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (!aBoolean) {
                                return;
                            }
                            // Reads the code stored by jumpScanQrCode: putCardNo starts the QR
                            // CaptureActivity for result 500, and any other value, including
                            // empty, starts HealthCardCaptureActivity with no result.
                            String type = (String) ConfigUtil.getInstance().get("dratemex_scanCode", "");
                            if ("putCardNo".equals(type)) {
                                Intent intent = new Intent(activity.mContext, CaptureActivity.class);
                                activity.currentActivity.startActivityForResult(intent, 500);
                            } else {
                                Intent intent = new Intent(activity.mContext, HealthCardCaptureActivity.class);
                                activity.currentActivity.startActivity(intent);
                            }
                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * Null when the one-argument constructor was used; the picture, recharge and camera methods
     * fill it by casting mContext, while the others dereference it directly.
     */
    private FragmentActivity currentActivity;

    /**
     * Leaves currentActivity null, so use it only for pages that call methods that never touch
     * currentActivity.
     */
    public JScriptInterface(Context mContext) {
        this.mContext = mContext;
    }

    public JScriptInterface(Context mContext, FragmentActivity currentActivity) {
        this.mContext = mContext;
        this.currentActivity = currentActivity;
    }

    /**
     * 跳转到新的Activity页面
     *
     * @param url
     */
    @JavascriptInterface
    public void jumpNewActivity(String url) {
        // Delegates with an empty hideTitle.
        jumpNewActivity(url, "");
    }

    @JavascriptInterface
    public void finishSomeAndJumpNewActivity(String url, String hideTitle, int count) {
        // count pops from the end of BaseConstant.openedActivitys; example: with [A, B, C] and
        // count 2, the new H5 page starts, C then B are finished, and [A] remains.
        if (TextUtils.isEmpty(url)) return;
        // If count exceeds the list size, nothing happens, not even the new page; count 0 opens
        // the page and finishes nothing.
        if (count <= BaseConstant.openedActivitys.size()) {
            Intent intent = new Intent(mContext, H5Activity.class);
            intent.putExtra("url", url);
            intent.putExtra("hideTitle", hideTitle);
            mContext.startActivity(intent);
            for (int i = 0; i < count; i++) {
                Activity activity = BaseConstant.openedActivitys.get(BaseConstant.openedActivitys.size() - 1);
                BaseConstant.openedActivitys.remove(BaseConstant.openedActivitys.size() - 1);
                activity.finish();
            }
        }
    }

    @JavascriptInterface
    public void finishAllAndJumpNewActivity(String url, String hideTitle) {
        if (TextUtils.isEmpty(url)) return;
        // The new page is started before the whole tracked list is finished and cleared.
        Intent intent = new Intent(mContext, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("hideTitle", hideTitle);
        mContext.startActivity(intent);
        for (Activity activity : BaseConstant.openedActivitys) {
            // Null entries are skipped and any exception from finish() is swallowed, so one bad
            // entry does not stop the rest.
            if (activity != null) {
                try {
                    activity.finish();
                } catch (Exception e) {
                }
            }
        }
        // Cleared only after the loop, because the loop iterates over this same list.
        BaseConstant.openedActivitys.clear();
    }

    @JavascriptInterface
    public void jumpNewActivity(String url, String hideTitle) {
        LogUtil.error(url);
        // Empty or null URLs are ignored; hideTitle is passed through unchanged for H5Activity to
        // read.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(mContext, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("hideTitle", hideTitle);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void jumpNewActivityAndFinishOldActivity(String url) {
        if (TextUtils.isEmpty(url)) return;
        // Delegates with an empty hideTitle; the callee repeats the empty check.
        jumpNewActivityAndFinishOldActivity(url, "");
    }

    @JavascriptInterface
    public void jumpNewActivityAndFinishOldActivity(String url, String hideTitle) {
        LogUtil.error("jumpNewActivityAndFinishOldActivity");
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(mContext, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("hideTitle", hideTitle);
        mContext.startActivity(intent);
        // Requires the two-argument constructor; currentActivity is finished right after the new
        // page starts.
        currentActivity.finish();
    }

    @JavascriptInterface
    public void finishCurrentActivity() {
        // Requires currentActivity to be non-null.
        currentActivity.finish();
    }

    @JavascriptInterface
    public void finishAllCurrentActivity() {
        // Same loop as finishAllAndJumpNewActivity but opens no new page, so it can leave no
        // tracked page on screen.
        for (Activity activity : BaseConstant.openedActivitys) {
            if (activity != null) {
                try {
                    activity.finish();
                } catch (Exception e) {
                }
            }
        }
        BaseConstant.openedActivitys.clear();
    }

    @JavascriptInterface
    public void finishCurrentActivityForResult(String statu) {
        // Reuses the activity's launch intent as the result data; the caller receives result code
        // 5 with the page's string under the statu extra.
        Intent intent = currentActivity.getIntent();
        intent.putExtra("statu", statu);
        currentActivity.setResult(5, intent);
        currentActivity.finish();
    }

    @JavascriptInterface
    public void checkVersion() {
        // A new DownloadUtils is built on each call and its checkVersion runs.
        DownloadUtils downloadUtils = new DownloadUtils(mContext);
        downloadUtils.checkVersion();
    }

    @JavascriptInterface
    public void call(String phone) {
        // A null or empty number shows a toast and never reaches the handler.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mContext, "暂无联系号码", Toast.LENGTH_SHORT).show();
            return;
        }
        phoneNumber = phone;
        // Dialing runs in handler case 104 after the CALL_PHONE request.
        mHandler.sendEmptyMessage(104);
    }

    @JavascriptInterface
    public void login(String account, String doctype, String doctorId) {
        LogUtil.error(doctorId + "");
        // The doctor type is stored before the request, so it persists even if the login then
        // fails.
        ConfigUtil.getInstance().put("dratemex_doctype", doctype);
        // getDoctorInfoWithConfig fetches the profile; HttpResultFunc unwraps the response body
        // and normalSchedulers sets the threads before the Observer below receives the entity.
        ApiRetrofit.getInstance().getApiService()
                .getDoctorInfoWithConfig(doctorId)
                .map(new HttpResultFunc<DoctorLoginEntity>())
                .compose(RxUtil.<DoctorLoginEntity>normalSchedulers())
                .subscribe(new Observer<DoctorLoginEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DoctorLoginEntity doctorLoginEntity) {
                        LogUtil.error("用户登录信息：" + doctorLoginEntity.toString());
                        // Login counts as successful only with a non-empty doctorId; otherwise a
                        // failure toast is shown and no token is fetched.
                        if (doctorLoginEntity != null && !TextUtils.isEmpty(doctorLoginEntity.getDoctorId())) {
                            CommonUtil.saveLoginInfo(doctorLoginEntity);
                            // An empty string is written when no area code is returned, so a code
                            // from an earlier login does not carry over.
                            if (!TextUtils.isEmpty(doctorLoginEntity.getAreaExponentCode())) {
                                ConfigUtil.getInstance().put("area_code", doctorLoginEntity.getAreaExponentCode());
                            } else {
                                ConfigUtil.getInstance().put("area_code", "");
                            }
                            NewAppConfigEntity newAppConfigEntity = doctorLoginEntity.getAppConfigEntity();
                            if (newAppConfigEntity != null) {
                                // Both IPs are stored with exactly one trailing slash added when
                                // missing: abc becomes abc/, and abc/ is stored as is.
                                if (newAppConfigEntity.getSignIp().endsWith("/")) {
                                    ConfigUtil.getInstance().put("databus_signip", newAppConfigEntity.getSignIp());
                                } else {
                                    String a = newAppConfigEntity.getSignIp() + "/";
                                    ConfigUtil.getInstance().put("databus_signip", a);
                                }
                                // An empty value is written when missing, for the same reason as
                                // area_code.
                                if (!TextUtils.isEmpty(newAppConfigEntity.getZhuanZhenIp())) {
                                    ConfigUtil.getInstance().put("zhuanzhen_ip", newAppConfigEntity.getZhuanZhenIp());
                                } else {
                                    ConfigUtil.getInstance().put("zhuanzhen_ip", "");
                                }
                                if (newAppConfigEntity.getPhsIp().endsWith("/")) {
                                    ConfigUtil.getInstance().put("databus_phsip", newAppConfigEntity.getPhsIp());
                                } else {
                                    String a = newAppConfigEntity.getPhsIp() + "/";
                                    ConfigUtil.getInstance().put("databus_phsip", a);
                                }
                            }
                            // getToken finishes the flow by opening MainActivity.
                            getToken(doctorLoginEntity.getDoctorId());
                        } else {
                            ToastUtil.showToast("登录失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("登录失败" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the IM token for the doctor id; success and failure both open MainActivity and
     * finish currentActivity, so login never stops at this step.
     */
    private void getToken(String id) {
        ApiRetrofit.getInstance().getApiService()
                .getToken(id)
                .map(new HttpResultFunc<String>())
                .compose(RxUtil.<String>normalSchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optString returns an empty string for a missing key; an empty token
                            // keeps any token stored earlier, and JSON errors are swallowed.
                            String token = jsonObject.optString("token");
                            if (!TextUtils.isEmpty(token)) {
                                ConfigUtil.getInstance().put("dratemex_rongyunToken", token);
                            }
                        } catch (Exception e) {

                        }
                        mContext.startActivity(new Intent(mContext, MainActivity.class));
                        if (currentActivity != null) {
                            currentActivity.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed token request still enters the app, keeping whatever token was
                        // stored before.
                        mContext.startActivity(new Intent(mContext, MainActivity.class));
                        if (currentActivity != null) {
                            currentActivity.finish();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @JavascriptInterface
    public String getCity() {
        // Returns a value kept in BaseConstant.city_location.
        return BaseConstant.city_location;
    }

    @JavascriptInterface
    public String getLongitudeAndLatitude() {
        // Returns BaseConstant.longitude_latitude as stored.
        return BaseConstant.longitude_latitude;
    }

    @JavascriptInterface
    public void setDoctorId(String id) {
        // An empty id is rejected with a toast and the stored id is kept.
        if (TextUtils.isEmpty(id)) {
            Toast.makeText(mContext, "doctorId is null", Toast.LENGTH_SHORT).show();
            return;
        }
        ConfigUtil.getInstance().put("dratemex_doctorId", id);
    }

    @JavascriptInterface
    public String getDoctorId() {
        // Reads the id back through ConfigUtil.getDoctorId(); setDoctorId writes under the
        // dratemex_doctorId key.
        return ConfigUtil.getInstance().getDoctorId();
    }


    /**
     * 跳转到患者列表页面
     */
    @JavascriptInterface
    public void jumpNewFriendActivity() {
        // A null result from getDoctorInfo() means no one is logged in, so a login prompt is shown
        // instead of the list.
        if (ConfigUtil.getInstance().getDoctorInfo() == null) {
            Utils.alertLogin(mContext);
        } else {
            Intent intent = new Intent(mContext, NewFriendActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * 保存预问诊消息到本地
     *
     * @param time
     * @param from
     */
    @JavascriptInterface
    public void saveFromMessage(String messageBody, String time, String from) {
        IMMessage im = new IMMessage();
        // Message type 0 and the sender JID from StringUtil.getJidByName mark the message as
        // coming from the patient.
        im.setMsgType(0);
        im.setFromSubJid(StringUtil.getJidByName(from));
        // A body beginning with http is stored raw; any other body gets the
        // consult.patient.info.both prefix, so abc is stored as consult.patient.info.bothabc.
        if (messageBody.startsWith("http")) {
            im.setContent(messageBody);
        } else {
            im.setContent("consult.patient.info.both" + messageBody);
        }
        im.setTime(time);
        MessageManager.getInstance(mContext).saveIMMessage(im);
        LogUtils.i("保存消息到本地 - time:" + time);
        LogUtils.i("保存消息到本地 - saveFromMessage:" + messageBody);
    }

    /**
     * 登出，清除数据
     */
    @JavascriptInterface
    public void logout() {
        // Saved doctor info is cleared before MessageManager is disposed and MainActivity.logout()
        // runs.
        ConfigUtil.getInstance().putDoctorInfo(null);
        MessageManager.dispose();

        MainActivity.logout();
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }

    /**
     * 关闭当前页面，已登录时延时杀死进程
     */
    @JavascriptInterface
    public void finishApp() {
        // When logged in, a separate thread kills the process 500 ms later, so the finish() below
        // runs first; when not logged in, only the page closes.
        if (ConfigUtil.getInstance().getDoctorInfo() != null) {
            new Thread() {
                @Override
                public void run() {
                    SystemClock.sleep(500);
                    LogUtils.i("成功杀死进程");
                    Utils.killProcess();
                }
            }.start();

        }
        currentActivity.finish();
    }

    /**
     * 跳转到聊天页面
     *
     * @param from
     */
    @JavascriptInterface
    public void jumpChatHistoryActivity(String from, String name) {
        Intent intent = new Intent(mContext, ChatHistoryActivity.class);
        // The chat screen gets the sender converted to a JID, plus the display name.
        intent.putExtra("to", StringUtil.getJidByName(from));
        intent.putExtra("patientName", name);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public int getUnReadNoticeCount() {
        DoctorLoginEntity doctorLoginEntity = ConfigUtil.getInstance().getDoctorInfo();
        if (doctorLoginEntity != null) {
            return 0;
        } else {
            List<ChartHisBean> patientList = new ArrayList<>();
            List<ChartHisBean> recentContacts = new ArrayList<>();
            try {
                recentContacts = MessageManager.getInstance(mContext).getRecentContactsWithLastMsg();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
            patientList.clear();
            // Only recent contacts whose nickname lookup on the current XMPP connection returns
            // non-null are counted.
            for (int i = 0; i < recentContacts.size(); i++) {
                String nickName = ContacterManager.getNickname(recentContacts.get(i).getFrom(), XmppConnectionManager.getInstance().getConnection());
                if (nickName != null) {
                    patientList.add(recentContacts.get(i));
                }
            }
            int counter = 0;
            if (patientList != null && patientList.size() > 0) {
                for (ChartHisBean p : patientList) {
                    // A null notice sum counts as 0; example: sums 3, null and 2 give 5.
                    counter += p.getNoticeSum() == null ? 0 : p.getNoticeSum();
                }
            }
            return counter;
        }
    }


    @JavascriptInterface
    public int getUnReadNoticeCountByType(int type) {
        // Both counters delegate to NoticeManager; the second narrows the count to one sender.
        return NoticeManager.getInstance(mContext).getUnReadNoticeCountByType(type);
    }

    @JavascriptInterface
    public int getUnReadNoticeCountByTypeAndFrom(int type, String from) {
        return NoticeManager.getInstance(mContext).getUnReadNoticeCountByTypeAndFrom(type, from);
    }

    /**
     * 添加好友
     *
     * @param userId
     * @param nickName
     */
    @JavascriptInterface
    public void jumpNewFriendApplyActivity(String userId, String nickName) {
        // Both the user id and nickname are required; otherwise the call is ignored.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(nickName))
            return;
        Intent intent = new Intent(mContext, NewFriendApplyActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", nickName);
        mContext.startActivity(intent);
    }

    /**
     * 医生注册
     */
    @JavascriptInterface
    public void jumpRegisterDoctorActivity() {
        Intent intent = new Intent(mContext, DoctorRegActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Static and replaced by each dialog-showing method; the listeners in creatAddAnnexView
     * dismiss whichever dialog was created last.
     */
    private static AlertDialog dialog;

    /**
     * 添加附件
     */
    @JavascriptInterface
    public void selectPictures() {
        // Shows the camera-or-album dialog without touching filePath or tag, so values from an
        // earlier call remain.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(creatAddAnnexView());
        builder.setTitle("请选择附件类型");
        builder.setNegativeButton("取消", null);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * 添加背景
     */
    @JavascriptInterface
    public void selectImg(String path, String ttag) {
        // Path and tag are stored statically for whichever code handles the picture result.
        filePath = path;
        tag = ttag;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(creatAddAnnexView());
        builder.setTitle("请选择附件类型");
        builder.setNegativeButton("取消", null);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 上传图片1
     */
    @JavascriptInterface
    public void selectPictures(String createThumbnail, String fileFolder) {
        // Thumbnail and folder settings go into BaseConstant before the dialog opens, so they are
        // in place when the picture returns.
        BaseConstant.createThumbnail = createThumbnail;
        BaseConstant.fileFolder = fileFolder;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(creatAddAnnexView());
        builder.setTitle("请选择附件类型");
        builder.setNegativeButton("取消", null);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        LogUtils.i("selectPictures:" + createThumbnail + "," + fileFolder);
    }

    /**
     * Builds the two-option view: the camera option goes through handler case 17 for permissions,
     * and the album option starts the picker directly with request code 18.
     */
    private View creatAddAnnexView() {
        View view = View.inflate(mContext, R.layout.item_add_annex, null);
        TextView tv_camera = (TextView) view.findViewById(R.id.paizhao);
        TextView tv_pick = (TextView) view.findViewById(R.id.xiangce);

        tv_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // Falling back to mContext requires the context to be a FragmentActivity, or the
                // cast throws.
                if (currentActivity == null) {
                    currentActivity = (FragmentActivity) mContext;
                }
                // Cleared before every camera launch from this class, just as in
                // selectImgFromCamera, compare and the face methods.
                BaseConstant.USE_AVATAR_CAMERA = false;
                mHandler.sendEmptyMessage(17);
            }
        });
        tv_pick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (currentActivity == null) {
                    currentActivity = (FragmentActivity) mContext;
                }
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                Intent innerIntent;
                if (Build.VERSION.SDK_INT < 19) {
                    innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    innerIntent.setType("image/*");
                } else {
                    innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                }
                currentActivity.startActivityForResult(innerIntent, 18);

            }
        });

        return view;
    }

    /**
     * 上一个页面刷新页面状态
     */
    @JavascriptInterface
    public void changPerfectDocInfoStatus() {
        // Sets the shared status to 2 for the previous page to read when it refreshes.
        BaseConstant.perfectDocInfoStatus = "2";
    }

    /**
     * 显示图片
     */
    @JavascriptInterface
    public void showImage(String image) {
        System.out.println(image);
        Intent intent = new Intent();
        // The image string is passed unchanged under the image extra; a failure to start the
        // screen is only logged.
        intent.putExtra("image", image);

        intent.setClass(mContext, ShowWebImageActivity.class);
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println(image);
    }

    /**
     * 跳转到健管患者列表页面
     */
    @JavascriptInterface
    public void jumpToSuiFangPatient() {
        Intent intent = new Intent(mContext, SuiFangTypeActivity.class);
        // The type screen receives suifang_tag 2.
        intent.putExtra("suifang_tag", "2");
        mContext.startActivity(intent);
    }

    /**
     * 跳转到糖尿病患者列表
     */
    @JavascriptInterface
    public void jumpToGlyfellowCustomerList() {
        Intent intent = new Intent(mContext, GlySuiFangPatientActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到高血压随访患者列表
     */
    @JavascriptInterface
    public void jumpToHBPSuiFangPatient() {
        Intent intent = new Intent(mContext, HyperSuiFangPatientActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到医生计步器界面
     */
    @JavascriptInterface
    public void jumpDoctorPedometerActivity() {
        // Unlike the sibling methods, a missing login returns silently with no login prompt.
        if (ConfigUtil.getInstance().getDoctorInfo() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, PedometerActivity.class);
        Bundle bundle = new Bundle();
        // The pedometer screen receives the string 1 under the user key.
        bundle.putSerializable("user", "1");
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到推荐关注患者
     */
    @JavascriptInterface
    public void jumpRecommendMarkPersonActivity() {
        if (ConfigUtil.getInstance().getDoctorInfo() == null) {
            Utils.alertLogin(mContext);
        } else {
            Intent intent = new Intent(mContext, RecommendMarkPersonActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * 历史检测数据
     */
    @JavascriptInterface
    public void jumpDataBySelfActivity() {
        if (ConfigUtil.getInstance().getDoctorInfo() == null) {
            Utils.alertLogin(mContext);
        } else {
            Intent intent = new Intent(mContext, DataBySelfActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * 新增/修改病历
     */
    @JavascriptInterface
    public void jumpEditMedicalRecordActivity(String reportId) {
        if (ConfigUtil.getInstance().getDoctorInfo() == null) {
            Utils.alertLogin(mContext);
        } else {
            // mContext must be an Activity because the result is requested with code 1.
            Intent intent = new Intent(mContext, EditMedicalRecordActivity.class);
            intent.putExtra("reportId", reportId);
            intent.putExtra("medicalType", "2");
            ((Activity) mContext).startActivityForResult(intent, 1);
        }
    }

    /**
     * 支付宝购药页面
     */
    @JavascriptInterface
    public void alipay(String hospitalCode, String patientId) {
        LogUtils.i("hospitalCode=" + hospitalCode);
        Trade trade = new Trade();
        // Mutates the first shared BaseConstant.patientPays entry, so the list must be non-empty
        // or get(0) throws; the whole list becomes the trade info.
        BaseConstant.patientPays.get(0).setDrugFirmId(hospitalCode);
        trade.setTradeInfo(BaseConstant.patientPays);
        trade.setPhoneNo("");
        trade.setAddress("");
        trade.setHospitalCode(hospitalCode);
        trade.setPatientId(patientId);
        Gson gson = new Gson();
        // The Trade is sent as a JSON body with empty phone and address fields.
        String json = gson.toJson(trade);
        goAlipay(mContext, json);
    }

    /**
     * Posts the trade JSON to countryDoctorTrade/aliPay.html and expects a response object with
     * result, success and msg; a missing key throws JSONException, which is only logged.
     */
    public void goAlipay(final Context context, String trade) {
        String url = BaseConstant.BaseUrl + "countryDoctorTrade/aliPay.html";
        LogUtils.i(url);
        RequestParams params = new RequestParams();
        params.setHeader("Content-Type", "application/json");
        try {
            // An unsupported charset ends the method before any request is sent.
            StringEntity entity = new StringEntity(trade, "UTF-8");
            params.setBodyEntity(entity);
        } catch (java.nio.charset.UnsupportedCharsetException e) {
            e.printStackTrace();
            return;
        }
        // Connection timeout of 5000 ms; a failed request shows only a generic toast.
        HttpUtils http = new HttpUtils(5000);
        http.send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        String responStr = response.result;
                        LogUtils.i(responStr);
                        try {
                            JSONObject object = new JSONObject(responStr);
                            String html = object.getString("result");
                            boolean success = object.getBoolean("success");
                            String errorMessage = object.getString("msg");

                            // On success a non-empty result is HTML for PayWebViewActivity, marked
                            // as a medicine order, and the current page is finished; an empty
                            // result does nothing.
                            if (success) {
                                if (!TextUtils.isEmpty(html)) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, PayWebViewActivity.class);
                                    intent.putExtra("html", html);
                                    intent.putExtra("isMedicine", true);
                                    context.startActivity(intent);
                                    currentActivity.finish();
                                }
                            } else {
                                // An empty msg falls back to a generic invalid-result text.
                                Toast.makeText(context, TextUtils.isEmpty(errorMessage) ? "请求结果无效" : errorMessage,
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 跳转 dr_mamager 充值缴费页面
     *
     * @param url
     */
    @JavascriptInterface
    public void jumpRechargePay(String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(mContext, RechargePayActivity.class);
        intent.putExtra("url", url);
        try {
            // The cast runs inside the try, so a context that is not a FragmentActivity is only
            // printed, and in that case nothing is started.
            if (currentActivity == null) {
                currentActivity = (FragmentActivity) mContext;
            }
            mContext.startActivity(intent);
            currentActivity.finish();
        } catch (Exception e) {
            System.out.println("error--" + e);
        }

    }

    /**
     * 微信支付
     *
     * @param orderNo
     * @param totle_fee
     * @param message
     */
    @JavascriptInterface
    public void jumpToWeChatPayActivity(String orderNo, String totle_fee, String message) {
        LogUtils.d("orderNo=" + orderNo);
        LogUtils.d("totle_fee=" + totle_fee);
        // The order number, amount and description are passed to WxPay.wxPay along with both
        // activity references.
        WxPay.wxPay(currentActivity, mContext, totle_fee, message, orderNo);
    }

    /**
     * 删除本地胎心声音等资料
     *
     * @param serverKey
     */
    @JavascriptInterface
    public void deleteLocalFetalHeartRecording(String serverKey) {
        LogUtils.d("接收到的serverKey=" + serverKey);
        TaiXinEveryMethod taiXinEveryMethod = new TaiXinEveryMethod(mContext);
        // The local record and its audio file are looked up only for a non-empty key; the database
        // row is deleted afterwards whether or not the file deletion succeeded.
        if (serverKey != null && !serverKey.isEmpty() && serverKey != "") {
            BlPFetalheartmonitor blPFetalheartmonitor = taiXinEveryMethod.DoctorQueryData(serverKey);
            if (blPFetalheartmonitor != null) {
                LogUtils.d("查询出来的实体为doctorQueryData=" + blPFetalheartmonitor.toString());
                String soundfilepath = blPFetalheartmonitor.getSoundfilepath();
                if (soundfilepath != null && soundfilepath != "" && !soundfilepath.isEmpty()) {
                    LogUtils.d("声音文件的路径soundfilepath=" + soundfilepath);
                    File file = new File(soundfilepath);
                    //删除本地音频文件
                    boolean delete = file.delete();
                    LogUtils.d("delete=" + delete);
                    if (delete) {
                        LogUtils.d("删除成功");
                    }
                }
            }
        }
        if (serverKey != null && !serverKey.isEmpty() && serverKey != "") {
            taiXinEveryMethod.deleteData(serverKey);
        }
    }

    /**
     * 修改咨询记录的未读状态
     *
     * @param serverKey
     */
    @JavascriptInterface
    public void changeZiXunState(String serverKey) {
        TaiXinEveryMethod taiXinEveryMethod = new TaiXinEveryMethod(mContext);
        // Delegates to TaiXinEveryMethod to mark the consult record with this server key as read.
        taiXinEveryMethod.ZiXunUpdateData(serverKey);
    }

    /**
     * 跳转购免单页面
     *
     * @param url
     */
    @JavascriptInterface
    public void jumpLoadUrlJumpUrlActivity(String url, String otherJumpUrl) {
        if (TextUtils.isEmpty(url)) return;
        // Opens the payment page with both URLs and finishes currentActivity, so the call needs
        // the two-argument constructor.
        Intent intent = new Intent(mContext, PaymentAllActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("otherJumpUrl", otherJumpUrl);
        mContext.startActivity(intent);
        currentActivity.finish();
    }

    /**
     * 健管聊天
     */
    @JavascriptInterface
    public void DocjumpToTalk(String uiTitle, String from) {
        // Builds a private-conversation UI item from an empty Message with the given title and
        // target id, and lets the app's conversation listener decide how to open it.
        UIConversation uiConversation = UIConversation.obtain(new io.rong.imlib.model.Message(), false);
        uiConversation.setUIConversationTitle(uiTitle);//标题
        uiConversation.setConversationTargetId(from);//ID
        uiConversation.setConversationType(Conversation.ConversationType.PRIVATE);
        BaseApp.getMyConversationListBehaviorListener().judgeId(uiConversation);
    }

    @JavascriptInterface
    public String getMobileParams() {
        // Returns only the screen height in pixels as a decimal string; example: 1920 becomes 1920
        // as text.
        WindowManager wm = (WindowManager) currentActivity.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕信息
        wm.getDefaultDisplay().getWidth();

        int screenHeight = wm.getDefaultDisplay().getHeight(); // 屏幕高（像素，如：800px）

        String screenWidth_Height = String.valueOf(screenHeight);
        return screenWidth_Height;
    }

    /**
     * 支付宝app支付
     *
     * @param url
     */
    @JavascriptInterface
    public void aliAppPay(String url) {
        LogUtil.error(url);

        // Posts to the given URL with an empty body; the response JSON must carry payInfo and may
        // carry callback.
        Utils.post(mContext, url, "", new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onSuccess(String responStr, Boolean succe, String errorMessage) {
                LogUtil.error(responStr);
                if (responStr != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject(responStr);

                        // payV2 blocks until the payment UI returns, so it runs on a new thread,
                        // and its result is posted to mHandler for the UI work.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // mContext must be an Activity for PayTask.
                                PayTask alipay = new PayTask((Activity) mContext);
                                Map<String, String> result = null;
                                try {
                                    result = alipay.payV2(jsonObject.getString("payInfo"), true);
                                    if (jsonObject.has("callback")) {
                                        // callback is written before the message is sent, so
                                        // handler case SDK_PAY_FLAG sees the value from this
                                        // response.
                                        callback = jsonObject.getString("callback");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // A missing payInfo leaves result null, and no message is posted.
                                if (result == null) return;
                                LogUtil.error(result.toString());
                                android.os.Message msg = new android.os.Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    /**
     * app微信支付
     *
     * @param url
     */
    @JavascriptInterface
    public void jumpToWeChatPay(String url) {
        // The progress dialog is shown in onStart and dismissed in onSuccess on both branches.
        Utils.post(mContext, url, "", new AsyncTaskInterface.OnHttpCallBack() {
            @Override
            public void onSuccess(String responStr, Boolean succe, String errorMessage) {
                if (succe) {
                    if (customProgressDialog != null) {
                        Utils.dismissProgressDialog(customProgressDialog);
                    }
                    if (responStr != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(responStr);
                            // payInfo and callback are both required; if either is missing,
                            // JSONException is logged and WeChat pay is not started.
                            String payInfo = jsonObject.getString("payInfo");
                            // The callback goes into BaseConstant.weCallBack rather than the
                            // instance callback field used by the Alipay path.
                            BaseConstant.weCallBack = jsonObject.getString("callback");
                            WxPay.wechatPay(currentActivity, mContext, payInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (customProgressDialog != null) {
                        Utils.dismissProgressDialog(customProgressDialog);
                    }
                    Toast.makeText(mContext, "下单失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onStart() {
                if (customProgressDialog == null) {
                    customProgressDialog = CustomProgressDialog.createDialog(mContext);
                }
                Utils.showProgressDialog(mContext, customProgressDialog);
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    @JavascriptInterface
    public void UpLoadImg(String Img, String type, String basepath, String area_code, String card_id, String signsdetailid) {
        // Stores all six values statically (Img becomes tag) for the picture-result code, then
        // shows the same attachment dialog.
        JScriptInterface.type = type;
        JScriptInterface.tag = Img;
        JScriptInterface.basepath = basepath;
        JScriptInterface.area_code = area_code;
        JScriptInterface.card_id = card_id;
        JScriptInterface.signsdetailid = signsdetailid;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(creatAddAnnexView());
        builder.setTitle("请选择附件类型");
        builder.setNegativeButton("取消", null);
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @JavascriptInterface
    public void selectImgFromCamera(String path, String ttag) {
        filePath = path;
        tag = ttag;
        // Requires mContext to be a FragmentActivity when currentActivity is null.
        if (currentActivity == null) {
            currentActivity = (FragmentActivity) mContext;
        }
        new RxPermissions(currentActivity).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean granted) throws Exception {
                if (!granted) return;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);      //添加这一句表示对目标应用临时授权该Uri所代表的文件
                // The file name is kept in config under CAMERA_FILE_NAME, so the code that handles
                // request 17 can rebuild the path after the camera app returns.
                String fileName = (DateFormat.format("yyyyMMdd_hhmmss",
                        Calendar.getInstance(Locale.CHINA)) + ".jpg");
                ConfigUtil.getInstance().put("CAMERA_FILE_NAME", fileName);
                String fmile_path = BaseConstant.ImageFilePath;
                // The folder is created first so the camera app can write the file into it.
                Utils.CreateFolder(fmile_path);
                // The authority must match the FileProvider declared for this package; the output
                // file is BaseConstant.ImageFilePath plus the stored name.
                Uri uri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".fileprovider", new File(fmile_path + ConfigUtil.getInstance().get("CAMERA_FILE_NAME", "")));//通过FileProvider创建一个content类型的Uri
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                BaseConstant.USE_AVATAR_CAMERA = false;
                // Request code 17 is the same code handler case 17's camera flow uses.
                currentActivity.startActivityForResult(intent, 17);
            }
        });
    }

    /**
     * 分享医生文章
     *
     * @param newUrl
     * @param title
     * @param content
     */
    @JavascriptInterface
    public void SharingDoctorArticle(String newUrl, String title, String content) {
        // An empty URL is ignored; title and content are passed to the share screen unchanged.
        if (TextUtils.isEmpty(newUrl)) return;
        Intent intent = new Intent(mContext, ArticleActivity.class);
        intent.putExtra("URL", newUrl);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    /**
     * 跳转电子签名
     */
    @JavascriptInterface
    public void jumpToSignActivity() {
        Intent intent = new Intent(mContext, SignActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 公众号门诊问诊
     */
    @JavascriptInterface
    public void gzhConsult(String gz_isCurrent, String gz_name, String gz_sex, String gz_age, String gz_id, String outPatId, String userspatientId) {
        // Without an ID number the patient gets the no-bound-ID-card tip page; otherwise the
        // health record screen opens in outpatient mode.
        if (gz_id == null || gz_id.equals("")) {
            Intent intent = new Intent(mContext, H5Activity.class);
            intent.putExtra("url", BaseConstant.BaseUrl + "clinicConsultController/noBindIdCardTip.action");
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, HealthRecordsActivity.class);
            intent.putExtra("customer_main_id", "");
            intent.putExtra("name", gz_name);
            intent.putExtra("id_card", gz_id);
            intent.putExtra("age", gz_age);
            intent.putExtra("sex", gz_sex);
            // gz_isCurrent is passed under the userId extra, and customer_main_id is always empty
            // here.
            intent.putExtra("userId", gz_isCurrent);
            intent.putExtra("type", "menzhen");
            // Both ids go into BaseConstant for the screens that open later in this flow.
            BaseConstant.outPatId = outPatId;
            BaseConstant.userspatientId = userspatientId;
            mContext.startActivity(intent);
        }
    }

    /**
     * 扫描二维码
     *
     * @param code
     */
    @JavascriptInterface
    public void jumpScanQrCode(String code) {
        // Null becomes an empty string, which handler case 500 treats like any value other than
        // putCardNo.
        code = code == null ? "" : code;
        ConfigUtil.getInstance().put("dratemex_scanCode", code);
        mHandler.sendEmptyMessage(500);
    }

    @JavascriptInterface
    public void jumpScanQrCode(String code, int scanType) {
        // The scan type is stored as text, for example 2 becomes the string 2.
        ConfigUtil.getInstance().put("dratemex_scanType", scanType + "");
        ConfigUtil.getInstance().put("dratemex_scanCode", code == null ? "" : code);
        mHandler.sendEmptyMessage(500);
    }

    /**
     * 跳转高血压管理血压计
     *
     * @param value
     */
    @JavascriptInterface
    public void jumpToHypertension(String value) {
        // A null value is stored as an empty string under dratemex_bloodHy before handler case 101
        // runs.
        value = value == null ? "" : value;
        ConfigUtil.getInstance().put("dratemex_bloodHy", value);
        mHandler.sendEmptyMessage(101);
    }

    /**
     * 跳转糖尿病界面
     */
    @JavascriptInterface
    public void jumpToDiabetes(String value) {
        // A null value is stored as an empty string under dratemex_bloodGly before handler case
        // 102 runs.
        value = value == null ? "" : value;
        ConfigUtil.getInstance().put("dratemex_bloodGly", value);
        mHandler.sendEmptyMessage(102);
    }


    @JavascriptInterface
    public void jumpToSignature(String gongwei, String public_Health) {
        // public_Health goes into config and gongwei into BaseConstant before the signature screen
        // opens for request 103.
        ConfigUtil.getInstance().put("dratemex_public_Health", public_Health);
        BaseConstant.gongwei = gongwei;
        Intent intent = new Intent(mContext, SignActivity.class);
        currentActivity.startActivityForResult(intent, 103);
    }

    @JavascriptInterface
    public void jumpToFaceRecognition(String url, String method) {
        // The two-argument form always stores FACE_REG_TYPE 0 and then opens the camera through
        // handler case 17.
        ConfigUtil.getInstance().put("URL_FACE_REG", url);
        ConfigUtil.getInstance().put("dratemex_face_method", method);

        ConfigUtil.getInstance().put("FACE_REG_TYPE", "0");

        mHandler.sendEmptyMessage(17);

    }

    /**
     * 跳转到人脸识别界面
     *
     * @param url
     */
    @JavascriptInterface
    public void jumpToFaceRecognition(String url, String method, String type, String base64) {
        // The four-argument form also stores the caller's type and a base64 string through
        // setDanganBase64 before case 17.
        ConfigUtil.getInstance().put("URL_FACE_REG", url);
        ConfigUtil.getInstance().put("FACE_REG_TYPE", type);
        ConfigUtil.getInstance().setDanganBase64(base64);
        ConfigUtil.getInstance().put("dratemex_face_method", method);
        mHandler.sendEmptyMessage(17);
    }

    @JavascriptInterface
    public void compare(String url) {
        // Stores the target URL and type 0, then opens the camera through case 17.
        ConfigUtil.getInstance().put("URL_MODIFY_AVATAR", url);
        BaseConstant.USE_AVATAR_CAMERA = false;

        ConfigUtil.getInstance().put("FACE_REG_TYPE", "0");

        mHandler.sendEmptyMessage(17);
    }

    @JavascriptInterface
    public void compare(String url, String type) {
        ConfigUtil.getInstance().put("URL_MODIFY_AVATAR", url);
        BaseConstant.USE_AVATAR_CAMERA = false;

        ConfigUtil.getInstance().put("FACE_REG_TYPE", type);

        // Only type 1 opens the ID card reader via case 107; any other value opens the camera via
        // case 17.
        if ("1".equals(type)) {
            mHandler.sendEmptyMessage(107);
        } else {
            mHandler.sendEmptyMessage(17);
        }
    }

    @JavascriptInterface
    public void scanIdCard() {
        // Handler case 105 requests the camera permission before opening the OCR ID card capture.
        mHandler.sendEmptyMessage(105);
    }

    @JavascriptInterface
    public void patientDrugSendMsg(String json, String patientDrugId) {
        // json must decode to a drug object, since its fields are used at once; the text message
        // goes to the drug's userId as a private chat, with the drug id as its extra.
        Gson gson = new Gson();
        Type t = new TypeToken<HisPatientDrug>() {
        }.getType();
        HisPatientDrug drug = gson.fromJson(json, t);
        drug.setPatientDrugId(patientDrugId);
        String userId = drug.getUserId();
        TextMessage msg = TextMessage.obtain(drug.toString());
        msg.setExtra(patientDrugId);
        io.rong.imlib.model.Message im = io.rong.imlib.model.Message.obtain(userId, Conversation.ConversationType.PRIVATE, msg);
        RongIM.getInstance().sendMessage(im, null, null, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                // Only a successful send closes the page; send errors are ignored.
                currentActivity.finish();
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @JavascriptInterface
    public void hisLisSendMsg(String json, String his_lis_req_id) {
        // Same send pattern as patientDrugSendMsg, with a lab-request object and its id as the
        // extra.
        Gson gson = new Gson();
        Type t = new TypeToken<HisLisReq>() {
        }.getType();
        HisLisReq hisLisReq = gson.fromJson(json, t);
        hisLisReq.setHisLisReqId(his_lis_req_id);
        String userId = hisLisReq.getUserId();
        TextMessage msg = TextMessage.obtain(hisLisReq.toString());
        msg.setExtra(his_lis_req_id);
        io.rong.imlib.model.Message im = io.rong.imlib.model.Message.obtain(userId, Conversation.ConversationType.PRIVATE, msg);
        RongIM.getInstance().sendMessage(im, null, null, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                currentActivity.finish();
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @JavascriptInterface
    public void hisPacsSendMsg(String json, String his_pacs_req_id) {
        // Same send pattern, with an imaging-request object; the local variable name is reused
        // from the lab method.
        Gson gson = new Gson();
        Type t = new TypeToken<HisPacsRequest>() {
        }.getType();
        HisPacsRequest hisLisReq = gson.fromJson(json, t);
        hisLisReq.setHisPacsReqId(his_pacs_req_id);
        String userId = hisLisReq.getUserId();
        TextMessage msg = TextMessage.obtain(hisLisReq.toString());
        msg.setExtra(his_pacs_req_id);
        io.rong.imlib.model.Message im = io.rong.imlib.model.Message.obtain(userId, Conversation.ConversationType.PRIVATE, msg);
        RongIM.getInstance().sendMessage(im, null, null, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                currentActivity.finish();
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @JavascriptInterface
    public void JumpToUserTalk(String userId, String id, String consultState, String consultType, String patientName
            , String patientAge, String patientSex, String patientCard, String userPatientId) {
        // The consult details are stored as the current chat info before the conversation starts,
        // so they are in place when the chat screen opens.
        ConsultRelationEntity consultRelationEntity = new ConsultRelationEntity();
        consultRelationEntity.setUserId(userId);
        consultRelationEntity.setId(id);
        consultRelationEntity.setConsultState(consultState);
        consultRelationEntity.setConsultType(consultType);
        consultRelationEntity.setPatientCard(patientCard);
        consultRelationEntity.setPatientName(patientName);
        consultRelationEntity.setPatientSex(patientSex);
        consultRelationEntity.setPatientAge(patientAge);
        consultRelationEntity.setUserPatientId(userPatientId);
        ConfigUtil.getInstance().putCurrentChatInfo(consultRelationEntity);
        BaseApp.getMyConversationListBehaviorListener().startConversation_tuwen(
                mContext, patientName, Conversation.ConversationType.PRIVATE, userId, "");
    }

    @JavascriptInterface
    public void reloadCurrentWebView() {
        // Reload runs in handler case 106, which requires currentActivity to be an H5Activity.
        mHandler.sendEmptyMessage(106);
    }

    /**
     * 营养监测H5跳App登录接口
     *
     * @param hos_doctor_id 同时作为医生ID和手机号保存
     * @param hos_role
     */
    @JavascriptInterface
    public void medicalCareLogin(String hos_doctor_id, String hos_role) {
        // No server call is made: the ids are stored and MainActivity opens, and the current page
        // stays open.
        ConfigUtil.getInstance().put("dratemex_doctorId", hos_doctor_id);
        ConfigUtil.getInstance().put("dratemex_phone", hos_doctor_id);
        ConfigUtil.getInstance().put("dratemex_role", hos_role);
        mContext.startActivity(new Intent(mContext, MainActivity.class));
    }

    @JavascriptInterface
    public void jumpToResident(String url, String hos_doctor_id) {
        // Overwrites the stored doctor id before the H5 page opens.
        ConfigUtil.getInstance().put("dratemex_doctorId", hos_doctor_id);
        Intent intent = new Intent(mContext, H5Activity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    /**
     * 绑定用户信息登录（设备体检机）
     *
     * @param hosDoctorName   医生姓名
     * @param hosHospitalCode 医生类型
     * @param hosDoctorId     医生HIS编码
     * @param hosPhone        手机号
     * @param hosRole         角色
     */
    @JavascriptInterface
    public void medicalBindLogin(String hosDoctorName, String hosHospitalCode, String hosDoctorId, String hosPhone, String hosRole) {
        // Phone, role and type are stored first; login then matches login() but uses
        // loginByDoctorId and skips the sign and phs IP settings.
        ConfigUtil.getInstance().put("dratemex_phone", hosPhone);
        ConfigUtil.getInstance().put("dratemex_role", hosRole);
        ConfigUtil.getInstance().put("dratemex_doctype", hosHospitalCode);
        ApiRetrofit.getInstance().getApiService()
                .loginByDoctorId(hosDoctorId)
                .map(new HttpResultFunc<DoctorLoginEntity>())
                .compose(RxUtil.<DoctorLoginEntity>normalSchedulers())
                .subscribe(new Observer<DoctorLoginEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DoctorLoginEntity doctorLoginEntity) {
                        LogUtil.error("用户登录信息：" + doctorLoginEntity.toString());
                        if (doctorLoginEntity != null && !TextUtils.isEmpty(doctorLoginEntity.getDoctorId())) {
                            CommonUtil.saveLoginInfo(doctorLoginEntity);
                            if (!TextUtils.isEmpty(doctorLoginEntity.getAreaExponentCode())) {
                                ConfigUtil.getInstance().put("area_code", doctorLoginEntity.getAreaExponentCode());
                            } else {
                                ConfigUtil.getInstance().put("area_code", "");
                            }
                            // getToken opens MainActivity and closes this page.
                            getToken(doctorLoginEntity.getDoctorId());
                        } else {
                            ToastUtil.showToast("登录失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("登录失败" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 降压系统-->覆盖区域码
     *
     * @param area_code
     */
    @JavascriptInterface
    public void updateAreaCode(String area_code) {
        // Only a non-empty code overwrites the stored one; the page always closes with RESULT_OK.
        if (area_code != null && !"".equals(area_code)) {
            ConfigUtil.getInstance().put("area_code", area_code);
        }
        currentActivity.setResult(Activity.RESULT_OK);
        currentActivity.finish();
    }

    /**
     * 跳转新的Activity页面
     *
     * @param url
     * @param hideTitle
     * @param area_code
     */
    @JavascriptInterface
    public void jumpActivityUpdateAreaCode(String url, String hideTitle, String area_code) {
        // An empty URL returns before the area code is stored; otherwise the code is saved, the
        // page opens and currentActivity is finished.
        if (TextUtils.isEmpty(url)) return;
        if (area_code != null && !"".equals(area_code)) {
            ConfigUtil.getInstance().put("area_code", area_code);
        }
        Intent intent = new Intent(mContext, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("hideTitle", hideTitle);
        mContext.startActivity(intent);
        currentActivity.finish();
    }

    @JavascriptInterface
    public int getVersionCode() {
        // Returns a fixed constant to the page; it does not read the installed package's version.
        return 208;
    }

}
