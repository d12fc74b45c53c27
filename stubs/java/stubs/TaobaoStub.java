/*
 * Answers only taobao.tbk.dg.material.recommend, from stubs/data/taobao.json, rather than from the
 * remote gateway. Any other method gets an error_response, and a wrong path gets 404. An unknown
 * material_id gives an empty page with total_count 0.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for Taobao's open platform gateway (GET /router/rest), not the real service: it checks
 * the app key and the md5 sign made with that app's secret, and answers
 * taobao.tbk.dg.material.recommend from stubs/data/taobao.json by material_id, page_no and
 * page_size; anything else gets an error_response.
 */
public final class TaobaoStub implements HttpHandler {

    private final JsonObject data;

    TaobaoStub() {
        data = StubServer.load("taobao.json");
    }

    /**
     * Registers the secret an app key signs with.
     */
    public void setSecret(String appKey, String secret) {
        data.getAsJsonObject("apps").addProperty(appKey, secret);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StubServer.params(exchange);
        String secret = data.getAsJsonObject("apps").has(String.valueOf(params.get("app_key")))
                ? data.getAsJsonObject("apps").get(params.get("app_key")).getAsString() : null;
        String answer;
        if (!exchange.getRequestURI().getPath().equals("/router/rest")) {
            StubServer.send(exchange, 404, "{}");
            return;
        } else if (secret == null) {
            answer = error(29, "Invalid app Key", "isv.appkey-not-exists");
        } else if (!StubServer.sign(params, secret).equals(params.get("sign"))) {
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
}
