/*
 * Global constants and mutable static values shared across the app. Each server address goes
 * through server() during class initialisation, so a system property can point every service at
 * another host while keeping its path. Local storage paths are fixed from the external storage
 * directory when the class loads. The remaining public statics are plain slots that screens write
 * and read at runtime.
 */
package com.dratemex.newdoctor;

import android.app.Activity;
import android.os.Environment;

import com.dratemex.newdoctor.model.PatientPay;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局常量与运行时共享的变量
 */
public class BaseConstant {

    //服务器地址（正式环境）
    public static String BaseUrl = server("http://o2o.health.example/doctor-app/doctorapp/");
    public static String DataBusUrl = server("http://203.0.113.10:9008/dataBus/");
    /**
     * Built from DataBusUrl, which is declared and rewritten earlier; static fields initialise in
     * textual order, so OtherUrl follows the override too.
     */
    public static String OtherUrl = DataBusUrl + "adapter/getAdapterViewByDocId.action?doctorId=";
    //咨询服务
    public static String imessageUrl = server("http://scan.example/imessage/");
    //图片服务
    public static String imgUrl = server("http://o2o.health.example/imgserver/");
    //慢病随访照片上传
    public static String photoUrl = server("http://203.0.113.10:9008/");
    //胎心监护
    public static String TXUrl = server("http://203.0.113.10:9008/");
    //胎心声音文件
    public static String MedicalUrl = server("http://203.0.113.10:9008/");
    //医养结合
    public static String medicalCareUrl = server("http://203.0.113.10:9008/medicalCare/");
    //融云插件打开的网页
    public static String webUrl = "";
    //手写签名上传地址（由网页传入）
    public static String writePhotoUrl = "";
    public static String gongwei = "";

    //本地文件目录
    public static String ImageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dratemex/image/";
    /**
     * Computed once when the class loads; a change in storage state afterwards doesn't update
     * these paths.
     */
    public static String DataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bailing_health_doctor/data/";
    public static String SignPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/s";
    public static String ImagePath = "";
    public static String fileName_paizhao = "";

    //是否同意用户隐私协议
    public static final String HAS_AGREE_PRIVACY = "has_agree_privacy";

    //0：照片转base64提交  1：照片上传到服务器
    public static String mbType = "0";
    //为1时关闭拍照认证页面
    public static String offPhoto = "0";
    public static boolean USE_AVATAR_CAMERA = false;
    public static String glyValue = "";

    //检验、检查申请单状态
    public static String[] state = {"未缴费", "已缴费", "已取消", "已完成", "已作废", "已退费"};

    //H5打开的页面栈
    public static List<Activity> openedActivitys = new ArrayList<>();
    //悬浮窗所属页面
    public static String activityTag = "";

    //上传附件
    public static String createThumbnail = "";
    public static String fileFolder = "";

    //定位
    public static String city_location = "";
    public static String longitude_latitude = "";

    public static String hospitalName = "";
    public static String searchHospitalCode = "";
    public static String perfectDocInfoStatus = "";
    public static String outPatId = "";
    public static String userspatientId = "";

    //支付
    public static List<PatientPay> patientPays = new ArrayList<>();
    public static String orderNo = "";
    //1：账户充值 2：标准处方药支付
    public static String bmorzj = "";
    public static String weCallBack = "";

    /**
     * 按系统属性 newdoctor.server（scheme://host:port/）改写服务器地址：
     * 协议、主机和端口取自该设置，路径保留；未设置时地址原样返回
     */
    public static String server(String url) {
        // Read on each call, but every URL field calls this during class initialisation, so the
        // property must be set before BaseConstant is first used.
        String server = System.getProperty("newdoctor.server");
        if (server == null || server.trim().length() == 0 || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        // Text with no "://" can't be split into server and path, so it is returned unchanged.
        if (start < 0) {
            return url;
        }
        // The path starts after the first '/' following the host. For a URL whose part after "://"
        // is "host:port/dataBus/", the path is "dataBus/" and the result is the property, ending
        // in "/", followed by "dataBus/". With no '/' after the host the path is empty.
        int end = url.indexOf('/', start + 3);
        String path = end < 0 ? "" : url.substring(end + 1);
        server = server.trim();
        return (server.endsWith("/") ? server : server + "/") + path;
    }
}
