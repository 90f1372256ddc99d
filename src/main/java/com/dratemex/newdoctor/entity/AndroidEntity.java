/*
 * Plain bean holding a list of ResultsBean items, each carrying only a desc string; there is no
 * logic, and getResults returns whatever list was set, possibly null.
 */
package com.dratemex.newdoctor.entity;

import java.util.List;

public class AndroidEntity {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
