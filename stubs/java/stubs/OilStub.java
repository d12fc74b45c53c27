/*
 * Answers from stubs/data/oil.json on this machine rather than from the remote service. A wrong
 * path gets 404. Every other outcome, failed checks included, goes out with HTTP 200 and the
 * outcome in the code field, and each success carries a new random secret code.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Stand-in for the oil open API (POST https://open-e.newlink.com/open-api/enterprise/staff/getSecretCode),
 * not the real service: it checks app-id, biz-code and pencil (md5 of app id + biz code + app
 * secret), and answers a fresh secret code and the oil page url for a staff member of
 * stubs/data/oil.json; a bad pencil or an unknown user gets another code and its msg.
 */
public final class OilStub implements HttpHandler {

    private final JsonObject data;

    OilStub() {
        data = StubServer.load("oil.json");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Headers headers = exchange.getRequestHeaders();
        JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String appId = String.valueOf(headers.getFirst("app-id"));
        JsonElement secret = data.getAsJsonObject("apps").get(appId);
        JsonObject answer = new JsonObject();
        if (!exchange.getRequestURI().getPath().equals("/open-api/enterprise/staff/getSecretCode")) {
            StubServer.send(exchange, 404, "{}");
            return;
        } else if (secret == null) {
            answer.addProperty("code", 401);
            answer.addProperty("msg", "unknown app-id");
        } else if (!md5(appId + headers.getFirst("biz-code") + secret.getAsString()).equals(headers.getFirst("pencil"))) {
            answer.addProperty("code", 403);
            answer.addProperty("msg", "pencil check failed");
        } else if (!request.has("userId") || !data.getAsJsonArray("staff").contains(request.get("userId"))) {
            answer.addProperty("code", 404);
            answer.addProperty("msg", "staff not found");
        } else {
            String userId = request.get("userId").getAsString();
            String secretCode = UUID.randomUUID().toString().replace("-", "");
            JsonObject code = new JsonObject();
            code.addProperty("userId", Integer.parseInt(userId));
            code.addProperty("secretCode", secretCode);
            code.addProperty("url", "https://open-e.newlink.com/h5/oil/index.html?userId=" + userId + "&secretCode=" + secretCode);
            answer.addProperty("code", 200);
            answer.addProperty("msg", "success");
            answer.add("data", code);
        }
        StubServer.send(exchange, 200, answer.toString());
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
