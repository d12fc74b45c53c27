/*
 * Asks "pdd.oversea.clearance.get" for an order's clearance data, with a Boolean flag saying
 * whether image data should be included. Both values are copied into the parameter map in
 * setUserParams. The request goes by POST with JSON data, version V1, and the reply is parsed as
 * PddOverseaClearanceGetResponse.
 */
package com.dratalix.pop.sdk.http.api.pop.request;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.HttpMethod;
import com.dratalix.pop.sdk.http.PopBaseHttpRequest;
import com.dratalix.pop.sdk.http.api.pop.response.PddOverseaClearanceGetResponse;

import java.util.Map;

public class PddOverseaClearanceGetRequest extends PopBaseHttpRequest<PddOverseaClearanceGetResponse> {

    /**
     * 是否需要含有照片数据
     */
    @JsonProperty("need_image")
    private Boolean needImage;

    /**
     * 订单号
     */
    @JsonProperty("order_sn")
    private String orderSn;

    @Override
    public Integer getPlatform() {
        return 0;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public Class<PddOverseaClearanceGetResponse> getResponseClass() {
        return PddOverseaClearanceGetResponse.class;
    }

    @Override
    protected void setUserParams(Map<String, String> map) {
        setUserParam(map, "order_sn", this.orderSn);
        // needImage is a Boolean object, so it can be null as well as true or false. setUserParam
        // decides what an unset flag becomes.
        setUserParam(map, "need_image", this.needImage);
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setNeedImage(Boolean needImage) {
        this.needImage = needImage;
    }

    @Override
    public String getDataType() {
        return "JSON";
    }

    @Override
    public String getType() {
        return "pdd.oversea.clearance.get";
    }
    @Override
    public String getVersion() {
        return "V1";
    }
    
}
