/*
 * Holds one drug usage entry as a serializable bean with an input code, a usage name and a
 * standard id, all plain strings read and written through getters and setters without checks.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 * 药品用法
 */
public class DrugUsage implements Serializable {
    private String standardDrugUsageId;
    private String inputCode;
    private String usageName;
    /**
     * Sets only the code and the name, so standardDrugUsageId stays null until its setter runs.
     */
    public DrugUsage(String inputCode, String usageName) {
        this.inputCode = inputCode;
        this.usageName = usageName;
    }

    public DrugUsage() {
    }

    public String getInputCode() {
        return inputCode;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    public String getUsageName() {
        return usageName;
    }

    public void setUsageName(String usageName) {
        this.usageName = usageName;
    }

    public String getStandardDrugUsageId() {
        return standardDrugUsageId;
    }

    public void setStandardDrugUsageId(String standardDrugUsageId) {
        this.standardDrugUsageId = standardDrugUsageId;
    }
}
