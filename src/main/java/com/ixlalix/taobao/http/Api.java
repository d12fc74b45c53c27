/*
 * Retrofit endpoints that send caller-built query maps to the same router/rest path: one parses
 * the reply as SkuListResponse, the other returns the raw body.
 */
package com.ixlalix.taobao.http;

import com.ixlalix.taobao.model.SkuListResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface Api {
    @GET("router/rest")
    Call<SkuListResponse> getSkuList(@QueryMap Map<String ,Object> map);

    @GET("router/rest")
    Call<ResponseBody> jsRequest(@QueryMap Map<String ,Object> map);
}
