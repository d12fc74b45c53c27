/*
 * JsonUtil fills the nested goods_basic_detail_response, which holds one page of goods along with
 * the page's search_id and total. Each item carries name, image, brand and coupon fields, plus its
 * own goods_sign and search_id, which match the fields PddDdkGoodsPromotionUrlGenerateRequest
 * takes.
 */
package com.dratalix.pop.sdk.http.api.pop.response;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.PopBaseHttpResponse;

import java.util.List;

/**
 * Answer to pdd.ddk.goods.recommend.get: one page of recommended goods.
 */
public class PddDdkGoodsRecommendGetResponse extends PopBaseHttpResponse {

    @JsonProperty("goods_basic_detail_response")
    private GoodsBasicDetailResponse goodsBasicDetailResponse;

    public GoodsBasicDetailResponse getGoodsBasicDetailResponse() {
        return goodsBasicDetailResponse;
    }

    public static class GoodsBasicDetailResponse {

        /**
         * Null when the key is absent; an empty page gives an empty list only when the JSON holds
         * [].
         */
        @JsonProperty("list")
        private List<GoodsBasicDetailResponseListItem> list;

        @JsonProperty("search_id")
        private String searchId;

        /**
         * Long rather than long, so an absent total reads as null, not 0.
         */
        @JsonProperty("total")
        private Long total;

        public List<GoodsBasicDetailResponseListItem> getList() {
            return list;
        }

        public String getSearchId() {
            return searchId;
        }

        public Long getTotal() {
            return total;
        }
    }

    /**
     * Static, like the other nested types, so Gson builds each item without an enclosing response.
     */
    public static class GoodsBasicDetailResponseListItem {

        @JsonProperty("goods_name")
        private String goodsName;

        @JsonProperty("goods_image_url")
        private String goodsImageUrl;

        @JsonProperty("brand_name")
        private String brandName;

        /**
         * Kept as the whole number the JSON gives; no unit conversion is made here.
         */
        @JsonProperty("coupon_price")
        private Long couponPrice;

        @JsonProperty("coupon_remain_quantity")
        private Long couponRemainQuantity;

        @JsonProperty("search_id")
        private String searchId;

        @JsonProperty("goods_sign")
        private String goodsSign;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImageUrl() {
            return goodsImageUrl;
        }

        public String getBrandName() {
            return brandName;
        }

        public Long getCouponPrice() {
            return couponPrice;
        }

        public Long getCouponRemainQuantity() {
            return couponRemainQuantity;
        }

        public String getSearchId() {
            return searchId;
        }

        public String getGoodsSign() {
            return goodsSign;
        }
    }
}
