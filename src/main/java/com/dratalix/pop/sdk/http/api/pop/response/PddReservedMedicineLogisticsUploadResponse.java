/*
 * Carries the logistics-upload answer mapped from JSON: the outer object only wraps the nested
 * Response and its single flag.
 */
package com.dratalix.pop.sdk.http.api.pop.response;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.PopBaseHttpResponse;

/**
 * Answer to pdd.reserved.medicine.logistics.upload: whether the logistics record was taken.
 */
public class PddReservedMedicineLogisticsUploadResponse extends PopBaseHttpResponse {

    @JsonProperty("reserved_medicine_logistics_upload_response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        /**
         * Null, not false, when the key is absent, so unboxing it without a check can throw.
         */
        @JsonProperty("success")
        private Boolean success;

        public Boolean getSuccess() {
            return success;
        }
    }
}
