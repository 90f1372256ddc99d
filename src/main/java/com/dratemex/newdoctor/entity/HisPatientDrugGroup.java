/*
 * Groups prescribed drugs that share one usage, frequency and day count, holding the
 * HisPatientDrugItem list for the group alongside ids and display names for the usage and
 * frequency. toString renders each item's own text first and then one shared usage line plus
 * comments, so a group prints as a block of drugs followed by how to take them. The item list must
 * be set before toString is called.
 */
package com.dratemex.newdoctor.entity;

import java.io.Serializable;
import java.util.List;

public class HisPatientDrugGroup implements Serializable {
    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    private String hospitalCode;
    /**
     * Fixed version id for serialization; getSerialversionuid exposes it statically.
     */
    private static final long serialVersionUID = 1L;
    private String drugGroupId;//id
    private String patientDrugId;//处方用药建议id
    private String standardDrugUsageId;//用法id
    private String usageName;//用法名称
    private String standardDrugFrequencyId;//频率id
    private String frequencyName;//频率名称
    private String usageDay;//天数
    private String comments;//备注
    private List<HisPatientDrugItem> patientDrugItemList;
    public String getComments() {
        return comments;
    }
    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getDrugGroupId() {
        return drugGroupId;
    }
    public void setDrugGroupId(String groupId) {
        this.drugGroupId = groupId;
    }
    public String getPatientDrugId() {
        return patientDrugId;
    }
    public void setPatientDrugId(String patientDrugId) {
        this.patientDrugId = patientDrugId;
    }
    public String getStandardDrugUsageId() {
        return standardDrugUsageId;
    }
    public void setStandardDrugUsageId(String usageCode) {
        this.standardDrugUsageId = usageCode;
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
    public void setStandardDrugFrequencyId(String frequencyCode) {
        this.standardDrugFrequencyId = frequencyCode;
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
    public List<HisPatientDrugItem> getPatientDrugItemList() {
        return patientDrugItemList;
    }
    public void setPatientDrugItemList(List<HisPatientDrugItem> patientDrugItemList) {
        this.patientDrugItemList = patientDrugItemList;
    }

    /**
     * For example, one item with usageName oral, frequencyName tid and usageDay 3 gives the item's
     * text, then a line of oral, tid and 3 followed by the day unit, separated by two tabs.
     * usageName, frequencyName and usageDay print as null when unset; only comments is replaced by
     * an empty string.
     */
    @Override
    public String toString() {
        StringBuilder sb=new StringBuilder();
        for(int i=0;i<patientDrugItemList.size();i++)
        {
            sb.append(patientDrugItemList.get(i).toString());
        }
        sb.append("用法："+usageName);
        sb.append("\t\t"+frequencyName);
        sb.append("\t\t"+usageDay+"天\n");
        sb.append("备注："+(comments==null?"":comments)+"\n");
        return sb.toString();
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
