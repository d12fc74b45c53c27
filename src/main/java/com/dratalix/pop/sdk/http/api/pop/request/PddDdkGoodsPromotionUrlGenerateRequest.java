/*
 * Builds the parameters for one promotion-link call. The three setters store the pid, search id
 * and goods sign list, and setUserParams copies whichever of them are set into the map under their
 * JSON names. PopHttpClient adds the type, version and data type this class returns, and parses
 * the answer into PddDdkGoodsPromotionUrlGenerateResponse.
 */
package com.dratalix.pop.sdk.http.api.pop.request;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.HttpMethod;
import com.dratalix.pop.sdk.http.PopBaseHttpRequest;
import com.dratalix.pop.sdk.http.api.pop.response.PddDdkGoodsPromotionUrlGenerateResponse;

import java.util.List;
import java.util.Map;

/**
 * Request for pdd.ddk.goods.promotion.url.generate (多多进宝推广链接生成).
 */
public class PddDdkGoodsPromotionUrlGenerateRequest extends PopBaseHttpRequest<PddDdkGoodsPromotionUrlGenerateResponse> {

    /**
     * 推广位id
     */
    @JsonProperty("p_id")
    private String pId;

    /**
     * 搜索id
     */
    @JsonProperty("search_id")
    private String searchId;

    /**
     * 商品goodsSign列表
     */
    @JsonProperty("goods_sign_list")
    private List<String> goodsSignList;

    @Override
    public Integer getPlatform() {
        return 0;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public Class<PddDdkGoodsPromotionUrlGenerateResponse> getResponseClass() {
        return PddDdkGoodsPromotionUrlGenerateResponse.class;
    }

    @Override
    protected void setUserParams(Map<String, String> map) {
        // Fields that were never set stay null and are left out of the request.
        setUserParam(map, "p_id", this.pId);
        setUserParam(map, "search_id", this.searchId);
        // The list goes as one JSON array string under a single goods_sign_list key; for example,
        // ["s1","s2"].
        setUserParam(map, "goods_sign_list", this.goodsSignList);
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setGoodsSignList(List<String> goodsSignList) {
        this.goodsSignList = goodsSignList;
    }

    @Override
    public String getDataType() {
        return "JSON";
    }

    @Override
    public String getType() {
        // Sent as the type parameter, so it also enters the signed text.
        return "pdd.ddk.goods.promotion.url.generate";
    }

    @Override
    public String getVersion() {
        return "V1";
    }
}
