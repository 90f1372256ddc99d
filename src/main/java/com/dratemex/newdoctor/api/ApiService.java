/*
 * Retrofit declarations for the app's remote calls, each returning an RxJava Observable that a
 * caller maps and subscribes to. The url_name header on each method is a routing tag rather than
 * data for the server: ParamInterceptor reads it, strips it, and swaps the shared base address for
 * the host that name selects, so the relative paths here resolve against different servers. Most
 * replies arrive wrapped in HttpResult and are unwrapped with HttpResultFunc. Methods typed
 * HttpResultWithoutResult go through HttpResultWithoutResultFunc instead, and the remaining ones
 * return raw bodies.
 */
package com.dratemex.newdoctor.api;

import com.dratemex.newdoctor.entity.AppConfigEntity;
import com.dratemex.newdoctor.entity.AreaProgramIpEntity;
import com.dratemex.newdoctor.entity.BaiduTokenEntity;
import com.dratemex.newdoctor.entity.ChangyongyuEntity;
import com.dratemex.newdoctor.entity.DoctorDataEntity;
import com.dratemex.newdoctor.entity.DoctorInfoEntity;
import com.dratemex.newdoctor.entity.DoctorLoginEntity;
import com.dratemex.newdoctor.entity.FacePlusIdCardEntity;
import com.dratemex.newdoctor.entity.JiayiNumEntity;
import com.dratemex.newdoctor.entity.JuminNumEntity;
import com.dratemex.newdoctor.entity.OrganEntity;
import com.dratemex.newdoctor.entity.PatientUserEntity;
import com.dratemex.newdoctor.entity.UserInformation;
import com.dratemex.newdoctor.entity.UserZipEntity;
import com.dratemex.newdoctor.entity.VersionEntity;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.entity.db.KsPersonListEntity;
import com.dratemex.newdoctor.preferences.ExerciseTest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * get 请求中 应该用@Query
 * post 应该用@Field
 * post 使用 multipart/form-data  用@Multipart  @Part  @PartMap
 */
public interface ApiService {

    //登录 doctorId为医生id
    @GET("authorized/loginByDoctorId")
    @Headers("url_name:api")
    Observable<HttpResult<DoctorLoginEntity>> loginByDoctorId(@Query("doctorId") String doctorId);

    //医生信息及配置 doctorId为医生id
    @GET("authorized/getDoctorInfoWithConfig")
    @Headers("url_name:api")
    Observable<HttpResult<DoctorLoginEntity>> getDoctorInfoWithConfig(@Query("doctorId") String doctorId);

    //  登录 用户名和密码
    @POST("authorized/loginByPhoneNo")
    @FormUrlEncoded
    @Headers("url_name:api")
    Observable<HttpResult<DoctorLoginEntity>> loginByPhoneNo(
            @Field("phoneNo") String phoneNo,
            @Field("password") String password);

    //配置地址请求
    @GET("appConfig/selectPath")
    @Headers("url_name:api")
    Observable<HttpResult<AppConfigEntity>> getAppConfig(@Query("param") String param);

    /**
     * Returns the entity directly, without the HttpResult wrapper, so HttpResultFunc cannot be
     * applied to it, and the caller must judge success from the entity itself. The databus name
     * makes ParamInterceptor send it to the DataBusUrl host instead of the shared base.
     * getMessagesByDoctorId below likewise returns its list unwrapped.
     */
    @GET("adapter/getAreaProgramIp.action")
    @Headers("url_name:databus")
    Observable<AreaProgramIpEntity> getAreaProgramIp(@Query("areaCode") String areaCode);

    // 上传错误日志  请求
    @GET("logger/saveLog")
    @Headers("url_name:api")
    Observable<HttpResult<String>> uploadErrorLog(@Query("doctorId") String doctorId, @Query("problem") String problem);

    //提交体质测试分数  请求
    @FormUrlEncoded
    @POST("exercise/saveExerciseTest")
    @Headers("url_name:api")
    Observable<HttpResult<String>> saveExercise(
            @Field("userId") String userId,
            @Field("weight") String weight,
            @Field("exerciseTime") String exerciseTime,
            @Field("exerciseSteps") String exerciseSteps,
            @Field("exerciseDistance") String exerciseDistance,
            @Field("calorieConsumption") String calorieConsumption,
            @Field("createTime") String createTime
    );

    // 获取百度授权token
    @GET("oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET")
    @Headers("url_name:baidu")
    Observable<BaiduTokenEntity> getBaiduToken();

