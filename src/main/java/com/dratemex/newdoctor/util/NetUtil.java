/*
 * Reports whether any network is active and fetches the HTTP status code of a URL.
 */
package com.dratemex.newdoctor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络状态
 */
public class NetUtil {

    /**
     * 当前是否有可用的网络
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active.
        return info != null && info.isConnected();
    }

    /**
     * 获取http请求状态码，请求失败时返回-1
     */
    public static int getResponseStatus(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Both connect and read waits are capped at 5 seconds, after which the timeout
            // surfaces as an IOException and -1.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("GET");
            // Any status is returned as is, e.g. 404 or 500; only I/O errors map to -1. Android
            // forbids this blocking network call on the main thread.
            return conn.getResponseCode();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (conn != null) {
                // Disconnecting on every path releases the connection.
                conn.disconnect();
            }
        }
    }
}
