package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for Meituan's CPS open API (https://media.meituan.com/cps_open/common/api/v1/...), not
 * the real service: it checks S-Ca-App, the timestamp, Content-MD5 against the body and
 * S-Ca-Signature; query_coupon answers pages of the coupons in stubs/data/meituan.json (nearer
 * first when coordinates come), get_referral_link the links of a skuViewId by link type. A refused
 * request gets a non-zero code and its message.
 */
public final class MeituanStub implements HttpHandler {

    private final JsonObject data;

    MeituanStub() {
        data = StubServer.load("meituan.json");
    }

    /**
     * Registers the secret an app key signs with.
     */
    public void setSecret(String appKey, String secret) {
        data.getAsJsonObject("apps").addProperty(appKey, secret);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Headers headers = exchange.getRequestHeaders();
        String path = exchange.getRequestURI().getPath();
        JsonElement secret = data.getAsJsonObject("apps").get(String.valueOf(headers.getFirst("S-Ca-App")));
        JsonObject answer;
        String timestamp = String.valueOf(headers.getFirst("S-Ca-Timestamp"));
        if (secret == null) {
            answer = answer(401, "unknown S-Ca-App");
        } else if (!timestamp.matches("\\d+") || Math.abs(System.currentTimeMillis() - Long.parseLong(timestamp)) > 15 * 60 * 1000) {
            answer = answer(402, "S-Ca-Timestamp out of range");
        } else if (!md5(body).equals(headers.getFirst("Content-MD5"))) {
            answer = answer(403, "Content-MD5 does not match the body");
        } else if (!sign(secret.getAsString(), exchange.getRequestMethod(), path, headers).equals(headers.getFirst("S-Ca-Signature"))) {
            answer = answer(404, "S-Ca-Signature invalid");
        } else if (path.endsWith("/query_coupon")) {
            answer = coupons(JsonParser.parseString(body).getAsJsonObject());
        } else if (path.endsWith("/get_referral_link")) {
            answer = referralLinks(JsonParser.parseString(body).getAsJsonObject());
        } else {
            answer = answer(405, "unknown api " + path);
        }
        StubServer.send(exchange, 200, answer.toString());
    }

    private JsonObject coupons(JsonObject request) {
        List<JsonObject> coupons = new ArrayList<>();
        data.getAsJsonArray("coupons").forEach(coupon -> coupons.add(coupon.getAsJsonObject()));
        if (request.has("longitude") && request.has("latitude")) {
            long longitude = request.get("longitude").getAsLong();
            long latitude = request.get("latitude").getAsLong();
            coupons.sort(Comparator.comparingDouble(coupon -> {
                JsonArray at = coupon.getAsJsonArray("location");
                return Math.hypot(at.get(0).getAsLong() - longitude, at.get(1).getAsLong() - latitude);
            }));
        }
        int pageNo = request.get("pageNo").getAsInt();
        int pageSize = request.get("pageSize").getAsInt();
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < coupons.size() && i < pageNo * pageSize; i++) {
            page.add(coupons.get(i));
        }
        JsonObject answer = answer(0, "ok");
        answer.add("data", page);
        answer.addProperty("hasNext", pageNo * pageSize < coupons.size());
        return answer;
    }

    private JsonObject referralLinks(JsonObject request) {
        String sku = request.get("skuViewId").getAsString();
        boolean known = false;
        for (JsonElement coupon : data.getAsJsonArray("coupons")) {
            known |= coupon.getAsJsonObject().getAsJsonObject("couponPackDetail").get("skuViewId").getAsString().equals(sku);
        }
        if (!known) {
            return answer(1001, "no coupon " + sku);
        }
        JsonObject links = new JsonObject();
        for (JsonElement type : request.getAsJsonArray("linkTypeList")) {
            switch (type.getAsInt()) {
                case 2: links.addProperty("2", "https://i.meituan.com/cps/coupon/" + sku); break;
                case 3: links.addProperty("3", "imeituan://www.meituan.com/cps/coupon?sku=" + sku); break;
                case 4: links.addProperty("4", "imeituan://www.meituan.com/mrn?mrn_component=cps&sku=" + sku); break;
                case 6: links.addProperty("6", "https://dpurl.cn/" + sku); break;
                default: break;
            }
        }
        JsonObject answer = answer(0, "ok");
        answer.add("referralLinkMap", links);
        return answer;
    }

    private static JsonObject answer(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return body;
    }

    private static String md5(String body) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(body.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * HmacSHA256 over METHOD, Accept, Content-MD5, Content-Type and Date (one a line; all but
     * Content-MD5 empty, as the app signs them), the headers
     * that S-Ca-Signature-Headers names as name:value lines in name order, and the path; Base64.
     */
    private static String sign(String secret, String method, String path, Headers headers) {
        StringBuilder text = new StringBuilder(method).append('\n');
        for (String name : new String[]{"Accept", "Content-MD5", "Content-Type", "Date"}) {
            text.append(name.equals("Content-MD5") ? headers.getFirst(name) : "").append('\n');
        }
        TreeMap<String, String> signed = new TreeMap<>();
        for (String name : String.valueOf(headers.getFirst("S-Ca-Signature-Headers")).split(",")) {
            signed.put(name, String.valueOf(headers.getFirst(name)));
        }
        signed.forEach((name, value) -> text.append(name).append(':').append(value).append('\n'));
        text.append(path);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
