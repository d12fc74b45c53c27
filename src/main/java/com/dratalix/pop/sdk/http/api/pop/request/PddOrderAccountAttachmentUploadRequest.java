/*
 * Builds the "pdd.order.account.attachment.upload" call, which attaches a list of evidence items
 * to one order number. The caller creates AttachmentInfoListItem objects, each holding a type code
 * and a list of URL strings. It sets the list and the order number on the request, and
 * setUserParams then hands both to the base class's parameter map under their JSON names. The
 * request is sent by POST with JSON data, version V1, and the reply is read as
 * PddOrderAccountAttachmentUploadResponse.
 */
package com.dratalix.pop.sdk.http.api.pop.request;

import com.dratalix.pop.ext.fasterxml.jackson.annotation.JsonProperty;
import com.dratalix.pop.sdk.common.util.JsonUtil;
import com.dratalix.pop.sdk.http.HttpMethod;
import com.dratalix.pop.sdk.http.PopBaseHttpRequest;
import com.dratalix.pop.sdk.http.api.pop.response.PddOrderAccountAttachmentUploadResponse;

import java.util.List;
import java.util.Map;

public class PddOrderAccountAttachmentUploadRequest extends PopBaseHttpRequest<PddOrderAccountAttachmentUploadResponse> {

    /**
     * 凭证内容
     */
    @JsonProperty("attachment_info_list")
    private List<AttachmentInfoListItem> attachmentInfoList;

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
    public Class<PddOrderAccountAttachmentUploadResponse> getResponseClass() {
        return PddOrderAccountAttachmentUploadResponse.class;
    }

    @Override
    protected void setUserParams(Map<String, String> map) {
        // The list is passed as an object, not a string; setUserParam decides its encoding. Each
        // item in it renders itself as JSON through its own toString.
        setUserParam(map, "attachment_info_list", this.attachmentInfoList);
        setUserParam(map, "order_sn", this.orderSn);
    }

    /**
     * Stores the caller's list by reference, so items added to it after this call are still
     * present when setUserParams runs.
     */
    public void setAttachmentInfoList(List<AttachmentInfoListItem> attachmentInfoList) {
        this.attachmentInfoList = attachmentInfoList;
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
        return "pdd.order.account.attachment.upload";
    }
    @Override
    public String getVersion() {
        return "V1";
    }

    /**
     * One evidence entry. It has setters but no getters, so its values leave the object only
     * through serialization, such as the JSON that toString returns.
     */
    public static class AttachmentInfoListItem {

        /**
         * 凭证url
         */
        @JsonProperty("attachment_content_list")
        private List<String> attachmentContentList;

        /**
         * 凭证类型
         */
        @JsonProperty("attachment_type")
        private Integer attachmentType;

        public void setAttachmentContentList(List<String> attachmentContentList) {
            this.attachmentContentList = attachmentContentList;
        }

        public void setAttachmentType(Integer attachmentType) {
            this.attachmentType = attachmentType;
        }


        @Override
        public String toString() {
            // Replaces the default identity string with the item's JSON form, so any string
            // conversion of an item yields its fields.
            return JsonUtil.transferToJson(this);
        }
    }
}
