/*
 * Carries one record as fifteen String fields, each exposed through a plain getter and setter
 * pair. There is no constructor besides the implicit one, so every field starts null and is filled
 * one setter at a time, in any order. No setter validates, trims or converts its input, so dates,
 * numbers and markup are stored exactly as given. Unlike the two other model types, it does not
 * implement Serializable.
 */
package com.dratemex.newdoctor.model;

public class FormModel {


    private String JZH;
    private String BH;
    private String KSMC;
    private String BS;
    private String CH;
    private String LX;
    private String YSXM;
    private String CZY;
    /**
     * Kept as free text: no date type or format is enforced, so any string, or null, is accepted.
     */
    private String REPORTDATE;
    private String KEYNO;
    private String CHECKER;//审核人
    private String XM;//姓名
    private String XB;//性别
    private String NL;//年龄
    /**
     * Holds markup verbatim; nothing here escapes or checks it.
     */
    private String HtmlContent;


    public String getXM() {
        return XM;
    }

    public void setXM(String XM) {
        this.XM = XM;
    }

    public String getXB() {
        return XB;
    }

    public void setXB(String XB) {
        this.XB = XB;
    }

    public String getNL() {
        return NL;
    }

    public void setNL(String NL) {
        this.NL = NL;
    }

    public String getJZH() {
        return JZH;
    }

    public void setJZH(String JZH) {
        this.JZH = JZH;
    }

    public String getBH() {
        return BH;
    }

    public void setBH(String BH) {
        this.BH = BH;
    }

    public String getKSMC() {
        return KSMC;
    }

    public void setKSMC(String KSMC) {
        this.KSMC = KSMC;
    }

    public String getBS() {
        return BS;
    }

    public void setBS(String BS) {
        this.BS = BS;
    }

    public String getCH() {
        return CH;
    }

    public void setCH(String CH) {
        this.CH = CH;
    }

    public String getLX() {
        return LX;
    }

    public void setLX(String LX) {
        this.LX = LX;
    }

    public String getYSXM() {
        return YSXM;
    }

    public void setYSXM(String YSXM) {
        this.YSXM = YSXM;
    }

    public String getCZY() {
        return CZY;
    }

    public void setCZY(String CZY) {
        this.CZY = CZY;
    }

    public String getREPORTDATE() {
        return REPORTDATE;
    }

    public void setREPORTDATE(String REPORTDATE) {
        this.REPORTDATE = REPORTDATE;
    }

    public String getKEYNO() {
        return KEYNO;
    }

    public void setKEYNO(String keyno) {
        this.KEYNO = keyno;
    }

    public String getCHECKER() {
        return CHECKER;
    }

    public void setCHECKER(String checker) {
        this.CHECKER = checker;
    }

    public String getHtmlContent() {
        return HtmlContent;
    }

    /**
     * No this prefix is needed, because the parameter differs in case from the field and so does
     * not shadow it.
     */
    public void setHtmlContent(String htmlContent) {
        HtmlContent = htmlContent;
    }
}
