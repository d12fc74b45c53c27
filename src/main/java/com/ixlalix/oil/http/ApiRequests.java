/*
 * Keeps one Retrofit Api instance and sends the auth-code request through it. getInstance creates
 * the single ApiRequests with double-checked locking; its constructor configures OkHttp through
 * OkHttpConfig, starts ApiCreator and creates the Api proxy. getAuthCodeUrl builds fresh signed
 * headers for each call and enqueues the request, and DataCallBack receives the result.
 */
package com.ixlalix.oil.http;

import android.content.Context;

import com.ixlalix.library.http.ApiCreator;
import com.ixlalix.library.http.config.OkHttpConfig;
import com.ixlalix.library.utils.LogUtils;
import com.ixlalix.library.utils.Utils;
import com.ixlalix.oil.EncryptionUtils;
import com.ixlalix.oil.model.AuthCode;
import com.ixlalix.oil.model.param.AuthCodeParam;
import com.ixlalix.oil.model.param.HeaderParam;

import java.util.Map;

import okhttp3.logging.HttpLoggingInterceptor;

public class ApiRequests {

    public static final String HOST = "https://open-e.newlink.com/";

    /**
     * volatile so a thread that sees a non-null reference also sees the fully constructed object
     * in the double-checked lock of getInstance.
     */
    private static volatile ApiRequests requests;

    public ApiRequests(Context context) {
        // Runs the setup only while api is unset for this instance.
        if (api == null) {
            OkHttpConfig okHttpConfig = new OkHttpConfig.Builder()
                    .connectOutTime(20)
                    .readOutTime(20)
                    .logEnable(false)
                    .setHttpLogger(new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String message) {
                            LogUtils.d(message);
                        }
                    }, HttpLoggingInterceptor.Level.BODY)
                    .defaultConfig(context.getApplicationContext(), HOST);
            ApiCreator.init(okHttpConfig);

            // Api must be created after ApiCreator.init, since createApi relies on the
            // configuration set there.
            api = ApiCreator.createApi(Api.class);

            LogUtils.setGlobalTag("yqz")
                    .setLogSwitch(false)
                    .setLevel(LogUtils.LEVEL_ALL);
        }
    }

    /**
     * context is used only when the first instance is created; later calls return the same
     * instance and ignore their argument.
     */
    public static ApiRequests getInstance(Context context) {
        if (requests == null) {
            synchronized (ApiRequests.class) {
                if (requests == null) {
                    requests = new ApiRequests(context);
                }
            }
        }
        return requests;
    }

    /**
     * Set once in the constructor; getAuthCodeUrl depends on it being non-null.
     */
    private Api api;

    public void getAuthCodeUrl(AuthCodeParam authCodeRequest, DataCallBack<AuthCode> dataCallBack) {
        HeaderParam headerParam = new HeaderParam();
        // The current time in milliseconds, so each call has its own bizCode, and pencil below is
        // computed again from it.
        headerParam.bizCode = String.valueOf(System.currentTimeMillis());
        headerParam.pencil =
                EncryptionUtils.toMd5(headerParam.bizCode, "YOUR_APP_ID", "YOUR_APP_SECRET");

        // Utils.objectToMap turns the header object into the map that the HeaderMap parameter
        // sends.
        Map<String, Object> headerMap = Utils.objectToMap(headerParam);

        // enqueue runs the call asynchronously; dataCallBack posts the outcome to the main thread.
        api.getAuthCodeUrl(headerMap, authCodeRequest)
                .enqueue(dataCallBack);
    }

}
