/*
 * Holds one returned page of patient records and its page size as a plain bean, filled through
 * setters and read through getters or printed whole by toString.
 */
package com.dratemex.newdoctor.entity.db;

import java.util.List;

public class KsPersonListEntity {
    /**
     * 返回的病人列表
     */

    private List<KSPersonEntity> list ;
    private int pageSize ;

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<KSPersonEntity> getList() {
        return this.list;
    }

    public void setList(List<KSPersonEntity> list) {
        this.list = list;
    }
@Override
    public String toString() {
        // The list prints via its own toString, so an unset list shows as null.
        return "KsPersonListEntity{" +
                "pageSize=" + pageSize +
                ", list=" + list +
                '}';
    }
}
