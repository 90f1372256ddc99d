/*
 * Serializable profile of a doctor or nurse user: identity and contact, hospital and department,
 * service settings and pricing, schedule, verification state and login credentials. Each field is
 * a private String with a plain getter and setter. Numeric or flag-like values such as price, day
 * count, star level and weekday stay as text, and nothing is checked on set.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field makes previously serialized Doctor objects unreadable.
 */
public class Doctor implements Serializable{
    private String doctorId;//医生id
    private String phoneNo;//手机号码
    private String password;//登陆密码
    private String docName;//医生姓名
    private String docLevel;//医生级别
    private String docIntroduction;//医生简介
    /**
     * The price is text, so any arithmetic or comparison must parse it; a value such as "12.50"
     * compared as a String would sort before "9".
     */
    private String servicePrice;//服务价格（咨询）
    private String docImg;//头像地址
    private String depatmentId;//科室编号
    private String depatmentName;//科室名称
    /**
     * hospitalId and hospitalCode are separate values with separate setters; setting one never
     * updates the other.
     */
    private String hospitalId;//医院id 唯一
    private String hospitalCode;//医院编号
    private String dayCount;//开通天数
    private String servicesTime;//开始服务时间
    private String isService;//服务状态
    private String isPhoneService;//电话随访
    private String isPhoneCheck;//电话门诊
    private String doctorStar;//医生星级
    /**
     * The -1 / non-negative rule is only documented, not enforced. setDayWeek accepts any string,
     * so a reader should treat anything unparsable as unknown rather than assume validity.
     */
    private String dayWeek;//星期(-1为休息，大于或等于0的纯数字为出诊)
    private String docFrom;//来源（注册）
    /**
     * valDoc holds "0" or "1" as text, so checks must compare strings, for example
     * "1".equals(getValDoc()).
     */
    private String valDoc;//0-未认证,1-已认证
    private String inHospatilId;//住院号
    private String userId;//用户表ID
    /**
     * Both gesture and login passwords, like password above, are held and returned exactly as set,
     * with no transformation in this class.
     */
    private String gesturePwd;//护士用户登录手势密码
    private String loginPassword;//护士用户登陆密码

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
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

    public void setPassword(String password) {
        this.password = password;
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

    public String getDepatmentName() {
        return depatmentName;
    }

    public void setDepatmentName(String depatmentName) {
        this.depatmentName = depatmentName;
    }

    public String getServicesTime() {
        return servicesTime;
    }

    public void setServicesTime(String servicesTime) {
        this.servicesTime = servicesTime;
    }

    public String getGesturePwd() {
        return gesturePwd;
    }

    public void setGesturePwd(String gesturePwd) {
        this.gesturePwd = gesturePwd;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }
}
