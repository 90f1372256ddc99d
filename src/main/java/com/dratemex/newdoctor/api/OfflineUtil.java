/*
 * Static helpers that send offline-collected data to the server and report back through an
 * OffLineHandler callback. The image helpers build a multipart map with RetrofitParameterBuilder
 * and post it to updateImage. The three record helpers serialize a database entity to JSON with
 * fastjson and post it as a single entity form field. Every chain unwraps the reply with
 * HttpResultFunc. The image uploads run on the io scheduler and deliver results on the Android
 * main thread, while the record uploads use RxUtil.normalSchedulers(). No Disposable is kept, so a
 * pending upload cannot be cancelled from here.
 */
package com.dratemex.newdoctor.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.entity.db.DiabetesOfflineFlowUpEntity;
import com.dratemex.newdoctor.entity.db.HdDiseaseManageHypertension;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.util.LogUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 *  离线包上传工具类
 */

public class OfflineUtil {
    /**
     * Uploads one local file, given by its path, under the pictures part name. On success the
     * handler receives the server's list of strings. On any error, including an ApiException
     * raised for an unsuccessful reply, it receives the throwable.
     */
    public static void uploadResidentSignature(String image, OffLineHandler handler) {
        RetrofitParameterBuilder builder = RetrofitParameterBuilder.newBuilder()
                .addParameter("pictures", new File(image));
        ApiRetrofit.getInstance().getApiService().updateImage(builder.bulider())
                .map(new HttpResultFunc<List<String>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<String> strings) {
                        LogUtil.error(strings.toString());
                        // An empty list produces no callback at all, so in that case the handler
                        // hears neither success nor error.
                        if (strings != null && strings.size() > 0) {
                            handler.success(strings);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e(e.getMessage());
                        handler.error(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow as uploadResidentSignature, but with many files, each added under the same
     * pictures part name in list order. As there, an empty reply list triggers no callback.
     */
    public static void uploadFaceImage(List<String> image, OffLineHandler handler) {
        RetrofitParameterBuilder builder = RetrofitParameterBuilder.newBuilder();
        for (int i = 0; i < image.size(); i++) {
            builder.addParameter("pictures", new File(image.get(i)));
        }
        ApiRetrofit.getInstance().getApiService().updateImage(builder.bulider())
                .map(new HttpResultFunc<List<String>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<String> strings) {
                        if (strings != null && strings.size() > 0) {
                            handler.success(strings);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e(e.getMessage());
                        handler.error(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 高血压随访上传
    public static void uploadHdDiseaseManageHypertensionModel(HdDiseaseManageHypertension entity, OffLineHandler handler) {
        // The DAO session is attached first, so that any greenDAO relation getters can load
        // related records while fastjson reads the entity through its getters. On an entity
        // detached from the session, those getters fail.
        entity.__setDaoSession(BaseApp.mApp.getDaoSession());
        // The whole entity becomes one JSON string, posted as the entity form field of the
        // hypertension endpoint.
        String json = JSON.toJSONString(entity);
        LogUtil.error(json);
        ApiRetrofit.getInstance().getApiService()
                .uploadHdDiseaseManageHypertension(json)
                .map(new HttpResultFunc<String>()).compose(RxUtil.normalSchedulers())
                .subscribe(new Observer<String>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.error("成功：" + s);
                        // The handler receives the unwrapped server string as its result, whether
                        // it is empty or not.
                        handler.success(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("失败：" + e.getMessage());
                        handler.error(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 糖尿病随访上传
    public static void uploadDiabetesOfflineFlowUpModel(DiabetesOfflineFlowUpEntity entity, OffLineHandler handler) {
        // Same sequence as the hypertension upload: attach the session, serialize to JSON, post to
        // the diabetes endpoint, then unwrap the reply with HttpResultFunc.
        entity.__setDaoSession(BaseApp.mApp.getDaoSession());
        String json = JSON.toJSONString(entity);
        LogUtil.error(json);
        ApiRetrofit.getInstance().getApiService()
                .uploadDiabetesOfflineFlowUp(json)
                .map(new HttpResultFunc<String>()).compose(RxUtil.normalSchedulers())
                .subscribe(new Observer<String>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.error("成功：" + s);
                        handler.success(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("失败：" + e.getMessage());
                        handler.error(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 健康体检上传
    public static void uploadHealthCheckModel(HealthOfflineCheckEntity entity, OffLineHandler handler) {
        // Same sequence again, posting to the health-check endpoint, but the reply handling below
        // differs.
        entity.__setDaoSession(BaseApp.mApp.getDaoSession());
        String json = JSON.toJSONString(entity);
        LogUtil.error(json);
        ApiRetrofit.getInstance().getApiService()
                .uploadHealthCheck(json)
                .map(new HttpResultFunc<String>()).compose(RxUtil.normalSchedulers())
                .subscribe(new Observer<String>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Unlike the other two record uploads, an empty reply string triggers no
                        // callback, so the handler is left with neither success nor error.
                        if (!TextUtils.isEmpty(s)) {
                            handler.success(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error("失败：" + e.getMessage());
                        handler.error(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callback contract shared by all helpers here. Every helper declares it as a raw type, so
     * success receives a List<String> from the image uploads and a String from the record uploads.
     */
    public interface OffLineHandler<T> {
        void success(T result);

        void error(Throwable e);
    }
}
