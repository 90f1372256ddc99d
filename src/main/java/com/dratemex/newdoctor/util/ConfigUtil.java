/*
 * Keeps app settings and the logged-in doctor's data in one private SharedPreferences file named
 * "perfect", reached through a singleton that is created on first use. The string constants are
 * the keys for the stored entries. put chooses the editor call from the runtime type of the value.
 * get chooses the reader from the type of the default, so a caller must pass a default of the same
 * type that was stored. The entity put/get pairs turn objects into Gson JSON strings under fixed
 * keys and parse them back. put, remove and clearAll all write with a synchronous commit.
 */
package com.dratemex.newdoctor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.entity.ConsultRelationEntity;
import com.dratemex.newdoctor.entity.DoctorInfoEntity;
import com.dratemex.newdoctor.entity.DoctorLoginEntity;
import com.dratemex.newdoctor.entity.DoctorSignEntity;
import com.dratemex.newdoctor.entity.OrganEntity;

public class ConfigUtil {

    public static final String AREA_CODE = "area_code"; // 区域码
    //工作台服务器ip
    public static final String PhsIP = "databus_phsip";
    public static final String KS_PERSONID = "KS_PERSONID";  //人脸识别排重ID
    //掌上专诊服务器ip
    public static final String ZHUANZHEN_IP = "zhuanzhen_ip";
    public static final String URL_FACE_REG = "URL_FACE_REG"; //面部识别地址
    public static final String DANGAN_BASE64 = "dangan_base64"; //档案base64
    //签约服务器ip
    public static final String SignIP = "databus_signip";
    public static final String MmsBaseUrl = "mms_base_url";
    public static final String Share_Erweima_url = "share_erweima_url";
    public static final String URL_MODIFY_AVATAR = "URL_MODIFY_AVATAR"; // 修改头像
    public static final String CAMERA_FILE_NAME = "CAMERA_FILE_NAME"; //修改头像后冲洗保存到本地的照片
    public static final String OPENURL = "setting_openurl";
    public static final String OPENTEST = "setting_opentest";
    public static final String SuspensionWindowsUrl = "suspension_windows_url";   //悬浮窗Url
    public static final String FACE_REG_TYPE = "FACE_REG_TYPE"; //面部识别活体强度

    //登录相关信息
    public static final String doctorId = "dratemex_doctorId";  //医生id
    public static final String doctorPhone = "dratemex_phone";  //医生手机号
    public static final String doctorRole = "dratemex_role";    //医生角色名
    public static final String doctorType = "dratemex_doctype"; // 医生类型
    public static final String hospitalCode = "dratemex_hospitalCode";  //医院code
    public static final String token = "dratemex_rongyunToken"; //token
    public static String clientid = "dratemex_clientid";  //个推clientid
    public static final String faceMethod = "dratemex_face_method"; //人脸识别方式
    //登录接口返回，存储的数据
    public static final String doctorLoginInfo = "dratemex_doctorLoginInfo"; //医生登录信息
    //个人信息
    public static final String doctorOrganInfo = "dratemex_doctorOrganInfo"; //医生的医院信息
    //个人信息
    public static final String doctorPersonalInfo = "dratemex_doctorPersonalInfo"; //医生的个人信息
    //签约服务看诊
    public static final String currentChatInfo = "dratemex_currentChatInfo"; //当前聊天对象的信息
    //签约服务看诊
    public static final String currentSignInfo = "dratemex_currentSignInfo"; //当前检查信息
    public static final String currentDate = "dratemex_currentdate"; //当前时间 格式为2017-05-08
    //打开到个人详情页
    public static final String scanQrCode = "dratemex_scanCode"; //扫描二维码的内容
    public static final String scanQrType = "dratemex_scanType"; //扫描二维码的类型
    //糖尿病高血压
    public static final String diabetes = "dratemex_bloodGly";
    public static final String hypertension = "dratemex_bloodHy";
    //公卫返回信息
    public static final String publicHealth = "dratemex_public_Health";
    //登录相关信息
    public static final String doctorConfigInfo = "dratemex_doctorConfigInfo"; //医生的配置信息
    /**
     * volatile makes the double-checked locking in getInstance sound: another thread can never see
     * a non-null reference to an object that is only partly built.
     */
    private static volatile ConfigUtil instance;
    private SharedPreferences sharedPreferences;

