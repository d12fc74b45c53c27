/*
 * Holds the contact-number answer once JSON is mapped onto it. Callers go through getResponse()
 * and then the nested getters. There are no setters, so the values come only from deserialization.
 */
package com.dratalix.pop.sdk.http.api.pop.response;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.PopBaseHttpResponse;

/**
 * Answer to pdd.logistics.contact.number.query: the contact number for a parcel.
 */
public class PddLogisticsContactNumberQueryResponse extends PopBaseHttpResponse {

    /**
     * Stays null when the answer has no object under this key, so check it before calling the
     * nested getters.
     */
    @JsonProperty("logistics_contact_number_query_response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        @JsonProperty("tracking_number")
        private String trackingNumber;

        @JsonProperty("contact_number")
        private String contactNumber;

        public String getTrackingNumber() {
            return trackingNumber;
        }

        public String getContactNumber() {
            return contactNumber;
        }
    }
}
