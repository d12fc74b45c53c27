/*
 * Header fields for the auth-code call; Gson uses the SerializedName names for the annotated
 * fields.
 */
package com.ixlalix.oil.model.param;

import com.google.gson.annotations.SerializedName;

public class HeaderParam {

    @SerializedName("app-id")
    public String appId = "YOUR_APP_ID";
    @SerializedName("biz-code")
    public String bizCode;
    /**
     * No SerializedName, so Gson uses the field name pencil as is.
     */
    public String pencil;
    @SerializedName("t-traceid")
    public String tTraceid;
    @SerializedName("r-app-id")
    public String rAppId;

}