    // 百度鉴权
    @POST("rest/2.0/face/v2/match")
    @FormUrlEncoded
    @Headers("url_name:baidu")
    Observable<String> baiduFaceReg(@Query("access_token") String token,
                                    @Field("images") String images,
                                    @Field("ext_fields") String ext_fields,
                                    @Field("image_liveness") String image_liveness
    );

    /**
     * Unlike the form-encoded match call above, this sends a prebuilt RequestBody as the whole
     * body, so the caller decides its content type and layout. The token travels as a query
     * parameter, and the reply is kept as a raw String. The face, write and archives uploads below
     * post to the relative path "&". Retrofit appends that path to the base, and ParamInterceptor
     * then replaces the base with the substituted address, so the final address is that address
     * followed by "&".
     */
    @POST("rest/2.0/face/v3/faceverify")
    @Headers("url_name:baidu")
    Observable<String> baiduBioAssay(@Query("access_token") String token, @Body RequestBody params);

    //  人脸识别
    @POST("&")
    @Multipart
    @Headers("url_name:face")
    Observable<HttpResult<String>> uploadFaceImage(@PartMap Map<String, RequestBody> params);

    // 上传书写图片
    @POST("&")
    @Multipart
    @Headers("url_name:write")
    Observable<HttpResult<String>> uploadWriteImage(@PartMap Map<String, RequestBody> params);

    //   上传健康档案照片
    @POST("&")
    @Multipart
    @Headers("url_name:archives")
    Observable<HttpResult<String>> uploadFilePhoto(@PartMap Map<String, RequestBody> params);

    // 获取患者融云token  请求
    @GET("rongyun/getToken")
    @Headers("url_name:api")
    Observable<HttpResult<String>> getToken(@Query("userId") String userId);

    //根据userId返回用户信息
    @GET("rongyun/getUserInfo.html")
    @Headers("url_name:api")
    Observable<HttpResult<UserInformation>> getUserInfoByuserId(@Query("userId") String userId);

    // 利用userId查询患者信息
    @GET("users/getUsersInfoById")
    @Headers("url_name:api")
    Observable<HttpResult<PatientUserEntity>> getUsersInfoById(@Query("userId") String userId);

    // 获取常用语  请求
    @GET("blShortcutMessageController/getMessagesByDoctorId.action")
    @Headers("url_name:api")
    Observable<List<ChangyongyuEntity>> getMessagesByDoctorId(@Query("doctorid") String doctorid);

    //扫描二维码 根据就诊卡号查询患者
    @GET("UserInfoController/queryPatientByHisCardCode.html")
    @Headers("url_name:scan")
    Observable<HttpResult<String>> getSacnCode(@Query("hisCardCode") String hisCardCode);

    //扫描二维码 获取医生和患者的咨询关系
    @GET("consult/getConsultRelation.action")
    @Headers("url_name:imessage")
    Observable<HttpResult<String>> getConsultRelation(@Query("doctorId") String doctorId, @Query("userId") String userId);

    //扫描二维码 获取咨询对应的医院编码
    @GET("consult/getConsultHospitalCode.action")
    @Headers("url_name:imessage")
    Observable<HttpResult<String>> getAreaHospitalCode(@Query("zxId") String zxId);

    //扫描家医二维码 获取信息
    @GET("business/getUrlByQRcode")
    @Headers("url_name:api")
    Observable<HttpResult<String>> getHomeSacnCode(@Query("doctorId") String doctorId, @Query("healthCardCode") String healthCardCode);

    //根据apk类型和医院的code获取最新的版本信息
    @GET("version/getApkVersionInfo")
    @Headers("url_name:api")
    Observable<HttpResult<VersionEntity>> getVersionInfo(@Query("apkType") String apkType, @Query("hospitalCode") String hospitalCode);

    //校验id
    @GET("users/judgeId.html")
    @Headers({"url_name:api"})
    Observable<HttpResult<String>> judgeId(@Query("id") String id);

    // 根据doctorId获取医生个人信息
    @GET("personCenter/getDoctorInfo")
    @Headers("url_name:api")
    Observable<HttpResult<DoctorInfoEntity>> getPersonalInfo(@Query("doctorId") String doctorId);

    //根据医生id和服务类型名称获取地址
    @GET("business/getUrlByServtype")
    @Headers("url_name:api")
    Observable<HttpResult<String>> getFlag(@Query("doctorId") String doctorId, @Query("servTypeName") String servTypeName);

    // 返回获取经验证的身份证信息  请求
    @POST("nbphs-mb/baseApp/personalEdit/getOcrIdcards.action")
    @Multipart
    @Headers("url_name:offline_phs")
    Observable<HttpResult<FacePlusIdCardEntity>> getOcrIdcards(@PartMap Map<String, RequestBody> params);

