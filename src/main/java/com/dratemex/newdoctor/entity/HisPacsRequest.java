/*
 * Serializable bean holding patient details, a total, a purpose text and a list of
 * HisPacsRequestItem entries; its toString renders the whole request as a multi-line plain-text
 * sheet. The text is built in a fixed order: header with the id, patient line, total, one block
 * per item, optional purpose, then the requesting doctor's name read from ConfigUtil.
 */
package com.dratemex.newdoctor.entity;

import android.text.TextUtils;

import com.dratemex.newdoctor.util.ConfigUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 检查申请单（网页提交后发给患者）
 */
public class HisPacsRequest implements Serializable {
    private String hisPacsReqId;
    private String userId;
    private String patientName;
    private String patientSex;
    private String patientAge;
    private String sum;//总价
    private String checkContent;//检查目的（临床病史）
    /**
     * May be null; toString then prints no item blocks and goes straight to the purpose section.
     */
    private List<HisPacsRequestItem> hisPacsRequestItems;

    public String getHisPacsReqId() {
        return hisPacsReqId;
    }

    public void setHisPacsReqId(String hisPacsReqId) {
        this.hisPacsReqId = hisPacsReqId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public List<HisPacsRequestItem> getHisPacsRequestItems() {
        return hisPacsRequestItems;
    }

    public void setHisPacsRequestItems(List<HisPacsRequestItem> hisPacsRequestItems) {
        this.hisPacsRequestItems = hisPacsRequestItems;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // String concatenation prints unset fields as the text null, so a missing id gives
        // 检查申请单(null) and a missing sum gives 总价：null元.
        sb.append("检查申请单(" + hisPacsReqId + ")\n");
        sb.append("-----------------------\n");
        sb.append("患者信息\n");
        sb.append(patientName);
        // Name, sex and age share one line, separated by two tab characters each, and the age ends
        // the line.
        sb.append("\t\t" + patientSex);
        sb.append("\t\t" + patientAge + "\n");
        sb.append("总价：" + sum + "元\n");
        sb.append("-----------------------\n");
        if (hisPacsRequestItems != null) {
            for (int i = 0; i < hisPacsRequestItems.size(); i++) {
                sb.append("检查项目：" + hisPacsRequestItems.get(i).getReqContent() + "\n");
                sb.append("项目价格：" + hisPacsRequestItems.get(i).getHisPacsPrice() + "元\n");
                // TextUtils.isEmpty is true for both null and "", so an item without a summary
                // gets no summary line; every item block still ends with a blank line.
                if (!TextUtils.isEmpty(hisPacsRequestItems.get(i).getSummary())) {
                    sb.append("摘要：" + hisPacsRequestItems.get(i).getSummary() + "\n");
                }
                sb.append("\n");
            }
        }
        if (!TextUtils.isEmpty(checkContent)) {
            sb.append("检查目的：" + checkContent + "\n");
        }
        sb.append("------------------------\n");
        // The doctor name is read from ConfigUtil's personal info each time toString runs, so the
        // same object prints whatever doctor is stored at that moment.
        sb.append("申请医生：" + ConfigUtil.getInstance().getPersonalInfo().getDOCTORNAME());
        return sb.toString();
    }
}
