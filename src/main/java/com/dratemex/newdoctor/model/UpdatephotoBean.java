/*
 * Serializable carrier of a Base64 string with customer and doctor ids.
 */
package com.dratemex.newdoctor.model;

import java.io.Serializable;

public class UpdatephotoBean implements Serializable{

    public String strBase64;
    public String customerId;
    public String doctorId;
}
