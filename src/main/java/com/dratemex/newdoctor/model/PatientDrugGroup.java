/*
 * Holds one prescription group: its usage, frequency, number of days, remarks and the list of
 * PatientDrugItem entries in it. toString renders the whole group by joining each item's own text
 * and then adding the usage line and a remark line, so changing PatientDrugItem.toString changes
 * this output too. The other methods are plain accessors.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 一个处方组实体
 *               例如：
 *               <pre>
 *               ----------一
 *               抗炎散     1g    2瓶
 *               抗炎片     1.6g  2瓶
 *               阿莫西林   0.5g  2瓶
              口服  三天  日三次  三次炙黄3g
 *               ----------二
 *               感冒灵     8g   1盒
 *               复方板蓝根 8g   1瓶
 *               口服  三天  日三次  三次炙黄3g
 *               ----------三
 *               条芩      3g   1克
 *               口服  三天  日三次  三次炙黄3g
     ----------四
 *               表示，有四个处方组
 *
 **/
public class PatientDrugGroup implements Serializable {
	
    private static final long serialVersionUID = 1L;
    private String patientDrugId;
    private String standardDrugUsageId;
    private String usageName;
    /**
     * The items of this group; toString walks this list, so it must be set before the group is
     * printed.
     */
    private List<PatientDrugItem> patientDrugItemList;
    private String standardDrugFrequencyId;
    private String frequencyName;
    private String usageDay;
    private String comments;
    private String hospitalCode;

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }
    public String getPatientDrugId() {
        return patientDrugId;
    }
    public void setPatientDrugId(String patientDrugId) {
        this.patientDrugId = patientDrugId;
    }
    /**
     * Declared among the methods but serialized and accessed like the other fields.
     */
    private String drugGroupId;
    public String getDrugGroupId() {
        return drugGroupId;
    }
    public void setDrugGroupId(String drugGroupId) {
        this.drugGroupId = drugGroupId;
    }

    public String getStandardDrugUsageId() {
        return standardDrugUsageId;
    }
    public void setStandardDrugUsageId(String standardDrugUsageId) {
        this.standardDrugUsageId = standardDrugUsageId;
    }

    public String getUsageName() {
        return usageName;
    }
    public void setUsageName(String usageName) {
        this.usageName = usageName;
    }

    public String getStandardDrugFrequencyId() {
        return standardDrugFrequencyId;
    }
    public void setStandardDrugFrequencyId(String standardDrugFrequencyId) {
        this.standardDrugFrequencyId = standardDrugFrequencyId;
    }

    public String getFrequencyName() {
        return frequencyName;
    }
    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public String getUsageDay() {
        return usageDay;
    }
    public void setUsageDay(String usageDay) {
        this.usageDay = usageDay;
    }

    public String getComments() {
        return comments;
    }
    public void setComments(String comments) {
        this.comments = comments;
    }

    public List<PatientDrugItem> getPatientDrugItemList() {
        return patientDrugItemList;
    }
    public void setPatientDrugItemList(List<PatientDrugItem> patientDrugItemList) {
        this.patientDrugItemList = patientDrugItemList;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < patientDrugItemList.size(); i++) {
            stringBuilder.append(patientDrugItemList.get(i).toString());
        }

        stringBuilder.append("用法：" + usageName);
        stringBuilder.append("\t\t" + frequencyName);
        stringBuilder.append("\t\t" + usageDay + "天\n");
        stringBuilder.append("备注：" + (comments == null ? "" : comments) + "\n");

        return stringBuilder.toString();
    }

    /**
     * Static accessor that simply returns the constant 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
