/*
 * Groups report rows under a title: the outer object holds the title and a list of
 * KSCheckReportItemEntity rows, each with name, result, unit, reference and tip strings. The
 * constructor sets only the title, so getList returns null until setList is called.
 */
package com.dratemex.newdoctor.entity;

import java.util.List;

/**
 * 检查报告的一组结果
 */
public class KSCheckReportDetailEntity {
    private String title;
    private List<KSCheckReportItemEntity> list;

    public KSCheckReportDetailEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<KSCheckReportItemEntity> getList() {
        return list;
    }

    public void setList(List<KSCheckReportItemEntity> list) {
        this.list = list;
    }

    /**
     * Static nested class, so rows can be created without an outer instance; all five values come
     * from the constructor and can be replaced by setters.
     */
    public static class KSCheckReportItemEntity {
        private String name;
        private String result;
        private String unit;
        private String reference;
        private String tip;

        /**
         * Argument order is name, result, unit, reference, tip; all are strings, so swapping two
         * at a call site still compiles.
         */
        public KSCheckReportItemEntity(String name, String result, String unit, String reference, String tip) {
            this.name = name;
            this.result = result;
            this.unit = unit;
            this.reference = reference;
            this.tip = tip;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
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

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
