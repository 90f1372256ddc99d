/*
 * Collects multipart form parts in insertion order: files become file parts, other non-null values
 * become UTF-8 text parts, and null values are skipped.
 */
package com.dratemex.newdoctor.api;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 组装 multipart/form-data 的参数（@PartMap），文件和文本都可以
 */
public class RetrofitParameterBuilder {

    private Map<String, RequestBody> params = new LinkedHashMap<>();

    public static RetrofitParameterBuilder newBuilder() {
        return new RetrofitParameterBuilder();
    }

    public RetrofitParameterBuilder addParameter(String key, Object o) {
        if (o instanceof File) {
            File file = (File) o;
            // Retrofit places a part map key inside name="..." of Content-Disposition, so key img
            // with file a.jpg gives name="img"; filename="a.jpg".
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //同名的多个文件以文件名区分
            params.put(key + "\"; filename=\"" + file.getName(), body);
        } else if (o != null) {
            params.put(key, RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), o.toString()));
        }
        return this;
    }

    public RetrofitParameterBuilder cleanParams() {
        params.clear();
        return this;
    }

    /**
     * Returns the builder's own map, so a later cleanParams also empties it.
     */
    public Map<String, RequestBody> bulider() {
        return params;
    }
}
