/*
 * OkHttp interceptor that chooses network or cache for each request based on connectivity, then
 * rewrites the response cache headers to match. Online, a response is fresh for one hour; offline,
 * a cached copy up to one day stale may be reused.
 */
package com.dratemex.newdoctor.api;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.util.NetUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加网络缓存
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 有网络时只从网络获取
        // 有网络时 设置缓存超时时间1个小时
        int maxAge = 60 * 60;
        // 无网络时，设置超时为1天
        int maxStale = 60 * 60 * 24;
        // Connectivity is checked once before proceeding and again afterwards, so a change in
        // between can pair a forced-network request with offline response headers.
        if (NetUtil.isConnected(BaseApp.mApp)){
            request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
        }else {
            //无网络时只从缓存中读取
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        if (NetUtil.isConnected(BaseApp.mApp)){
            //有网络时 设置缓存超时时间1个小时
            response = response.newBuilder().removeHeader("Pragma")
                    .header("Cache-Control","public, max-age=" + maxAge)
                    .build();
        }else{
            //无网络时，设置超时为1天
            response = response.newBuilder().removeHeader("Pragma")
                    .header("Cache-Control","public, only-if-cached," + "max-stale=" + maxStale)
                    .build();
        }
        return response;
    }
}
