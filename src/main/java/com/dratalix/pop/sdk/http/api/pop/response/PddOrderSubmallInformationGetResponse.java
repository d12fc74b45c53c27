/*
 * Maps the sub-mall answer from JSON into a nested Response whose getters give the order number,
 * the sub-mall id and its name. Nothing here sets or checks these values.
 */
package com.dratalix.pop.sdk.http.api.pop.response;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.PopBaseHttpResponse;

/**
 * Answer to pdd.order.submall.information.get: the sub-mall an order came from.
 */
public class PddOrderSubmallInformationGetResponse extends PopBaseHttpResponse {

    /**
     * Null when the answer has no object under this key.
     */
    @JsonProperty("order_submall_information_get_response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        @JsonProperty("order_sn")
        private String orderSn;

        /**
         * A boxed Long, so a missing id reads as null rather than zero.
         */
        @JsonProperty("submall_id")
        private Long submallId;

        @JsonProperty("submall_name")
        private String submallName;

        public String getOrderSn() {
            return orderSn;
        }

        public Long getSubmallId() {
            return submallId;
        }

        public String getSubmallName() {
            return submallName;
        }
    }
}
