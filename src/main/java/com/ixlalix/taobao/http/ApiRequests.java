/*
 * Builds the Retrofit Api once per process and sends signed material-recommendation requests.
 * Construction configures ApiCreator with timeouts, a logger and the host, and creates the Api.
 * getSkuList fills the method, timestamp and sign fields on the parameter object, turns it into a
 * query map and enqueues the call with the caller's callback.
 */
package com.ixlalix.taobao.http;

import android.content.Context;

import com.ixlalix.library.http.ApiCreator;
import com.ixlalix.library.http.config.OkHttpConfig;
import com.ixlalix.library.utils.LogUtils;
import com.ixlalix.library.utils.Utils;
import com.ixlalix.taobao.SignUtil;
import com.ixlalix.taobao.model.SkuListResponse;
import com.ixlalix.taobao.model.param.SkuListParam;

import java.io.IOException;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;

/**
 * 网络请求服务类
 * Api服务类
 */
public class ApiRequests {
    /**
     * Volatile so the double-checked read in getInstance sees a fully built instance.
     */
    private static volatile ApiRequests requests;
    private Api api;
    /**
     * 淘宝服务器Host
     */
    public static final String HOST = "https://eco.taobao.com/";

    public ApiRequests(Context context) {
        // api is always null in a new instance, so this block runs on every construction.
        if (api == null) {
            /*初始化网络请求配置*/
            ApiCreator.init(new OkHttpConfig.Builder()
                    .connectOutTime(20)
                    .readOutTime(20)
                    .logEnable(false)
                    //设置日志拦截器
                    .setHttpLogger(new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String message) {
                            LogUtils.d(message);
                        }
                    }, HttpLoggingInterceptor.Level.BODY)
                    .defaultConfig(context.getApplicationContext(), HOST));
            api = ApiCreator.createApi(Api.class);
            // debug 日志设置
            LogUtils.setGlobalTag("yqz").setLogSwitch(false).setLevel(LogUtils.LEVEL_ALL);
        }
    }

    public static ApiRequests getInstance(Context context) {
        // Checked once without the lock and once inside it, so concurrent first calls still create
        // a single instance.
        if (requests == null)
            synchronized (ApiRequests.class) {
                if (requests == null)
                    requests = new ApiRequests(context);
            }
        return requests;
    }

    /**
     * 获取物料推荐
     */
    public void getSkuList(SkuListParam param, Callback<SkuListResponse> callback) {
        // method and timestamp must be set before signing, because the signature is computed over
        // the map of every field.
        param.method = "taobao.tbk.dg.material.recommend";
        param.timestamp = Utils.getCurrDateTimeStr();
        try {
            param.sign = SignUtil.signTopRequest(Utils.objectToMap(param),
                    "YOUR_APP_SECRET", "md5");
        } catch (IOException e) {
            // On failure the sign field keeps its previous value and the request is still sent.
            LogUtils.e(e.getMessage());
        }
        // The map is rebuilt so that it now includes the sign field that was just set.
        api.getSkuList(Utils.objectToMap(param)).enqueue(callback);
    }

    public Api getApi() {
        return api;
    }
}
