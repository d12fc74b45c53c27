/*
 * Gson fills these public fields from the answer's JSON, with request_id mapped by its
 * SerializedName. Gson creates the object without running this constructor, so an answer with no
 * code field leaves code at 0, which UnionClientImpl treats as success.
 */
package cn.telsanor.union.models;

import com.google.gson.annotations.SerializedName;

/**
 * What every answer holds beside its data: code 0 for success, else an ErrorCodeEnum code.
 */
public class BaseModel {

    public String message;
    public long code;
    @SerializedName("request_id")
    public String requestId;

    public BaseModel(String message, long code, String requestId) {
        this.message = message;
        this.code = code;
        this.requestId = requestId;
    }

    public String getMessage() {
        return message;
    }

    public long getCode() {
        return code;
    }

    public String getRequestId() {
        return requestId;
    }
}
