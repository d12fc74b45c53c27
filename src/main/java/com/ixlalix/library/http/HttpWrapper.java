/*
 * Lazily created singleton that builds one OkHttpClient and a default Retrofit from an
 * IOkHttpConfig when init is called. It also serves Retrofit instances for other base URLs on
 * demand. Those extra instances reuse the same client and converter factories, and are cached per
 * URL behind weak references, so they may be collected and rebuilt later. Every getter relies on
 * init having run first, since mConfig and the client are only set there.
 */
package com.ixlalix.library.http;

import android.text.TextUtils;

import com.ixlalix.library.http.config.IOkHttpConfig;
import com.ixlalix.library.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * OkHttp＋Retrofit　Provider
 */
public class HttpWrapper {
    private IOkHttpConfig mConfig;
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;

    /**
     * Created on first use; holds only Retrofits for URLs other than the configured base URL.
     */
    private HashMap<String, WeakReference<Retrofit>> mRetrofitMap;

    /**
     * 构造方法
     */
    private HttpWrapper() {
    }

    /**
     * 初始化
     *
     * @param config 参数配置
     */
    public void init(final IOkHttpConfig config) {
        mConfig = config;
        // The client must exist before initRetrofit, which attaches it to the builder.
        initOkHttpClient();
        initRetrofit();
    }

    /**
     * 初始化OKHttp
     */
    private void initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (mConfig.getCache() != null) {
            builder.cache(mConfig.getCache());
        }

        if (!Utils.isEmpty(mConfig.getInterceptors())) {
            for (Interceptor interceptor : mConfig.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
        }

        if (!Utils.isEmpty(mConfig.getNetworkInterceptors())) {
            for (Interceptor interceptor : mConfig.getNetworkInterceptors()) {
                builder.addNetworkInterceptor(interceptor);
            }
        }

        if (mConfig.getCookieJar() != null) {
            builder.cookieJar(mConfig.getCookieJar());
        }

        // Timeouts are in seconds and are applied only when positive; zero or negative leaves
        // OkHttp's own default for that timeout.
        if (mConfig.getConnectOutTime() > 0) {
            builder.connectTimeout(mConfig.getConnectOutTime(), TimeUnit.SECONDS);
        }

        if (mConfig.getWriteOutTime() > 0) {
            builder.writeTimeout(mConfig.getWriteOutTime(), TimeUnit.SECONDS);
        }

        if (mConfig.getReadOutTime() > 0) {
            builder.readTimeout(mConfig.getReadOutTime(), TimeUnit.SECONDS);
        }

        mOkHttpClient = builder.build();
    }

    /**
     * 初始化 Retrofit
     */
    private void initRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(mOkHttpClient);
        builder.baseUrl(mConfig.getBaseUrl());
        // Converter factories are tried in the order added, so the config's list order decides
        // which converter handles a type first.
        if (!Utils.isEmpty(mConfig.getConverter())) {
            for (Converter.Factory factory : mConfig.getConverter()) {
                builder.addConverterFactory(factory);
            }
        }
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        mRetrofit = builder.build();
    }

    private static final class HttpWrapperHolder {
        /**
         * The holder class is loaded, and the instance created, only on the first getInstance
         * call, which the JVM makes thread-safe without locking.
         */
        static final HttpWrapper sInstance = new HttpWrapper();
    }

    /**
     * 获取单例对象
     *
     * @return HttpWrapper
     */
    public static HttpWrapper getInstance() {
        return HttpWrapperHolder.sInstance;
    }

    /**
     * 获取 Retrofit实例
     */
    public Retrofit getRetrofit() {
        return mRetrofit;
    }


    /**
     * 获取 Retrofit实例
     */
    public Retrofit getRetrofit(final String baseUrl) {
        // TextUtils.equals treats two nulls as equal, so the configured base URL goes straight to
        // the default instance without touching the cache.
        if (TextUtils.equals(baseUrl, mConfig.getBaseUrl())) {
            return mRetrofit;
        }

        if (mRetrofitMap == null) {
            mRetrofitMap = new HashMap<>();
        }

        Retrofit retrofit = null;
        if (mRetrofitMap.get(baseUrl) != null) {
            // The WeakReference entry can outlive its Retrofit; a cleared reference returns null
            // here, and the code falls through to a rebuild.
            retrofit = mRetrofitMap.get(baseUrl).get();
        }

        if (retrofit == null) {
            retrofit = generateRetrofitWithBaseUrl(baseUrl);
            // An empty URL yields a null Retrofit, stored as a reference to null, so the next call
            // for that URL retries and returns null again.
            mRetrofitMap.put(baseUrl, new WeakReference<>(retrofit));
        }

        return retrofit;
    }

    private Retrofit generateRetrofitWithBaseUrl(final String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(mOkHttpClient);
        builder.baseUrl(baseUrl);
        if (!Utils.isEmpty(mConfig.getConverter())) {
            for (Converter.Factory factory : mConfig.getConverter()) {
                builder.addConverterFactory(factory);
            }
        }
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }
}
