/*
 * syncInvoke asks the request for its own parameters and adds the common ones. In one sorted pass
 * it builds both the sign's input text and the form body. It then posts the form with the sign,
 * blocks for the answer and parses it through JsonUtil. One OkHttpClient is kept per instance and
 * reused for every call.
 */
package com.dratalix.pop.sdk.http;

import com.dratalix.pop.sdk.common.util.JsonUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts each request to the open platform's gateway with the common parameters (type, version,
 * data_type, client_id, timestamp) and its sign: md5 over the secret, every name and value in name
 * order, and the secret again, in upper-case hex.
 */
public class PopHttpClient implements PopClient {

    private static final String GATEWAY = "https://gw-api.pinduoduo.com/api/router";

    private final String clientId;
    private final String clientSecret;
    private final OkHttpClient http = new OkHttpClient();

    public PopHttpClient(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    public <T extends PopBaseHttpResponse> T syncInvoke(PopBaseHttpRequest<T> request) throws Exception {
        Map<String, String> params = new TreeMap<>();
        request.setUserParams(params);
        // The common parameters go in after the request's own, so they replace any of its keys
        // that have the same name.
        params.put("type", request.getType());
        params.put("version", request.getVersion());
        params.put("data_type", request.getDataType());
        params.put("client_id", clientId);
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder(clientSecret);
        FormBody.Builder form = new FormBody.Builder();
        // The TreeMap yields keys in order; for example, secret S with client_id c and type t
        // gives the text Sclient_idctypetS.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            text.append(entry.getKey()).append(entry.getValue());
            form.add(entry.getKey(), entry.getValue());
        }
        text.append(clientSecret);
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        // %032X pads the result to 32 digits, keeping the leading zeros that BigInteger would
        // drop. The sign is added after the loop, so it is not part of its own input.
        form.add("sign", String.format("%032X", new BigInteger(1, digest)));
        try (Response response = http.newCall(new Request.Builder().url(GATEWAY).post(form.build()).build()).execute()) {
            // Failures from MessageDigest, the network or parsing all propagate to the caller.
            return JsonUtil.transferToObj(response.body().string(), request.getResponseClass());
        }
    }
}
