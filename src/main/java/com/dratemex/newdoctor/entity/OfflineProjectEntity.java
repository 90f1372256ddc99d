/*
 * Holds one entry of an offline project list: an int icon value, a display name, an activity name
 * string, an open flag and an optional list of sub-items that each carry only a name.
 */
package com.dratemex.newdoctor.entity;

import java.util.List;

/**
 * 离线项目
 */
public class OfflineProjectEntity {
    private int icon;
    private String name;
    private String activityName;
    private boolean open;
    private List<ItemProjectEntity> itemList;

    /**
     * The constructor leaves itemList null, so getItemList returns null until setItemList is
     * called and readers should check for that.
     */
    public OfflineProjectEntity(int icon, String name, String activityName, boolean open) {
        this.icon = icon;
        this.name = name;
        this.activityName = activityName;
        this.open = open;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public List<ItemProjectEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemProjectEntity> itemList) {
        this.itemList = itemList;
    }

    /**
     * A sub-item with only a name and no link back to the entry that lists it.
     */
    public static class ItemProjectEntity {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
