/*
 * Callback contract like OnHttpCallBack, except onSuccess gets only the raw result string, with no
 * flag or message.
 */
package com.dratemex.newdoctor.util.net;

import com.lidroid.xutils.exception.HttpException;

public interface HttpInterFace {

    public interface  HttpCallBack {

        public void onStart();

        public void onSuccess(String result);

        public void onFailure(HttpException error, String msg);

        public void onLoading(long total, long current, boolean isUploading);

        public void onCancelled();

    }
}
