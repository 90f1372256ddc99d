/*
 * Provides a transformer that runs an Observable's subscription work on the io scheduler and
 * delivers its results on the Android main thread.
 */
package com.dratemex.newdoctor.api;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换
 */
public class RxUtil {

    /**
     * 在io线程请求，在主线程处理结果
     */
    public static <T> ObservableTransformer<T, T> normalSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Disposal is also moved to io, so teardown work happens off the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
