/*
 * Carries the delivery-feature answer mapped from JSON: the outer object only wraps the nested
 * Response and its single flag.
 */
package com.dratalix.pop.sdk.http.api.pop.response;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.PopBaseHttpResponse;

/**
 * Answer to pdd.order.upload.delivery.feature: whether the device identifiers were taken.
 */
public class PddOrderUploadDeliveryFeatureResponse extends PopBaseHttpResponse {

    @JsonProperty("order_upload_delivery_feature_response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        /**
         * Boxed, so it is null rather than false when the key is missing; check before unboxing.
         */
        @JsonProperty("success")
        private Boolean success;

        public Boolean getSuccess() {
            return success;
        }
    }
}
