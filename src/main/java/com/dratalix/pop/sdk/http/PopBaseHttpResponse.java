/*
 * The base of every answer class. JsonUtil fills error_response when the answer has that key, and
 * leaves it null when the key is absent.
 */
package com.dratalix.pop.sdk.http;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;

/**
 * What every answer of the gateway may hold: the error in place of a result.
 */
public class PopBaseHttpResponse {

    @JsonProperty("error_response")
    private ErrorResponse errorResponse;

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public static class ErrorResponse {

        /**
         * errorCode is an Integer, so it stays null rather than 0 when its key is absent.
         */
        @JsonProperty("error_code")
        private Integer errorCode;

        @JsonProperty("error_msg")
        private String errorMsg;

        public Integer getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
