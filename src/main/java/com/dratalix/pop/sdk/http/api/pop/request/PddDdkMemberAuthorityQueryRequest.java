/*
 * Sends a single pid to the authority query. setUserParams copies the pid when it is set, and
 * PopHttpClient parses the answer into PddDdkMemberAuthorityQueryResponse.
 */
package com.dratalix.pop.sdk.http.api.pop.request;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.HttpMethod;
import com.dratalix.pop.sdk.http.PopBaseHttpRequest;
import com.dratalix.pop.sdk.http.api.pop.response.PddDdkMemberAuthorityQueryResponse;

import java.util.Map;

/**
 * Request for pdd.ddk.member.authority.query (查询是否绑定备案).
 */
public class PddDdkMemberAuthorityQueryRequest extends PopBaseHttpRequest<PddDdkMemberAuthorityQueryResponse> {

    /**
     * 推广位id
     */
    @JsonProperty("pid")
    private String pid;

    @Override
    public Integer getPlatform() {
        return 0;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public Class<PddDdkMemberAuthorityQueryResponse> getResponseClass() {
        return PddDdkMemberAuthorityQueryResponse.class;
    }

    @Override
    protected void setUserParams(Map<String, String> map) {
        // With no pid set, the map stays empty and only the common parameters and the sign are
        // sent.
        setUserParam(map, "pid", this.pid);
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String getDataType() {
        return "JSON";
    }

    @Override
    public String getType() {
        // This type string, together with the V1 version and the JSON data type, is put among the
        // common parameters and so becomes part of the signed text.
        return "pdd.ddk.member.authority.query";
    }

    @Override
    public String getVersion() {
        return "V1";
    }
}
