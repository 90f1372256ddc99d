/*
 * Models a response envelope made of a message, a success flag and one nested ObjBean. The
 * ObjBean's many string fields describe a user together with organisation, department and address
 * settings. Values come in only through setters, the pattern a reflective binder such as a JSON
 * mapper uses, and go out through getters. Nothing validates a field or derives one from another.
 * Both classes override toString, so a whole response, nested bean included, prints as one string.
 */
package com.dratemex.newdoctor.entity;

/**
 * No constructor is declared, so the implicit no-argument one leaves msg and obj null and success
 * false until the setters run.
 */
public class DataBusIPEntity {

    private String msg;
    /**
     * A primitive boolean cannot be null, so a response that omits this value reads as false, the
     * same as an explicit false.
     */
    private boolean success;
    /**
     * Stays null unless setObj is called, so callers of getObj must check for null before reading
     * nested fields.
     */
    private ObjBean obj;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The is-prefix on a boolean getter gives the JavaBeans property name success, which matches
     * the field name.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Concatenation calls ObjBean.toString through obj, which embeds the nested bean's full
        // field list. With msg "ok", success true and obj null, the result is
        // DataBusIPEntity{msg='ok', success=true, obj=null}.
        return "DataBusIPEntity{" +
                "msg='" + msg + '\'' +
                ", success=" + success +
                ", obj=" + obj +
                '}';
    }

    /**
     * Declared static, so an ObjBean holds no reference to an enclosing DataBusIPEntity and can be
     * built on its own with new DataBusIPEntity.ObjBean(). A reflective binder needs this to
     * create the nested type without an outer instance.
     */
    public static class ObjBean {

        /**
         * Every field is a String with no initialiser, so each reads null until its setter runs.
         * This holds even for values that look like flags or levels, such as isinvalid and
         * organizeLevel.
         */
        private String deptName;
        private String isinvalid;
        private String healthIp;
        private String mbuserName;
        private String signType;
        /**
         * Spelt areacode here, while the area IP detail entity uses areaCode, so the two classes
         * do not share a property name for this value.
         */
        private String areacode;
        private String parentorg;
        /**
         * parentorg and parentOrganizeId are separate fields with separate accessors, and setting
         * one never updates the other.
         */
        private String parentOrganizeId;
        private String organizeLevel;
        /**
         * phsIp, mbIp and signIp, together with mbType, phsType and signType, reuse field names
         * from the area IP detail entity, but no code here copies values between the two classes.
         */
        private String phsIp;
        private String bdOrganizeId;
        private String mbIp;
        private String rmcUserId;
        private String usercode;
        private String userphone;
        /**
         * The id fields bduserid, mbuserid, bluserid and hisuserid end in lower-case id, while
         * their partners end in Name, for example bduserName. Property names must therefore be
         * matched exactly as spelt, since bduserId would not bind to bduserid.
         */
        private String bduserid;
        private String deptId;
        private String rmcUserName;
        private String hospitalId;
        private String mbuserid;
        private String organCode;
        private String mbType;
        private String roleId;
        private String orgname;
        private String userId;
        private String signIp;
        /**
         * Stored as plain text; toString prints its value along with the other fields.
         */
        private String password;
        private String orgcode;
        /**
         * terminalId here and terminalid further down are distinct fields whose names differ only
         * in case. Each has its own getter and setter, and a case-sensitive binder treats them as
         * two keys.
         */
        private String terminalId;
        private String phsType;
        /**
         * By the JavaBeans decapitalize rule, getPOrganizeId yields the property name POrganizeId,
         * because its first two letters are upper case. A binder that matches on accessor names
         * uses that form, not pOrganizeId.
         */
        private String pOrganizeId;
        private String puserid;
        /**
         * username sits beside usercode and userId; all three are independent strings, and none is
         * derived from another.
         */
        private String username;
        private String jgUserId;//接管医生id
        private String jgUserName;//接管医生姓名
        private String bluserid;//江西基地id
        private String bluserName;
        private String blDepartmentId;//江西基地科室id
        private String blDepartmentName;//江西基地科室名称
        private String hisuserid;//大同his医生id
        private String hisuserName;// 大同his医生名称
        private String mbGbCode;//省标科室CODE
        private String mbGbName;//省标科室名称
        private String areaName;//区域名称
        /**
         * Separate from terminalId, because Java names are case-sensitive; getTerminalid reads
         * only this field.
         */
        private String terminalid;// 平台ID
        private String pOrganizeName;//平台机构名称
        private String hisDeptId;//His科室ID
        private String hisDeptName;//His科室名称
        private String lawPerson;//法人
        /**
         * The extendDoctor, extendOrganize and extendDoctorName fields come in numbered sets of
         * three. Nothing in code ties a doctor id, a name and an organisation with the same number
         * beyond their naming.
         */
        private String extendDoctor1;
        private String extendDoctor2;
        private String extendDoctor3;
        private String extendOrganize1;
        private String extendOrganize2;
        private String extendOrganize3;
        private String bduserName;
        private String extendDoctorName1;
        private String extendDoctorName2;
        private String extendDoctorName3;
        private String useridcard;//医生身份证号
        private String bdOrganizeName;//本地机构名称

        /**
         * The accessors below are not in field order. Each getter returns the field as stored and
         * each setter assigns without checks, so null or empty text passes through unchanged.
         */
        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        /**
         * Returns the raw string, because the bean never converts it to a boolean, so callers must
         * compare it as text.
         */
        public String getIsinvalid() {
            return isinvalid;
        }

        public void setIsinvalid(String isinvalid) {
            this.isinvalid = isinvalid;
        }

        public String getBdOrganizeId() {
            return bdOrganizeId;
        }

        public void setBdOrganizeId(String bdOrganizeId) {
            this.bdOrganizeId = bdOrganizeId;
        }

        public String getJgUserId() {
            return jgUserId;
        }

        public void setJgUserId(String jgUserId) {
            this.jgUserId = jgUserId;
        }

        public String getBluserid() {
            return bluserid;
        }

        public void setBluserid(String bluserid) {
            this.bluserid = bluserid;
        }

        public String getHisDeptId() {
            return hisDeptId;
        }

        public void setHisDeptId(String hisDeptId) {
            this.hisDeptId = hisDeptId;
        }

        /**
         * Returns the stored text unchanged.
         */
        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPOrganizeId() {
            return pOrganizeId;
        }

        public void setPOrganizeId(String pOrganizeId) {
            this.pOrganizeId = pOrganizeId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getRmcUserName() {
            return rmcUserName;
        }

        public void setRmcUserName(String rmcUserName) {
            this.rmcUserName = rmcUserName;
        }

        public String getMbuserName() {
            return mbuserName;
        }

        public void setMbuserName(String mbuserName) {
            this.mbuserName = mbuserName;
        }

        public String getSignType() {
            return signType;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getParentorg() {
            return parentorg;
        }

        public void setParentorg(String parentorg) {
            this.parentorg = parentorg;
        }

        public String getRmcUserId() {
            return rmcUserId;
        }

        public void setRmcUserId(String rmcUserId) {
            this.rmcUserId = rmcUserId;
        }

        public String getUserphone() {
            return userphone;
        }

        public void setUserphone(String userphone) {
            this.userphone = userphone;
        }

        public String getBduserid() {
            return bduserid;
        }

        public void setBduserid(String bduserid) {
            this.bduserid = bduserid;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getMbIp() {
            return mbIp;
        }

        public void setMbIp(String mbIp) {
            this.mbIp = mbIp;
        }

        public String getHisDeptName() {
            return hisDeptName;
        }

        public void setHisDeptName(String hisDeptName) {
            this.hisDeptName = hisDeptName;
        }

        public String getJgUserName() {
            return jgUserName;
        }

        public void setJgUserName(String jgUserName) {
            this.jgUserName = jgUserName;
        }

        public String getUseridcard() {
            return useridcard;
        }

        public void setUseridcard(String useridcard) {
            this.useridcard = useridcard;
        }

        public String getExtendDoctorName2() {
            return extendDoctorName2;
        }

        public void setExtendDoctorName2(String extendDoctorName2) {
            this.extendDoctorName2 = extendDoctorName2;
        }

        public String getExtendDoctorName3() {
            return extendDoctorName3;
        }

        public void setExtendDoctorName3(String extendDoctorName3) {
            this.extendDoctorName3 = extendDoctorName3;
        }

        public String getExtendDoctorName1() {
            return extendDoctorName1;
        }

        public void setExtendDoctorName1(String extendDoctorName1) {
            this.extendDoctorName1 = extendDoctorName1;
        }

        public String getExtendOrganize2() {
            return extendOrganize2;
        }

        public void setExtendOrganize2(String extendOrganize2) {
            this.extendOrganize2 = extendOrganize2;
        }

        public String getExtendOrganize1() {
            return extendOrganize1;
        }

        public void setExtendOrganize1(String extendOrganize1) {
            this.extendOrganize1 = extendOrganize1;
        }

        public String getBduserName() {
            return bduserName;
        }

        public void setBduserName(String bduserName) {
            this.bduserName = bduserName;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public String getExtendOrganize3() {
            return extendOrganize3;
        }

        public void setExtendOrganize3(String extendOrganize3) {
            this.extendOrganize3 = extendOrganize3;
        }

        public String getAreacode() {
            return areacode;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        public String getMbGbName() {
            return mbGbName;
        }

        public void setMbGbName(String mbGbName) {
            this.mbGbName = mbGbName;
        }

        public String getExtendDoctor3() {
            return extendDoctor3;
        }

        public void setExtendDoctor3(String extendDoctor3) {
            this.extendDoctor3 = extendDoctor3;
        }

        public String getExtendDoctor1() {
            return extendDoctor1;
        }

        public void setExtendDoctor1(String extendDoctor1) {
            this.extendDoctor1 = extendDoctor1;
        }

        public String getExtendDoctor2() {
            return extendDoctor2;
        }

        public void setExtendDoctor2(String extendDoctor2) {
            this.extendDoctor2 = extendDoctor2;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        /**
         * The same capitalisation rule as getPOrganizeId applies, so introspection reports this
         * property as POrganizeName.
         */
        public String getPOrganizeName() {
            return pOrganizeName;
        }

        public void setPOrganizeName(String pOrganizeName) {
            this.pOrganizeName = pOrganizeName;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getMbuserid() {
            return mbuserid;
        }

        public void setMbuserid(String mbuserid) {
            this.mbuserid = mbuserid;
        }

        public String getOrganCode() {
            return organCode;
        }

        public void setOrganCode(String organCode) {
            this.organCode = organCode;
        }

        public String getBluserName() {
            return bluserName;
        }

        public void setBluserName(String bluserName) {
            this.bluserName = bluserName;
        }

        /**
         * Held as a string, so if callers sort on it the order is lexical: "10" sorts before "9".
         */
        public String getOrganizeLevel() {
            return organizeLevel;
        }

        public void setOrganizeLevel(String organizeLevel) {
            this.organizeLevel = organizeLevel;
        }

        public String getPhsIp() {
            return phsIp;
        }

        public void setPhsIp(String phsIp) {
            this.phsIp = phsIp;
        }

        public String getHealthIp() {
            return healthIp;
        }

        public void setHealthIp(String healthIp) {
            this.healthIp = healthIp;
        }

        public String getMbType() {
            return mbType;
        }

        public void setMbType(String mbType) {
            this.mbType = mbType;
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getParentOrganizeId() {
            return parentOrganizeId;
        }

        public void setParentOrganizeId(String parentOrganizeId) {
            this.parentOrganizeId = parentOrganizeId;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public String getHisuserName() {
            return hisuserName;
        }

        public void setHisuserName(String hisuserName) {
            this.hisuserName = hisuserName;
        }

        public String getLawPerson() {
            return lawPerson;
        }

        public void setLawPerson(String lawPerson) {
            this.lawPerson = lawPerson;
        }

        /**
         * Reads the lower-case terminalid field, not terminalId; the two getters can return
         * different values, and either may be null.
         */
        public String getTerminalid() {
            return terminalid;
        }

        public void setTerminalid(String terminalid) {
            this.terminalid = terminalid;
        }

        public String getBlDepartmentName() {
            return blDepartmentName;
        }

        public void setBlDepartmentName(String blDepartmentName) {
            this.blDepartmentName = blDepartmentName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSignIp() {
            return signIp;
        }

        public void setSignIp(String signIp) {
            this.signIp = signIp;
        }

        public String getMbGbCode() {
            return mbGbCode;
        }

        public void setMbGbCode(String mbGbCode) {
            this.mbGbCode = mbGbCode;
        }

        public String getPuserid() {
            return puserid;
        }

        public void setPuserid(String puserid) {
            this.puserid = puserid;
        }

        public String getBlDepartmentId() {
            return blDepartmentId;
        }

        public void setBlDepartmentId(String blDepartmentId) {
            this.blDepartmentId = blDepartmentId;
        }

        public String getHisuserid() {
            return hisuserid;
        }

        public void setHisuserid(String hisuserid) {
            this.hisuserid = hisuserid;
        }

        public String getPhsType() {
            return phsType;
        }

        public void setPhsType(String phsType) {
            this.phsType = phsType;
        }

        public String getBdOrganizeName() {
            return bdOrganizeName;
        }

        public void setBdOrganizeName(String bdOrganizeName) {
            this.bdOrganizeName = bdOrganizeName;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String toString() {
            // Lists fields in accessor order rather than declaration order, with each value in
            // single quotes. A null field prints as deptName='null', so an unset field and one
            // holding the text null look the same.
            return "ObjBean{" +
                    "deptName='" + deptName + '\'' +
                    ", isinvalid='" + isinvalid + '\'' +
                    ", bdOrganizeId='" + bdOrganizeId + '\'' +
                    ", jgUserId='" + jgUserId + '\'' +
                    ", bluserid='" + bluserid + '\'' +
                    ", hisDeptId='" + hisDeptId + '\'' +
                    ", password='" + password + '\'' +
                    ", pOrganizeId='" + pOrganizeId + '\'' +
                    ", areaName='" + areaName + '\'' +
                    ", rmcUserName='" + rmcUserName + '\'' +
                    ", mbuserName='" + mbuserName + '\'' +
                    ", signType='" + signType + '\'' +
                    ", usercode='" + usercode + '\'' +
                    ", parentorg='" + parentorg + '\'' +
                    ", rmcUserId='" + rmcUserId + '\'' +
                    ", userphone='" + userphone + '\'' +
                    ", bduserid='" + bduserid + '\'' +
                    ", deptId='" + deptId + '\'' +
                    ", mbIp='" + mbIp + '\'' +
                    ", hisDeptName='" + hisDeptName + '\'' +
                    ", jgUserName='" + jgUserName + '\'' +
                    ", useridcard='" + useridcard + '\'' +
                    ", extendDoctorName2='" + extendDoctorName2 + '\'' +
                    ", extendDoctorName3='" + extendDoctorName3 + '\'' +
                    ", extendDoctorName1='" + extendDoctorName1 + '\'' +
                    ", extendOrganize2='" + extendOrganize2 + '\'' +
                    ", extendOrganize1='" + extendOrganize1 + '\'' +
                    ", bduserName='" + bduserName + '\'' +
                    ", terminalId='" + terminalId + '\'' +
                    ", extendOrganize3='" + extendOrganize3 + '\'' +
                    ", areacode='" + areacode + '\'' +
                    ", mbGbName='" + mbGbName + '\'' +
                    ", extendDoctor3='" + extendDoctor3 + '\'' +
                    ", extendDoctor1='" + extendDoctor1 + '\'' +
                    ", extendDoctor2='" + extendDoctor2 + '\'' +
                    ", orgname='" + orgname + '\'' +
                    ", pOrganizeName='" + pOrganizeName + '\'' +
                    ", hospitalId='" + hospitalId + '\'' +
                    ", mbuserid='" + mbuserid + '\'' +
                    ", organCode='" + organCode + '\'' +
                    ", bluserName='" + bluserName + '\'' +
                    ", organizeLevel='" + organizeLevel + '\'' +
                    ", phsIp='" + phsIp + '\'' +
                    ", healthIp='" + healthIp + '\'' +
                    ", mbType='" + mbType + '\'' +
                    ", roleId='" + roleId + '\'' +
                    ", parentOrganizeId='" + parentOrganizeId + '\'' +
                    ", orgcode='" + orgcode + '\'' +
                    ", hisuserName='" + hisuserName + '\'' +
                    ", lawPerson='" + lawPerson + '\'' +
                    ", terminalid='" + terminalid + '\'' +
                    ", blDepartmentName='" + blDepartmentName + '\'' +
                    ", userId='" + userId + '\'' +
                    ", signIp='" + signIp + '\'' +
                    ", mbGbCode='" + mbGbCode + '\'' +
                    ", puserid='" + puserid + '\'' +
                    ", blDepartmentId='" + blDepartmentId + '\'' +
                    ", hisuserid='" + hisuserid + '\'' +
                    ", phsType='" + phsType + '\'' +
                    ", bdOrganizeName='" + bdOrganizeName + '\'' +
                    ", username='" + username + '\'' +
                    '}';
        }
    }
}
