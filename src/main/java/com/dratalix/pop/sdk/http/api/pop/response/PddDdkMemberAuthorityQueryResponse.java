/*
 * JsonUtil reads authority_query_response into the nested object, and its bind flag into an
 * Integer.
 */
package com.dratalix.pop.sdk.http.api.pop.response;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.PopBaseHttpResponse;

/**
 * Answer to pdd.ddk.member.authority.query: whether the pid is registered (bind 1).
 */
public class PddDdkMemberAuthorityQueryResponse extends PopBaseHttpResponse {

    @JsonProperty("authority_query_response")
    private AuthorityQueryResponse authorityQueryResponse;

    public AuthorityQueryResponse getAuthorityQueryResponse() {
        return authorityQueryResponse;
    }

    public static class AuthorityQueryResponse {

        /**
         * Integer, so an absent bind reads as null, and unboxing that null to int throws a
         * NullPointerException.
         */
        @JsonProperty("bind")
        private Integer bind;

        public Integer getBind() {
            return bind;
        }
    }
}
