/*
 * Maps the clearance answer from JSON into a nested Response. It holds the order number, a status
 * kept as raw text and an image address, and the getters return exactly what was read.
 */
package com.dratalix.pop.sdk.http.api.pop.response;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.PopBaseHttpResponse;

/**
 * Answer to pdd.oversea.clearance.get: an order's customs clearance.
 */
public class PddOverseaClearanceGetResponse extends PopBaseHttpResponse {

    /**
     * Null when the answer lacks this key.
     */
    @JsonProperty("oversea_clearance_get_response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        @JsonProperty("order_sn")
        private String orderSn;

        /**
         * Kept as a String, so its values are not checked against any fixed set here.
         */
        @JsonProperty("clearance_status")
        private String clearanceStatus;

        @JsonProperty("image_url")
        private String imageUrl;

        public String getOrderSn() {
            return orderSn;
        }

        public String getClearanceStatus() {
            return clearanceStatus;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
