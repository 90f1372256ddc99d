// Stands in for the face-compare module's reply to a photo upload: the stored photo's address and the original's.
package com.msun.medical;

public class PathUrl {
    private String picUrl;
    private String orlPath;

    public String getPicUrl() {
        return picUrl;
    }

    public String getOrlPath() {
        return orlPath;
    }
}
