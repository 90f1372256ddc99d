/*
 * Hosts a web page in an AgentWeb view and connects it to native features. The page URL, title and
 * JavaScript bridge name come from intent extras. Native results (glucose readings from EventBus,
 * activity results, scanned codes, ID-card OCR, face photos) go back to the page by loading
 * "javascript:" URLs, whose function names are often read from ConfigUtil. A Timer started in
 * onPageStarted posts TIMEOUT to MyHandler after 60 seconds, and onPageFinished or an offline
 * error cancels it; a timeout under full progress, a bad status code or an error title swaps the
 * web view for mErrorLayout and sets error, after which back finishes the activity instead of
 * navigating. Face photos pass through a chain of network calls (token, liveness and quality
 * checks, one-to-one comparison, upload) that shares one progress dialog.
 */
package com.dratemex.newdoctor.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.ui.ScanUtil;
import com.baidu.ocr.ui.camera.HealthCardCaptureActivity;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RetrofitParameterBuilder;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.entity.BaiduBioAssayEntity;
import com.dratemex.newdoctor.entity.BaiduTokenEntity;
import com.dratemex.newdoctor.entity.FacePlusIdCardEntity;
import com.dratemex.newdoctor.entity.NewAppConfigEntity;
import com.dratemex.newdoctor.entity.PersonCardInfoEntity;
import com.dratemex.newdoctor.entity.event.GlycemicEvent;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.dialog.ProgressDialog;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.BitmapUtil;
import com.dratemex.newdoctor.util.CameraUtil;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.NetUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import com.dratemex.newdoctor.util.luban.CompressionPredicate;
import com.dratemex.newdoctor.util.luban.Luban;
import com.dratemex.newdoctor.util.luban.OnCompressListener;
import com.dratemex.newdoctor.util.net.Utils;
import com.dratemex.newdoctor.util.webview.JScriptInterface;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 混合开发通用的activity
 */
public class H5Activity extends BaseActivity {

    /**
     * Parent into which AgentWeb inserts its WebView; openErrorLayout hides it at the same moment
     * it shows mErrorLayout.
     */
    @BindView(R.id.web_layout)LinearLayout mLayout;
    /**
     * Shown in place of mLayout by openErrorLayout; the mUploadErrorTV inside it lets the user
     * report currentUrl before leaving.
     */
    @BindView(R.id.mErrorLayout)LinearLayout mErrorLayout;
    /**
     * Hidden unless the "setting_openurl" setting is true; tapping it shows the start url in a
     * dialog that copies it to the clipboard.
     */
    @BindView(R.id.mUrlTV)TextView mUrlTV;
    @BindView(R.id.mTitleBarView)TitleBarView mTitleBarView;
    @BindView(R.id.mUploadErrorTV)TextView mUploadErrorTV;
    /**
     * Built in initView; every later WebView access (reload, JavaScript callbacks, lifecycle
     * hooks) goes through it, so those paths assume initView has already run.
     */
    private AgentWeb mAgentWeb;
    /**
     * title and flag come from intent extras and hideTitle "1" hides the toolbar; title also
     * decides, in the scan branch of onActivityResult, whether a code goes to putCardNo or to the
     * server lookup.
     */
    private String title="",hideTitle="",flag="";
    /**
     * Start URL from the "url" extra; the MyHandler 200 case reloads it and JScriptErrorInterface
     * probes it, even when the failed page was a different one.
     */
    private String url;
    /**
     * Name the page uses to reach JScriptInterface; a non-empty "signType" extra replaces the
     * default. The MyHandler reload path registers the bridge under "pnumber" whatever this holds.
     */
    private String signType="pnumber";
    /**
     * Last page seen by onPageStarted; setMoreLayout tests it for the record list path and
     * uploadErrorUrl reports it.
     */
    private String currentUrl="";
    /**
     * Milliseconds, 60 seconds, a page has after onPageStarted to reach progress 100 before
     * timeout() may show the error layout.
     */
    private int timeout = 60000;
    /**
     * At most one pending timeout per load: onPageStarted replaces it, and onPageFinished, offline
     * errors, timeout() and onDestroy cancel, purge and null it.
     */
    private Timer timer;
    /**
     * Set by openErrorLayout and by constructing JScriptErrorInterface; while true both back paths
     * finish the activity instead of walking WebView history. Only the MyHandler 200 case sets it
     * back to false.
     */
    private boolean error = false;
    /**
     * what code the timer task posts; MyHandler routes it to timeout().
     */
    public static final int TIMEOUT = 1000;
    /**
     * Path fragment of the record list page; any currentUrl containing it gets the popup menu
     * button from setMoreLayout.
     */
    public static final String danganListUrl = "baseApp/personalRecord/toPersonalSearch";
    /**
     * Created lazily by showProgressDialog and reused by every step of the face and photo chains;
     * dismissDialog hides it.
     */
    private  ProgressDialog progressDialog;

    /**
     * Pending callback for the single-Uri openFileChooser variants; at most one is held at a time.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser; a second request while this is set answers it with
     * null and clears it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Set to 5 by onShowFileChooser and 4 by the openFileChooser variants, recording which kind of
     * chooser callback was requested last.
     */
    private int banbenhao = 5;
    private PopupMenu mPopupMenu;
    /**
     * Created with the activity on the main thread, so the timer thread and the JavaScript bridge
     * can post work back to the UI thread through it.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Handles messages on the main thread, where it was created; holding the activity only weakly
     * means queued messages do not keep a finished activity alive.
     */
    static class  MyHandler extends Handler {
        WeakReference<H5Activity> mActivity;

