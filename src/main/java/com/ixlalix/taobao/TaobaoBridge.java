/*
 * Lets page script reach the open platform. jsRequest merges default, page and time parameters,
 * signs them, sends them, and hands the answer text or an error object to a named page function.
 * deeplink opens a url in another app.
 */
package com.ixlalix.taobao;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.ixlalix.library.utils.Utils;
import com.ixlalix.taobao.http.ApiRequests;
import com.ixlalix.taobao.model.param.BaseParam;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The page's way to the Taobao module: a signed call of the open platform whose answer goes to
 * the page's function, and deep links.
 */
public class TaobaoBridge {

    private final WebView webView;

    public TaobaoBridge(WebView webView) {
        this.webView = webView;
    }

    /**
     * param is a JSON object of the call's own parameters (method among them); the common ones and
     * the sign are added, and the answer, or an error object, is passed to fnName.
     */
    public void jsRequest(String param, String fnName) {
        // Defaults go in first, so the page's own values replace them on a name clash.
        Map<String, Object> params = Utils.objectToMap(new BaseParam());
        // LONG_OR_DOUBLE keeps whole numbers as Long, so a page value of 5 signs as 5 rather than
        // 5.0.
        params.putAll(new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .<Map<String, Object>>fromJson(param, new TypeToken<Map<String, Object>>() { }.getType()));
        // The timestamp and then the sign are put last, so page values for either are replaced and
        // the sign covers every other value.
        params.put("timestamp", Utils.getCurrDateTimeStr());
        try {
            params.put("sign", SignUtil.signTopRequest(params, "YOUR_APP_SECRET", "md5"));
        } catch (IOException e) {
            answer(fnName, error(e.getMessage()));
            return;
        }
        ApiRequests.getInstance(webView.getContext()).getApi().jsRequest(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for an unsuccessful status, and that case becomes
                    // an error object naming the code.
                    answer(fnName, response.body() != null ? response.body().string() : error("HTTP " + response.code()));
                } catch (IOException e) {
                    answer(fnName, error(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                answer(fnName, error(t.getMessage()));
            }
        });
    }

    /**
     * Opens the link in the app that handles it.
     */
    public void deeplink(String link) {
        // The new-task flag lets this start from whatever context the WebView has.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            webView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(webView.getContext(), "没有找到可以处理此请求的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private static String error(String message) {
        // Gson quotes and escapes the message so the error stays valid JSON; a null message
        // becomes the text null.
        return "{\"error_response\":{\"msg\":" + new Gson().toJson(String.valueOf(message)) + "}}";
    }

    private void answer(String fnName, String json) {
        // post moves the script call onto the view's thread, as evaluateJavascript needs, and the
        // json text is pasted in as the function's argument.
        webView.post(() -> webView.evaluateJavascript("javascript:" + fnName + "(" + json + ")", null));
    }
}
