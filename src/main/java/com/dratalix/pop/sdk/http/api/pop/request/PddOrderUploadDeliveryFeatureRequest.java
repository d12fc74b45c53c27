/*
 * Carries device identifiers for one order to "pdd.order.upload.delivery.feature". It holds four
 * string lists (barcode image URLs, barcodes, secondary-card IMEI codes and IMEI codes) plus the
 * order number. The setters store the caller's lists by reference, so changes made to a list after
 * it is set are what setUserParams sees. The request is sent by POST with JSON data, version V1,
 * and the reply is parsed as PddOrderUploadDeliveryFeatureResponse.
 */
package com.dratalix.pop.sdk.http.api.pop.request;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.HttpMethod;
import com.dratalix.pop.sdk.http.PopBaseHttpRequest;
import com.dratalix.pop.sdk.http.api.pop.response.PddOrderUploadDeliveryFeatureResponse;

import java.util.List;
import java.util.Map;

public class PddOrderUploadDeliveryFeatureRequest extends PopBaseHttpRequest<PddOrderUploadDeliveryFeatureResponse> {

    /**
     * 商品条码图片URL
     */
    @JsonProperty("device_sn_image_list")
    private List<String> deviceSnImageList;

    /**
     * 商品条码列表
     */
    @JsonProperty("device_sn_list")
    private List<String> deviceSnList;

    /**
     * 副卡IMEI码列表
     */
    @JsonProperty("imei2_list")
    private List<String> imei2List;

    /**
     * IMEI码列表
     */
    @JsonProperty("imei_list")
    private List<String> imeiList;

    /**
     * 订单号
     */
    @JsonProperty("order_sn")
    private String orderSn;

    @Override
    public Integer getPlatform() {
        return 0;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public Class<PddOrderUploadDeliveryFeatureResponse> getResponseClass() {
        return PddOrderUploadDeliveryFeatureResponse.class;
    }

    @Override
    protected void setUserParams(Map<String, String> map) {
        // The lists go to setUserParam as objects, and their string form is decided there. A list
        // that was never set reaches it as null.
        setUserParam(map, "device_sn_image_list", this.deviceSnImageList);
        setUserParam(map, "device_sn_list", this.deviceSnList);
        // "imei2_list" and "imei_list" are separate keys. Swapping these two lines would exchange
        // the secondary-card codes and the main IMEI codes in the sent request.
        setUserParam(map, "imei2_list", this.imei2List);
        setUserParam(map, "imei_list", this.imeiList);
        setUserParam(map, "order_sn", this.orderSn);
    }

    public void setDeviceSnImageList(List<String> deviceSnImageList) {
        this.deviceSnImageList = deviceSnImageList;
    }

    public void setDeviceSnList(List<String> deviceSnList) {
        this.deviceSnList = deviceSnList;
    }

    public void setImei2List(List<String> imei2List) {
        this.imei2List = imei2List;
    }

    public void setImeiList(List<String> imeiList) {
        this.imeiList = imeiList;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    @Override
    public String getDataType() {
        return "JSON";
    }

    @Override
    public String getType() {
        return "pdd.order.upload.delivery.feature";
    }
    @Override
    public String getVersion() {
        return "V1";
    }
    
}
