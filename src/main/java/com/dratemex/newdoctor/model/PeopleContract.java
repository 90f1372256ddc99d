/*
 * Holds one contract applicant: phone, name, sex code, age, id, community id and name, area code,
 * service name, a count and identity card number. Every field is public and also has a getter and
 * setter, so callers may use either, and no check is made on any value. It is not Serializable,
 * and all fields stay null until set.
 */
package com.dratemex.newdoctor.model;

/**
 * @description：签约人信息
 */

public class PeopleContract {
    //申请人手机号
    public String SECOND_PARTY_PHONE;
    //申请人姓名
    public String SERVICE_USER_NAME;
    //性别国标码（1-男，2-女）
    public String SEX_GB;
    //年龄
    public String AGE;
    //申请人主键id
    public String Id;
    //社区id
    public String mbuserId;
    //省医id
    public String areacode;
    //社区名称
    public String title;
    //服务名称
    public String service_name;
    //数量
    public String count;
    //用户身份证号码
    public String USER_CARDID;

    public String getCount() {
        return count;
    }

    /**
     * The count is stored as text; any arithmetic needs a parse first.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public String getSECOND_PARTY_PHONE() {
        return SECOND_PARTY_PHONE;
    }

    public void setSECOND_PARTY_PHONE(String SECOND_PARTY_PHONE) {
        this.SECOND_PARTY_PHONE = SECOND_PARTY_PHONE;
    }

    public String getSERVICE_USER_NAME() {
        return SERVICE_USER_NAME;
    }

    public void setSERVICE_USER_NAME(String SERVICE_USER_NAME) {
        this.SERVICE_USER_NAME = SERVICE_USER_NAME;
    }

    public String getSEX_GB() {
        return SEX_GB;
    }

    public void setSEX_GB(String SEX_GB) {
        this.SEX_GB = SEX_GB;
    }

    public String getUSER_CARDID() {
        return USER_CARDID;
    }

    public void setUSER_CARDID(String USER_CARDID) {
        this.USER_CARDID = USER_CARDID;
    }

    public String getMbuserId() {
        return mbuserId;
    }

    public void setMbuserId(String mbuserId) {
        this.mbuserId = mbuserId;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return Id;
    }

    /**
     * Assigns without "this." because the parameter is the lower-case id while the field is Id;
     * renaming the parameter to Id would make it assign to itself.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getService_name() {
        return service_name;
    }

    /**
     * Plain setter for the service name, keeping the field's underscore name in its accessors.
     */
    public void setService_name(String service_name) {
        this.service_name = service_name;
    }
}
