/*
 * Static entry points that configure the shared HttpWrapper and create Retrofit service proxies
 * from interface classes. A proxy targets either the configured base URL or a separate one. init
 * must run before either create method.
 */
package com.ixlalix.library.http;

import com.ixlalix.library.http.config.IOkHttpConfig;

public class ApiCreator {
    /**
     * 使用提供的Retrofit配置项初始化网络框架
     *
     * @param config Retrofit配置
     */
    public static void init(final IOkHttpConfig config) {
        HttpWrapper.getInstance().init(config);
    }

    /**
     * 使用默认BaseUrl的Retrofit创建Api执行类
     */
    public static <T> T createApi(Class<T> api) {
        if (api == null) {
            return null;
        }
        // A null interface class yields null instead of reaching Retrofit.create.
        return HttpWrapper.getInstance().getRetrofit().create(api);
    }

    /**
     * 通过传入BaseUrl地址，创建独立Retrofit，之后可以用来独立生成Api对象
     *
     * @param baseUrl   BaseUrl
     * @param api       要创建的Api执行类
     * @param <T>       支持的类型
     * @return 创建对象
     */
    public static <T> T createApiWithBaseUrl(String baseUrl, Class<T> api) {
        if (api == null) {
            return null;
        }
        return HttpWrapper.getInstance().getRetrofit(baseUrl).create(api);
    }
}
