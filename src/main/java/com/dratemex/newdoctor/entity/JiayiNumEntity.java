/*
 * Holds a total count, a url and a list of ItemsBean name and number pairs. Counts are strings and
 * allNum is not computed from the items, so the total and the item numbers can disagree unless
 * whoever sets them keeps them in step.
 */
package com.dratemex.newdoctor.entity;

import java.util.List;

/**
 * 家医签约数量
 */
public class JiayiNumEntity {
    private String allNum;
    private String url;
    private List<ItemsBean> items;

    public String getAllNum() {
        return allNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Each item is one named count, with the number kept as text.
     */
    public static class ItemsBean {
        private String name;
        private String number;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
