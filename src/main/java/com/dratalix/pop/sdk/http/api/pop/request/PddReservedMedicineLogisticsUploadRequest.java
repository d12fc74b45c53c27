/*
 * Uploads the logistics company id and tracking number for a reserved-medicine order through
 * "pdd.reserved.medicine.logistics.upload". All three values sit in the nested Request object,
 * which is set as a whole and passed to the parameter map under the single key "request". The
 * request is sent by POST with JSON data, version V1, and the reply is parsed as
 * PddReservedMedicineLogisticsUploadResponse.
 */
package com.dratalix.pop.sdk.http.api.pop.request;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.common.util.JsonUtil;
import com.dratalix.pop.sdk.http.HttpMethod;
import com.dratalix.pop.sdk.http.PopBaseHttpRequest;
import com.dratalix.pop.sdk.http.api.pop.response.PddReservedMedicineLogisticsUploadResponse;

import java.util.Map;

public class PddReservedMedicineLogisticsUploadRequest extends PopBaseHttpRequest<PddReservedMedicineLogisticsUploadResponse> {

    /**
     * 药品申报物流信息上传
     */
    @JsonProperty("request")
    private Request request;

    @Override
    public Integer getPlatform() {
        return 0;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public Class<PddReservedMedicineLogisticsUploadResponse> getResponseClass() {
        return PddReservedMedicineLogisticsUploadResponse.class;
    }

    @Override
    protected void setUserParams(Map<String, String> map) {
        // The whole nested object is handed over as one value. If setRequest was never called, the
        // field is still null at this point.
        setUserParam(map, "request", this.request);
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public String getDataType() {
        return "JSON";
    }

    @Override
    public String getType() {
        return "pdd.reserved.medicine.logistics.upload";
    }
    @Override
    public String getVersion() {
        return "V1";
    }
    
    /**
     * Holds the order number, tracking number and company id. The company id is a Long object, so
     * it can also be left null.
     */
    public static class Request {

        /**
         * 物流公司id
         */
        @JsonProperty("logistics_company_id")
        private Long logisticsCompanyId;

        /**
         * 物流单号
         */
        @JsonProperty("logistics_sn")
        private String logisticsSn;

        /**
         * 订单号
         */
        @JsonProperty("order_sn")
        private String orderSn;

        public void setLogisticsCompanyId(Long logisticsCompanyId) {
            this.logisticsCompanyId = logisticsCompanyId;
        }

        public void setLogisticsSn(String logisticsSn) {
            this.logisticsSn = logisticsSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }


        @Override
        public String toString() {
            // Returns the object's JSON through JsonUtil, so converting the nested request to a
            // string yields its three fields rather than an identity string.
            return JsonUtil.transferToJson(this);
        }
    }
}
