// Stands in for ShareSDK's one-key share panel: show() keeps what was asked to be shared in SHOWN and shares
// nothing (no share platform is reachable here).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnekeyShare {
    /** Every share asked for, in order: "platform", "title", "text", "titleUrl", "url", "imagePath", "imageData". */
    public static final List<Map<String, Object>> SHOWN = new ArrayList<>();

    private final Map<String, Object> params = new HashMap<>();

    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageData(Bitmap imageData) {
        params.put("imageData", imageData);
    }

    public void show(Context context) {
        SHOWN.add(new HashMap<>(params));
    }
}
