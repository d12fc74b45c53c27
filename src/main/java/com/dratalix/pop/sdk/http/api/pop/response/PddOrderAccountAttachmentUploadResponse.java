/*
 * Carries the upload answer mapped from JSON: the outer object only wraps the nested Response,
 * which holds a single flag.
 */
package com.dratalix.pop.sdk.http.api.pop.response;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.PopBaseHttpResponse;

/**
 * Answer to pdd.order.account.attachment.upload: whether the attachments were taken.
 */
public class PddOrderAccountAttachmentUploadResponse extends PopBaseHttpResponse {

    @JsonProperty("order_account_attachment_upload_response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        /**
         * A boxed Boolean that is null when the key is absent, so unboxing it directly can throw.
         */
        @JsonProperty("success")
        private Boolean success;

        public Boolean getSuccess() {
            return success;
        }
    }
}
