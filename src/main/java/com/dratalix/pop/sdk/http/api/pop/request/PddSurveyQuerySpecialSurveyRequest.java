/*
 * Queries "pdd.survey.query.special.survey" with a goods id and an order number. The request is
 * sent by POST with JSON data, version V1, and the reply is parsed into
 * PddSurveyQuerySpecialSurveyResponse.
 */
package com.dratalix.pop.sdk.http.api.pop.request;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.HttpMethod;
import com.dratalix.pop.sdk.http.PopBaseHttpRequest;
import com.dratalix.pop.sdk.http.api.pop.response.PddSurveyQuerySpecialSurveyResponse;

import java.util.Map;

public class PddSurveyQuerySpecialSurveyRequest extends PopBaseHttpRequest<PddSurveyQuerySpecialSurveyResponse> {

    /**
     * 商品ID
     */
    @JsonProperty("goodsId")
    private Long goodsId;

    /**
     * 订单号
     */
    @JsonProperty("orderSn")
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
    public Class<PddSurveyQuerySpecialSurveyResponse> getResponseClass() {
        return PddSurveyQuerySpecialSurveyResponse.class;
    }

    @Override
    protected void setUserParams(Map<String, String> map) {
        // These keys are camel case ("goodsId", "orderSn") to match the field annotations, unlike
        // the snake-case "order_sn" used by the other requests. Writing "order_sn" here would put
        // the value under a different key.
        setUserParam(map, "goodsId", this.goodsId);
        setUserParam(map, "orderSn", this.orderSn);
    }

    /**
     * goodsId is a Long object rather than a long, so it stays null until this setter is called.
     */
    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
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
        return "pdd.survey.query.special.survey";
    }
    @Override
    public String getVersion() {
        return "V1";
    }
    
}
