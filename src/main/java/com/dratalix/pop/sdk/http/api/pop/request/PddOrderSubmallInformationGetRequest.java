/*
 * Sends one order number to the "pdd.order.submall.information.get" method by POST, with JSON data
 * type and version V1, and reads the reply as PddOrderSubmallInformationGetResponse. setUserParams
 * is the only place where the order number enters the parameter map.
 */
package com.dratalix.pop.sdk.http.api.pop.request;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.HttpMethod;
import com.dratalix.pop.sdk.http.PopBaseHttpRequest;
import com.dratalix.pop.sdk.http.api.pop.response.PddOrderSubmallInformationGetResponse;

import java.util.Map;

public class PddOrderSubmallInformationGetRequest extends PopBaseHttpRequest<PddOrderSubmallInformationGetResponse> {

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
    public Class<PddOrderSubmallInformationGetResponse> getResponseClass() {
        return PddOrderSubmallInformationGetResponse.class;
    }

    @Override
    protected void setUserParams(Map<String, String> map) {
        // The key "order_sn" repeats the field's @JsonProperty name; keep the two in step when
        // renaming.
        setUserParam(map, "order_sn", this.orderSn);
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    @Override
    public String getDataType() {
        return "JSON";
    }

    @Override
    public String getType() {
        return "pdd.order.submall.information.get";
    }
    @Override
    public String getVersion() {
        return "V1";
    }
    
}
