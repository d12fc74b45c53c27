package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the DiDi union open API (https://union.didi.cn/openapi/v1.0/...), not the real
 * service: it checks App-Key and the Sign made with that app's access key, answers the promotion
 * query from stubs/data/didi.json, makes an H5 link (dsi and link) per activity and promotion id
 * and a poster link per dsi, and answers errors with ErrorCodeEnum's codes (10000s for a bad
 * parameter or sign, 20000s for what the data refuses).
 */
public final class DidiStub implements HttpHandler {

    private final JsonObject data;

    DidiStub() {
        data = StubServer.load("didi.json");
    }

    /**
     * Registers the access key an app key signs with.
     */
    public void setAccessKey(String appKey, String accessKey) {
        data.getAsJsonObject("apps").addProperty(appKey, accessKey);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StubServer.params(exchange);
        String path = exchange.getRequestURI().getPath().replaceFirst("^/openapi/v1\\.0", "");
        JsonElement accessKey = data.getAsJsonObject("apps").get(String.valueOf(params.get("App-Key")));
        JsonObject answer;
        if (accessKey == null) {
            answer = answer(10004, "unknown App-Key", null);
        } else if (!sign(params, accessKey.getAsString()).equals(params.get("Sign"))) {
            answer = answer(10003, "invalid Sign", null);
        } else if (path.equals("/promotion/history/query")) {
            JsonArray list = new JsonArray();
            for (JsonElement promotion : data.getAsJsonArray("promotions")) {
                JsonObject item = promotion.getAsJsonObject().deepCopy();
                item.remove("poster");
                list.add(item);
            }
            JsonObject query = new JsonObject();
            query.add("list", list);
            answer = answer(0, "ok", query);
        } else if (path.equals("/link/generate")) {
            answer = link(params);
        } else if (path.equals("/poster/generate")) {
            answer = poster(params);
        } else {
            answer = answer(10005, "unknown api " + path, null);
        }
        StubServer.send(exchange, 200, answer.toString());
    }

    private JsonObject link(Map<String, String> params) {
        for (String name : new String[]{"activity_id", "promotion_id", "source_id"}) {
            if (params.getOrDefault(name, "").isEmpty() || params.get(name).equals("null")) {
                return answer(10001, "missing parameter " + name, null);
            }
        }
        if (promotion(params.get("activity_id")) == null) {
            return answer(20001, "no such activity " + params.get("activity_id"), null);
        }
        String dsi = "dsi_" + params.get("activity_id") + "_" + params.get("promotion_id");
        JsonObject link = new JsonObject();
        link.addProperty("dsi", dsi);
        link.addProperty("link", "https://v.didi.cn/p/" + dsi + "?source_id=" + params.get("source_id"));
        return answer(0, "ok", link);
    }

    private JsonObject poster(Map<String, String> params) {
        String dsi = params.getOrDefault("dsi", "");
        if (dsi.isEmpty() || params.getOrDefault("source_id", "").isEmpty()) {
            return answer(10001, "missing parameter dsi or source_id", null);
        }
        JsonObject promotion = promotion(dsi.split("_")[1]);
        if (promotion == null || (promotion.has("poster") && !promotion.get("poster").getAsBoolean())) {
            return answer(20002, "no poster for " + dsi, null);
        }
        JsonObject poster = new JsonObject();
        poster.addProperty("poster_link", "https://union.didi.cn/poster/" + dsi + ".png");
        return answer(0, "ok", poster);
    }

    private JsonObject promotion(String activityId) {
        for (JsonElement promotion : data.getAsJsonArray("promotions")) {
            if (promotion.getAsJsonObject().get("activity_id").getAsString().equals(activityId)) {
                return promotion.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject answer(int code, String message, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.addProperty("request_id", Long.toHexString(System.nanoTime()));
        body.add("data", data);
        return body;
    }

    /**
     * Every parameter but Sign as name=value joined by & in name order, URL-encoded, the access
     * key appended; sha1 in lower-case hex, then Base64, then URL-encoded.
     */
    private static String sign(Map<String, String> params, String accessKey) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("Sign")) {
                joined.append(joined.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(
                    (URLEncoder.encode(joined.toString(), StandardCharsets.UTF_8) + accessKey).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return URLEncoder.encode(Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
