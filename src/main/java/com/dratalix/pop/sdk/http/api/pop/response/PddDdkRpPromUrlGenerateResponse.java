/*
 * JsonUtil fills rp_promotion_url_generate_response, whose url_list holds one item per link, each
 * with a full and a short mobile URL.
 */
package com.dratalix.pop.sdk.http.api.pop.response;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.PopBaseHttpResponse;

import java.util.List;

/**
 * Answer to pdd.ddk.rp.prom.url.generate: the registration links.
 */
public class PddDdkRpPromUrlGenerateResponse extends PopBaseHttpResponse {

    @JsonProperty("rp_promotion_url_generate_response")
    private RpPromotionUrlGenerateResponse rpPromotionUrlGenerateResponse;

    public RpPromotionUrlGenerateResponse getRpPromotionUrlGenerateResponse() {
        return rpPromotionUrlGenerateResponse;
    }

    public static class RpPromotionUrlGenerateResponse {

        /**
         * Null when url_list is absent, for example on an answer holding only error_response.
         */
        @JsonProperty("url_list")
        private List<RpPromotionUrlGenerateResponseUrlListItem> urlList;

        public List<RpPromotionUrlGenerateResponseUrlListItem> getUrlList() {
            return urlList;
        }
    }

    /**
     * Static, so Gson creates items without an outer instance; each field stays null when its key
     * is absent.
     */
    public static class RpPromotionUrlGenerateResponseUrlListItem {

        @JsonProperty("mobile_url")
        private String mobileUrl;

        /**
         * Read separately from mobile_url; neither is derived from the other here.
         */
        @JsonProperty("mobile_short_url")
        private String mobileShortUrl;

        public String getMobileUrl() {
            return mobileUrl;
        }

        public String getMobileShortUrl() {
            return mobileShortUrl;
        }
    }
}
