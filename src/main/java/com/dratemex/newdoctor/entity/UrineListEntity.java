/*
 * Represents one urine-routine test item: sort and code strings, a name, a float result, its unit
 * and a reference text, all supplied when it is built.
 */
package com.dratemex.newdoctor.entity;

/**
 * 尿常规的一项
 */
public class UrineListEntity {
    private String sort;
    private String code;
    private String name;
    /**
     * result is a primitive float, so an item cannot hold "no result"; the reference is plain text
     * and is never compared with result here.
     */
    private float result;
    private String unit;
    private String reference;

    /**
     * The only constructor takes all six values in the order sort, code, name, result, unit,
     * reference; swapping two of the String arguments still compiles.
     */
    public UrineListEntity(String sort, String code, String name, float result, String unit, String reference) {
        this.sort = sort;
        this.code = code;
        this.name = name;
        this.result = result;
        this.unit = unit;
        this.reference = reference;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getResult() {
        return result;
    }

    public void setResult(float result) {
        this.result = result;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
