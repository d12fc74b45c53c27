/*
 * Maps the survey answer from JSON into a nested Response holding the survey id and its address,
 * which are read back through the getters.
 */
package com.dratalix.pop.sdk.http.api.pop.response;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.PopBaseHttpResponse;

/**
 * Answer to pdd.survey.query.special.survey: the special survey of an order's goods.
 */
public class PddSurveyQuerySpecialSurveyResponse extends PopBaseHttpResponse {

    /**
     * Null if the answer has no object under this key.
     */
    @JsonProperty("survey_query_special_survey_response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        /**
         * A boxed Long: null, not zero, when the id is missing.
         */
        @JsonProperty("survey_id")
        private Long surveyId;

        @JsonProperty("survey_url")
        private String surveyUrl;

        public Long getSurveyId() {
            return surveyId;
        }

        public String getSurveyUrl() {
            return surveyUrl;
        }
    }
}
