package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Stand-in for the app's back end https://app.example, not the real service: GET /game/index/initAd
 * answers the version and ad settings of stubs/data/app.json; POST /chat/user/getUserInfo the user
 * of the token header, or code 401; POST /game/index/newupload stores the multipart file and
 * answers its url (and coverUrl for a video); GET serves stubs/data/www and the stored uploads.
 * Answers have ResponseBean's shape, code 200 for success.
 */
public final class AppBackendStub implements HttpHandler {

    private final JsonObject data;
    private final Path uploads;
    private boolean down;

    /**
     * The query parameters of the last upload.
     */
    public volatile Map<String, String> lastUploadParams;

    AppBackendStub() {
        data = StubServer.load("app.json");
        try {
            uploads = Files.createTempDirectory("app-uploads");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The version the back end offers.
     */
    public void setNowVersion(int version) {
        data.getAsJsonObject("initAd").getAsJsonObject("version").addProperty("now_version", version);
    }

    /**
     * Whether the splash ad of the network the settings name first is on (status 1) or off.
     */
    public void setSplashAd(boolean on) {
        data.getAsJsonObject("initAd").getAsJsonObject("sigmob").addProperty("sigmob_splash_ad_status", on ? 1 : 0);
    }

    /**
     * While down, every API call answers code 500.
     */
    public void setDown(boolean down) {
        this.down = down;
    }

    public Path uploads() {
        return uploads;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("GET") && !path.startsWith("/game/")) {
            Path file = path.startsWith("/uploads/") ? uploads.resolve(path.substring(9)) : Paths.get("stubs/data/www" + path);
            if (path.contains("..") || !Files.isRegularFile(file)) {
                StubServer.send(exchange, 404, "{}");
                return;
            }
            byte[] bytes = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        JsonObject answer;
        if (down) {
            answer = answer(500, "服务维护中");
        } else if (path.equals("/game/index/initAd")) {
            answer = answer(200, "ok");
            answer.add("data", data.get("initAd"));
        } else if (path.equals("/chat/user/getUserInfo")) {
            JsonElement user = data.getAsJsonObject("users").get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
            answer = user == null ? answer(401, "登录已失效") : answer(200, "ok");
            answer.add("data", user);
        } else if (path.equals("/game/index/newupload")) {
            answer = upload(exchange);
        } else {
            answer = answer(404, "no api " + path);
        }
        StubServer.send(exchange, 200, answer.toString());
    }

    /**
     * Stores the multipart body's file under its name and answers where it can be fetched.
     */
    private JsonObject upload(HttpExchange exchange) throws IOException {
        Map<String, String> params = StubServer.params(exchange);
        lastUploadParams = params;
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int boundaryAt = contentType.indexOf("boundary=");
        int nameAt = text.indexOf("filename=\"");
        if (boundaryAt < 0 || nameAt < 0) {
            return answer(400, "no file");
        }
        String boundary = "\r\n--" + contentType.substring(boundaryAt + 9);
        String name = Paths.get(text.substring(nameAt + 10, text.indexOf('"', nameAt + 10))).getFileName().toString();
        int start = text.indexOf("\r\n\r\n", nameAt) + 4;
        int end = text.indexOf(boundary, start);
        String stored = System.nanoTime() + "_" + name;
        Files.write(uploads.resolve(stored), java.util.Arrays.copyOfRange(body, start, end));
        JsonObject answer = answer(200, "ok");
        answer.addProperty("url", "https://app.example/uploads/" + stored);
        if ("video".equals(params.get("dir"))) {
            answer.addProperty("coverUrl", "https://app.example/uploads/" + stored + ".jpg");
        }
        return answer;
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }
}