    /**
     * The constructor is private, so getInstance is the only way in. MODE_PRIVATE keeps the
     * preferences file readable by this app alone.
     */
    private ConfigUtil(Context cxt) {
        sharedPreferences = cxt.getSharedPreferences("perfect", Context.MODE_PRIVATE);
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, made inside
     * the lock, stops two racing threads from both building one. The context is BaseApp.mApp as
     * read on the first call; if that is still null, getSharedPreferences throws a
     * NullPointerException.
     */
    public static ConfigUtil getInstance() {
        if (instance == null) {
            synchronized (ConfigUtil.class) {
                if (instance == null) {
                    instance = new ConfigUtil(BaseApp.mApp);
                }
            }
        }
        return instance;
    }

    /**
     * 存储(支持 String,int,boolean,long,float)
     */
    public void put(String key, Object value) {
        // Each call opens its own editor, and the change is applied only when commit runs.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString text. For example, the Double 1.5 becomes
            // the string "1.5" and must be read back with a String default. A null value matches
            // no instanceof test and reaches toString, which throws a NullPointerException.
            editor.putString(key, value.toString());
        }
        // commit writes to disk on the calling thread; its boolean result is ignored here.
        editor.commit();
    }

    /**
     * 获取保存的数据 (支持获取 String,int,boolean,long,float)
     */
    public Object get(String key, Object defaultObject) {
        // A null default, or a default of an unsupported type, returns null without reading. If
        // the key holds a different type than the default, the SharedPreferences getter throws
        // ClassCastException. For example, an int 5 read with get(key, "") fails that way.
        Object obj = null;
        if (defaultObject instanceof String) {
            obj = sharedPreferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            obj = sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            obj = sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            obj = sharedPreferences.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            obj = sharedPreferences.getFloat(key, (Float) defaultObject);
        }
        return obj;
    }

    public String getDanganBase64() {
        // These getters go through getInstance() instead of this, which is the same object once it
        // exists. They return "" when the key was never set.
        return (String) getInstance().get(DANGAN_BASE64, "");
    }

    public void setDanganBase64(String danganBase64) {
        getInstance().put(DANGAN_BASE64, danganBase64);
    }


    public String getMmsBaseUrl() {
        return (String) getInstance().get(MmsBaseUrl, "");
    }

    public String getPhsIP() {
        return (String) getInstance().get(PhsIP, "");
    }

    public String getDoctorId() {
        return (String) getInstance().get(doctorId, "");
    }


    public String getZhuanzhenIp() {
        return (String) getInstance().get(ZHUANZHEN_IP, "");
    }

    public String getAreaCode() {
        return (String) getInstance().get(AREA_CODE, "");
    }

