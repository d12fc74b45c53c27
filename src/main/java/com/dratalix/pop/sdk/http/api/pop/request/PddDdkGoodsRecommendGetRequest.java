/*
 * Holds the pid, channel and paging choices for a goods recommendation call. setUserParams copies
 * each set field into the map under its JSON name, and PopHttpClient parses the answer into
 * PddDdkGoodsRecommendGetResponse.
 */
package com.dratalix.pop.sdk.http.api.pop.request;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.HttpMethod;
import com.dratalix.pop.sdk.http.PopBaseHttpRequest;
import com.dratalix.pop.sdk.http.api.pop.response.PddDdkGoodsRecommendGetResponse;

import java.util.Map;

/**
 * Request for pdd.ddk.goods.recommend.get (多多进宝商品推荐).
 */
public class PddDdkGoodsRecommendGetRequest extends PopBaseHttpRequest<PddDdkGoodsRecommendGetResponse> {

    /**
     * 推广位id
     */
    @JsonProperty("pid")
    private String pid;

    /**
     * 进宝频道推广商品
     */
    @JsonProperty("channel_type")
    private Integer channelType;

    /**
     * 一页请求数量
     */
    @JsonProperty("limit")
    private Integer limit;

    /**
     * 从多少位置开始请求
     */
    @JsonProperty("offset")
    private Integer offset;

    @Override
    public Integer getPlatform() {
        return 0;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public Class<PddDdkGoodsRecommendGetResponse> getResponseClass() {
        return PddDdkGoodsRecommendGetResponse.class;
    }

    @Override
    protected void setUserParams(Map<String, String> map) {
        // Each Integer that is set goes as its digits; for example, limit 20 and offset 40 send
        // "20" and "40". A null field is left out, so the request carries only what was set.
        setUserParam(map, "pid", this.pid);
        setUserParam(map, "channel_type", this.channelType);
        setUserParam(map, "limit", this.limit);
        setUserParam(map, "offset", this.offset);
    }

    /**
     * Stored as given; nothing is checked before the gateway answers.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    @Override
    public String getDataType() {
        return "JSON";
    }

    @Override
    public String getType() {
        // Sent as type; together with version V1 and data type JSON, these three strings enter the
        // sign along with the user parameters.
        return "pdd.ddk.goods.recommend.get";
    }

    @Override
    public String getVersion() {
        return "V1";
    }
}
