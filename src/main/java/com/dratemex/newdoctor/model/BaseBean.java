/*
 * Serializable holder with two public, directly assigned fields: a Base64 string and a task id.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public String strBase64;
    public String taskId;
}
