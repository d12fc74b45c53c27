/*
 * Exposes client settings through getters alone, so a builder reads one fixed set of values.
 * Implementations may return null for the cache and cookie jar, as OkHttpConfig does.
 */
package com.ixlalix.library.http.config;

import java.util.List;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;

import retrofit2.Converter;

/**
 * What HttpWrapper reads to build the shared OkHttpClient and Retrofit. Timeouts are in seconds.
 */
public interface IOkHttpConfig {

    Cache getCache();

    List<Interceptor> getInterceptors();

    List<Interceptor> getNetworkInterceptors();

    CookieJar getCookieJar();

    long getConnectOutTime();

    long getWriteOutTime();

    long getReadOutTime();

    String getBaseUrl();

    List<Converter.Factory> getConverter();
}
