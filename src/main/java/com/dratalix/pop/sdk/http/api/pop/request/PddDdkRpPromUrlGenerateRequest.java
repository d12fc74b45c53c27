/*
 * Carries a channel type and a list of pids for one link generation call. setUserParams copies
 * whichever are set, and the answer is parsed into PddDdkRpPromUrlGenerateResponse.
 */
package com.dratalix.pop.sdk.http.api.pop.request;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.HttpMethod;
import com.dratalix.pop.sdk.http.PopBaseHttpRequest;
import com.dratalix.pop.sdk.http.api.pop.response.PddDdkRpPromUrlGenerateResponse;

import java.util.List;
import java.util.Map;

/**
 * Request for pdd.ddk.rp.prom.url.generate (生成营销工具推广链接).
 */
public class PddDdkRpPromUrlGenerateRequest extends PopBaseHttpRequest<PddDdkRpPromUrlGenerateResponse> {

    /**
     * 营销工具类型
     */
    @JsonProperty("channel_type")
    private Integer channelType;

    /**
     * 推广位列表
     */
    @JsonProperty("p_id_list")
    private List<String> pIdList;

    @Override
    public Integer getPlatform() {
        return 0;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public Class<PddDdkRpPromUrlGenerateResponse> getResponseClass() {
        return PddDdkRpPromUrlGenerateResponse.class;
    }

    @Override
    protected void setUserParams(Map<String, String> map) {
        // channel_type goes as its digits, for example 10 as "10"; a null value is left out.
        setUserParam(map, "channel_type", this.channelType);
        // The list goes as one JSON array string, for example ["p1","p2"], not as repeated keys.
        // An empty list still goes, as [].
        setUserParam(map, "p_id_list", this.pIdList);
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    /**
     * The list is stored as given, not copied, so later changes to it show up in the request.
     */
    public void setPIdList(List<String> pIdList) {
        this.pIdList = pIdList;
    }

    @Override
    public String getDataType() {
        return "JSON";
    }

    @Override
    public String getType() {
        return "pdd.ddk.rp.prom.url.generate";
    }

    @Override
    public String getVersion() {
        return "V1";
    }
}
