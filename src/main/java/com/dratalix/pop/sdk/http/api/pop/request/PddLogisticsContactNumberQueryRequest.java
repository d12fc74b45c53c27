/*
 * Builds the parameters for the "pdd.logistics.contact.number.query" call. The caller fills up to
 * thirteen string fields through setters: the query station's province, city, code and name; the
 * same four for the sending station; the tracking number; the user id and name; and an operation
 * type and description. When the base request calls setUserParams, each field is copied into the
 * outgoing parameter map. The fixed getters tell the base class to send by POST, declare JSON
 * data, use version V1 and expect PddLogisticsContactNumberQueryResponse. No setter checks its
 * value, and the class has no getters for these fields.
 */
package com.dratalix.pop.sdk.http.api.pop.request;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.http.HttpMethod;
import com.dratalix.pop.sdk.http.PopBaseHttpRequest;
import com.dratalix.pop.sdk.http.api.pop.response.PddLogisticsContactNumberQueryResponse;

import java.util.Map;

public class PddLogisticsContactNumberQueryRequest extends PopBaseHttpRequest<PddLogisticsContactNumberQueryResponse> {

    /**
     * 操作描述
     */
    @JsonProperty("operation_desc")
    private String operationDesc;

    /**
     * 操作类型
     */
    @JsonProperty("operation_type")
    private String operationType;

    /**
     * 查询站点城市
     */
    @JsonProperty("query_station_city")
    private String queryStationCity;

    /**
     * 查询站点code
     */
    @JsonProperty("query_station_code")
    private String queryStationCode;

    /**
     * 查询站点名称
     */
    @JsonProperty("query_station_name")
    private String queryStationName;

    /**
     * 查询站点省
     */
    @JsonProperty("query_station_province")
    private String queryStationProvince;

    /**
     * 寄件点城市
     */
    @JsonProperty("send_station_city")
    private String sendStationCity;

    /**
     * 寄件点code
     */
    @JsonProperty("send_station_code")
    private String sendStationCode;

    /**
     * 寄件点名称
     */
    @JsonProperty("send_station_name")
    private String sendStationName;

    /**
     * 寄件点省
     */
    @JsonProperty("send_station_province")
    private String sendStationProvince;

    /**
     * 运单号
     */
    @JsonProperty("tracking_number")
    private String trackingNumber;

    /**
     * 投保用户ID
     */
    @JsonProperty("user_id")
    private String userId;

    /**
     * 收件
     */
    @JsonProperty("user_name")
    private String userName;

    @Override
    public Integer getPlatform() {
        // Returns the constant 0; no field of this request changes it.
        return 0;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    /**
     * Must stay the same class as the type argument given to PopBaseHttpRequest, so that the
     * declared response type and the returned class agree.
     */
    @Override
    public Class<PddLogisticsContactNumberQueryResponse> getResponseClass() {
        return PddLogisticsContactNumberQueryResponse.class;
    }

    @Override
    protected void setUserParams(Map<String, String> map) {
        setUserParam(map, "operation_desc", this.operationDesc);
        setUserParam(map, "operation_type", this.operationType);
        setUserParam(map, "query_station_city", this.queryStationCity);
        setUserParam(map, "query_station_code", this.queryStationCode);
        setUserParam(map, "query_station_name", this.queryStationName);
        setUserParam(map, "query_station_province", this.queryStationProvince);
        setUserParam(map, "send_station_city", this.sendStationCity);
        setUserParam(map, "send_station_code", this.sendStationCode);
        setUserParam(map, "send_station_name", this.sendStationName);
        setUserParam(map, "send_station_province", this.sendStationProvince);
        setUserParam(map, "tracking_number", this.trackingNumber);
        setUserParam(map, "user_id", this.userId);
        setUserParam(map, "user_name", this.userName);
    }

    /**
     * Setters only assign; a second call overwrites the first value, and nothing is trimmed or
     * validated.
     */
    public void setOperationDesc(String operationDesc) {
        this.operationDesc = operationDesc;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setQueryStationCity(String queryStationCity) {
        this.queryStationCity = queryStationCity;
    }

    public void setQueryStationCode(String queryStationCode) {
        this.queryStationCode = queryStationCode;
    }

    public void setQueryStationName(String queryStationName) {
        this.queryStationName = queryStationName;
    }

    public void setQueryStationProvince(String queryStationProvince) {
        this.queryStationProvince = queryStationProvince;
    }

    public void setSendStationCity(String sendStationCity) {
        this.sendStationCity = sendStationCity;
    }

    public void setSendStationCode(String sendStationCode) {
        this.sendStationCode = sendStationCode;
    }

    public void setSendStationName(String sendStationName) {
        this.sendStationName = sendStationName;
    }

    public void setSendStationProvince(String sendStationProvince) {
        this.sendStationProvince = sendStationProvince;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String getDataType() {
        return "JSON";
    }

    @Override
    public String getType() {
        // The method name this request carries. It must match the platform's method name exactly,
        // and it is paired with the version returned by getVersion.
        return "pdd.logistics.contact.number.query";
    }
    @Override
    public String getVersion() {
        return "V1";
    }
    
}
