/*
 * Builds one settings object step by step. The builder writes timeouts straight into the config it
 * owns, and only defaultConfig sets the base url and decides whether to add the logging
 * interceptor. Everything else is fixed: no cache or cookie jar, no network interceptors, a zero
 * write timeout and a Gson converter.
 */
package com.ixlalix.library.http.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network settings built by {@link Builder}; answers are converted from JSON by Gson.
 */
public class OkHttpConfig implements IOkHttpConfig {

    /**
     * getInterceptors returns this live list, so whatever a caller adds to it becomes part of this
     * config.
     */
    private final List<Interceptor> interceptors = new ArrayList<>();
    /**
     * Both timeouts stay zero unless the builder sets them.
     */
    private long connectOutTime;
    private long readOutTime;
    private String baseUrl;

    @Override
    public Cache getCache() {
        return null;
    }

    @Override
    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    @Override
    public List<Interceptor> getNetworkInterceptors() {
        return Collections.emptyList();
    }

    @Override
    public CookieJar getCookieJar() {
        return null;
    }

    @Override
    public long getConnectOutTime() {
        return connectOutTime;
    }

    @Override
    public long getWriteOutTime() {
        return 0;
    }

    @Override
    public long getReadOutTime() {
        return readOutTime;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public List<Converter.Factory> getConverter() {
        // A new factory is made on each call rather than kept.
        return Collections.singletonList(GsonConverterFactory.create());
    }

    public static class Builder {
        /**
         * defaultConfig returns this same instance every time, and each call with logging on adds
         * the logger to the list again.
         */
        private final OkHttpConfig config = new OkHttpConfig();
        private boolean logEnable;
        private HttpLoggingInterceptor logger;

        public Builder connectOutTime(long seconds) {
            config.connectOutTime = seconds;
            return this;
        }

        public Builder readOutTime(long seconds) {
            config.readOutTime = seconds;
            return this;
        }

        /**
         * Without it the logger set by setHttpLogger is not installed.
         */
        public Builder logEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }

        public Builder setHttpLogger(HttpLoggingInterceptor.Logger httpLogger, HttpLoggingInterceptor.Level level) {
            logger = new HttpLoggingInterceptor(httpLogger);
            logger.setLevel(level);
            return this;
        }

        public OkHttpConfig defaultConfig(Context context, String baseUrl) {
            config.baseUrl = baseUrl;
            // The flag and a logger are both needed, so logEnable and setHttpLogger must come
            // before this call; either one alone leaves the list empty.
            if (logEnable && logger != null) {
                config.interceptors.add(logger);
            }
            return config;
        }
    }
}
