/*
 * Mutable holder for eight string values, filled through setters and read back through getters.
 * Nothing is checked or converted, so numeric counts stay as text, and any field that was never
 * set reads as null. toString prints every field in declaration order, each inside single quotes,
 * so a whole record can be logged in one call.
 */
package com.dratemex.newdoctor.entity;

public class JuminNumEntity {
    /**
     * Stored as a String, not a number, so callers must parse it and handle null or non-numeric
     * text before doing any arithmetic.
     */
    private String  totalPersonal;//总建档数
    private String mbrq;
    private String etTotal;
    private String ycfTotal;
    private String lnrTotal;
    private String jsbTotal;
    private String fjhTotal;
    /**
     * Like the other fields, it is only stored and returned; nothing here validates it or derives
     * it from the others.
     */
    private String ngc;

    public String getTotalPersonal() {
        return totalPersonal;
    }

    public void setTotalPersonal(String totalPersonal) {
        this.totalPersonal = totalPersonal;
    }

    public String getMbrq() {
        return mbrq;
    }

    public void setMbrq(String mbrq) {
        this.mbrq = mbrq;
    }

    public String getEtTotal() {
        return etTotal;
    }

    public void setEtTotal(String etTotal) {
        this.etTotal = etTotal;
    }

    public String getYcfTotal() {
        return ycfTotal;
    }

    public void setYcfTotal(String ycfTotal) {
        this.ycfTotal = ycfTotal;
    }

    public String getLnrTotal() {
        return lnrTotal;
    }

    public void setLnrTotal(String lnrTotal) {
        this.lnrTotal = lnrTotal;
    }

    public String getJsbTotal() {
        return jsbTotal;
    }

    public void setJsbTotal(String jsbTotal) {
        this.jsbTotal = jsbTotal;
    }

    public String getFjhTotal() {
        return fjhTotal;
    }

    public void setFjhTotal(String fjhTotal) {
        this.fjhTotal = fjhTotal;
    }

    public String getNgc() {
        return ngc;
    }

    public void setNgc(String ngc) {
        this.ngc = ngc;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' in quotes, so this output cannot tell an unset field apart
        // from the literal text null.
        return "JuminNumEntity{" +
                "totalPersonal='" + totalPersonal + '\'' +
                ", mbrq='" + mbrq + '\'' +
                ", etTotal='" + etTotal + '\'' +
                ", ycfTotal='" + ycfTotal + '\'' +
                ", lnrTotal='" + lnrTotal + '\'' +
                ", jsbTotal='" + jsbTotal + '\'' +
                ", fjhTotal='" + fjhTotal + '\'' +
                ", ngc='" + ngc + '\'' +
                '}';
    }

}
