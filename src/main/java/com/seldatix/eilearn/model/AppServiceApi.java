/*
 * Declares the Retrofit endpoints the models call. Every method takes the full URL through @Url,
 * so no path is fixed here, and each returns a Flowable of a response bean. The variants differ in
 * how parameters travel: form fields, a query map, a converted body or a multipart file part.
 */
package com.seldatix.eilearn.model;

import com.seldatix.common.bean.ResponseBean;
import com.seldatix.common.bean.ResponseBeanState;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AppServiceApi {

    @FormUrlEncoded
    @POST
    Flowable<ResponseBean> generalPostReq(@Url String url, @FieldMap Map<String, String> parameters);

    @GET
    Flowable<ResponseBean> sendGet(@Url String url);

    @GET
    Flowable<ResponseBean> sendGet(@Url String url,@QueryMap Map<String, String> parameters);

    @POST
    Flowable<ResponseBean> sendObjectPost(@Url String url, @Body Map<String, Object> parameters);


    @POST
    Flowable<ResponseBean> sendPost(@Url String url);

    @POST
    Flowable<ResponseBean> sendPost(@Url String url, @Body Map<String, String> parameters);

    @POST
    Flowable<ResponseBean> sendPost(@Url String url, @Body RequestBody requestBody);

    @Multipart
    @POST
    Flowable<ResponseBean> uploadMultiImgs(@Url String url, @QueryMap Map<String, String> parameters, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST
    Flowable<ResponseBeanState> generalPostStateReq(@Url String url, @FieldMap Map<String, String> parameters);

}
