/*
 * Serializable pair of task id and task time strings; the time is not parsed, so ordering or
 * comparing it is left to the caller.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

/**
 * 糖尿病随访任务
 */
public class GLYSuiFangPatient implements Serializable {
    private String taskid;
    private String tasktime;

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getTasktime() {
        return tasktime;
    }

    public void setTasktime(String tasktime) {
        this.tasktime = tasktime;
    }
}
