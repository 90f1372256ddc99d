/*
 * Describes a selectable item with a title, a state text, two int icon values and a select flag.
 * The class keeps both icon values and does no switching itself; a caller can choose iconNormal or
 * iconSelect from isSelect.
 */
package com.dratemex.newdoctor.entity;

/**
 * 测量项目
 */
public class MessureEntity {
    private String title;
    private String state;
    private int iconNormal;
    private int iconSelect;
    private boolean select;

    /**
     * All five values come from the constructor; title and state are both strings and the two
     * icons both ints, so swapped arguments still compile.
     */
    public MessureEntity(String title, String state, int iconNormal, int iconSelect, boolean select) {
        this.title = title;
        this.state = state;
        this.iconNormal = iconNormal;
        this.iconSelect = iconSelect;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getIconNormal() {
        return iconNormal;
    }

    public void setIconNormal(int iconNormal) {
        this.iconNormal = iconNormal;
    }

    public int getIconSelect() {
        return iconSelect;
    }

    public void setIconSelect(int iconSelect) {
        this.iconSelect = iconSelect;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
