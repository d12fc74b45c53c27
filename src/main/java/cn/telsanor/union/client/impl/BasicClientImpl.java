/*
 * Turns a sorted parameter map into an OkHttp request: doGet adds the entries as query parameters
 * and doPost adds them as form fields. Both hand the request to execute, which runs it on the
 * calling thread and reads the whole body as a string.
 */
package cn.telsanor.union.client.impl;

import cn.telsanor.union.client.BasicClient;
import cn.telsanor.union.models.DunionClientConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the parameters as a query (GET) or a form (POST) and gives the answer's body; a failed
 * exchange throws UncheckedIOException.
 */
public class BasicClientImpl implements BasicClient {

    @Override
    public String doGet(DunionClientConfig config, String uri, int timeout, TreeMap<String, Object> param) {
        HttpUrl.Builder url = HttpUrl.get(uri).newBuilder();
        // TreeMap iteration gives the parameters in key order, and String.valueOf writes a null
        // value as the text "null".
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return execute(new Request.Builder().url(url.build()).build(), timeout);
    }

    @Override
    public String doPost(DunionClientConfig config, String uri, int timeout, TreeMap<String, Object> param) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return execute(new Request.Builder().url(uri).post(form.build()).build(), timeout);
    }

    private static String execute(Request request, int timeout) {
        // callTimeout bounds the whole exchange in milliseconds. A timeout of 0, which is the
        // config's value when it was never set, means no limit.
        OkHttpClient client = new OkHttpClient.Builder().callTimeout(timeout, TimeUnit.MILLISECONDS).build();
        try (Response response = client.newCall(request).execute()) {
            // An HTTP error status does not throw here; its body is returned like any other.
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