    /**
     * @param doctorLoginEntity 将对象先转化为json字符串再存储，字段将作为当前用户的全局变量
     */
    public void putDoctorInfo(DoctorLoginEntity doctorLoginEntity) {
        // If serialization throws, the exception is only printed and nothing is written, so the
        // earlier stored value stays.
        try {
            if (doctorLoginEntity != null) {
                Gson gson = new Gson();
                put(doctorLoginInfo, gson.toJson(doctorLoginEntity));
            } else {
                // A null entity writes "" rather than removing the key, so containsKey still
                // returns true afterwards and the getter takes its empty branch.
                put(doctorLoginInfo, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @return 获得医生的登录信息
     */
    public DoctorLoginEntity getDoctorInfo() {
        String info = (String) get(doctorLoginInfo, "");
        // A missing or empty entry gives a fresh empty entity. The organ, personal, chat and sign
        // getters return null in the same case.
        if (TextUtils.isEmpty(info)) {
            return new DoctorLoginEntity();
        }
        DoctorLoginEntity user = new DoctorLoginEntity();
        try {
            Gson gson = new Gson();
            // A parse failure is printed, and the empty entity made above is returned.
            user = gson.fromJson(info, DoctorLoginEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    public void putOrganInfo(OrganEntity organ) {
        try {
            if (organ != null) {
                Gson gson = new Gson();
                put(doctorOrganInfo, gson.toJson(organ));
            } else {
                put(doctorOrganInfo, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public OrganEntity getOrganInfo() {
        String info = (String) get(doctorOrganInfo, "");
        if (TextUtils.isEmpty(info)) {
            // Returns null when nothing is stored or the entry was cleared with a null organ.
            return null;
        }
        // organ stays null if parsing fails, so callers get null for both missing and unreadable
        // data.
        OrganEntity organ = null;
        try {
            Gson gson = new Gson();
            organ = gson.fromJson(info, OrganEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return organ;
    }


    /**
     * Same pattern as putOrganInfo, under the personal-info key; null clears it to "".
     */
    public void putPersonalInfo(DoctorInfoEntity info) {
        try {
            if (info != null) {
                Gson gson = new Gson();
                put(doctorPersonalInfo, gson.toJson(info));
            } else {
                put(doctorPersonalInfo, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public DoctorInfoEntity getPersonalInfo() {
        String info = (String) get(doctorPersonalInfo, "");
        // Returns null for an empty or missing entry, and also after a parse failure because user
        // starts as null.
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        DoctorInfoEntity user = null;
        try {
            Gson gson = new Gson();
            user = gson.fromJson(info, DoctorInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;

    }

    /**
     * Stores the current chat partner's relation record as JSON; passing null clears it to "".
     */
    public void putCurrentChatInfo(ConsultRelationEntity consultRelationEntity) {
        try {
            if (consultRelationEntity != null) {
                Gson gson = new Gson();
                put(currentChatInfo, gson.toJson(consultRelationEntity));
            } else {
                put(currentChatInfo, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ConsultRelationEntity getCurrentChatInfo() {
        String info = (String) get(currentChatInfo, "");
        // Returns null when no chat partner is stored.
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        ConsultRelationEntity user = null;
        try {
            Gson gson = new Gson();
            user = gson.fromJson(info, ConsultRelationEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return user;
    }

    /**
     * The sign entity is stored under the currentSignInfo key, not under a key named after the
     * method.
     */
    public void putDoctorSignInfo(DoctorSignEntity doctorSignEntity) {
        try {
            if (doctorSignEntity != null) {
                Gson gson = new Gson();
                put(currentSignInfo, gson.toJson(doctorSignEntity));
            } else {
                put(currentSignInfo, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DoctorSignEntity getDoctorSignInfo() {
        String info = (String) get(currentSignInfo, "");
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        // user stays null if parsing throws, so a corrupt entry reads the same as an absent one.
        DoctorSignEntity user = null;
        try {
            Gson gson = new Gson();
            user = gson.fromJson(info, DoctorSignEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }


    public boolean containsKey(String key) {
        // Reports whether the key exists at all, so an entity cleared to "" still counts as
        // present.
        return sharedPreferences.contains(key);
    }

    /**
     * 移除
     */
    public void remove(String... key) {
        // All removals go into one editor and are committed together. Keys that are not present
        // are ignored, and an empty argument list commits no change.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String s : key)
            editor.remove(s);
        editor.commit();
    }

    /**
     * 清除
     */
    public void clearAll() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Clears every entry in the "perfect" file, which includes login data, entity JSON and
        // server address settings.
        editor.clear();
        editor.commit();
    }
}
