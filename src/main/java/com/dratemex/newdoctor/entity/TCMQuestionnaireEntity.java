/*
 * Describes one questionnaire question: a title, a single-choice flag, nine independent boolean
 * flags, and a list of answer options held in the nested ItemsBean, each with text, an integer
 * score and a selected flag. The boolean accessors follow an isIsX / setIsX pattern, so under
 * JavaBeans naming the properties are named isSingle, isPingHeZhi and so on. Nothing here stops
 * several options from being selected when isSingle is true; that rule, and any scoring over the
 * selected options, is left to the caller.
 */
package com.dratemex.newdoctor.entity;

import java.util.List;

public class TCMQuestionnaireEntity {
    private String title;
    /**
     * Starts false, like every other boolean in this class, until its setter runs.
     */
    private boolean isSingle;
    private boolean isPingHeZhi;
    private boolean isQiXuZhi;
    private boolean isYangXuZhi;
    private boolean isYinXuZhi;
    private boolean isTanShiZhi;
    private boolean isShiReZhi;
    private boolean isXueYuZhi;
    private boolean isQiYuZhi;
    private boolean isTeBingZhi;
    /**
     * Null until setItems is called; the setter keeps the given list reference, so later changes
     * to the caller's list show up here.
     */
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIsSingle() {
        return isSingle;
    }

    public void setIsSingle(boolean single) {
        isSingle = single;
    }

    public boolean isIsPingHeZhi() {
        return isPingHeZhi;
    }

    public void setIsPingHeZhi(boolean pingHeZhi) {
        isPingHeZhi = pingHeZhi;
    }

    public boolean isIsQiXuZhi() {
        return isQiXuZhi;
    }

    public void setIsQiXuZhi(boolean qiXuZhi) {
        isQiXuZhi = qiXuZhi;
    }

    public boolean isIsYangXuZhi() {
        return isYangXuZhi;
    }

    public void setIsYangXuZhi(boolean yangXuZhi) {
        isYangXuZhi = yangXuZhi;
    }

    public boolean isIsYinXuZhi() {
        return isYinXuZhi;
    }

    public void setIsYinXuZhi(boolean yinXuZhi) {
        isYinXuZhi = yinXuZhi;
    }

    public boolean isIsTanShiZhi() {
        return isTanShiZhi;
    }

    public void setIsTanShiZhi(boolean tanShiZhi) {
        isTanShiZhi = tanShiZhi;
    }

    public boolean isIsShiReZhi() {
        return isShiReZhi;
    }

    public void setIsShiReZhi(boolean shiReZhi) {
        isShiReZhi = shiReZhi;
    }

    public boolean isIsXueYuZhi() {
        return isXueYuZhi;
    }

    public void setIsXueYuZhi(boolean xueYuZhi) {
        isXueYuZhi = xueYuZhi;
    }

    public boolean isIsQiYuZhi() {
        return isQiYuZhi;
    }

    public void setIsQiYuZhi(boolean qiYuZhi) {
        isQiYuZhi = qiYuZhi;
    }

    public boolean isIsTeBingZhi() {
        return isTeBingZhi;
    }

    public void setIsTeBingZhi(boolean teBingZhi) {
        isTeBingZhi = teBingZhi;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        private String content;
        /**
         * Plain int with no range check; any total across options is worked out by callers, not
         * here.
         */
        private int score;
        /**
         * Starts false, and each option's flag changes on its own, with no link to the other
         * options in the list.
         */
        private boolean select;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
