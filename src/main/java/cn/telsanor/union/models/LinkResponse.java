/*
 * Wraps link data alongside the base message, code and request id.
 */
package cn.telsanor.union.models;

import android.text.TextUtils;

public class LinkResponse extends BaseModel {

    public LinkData data;

    public LinkResponse(String message, long code, String requestId, LinkData data) {
        super(message, code, requestId);
        this.data = data;
    }

    /**
     * Missing data, or a null or empty dsi, gives "" instead of null, so callers need no null
     * check.
     */
    public String getDsi() {
        if (data == null) return "";
        String dsi = data.dsi;
        if (TextUtils.isEmpty(dsi)) return "";
        return dsi;
    }

    public LinkData getData() {
        return data;
    }

    public void setData(LinkData data) {
        this.data = data;
    }
}
