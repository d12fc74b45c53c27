/*
 * JsonUtil fills the nested goods_promotion_url_generate_response object. Its list holds one item
 * per generated link, each with a url and a tz_schema_url. Any of these stays null when its key is
 * absent, for example on an answer that carries only error_response.
 */
package com.dratalix.pop.sdk.http.api.pop.response;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.PopBaseHttpResponse;

import java.util.List;

/**
 * Answer to pdd.ddk.goods.promotion.url.generate: the goods' promotion links.
 */
public class PddDdkGoodsPromotionUrlGenerateResponse extends PopBaseHttpResponse {

    @JsonProperty("goods_promotion_url_generate_response")
    private GoodsPromotionUrlGenerateResponse goodsPromotionUrlGenerateResponse;

    public GoodsPromotionUrlGenerateResponse getGoodsPromotionUrlGenerateResponse() {
        return goodsPromotionUrlGenerateResponse;
    }

    public static class GoodsPromotionUrlGenerateResponse {

        @JsonProperty("goods_promotion_url_list")
        private List<GoodsPromotionUrlGenerateResponseGoodsPromotionUrlListItem> goodsPromotionUrlList;

        public List<GoodsPromotionUrlGenerateResponseGoodsPromotionUrlListItem> getGoodsPromotionUrlList() {
            return goodsPromotionUrlList;
        }
    }

    /**
     * The item class is static, as is the wrapper class, so Gson can create items without an
     * enclosing response object.
     */
    public static class GoodsPromotionUrlGenerateResponseGoodsPromotionUrlListItem {

        @JsonProperty("url")
        private String url;

        @JsonProperty("tz_schema_url")
        private String tzSchemaUrl;

        public String getUrl() {
            return url;
        }

        public String getTzSchemaUrl() {
            return tzSchemaUrl;
        }
    }
}