    //  根据doctorId获取医生数据  请求
    @GET("personCenter/getDoctorData")
    @Headers("url_name:api")
    Observable<HttpResult<DoctorDataEntity>> getDoctorData(@Query("doctorId") String doctorId);

    //  根据o2oDoctorId获取居民数量  请求
    @GET("nbphs-mb/baseApp/zy/selectZy.action")
    @Headers("url_name:offline_phs")
    Observable<HttpResult<JuminNumEntity>> getJuminNum(@Query("o2oDoctorId") String o2oDoctorId);

    // 家医签约  获取客户端上传的签名图片  请求
    @FormUrlEncoded
    @POST("nbphs-mb/baseApp/signUpload/getPersonalSignImage.action")
    @Headers("url_name:offline_phs")
    Observable<HttpResult<String>> getPersonalSignImage(@Field("o2oDoctorId") String o2oDoctorId);

    //  根据o2oDoctorId获取家医签约数量  请求
    @GET("dsign/NewDsign/remote/getBaoSum.html")
    @Headers("url_name:offline_phs")
    Observable<HttpResult<JiayiNumEntity>> getJiayiNum(@Query("o2oDoctorId") String o2oDoctorId);

    //按姓名分页获取人员列表  请求
    @FormUrlEncoded
    @POST("nbphs-mb/baseApp/kongsung/getPersonList.action")
    @Headers("url_name:offline_phs")
    Observable<HttpResult<KsPersonListEntity>> getKsOfflinePerson(@Field("o2oDoctorId") String o2oDoctorId,
                                                                  @Field("name") String name,
                                                                  @Field("page") int page,
                                                                  @Field("limit") int limit);

    //上传检查报告
    @Headers("url_name:offline_phs")
    @POST("nbphs-mb/baseApp/kongsung/uploadCheckReport.action")
    Observable<HttpResultWithoutResult> uploadKsCheckReport(@Query("o2oDoctorId") String o2oDoctorId, @Body HealthMeasureEntity entity);

    // 上传图片
    @POST("nbphs-mb/baseApp/OfflinePicUpload/uploadTmpPic.action")
    @Multipart
    @Headers("url_name:offline_phs")
    Observable<HttpResult<List<String>>> updateImage(@PartMap Map<String, RequestBody> params);

    // 获取今日的运动记录列表
    @GET("exercise/getTopListOnToday")
    @Headers("url_name:api")
    Observable<HttpResult<ArrayList<ExerciseTest>>> getListOnToday();

    //家医签约签名上传
    @Multipart
    @POST("nbphs-mb/baseApp/signUpload/uploadSignImage.action")
    @Headers("url_name:offline_phs")
    Observable<HttpResultWithoutResult> uploadSignImage(@PartMap Map<String, RequestBody> map);

    //家医将签名置为无效  请求
    @FormUrlEncoded
    @POST("nbphs-mb/baseApp/signUpload/invalidSignImg.action")
    @Headers("url_name:offline_phs")
    Observable<HttpResultWithoutResult> invalidSignImg(@Field("o2oDoctorId") String o2oDoctorId);

    /**
     *  离线app
     */
    //获取机构信息 请求
    @GET("nbphs-mb/app/offline/download/organInfo.action")
    @Headers("url_name:offline_phs")
    Observable<HttpResult<OrganEntity>> getOrganInfo(@Query("o2oDoctorId") String o2oDoctorId);

    //离线 查询此医生的人员信息压缩包
    @GET("nbphs-mb/app/offline/download/personalInfo.action")
    @Headers("url_name:offline_phs")
    Observable<HttpResult<UserZipEntity>> getOfflineUserIsZip(@Query("o2oDoctorId") String o2oDoctorId, @Query("kangShang") String kangShang);

    //  高血压随访上传  请求
    @FormUrlEncoded
    @POST("nbphs-mb/baseApp/gxyOffLineData/getGXYOffLineData.action")
    @Headers("url_name:offline_phs")
    Observable<HttpResult<String>> uploadHdDiseaseManageHypertension(@Field("entity") String entity);

    //  糖尿病随访上传  请求
    @FormUrlEncoded
    @POST("nbphs-mb/baseApp/glycuresisOffLineData/getGlycuresisOffLineData.action")
    @Headers("url_name:offline_phs")
    Observable<HttpResult<String>> uploadDiabetesOfflineFlowUp(@Field("entity") String entity);

    //  健康体检上传   请求
    @FormUrlEncoded
    @POST("nbphs-mb/baseApp/personalHealthOffLineData/getOffLinePersonalHealthData.action")
    @Headers("url_name:offline_phs")
    Observable<HttpResult<String>> uploadHealthCheck(@Field("entity") String entity);

}
