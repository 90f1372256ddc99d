// Stands in for the face-compare module's reply to a photo change: the result flag and the new photo's address.
package com.msun.medical;

public class Test {
    private String flag;
    private String picUrl;

    public String getFlag() {
        return flag;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
