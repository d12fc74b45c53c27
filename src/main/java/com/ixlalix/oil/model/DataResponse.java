package com.ixlalix.oil.model;

/**
 * Envelope around response data: code, msg and a typed data payload.
 */
public class DataResponse<T> {

    public int code;
    public String msg;
    public T data;

    /**
     * A code of 200 counts as success; 0, 500 or any other value counts as failure.
     */
    public boolean isSuccess() {
        return code == 200;
    }

}
