/*
 * Holds the profile and settings of a signed-in doctor as plain fields, each a String except the
 * nested NewAppConfigEntity. Values go in through the setters and come back out of the matching
 * getters unchanged, with no parsing or checks, so codes such as the 0/1 flags stay strings and
 * must be compared as strings. Being Serializable lets a whole instance be passed or stored as one
 * object. toString gives a one-line dump with the three password fields masked.
 */
package com.dratemex.newdoctor.entity;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, including appConfigEntity; if that object's
 * class is not Serializable, writing an instance throws NotSerializableException.
 */
public class DoctorLoginEntity implements Serializable {
    /**
     * Like every field here, this starts as null and stays so until its setter runs, since no
     * constructor sets defaults.
     */
    private String doctorId;//医生编号
    private String depatmentId;//科室编号
    private String depatmentName;//科室名称
    private String inHospatilId;//院内编号
    private String phoneNo;//联系电话
    private String password;//手机密码
    private String loginPassword;//系统密码
    private String docName;//医生名字
    private String docLevel;//医生级别
    private String docIntroduction;//医生介绍
    private String docImg;//医生头像
    private String servicePrice;//看诊价格
    private String dayCount;//每日咨询数量
    /**
     * Kept as the raw string it was set to; no range or format is enforced here.
     */
    private String doctorStar;
    /**
     * Stored exactly as given, so callers compare against "1" or "0" as strings; any other value,
     * or null, is kept unchanged.
     */
    private String isService;//是否开通图文(0不开1开通)
    private String isPhoneService;//是否开通电话咨询(0不开1开通)
    private String isPhoneCheck;//医生是否可直拔 否打开直拨电话链接
    private String dayWeek;//星期几
    private String servicesTime;//服务时间
    private String hospitalCode;//院内代码
    private String gesturePwd;//手势密码
    private String docFrom;//医生来源
    private String valDoc;//是否认证 0未认证 1已认证
    private String userId;//用户编号
    private String hospitalId;//医院编号
    private String hospitalName;
    private String msg;
    private String areaExponentCode;
    private NewAppConfigEntity appConfigEntity;
    private String docType;//医生类型(0: 总部 1:区域)

    public NewAppConfigEntity getAppConfigEntity() {
        return appConfigEntity;
    }

    /**
     * Stores the same instance it is handed and the getter returns that instance, so changes made
     * through either reference show in both.
     */
    public void setAppConfigEntity(NewAppConfigEntity appConfigEntity) {
        this.appConfigEntity = appConfigEntity;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDepatmentId() {
        return depatmentId;
    }

    public void setDepatmentId(String depatmentId) {
        this.depatmentId = depatmentId;
    }

    public String getDepatmentName() {
        return depatmentName;
    }

    public void setDepatmentName(String depatmentName) {
        this.depatmentName = depatmentName;
    }

    public String getInHospatilId() {
        return inHospatilId;
    }

    public void setInHospatilId(String inHospatilId) {
        this.inHospatilId = inHospatilId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Held as given and included in the serialized form; only toString replaces it with ***.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocLevel() {
        return docLevel;
    }

    public void setDocLevel(String docLevel) {
        this.docLevel = docLevel;
    }

    public String getDocIntroduction() {
        return docIntroduction;
    }

    public void setDocIntroduction(String docIntroduction) {
        this.docIntroduction = docIntroduction;
    }

    public String getDocImg() {
        return docImg;
    }

    public void setDocImg(String docImg) {
        this.docImg = docImg;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getDayCount() {
        return dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public String getDoctorStar() {
        return doctorStar;
    }

    public void setDoctorStar(String doctorStar) {
        this.doctorStar = doctorStar;
    }

    /**
     * Returns the stored text, or null if setIsService was never called, so a null check is needed
     * before comparing.
     */
    public String getIsService() {
        return isService;
    }

    public void setIsService(String isService) {
        this.isService = isService;
    }

    public String getIsPhoneService() {
        return isPhoneService;
    }

    public void setIsPhoneService(String isPhoneService) {
        this.isPhoneService = isPhoneService;
    }

    public String getIsPhoneCheck() {
        return isPhoneCheck;
    }

    public void setIsPhoneCheck(String isPhoneCheck) {
        this.isPhoneCheck = isPhoneCheck;
    }

    public String getDayWeek() {
        return dayWeek;
    }

    public void setDayWeek(String dayWeek) {
        this.dayWeek = dayWeek;
    }

    public String getServicesTime() {
        return servicesTime;
    }

    public void setServicesTime(String servicesTime) {
        this.servicesTime = servicesTime;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getGesturePwd() {
        return gesturePwd;
    }

    public void setGesturePwd(String gesturePwd) {
        this.gesturePwd = gesturePwd;
    }

    public String getDocFrom() {
        return docFrom;
    }

    public void setDocFrom(String docFrom) {
        this.docFrom = docFrom;
    }

    public String getValDoc() {
        return valDoc;
    }

    public void setValDoc(String valDoc) {
        this.valDoc = valDoc;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAreaExponentCode() {
        return areaExponentCode;
    }

    public void setAreaExponentCode(String areaExponentCode) {
        this.areaExponentCode = areaExponentCode;
    }

    public String getDocType() {
        return docType;
    }

    /**
     * No check is made that the value is one of the documented types; anything passed, including
     * null, is stored.
     */
    public void setDocType(String docType) {
        this.docType = docType;
    }

    /**
     * Builds one line of the form DoctorLoginEntity{name='value', ...} in field order, quoting
     * each String value; password, loginPassword and gesturePwd always print as *** whatever they
     * hold, while appConfigEntity is appended unquoted through its own toString.
     */
    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so nothing here throws: with
        // doctorId "12" and docName unset, the output starts DoctorLoginEntity{doctorId='12' and
        // later contains docName='null', and a null appConfigEntity prints as
        // appConfigEntity=null.
        return "DoctorLoginEntity{" +
                "doctorId='" + doctorId + '\'' +
                ", depatmentId='" + depatmentId + '\'' +
                ", depatmentName='" + depatmentName + '\'' +
                ", inHospatilId='" + inHospatilId + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", password='***'" +
                ", loginPassword='***'" +
                ", docName='" + docName + '\'' +
                ", docLevel='" + docLevel + '\'' +
                ", docIntroduction='" + docIntroduction + '\'' +
                ", docImg='" + docImg + '\'' +
                ", servicePrice='" + servicePrice + '\'' +
                ", dayCount='" + dayCount + '\'' +
                ", doctorStar='" + doctorStar + '\'' +
                ", isService='" + isService + '\'' +
                ", isPhoneService='" + isPhoneService + '\'' +
                ", isPhoneCheck='" + isPhoneCheck + '\'' +
                ", dayWeek='" + dayWeek + '\'' +
                ", servicesTime='" + servicesTime + '\'' +
                ", hospitalCode='" + hospitalCode + '\'' +
                ", gesturePwd='***'" +
                ", docFrom='" + docFrom + '\'' +
                ", valDoc='" + valDoc + '\'' +
                ", userId='" + userId + '\'' +
                ", hospitalId='" + hospitalId + '\'' +
                ", msg='" + msg + '\'' +
                ", areaExponentCode='" + areaExponentCode + '\'' +
                ", appConfigEntity=" + appConfigEntity +
                '}';
    }
}
