/*
 * RxJava map step that unwraps an HttpResult. A failed result becomes an ApiException carrying the
 * server message, or the generic message when that text is empty. A successful result yields its
 * payload.
 */
package com.dratemex.newdoctor.api;

import android.text.TextUtils;

import com.dratemex.newdoctor.util.LogUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 转换过程，判断返回结果类是否成功，然后取对应的data
 */
public class HttpResultFunc<T> implements Function<HttpResult<T>, T> {

    @Override
    public T apply(@NonNull HttpResult<T> httpResult) throws Exception {
        if (httpResult==null){
            LogUtil.error("返回结果为空");
        }
        LogUtil.error(httpResult.toString());
        if(!httpResult.isSuccess()){
            if (!TextUtils.isEmpty(httpResult.getMsg())) {
                throw new ApiException(httpResult.getMsg());
            }else{
                throw new ApiException("未知错误");
            }
        }else if (httpResult.getResult()==null){
            // RxJava 2 rejects null values returned from map, so a successful result with no
            // payload still ends the stream in onError.
            return null;
        }
        return httpResult.getResult();
    }
}
