/*
 * Callback contract for HTTP requests; WxPay reads onSuccess's server success flag and message
 * alongside the result string.
 */
package com.dratemex.newdoctor.util.net;

import com.lidroid.xutils.exception.HttpException;

public interface AsyncTaskInterface {

    public interface  OnHttpCallBack {

        public void onStart();

        public void onSuccess(String result,Boolean success,String msg);

        public void onFailure(HttpException error, String msg);

        public void onLoading(long total, long current, boolean isUploading);

        public void onCancelled();

    }
}
