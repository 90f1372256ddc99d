/*
 * Holds the app's single Retrofit ApiService. The first getInstance builds an OkHttp client with a
 * disk cache, the ParamInterceptor and CacheInterceptor, and 30-second timeouts. It then creates
 * the service against BaseConstant.BaseUrl. changeBaseUrl rebuilds everything from the current URL
 * and replaces apiService. Callers that kept an earlier ApiService object still use the old client
 * and URL, so they should fetch it again through getApiService.
 */
package com.dratemex.newdoctor.api;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 网络请求入口，基础地址为 BaseConstant.BaseUrl，
 * 各接口按请求头 url_name 由 ParamInterceptor 换成对应服务器
 */
public class ApiRetrofit {

    private static final int TIME_OUT = 30;
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    /**
     * volatile makes a fully built instance visible to other threads; the second null check inside
     * the lock stops two threads from each creating one.
     */
    private static volatile ApiRetrofit instance;
    private ApiService apiService;

    /**
     * Builds the client at construction, so BaseApp.mApp must already be set for its cache
     * directory.
     */
    private ApiRetrofit() {
        changeBaseUrl();
    }

    public static ApiRetrofit getInstance() {
        if (instance == null) {
            synchronized (ApiRetrofit.class) {
                if (instance == null) {
                    instance = new ApiRetrofit();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * 按当前的 BaseConstant.BaseUrl 重新创建请求（切换正式/测试环境后调用）
     */
    public void changeBaseUrl() {
        CacheInterceptor cacheInterceptor = new CacheInterceptor();
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(new File(BaseApp.mApp.getCacheDir(), "HttpCache"), CACHE_SIZE))
                .addInterceptor(new ParamInterceptor())
                .addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseConstant.BaseUrl)
                .client(client)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * 返回类型为 String 的接口直接取响应原文
     */
    private static class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != String.class) {
                // Returning null tells Retrofit this factory can't handle the type, and the next
                // factory (Gson) is asked.
                return null;
            }
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    // string() reads the whole body into memory and closes it.
                    return value.string();
                }
            };
        }
    }
}
