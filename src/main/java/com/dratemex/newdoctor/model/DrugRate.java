/*
 * Serializable drug dosing frequency entry: a display name, a pinyin input code, a primary key id
 * and a comma-separated argument string. It can be built all at once or empty and filled through
 * setters, with no parsing or checks on any value.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

public class DrugRate implements Serializable {
    /**
     * （例：每天两次、每周六次）
     */
    private String frequencyName;
    /**
     * 名称首位汉字的拼音(汉字是多音字的以常用为准)
     */
    private String inputCode;
    /**
     * 站级药品频率ID（主键）
     */
    private String standardDrugFrequencyId;
    /**
     * 自动化处理参数；以逗号分对配送时间、服药时间进行间隔(示例：以“，”间隔开0，6，12，18)
     */
    private String aotuArgs;

    /**
     * Parameters come in a different order from the field declarations: id first, then input code,
     * name and args. A call such as new DrugRate("5", "mr", name, "8,20") therefore puts "5" in
     * the id, not in the name.
     */
    public DrugRate(String standardDrugFrequencyId, String inputCode, String frequencyName, String aotuArgs) {
        this.standardDrugFrequencyId = standardDrugFrequencyId;
        this.inputCode = inputCode;
        this.frequencyName = frequencyName;
        this.aotuArgs = aotuArgs;
    }

    /**
     * The empty constructor leaves all four fields null until setters run.
     */
    public DrugRate() {
    }

    public String getInputCode() {
        return inputCode;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public String getAotuArgs() {
        return aotuArgs;
    }

    public void setAotuArgs(String aotuArgs) {
        this.aotuArgs = aotuArgs;
    }

    public String getStandardDrugFrequencyId() {
        return standardDrugFrequencyId;
    }

    public void setStandardDrugFrequencyId(String standardDrugFrequencyId) {
        this.standardDrugFrequencyId = standardDrugFrequencyId;
    }
}
