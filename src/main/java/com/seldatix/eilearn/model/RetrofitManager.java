/*
 * Builds the one Retrofit service the app uses, lazily on the first getSingleton; its OkHttp
 * client adds the token to every request, and the Gson and RxJava 2 adapters let service methods
 * return parsed answers as streams.
 */
package com.seldatix.eilearn.model;

import com.seldatix.common.uitls.SharedPreferencesHelper;
import com.seldatix.eilearn.config.ConstantValues;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The back end's API; each request carries the stored user_token in its token header.
 */
public class RetrofitManager {

    private static RetrofitManager sInstance;
    private final AppServiceApi api;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", SharedPreferencesHelper.getInstance().getString("user_token"))
                        .build()))
                .build();
        api = new Retrofit.Builder()
                .baseUrl(ConstantValues.BASE_URL + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AppServiceApi.class);
    }

    public static synchronized RetrofitManager getSingleton() {
        if (sInstance == null) {
            sInstance = new RetrofitManager();
        }
        return sInstance;
    }

    public AppServiceApi getApiService() {
        return api;
    }
}
