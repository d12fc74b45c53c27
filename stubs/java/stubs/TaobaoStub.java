package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Taobao's open platform gateway (GET /router/rest), not the real service: it checks
 * the app key and the md5 sign made with that app's secret, and answers
 * taobao.tbk.dg.material.recommend from stubs/data/taobao.json by material_id, page_no and
 * page_size; anything else gets an error_response.
 */
public final class TaobaoStub implements HttpHandler {

    private final JsonObject data;

    TaobaoStub() {
        try (Reader in = new FileReader("stubs/data/taobao.json", StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Registers the secret an app key signs with.
     */
    public void setSecret(String appKey, String secret) {
        data.getAsJsonObject("apps").addProperty(appKey, secret);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StubServer.query(exchange);
        String secret = data.getAsJsonObject("apps").has(String.valueOf(params.get("app_key")))
                ? data.getAsJsonObject("apps").get(params.get("app_key")).getAsString() : null;
        String answer;
        if (!exchange.getRequestURI().getPath().equals("/router/rest")) {
            StubServer.send(exchange, 404, "{}");
            return;
        } else if (secret == null) {
            answer = error(29, "Invalid app Key", "isv.appkey-not-exists");
        } else if (!sign(params, secret).equals(params.get("sign"))) {
            answer = error(25, "Invalid signature", "isv.invalid-signature");
        } else if (!"taobao.tbk.dg.material.recommend".equals(params.get("method"))) {
            answer = error(22, "Invalid method", "isv.invalid-method");
        } else {
            answer = recommend(params);
        }
        StubServer.send(exchange, 200, answer);
    }

    private String recommend(Map<String, String> params) {
        JsonArray all = data.getAsJsonObject("materials").has(params.get("material_id"))
                ? data.getAsJsonObject("materials").getAsJsonArray(params.get("material_id")) : new JsonArray();
        int pageNo = Integer.parseInt(params.getOrDefault("page_no", "1"));
        int pageSize = Integer.parseInt(params.getOrDefault("page_size", "20"));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < all.size() && i < pageNo * pageSize; i++) {
            page.add(all.get(i));
        }
        JsonObject resultList = new JsonObject();
        resultList.add("map_data", page);
        JsonObject result = new JsonObject();
        result.addProperty("is_default", "false");
        result.add("result_list", resultList);
        result.addProperty("total_count", all.size());
        JsonObject body = new JsonObject();
        body.add("tbk_dg_material_recommend_response", result);
        return body.toString();
    }

    private static String error(int code, String msg, String subCode) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("msg", msg);
        error.addProperty("sub_code", subCode);
        JsonObject body = new JsonObject();
        body.add("error_response", error);
        return body.toString();
    }

    /**
     * md5 over secret, the sorted name/value pairs but sign, and secret again; upper-case hex.
     */
    private static String sign(Map<String, String> params, String secret) {
        StringBuilder text = new StringBuilder(secret);
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("sign") && !entry.getValue().isEmpty()) {
                text.append(entry.getKey()).append(entry.getValue());
            }
        }
        text.append(secret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
