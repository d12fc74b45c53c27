/*
 * Each public call fills a sorted map with its own parameters and passes it to call. call adds the
 * app key, a timestamp and the sign, then sends the map through BasicClient by GET or POST to the
 * fixed host. The body is parsed with Gson into the call's model type. Every outcome, exceptions
 * included, comes back as a Result, so no public call throws.
 */
package cn.telsanor.union.client.impl;

import cn.telsanor.union.auth.Auth;
import cn.telsanor.union.client.BasicClient;
import cn.telsanor.union.client.UnionClient;
import cn.telsanor.union.enums.ErrorCodeEnum;
import cn.telsanor.union.enums.LinkType;
import cn.telsanor.union.errors.BizError;
import cn.telsanor.union.errors.ErrorBase;
import cn.telsanor.union.errors.KnownError;
import cn.telsanor.union.errors.ParamError;
import cn.telsanor.union.errors.SystemError;
import cn.telsanor.union.models.BaseModel;
import cn.telsanor.union.models.DunionClientConfig;
import cn.telsanor.union.models.LinkResponse;
import cn.telsanor.union.models.PosterResponse;
import cn.telsanor.union.models.QueryResponse;
import cn.telsanor.union.models.Result;

import com.google.gson.Gson;

import java.util.TreeMap;

/**
 * Signs each call with Auth.genSign over the common parameters (App-Key, Timestamp) and the
 * call's own, keyed by the access key, and maps a non-zero answer code to its error class.
 */
public class UnionClientImpl implements UnionClient {

    private static final String HOST = "https://union.didi.cn/openapi/v1.0";

    private final DunionClientConfig config;
    private final BasicClient basicClient;

    public UnionClientImpl(DunionClientConfig config, BasicClient basicClient) {
        this.config = config;
        this.basicClient = basicClient;
    }

    @Override
    public Result<QueryResponse> promotionHistoryQuery(long timestamp) {
        // This query sends only the common parameters and the sign.
        return call("GET", "/promotion/history/query", new TreeMap<>(), timestamp, QueryResponse.class);
    }

    @Override
    public Result<LinkResponse> generateH5Link(long activityId, long promotionId, String sourceId, long timestamp) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("activity_id", activityId);
        params.put("promotion_id", promotionId);
        params.put("source_id", sourceId);
        params.put("link_type", LinkType.H5.getValue());
        return call("POST", "/link/generate", params, timestamp, LinkResponse.class);
    }

    @Override
    public Result<PosterResponse> generatePoster(String dsi, String sourceId, long timestamp) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("dsi", dsi);
        params.put("source_id", sourceId);
        return call("POST", "/poster/generate", params, timestamp, PosterResponse.class);
    }

    private <T extends BaseModel> Result<T> call(String method, String path, TreeMap<String, Object> params,
                                                long timestamp, Class<T> type) {
        try {
            TreeMap<String, Object> common = new TreeMap<>();
            common.put("App-Key", config.getAppKey());
            // A timestamp of 0 or any negative value is replaced by the current time in seconds;
            // for example, 5000123 ms since the epoch becomes 5000.
            common.put("Timestamp", timestamp > 0 ? timestamp : System.currentTimeMillis() / 1000);
            // The map holds common first and then params, so a params key equal to a common one
            // replaces it in what is sent, while the sign still covers the two maps separately.
            // Sign is added after signing, so it never enters its own input.
            TreeMap<String, Object> all = new TreeMap<>(common);
            all.putAll(params);
            all.put("Sign", Auth.genSign(common, params, config.getAccessKey()));
            // Only the exact string "GET" picks a query; any other method string goes as a POST
            // form.
            String body = method.equals("GET")
                    ? basicClient.doGet(config, HOST + path, config.getTimeout(), all)
                    : basicClient.doPost(config, HOST + path, config.getTimeout(), all);
            T model = new Gson().fromJson(body, type);
            // Gson gives null for an empty body, and that case is reported as a SystemError.
            if (model == null) {
                return Result.fail(new SystemError("empty answer"));
            }
            return model.getCode() == 0 ? Result.success(model) : Result.fail(error(model.getCode(), model.getMessage()));
        } catch (Exception e) {
            // Any exception, whether from the network, the sign or parsing, becomes a SystemError.
            // A null exception message becomes the text "null".
            return Result.fail(new SystemError(String.valueOf(e.getMessage())));
        }
    }

    /**
     * The error class whose ErrorCodeEnum value is the code's multiple of 10000.
     */
    static ErrorBase error(long code, String message) {
        // Integer division keeps only the ten-thousands; for example, 20345 / 10000 = 2 and 2 *
        // 10000 = 20000. That value is compared with each ErrorCodeEnum value, and no match gives
        // a SystemError.
        long kind = code / 10000 * 10000;
        if (kind == ErrorCodeEnum.PARAM_ERROR.getValue()) {
            return new ParamError(message);
        } else if (kind == ErrorCodeEnum.BIZ_ERROR.getValue()) {
            return new BizError(message);
        } else if (kind == ErrorCodeEnum.KNOWN_ERROR.getValue()) {
            return new KnownError(message);
        }
        return new SystemError(message);
    }
}
