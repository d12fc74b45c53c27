/*
 * Builds signed JSON POST requests to two remote endpoints and sends them asynchronously with a
 * shared OkHttp client. Each request serializes its parameters to JSON, sends a Base64 MD5 digest
 * of that JSON as Content-MD5, stamps the current time, and signs the method, path and chosen
 * headers with the secret key. The coupon query first waits for a location result and only then
 * builds and sends its request. Responses reach the caller's Callback on an OkHttp worker thread,
 * not the main thread.
 */
package com.ixlalix.meituan;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.ixlalix.meituan.http.MessageDigestUtil;
import com.ixlalix.meituan.http.SignUtil;
import com.ixlalix.meituan.manager.YQZLocationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 接口请求
 */
public class ApiRequest {

    /**
     * Shared by both request methods; it is written just before each signature so that the signed
     * and the sent timestamps are the same value.
     */
    private static long sTimestamp;
    /**
     * Public, so a client assigned here before the first request is used instead of the default
     * one that getClient builds.
     */
    public static OkHttpClient sClient;

    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    /**
     * 请求获取推广链接的接口
     */
    public static void sendGetReferralLinkRequest(String skuViewId, Callback callback) {
        // 参数信息
        Map<String, Object> params = new HashMap<>();
        // The same map is serialized for both the digest and the body, so the two JSON strings
        // match.
        params.put("linkTypeList", List.of(2, 3, 4, 6));
        params.put("skuViewId", skuViewId);

        // 获取 MD5
        String md5 = "";
        try {
            md5 = MessageDigestUtil.base64AndMD5(new Gson().toJson(params));
        } catch (Exception exception) {
        }

        // 时间搓
        sTimestamp = System.currentTimeMillis();

        // 参与签名的头信息
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("S-Ca-App", APP_KEY);
        headers.put("S-Ca-Timestamp", String.valueOf(sTimestamp));
        headers.put("Content-MD5", md5);

        // Lists the headers covered by the signature; it must match the S-Ca-Signature-Headers
        // value sent below.
        List<String> headerKeys = new ArrayList<>();
        headerKeys.add("S-Ca-App");
        headerKeys.add("S-Ca-Timestamp");
        // Parsed only to take its path for signing, so it must point to the same path as the
        // request URL.
        Uri uri = Uri.parse("https://media.meituan.com/cps_open/common/api/v1/get_referral_link");

        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, new Gson().toJson(params));

        // The values sent must equal the signed ones, which is why the stored timestamp and the
        // md5 are reused here.
        Headers requestHeaders = new Headers.Builder()
                .add("S-Ca-App", APP_KEY)
                .add("S-Ca-Signature", SignUtil.sign(SECRET_KEY, "POST", uri.getPath(), headers, null, null, headerKeys))
                .add("S-Ca-Timestamp", String.valueOf(sTimestamp))
                .add("Content-MD5", md5)
                .add("S-Ca-Signature-Headers", "S-Ca-App,S-Ca-Timestamp")
                .build();

        // 进行请求
        Request request = new Request.Builder()
                .url("https://media.meituan.com/cps_open/common/api/v1/get_referral_link")
                .headers(requestHeaders)
                .post(body)
                .build();

        // enqueue returns at once; success or failure is reported through the given Callback.
        getClient().newCall(request).enqueue(callback);
    }

    /**
     * Sends nothing until the location manager calls back, so the request is built inside that
     * callback.
     */
    public static void queryCouponRequest(Context context, int pageNo, int pageSize, Callback callback) {
        YQZLocationManager.getInstance().getLocation(context, new YQZLocationManager.Callback() {
            @Override
            public void onResult(YQZLocationManager.YQZLocation location) {

                // One Gson instance serializes both the digest input and the body from the same
                // map.
                Gson gson = new Gson();

                Map<String, Object> params = new HashMap<>();
                params.put("pageNo", pageNo);
                params.put("pageSize", pageSize);
                params.put("listTopiId", 1);
                // Without a location the longitude and latitude keys are omitted rather than sent
                // as null.
                if (location != null) {
                    params.put("longitude", location.getLongitude());
                    params.put("latitude", location.getLatitude());
                }

                Log.e("xxx", "bodys : " + new Gson().toJson(params));

                // 获取 MD5
                String md5 = "";
                try {
                    md5 = MessageDigestUtil.base64AndMD5(gson.toJson(params));
                } catch (Exception exception) {
                }

                // 时间搓
                sTimestamp = System.currentTimeMillis();

                // 参与签名的头信息
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put("S-Ca-App", APP_KEY);
                headers.put("S-Ca-Timestamp", String.valueOf(sTimestamp));
                headers.put("Content-MD5", md5);

                List<String> headerKeys = new ArrayList<>();
                headerKeys.add("S-Ca-App");
                headerKeys.add("S-Ca-Timestamp");

                Uri uri = Uri.parse("https://media.meituan.com/cps_open/common/api/v1/query_coupon");

                MediaType mediaType = MediaType.get("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(mediaType, gson.toJson(params));

                Headers requestHeaders = new Headers.Builder()
                        .add("S-Ca-App", APP_KEY)
                        .add("S-Ca-Signature", SignUtil.sign(SECRET_KEY, "POST", uri.getPath(), headers, null, null, headerKeys))
                        .add("S-Ca-Timestamp", String.valueOf(sTimestamp))
                        .add("Content-MD5", md5)
                        .add("S-Ca-Signature-Headers", "S-Ca-App,S-Ca-Timestamp")
                        .build();

                // 进行请求
                Request request = new Request.Builder()
                        .url("https://media.meituan.com/cps_open/common/api/v1/query_coupon")
                        .headers(requestHeaders)
                        .post(body)
                        .build();

                // Sends on the shared client, the same way as the referral link request.
                getClient().newCall(request).enqueue(callback);
            }
        });
    }

    /**
     * Built lazily on first use with 10 s connect and write timeouts and a 30 s read timeout, then
     * reused for every request.
     */
    private static OkHttpClient getClient() {
        if (sClient == null) {
            // 构建 OkHttpClient
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

}
