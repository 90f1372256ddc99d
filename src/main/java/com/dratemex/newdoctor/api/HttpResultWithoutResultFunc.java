/*
 * RxJava map step for replies that carry no payload. On success it passes on the server's message
 * string; on failure it throws an ApiException with that message, or the generic one when the
 * message is empty.
 */
package com.dratemex.newdoctor.api;

import android.text.TextUtils;

import com.dratemex.newdoctor.util.LogUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 转换过程，判断返回结果类是否成功，然后取对应的msg
 */
public class HttpResultWithoutResultFunc implements Function<HttpResultWithoutResult, String> {

    @Override
    public String apply(@NonNull HttpResultWithoutResult httpResult) throws Exception {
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
        }
        // On success the message string is the emitted value, so a null message would be rejected
        // by RxJava as a null emission.
        return httpResult.getMsg();
    }
}
