/*
 * Models one questionnaire question: a title plus a list of answer options, where each option
 * holds its text, an integer score and a flag recording whether it is chosen.
 */
package com.dratemex.newdoctor.entity;

import java.util.List;

/**
 * 问卷题目
 */
public class QuestionnaireEntity {
    private String title;
    /**
     * items stays null until setItems is called.
     */
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String content;
        private int score;
        /**
         * select defaults to false, so a new option counts as unchosen until setSelect(true) is
         * called.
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
