/*
 * Answers the gateway's calls from stubs/data/pdd.json rather than from the remote platform. It
 * covers only the types handled here and the types listed under records; any other type gets error
 * 10017. setSecret and setBind write into the loaded JSON, so their changes last for the rest of
 * the run, and lastOffset shows which offset the last recommend request asked for.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the PDD open platform gateway (POST /api/router), not the real service: it checks
 * client_id and the sign made with that client's secret, and answers from stubs/data/pdd.json:
 * recommended goods by offset and limit, a pid's bind, registration and promotion links made from
 * the pid, search id and goods sign, and the order and logistics types' records looked up by their
 * parameters; anything else gets an error_response.
 */
public final class PddStub implements HttpHandler {

    private final JsonObject data;

    /**
     * The offset the last recommend request asked for.
     */
    public volatile int lastOffset;

    PddStub() {
        data = StubServer.load("pdd.json");
    }

    /**
     * Registers the secret a client id signs with.
     */
    public void setSecret(String clientId, String secret) {
        data.getAsJsonObject("clients").addProperty(clientId, secret);
    }

    /**
     * Sets whether a pid is registered (1) or not (0).
     */
    public void setBind(String pid, int bind) {
        data.getAsJsonObject("bind").addProperty(pid, bind);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StubServer.params(exchange);
        JsonObject clients = data.getAsJsonObject("clients");
        String clientId = String.valueOf(params.get("client_id"));
        String type = String.valueOf(params.get("type"));
        JsonObject answer;
        if (!clients.has(clientId)) {
            answer = error(10016, "client_id not exist");
        } else if (!StubServer.sign(params, clients.get(clientId).getAsString()).equals(params.get("sign"))) {
            answer = error(10019, "sign error");
        } else if (type.equals("pdd.ddk.goods.recommend.get")) {
            answer = recommend(params);
        } else if (type.equals("pdd.ddk.member.authority.query")) {
            JsonObject bind = new JsonObject();
            JsonElement value = data.getAsJsonObject("bind").get(params.get("pid"));
            bind.addProperty("bind", value == null ? 0 : value.getAsInt());
            answer = wrap("authority.query", bind);
        } else if (type.equals("pdd.ddk.rp.prom.url.generate")) {
            answer = registrationLinks(JsonParser.parseString(params.get("p_id_list")).getAsJsonArray());
        } else if (type.equals("pdd.ddk.goods.promotion.url.generate")) {
            answer = promotionLinks(type, params);
        } else if (data.getAsJsonObject("records").has(type)) {
            answer = record(type, params);
        } else {
            answer = error(10017, "type not exist: " + type);
        }
        StubServer.send(exchange, 200, answer.toString());
    }

    private JsonObject recommend(Map<String, String> params) {
        JsonArray goods = data.getAsJsonArray("goods");
        int offset = Integer.parseInt(params.getOrDefault("offset", "0"));
        lastOffset = offset;
        int limit = Integer.parseInt(params.getOrDefault("limit", "20"));
        String searchId = "search-" + params.get("pid") + "-" + offset;
        JsonArray list = new JsonArray();
        for (int i = offset; i >= 0 && i < goods.size() && i < offset + limit; i++) {
            JsonObject item = goods.get(i).getAsJsonObject().deepCopy();
            item.addProperty("search_id", searchId);
            list.add(item);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("search_id", searchId);
        page.addProperty("total", goods.size());
        return wrap("goods.basic.detail", page);
    }

    private static JsonObject registrationLinks(JsonArray pids) {
        JsonArray urls = new JsonArray();
        for (JsonElement pid : pids) {
            JsonObject url = new JsonObject();
            url.addProperty("mobile_url", "https://mobile.yangkeduo.com/duo_register.html?pid=" + pid.getAsString());
            url.addProperty("mobile_short_url", "https://p.pinduoduo.com/r/" + pid.getAsString());
            urls.add(url);
        }
        JsonObject answer = new JsonObject();
        answer.add("url_list", urls);
        return wrap("rp.promotion.url.generate", answer);
    }

    private JsonObject promotionLinks(String type, Map<String, String> params) {
        JsonArray urls = new JsonArray();
        for (JsonElement sign : JsonParser.parseString(params.get("goods_sign_list")).getAsJsonArray()) {
            for (JsonElement goods : data.getAsJsonArray("goods")) {
                if (goods.getAsJsonObject().get("goods_sign").equals(sign)) {
                    String query = "goods_sign=" + sign.getAsString() + "&pid=" + params.get("p_id") + "&search_id=" + params.get("search_id");
                    JsonObject url = new JsonObject();
                    url.addProperty("url", "https://mobile.yangkeduo.com/goods.html?" + query);
                    url.addProperty("tz_schema_url", "pinduoduo://com.xunmeng.pinduoduo/goods.html?" + query);
                    urls.add(url);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("goods_promotion_url_list", urls);
        return wrap(type, answer);
    }

    /**
     * The first record of the type whose every match value equals the parameter of that name; a
     * parameter holding a JSON object is matched by its fields.
     */
    private JsonObject record(String type, Map<String, String> params) {
        Map<String, String> values = new HashMap<>(params);
        for (String value : params.values()) {
            if (value.startsWith("{")) {
                JsonParser.parseString(value).getAsJsonObject().entrySet()
                        .forEach(field -> values.put(field.getKey(), field.getValue().getAsString()));
            }
        }
        for (JsonElement record : data.getAsJsonObject("records").getAsJsonArray(type)) {
            boolean matches = true;
            for (Map.Entry<String, JsonElement> match : record.getAsJsonObject().getAsJsonObject("match").entrySet()) {
                matches &= match.getValue().getAsString().equals(values.get(match.getKey()));
            }
            if (matches) {
                return wrap(type, record.getAsJsonObject().getAsJsonObject("answer"));
            }
        }
        return error(50001, "no record for these parameters");
    }

    /**
     * The answer under the type's response key: pdd.order.x.get answers order_x_get_response.
     */
    private static JsonObject wrap(String type, JsonObject answer) {
        JsonObject body = new JsonObject();
        body.add(type.replaceFirst("^pdd\\.(ddk\\.)?", "").replace('.', '_') + "_response", answer);
        return body;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("error_code", code);
        error.addProperty("error_msg", msg);
        JsonObject body = new JsonObject();
        body.add("error_response", error);
        return body;
    }
}