        public MyHandler(H5Activity activity) {
            mActivity = new WeakReference<H5Activity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            H5Activity activity = mActivity.get();
            switch (msg.what) {
                // 200 arrives from JScriptErrorInterface.refresh when the start url responds:
                // clear error, register a new bridge under "pnumber" and reload the start url, not
                // the page that failed.
                case 200:
                    activity.error = false;
                    activity.mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(new JScriptInterface(activity,activity), "pnumber");
                    activity.mAgentWeb.getWebCreator().getWebView().loadUrl(activity.url);
                    break;
                case H5Activity.TIMEOUT:
                    activity.timeout();
                    break;
                // Any other code, such as a non-200 status passed on by refresh, shows the error
                // layout.
                default:
                    activity.openErrorLayout();
                    break;
            }
        }
    }
    @Override
    protected int getContentView() {
        // Layout that must contain every view bound by the @BindView fields above.
        return R.layout.activity_h5;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without it onMessageEvent never receives
        // glucose readings.
        EventBus.getDefault().register(this);
        // The title bar is configured while title is still "", because the extras are read further
        // down; the page title arrives later through onReceivedTitle.
        mTitleBarView.setTitleBar(true, true, false, title, R.mipmap.icon_titlebar_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After an error the WebView history is not used, so back leaves; otherwise back()
                // returns false when there is no history left and the activity finishes.
                if(error){
                    finish();
                }else{
                    if (!mAgentWeb.back()){
                        finish();
                    }
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //更多
            }
        });
        mTitleBarView.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes every activity recorded in the shared list, this one included; an
                // exception from one finish is swallowed so the loop still reaches the rest.
                for(Activity activity:BaseConstant.openedActivitys){
                    if(activity!=null) {
                        try {
                            activity.finish();
                        }catch (Exception e){

                        }
                    }
                }
                // Cleared afterwards so the list holds no finished activities.
                BaseConstant.openedActivitys.clear();
            }
        });
        url = getIntent().getStringExtra("url");
        currentUrl = url;
        hideTitle = getIntent().getStringExtra("hideTitle");
        // Only the exact string "1" hides the toolbar; a missing extra or any other value keeps
        // it.
        if(hideTitle!=null&&"1".equals(hideTitle)){
            mTitleBarView.setGoneToolBar();
        }
        title = getIntent().getStringExtra("title");
        flag = getIntent().getStringExtra("flag");

        // currentUrl equals url at this point, so a record list URL gets its menu button before
        // any page has started.
        setMoreLayout();

        // A missing or empty extra keeps the default bridge name "pnumber".
        if(getIntent().getStringExtra("signType")!=null&&!"".equals(getIntent().getStringExtra("signType"))){
            signType = getIntent().getStringExtra("signType");
        }
        // The bridge is registered under signType, so page scripts reach native methods as
        // window.<signType>; the two clients passed here add the timeout timer, offline handling,
        // title handling and native JS dialogs.
        mAgentWeb = AgentWeb
                .with(this)//传入Activity
                .setAgentWebParent(mLayout, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator()// 使用默认进度条
                .addJavascriptInterface(signType,new JScriptInterface(this,this))//这是AgentWeb新增的JavaScript交互方式
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式 Android 4.2.2 以下会放弃注入对象 ，使用AgentWebView没影响。
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开第三方应用时 弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()//拦截找不到相关页面的Url
                .createAgentWeb()//创建AgentWeb。
                .ready()
                .go(url);
        // Added only after loading starts; the close button depends on this list to finish the
        // whole stack.
        BaseConstant.openedActivitys.add(this);
    }
    //重新加载
    public void reload(){
        // Reloads whatever page the WebView shows now, unlike the MyHandler path, which loads the
        // start url.
        mAgentWeb.getWebCreator().getWebView().reload();
    }
    private void setMoreLayout(){
        // Called from initView and every onPageStarted; it only ever sets the menu button and
        // never clears it here.
        if(currentUrl.contains(danganListUrl)){//档案列表，增加右侧菜单
            //档案
            mTitleBarView.setMoreImage(R.drawable.h5_more, new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(View view) {
                    showPopupMenu(view);
                }
            });
        }
    }
    @SuppressLint("RestrictedApi")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showPopupMenu(View view){
        // Built once on first tap with its menu resource and click handling; later taps only show
        // it again at the same anchor.
        if(mPopupMenu == null) {
            mPopupMenu = new PopupMenu(this, view);
            mPopupMenu.inflate(R.menu.menu_h5);
            mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        // Each item starts another screen; returning false leaves any default item
                        // handling in place.
                        case R.id.zhuandang:
                            jumpToZhuandang();
                            break;
                        case R.id.add:
                            jumpToAddJumin();
                            break;
                        case R.id.scan:
                            startScan();
                            break;
                    }
                    return false;
                }
            });
        }
        // Reflection reaches the support PopupMenu's private mPopup helper to force item icons to
        // show; if the field is missing or inaccessible the trace is printed and the menu still
        // shows, just without forced icons.
        try {
            Field field = mPopupMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper mHelper = (MenuPopupHelper) field.get(mPopupMenu);
            mHelper.setForceShowIcon(true);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        mPopupMenu.show();
    }
    //申请转档
    private void jumpToZhuandang(){
        // Both menu targets build the same URL shape: OtherUrl, the doctor id, busType=3 and a
        // relative page path that repeats the doctor id as o2oDoctorId, opened in a new
        // H5Activity.
        String doctorId = ConfigUtil.getInstance().getDoctorId();
        String url = BaseConstant.OtherUrl + doctorId + "&busType=3&url=/nbphs-mb/baseApp/personalEdit/transferRecord.action?o2oDoctorId=" + doctorId;
        Intent intent = new Intent();
        intent.putExtra("title","申请转档");
        intent.putExtra("url", url);
        intent.setClass(this, H5Activity.class);
        startActivity(intent);
    }
    //新增居民
    private void jumpToAddJumin(){
        String doctorId = ConfigUtil.getInstance().getDoctorId();
        // Same construction as jumpToZhuandang; only the page path and title differ.
        String url = BaseConstant.OtherUrl + doctorId + "&busType=3&url=/nbphs-mb/baseApp/personalEdit/toNewPersonalDocument.action?o2oDoctorId=" + doctorId;
        Intent intent = new Intent();
        intent.putExtra("title","居民档案");
        intent.putExtra("url", url);
        intent.setClass(this, H5Activity.class);
        startActivity(intent);
    }
    //扫一扫
    private void startScan() {
        // Asks for CAMERA when the item is tapped; a denial ends silently, with no message and no
        // capture screen.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if(!granted){
                            return;
                        }
                        // Static flag set right before the capture screen starts.
                        ScanUtil.JUMP_TO_DANGAN = true;
                        Intent intent = new Intent(H5Activity.this, HealthCardCaptureActivity.class);
                        startActivity(intent);
                    }
                });
    }
    @Override
    protected void initData() {
        //访问的url是否打开
        if((Boolean)ConfigUtil.getInstance().get("setting_openurl",false)){
            // The cast needs the stored setting to be a Boolean; with nothing stored the default
            // false keeps the label hidden.
            mUrlTV.setVisibility(View.VISIBLE);
        }else{
            mUrlTV.setVisibility(View.GONE);
        }
        mUrlTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(H5Activity.this);
                builder.setTitle("url");
                builder.setMessage(url);
                builder.setPositiveButton("点击即可复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies url, the start URL, rather than the page currently shown.
                        cm.setText(url);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }
    /**
     * Delivered on the main thread because the WebView may only be used there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GlycemicEvent event) {
        LogUtil.error(event.getBloodSugar() + "");
        // A null reading is ignored. Otherwise the function name comes from a setting, e.g.
        // reading 5.6 with name f loads javascript:f('5.6').
        if(event.getBloodSugar()!=null){//获取血糖值
            String url = "javascript:"+ConfigUtil.getInstance().get("dratemex_bloodGly","")+"('"+event.getBloodSugar()+"')";
            mAgentWeb.getWebCreator().getWebView().loadUrl(url);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; each request code turns the returned data into a
        // JavaScript call or an upload.
        if (resultCode == Activity.RESULT_OK) {
            String url ="";
            switch (requestCode){
                case 101:
                    //获取血压数据
                    Bundle extras = data.getExtras();
                    String sys = extras.getString("sys");
                    String dia = extras.getString("dia");
                    String pul = extras.getString("pul");
                    // The three readings are joined with commas into one string argument, e.g. sys
                    // 120, dia 80, pul 70 and function f give javascript:f('120,80,70').
                    url = "javascript:"+ConfigUtil.getInstance().get("dratemex_bloodHy","")+"('"+sys+","+dia+","+pul+"')";
                    mAgentWeb.getWebCreator().getWebView().loadUrl(url);
                    break;
                case 103:
                    //获取体检的数据
                    String result = data.getStringExtra("result");
                    // Same pattern as the blood pressure case, with the single "result" string as
                    // the argument and a setting-supplied function name.
                    url = "javascript:"+ConfigUtil.getInstance().get("dratemex_public_Health","")+"('"+result+"')";
                    LogUtil.error(url);
                    mAgentWeb.getWebCreator().getWebView().loadUrl(url);
                    break;
                case 105:
                    //身份证拍照结果
                    if(data != null) {
                        String contentType = data.getStringExtra("contentType");
                        // The photo is not in the intent: it is read from the fixed save file, and
                        // a non-empty contentType only signals that a photo was taken.
                        File dir2 = CameraUtil.getSaveFile(BaseApp.mApp);//自定义相机的拍照结果默认为本地缓存
                        String filePath = dir2.getAbsolutePath();
                        if(!TextUtils.isEmpty(contentType)){
                            LogUtil.error(dir2.length()+"");
                            // Sends that front-side photo for OCR; the parsed fields reach the
                            // page through scanCaridInfoBlock.
                            uploadPersonCardForCardId(filePath);
                        }
                    }
                    break;
                case 107:
                    //重新拍照后的拍照结果
                    modifyAvatar(data.getStringExtra("idcard"),data.getStringExtra("camera"));
                    break;
                case 500:
                    //扫码结果
                    if(data!=null){
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        // result_type 1 carries the decoded text and 2 means decoding failed; any
                        // other value is ignored.
                        if (bundle.getInt("result_type") == 1) {
                            String barcode = bundle.getString("result_string");
                            // When the title equals this literal, the raw code goes straight to
                            // the page's putCardNo; on any other page it is first resolved on the
                            // server by scanResult.
                            if("转诊".equals(title)){
                                Logger.e("转诊："+barcode);
                                // escapeJs keeps a quote, backslash or newline in the code from
                                // ending the JavaScript string literal early.
                                String methodName = "javascript:putCardNo('"+escapeJs(barcode)+"')";
                                mAgentWeb.getWebCreator().getWebView().loadUrl(methodName);
                            }else{
                                scanResult(barcode);
                            }

                        } else if(bundle.getInt("result_type") == 2){
                            ToastUtil.showToast("解析二维码失败");
                        }
                    }
                    break;
                case 17:
                    //人脸识别
                    BaseConstant.USE_AVATAR_CAMERA = false;
                    String average4 = "";
                    if(BaseConstant.USE_AVATAR_CAMERA){//使用身份证上的图片
                        average4 = data.getStringExtra("path");
                    }else{//使用平台拍照
                        String dir3 = BaseConstant.ImageFilePath;
                        Utils.CreateFolder(dir3);
                        // Target file is the current time formatted as yyyyMMdd_hhmmss plus .jpg
                        // inside ImageFilePath; the folder is created first so the write has a
                        // directory.
                        String saveFile3 = dir3 + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                        // The camera wrote its picture under the name kept in CAMERA_FILE_NAME;
                        // handlePhoto writes a corrected copy to saveFile3, and only then is the
                        // original deleted.
                        String imagPath = dir3+(String) ConfigUtil.getInstance().get("CAMERA_FILE_NAME","");
                        LogUtil.error("imagPath:"+imagPath);
                        try{
                            average4 = CommonUtil.handlePhoto(imagPath,saveFile3);
                            LogUtil.error("处理旋转成功后---"+average4);
                            //删除原图
                            File f = new File(imagPath);
                            if(f.exists()){
                                f.delete();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Flow choice: with a face URL set, FACE_REG_TYPE 0 uploads via updateImage, 1
                    // via faceRecognition and 2 starts the token-liveness-compare chain with type
                    // 1; with only an avatar URL, 0 uses updateFilePhoto and 2 starts the chain
                    // with type 2; with neither, the photo is a plain page upload. Other type
                    // values do nothing.
                    String faceRegUrl = (String)ConfigUtil.getInstance().get("URL_FACE_REG","");
                    String avatarUrl = (String)ConfigUtil.getInstance().get("URL_MODIFY_AVATAR","");
                    String faceRegType = (String)ConfigUtil.getInstance().get("FACE_REG_TYPE","");
                    if(!TextUtils.isEmpty(faceRegUrl)){//人脸识别
                        if("0".equals(faceRegType)){//三方识别
                            updateImage(average4);
                        }else if("1".equals(faceRegType)){//公卫接口识别
                            faceRecognition(average4);
                        }else if("2".equals(faceRegType)){//百度
                            getBaiduToken(1,average4);
                        }
                    }else if(!TextUtils.isEmpty(avatarUrl)){//照片维护
                        if("0".equals(faceRegType)){//三方识别
                            updateFilePhoto(average4);
                        }else if("2".equals(faceRegType)){//百度
                            getBaiduToken(2,average4);
                        }
                    }else{
                        // JScriptInterface.type is shared static state; the value "dsign" selects
                        // the alternate uploader, null or anything else the default one.
                        if(JScriptInterface.type!=null&&"dsign".equals(JScriptInterface.type)){
                            Utils.upLoadImageToDsign(average4, H5Activity.this,mAgentWeb);
                        }else {
                            Utils.upLoadImage(average4, H5Activity.this,mAgentWeb);
                        }
                    }
                    break;
                case 18:
                    //从相册选取的照片
                    String[] proj = { MediaStore.Images.Media.DATA };
                    // Resolves the picked Uri to a path through the DATA column; when that is null
                    // BitmapUtil.getPath tries again, and if both give null the user is told and
                    // nothing is uploaded.
                    Cursor actualimagecursor = managedQuery(data.getData(), proj, null, null, null);
                    int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    actualimagecursor.moveToFirst();
                    String imageFilePath2 = actualimagecursor.getString(actual_image_column_index);
                    if(imageFilePath2==null){//使用第三方图片管理器时需要
                        imageFilePath2 = BitmapUtil.getPath(H5Activity.this,data.getData());
                    }
                    if(imageFilePath2==null){
                        ToastUtil.showToast("无法读取该图片");
                        break;
                    }
                    String dir = BaseConstant.ImageFilePath;
                    Utils.CreateFolder(dir);
                    String SAVE_file = dir + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                    // The upload uses the path returned for the new time-stamped copy, not the
                    // picked file's path.
                    String average = Utils.saveBitmapToFile(new File(imageFilePath2), SAVE_file);
                    if(JScriptInterface.type!=null&&"dsign".equals(JScriptInterface.type)){
                        Utils.upLoadImageToDsign(average, H5Activity.this,mAgentWeb);
                    }else {
                        Utils.upLoadImage(average, H5Activity.this,mAgentWeb);
                    }
                    break;
            }
        }
    }

    //转义js字符串中的特殊字符
    static String escapeJs(String value){
        if(value == null){
            return null;
        }
        return value.replace("\\","\\\\").replace("'","\\'").replace("\n","\\n").replace("\r","\\r");
    }

    /**
     * 根据身份证正面照获取身份证号
     * @param filePath
     */
    public void uploadPersonCardForCardId(String filePath){
        // Posts the photo as multipart field "pic"; on success the OCR fields are copied into
        // PersonCardInfoEntity (gender into sex, race into nation) and the JSON goes to the page's
        // scanCaridInfoBlock. Any failure only shows a retry toast.
        RetrofitParameterBuilder builder = RetrofitParameterBuilder.newBuilder()
                .addParameter("pic",new File(filePath));
        ApiRetrofit.getInstance().getApiService().getOcrIdcards(builder.bulider())
                .map(new HttpResultFunc<FacePlusIdCardEntity>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FacePlusIdCardEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull FacePlusIdCardEntity entity) {
                        if(entity != null){
                            PersonCardInfoEntity infoEntity = new PersonCardInfoEntity();
                            infoEntity.setName(entity.getName());
                            infoEntity.setSex(entity.getGender());
                            infoEntity.setCardid(entity.getId_card_number());
                            infoEntity.setNation(entity.getRace());
                            infoEntity.setBrithday(entity.getBirthday());

                            // Gson writes double-quoted JSON, which sits inside the single-quoted
                            // argument.
                            String methodName = "javascript:scanCaridInfoBlock('"+new Gson().toJson(infoEntity)+"')";
                            LogUtil.error(methodName);
                            mAgentWeb.getWebCreator().getWebView().loadUrl(methodName);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.showCenterToast("识别失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //压缩图片
    private void useLubanCompassPic(final String path,final boolean isIdCard){
        // Skips images of 100 KB or less (ignoreBy) and, through the filter, empty paths and GIFs;
        // others are compressed into the Luban directory. On success only non-ID-card images are
        // uploaded, and errors are dropped.
        Luban.with(H5Activity.this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(CommonUtil.getLubanPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        if(!isIdCard){
                            if(JScriptInterface.type!=null&&"dsign".equals(JScriptInterface.type)){
                                Utils.upLoadImageToDsign(file.getAbsolutePath(), H5Activity.this,mAgentWeb);
                            }else {
                                Utils.upLoadImage(file.getAbsolutePath(), H5Activity.this,mAgentWeb);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }
    /**
     * 扫码成功回传扫码信息
     * @param state
     */
    private void scanResult(String state){
        // Resolves a scanned code on the server; a non-null answer goes escaped to the page's
        // scanningGoTo, null shows a failure toast, and network errors go to
        // CommonUtil.handlerError.
        LogUtil.error(state);
        ApiRetrofit.getInstance().getApiService().getSacnCode(state)
                .map(new HttpResultFunc<String>())
                .compose(RxUtil.<String>normalSchedulers()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(String s) {
                LogUtil.error(s);
                if(s!=null){
                    String method = "javascript:scanningGoTo('"+escapeJs(s)+"')";
                    mAgentWeb.getWebCreator().getWebView().loadUrl(method);
                }else{
                    ToastUtil.showToast("扫码查询失败");
                }
            }
            @Override
            public void onError(Throwable e) {
                LogUtil.error(e.getMessage());
                CommonUtil.handlerError(e);
            }
            @Override
            public void onComplete() {
            }
        });
    }
    //人脸识别、比对
    private void updateImage(final String filePath){
        // Shows the shared dialog and posts the file as "pictures"; when a page function name is
        // configured the server string is passed to it, otherwise only a toast is shown. Every
        // outcome ends in dismissDialog.
        showProgressDialog();//图片上传进度Dialog
        RetrofitParameterBuilder builder = RetrofitParameterBuilder.newBuilder()
                .addParameter("pictures",new File(filePath));
        ApiRetrofit.getInstance().getApiService().uploadFaceImage(builder.bulider())
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String s) {
                        RetrofitParameterBuilder.newBuilder().cleanParams();//清掉上传的所有参数
                        if(s!=null){
                            // An empty setting means the page asked for no callback, so success is
                            // reported only by toast.
                            if(!"".equals(ConfigUtil.getInstance().get("dratemex_face_method",""))){
                                String url = "javascript:"+ConfigUtil.getInstance().get("dratemex_face_method","")+"('"+s+"')";
                                mAgentWeb.getWebCreator().getWebView().loadUrl(url);
                            }else{
                                ToastUtil.showToast("上传成功");
                            }
                        }else{
                            ToastUtil.showToast("人脸识别失败");
                        }
                        dismissDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        RetrofitParameterBuilder.newBuilder().cleanParams();//清掉上传的所有参数
                        LogUtil.error(e.getMessage());
                        CommonUtil.handlerError(e,"人脸识别失败，请检查手机网络！");
                        dismissDialog();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    //人脸比对：照片维护
    private void modifyAvatar(String idcardPath,String cameraPath) {
        //人脸识别dialog
        showProgressDialog();
        // Sends the retake and ID-card photos together as cameraPic and idcardPic; a non-null
        // result is passed to the page's compare function, and either outcome closes the dialog.
        RetrofitParameterBuilder builder = RetrofitParameterBuilder.newBuilder()
                .addParameter("cameraPic", new File(cameraPath))
                .addParameter("idcardPic", new File(idcardPath));
        ApiRetrofit.getInstance().getApiService().uploadFilePhoto(builder.bulider())
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String result) {
                        RetrofitParameterBuilder.newBuilder().cleanParams();//清掉上传的所有参数
                        if(result!=null){//上传成功
                            String method =  "javascript:compare('"+result+"')";
                            mAgentWeb.getWebCreator().getWebView().loadUrl(method);
                        }
                        dismissDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        RetrofitParameterBuilder.newBuilder().cleanParams();//清掉上传的所有参数
                        CommonUtil.handlerError(e,"照片维护失败，请检查手机网络！");
                        dismissDialog();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    //人脸识别
    private void faceRecognition(final String filePath){
        //人脸识别dialog
        showProgressDialog();//图片上传进度Dialog
        // Same endpoint and result handling as updateImage, but the file is sent under the field
        // name cameraPic.
        RetrofitParameterBuilder builder = RetrofitParameterBuilder.newBuilder()
                .addParameter("cameraPic",new File(filePath));
        ApiRetrofit.getInstance().getApiService().uploadFaceImage(builder.bulider())
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if(s!=null){//上传成功
                            if(!"".equals(ConfigUtil.getInstance().get("dratemex_face_method",""))){
                                String url = "javascript:"+ConfigUtil.getInstance().get("dratemex_face_method","")+"('"+s+"')";
                                mAgentWeb.getWebCreator().getWebView().loadUrl(url);
                            }else{
                                ToastUtil.showToast("上传成功");
                            }
                        }else{
                            ToastUtil.showToast("人脸识别失败");
                        }
                        dismissDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        RetrofitParameterBuilder.newBuilder().cleanParams();//清掉上传的所有参数
                        CommonUtil.handlerError(e,"照片维护失败，请检查手机网络！");
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //照片维护
    private void updateFilePhoto(final String filePath){
        showProgressDialog();//图片上传进度Dialog
        // Used by the avatar flow and at the end of a passing liveness check with type 2; a
        // non-null server string is passed to the page's compare function.
        RetrofitParameterBuilder builder = RetrofitParameterBuilder.newBuilder()
                .addParameter("pictures",new File(filePath));
        ApiRetrofit.getInstance().getApiService().uploadFilePhoto(builder.bulider())
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        RetrofitParameterBuilder.newBuilder().cleanParams();//清掉上传的所有参数
                        LogUtil.error(s);
                        if(s!=null){//上传成功
                            String method =  "javascript:compare('"+s+"')";
                            mAgentWeb.getWebCreator().getWebView().loadUrl(method);
                        }
                        dismissDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        RetrofitParameterBuilder.newBuilder().cleanParams();//清掉上传的所有参数
                        LogUtil.error(e.getMessage()+"");
                        CommonUtil.handlerError(e,"照片维护失败，请检查手机网络！");
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取百度人脸识别token
    private void getBaiduToken(final int type, final String filePath){
        // First step of the type-2 chain: fetches an access token and hands it, with type and
        // path, to baiduBioAssay. type 1 means face recognition and any other value photo
        // maintenance, which changes the failure toast and how the chain ends. The dialog stays
        // open on success so it covers the following calls.
        showProgressDialog();//图片上传进度Dialog
        ApiRetrofit.getInstance().getApiService().getBaiduToken()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaiduTokenEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaiduTokenEntity s) {
                        if(s!=null&&!TextUtils.isEmpty(s.getAccess_token())){
                            baiduBioAssay(s.getAccess_token(),type,filePath);
                        }else {
                            dismissDialog();
                            if(type == 1){//人脸识别
                                ToastUtil.showCenterToast("获取人脸识别token失败");
                            }else{
                                ToastUtil.showCenterToast("获取活体检测token失败");
                            }
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if(type == 1){//人脸识别
                            ToastUtil.showCenterToast("获取人脸识别token失败");
                        }else{
                            ToastUtil.showCenterToast("获取活体检测token失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //百度人脸识别活体检测
    private void baiduBioAssay(final String token,final int type, final String filePath){
        // Encodes the file as base64 and sends a one-element JSON array with image, BASE64 type
        // and face_field quality; an empty encoding shows a toast and sends nothing.
        String image_base64 = CommonUtil.encodeBase64File(filePath);
        if(TextUtils.isEmpty(image_base64)){
            ToastUtil.showCenterToast("图片转base64出错");
            return;
        }
        BaiduBioAssayEntity entity = new BaiduBioAssayEntity();
        entity.setImage(image_base64);
        entity.setImage_type("BASE64");
        entity.setFace_field("quality");
        // Kept so the comparison step can reuse the encoding without reading the file again.
        final String encodeImage = image_base64;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset-utf-8"), "[" + JSON.toJSONString(entity) + "]");
        ApiRetrofit.getInstance().getApiService().baiduBioAssay(token,requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if(!TextUtils.isEmpty(s)){
                            String warnMsg = "";
                            try{
                                JSONObject jsonObject = JSON.parseObject(s);
                                String error_msg = jsonObject.getString("error_msg");
                                // Success only when error_msg is exactly SUCCESS; any other value,
                                // including null, shows it in the failure toast and stops the
                                // chain.
                                if(!TextUtils.isEmpty(error_msg) && "SUCCESS".equals(error_msg)){
                                    JSONObject result = jsonObject.getJSONObject("result");
                                    float face_liveness = result.getFloatValue("face_liveness");
                                    String qualityPic = "";
                                    try{
                                        //活体检测照片的阈值
                                        qualityPic = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity().getPersonPhotoQuality();
                                    }catch (Exception e){

                                    }
                                    if(!TextUtils.isEmpty(qualityPic)){
                                        JSONObject qualityObject = JSON.parseObject(qualityPic);
                                        float old_face_liveness = qualityObject.getFloatValue("face_liveness");
                                        double width = qualityObject.getDoubleValue("width");
                                        double height = qualityObject.getDoubleValue("height");
                                        double blur = qualityObject.getDoubleValue("blur");
                                        double illumination = qualityObject.getDoubleValue("illumination");
                                        int completeness = qualityObject.getIntValue("completeness");
                                        // A face must pass every check in order: liveness above
                                        // the configured value, face box at least the configured
                                        // width and height, blur not above the limit, illumination
                                        // not below it, and completeness exactly equal. Example:
                                        // configured width 200 and a detected box 180 wide fails
                                        // the size check.
                                        if(face_liveness > old_face_liveness){
                                            if(TextUtils.isEmpty(qualityPic)){
                                                if(type == 1){//人脸识别
                                                    baiduFaceReg(token,filePath,encodeImage);
                                                }else{
                                                    updateFilePhoto(filePath);
                                                }
                                                return;
                                            }
                                            //宽、高
                                            JSONArray face_list = result.getJSONArray("face_list");
                                            // Only the first detected face is checked; a missing
                                            // face_list or an empty one throws, and the catch
                                            // below handles it.
                                            JSONObject location = face_list.getJSONObject(0).getJSONObject("location");
                                            double locationWidth = location.getDoubleValue("width");
                                            double locationHeight = location.getDoubleValue("height");
                                            if(locationWidth<width || locationHeight<height){
                                                // Each failing check sets warnMsg and throws, so the
                                                // shared catch shows that specific message and
                                                // dismisses the dialog.
                                                warnMsg = "照片不合格，请靠近脸部重拍";
                                                throw new Exception();
                                            }
                                            JSONObject quality = face_list.getJSONObject(0).getJSONObject("quality");
                                            //模糊度
                                            double qualityBlur = quality.getDoubleValue("blur");
                                            if(qualityBlur>blur){
                                                warnMsg = "照片较模糊，请重新拍照";
                                                throw new Exception();
                                            }
                                            //光照
                                            double qualityIllumination = quality.getDoubleValue("illumination");
                                            if(qualityIllumination<illumination){
                                                warnMsg = "光线较暗，请调整光线后重拍";
                                                throw new Exception();
                                            }
                                            //完整度
                                            int qualityCompleteness = quality.getIntValue("completeness");
                                            if(qualityCompleteness != completeness){
                                                warnMsg = "照片不合格，请拍摄完整人脸";
                                                throw new Exception();
                                            }
                                            // All checks passed: type 1 goes on to the 1:1
                                            // comparison, any other type uploads the photo
                                            // directly.
                                            if(type == 1){//人脸识别
                                                baiduFaceReg(token,filePath,encodeImage);
                                            }else{
                                                updateFilePhoto(filePath);
                                            }
                                        }else {
                                            dismissDialog();
                                            ToastUtil.showCenterToast("未通过活体检测，请重试");
                                        }
                                    }else{
                                        //未配置阈值，以整体评分作为准则
                                        if(face_liveness > 0.055403){
                                            if(type == 1){//人脸识别
                                                baiduFaceReg(token,filePath,encodeImage);
                                            }else{
                                                updateFilePhoto(filePath);
                                            }
                                        }else {
                                            dismissDialog();
                                            ToastUtil.showCenterToast("未通过活体检测，请重试");
                                        }
                                    }
                                }else{
                                    dismissDialog();
                                    ToastUtil.showCenterToast("活体检测失败："+error_msg);
                                }
                            }catch (Exception e){
                                dismissDialog();
                                if(!TextUtils.isEmpty(warnMsg)){
                                    ToastUtil.showCenterToast(warnMsg);
                                    return;
                                }
                                ToastUtil.showCenterToast("活体检测异常");
                            }
                        }else {
                            dismissDialog();
                            // An empty response body ends the chain with its own message.
                            ToastUtil.showCenterToast("活体检测接口返回为空");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showCenterToast("活体检测失败");
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
    //百度人脸识别1v1比对
    private void baiduFaceReg(String token, final String filePath, String encodeImage){
        // Joins the stored record photo's base64 and the new photo's base64 with a comma into one
        // images parameter for the 1:1 comparison.
        String images = ConfigUtil.getInstance().getDanganBase64() + "," + encodeImage;
        ApiRetrofit.getInstance().getApiService().baiduFaceReg(token,images,"qualities","faceliveness,faceliveness")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(String s) {
                        if(!TextUtils.isEmpty(s)){
                            try{
                                JSONObject result = JSON.parseObject(s);
                                JSONArray resultArray = result.getJSONArray("result");
                                JSONObject resultObject = resultArray.getJSONObject(0);
                                double resultScore = resultObject.getDouble("score");
                                // The first result's score decides: below 60 ends with a toast, 60
                                // or more uploads via updateImage, which closes the dialog when it
                                // finishes. Example: 59.9 fails, 60 passes.
                                if(resultScore < 60){//未通过人脸识别，请重试
                                    dismissDialog();
                                    ToastUtil.showCenterToast("未通过人脸识别，请重试");
                                }else{
                                    //上传人脸照片
                                    updateImage(filePath);
                                }
                            }catch (Exception e){
                                dismissDialog();
                                ToastUtil.showCenterToast("人脸识别异常");
                            }
                        }else{
                            dismissDialog();
                            ToastUtil.showCenterToast("人脸识别返回数据为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.showCenterToast("人脸识别失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //进度dialog
    private void showProgressDialog(){
        // Creates the dialog once; it is shown when it has no underlying dialog yet or the
        // existing one is hidden, so repeated calls during one chain do not stack copies.
        if(progressDialog==null){
            progressDialog = new ProgressDialog(this,"图片上传中...");
        }
        if(progressDialog.getDialog()==null){
            progressDialog.show(getSupportFragmentManager());
        }else if(progressDialog!=null&&progressDialog.getDialog()!=null&&!progressDialog.getDialog().isShowing()){
            progressDialog.show(getSupportFragmentManager());
        }
    }
    private void dismissDialog(){
        // Each chain end clears both URL settings, so the next camera result falls to the plain
        // page upload unless the page sets them again.
        ConfigUtil.getInstance().put("URL_MODIFY_AVATAR","");
        ConfigUtil.getInstance().put("URL_FACE_REG","");
        // Only a dialog that is currently showing is dismissed, so calling this twice in one chain
        // is harmless.
        if(progressDialog!=null&&progressDialog.getDialog()!=null&&progressDialog.getDialog().isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * 服务器超时处理方法
     */
    private void timeout(){
        // Runs on the main thread via MyHandler. If the timer is still set and progress is below
        // 100 the error layout opens; e.g. at 60 s with progress 80 the error layout shows, while
        // a timer already nulled by onPageFinished means nothing happens.
        if (timer != null) {
            int progress = mAgentWeb.getWebCreator().getWebView().getProgress();
            if (progress < 100) {//超时
                openErrorLayout();
            }
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void openErrorLayout(){
        mLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
        // Tapping the report text sends currentUrl, the page that was loading, to the error log.
        RxView.clicks(mUploadErrorTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                uploadErrorUrl(currentUrl);
            }
        });
        // From here on both back paths finish the activity.
        error = true;
    }
    private void uploadErrorUrl(String url){
        // Reports the doctor id and URL; a non-empty reply or any error thanks the user and closes
        // the activity, while an empty reply leaves it open.
        ApiRetrofit.getInstance().getApiService().uploadErrorLog(ConfigUtil.getInstance().getDoctorId(),url)
        .map(new HttpResultFunc<String>())
        .compose(RxUtil.<String>normalSchedulers()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if(!TextUtils.isEmpty(s)){
                    LogUtil.error(s);
                    ToastUtil.showCenterToast("感谢您的配合");
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showCenterToast("感谢您的配合");
                finish();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the title bar back button: after an error, leave; otherwise go back in
        // history and finish when none is left.
        if(error){
            finish();
        }else{
            if (!mAgentWeb.back()){
                finish();
            }
        }
    }
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Both branches defer to the default, so no request is intercepted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return super.shouldInterceptRequest(view, request);
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the data-import button when the app config enables it with "1" and the URL has
            // openRightBtn=1; the button calls the page's importKsData.
            String openRightBtn = Uri.parse(url).getQueryParameter("openRightBtn");
            NewAppConfigEntity appConfigEntity = ConfigUtil.getInstance().getDoctorInfo().getAppConfigEntity();
            if(appConfigEntity != null &&
                    !TextUtils.isEmpty(appConfigEntity.getIsEnableAPPCheckMachine()) &&
                    appConfigEntity.getIsEnableAPPCheckMachine().equals("1") &&
                    "1".equals(openRightBtn)){
                mTitleBarView.setMoreImage(R.drawable.icon_important_data, new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onClick(View v) {
                        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:importKsData()");
                    }
                });
            }

            // currentUrl must be updated before setMoreLayout, which tests it.
            currentUrl = url;
            setMoreLayout();
            // A redirect or new navigation replaces the previous timer, so only one timeout is
            // ever pending.
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so it only posts a message and
                    // MyHandler does the UI work on the main thread.
                    myHandler.sendEmptyMessage(H5Activity.TIMEOUT);
                }
            };
            timer.schedule(task, timeout);// 规定时间后还未返回Handler消息则执行超时方法
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Reaching onPageFinished in time cancels the timeout, so this load can no longer open
            // the error layout through timeout().
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Acts only when the device is offline: adding JScriptErrorInterface as "error" sets
            // error, the bundled reload page is loaded, and the timer is stopped so timeout cannot
            // replace that page.
            if(!NetUtil.isConnected(H5Activity.this)){
                view.addJavascriptInterface(new JScriptErrorInterface(),"error");
                view.loadUrl("file:///android_asset/reload.html");
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Newer overload with the same offline handling; it is called for subresource failures
            // too, but only an offline device leads to the reload page.
            if(!NetUtil.isConnected(H5Activity.this)){
                view.addJavascriptInterface(new JScriptErrorInterface(),"error");
                view.loadUrl("file:///android_asset/reload.html");
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
            }
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {//JavaScript调用confirm弹窗的回调
            LogUtil.error(url);
            android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(H5Activity.this);
            builder.setTitle("提示");
            builder.setMessage(message);
            //设置按钮
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //点击确定按钮触发js的回调
                    result.confirm();
                }
            });
            //设置按钮
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //点击取消按钮触发js的回调
                    result.cancel();
                }
            });
            //显示弹窗
            android.app.AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {//onJsAlert方法是JavaScript调用alert弹窗的回调
            // The single button releases the waiting script; the dialog cannot be closed any other
            // way, so the script never stays blocked.
            android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(H5Activity.this);
            builder.setTitle("提示");
            builder.setMessage(message);
            //设置按钮
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            //显示弹窗
            android.app.AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String titile) {//设置Title
            super.onReceivedTitle(view, titile);
            // A "TITLE" extra (uppercase, separate from "title") pins the title; otherwise a title
            // containing either error text opens the error layout and any other title is shown.
            if(mTitleBarView!=null){
                if(getIntent().hasExtra("TITLE")){
                    mTitleBarView.setTitle(getIntent().getStringExtra("TITLE"));
                }else{
                    if(titile.contains("无法打开")||titile.contains("应用程序异常")){
                        openErrorLayout();
                    }else{
                        mTitleBarView.setTitle(titile);
                    }
                }
            }
        }
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // Android 5.0及以上的文件选择回调
            banbenhao = 5;
            // A request while a callback is pending answers the pending one with null and clears
            // it without keeping the new one; the following request then stores its callback.
            // Returning true tells the WebView the chooser is handled here.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            } else {
                mUploadCallbackAboveL = valueCallback;
                takePohto();
            }
            return true;
        }
        // For Android 3.0+
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            banbenhao = 4;
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            } else {
                mUploadMessage = valueCallback;
                takePohto();
            }
        }
        // For Android 3.0+
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            banbenhao = 4;
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            } else {
                mUploadMessage = valueCallback;
                takePohto();
            }
        }
        //For Android 4.1
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Unlike the other variants, this one always keeps the new callback after releasing
            // any pending one.
            banbenhao = 4;
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            mUploadMessage = uploadMsg;
            takePohto();
        }
    };

    private void takePohto() {

    }
    @Override
    protected void onPause() {
        // AgentWeb's lifecycle hooks pause and resume the WebView together with the activity.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, destroys the WebView and cancels any pending timer so no new
        // TIMEOUT message is posted for this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mAgentWeb.getWebLifeCycle().onDestroy();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
    /**
     * Bridge exposed to the offline reload page; constructing it marks the activity as in error.
     * refresh() is called from page JavaScript, so it only posts to myHandler for the UI work.
     */
    public class JScriptErrorInterface {

        public JScriptErrorInterface(){
            error = true;
        }
        @JavascriptInterface
        public void refresh() {
            // While still offline, refresh only shows a toast and posts nothing.
            if(!NetUtil.isConnected(H5Activity.this)){
                ToastUtil.showCenterToast("请检查你的网络后，再重试");
                return;
            }
            // Posts whatever code getResponseStatus returns for the start url: 200 reloads via
            // MyHandler, TIMEOUT runs timeout(), and any other value opens the error layout.
            myHandler.sendEmptyMessage(NetUtil.getResponseStatus(url));
        }
    }
}
